/*
 * Checks the three humidity pages, psychrometer, steam saturation pressure and dew point, against
 * IAPWS pressures in pascals. It also checks that the steam and dew point pages send a logged-out
 * user to login. open() starts the home with or without a user, closes up to three dialogs, opens
 * the humidity screen and, if given one, taps a page tab by its text. number() strips units from a
 * result text before parsing it.
 */
package com.telnero.panran.wenbiaohuansuan.ui.humidity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Expected values: IAPWS saturation pressures over water (IF97) and ice (2011). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HumidityTest {
    /**
     * Saturation pressures in Pa over water at 10, 15 and 20 °C, and over ice at -20 °C.
     */
    static final double EW10 = 1228.18, EW15 = 1705.74, EW20 = 2339.21, EI_20 = 103.239;

    static Host open(boolean login, String page) throws Exception {
        Host.startServer();
        if (login) TestUsers.login();
        else Conts.setCurrentUser(null);
        Host h = Host.start();
        for (int i = 0; i < 3 && h.find("bt_negtive") != null; i++) h.tap("bt_negtive");
        h.tap("view_shidu");
        if (page != null) h.tap(page);
        return h;
    }

    /**
     * Keeps only digits, dots and minus signs, so a text such as 58.1% parses as 58.1.
     */
    static double number(Host h, String id) {
        return Double.parseDouble(((TextView) h.find(id)).getText().toString().replaceAll("[^0-9.\\-]", ""));
    }

    @Test
    public void psychrometerGivesRelativeHumidity() throws Exception {
        Host h = open(false, null);
        h.tap("view_change");
        assertEquals("干球温度值不能为空", h.toast());
        h.type("et_ganwen", "20");
        h.type("et_shiwen", "15");
        h.type("et_qiya", "101.325");
        h.type("et_fengsu", "2.5");
        h.tap("view_change");
        // The psychrometer coefficient is A = 1e-5 × (65 + 6.75 / v), which at 2.5 m/s is 6.77e-4.
        // Relative humidity is (e_w(15) − A × 101325 × (20 − 15)) / e_w(20) × 100 = (1705.74 −
        // 342.98) / 2339.21 × 100, about 58.3%.
        double a = 1e-5 * (65 + 6.75 / 2.5);
        assertEquals((EW15 - a * 101325 * 5) / EW20 * 100, number(h, "tv_shidu"), 0.1);
        h.type("et_shiwen", "20");
        h.tap("view_change");
        // Equal dry and wet temperatures mean saturated air, so the result is 100%.
        assertEquals(100, number(h, "tv_shidu"), 0.01);
    }

    @Test
    public void steamGivesSaturationPressureOverWaterAndIce() throws Exception {
        Host h = open(true, "蒸汽");
        h.type("et_input", "20");
        h.tap("view_change");
        assertEquals(EW20, number(h, "tv_result"), 1);
        h.tap("冰");
        h.type("et_input", "-20");
        h.tap("view_change");
        assertEquals(EI_20, number(h, "tv_result"), 0.02);
    }

    @Test
    public void dewPointGivesRelativeHumidityAndChecksItsInputs() throws Exception {
        Host h = open(true, "露点");
        h.type("et_chushi", "120");
        h.type("et_ludian", "10");
        h.tap("view_change");
        // 120 °C is outside -100 to 100 °C and is refused first.
        assertEquals("请输入 -100~100℃ 的温度值", h.toast());
        h.type("et_chushi", "10");
        h.type("et_ludian", "20");
        h.tap("view_change");
        assertEquals("露点温度应小于环境温度", h.toast());
        h.type("et_chushi", "20");
        h.type("et_ludian", "10");
        h.tap("view_change");
        // Relative humidity is e_w(10) / e_w(20) × 100 = 1228.18 / 2339.21 × 100, about 52.5%.
        assertEquals(EW10 / EW20 * 100, number(h, "tv_shidu"), 0.02);
    }

    @Test
    public void pagesOneAndTwoAskForLoginFirst() throws Exception {
        Host h = open(false, null);
        for (String page : new String[] {"蒸汽", "露点"}) {
            h.tap(page);
            assertEquals("请登录后使用", h.toast());
            assertEquals(LoginActivity.class, h.top().getClass());
            h.back();
            // After back, the pager must still show page 0, so the refused page is not left
            // selected.
            assertEquals(0, ((ViewPager) h.find("vp_pager")).getCurrentItem());
        }
    }
}
