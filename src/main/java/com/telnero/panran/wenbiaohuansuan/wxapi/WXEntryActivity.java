/*
 * Exposes the JiGuang WeChat share handler as the wxapi entry activity.
 */
package com.telnero.panran.wenbiaohuansuan.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

public class WXEntryActivity extends WeChatHandleActivity { //继承 WeChatHandleActivity
}
