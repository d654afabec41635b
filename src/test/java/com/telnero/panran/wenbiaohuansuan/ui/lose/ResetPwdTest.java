/*
 * One end-to-end test of a password reset. The user requests a code, enters the code the stub
 * server recorded for that phone, sets a new password and lands logged in on home. After a logout,
 * tapping login on the refilled form logs in again, which shows the new password was remembered.
 * Each CreateTest.step call fills the given fields, taps the button and returns the toast.
 */
package com.telnero.panran.wenbiaohuansuan.ui.lose;

import static org.junit.Assert.assertEquals;

import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.telnero.panran.wenbiaohuansuan.ui.create.CreateTest;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResetPwdTest {

    @Test
    public void resetsPasswordAndLogsInWithIt() throws Exception {
        Host.startServer();
        String phone = TestUsers.login().getPhone();
        Conts.setCurrentUser(null);
        Host h = Host.start();
        LoginTest.openUser(h);
        h.tap("tv_lose");
        CreateTest.step(h, "bt_getcode", "et_phone", phone);
        // The code is read back from the stub server as it was sent to this phone.
        CreateTest.step(h, "bt_valid", "et_code", StubServer.sentCode(1, phone));
        assertEquals("修改成功", CreateTest.step(h, "bt_reset", "et_pwd", "newpass1", "et_repwd", "newpass1"));
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertEquals(phone, Conts.getCurrentUser().getPhone());
        // Taps through the two prompts home shows after this login, so the drawer can be reached
        // again.
        h.tap("以后");
        h.tap("知道了");
        Conts.setCurrentUser(null);
        LoginTest.openUser(h);
        // Nothing is typed: the form must already hold the phone and the new password.
        h.tap("bt_login");
        assertEquals("MainActivity", h.top().getClass().getSimpleName());
        assertEquals(phone, Conts.getCurrentUser().getPhone());
    }
}
