/*
 * Walks every entry of the more screen, reached from home with view_more, and checks that each
 * opens the named screen. For the two paged screens, HumidityActivity and ConversionActivity, it
 * also checks that the screen opens on the page the entry names. The first entry for a paged
 * screen opens it for real and records the class names of all its pages. Later entries for that
 * screen only check the started intent's index extra against that record, so each paged screen is
 * opened once rather than once per entry.
 */
package com.telnero.panran.wenbiaohuansuan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Runs on Robolectric at SDK 35 with the paused looper, so posted work runs only when the test
 * idles or settles the main looper. HostContentResolver supplies the resolver's persisted-grants
 * call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideActivityTest {
    // entry, screen it opens, and for paged screens the page the entry names
    static final String[][] ENTRIES = {
            {"view_gongou", "ItsGongOuActivity"}, {"view_gongzu", "PrtCrtActivity"}, {"view_biaoou", "ItsBiaoOuActivity"},
            {"view_biaozu", "ItsBiaoBoActivity"}, {"view_wensong", "ItsWenSongActivity"},
            {"view_ganshiqiu", "HumidityActivity", "PsychrometerFragment"}, {"view_zhengqi", "HumidityActivity", "SteamFragment"},
            {"view_ludian", "HumidityActivity", "DewPointFragment"},
            {"view_c_wendu", "ConversionActivity", "TemperatureFragment"}, {"view_c_yali", "ConversionActivity", "PressureFragment"},
            {"view_c_zhiliang", "ConversionActivity", "WeightFragment"}, {"view_c_zhiliangliuliang", "ConversionActivity", "FlowWeightFragment"},
            {"view_c_tijiliuliang", "ConversionActivity", "FlowVolumeFragment"}, {"view_c_changdu", "ConversionActivity", "LengthFragment"},
            {"view_c_mianji", "ConversionActivity", "AcreageFragment"}, {"view_c_rongji", "ConversionActivity", "VolumeFragment"},
            {"view_c_midu", "ConversionActivity", "DensityFragment"}, {"view_c_sulv", "ConversionActivity", "SpeedFragment"},
            {"view_c_li", "ConversionActivity", "PowerFragment"}, {"view_c_nengliang", "ConversionActivity", "EnergyFragment"},
            {"view_c_gonglv", "ConversionActivity", "EfficiencyFragment"}, {"view_c_chuanrexishu", "ConversionActivity", "HeatTransferFragment"},
            {"view_c_daorexishu", "ConversionActivity", "ThermalConductivityFragment"},
            {"view_c_dongliniandu", "ConversionActivity", "DynamicViscosityFragment"},
            {"view_c_yundongniandu", "ConversionActivity", "KinematicViscosityFragment"},
            {"view_c_kuosanxishu", "ConversionActivity", "DiffusionCoefficientFragment"},
            {"view_c_biaomianzhangli", "ConversionActivity", "SurfaceTensionFragment"},
            {"view_c_chuanresudu", "ConversionActivity", "HeatTransferSpeedFragment"},
            {"view_product", "ProductActivity"}, {"view_video", "VideoListActivity"}, {"view_document", "DocListActivity"},
            {"view_knowledge", "KnowledgeActivity"}, {"view_publicize", "PublicizeActivity"}, {"view_user", "UserActivity"},
            {"view_server", "ServerActivity"}, {"view_contact", "ContactActivity"}, {"view_opinion", "OpinionActivity"},
            {"view_about", "SetActivity"}};

    @Test
    public void everyEntryOpensItsScreenAndPage() throws Exception {
        // Login comes after Host.start, so the home starts logged out while the entries below run
        // with a user set.
        Host.startServer();
        Host h = Host.start();
        TestUsers.login();
        h.tap("view_more");
        Map<String, List<String>> pages = new HashMap<>();
        for (String[] e : ENTRIES) {
            // The view is clicked directly rather than through tap, and the intent it started is
            // read from the application's shadow.
            h.find(e[0]).performClick();
            Intent in = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Only the simple class name is compared: the regex drops everything up to the last
            // dot, so ".ui.humidity.HumidityActivity" becomes "HumidityActivity".
            assertEquals(e[0], e[1], in.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // For a paged screen already recorded, the index extra picks the expected page name
            // from the recorded list. The queued start is then cleared and the looper idled, and
            // the loop moves to the next entry without settling or pressing back.
            if (e.length > 2 && pages.containsKey(e[1])) {
                // the paged screen was opened once below; the page this entry names is the one its index shows
                assertEquals(e[0], e[2], pages.get(e[1]).get(in.getExtras().getInt("index")));
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            // settle lets the started screen come up so its views can be inspected.
            h.settle();
            if (e.length > 2) {
                // Records every page's fragment class name in adapter order, then checks that the
                // page shown first is the one the entry names. Later entries for this screen look
                // up their index in this list.
                ViewPager vp = pager(h.top().getWindow().getDecorView());
                List<String> names = new ArrayList<>();
                for (int i = 0; i < vp.getAdapter().getCount(); i++)
                    names.add(((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getClass().getSimpleName());
                pages.put(e[1], names);
                assertEquals(e[0], e[2], names.get(vp.getCurrentItem()));
            }
            // Presses back at most five times, stopping as soon as GuideActivity is on top, so a
            // screen that stacks further screens cannot loop forever. The assertion fails if
            // GuideActivity never comes back.
            for (int i = 0; i < 5 && !(h.top() instanceof GuideActivity); i++) h.back();
            assertEquals(e[0], "GuideActivity", h.top().getClass().getSimpleName());
        }
    }

    /**
     * Depth-first search for the first ViewPager in the view tree, or null when there is none.
     */
    static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }
}
