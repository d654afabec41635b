/*
 * Robolectric tests of the login screen. Each test starts the stub server and a fresh app through
 * Host, drives views by id or by visible text, and checks the top activity, the last toast and the
 * user held in Conts. setUp registers a test user and then clears the current user, so every test
 * begins logged out. Two tests also check state that outlasts a logout: the phone and password
 * refilled on the next visit, and the preference that stops the profile prompt from showing twice.
 */
package com.telnero.panran.wenbiaohuansuan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {
    /**
     * The account from TestUsers.login. Its phone is typed into the form, and its id is used to
     * rename it on the server.
     */
    UserBean user;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        user = TestUsers.login();
        // Cleared after TestUsers.login, so each test starts logged out whatever login left in
        // Conts.
        Conts.setCurrentUser(null);
    }

    /** Opens the drawer and taps the avatar, as a user reaches login or the profile. */
    public static void openUser(Host h) {
        // The avatar only exists once the drawer is open, so the drawer is opened only when the
        // avatar is not found. This lets the helper work whether or not the drawer is already
        // open.
        if (h.find("civ_avatar") == null) h.tap("打开");
        h.tap("civ_avatar");
    }

    /**
     * A missing id fails with a NullPointerException on getText; it does not return null.
     */
    static String text(Host h, String id) {
        return ((TextView) h.find(id)).getText().toString();
    }

    @Test
    public void logsInAndRefillsNextTime() throws Exception {
        // The user is renamed on the server directly and the call blocks until it answers. The
        // drawer name checked after login must therefore come from the server's profile, not from
        // the form.
        HashMap<String, Object> m = new HashMap<>();
        m.put("userId", user.getId());
        m.put("name", "Ada");
        RetrofitUtils.getInstance().getApiService(ApiService.class).updateUser(m).toBlocking().first();
        Host h = Host.start();
        openUser(h);
        h.type("et_phone", user.getPhone());
        h.type("et_pwd", "123456");
        h.tap("bt_login");
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertEquals(user.getPhone(), Conts.getCurrentUser().getPhone());
        assertEquals("Ada", text(h, "tv_user_name"));
        // Logs out by clearing Conts only. Reopening the avatar must then land on the login form
        // with the last successful phone and password refilled.
        Conts.setCurrentUser(null);
        openUser(h);
        assertEquals("LoginActivity", h.top().getClass().getSimpleName());
        assertEquals(user.getPhone(), text(h, "et_phone"));
        assertEquals("123456", text(h, "et_pwd"));
    }

    @Test
    public void refusesEmptyFieldsWrongPasswordAndNoServer() throws Exception {
        Host h = Host.start();
        openUser(h);
        // Each row holds a phone, a password and the expected toast: empty phone, empty password,
        // and a password other than the user's 123456. Both fields are retyped each round, so no
        // row inherits another's input.
        String[][] cases = {{"", "123456", "手机号不能为空"}, {user.getPhone(), "", "密码不能为空"}, {user.getPhone(), "654321", "密码错误"}};
        for (String[] c : cases) {
            h.type("et_phone", c[0]);
            h.type("et_pwd", c[1]);
            h.tap("bt_login");
            assertEquals(c[2], h.toast());
        }
        // An unresolvable host makes the request fail, and the toast must carry that host name.
        // The finally block restores BASE_URL even if the assertion throws, because RetrofitUtils
        // is a shared singleton.
        RetrofitUtils.init("http://no-such-host.invalid/wenbiao/", false);
        try {
            // Only the password is retyped; the phone left by the last row is the valid one.
            h.type("et_pwd", "123456");
            h.tap("bt_login");
            assertTrue(h.toast(), h.toast().contains("no-such-host.invalid"));
        } finally {
            RetrofitUtils.init(Conts.BASE_URL, false);
        }
        // After every failure the app is still on login, with no user stored and no progress text
        // left on screen.
        assertEquals("LoginActivity", h.top().getClass().getSimpleName());
        assertNull(Conts.getCurrentUser());
        assertNull(h.find("正在登录"));
    }

    @Test
    public void offersProfileOnceAfterFirstLogin() throws Exception {
        Host h = Host.start();
        openUser(h);
        h.type("et_phone", user.getPhone());
        h.type("et_pwd", "123456");
        h.tap("bt_login");
        // The first login offers the profile prompt, and accepting it opens UserActivity. After
        // going back, the prompt must not reappear. The flag defaults to true when unset, so
        // reading false proves it was written.
        h.tap("现在完善");
        assertEquals("UserActivity", h.top().getClass().getSimpleName());
        h.back();
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertNull(h.find("现在完善"));
        assertFalse(SharedPreferencesUtils.getBoolean("showEditUserInfo", true));
    }

    @Test
    public void gatedScreenSendsLoggedOutUserToLogin() throws Exception {
        Host h = Host.start();
        // A gated entry tapped while logged out shows the login toast and opens LoginActivity;
        // back returns home.
        h.tap("view_document");
        assertEquals("请登录后使用", h.toast());
        assertEquals("LoginActivity", h.top().getClass().getSimpleName());
        h.back();
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
    }
}
