/*
 * Tests of the home banner and the drawer's city picker. The banner test finds the visible banner
 * child, clicks it and checks the CommonWebActivity's title and url extras. It then goes back and
 * advances the main looper by 2 s so the banner can move on. After three rounds at least two
 * distinct pages must have been seen. The city test starts with no city, picks one and checks that
 * the contacts screen lists the single contact for that city.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeBannerCityTest {

    @Test
    public void bannerFlipsAndEachPageOpensItsPage() throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        Host h = Host.start();
        // Rows are indexed by banner child position: the expected title and url for that page.
        String[][] pages = {
                {"温标换算助手", "http://app.vendor.example/wenbiao/file/html/banner/1/intro.html"},
                {"标准铂电阻温度计", "http://app.vendor.example/wenbiao/file/html/product/1/prt.html"},
                {"下载最新版本", "http://www.vendor.example/common/download_wenbiao.html"}};
        // settling waits for the network in real time, so the page shown first depends on how long that took
        Set<Integer> seen = new HashSet<>();
        for (int round = 0; round < pages.length; round++) {
            ViewGroup banner = (ViewGroup) h.find("banner");
            // If several children are visible, the last one wins. If none is, shown stays -1,
            // getChildAt returns null and the test fails on performClick.
            int shown = -1;
            for (int i = 0; i < banner.getChildCount(); i++) if (banner.getChildAt(i).getVisibility() == View.VISIBLE) shown = i;
            seen.add(shown);
            banner.getChildAt(shown).performClick();
            h.settle();
            Activity a = h.top();
            assertEquals(CommonWebActivity.class, a.getClass());
            assertEquals(pages[shown][0], a.getIntent().getStringExtra("title"));
            assertEquals(pages[shown][1], a.getIntent().getStringExtra("url"));
            h.back();
            // Advances 2000 ms of virtual main-looper time so the banner can flip before the next
            // round reads it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        assertTrue("the banner flips", seen.size() > 1);
    }

    @Test
    public void locationWithoutFixThenPickedCityShowsAndKeysContacts() throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        // Clears the static city so the drawer shows its placeholder rather than a city left by an
        // earlier test in this JVM.
        MainActivity.currentcity = "";
        Host h = Host.start();
        // Lets the startup location attempt run its course without a fix before the drawer is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        h.settle();
        h.tap("打开");
        assertEquals("选择城市", text(h, "tv_city"));
        h.tap("view_city");
        h.tap("北京");
        assertEquals("北京", text(h, "tv_city"));
        h.tap("view_lianxiren");
        assertEquals("张工", text(h, "tv_name"));
        // Exactly one row in the list: only one contact is held for the picked city.
        assertEquals(1, ((ViewGroup) h.find("swipe_target")).getChildCount());
    }

    static String text(Host h, String id) {
        return ((TextView) h.find(id)).getText().toString();
    }
}
