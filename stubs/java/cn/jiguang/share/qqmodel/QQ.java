// Stand-in for the JShare SDK (plain: no share client is installed here).
package cn.jiguang.share.qqmodel;

public final class QQ {
    public static final String Name = "QQ";
}
