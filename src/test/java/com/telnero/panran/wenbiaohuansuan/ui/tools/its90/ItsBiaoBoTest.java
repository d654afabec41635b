/*
 * Drives the SPRT screen end to end under Robolectric. Each test first saves a certificate through
 * withCertificate and works with it from the calculator. The tests convert temperature to
 * resistance and back, rename and delete the certificate, or check input rules and restored
 * inputs. Every numeric expectation follows from that certificate's Rtp, a8 and b8.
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

/** SPRT temperature ↔ resistance and SPRT certificates. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ItsBiaoBoTest {

    /** Home → SPRT → certificate list → new certificate (zone 0: Rtp 25.5 Ω, a8 −1.5e-4, b8 2e-5); back to the calculator. */
    static Host withCertificate(String number) throws Exception {
        Host h = open(true, "view_biaozu", "标准器", "新增");
        // Only Rtp, a8 and b8 shape the values asserted in this file; W100, a4 and b4 are filled
        // but feed none of them.
        fill(h, "et_number", number, "et_certificatenumber", "C-1", "et_c1_rtp", "25.5", "et_c1_w100", "1.3927", "et_c1_a4", "-2.0E-4",
                "et_c1_b4", "-1.0E-5", "et_c1_a8", "-1.5E-4", "et_c1_b8", "2.0E-5", "bt_save");
        assertEquals("已保存", h.toast());
        h.back();
        return h;
    }

    @Test
    public void sprtConvertsWithItsCertificate() throws Exception {
        Host h = withCertificate("SPRT-52");
        assertEquals("SPRT-52", text(h, "tv_certificate"));
        // Sn point: Wr = 1.89279768 (ITS-90 table 1); W − Wr = a8(W−1) + b8(W−1)² gives W = 1.8926797, R = 25.5·W
        fill(h, "et_wendu", "231.928", "bt_calculate");
        // 25.5 × 1.89267972 = 48.26333, shown to four decimals.
        assertEquals("48.2633", text(h, "tv_dianzu"));
        assertEquals("1.89267972", text(h, "tv_wt"));
        h.tap("计算温度");
        fill(h, "et_dianzu", "48.2633", "bt_calculate");
        // Feeding the rounded 48.2633 Ω back recovers 231.928 ℃ to three decimals, so both
        // directions agree.
        assertEquals("231.928", text(h, "tv_wendu"));
    }

    @Test
    public void sprtCertificatesAreListedEditedAndDeleted() throws Exception {
        Host h = withCertificate("SPRT-53");
        h.tap("标准器");
        h.tap("SPRT-53");
        assertEquals("25.5", text(h, "et_c1_rtp"));
        fill(h, "et_number", "SPRT-53b", "et_c1_rtp", "25.6", "bt_save");
        assertEquals("SPRT-53b", text(h, "tv_number"));
        h.back();
        assertEquals("SPRT-53b", text(h, "tv_certificate"));
        assertEquals("25.6", text(h, "tv_c1_rtp"));
        h.tap("标准器");
        h.tap("SPRT-53b");
        h.tap("bt_del");
        h.tap("bt_positive");
        assertEquals("已删除", h.toast());
        assertNotNull(h.find("暂无标准器"));
    }

    @Test
    public void sprtRulesAndSavedInputs() throws Exception {
        Host h = withCertificate("SPRT-R");
        toast(h, "温度范围为-200.0~419.527℃", "et_wendu", "420", "bt_calculate");
        toast(h, "温度不能为空", "et_wendu", "", "bt_calculate");
        fill(h, "et_wendu", "100", "bt_calculate");
        h.tap("返回");
        h.tap("view_biaozu");
        // The last temperature survives leaving the screen and comes back formatted as a double,
        // so 100 reads "100.0".
        assertEquals("100.0", text(h, "et_wendu"));
        h.tap("标准器");
        h.tap("新增");
        // A blank new certificate is rejected with the missing factory-number toast.
        toast(h, "出厂编号不能为空", "bt_save");
    }
}
