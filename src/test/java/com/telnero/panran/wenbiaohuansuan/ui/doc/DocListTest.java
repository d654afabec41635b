/*
 * Checks the document list: its rows, a keyword search that trims spaces, closing the search to
 * bring back all rows, the empty text when nothing matches, and opening a document page that has a
 * download control. docs() logs in and opens the list, and rows() reads the names shown.
 */
package com.telnero.panran.wenbiaohuansuan.ui.doc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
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
public class DocListTest {
    /**
     * The three documents the server lists, in display order; search results are checked against
     * sublists of it.
     */
    static final List<String> ALL = Arrays.asList("铂电阻温度计检定规程", "热电偶检定规程", "湿度计校准说明");

    static Host docs() throws Exception {
        Host.startServer();
        TestUsers.login().setName("测试");
        Host h = Host.start();
        h.tap("view_document");
        return h;
    }

    /**
     * Reads the tv_name of each child of swipe_target in order, skipping children that have none,
     * so a list with no rows yields an empty result.
     */
    static List<String> rows(Host h) {
        List<String> r = new ArrayList<>();
        ViewGroup list = (ViewGroup) h.find("swipe_target");
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(com.telnero.panran.wenbiaohuansuan.R.id.tv_name);
            if (name != null) r.add(((TextView) name).getText().toString());
        }
        return r;
    }

    @Test
    public void searchThenCloseThenOpenADocumentWithDownload() throws Exception {
        Host h = docs();
        assertEquals(ALL, rows(h));
        h.tap("搜索");
        h.type("et_search", "热电偶");
        h.tap("iv_search");
        assertEquals(Arrays.asList("热电偶检定规程"), rows(h));
        // Tapping 搜索 again closes the search, and the full list returns.
        h.tap("搜索");
        assertEquals(ALL, rows(h));
        h.tap("湿度计校准说明");
        Activity a = h.top();
        assertEquals(CommonWebActivity.class, a.getClass());
        assertEquals("http://app.vendor.example/wenbiao/file/html/document/3/hum.html", a.getIntent().getStringExtra("url"));
        assertEquals("http://app.vendor.example/wenbiao/file/src/document/3/hum.txt", a.getIntent().getStringExtra("downloadUrl"));
        ViewGroup head = (ViewGroup) h.find("head");
        // The download control is the last child of the page head and must be visible for a
        // document that has a downloadUrl.
        assertEquals(View.VISIBLE, head.getChildAt(head.getChildCount() - 1).getVisibility());
    }

    @Test
    public void keywordIsTrimmedAndNoMatchShowsEmptyText() throws Exception {
        Host h = docs();
        h.tap("搜索");
        // Leading and trailing spaces are trimmed, so the keyword matches the first two names,
        // which both contain 检定规程.
        h.type("et_search", "  检定规程 ");
        h.tap("iv_search");
        assertEquals(ALL.subList(0, 2), rows(h));
        h.type("et_search", "无此文档");
        h.tap("iv_search");
        assertEquals(Arrays.asList(), rows(h));
        assertEquals("暂无文档", ((TextView) h.find("暂无文档")).getText().toString());
    }
}
