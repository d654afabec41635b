/*
 * Shows toasts through one shared Toast, created on first use with PanRanLibrary.application.
 * Because the Toast is reused, a new message replaces the text and duration of the one on screen
 * instead of queuing behind it. It also converts between px and dp using that application's
 * display density.
 */
package com.telnero.panran.panranlibrary.utils;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.telnero.panran.panranlibrary.PanRanLibrary;

public class UIUtils {


    /**
     * Created by whichever show method runs first and reused by all four after that.
     */
    private static Toast mToast;

    public static void showLong(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(PanRanLibrary.application, message, Toast.LENGTH_LONG);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void showShort(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(PanRanLibrary.application, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLong(@StringRes int stringRID) {
        if (mToast == null) {
            mToast = Toast.makeText(PanRanLibrary.application, stringRID, Toast.LENGTH_LONG);
        } else {
            mToast.setText(stringRID);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void showShort(@StringRes int stringRID) {
        if (mToast == null) {
            mToast = Toast.makeText(PanRanLibrary.application, stringRID, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(stringRID);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    public static int px2dp(float pxValue) {
        final float scale = PanRanLibrary.application.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive input to the nearest whole value: 33 px
        // at density 2.0 gives 16.5 + 0.5 = 17 dp. In dp2px, 16 dp at density 1.5 gives 24.5,
        // which truncates to 24.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dp2px(float dipValue) {
        final float scale = PanRanLibrary.application.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
