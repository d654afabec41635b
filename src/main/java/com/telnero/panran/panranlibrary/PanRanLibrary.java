package com.telnero.panran.panranlibrary;

import android.app.Application;
import android.text.TextUtils;

import com.telnero.panran.panranlibrary.net.RetrofitUtils;

/**
 * Holds process-wide settings in static fields that init fills; code reading them before init sees
 * the defaults.
 */
public class PanRanLibrary {
    public static boolean DEBUG = false;
    public static String FILE_PROVIDER = "";
    public static Application application;

    public static void init(Application app, String baseUrl, String fileProvider, boolean debug) {
        DEBUG = debug;
        FILE_PROVIDER = fileProvider;
        application = app;
        // A null or empty base URL skips network client setup entirely.
        if (!TextUtils.isEmpty(baseUrl)) {
            RetrofitUtils.init(baseUrl, debug);
        }
    }
}
