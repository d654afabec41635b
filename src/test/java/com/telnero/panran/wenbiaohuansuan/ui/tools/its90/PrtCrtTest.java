/*
 * Drives the RTD screens: the industrial RTD calculator for fixed and custom-R0 sensors, and two
 * fitting tabs. Each fitting tab solves coefficients from three calibration points and then
 * evaluates them at a new temperature. Each expectation is computed from the coefficient values
 * noted beside it, so a change in formulas or rounding shows up as a text mismatch.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90;

import static com.telnero.panran.wenbiaohuansuan.ui.tools.its90.Its.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Industrial RTD (IEC 60751 / JJG 229 copper), PRT CVD fit, copper α β γ fit. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrtCrtTest {

    @Test
    public void industrialRtdTemperatureAndResistance() throws Exception {
        Host h = open(false, "view_gongzu", "tv_fenduhao", "Pt100");
        fill(h, "et_wendu", "200", "bt_calculate");
        // R0(1 + At + Bt²), A = 3.9083e-3, B = -5.775e-7; dR/dt = R0(A + 2Bt) = 0.36773 Ω/℃
        assertEquals("175.856", text(h, "tv_dianzu"));
        // The sensitivity is shown scaled by 1000, so 0.36773 Ω/℃ reads 367.73.
        assertEquals("367.73", text(h, "tv_weifen"));
        h.tap("tv_fenduhao");
        h.tap("Cu50");
        h.tap("计算温度");
        // R0[1 + αt + βt(t-100) + γt²(t-100)], α = 4.28e-3: 71.400 Ω at 100 ℃
        fill(h, "et_dianzu", "71.400", "bt_calculate");
        // At 100 ℃ both the β and γ terms carry (t − 100) = 0, so 50 × (1 + 0.428) = 71.400 and
        // the inverse must land on 100.000 exactly.
        assertEquals("100.000", text(h, "tv_wendu"));
    }

    @Test
    public void rtdRangeChecksAndSavedInputs() throws Exception {
        Host h = open(false, "view_gongzu", "tv_fenduhao", "Cu50");
        toast(h, "温度取值范围是-50~150℃", "et_wendu", "151", "bt_calculate");
        h.tap("tv_fenduhao");
        h.tap("PtX");
        // PtX takes a user R0 that must lie in 1..5000, so 5001 gives the R0 range message.
        toast(h, "标准电阻值R0取值范围是1~5000", "et_r0", "5001", "et_wendu", "100", "bt_calculate");
        fill(h, "et_r0", "1000", "bt_calculate");
        home(h);
        h.tap("view_gongzu");
        assertEquals("PtX", text(h, "tv_fenduhao"));
        assertEquals("1000", text(h, "et_r0"));
    }

    @Test
    public void prtCallendarVanDusenFit() throws Exception {
        Host h = open(false, "view_gongzu", "PRT");
        toast(h, "0℃ 电阻值不能为空", "bt_calculate");
        toast(h, "请先计算A,B,C", "bt_calculate_use");
        // Checks run in order: empty R0, then use before fitting, then equal positive-range
        // temperatures.
        toast(h, "正温区温度不能为0且不能相等", "et_r0", "100", "et_t1", "100", "et_r1", "138.5055", "et_t2", "100", "et_r2", "138.5055", "bt_calculate");
        // IEC 60751 points: 138.5055 Ω at 100, 175.856 at 200, 60.25584 at -100
        fill(h, "et_r0", "100", "et_t1", "100", "et_r1", "138.5055", "et_t2", "200", "et_r2", "175.856", "et_t3", "-100", "et_r3", "60.25584", "bt_calculate");
        // In the Callendar–Van Dusen form C only acts below 0 ℃. The 100 and 200 points therefore
        // fix A and B alone, and the −100 point then fixes C.
        assertEquals("A = 3.9083E-3", text(h, "tv_ret_a"));
        assertEquals("B = -5.7750E-7", text(h, "tv_ret_b"));
        assertEquals("C = -4.1830E-12", text(h, "tv_ret_c"));
        fill(h, "et_use_t", "-200", "bt_calculate_use");
        // 100 × (1 − 0.78166 − 0.0231 − 0.0100392) = 18.520 Ω at −200 ℃.
        assertEquals("18.520", text(h, "tv_use_r"));
    }

    @Test
    public void copperAlphaBetaGammaFit() throws Exception {
        Host h = open(false, "view_gongzu");
        // the "CRT" label lies over the third tab and lets the touch through to it
        ((ViewGroup) ((ViewGroup) h.find("tab_layout")).getChildAt(0)).getChildAt(2).performClick();
        h.settle();
        toast(h, "请先计算α,β,γ", "bt_calculate_use");
        // A point at 0 ℃ only says R = R0, whatever α, β and γ are, so it adds no equation and the
        // set is rejected.
        toast(h, "温度点无效，无法计算α,β,γ", "et_r0", "50", "et_t1", "0", "et_r1", "50", "et_t2", "100", "et_r2", "71.4", "et_t3", "150", "et_r3", "82.134275", "bt_calculate");
        // α = 4.28e-3, β = -9.31e-8, γ = 1.23e-9, R0 = 50: R(-50), R(100), R(150)
        fill(h, "et_r0", "50", "et_t1", "-50", "et_r1", "39.242025", "et_t2", "100", "et_r2", "71.4", "et_t3", "150", "et_r3", "82.134275", "bt_calculate");
        assertEquals(4.28e-3, num(h, "tv_ret_a"), 1e-9);
        assertEquals(-9.31e-8, num(h, "tv_ret_b"), 1e-11);
        assertEquals(1.23e-9, num(h, "tv_ret_c"), 1e-12);
        fill(h, "et_use_t", "50", "bt_calculate_use");
        // 50 × (1 + 0.214 + 2.3275e-4 − 1.5375e-4) = 60.704 Ω at 50 ℃.
        assertEquals("60.704", text(h, "tv_use_r"));
    }
}
