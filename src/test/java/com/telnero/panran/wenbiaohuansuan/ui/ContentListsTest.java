/*
 * Drives the home screen's content tiles and tickers through Host. Tapping a list row must open
 * CommonWebActivity with that row's title and page url. Products and videos must show pictures,
 * and a tapped video must play. Each list must show its own text when it is given an empty list,
 * and logged-out taps must land on LoginActivity. Every test builds its own home through home(),
 * which starts the server and resets the current user, so no test relies on a login left by
 * another; page() and find() are the checks the tests share after a tap.
 */
package com.telnero.panran.wenbiaohuansuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.VideoView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Home content lists (knowledge, publicity, FAQ, products, videos): a row opens its page; empty text; login gate. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentListsTest {
    /**
     * Base of every file url in the server's list data; each expected page, pdf and video url
     * below is this prefix plus a path.
     */
    static final String F = "http://app.vendor.example/wenbiao/file/";

    /**
     * The server is started before the user is cleared, so the login on the next line has a server
     * to register against. Clearing first also stops a user left by an earlier test in the same
     * JVM from making the home logged in. The name is set on the same user object that
     * TestUsers.login made current, before Host.start launches the home.
     */
    static Host home(boolean login) throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        if (login) TestUsers.login().setName("测试");
        return Host.start();
    }

    /**
     * Taps a row and checks that the screen now on top is CommonWebActivity, with the row text as
     * its title extra and the given url. It returns that intent so callers can check further
     * extras such as downloadUrl.
     */
    static Intent page(Host h, String row, String url) {
        h.tap(row);
        Activity a = h.top();
        assertEquals(CommonWebActivity.class, a.getClass());
        assertEquals(row, a.getIntent().getStringExtra("title"));
        assertEquals(url, a.getIntent().getStringExtra("url"));
        return a.getIntent();
    }

    @Test
    public void knowledgeRowOpensItsPage() throws Exception {
        Host h = home(true);
        h.tap("view_knowledge");
        page(h, "热电偶冷端补偿", F + "html/knowledge/2/cold.html");
    }

    @Test
    public void publicityRowOpensItsPageWithItsPdf() throws Exception {
        Host h = home(true);
        h.tap("view_xuanguan");
        Intent i = page(h, "温度计量宣传资料", F + "html/publicize/1/pub.html");
        assertEquals(F + "src/publicize/1/1.pdf", i.getStringExtra("downloadUrl"));
    }

    @Test
    public void faqTickerOpensItsPage() throws Exception {
        Host h = home(true);
        // The FAQ row is tapped straight from home, with no tile tap before it.
        page(h, "忘记密码怎么办？", F + "html/faq/2/pwd.html");
    }

    @Test
    public void productsShowPicturesAndARowOpensItsPage() throws Exception {
        // Runs logged out: products and videos are opened here without a user, unlike the tiles
        // listed in loggedOutTilesAndTickersSendToLogin.
        Host h = home(false);
        h.tap("view_product");
        assertNotNull(((ImageView) h.find("icon")).getDrawable());
        page(h, "标准热电偶", F + "html/product/2/tc.html");
    }

    @Test
    public void videoListShowsCoverAndATapPlaysIt() throws Exception {
        Host h = home(false);
        h.tap("view_video");
        assertNotNull(((ImageView) h.find("iv_face")).getDrawable());
        h.tap("证书参数录入演示");
        // The VideoView is matched by type, by walking the top window's view tree, not by id.
        VideoView v = find(h.top().getWindow().getDecorView(), VideoView.class);
        assertEquals(F + "src/video/1/demo1.mp4", shadowOf(v).getVideoURIString());
        assertTrue(v.isPlaying());
    }

    @Test
    public void emptyListShowsTheScreensText() throws Exception {
        // Each case lists the tile to tap, the list callback its screen exposes, and the text that
        // screen must show for an empty list.
        String[][] cases = {{"view_knowledge", "onGetKnowledgeList", "暂无温度计量知识"}, {"view_xuanguan", "onGetPublicizeList", "暂无规程规范宣贯"},
                {"view_fuwu", "onGetFAQList", "暂无常见问题"}, {"view_product", "onGetProductList", "暂无产品信息"}, {"view_video", "onGetVideoList", "暂无视频"}};
        Host h = home(true);
        for (String[] c : cases) {
            h.tap(c[0]);
            Activity a = h.top();
            // Calls the callback by reflection with an empty list, as if the server had answered
            // with no rows. settle lets the screen redraw before the text is looked up, and back
            // returns home for the next case.
            a.getClass().getMethod(c[1], List.class).invoke(a, new ArrayList<>());
            h.settle();
            assertNotNull(c[0], h.find(c[2]));
            h.back();
        }
    }

    @Test
    public void loggedOutTilesAndTickersSendToLogin() throws Exception {
        Host h = home(false);
        // The keys mix tiles with row texts from the home tickers. Each key must open
        // LoginActivity, and back must return to MainActivity so the next key is tapped from home.
        for (String key : new String[]{"view_knowledge", "view_xuanguan", "view_fuwu", "view_document", "ITS-90国际温标简介", "温度计量宣传资料", "如何录入证书参数？"}) {
            h.tap(key);
            assertEquals(key, LoginActivity.class, h.top().getClass());
            h.back();
            assertEquals(key, "MainActivity", h.top().getClass().getSimpleName());
        }
    }

    /**
     * Depth-first search of the view tree; it returns the first view, in child order, that is an
     * instance of type, or null when there is none.
     */
    static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
