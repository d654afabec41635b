/*
 * Forwards error and info messages to android.util.Log.
 */
package com.telnero.panran.panranlibrary.utils;

import android.util.Log;

import com.telnero.panran.panranlibrary.PanRanLibrary;

/**
 * Logs only when PanRanLibrary.DEBUG is set.
 */
public class L {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into the text null, since Log rejects a null message.
        if (PanRanLibrary.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (PanRanLibrary.DEBUG) Log.i(tag, String.valueOf(msg));
    }
}
