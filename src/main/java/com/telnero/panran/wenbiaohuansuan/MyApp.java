/*
 * Application subclass that runs once per process. onCreate stores the instance in a static field,
 * then starts Baidu statistics, initialises the shared library with Conts.BASE_URL and a file
 * provider authority, sets up JShare with debug mode off, and starts Bugly. The uncaught-exception
 * callback has an empty body.
 */
package com.telnero.panran.wenbiaohuansuan;

import android.app.Application;

import cn.jiguang.share.android.api.JShareInterface;

import com.baidu.mobstat.StatService;
import com.telnero.panran.panranlibrary.PanRanLibrary;
import com.tencent.bugly.Bugly;

public class MyApp extends Application implements Thread.UncaughtExceptionHandler {
    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        StatService.start(this);
        PanRanLibrary.init(this, Conts.BASE_URL, "com.telnero.panran.wenbiaohuansuan.fileProvider", false);
        JShareInterface.setDebugMode(false);
        JShareInterface.init(this);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Returns null until onCreate has run, since that is where the static field gets its value.
     */
    public static Application getApplication() {
        return app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

    }


}
