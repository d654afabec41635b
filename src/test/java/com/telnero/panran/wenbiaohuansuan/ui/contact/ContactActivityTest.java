/*
 * Checks the contacts screen, reached from the home with no user and the city set to 杭州市. It lists
 * that city's contact, dials a tapped number, searches by keyword and filters by area. only()
 * asserts the list holds exactly one row and returns its name, so each step checks both the count
 * and the contact.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactActivityTest {

    /**
     * Fails unless swipe_target has exactly one child; the tv_name found in the window is then
     * that row's name.
     */
    static String only(Host h) {
        assertEquals(1, ((ViewGroup) h.find("swipe_target")).getChildCount());
        return ((TextView) h.find("tv_name")).getText().toString();
    }

    @Test
    public void cityContactsSearchesAndDial() throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        // Set on the static before Host.start, so the home already has this city when the contact
        // list loads.
        MainActivity.currentcity = "杭州市";
        Host h = Host.start();
        h.tap("打开");
        h.tap("view_lianxiren");
        assertEquals("李工", only(h));
        h.tap("李工");
        h.tap("0571-60000002");
        // The dial is checked on the last intent sent outside the app: ACTION_CALL with a tel: uri
        // built from the tapped number.
        assertEquals(Intent.ACTION_CALL, h.lastExternal().getAction());
        assertEquals("tel:0571-60000002", h.lastExternal().getDataString());
        h.tap("筛选");
        h.tap("tv_keyword");
        h.type("et_keyword", "广州");
        h.tap("tv_search");
        assertEquals("王工", only(h));
        h.tap("筛选");
        h.tap("tv_area");
        h.tap("ok");
        assertEquals("张工", only(h));
    }
}
