/*
 * Checks offline download of a document from its page into the app folder under Conts.ROOT_PATH,
 * with a completion notification that opens the pdf. It also checks that a non-empty copy already
 * present is kept, and that the downloaded-files screens list, open and delete files. docPage()
 * resets storage with fresh(), records where the file must land and the bytes the server serves,
 * logs in and opens the document page. download() taps the page's download control and returns the
 * file's bytes afterwards.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import android.support.v4.content.FileProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Offline download of a document from its page, and the downloaded files' screens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OfflineFilesTest {
    static final String DOC = "铂电阻温度计检定规程";
    /**
     * Set by docPage for each test: the download's target file and the bytes it must end up
     * holding.
     */
    static File FILE;
    static byte[] SERVED;

    static Host docPage() throws Exception {
        Host.startServer();
        fresh();
        // The file is saved under the document's title, not under the file name on the server.
        FILE = new File(Conts.ROOT_PATH + "src/document/" + DOC + ".pdf");
        // Read relative to the working directory, from the server's data folder.
        SERVED = Files.readAllBytes(new File("stubs/server/data/file/src/document/1/prt.pdf").toPath());
        TestUsers.login().setName("测试");
        Host h = Host.start();
        h.tap("view_document");
        h.tap(DOC);
        return h;
    }

    /** This test's storage in the paths that statics kept from an earlier test of the JVM. */
    static void fresh() throws Exception {
        // Reflection reaches FileProvider's private static sCache; emptying it makes the next
        // lookup build its paths again from the new root.
        Conts.ROOT_PATH = FileUtils.getSDPath() + "/wenbiao/";
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps the page's download button and waits for the download; the file's bytes then, or null. */
    static byte[] download(Host h) throws Exception {
        ViewGroup head = (ViewGroup) h.find("head");
        head.getChildAt(head.getChildCount() - 1).performClick();
        // Settled twice before the file is read, so the download has run through.
        h.settle();
        h.settle();
        return FILE.exists() ? Files.readAllBytes(FILE.toPath()) : null;
    }

    @Test
    public void documentDownloadsToTheAppFolderWithNotification() throws Exception {
        Host h = docPage();
        assertArrayEquals(SERVED, download(h));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification must name the document, and its content intent must open the file
        // with ACTION_VIEW as application/pdf.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("下载完成：" + DOC, n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void fileAlreadyPresentIsNotDownloadedTwice() throws Exception {
        Host h = docPage();
        download(h);
        // A one-byte file counts as present: it is kept and 文件已下载 is shown. An empty file or a
        // deleted one is downloaded again with the served bytes.
        Files.write(FILE.toPath(), new byte[]{'x'});
        assertArrayEquals("present", new byte[]{'x'}, download(h));
        assertNotNull(h.find("文件已下载"));
        Files.write(FILE.toPath(), new byte[0]);
        assertArrayEquals("empty", SERVED, download(h));
        FILE.delete();
        assertArrayEquals("missing", SERVED, download(h));
    }

    @Test
    public void downloadedFilesListOpenAndDeleteOnLongPress() throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        fresh();
        // Two one-byte files are written straight into the document and publicity folders, so the
        // list screens have entries without any download.
        File doc = new File(Conts.ROOT_PATH + "src/document/a.pdf"), pub = new File(Conts.ROOT_PATH + "src/publicize/b.pdf");
        for (File f : new File[]{doc, pub}) Files.write(mk(f), new byte[]{1});
        Host h = Host.start();
        h.tap("打开");
        h.tap("view_file");
        h.tap("stv_publicize");
        assertNotNull(h.find("b.pdf"));
        h.back();
        h.tap("stv_doc");
        h.tap("a.pdf");
        assertEquals(Intent.ACTION_VIEW, h.lastExternal().getAction());
        assertEquals("application/pdf", h.lastExternal().getType());
        View row = h.find("a.pdf");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        h.settle();
        h.tap("删除");
        // Deleting the only file removes its folder too, and the list then shows its empty text.
        assertFalse(doc.exists() || doc.getParentFile().exists());
        assertNotNull(h.find("暂无离线文件"));
        assertNull(h.find("a.pdf"));
    }

    /**
     * Creates the parent folders and returns the path for Files.write.
     */
    static java.nio.file.Path mk(File f) {
        f.getParentFile().mkdirs();
        return f.toPath();
    }
}
