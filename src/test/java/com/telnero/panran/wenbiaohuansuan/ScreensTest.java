/*
 * Runs the app under Robolectric through the Host helper and checks whole screens. Every manifest
 * activity is started once and must show a marker. Each drawer theme must colour both the home
 * screen and the next screen. Both area pickers must list provinces and cities. Each test starts
 * the server and host itself. The helpers at the end perform a fixed province pick and collect
 * every ViewPager in a view tree.
 */
package com.telnero.panran.wenbiaohuansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.itheima.wheelpicker.WheelPicker;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.contact.ContactActivity;
import com.telnero.panran.wenbiaohuansuan.ui.localfile.LocalFileActivity;
import com.telnero.panran.wenbiaohuansuan.ui.opinion.list.OpinionListModel;
import com.telnero.panran.wenbiaohuansuan.ui.user.UserActivity;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreensTest {

    /** Each manifest activity, started with its caller's extras, shows its first screen; every page of its pagers binds. */
    @Test
    public void everyManifestActivityStartsToItsFirstScreen() throws Exception {
        Host.startServer();
        Host h = Host.start();
        Activity main = h.top();
        // Logging in gives the screens that need a user one, and supplies the phone extra for
        // SetPwdActivity.
        String phone = TestUsers.login().getPhone();
        // A real 64×64 PNG in the cache dir, so UCropActivity has an image to open.
        File img = new File(main.getCacheDir(), "a.png");
        try (FileOutputStream os = new FileOutputStream(img)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // Each row is the activity's simple name, then the marker passed to h.find (or null), then
        // key/value pairs for extras. For example, {"ConversionActivity", "et_press_pa", "index",
        // 1} sends int extra index = 1 and expects et_press_pa. The OpinionDetailActivity row
        // creates a conversation on the server up front and blocks until its data is returned.
        Object[][] rows = {
                {"MainActivity", "view_danwei"}, {"GuideActivity", "view_gongou"},
                {"CommonWebActivity", "webview", "title", "ITS-90", "url", Conts.URL_FILE_KNOWLEDGE + "1/its90.html"},
                {"ContactActivity", "swipe_target"}, {"ConversionActivity", "et_press_pa", "index", 1},
                {"CreateActivity", "bt_create"}, {"DocListActivity", "swipe_target"}, {"HumidityActivity", "et_ludian", "index", 2},
                {"KnowledgeActivity", "swipe_target"}, {"LocalFileActivity", "empty_view"},
                {"FileListActivity", "rv_file", "type", LocalFileActivity.LOCAL_FILE_DOCUMENT}, {"LoginActivity", "bt_login"},
                {"SendCodeActivity", "bt_valid"}, {"SetPwdActivity", "bt_reset", "phone", phone},
                {"OpinionDetailActivity", "et_input", "opinion", new OpinionListModel().createConversation(Conts.getUserId()).toBlocking().first().getData()},
                {"OpinionListActivity", "fab_add"}, {"OpinionActivity", "bt_save"}, {"ProductActivity", "swipe_target"},
                {"PublicizeActivity", "swipe_target"}, {"ServerActivity", "view_user"}, {"SetActivity", "tv_version_name"},
                {"ShareActivity", "iv_qr_code"}, {"ItsBiaoBoActivity", "bt_calculate"}, {"ItsBiaoBoEditActivity", "bt_save"},
                {"ItsBiaoBoListActivity", "swipe_target"}, {"ItsBiaoOuActivity", "bt_calculate"}, {"ItsBiaoOuEditActivity", "bt_save"},
                {"ItsBiaoOuListActivity", "swipe_target"}, {"ItsGongOuActivity", "bt_calculate"}, {"ItsGongZuActivity", "bt_calculate"},
                {"PrtCrtActivity", "tab_layout"}, {"ItsWenSongActivity", "bt_calculate"}, {"UserActivity", "tv_phone"},
                {"VideoListActivity", "swipe_target"}, {"UCropActivity", "ucrop"}, {"CityPickerActivity", "北京"},
                {"WXEntryActivity", null}};
        ActivityInfo[] acts = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Equal counts make an activity with no row, or a row with no activity, fail here.
        assertEquals(rows.length, acts.length);
        for (ActivityInfo ai : acts) {
            // Matching on "." plus the name requires the whole simple name, so "SetActivity"
            // cannot match a class ending in "XSetActivity". An unlisted activity throws with its
            // name.
            Object[] row = Arrays.stream(rows).filter(r -> ai.name.endsWith("." + r[0])).findFirst().orElseThrow(() -> new AssertionError(ai.name));
            Intent i = new Intent().setClassName(main, ai.name);
            // UCropActivity needs UCrop's own intent: the source image, crop.jpg as output, a 1:1
            // aspect ratio and at most 300×300.
            if (ai.name.endsWith("UCropActivity")) i = UCrop.of(Uri.fromFile(img), Uri.fromFile(new File(main.getCacheDir(), "crop.jpg"))).withAspectRatio(1, 1).withMaxResultSize(300, 300).getIntent(main);
            // Pairs start at index 2. An Integer becomes an int extra, a String a string extra,
            // and anything else, such as the opinion object, a Serializable extra.
            for (int k = 2; k < row.length; k += 2) {
                if (row[k + 1] instanceof Integer) i.putExtra((String) row[k], (int) row[k + 1]);
                else if (row[k + 1] instanceof String) i.putExtra((String) row[k], (String) row[k + 1]);
                else i.putExtra((String) row[k], (Serializable) row[k + 1]);
            }
            Activity caller = h.top();
            // MainActivity is not started again; it is expected to be on top already.
            if (!ai.name.endsWith(".MainActivity")) {
                caller.startActivity(i);
                h.settle();
            }
            // A null marker means the activity must not stay on top, so the caller is still the
            // top screen after settle.
            if (row[1] == null) {
                assertTrue(ai.name, h.top() == caller);
                continue;
            }
            assertEquals(ai.name, h.top().getClass().getName());
            assertNotNull(ai.name + " shows no " + row[1], h.find((String) row[1]));
            // Moving to each page without animation makes the pager create every page, so a page
            // that fails to bind fails here.
            for (ViewPager vp : pagers(h.top().getWindow().getDecorView()))
                for (int p = 0; p < vp.getAdapter().getCount(); p++) vp.setCurrentItem(p, false);
        }
    }

    /** The theme chosen in the drawer restarts the home in it (red, green, blue by name); the next screen's title bar takes its colorPrimary. */
    @Test
    public void themeChoiceColoursTheScreens() throws Exception {
        Host.startServer();
        Host h = Host.start();
        String[] radios = {"rb_theme_red", "rb_theme_green", "rb_theme_blue", "rb_theme_default"};
        List<Integer> seen = new ArrayList<>();
        for (int i = 0; i < radios.length; i++) {
            String rb = radios[i];
            // Taps the R.string.open text to open the drawer. The radio tap then restarts the home
            // screen, so colorPrimary is read from the new top activity.
            h.tap(h.top().getString(R.string.open));
            h.tap(rb);
            TypedValue tv = new TypedValue();
            h.top().getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, tv, true);
            int c = tv.data, rgb[] = {Color.red(c), Color.green(c), Color.blue(c)};
            // For the first three themes, the named channel must beat both others; for i = 1,
            // green is compared with index 2 (blue) and index 0 (red).
            if (i < 3) assertTrue(rb, rgb[i] > rgb[(i + 1) % 3] && rgb[i] > rgb[(i + 2) % 3]);
            assertFalse(rb, seen.contains(c));
            seen.add(c);
            // view_danwei opens the next screen, whose head background must be a plain colour
            // equal to colorPrimary. Going back returns home for the next theme.
            h.tap("view_danwei");
            assertEquals(rb, c, ((ColorDrawable) h.find("head").getBackground()).getColor());
            h.back();
        }
    }

    /** Both area pickers list the provinces; a province picked shows its cities, and the pick is used. */
    @Test
    public void areaPickersOfferProvincesAndTheirCities() throws Exception {
        Host.startServer();
        Host h = Host.start();
        TestUsers.login();
        h.top().startActivity(new Intent(h.top(), ContactActivity.class));
        h.settle();
        // The contact filter and the user editor each open the area picker from tv_area. Only the
        // user's pick is checked on screen, as province and city joined by a space.
        h.tap("筛选");
        h.tap("tv_area");
        pickThirdBelow(h);
        h.tap("ok");
        h.top().startActivity(new Intent(h.top(), UserActivity.class));
        h.settle();
        h.tap("编辑");
        h.tap("tv_area");
        pickThirdBelow(h);
        h.tap("ok");
        assertEquals("山西 太原", ((TextView) h.find("tv_area")).getText().toString());
    }

    /** Checks the open picker, then taps the province three rows below the chosen one (北京 → 山西). */
    static void pickThirdBelow(Host h) {
        WheelPicker prov = (WheelPicker) h.find("province_picker"), city = (WheelPicker) h.find("city_picker");
        assertEquals(34, prov.getData().size());
        assertTrue(prov.getData().containsAll(Arrays.asList("北京", "上海", "广东", "新疆", "台湾", "香港", "澳门")));
        assertEquals("北京", prov.getData().get(prov.getCurrentItemPosition()));
        assertTrue(city.getData().contains("北京"));
        // A zero-length tap (down and up at one timestamp) near the wheel's bottom edge. The pick
        // must land on 山西 and load its cities.
        long t = SystemClock.uptimeMillis();
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) prov.dispatchTouchEvent(MotionEvent.obtain(t, t, a, prov.getWidth() / 2f, prov.getHeight() - 1, 0));
        h.settle();
        assertEquals("山西", prov.getData().get(prov.getCurrentItemPosition()));
        assertTrue(city.getData().containsAll(Arrays.asList("太原", "大同")));
    }

    /**
     * Depth-first over the tree, so a pager nested inside another pager's page is listed too.
     */
    static List<ViewPager> pagers(View v) {
        List<ViewPager> out = new ArrayList<>();
        if (v instanceof ViewPager) out.add((ViewPager) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(pagers(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
