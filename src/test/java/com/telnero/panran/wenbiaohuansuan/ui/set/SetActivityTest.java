/*
 * Tests of the About screen's version check and APK download. openAbout clears the user, sets
 * ROOT_PATH, starts the server and app, and navigates to SetActivity. The first test reads the
 * latest version straight from the server and checks the texts shown. It then taps download and
 * expects an install intent, comparing the MD5 of the saved file with the served bytes. The other
 * tests call onGetVersion directly with hand-made VersionBean JSON.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.VersionBean;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetActivityTest {

    static Host openAbout() throws Exception {
        Conts.setCurrentUser(null);
        Conts.ROOT_PATH = FileUtils.getSDPath() + "/wenbiao/"; // a static: set from the first test's storage in this JVM
        Host.startServer();
        Host h = Host.start();
        h.tap("view_more");
        h.tap("关于程序");
        assertEquals("SetActivity", h.top().getClass().getSimpleName());
        return h;
    }

    static String text(Host h, String id) {
        return ((TextView) h.find(id)).getText().toString();
    }

    @Test
    public void showsNewVersionThenDownloadsCheckedApkToInstaller() throws Exception {
        Host.startServer();
        JsonObject v;
        // Expected values come from the same server endpoint, so the assertions follow whatever
        // version data it serves.
        try (InputStream in = new URL(Conts.BASE_URL + "version/getLastVersion").openStream()) {
            v = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
        Host h = openAbout();
        // The installed version v1.0 and the server's latest name appear on two lines of one view.
        assertEquals("当前版本：v1.0\n最新版本：v" + v.get("name").getAsString(), text(h, "tv_version_name"));
        assertEquals("升级内容：" + v.get("instruction").getAsString(), text(h, "tv_version_log"));

        h.tap("bt_download");
        // The last intent sent outside the app must be ACTION_VIEW with the APK MIME type, which
        // is an install request.
        Intent i = h.lastExternal();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        // The download is saved under ROOT_PATH/temp/apk/ with the server's file name, and its
        // bytes must match those at APK_URL.
        File apk = new File(Conts.ROOT_PATH + "temp/apk/" + v.get("file").getAsString());
        byte[] served;
        try (InputStream in = new URL(Conts.APK_URL).openStream()) {
            served = in.readAllBytes();
        }
        assertEquals(md5(served), md5(java.nio.file.Files.readAllBytes(apk.toPath())));
        assertEquals("下载完成", h.toast());
        // The download button is still visible after completion.
        assertEquals(View.VISIBLE, h.top().findViewById(com.telnero.panran.wenbiaohuansuan.R.id.bt_download).getVisibility());
    }

    @Test
    public void noUpdateWhenTheServerVersionIsNotNewer() throws Exception {
        Host h = openAbout();
        SetActivity a = (SetActivity) h.top();
        // Gson's default lenient parsing accepts the unquoted keys and single quotes. The cases
        // are the same name 1.0, an older 0.9 and a null answer. Each must show the no-update text
        // and remove the download button.
        for (String json : new String[]{"{code:1,name:'1.0'}", "{code:0,name:'0.9'}", null}) {
            a.onGetVersion(json == null ? null : new Gson().fromJson(json, VersionBean.class));
            assertEquals("暂无更新", text(h, "tv_version_log"));
            assertNull(json, h.find("bt_download"));
        }
    }

    @Test
    public void badMd5OffersRetryAndInstallsNothing() throws Exception {
        Host h = openAbout();
        ((SetActivity) h.top()).onGetVersion(new Gson().fromJson(
                "{code:2,name:'1.1',instruction:'x',file:'regongzhushou.apk',md5:'00000000000000000000000000000000',checkmd5:1}", VersionBean.class));
        // With this version and checkmd5 set, the download must end with no external intent, a
        // retry prompt, and no temp/apk folder left.
        h.tap("bt_download");
        assertNull(h.lastExternal());
        assertTrue(h.screen(), h.screen().contains("升级包下载失败，是否立即重试？"));
        assertFalse(new File(Conts.ROOT_PATH + "temp/apk/").exists());
    }

    /**
     * The digest is read as a positive BigInteger and printed as 32 hex digits, so leading zero
     * bytes are kept.
     */
    static String md5(byte[] b) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
    }
}
