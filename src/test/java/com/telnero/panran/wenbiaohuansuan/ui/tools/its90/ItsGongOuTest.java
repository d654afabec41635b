/*
 * Exercises the working thermocouple screen for type K. It covers emf, sensitivity and tolerances
 * from a temperature with a reference junction, and the inverse from emf. It also covers range
 * messages, inputs restored after leaving the screen, and the login gate.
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

/** Working thermocouple (values: IEC 60584-1 / NIST ITS-90 tables). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ItsGongOuTest {

    @Test
    public void typeKEmfAndTemperatureWithReferenceJunction() throws Exception {
        Host h = open(true, "view_gongou", "tv_fenduhao", "K");
        fill(h, "et_cankao", "0", "et_wendu", "100", "bt_calculate");
        assertEquals("4.096", text(h, "tv_diandongshi"));
        assertEquals(41.37, num(h, "tv_weifen"), 0.01);
        assertEquals("±1.50℃", text(h, "tv_yuncha1"));
        assertEquals("±2.50℃", text(h, "tv_yuncha2"));
        // The third tolerance column has no value at 100 ℃ and shows --.
        assertEquals("--", text(h, "tv_yuncha3"));
        // E(100) - E(25) = 4.096 - 1.000 mV
        fill(h, "et_cankao", "25", "bt_calculate");
        assertEquals("3.096", text(h, "tv_diandongshi"));
        h.tap("计算温度");
        fill(h, "et_diandongshi", "3.096", "bt_calculate");
        // The reference stays at 25 ℃, so 3.096 mV plus E(25) = 1.000 mV gives back E(100) and
        // 100.00 ℃.
        assertEquals("100.00", text(h, "tv_wendu"));
    }

    @Test
    public void rangeChecksLoginAndSavedInputs() throws Exception {
        Host h = open(true, "view_gongou", "tv_fenduhao", "K");
        toast(h, "参考端温度范围为-100℃~100℃", "et_cankao", "150", "et_wendu", "100", "bt_calculate");
        toast(h, "温度范围为-270.0~1372℃", "et_cankao", "0", "et_wendu", "1400", "bt_calculate");
        toast(h, "温度不能为空", "et_wendu", "", "bt_calculate");
        fill(h, "et_wendu", "100", "bt_calculate");
        h.tap("计算温度");
        // The emf limits are the type K values at the table ends, E(-270) and E(1372).
        toast(h, "热电动势范围为-6.458~54.886mV", "et_diandongshi", "60", "bt_calculate");
        fill(h, "et_diandongshi", "4.096", "bt_calculate");
        home(h);
        h.tap("view_gongou");
        assertEquals("K", text(h, "tv_fenduhao"));
        assertEquals("4.096", text(h, "et_diandongshi"));
        // The type, the last emf and its result all survive going home; the reference is still 0
        // from the range checks, and 4.096 mV reads 99.99 ℃ here.
        assertEquals("99.99", text(h, "tv_wendu"));
        home(h);
        // With no current user, opening the tool toasts a login request and shows LoginActivity
        // instead.
        com.telnero.panran.wenbiaohuansuan.Conts.setCurrentUser(null);
        h.tap("view_gongou");
        assertEquals("请登录后使用", h.toast());
        assertEquals("LoginActivity", h.top().getClass().getSimpleName());
    }
}
