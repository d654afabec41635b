package com.telnero.panran.wenbiaohuansuan.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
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
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest {

    @Test
    public void startsToHomeWithServerBannerAndTickers() throws Exception {
        Host.startServer();
        Host h = Host.start();
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertFalse(served("banner/list", "image").isEmpty());
        assertTrue("banner shows no image", count(h.find("banner"), ImageView.class) > 0);
        assertShows(h, "scroll_knowledge", served("knowledge/list", "name"));
        assertShows(h, "scroll_xuanguan", served("publicize/list", "name"));
        assertShows(h, "scroll_fuwu", served("faq/list", "title"));
    }

    static void assertShows(Host h, String ticker, List<String> items) {
        List<String> shown = new ArrayList<>();
        texts(h.find(ticker), shown);
        assertTrue(ticker + " shows " + shown + ", server has " + items, shown.stream().anyMatch(items::contains));
    }

    static List<String> served(String path, String key) throws Exception {
        List<String> found = new ArrayList<>();
        try (InputStreamReader r = new InputStreamReader(new URL(Conts.BASE_URL + path).openStream(), StandardCharsets.UTF_8)) {
            collect(JsonParser.parseReader(r), key, found);
        }
        return found;
    }

    static void collect(JsonElement e, String key, List<String> found) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, key, found);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (x.getKey().equals(key) && x.getValue().isJsonPrimitive()) found.add(x.getValue().getAsString());
            else collect(x.getValue(), key, found);
        }
    }

    static int count(View v, Class<?> type) {
        int n = type.isInstance(v) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), type);
        return n;
    }

    static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
