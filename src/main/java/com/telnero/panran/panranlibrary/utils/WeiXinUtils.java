/*
 * Opens WeChat through its package launch intent, adding fixed data and a subject extra; it
 * returns without doing anything when no launch intent exists.
 */
package com.telnero.panran.panranlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WeiXinUtils {

    public static void start(Context context) {
        // 微信包名
        String WECHAT_PACKAGE_NAME = "com.tencent.mm";

        // 根据包名构建Intent
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE_NAME);
        // 未安装微信
        if (intent == null) {
            return;
        }
        Uri uri = Uri.parse("http://weixin.qq.com/r/qEOehpnEUsQtrd3l9xa6");
        intent.setData(uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        // setFlags replaces every flag the launch intent carried with NEW_TASK alone, which also
        // lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
