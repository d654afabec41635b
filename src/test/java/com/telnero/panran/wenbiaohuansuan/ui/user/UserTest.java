/*
 * Tests the user profile screen against a running test server: editing and saving profile fields
 * and area, uploading an avatar through the crop flow, and logging out. setUp starts the server,
 * logs a test user in, starts the app, dismisses two start-up prompts and opens the user screen,
 * so every test begins on UserActivity. The profile and avatar results are checked both in the UI
 * and on the server itself.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.create.CreateTest;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginTest;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.io.IOException;
import java.util.HashMap;
import javax.imageio.ImageIO;
import com.yalantis.ucrop.UCrop;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserTest {
    /**
     * The logged-in test user; its phone and id address the server-side checks.
     */
    UserBean user;
    Host h;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        user = TestUsers.login();
        h = Host.start();
        h.tap("以后");
        h.tap("知道了");
        LoginTest.openUser(h);
        assertEquals("UserActivity", h.top().getClass().getSimpleName());
    }

    static String text(Host h, String id) {
        return ((TextView) h.find(id)).getText().toString();
    }

    /** Taps a wheel this many rows below its centre. */
    static void wheel(Host h, String id, int rows) {
        View w = h.find(id);
        // Each row is taken as twice 15 sp in pixels, so the touch lands rows × 30 sp below the
        // centre.
        float y = w.getHeight() / 2f + rows * 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, w.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp and one position, so the wheel sees a tap rather than a
        // drag.
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) w.dispatchTouchEvent(MotionEvent.obtain(t, t, a, w.getWidth() / 2f, y, 0));
        h.settle();
    }

    @Test
    public void editsProfile() throws Exception {
        // Fields stay read-only until 编辑 is pressed, and again after saving.
        assertFalse(h.find("et_name").isEnabled());
        h.tap("编辑");
        String[] ids = {"et_name", "et_company", "et_qq", "et_wechat", "et_mail"}, values = {"Ada", "Acme", "12345", "ada_w", "ada@example.com"};
        for (int i = 0; i < ids.length; i++) h.type(ids[i], values[i]);
        h.tap("tv_area");
        // Two rows down on provinces and one on cities give the area asserted below.
        wheel(h, "province_picker", 2);
        wheel(h, "city_picker", 1);
        h.tap("ok");
        assertEquals("更新成功", CreateTest.step(h, "bt_save"));
        assertFalse(h.find("et_name").isEnabled());
        h.back();
        // Reopening the screen shows that the values were reloaded, not just left in the views.
        LoginTest.openUser(h);
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(h, ids[i]));
        assertEquals("河北 唐山", text(h, "tv_area"));
        HashMap<String, Object> m = new HashMap<>();
        m.put("phone", user.getPhone());
        m.put("password", "123456");
        // A fresh login through the API reads the profile as the server stored it.
        UserBean saved = RetrofitUtils.getInstance().getApiService(ApiService.class).login(m).toBlocking().first().getData();
        assertEquals("Acme", saved.getCompany());
        assertEquals("河北 唐山", saved.getArea());
    }

    /** Answers the crop screen: its bitmap maths needs native graphics, which Robolectric lacks on Linux Arm. */
    void answer(int code, Intent data) {
        assertEquals("UCropActivity", h.top().getClass().getSimpleName());
        // Setting the result and finishing hands it back to UserActivity as the crop outcome;
        // settle then runs the paused looper so it is handled.
        h.top().setResult(code, data);
        h.top().finish();
        h.settle();
    }

    @Test
    public void uploadsCroppedAvatarOrSaysCropFailed() throws Exception {
        File img = File.createTempFile("face", ".png");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", img);
        h.tap("iv_avatar");
        h.tap("从相册选择");
        h.pick(img.getPath());
        // First pass: a crop error must end in the failure toast without leaving the user screen.
        answer(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new IOException("unreadable")));
        assertEquals("裁剪失败", h.toast());
        assertEquals("UserActivity", h.top().getClass().getSimpleName());
        h.tap("iv_avatar");
        h.tap("从相册选择");
        h.pick(img.getPath());
        // The 300 × 300 JPEG written to the output URI the crop screen was given is what the app
        // is expected to upload.
        Uri out = h.top().getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri.class);
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        answer(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        assertEquals("上传成功", h.toast());
        String avatar = Conts.getCurrentUser().getAvatar();
        assertFalse(avatar.isEmpty());
        try (InputStream in = new URL(Conts.URL_FILE_USER_AVATAR + user.getId() + "/" + avatar).openStream()) {
            // A width of 300 rather than the source's 400 shows that the server holds the cropped
            // image.
            assertEquals(300, ImageIO.read(in).getWidth());
        }
    }

    @Test
    public void logsOut() throws Exception {
        // Saved credentials must be cleared by logout; the password key is checked at the end.
        SharedPreferencesUtils.saveString("logon_phone", user.getPhone());
        SharedPreferencesUtils.saveString("logon_pwd", "123456");
        h.tap("bt_logout");
        h.tap("退出");
        assertNull(Conts.getCurrentUser());
        assertEquals("LoginActivity", h.top().getClass().getSimpleName());
        assertEquals("", text(h, "et_phone"));
        assertNull(SharedPreferencesUtils.getString("logon_pwd", null));
    }
}
