/*
 * Static helpers that read and write single values in the app's default SharedPreferences, fetched
 * on each call from PanRanLibrary.application, so that field must be set before any method here
 * runs. Writes use apply(), which updates the in-memory copy at once and saves to disk in the
 * background; a get right after a save in the same process therefore sees the new value. Each
 * getter returns defValue when the key is absent.
 */
package com.telnero.panran.panranlibrary.utils;

import android.preference.PreferenceManager;

import com.telnero.panran.panranlibrary.PanRanLibrary;

public class SharedPreferencesUtils {

    public static void saveString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).edit().putString(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).edit().putBoolean(key, value).apply();
    }

    public static void saveFloat(String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).edit().putFloat(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).edit().putInt(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).edit().putLong(key, value).apply();
    }


    /**
     * Reading a key stored as another type, such as getInt on a key written by saveString, throws
     * ClassCastException instead of returning defValue.
     */
    public static String getString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).getFloat(key, defValue);
    }

    /**
     * Removing an absent key changes nothing; later gets for it return their default.
     */
    public static void removeKey(String key) {
        PreferenceManager.getDefaultSharedPreferences(PanRanLibrary.application).edit().remove(key).apply();
    }

}
