// Stand-in for the JShare SDK (plain: no share client is installed here).
package cn.jiguang.share.android.api;

import android.content.Context;

public final class JShareInterface {

    private static final int ACTION_SHARE = 9;
    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private JShareInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Always false here, whereas the SDK checks whether that platform's client is installed.
     */
    public static boolean isClientValid(String platformName) {
        return false;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platformName), ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                    new IllegalStateException(platformName + " client is not installed"));
        }
    }
}
