/*
 * Drives the system Vibrator through the application context: start buzzes once or repeats a fixed
 * rhythm, and end cancels whatever is running.
 */
package com.telnero.panran.panranlibrary.utils;

import android.content.Context;
import android.os.Vibrator;

import com.telnero.panran.panranlibrary.PanRanLibrary;

/**
 * 振动器工具类
 *
 * <uses-permission android:name="android.permission.VIBRATE" />
 */
public class VibratorUtils {


    /**
     * 开始震动
     */
    public static void start(long oneShot, int time) {
        Vibrator vibrator = (Vibrator) PanRanLibrary.application.getSystemService(Context.VIBRATOR_SERVICE);
        if (time > 1) {
            // The pattern alternates off and on durations, starting with a pause, all set to
            // oneShot, and -1 plays it once. With oneShot 200 and time 3 it waits 200 ms and
            // buzzes 200 ms, three times, over 1200 ms.
            long[] pattern = new long[time * 2];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = oneShot;
            }
            vibrator.vibrate(pattern, -1);
        } else {
            vibrator.vibrate(oneShot);
        }
    }

    /**
     * 结束震动
     */
    public static void end() {
        ((Vibrator) PanRanLibrary.application.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

}
