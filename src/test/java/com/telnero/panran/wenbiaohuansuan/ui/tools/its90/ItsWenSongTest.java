/*
 * Tests the transmitter screen, which maps a temperature linearly onto a signal between the range
 * limits and back. It also checks the order of required-field messages and the inputs restored
 * after leaving the screen.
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

/** Temperature transmitter: a linear signal over the range. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ItsWenSongTest {

    @Test
    public void signalFromTemperatureAndBack() throws Exception {
        Host h = open(false, "view_more", "view_wensong", "tv_biaozhun", "4~20mA");
        fill(h, "et_xiaxian", "0", "et_shangxian", "100", "et_wendu", "50", "bt_calculate");
        // 4 + 16 × (50 − 0)/(100 − 0) = 12 mA.
        assertEquals("12.0000", text(h, "tv_dianliang"));
        fill(h, "et_wendu", "-", "bt_calculate");
        // A lone minus sign still computes, giving 4 mA, the same as for 0 ℃.
        assertEquals("4.0000", text(h, "tv_dianliang"));
        h.tap("计算温度");
        fill(h, "et_dianliang", "8", "bt_calculate");
        // 0 + (8 − 4)/16 × 100 = 25 ℃.
        assertEquals("25.0000", text(h, "tv_wendu"));
    }

    @Test
    public void requiredFieldsAndSavedInputs() throws Exception {
        Host h = open(false, "view_more", "view_wensong", "tv_biaozhun", "1~5V");
        // Empty fields are reported in order: lower limit, upper limit, value.
        toast(h, "温度下限不能为空", "bt_calculate");
        toast(h, "温度上限不能为空", "et_xiaxian", "-50", "bt_calculate");
        toast(h, "温度值不能为空", "et_shangxian", "150", "bt_calculate");
        fill(h, "et_wendu", "100", "bt_calculate");
        // 1 + 4 × (100 + 50)/(150 + 50) = 4 V.
        assertEquals("4.0000", text(h, "tv_dianliang"));
        home(h);
        h.tap("view_more");
        h.tap("view_wensong");
        assertEquals("1~5V", text(h, "tv_biaozhun"));
        // Restored numbers come back formatted as doubles.
        assertEquals("-50.0", text(h, "et_xiaxian"));
        assertEquals("100.0", text(h, "et_wendu"));
    }
}
