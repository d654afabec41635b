/*
 * Exercises registration and password reset through their screens: one registration from the
 * home's user entry, and each refusal message for a bad phone, code or password. step() types
 * field pairs, taps a button and returns a toast only if that tap showed one. Codes come from
 * StubServer.sentCode with a code kind and the phone; kind 0 is used for registering and 1 for
 * resetting. The bt_getcode cooldown is waited out with idleFor on the paused main looper.
 */
package com.telnero.panran.wenbiaohuansuan.ui.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginTest;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateTest {

    /** Fills the fields (id, text pairs), taps the button and returns the toast it gave (null for none). */
    public static String step(Host h, String button, String... fields) {
        // fields must hold an even number of entries, each id followed by its text.
        for (int i = 0; i < fields.length; i += 2) h.type(fields[i], fields[i + 1]);
        // Comparing toast counts before and after the tap keeps an older toast from being returned
        // when this tap shows none.
        int before = ShadowToast.shownToastCount();
        h.tap(button);
        return ShadowToast.shownToastCount() > before ? h.toast() : null;
    }

    @Test
    public void registersFromHome() throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        Host h = Host.start();
        LoginTest.openUser(h);
        h.tap("tv_create");
        // A phone no earlier test of this run has used, so the request cannot be refused with
        // 该手机号已注册.
        String phone = TestUsers.newPhone();
        step(h, "bt_getcode", "et_phone", phone);
        TextView get = (TextView) h.find("bt_getcode");
        assertFalse(get.isEnabled());
        // Right after the request the button is disabled and counts down; either 60s or 59s is
        // accepted in case one tick has already passed.
        assertTrue(get.getText().toString(), get.getText().toString().matches("(60|59)s"));
        assertEquals("注册成功", step(h, "bt_create", "et_code", StubServer.sentCode(0, phone), "et_pwd", "abc123", "et_repwd", "abc123"));
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertEquals(phone, Conts.getCurrentUser().getPhone());
        h.tap("以后");
        h.tap("知道了");
        LoginTest.openUser(h);
        assertEquals("UserActivity", h.top().getClass().getSimpleName());
        h.back();
        assertEquals(phone, ((TextView) h.find("tv_user_name")).getText().toString());
    }

    @Test
    public void registerAndResetRefuseBadInput() throws Exception {
        Host.startServer();
        // One phone is already registered and one is new; the current user is then cleared so the
        // screens start logged out.
        String known = TestUsers.login().getPhone(), phone = TestUsers.newPhone();
        Conts.setCurrentUser(null);
        Host h = Host.start();
        LoginTest.openUser(h);
        h.tap("tv_create");
        // A ten-digit number is refused with its own toast.
        assertEquals("请输入正确的手机号", step(h, "bt_getcode", "et_phone", "1390000000"));
        assertEquals("该手机号已注册", step(h, "bt_getcode", "et_phone", known));
        // Advances the main looper's clock by 60 seconds, so the button must be enabled again with
        // its label restored before the next request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(h.find("bt_getcode").isEnabled());
        assertEquals("获取验证码", ((TextView) h.find("bt_getcode")).getText().toString());
        step(h, "bt_getcode", "et_phone", phone);
        // wrong is a six-digit code other than the one sent: 000000, or 000001 if 000000 was the
        // code sent.
        String code = StubServer.sentCode(0, phone), wrong = code.equals("000000") ? "000001" : "000000";
        // Each case holds a code, a password, the repeated password and the expected toast. The
        // last two cases use passwords of 5 and 16 characters, just outside 6 to 15.
        String[][] cases = {
                {"", "abc123", "abc123", "验证码不能为空"}, {wrong, "abc123", "abc123", "验证码错误"},
                {code, "", "abc123", "密码不能为空"}, {code, "abc123", "abc124", "两次输入的密码不同"},
                {code, "abc12", "abc12", "请输入6~15位密码"}, {code, "abcdefghij123456", "abcdefghij123456", "请输入6~15位密码"}};
        for (String[] c : cases)
            assertEquals(c[3], step(h, "bt_create", "et_code", c[0], "et_pwd", c[1], "et_repwd", c[2]));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // et_phone now holds the refused number, so the code sent to phone is refused with 验证码错误,
        // and no user is set.
        assertEquals("请输入正确的手机号", step(h, "bt_getcode", "et_phone", "1390000000"));
        assertEquals("验证码错误", step(h, "bt_create", "et_code", code, "et_pwd", "abc123", "et_repwd", "abc123"));
        assertNull(Conts.getCurrentUser());
        h.back();
        h.tap("tv_lose");
        // The reset screen refuses a number containing a letter, then a phone that is not
        // registered.
        assertEquals("请输入正确的手机号", step(h, "bt_getcode", "et_phone", "2390000000a"));
        assertEquals("该手机号未注册", step(h, "bt_getcode", "et_phone", phone));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        step(h, "bt_getcode", "et_phone", known);
        // Reset codes are of kind 1 and are sent to the already registered phone.
        code = StubServer.sentCode(1, known);
        wrong = code.equals("000000") ? "000001" : "000000";
        assertEquals("验证码不能为空", step(h, "bt_valid", "et_code", ""));
        assertEquals("验证码错误", step(h, "bt_valid", "et_code", wrong));
        step(h, "bt_valid", "et_code", code);
        assertEquals("SetPwdActivity", h.top().getClass().getSimpleName());
        // The same password checks as registration, now on SetPwdActivity's bt_reset; none of them
        // sets a current user.
        String[][] pwds = {{"", "abc123", "密码不能为空"}, {"abc123", "abc124", "两次输入的密码不同"}, {"abc12", "abc12", "请输入6~15位密码"}};
        for (String[] c : pwds) assertEquals(c[2], step(h, "bt_reset", "et_pwd", c[0], "et_repwd", c[1]));
        assertNull(Conts.getCurrentUser());
    }
}
