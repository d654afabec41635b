/*
 * Tests of settings in the home drawer. start clears the user, starts the server and app, and
 * opens the drawer. The theme test taps each theme button and expects home to be recreated. It
 * compares the resolved colorPrimary with that theme's colour, both on home and on a later screen.
 * The wifi test toggles a checkbox and restarts the app to read it back. The last test polls until
 * the startup device record returns an id.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.CompoundButton;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    static Host start() throws Exception {
        Conts.setCurrentUser(null);
        Host.startServer();
        Host h = Host.start();
        h.tap("打开");
        return h;
    }

    /**
     * With resolveRefs true, tv.data is the final colour int, so it can be compared with getColor.
     */
    static int primary(Activity a) {
        TypedValue tv = new TypedValue();
        a.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        return tv.data;
    }

    @Test
    public void themePickIsSavedRestartsHomeAndReachesLaterScreens() throws Exception {
        Host h = start();
        String[] rb = {"rb_theme_default", "rb_theme_blue", "rb_theme_red", "rb_theme_green"};
        int[] colour = {R.color.theme_default, R.color.theme_blue, R.color.theme_red, R.color.theme_green};
        // The order 1, 2, 3, 0 makes each pick differ from the one before and leaves the default
        // theme selected at the end.
        for (int i : new int[]{1, 2, 3, 0}) {
            Activity before = h.top();
            h.tap(rb[i]);
            // A different activity instance is the proof that home was recreated rather than
            // recoloured in place.
            assertNotSame("home restarts", before, h.top());
            int want = h.top().getColor(colour[i]);
            assertEquals(rb[i], want, primary(h.top()));
            h.tap("打开");
            assertTrue(rb[i], ((CompoundButton) h.find(rb[i])).isChecked());
            h.tap("view_more");
            assertEquals(rb[i], want, primary(h.top()));
            h.back();
        }
    }

    @Test
    public void wifiTipKeepsItsStateAcrossRestarts() throws Exception {
        Host h = start();
        // Each round taps once and then restarts the whole app. The first tap must check the box,
        // the second must clear it, and each state must survive the fresh start.
        for (boolean want : new boolean[]{true, false}) {
            h.tap("cb_network");
            h = start();
            assertEquals(want, ((CompoundButton) h.find("cb_network")).isChecked());
        }
    }

    @Test
    public void startServicesAndUpdateTileRunWithoutFailing() throws Exception {
        Host h = start();
        // Only checks that the tile runs without crashing and home stays on top.
        h.tap("view_version");
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
    }

    @Test
    public void sendsDeviceRecordAtStartAndKeepsItsId() throws Exception {
        // -1 marks "not yet received". The loop advances the main looper and also sleeps in real
        // time, because the reply arrives off the main thread; it gives up after 20 s.
        Conts.currentLoginRecordId = -1;
        TestUsers.login();
        Host.startServer();
        Host.start();
        long end = System.currentTimeMillis() + 20000;
        while (Conts.currentLoginRecordId < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(Conts.currentLoginRecordId > 0);
    }
}
