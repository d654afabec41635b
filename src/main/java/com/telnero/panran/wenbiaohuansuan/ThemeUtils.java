/*
 * Maps a theme index saved in shared preferences under APP_THEME_SET to one of four style
 * resources. setTheme and getCurrentTheme do the same lookup, with 0 as the default when nothing
 * is stored.
 */
package com.telnero.panran.wenbiaohuansuan;

import android.app.Activity;

import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;

public class ThemeUtils {

    public static final String APP_THEME_SET = "APP_THEME_SET";
    /**
     * The stored index selects by position: 0 is AppTheme, 1 Blue, 2 Red, 3 Green; a stored value
     * outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] themeList = new int[]{
            R.style.AppTheme,
            R.style.AppThemeBlue,
            R.style.AppThemeRed,
            R.style.AppThemeGreen
    };

    /**
     * Activity.setTheme only affects views created afterwards, so this must run before the
     * activity inflates its layout.
     */
    public static void setTheme(Activity activity) {
        int index = SharedPreferencesUtils.getInt(APP_THEME_SET, 0);
        activity.setTheme(themeList[index]);
    }

    public static int getCurrentTheme() {
        int index = SharedPreferencesUtils.getInt(APP_THEME_SET, 0);
        return themeList[index];
    }
}
