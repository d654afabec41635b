/*
 * Checks the standard thermocouple screen. Certificates hold the measured emf at the Zn, Al and Cu
 * fixed points, and the calculator turns them into a table of emf at 300, 600, 1000 and 1300 ℃.
 * Every certificate is created through the editor, so the list, edit, delete and validation paths
 * run through the same screens a user sees.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90;

import static com.telnero.panran.wenbiaohuansuan.ui.tools.its90.Its.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Standard thermocouple and its certificates. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ItsBiaoOuTest {

    /**
     * Unlike the SPRT helper, this does not press back after saving, so the caller starts one
     * screen above the calculator, where the new number can be tapped.
     */
    static Host withCertificate(String number, String zn, String al, String cu) throws Exception {
        Host h = open(true, "view_biaoou", "标准器", "新增");
        fill(h, "et_number", number, "et_zn", zn, "et_al", al, "et_cu", cu, "bt_save");
        assertEquals("已保存", h.toast());
        return h;
    }

    @Test
    public void deviationTableFromFixedPointEmfs() throws Exception {
        // E_S at Zn/Al/Cu (IEC 60584-1) is 3.446888/5.860128/10.574801 mV; each +0.010 mV gives E = E_S(t) + 0.010
        Host h = withCertificate("S-54", "3.456888", "5.870128", "10.584801");
        h.back();
        assertEquals("S-54", text(h, "tv_certificate"));
        String r = text(h, "tv_result");
        double[] es = {2.323042, 5.238690, 9.587098, 13.159068};
        String[] at = {"300.0", "600.0", "1000.0", "1300.0"};
        for (int i = 0; i < 4; i++) {
            // The parse skips past the "300.0 = " label (its length plus three) and reads up to "
            // mV". With every fixed point 0.010 mV high, each row must equal E_S + 0.010 within
            // 2e-4 mV, e.g. 2.333042 at 300 ℃.
            String line = r.substring(r.indexOf(at[i] + " = ") + at[i].length() + 3);
            assertEquals(at[i], es[i] + 0.010, Double.parseDouble(line.substring(0, line.indexOf(" mV"))), 2e-4);
        }
    }

    @Test
    public void certificatesAreListedEditedAndDeleted() throws Exception {
        Host h = withCertificate("S-55", "3.45", "5.86", "10.57");
        h.tap("S-55");
        assertEquals("5.86", text(h, "et_al"));
        fill(h, "et_number", "S-55b", "et_al", "5.87", "bt_save");
        assertEquals("S-55b", text(h, "tv_number"));
        h.back();
        assertEquals("S-55b", text(h, "tv_certificate"));
        h.tap("标准器");
        h.tap("S-55b");
        h.tap("bt_del");
        h.tap("bt_positive");
        assertEquals("已删除", h.toast());
        assertNotNull(h.find("暂无标准器"));
    }

    @Test
    public void editorChecksRequiredFieldsAndEmfRanges() throws Exception {
        Host h = open(true, "view_biaoou", "标准器", "新增");
        toast(h, "出厂编号不能为空", "bt_save");
        toast(h, "Zn(419.527℃)不能为空", "et_number", "S-R", "bt_save");
        // Only Zn is out of range here, so its message is the one shown.
        toast(h, "Zn(419.527℃)的取值范围是2.5~4.5", "et_zn", "4.51", "et_al", "5.5", "et_cu", "10", "bt_save");
        // Zn at exactly 2.5 passes while Al at 4.49 fails; with Al at 6.5 and Cu at 9.5 also
        // passing below, each range includes both of its bounds.
        toast(h, "Al(660.323℃)的取值范围是4.5~6.5", "et_zn", "2.5", "et_al", "4.49", "bt_save");
        toast(h, "Cu(1084.62℃)的取值范围是9.5~11.5", "et_al", "6.5", "et_cu", "11.6", "bt_save");
        toast(h, "已保存", "et_cu", "9.5", "bt_save");
    }
}
