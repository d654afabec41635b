/*
 * One test of sharing when neither share client is installed. The QR image must be shown. Tapping
 * the first client saves the image under the vendor folder in storage and shows a not-installed
 * toast, and the saved bytes must equal the image served at QR. Tapping the second client saves
 * again: the folder then holds one file under a new name, and no intent leaves the app.
 */
package com.telnero.panran.wenbiaohuansuan.ui.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareActivityTest {
    /**
     * The QR image the screen shows; the test downloads it to compare with the saved file.
     */
    static final String QR = "http://www.vendor.example/common/img/qr_code_rgzs.png";

    @Test
    public void sharesBySavingTheQrCodeWhenNoClientIsInstalled() throws Exception {
        Conts.setCurrentUser(null);
        Host.startServer();
        Host h = Host.start();
        h.tap("打开");
        h.tap("view_share");
        assertEquals("ShareActivity", h.top().getClass().getSimpleName());
        assertNotNull("QR code not shown", ((ImageView) h.find("iv_qr_code")).getDrawable());

        h.tap("iv_wechat");
        // The save message is looked up among all toasts shown, since h.toast() returns the later
        // not-installed message.
        assertTrue(ShadowToast.showedToast("图片已保存到本地"));
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", h.toast());
        // listFiles returns null if the folder was not created, which would fail the test on
        // saved.length.
        File[] saved = new File(FileUtils.getSDPath() + "/vendor/").listFiles();
        assertEquals(1, saved.length);
        try (InputStream in = new URL(QR).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }

        h.tap("iv_qq");
        assertEquals("检查到您手机没有安装QQ，请安装后使用该功能", h.toast());
        String[] again = new File(FileUtils.getSDPath() + "/vendor/").list();
        assertEquals("the folder is made anew for each save", 1, again.length);
        // A different name shows the earlier file was replaced, not kept alongside.
        assertNotEquals(saved[0].getName(), again[0]);
        // No intent was sent to another app.
        assertNull(h.lastExternal());
    }
}
