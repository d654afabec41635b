/*
 * UI tests of feedback: chat-style conversations reached from the drawer list, and the one-shot
 * form under view_more. start launches the app logged out and only then sets the current user, so
 * login applies to the screens that follow. Pictures are picked with Host.pick and pass through
 * uCrop. crop answers uCrop by copying PIC to its output uri, and the FileImage shadow lets
 * ImageView load that file. api() calls the server directly to post replies, create or close
 * conversations, and list stored messages.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.telnero.panran.panranlibrary.net.RetrofitUtils;
import com.telnero.panran.wenbiaohuansuan.ApiService;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.bean.NewOpinionConversationBean;
import com.telnero.panran.wenbiaohuansuan.bean.UserBean;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowView;

/** Feedback conversations and the one-shot feedback form. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {HostContentResolver.class, OpinionTest.FileImage.class})
@LooperMode(LooperMode.Mode.PAUSED)
public class OpinionTest {
    // A path relative to the working directory. It is used both as the picked picture and as the
    // crop result.
    static final String PIC = "stubs/server/data/file/image/product/2/tc.png";

    /** ImageView.setImageURI of a picture file, which Robolectric's legacy ImageDecoder cannot open. */
    @Implements(ImageView.class)
    public static class FileImage extends ShadowView {
        @Implementation
        protected Drawable getDrawableFromUri(Uri uri) {
            // Decodes the file at the uri's path, so only uris that carry a file path produce a
            // drawable.
            return Drawable.createFromPath(uri.getPath());
        }
    }

    // The user is cleared before Host.start and set after it, so startup always runs logged out.
    static Host start(boolean login) throws Exception {
        Host.startServer();
        Conts.setCurrentUser(null);
        Host h = Host.start();
        Conts.setCurrentUser(login ? TestUsers.login() : null);
        return h;
    }

    static ApiService api() {
        return RetrofitUtils.getInstance().getApiService(ApiService.class);
    }

    // A one-entry request body for the map-based API calls.
    static HashMap<String, Object> map(String k, Object v) {
        HashMap<String, Object> m = new HashMap<>();
        m.put(k, v);
        return m;
    }

    // Returns null when the view is absent, unlike the other helpers, so tests can assert that a
    // view is gone.
    static String text(Host h, String id) {
        View v = h.find(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Answers uCrop's screen as a user keeping the whole picture (its pixel work needs native graphics). */
    static void crop(Host h) throws Exception {
        Activity a = h.top();
        assertEquals("UCropActivity", a.getClass().getSimpleName());
        // uCrop is asked to write to this uri. PIC is copied there and returned with RESULT_OK and
        // the same uri, so the caller gets a finished crop. settle lets the result be delivered.
        Uri out = a.getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(new File(PIC).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        a.setResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        a.finish();
        h.settle();
    }

    static void openList(Host h) {
        h.tap("打开");
        h.tap("view_opinion");
    }

    @Test
    public void conversationWithStaff() throws Exception {
        Host h = start(true);
        openList(h);
        h.tap("fab_add");
        h.type("et_input", "温度计无法校准");
        h.tap("bt_send");
        // The sent text appears as a right-hand bubble and the input box is emptied.
        assertEquals("温度计无法校准", text(h, "tv_content_right"));
        assertEquals("", text(h, "et_input"));
        h.tap("iv_more");
        h.tap("view_img");
        h.pick(PIC);
        crop(h);
        ImageView pic = (ImageView) h.find("iv_content_right");
        assertNotNull("picture message shown", pic);
        assertNotNull("picture loaded from the server", pic.getDrawable());
        h.tap("iv_content_right");
        assertNotNull("full-screen picture", ((ImageView) h.find("image_view")).getDrawable());
        h.back();
        // The conversation id comes from the detail activity's "opinion" extra.
        int id = ((NewOpinionConversationBean) h.top().getIntent().getSerializableExtra("opinion")).getId();
        // Posts a message directly through the API from the other side. The list, reloaded after
        // back, must show it, and the conversation must render it as a left-hand bubble.
        api().saveNewOpinion(id, "请重新录入证书", "txt", "admin", 0, null).toBlocking().first();
        h.back();
        assertEquals("OpinionListActivity", h.top().getClass().getSimpleName());
        h.tap("请重新录入证书");
        assertEquals("请重新录入证书", text(h, "tv_content_left"));
        // Closing asks for confirmation. Once confirmed, the input is hidden and the list marks
        // the conversation closed.
        h.tap("关闭");
        h.tap("结束");
        assertNull("input hidden once closed", h.find("et_input"));
        h.back();
        assertEquals("已关闭", text(h, "tv_status"));
    }

    @Test
    public void conversationRules() throws Exception {
        Host h = start(false);
        openList(h);
        assertEquals("logged out opens login", "LoginActivity", h.top().getClass().getSimpleName());
        h.back();
        // The user logs in only after the app is up. A conversation is created and closed through
        // the API, so the list shows it with the empty-conversation text.
        UserBean u = TestUsers.login();
        NewOpinionConversationBean c = api().createConversation(map("userId", u.getId())).toBlocking().first().getData();
        api().closeConversation(map("conversationId", c.getId())).toBlocking().first();
        h.tap("view_opinion");
        h.tap("（暂无对话）");
        assertEquals("OpinionDetailActivity", h.top().getClass().getSimpleName());
        assertNull("closed conversation has no input", h.find("et_input"));
        assertNull("and no close button", h.find("关闭"));
        h.back();
        h.tap("fab_add");
        // Whitespace-only text; the API is then queried to confirm the new conversation holds no
        // message.
        h.type("et_input", "  ");
        h.tap("bt_send");
        int id = ((NewOpinionConversationBean) h.top().getIntent().getSerializableExtra("opinion")).getId();
        HashMap<String, Object> q = map("userId", u.getId());
        q.put("conversationId", id);
        assertTrue("empty text is not sent", api().getOpinionMsgList(q).toBlocking().first().getData().isEmpty());
    }

    @Test
    public void feedbackForm() throws Exception {
        Host h = start(false);
        h.tap("view_more");
        h.tap("view_opinion");
        assertEquals("OpinionActivity", h.top().getClass().getSimpleName());
        h.type("et_name", "张工");
        h.type("et_phone", TestUsers.newPhone());
        h.type("et_message", "希望增加湿度单位");
        // The counter shows characters typed out of 200; the 8-character message gives 8/200.
        assertEquals("8/200", text(h, "tv_count"));
        h.tap("iv_img");
        h.tap("tv_photo");
        h.pick(PIC);
        crop(h);
        assertNotNull("cropped picture shown", ((ImageView) h.find("iv_img")).getDrawable());
        h.tap("bt_save");
        assertEquals("发送成功", h.toast());
        // After a successful send the form finishes, leaving GuideActivity, reached through
        // view_more, on top.
        assertEquals("GuideActivity", h.top().getClass().getSimpleName());
    }

    @Test
    public void feedbackFormChecks() throws Exception {
        Host h = start(true);
        h.tap("view_more");
        h.tap("view_opinion");
        // When logged in, the phone field is prefilled from the current user.
        assertEquals("prefilled phone", Conts.getCurrentUser().getPhone(), text(h, "et_phone"));
        h.type("et_message", "   ");
        h.tap("bt_save");
        assertEquals("意见不能为空", h.toast());
        // new char[201] is all zero chars, and replace turns them into 201 copies of one
        // character, one over the 200 limit; the form must stay open.
        h.type("et_message", new String(new char[201]).replace('\0', '温'));
        h.tap("bt_save");
        assertEquals("请输入200字以内", h.toast());
        assertEquals("OpinionActivity", h.top().getClass().getSimpleName());
    }
}
