// Stand-in for the JShare SDK (plain: no share client is installed here).
package cn.jiguang.share.wechat;

public final class WechatMoments {
    public static final String Name = "WechatMoments";
}
