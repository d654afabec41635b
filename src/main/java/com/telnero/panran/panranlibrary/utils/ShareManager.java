/*
 * Wraps the JShare API for sending one share. A Builder collects the title, text, link, image or
 * file, the content type and the target platform. Its builder() method packs these into a
 * ShareParams, which a new ShareManager holds along with the platform name and the result
 * listener. share() then passes those three to JShareInterface.share. The static canShare methods
 * pass each platform's name to JShareInterface.isClientValid, so callers can check a target before
 * building; type and platform must be set before builder() because it reads both without a null
 * check.
 */
package com.telnero.panran.panranlibrary.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import java.io.File;

/**
 * 分享工具类
 */
public class ShareManager {

    /**
     * Set only by Builder.builder(); on an instance made with the plain constructor these stay
     * null, and share() then does nothing.
     */
    private PlatActionListener listener;
    private ShareParams shareParams;
    private String platform;

    public static boolean canShareWeChat() {
        return JShareInterface.isClientValid(SharePlatform.WeChat.val);
    }

    public static boolean canShareCicle() {
        return JShareInterface.isClientValid(SharePlatform.Circle.val);
    }

    public static boolean canShareQQ() {
        return JShareInterface.isClientValid(SharePlatform.QQ.val);
    }

    public static boolean canShareQzone() {
        return JShareInterface.isClientValid(SharePlatform.QZone.val);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Maps each target to the platform name string from the JShare classes; val is what
     * isClientValid and share receive.
     */
    public enum SharePlatform {

        QQ(cn.jiguang.share.qqmodel.QQ.Name),
        QZone(cn.jiguang.share.qqmodel.QZone.Name),
        WeChat(Wechat.Name),
        Circle(WechatMoments.Name);

        SharePlatform(String val) {
            this.val = val;
        }

        private String val;
    }

    /**
     * Each constant carries the integer passed to ShareParams.setShareType, so only these five
     * values can come out of the Builder.
     */
    public enum ShareType {

        Text(1),
        Image(2),
        WebPage(3),
        Video(5),
        FILE(7);

        ShareType(int val) {
            this.val = val;
        }

        private int val;
    }

    public static class Builder {
        private String title;
        private String content;
        private String url;
        private String imgPath;
        private Bitmap imgBitmap;
        private File file;
        private ShareType type;
        private SharePlatform platform;
        private PlatActionListener listener;

        public Builder type(ShareType type) {
            this.type = type;
            return this;
        }

        public Builder platform(SharePlatform platform) {
            this.platform = platform;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imgPath(String imgPath) {
            this.imgPath = imgPath;
            return this;
        }

        public Builder imgBitmap(Bitmap imgBitmap) {
            this.imgBitmap = imgBitmap;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        /**
         * 设置监听器，需要通过这种方式监听分享的结果
         */
        public Builder listener(PlatActionListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareManager builder() {
            ShareParams shareParams = new ShareParams();
            // Throws NullPointerException if type() was never called; platform.val further down
            // fails the same way when platform() was skipped.
            shareParams.setShareType(type.val);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(url);
            if (file != null) {
                shareParams.setFilePath(file.getAbsolutePath());
            }
            // A non-empty image path wins over a bitmap. The bitmap is used only when the path is
            // null or empty, and with neither set no image is attached.
            if (!TextUtils.isEmpty(imgPath)) {
                shareParams.setImagePath(imgPath);
            } else if (imgBitmap != null) {
                shareParams.setImageData(imgBitmap);
            }
            ShareManager tool = new ShareManager();
            tool.shareParams = shareParams;
            tool.platform = platform.val;
            tool.listener = listener;
            return tool;
        }
    }

    public void share() {
        if (shareParams != null) {
            // The success or failure result goes to the listener given to the Builder, which the
            // Builder does not require to be set.
            JShareInterface.share(platform, shareParams, listener);
        }
    }
}
