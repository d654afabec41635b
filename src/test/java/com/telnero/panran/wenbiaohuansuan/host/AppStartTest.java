/*
 * Checks that a cold start reaches MainActivity and shows what the server serves. It reads the
 * banner, knowledge, publicize and faq lists straight from Conts.BASE_URL and collects the named
 * JSON fields. It then asserts that the banner view holds at least one image and that Host.find
 * sees at least one item of each list on screen.
 */
package com.telnero.panran.wenbiaohuansuan.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telnero.panran.wenbiaohuansuan.Conts;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest {

    @Test
    public void startsToHomeWithServerBannerAndTickers() throws Exception {
        Host.startServer();
        Host h = Host.start();
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertTrue(served("banner/list", "image").size() > 0);
        assertTrue("banner shows no image", images(h.find("banner")) > 0);
        assertShows(h, served("knowledge/list", "name"));
        assertShows(h, served("publicize/list", "name"));
        assertShows(h, served("faq/list", "title"));
    }

    /**
     * Passes as soon as any one item of the list is found, by id name or by exact or partial text.
     */
    static void assertShows(Host h, List<String> items) {
        assertTrue("no ticker shows one of " + items, items.stream().anyMatch(t -> h.find(t) != null));
    }

    /**
     * Opens BASE_URL plus path with a plain URL connection and returns every primitive value under
     * key, anywhere in the JSON, in document order.
     */
    static List<String> served(String path, String key) throws Exception {
        List<String> found = new ArrayList<>();
        try (InputStreamReader r = new InputStreamReader(new URL(Conts.BASE_URL + path).openStream(), StandardCharsets.UTF_8)) {
            collect(JsonParser.parseReader(r), key, found);
        }
        return found;
    }

    /**
     * Walks depth first: arrays recurse into each element, and objects add each primitive value
     * whose key matches while recursing into every other value. A matching key that holds an
     * object or array is searched inside and is not added. For example,
     * {"data":[{"name":"A"},{"name":"B"}]} with key "name" yields [A, B].
     */
    static void collect(JsonElement e, String key, List<String> found) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, key, found);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (x.getKey().equals(key) && x.getValue().isJsonPrimitive()) found.add(x.getValue().getAsString());
            else collect(x.getValue(), key, found);
        }
    }

    /**
     * Counts the ImageViews in the subtree that have a drawable, v itself included.
     */
    static int images(View v) {
        int n = v instanceof ImageView && ((ImageView) v).getDrawable() != null ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += images(((ViewGroup) v).getChildAt(i));
        return n;
    }
}
