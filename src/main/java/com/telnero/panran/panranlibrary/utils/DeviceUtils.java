/*
 * Reads device and app facts and starts system screens for calls, APK install and camera capture.
 * Calls without a context argument use PanRanLibrary.application. Telephony reads share one
 * TelephonyManager helper and suppress the permission lint, so the caller must already hold the
 * needed permissions. File intents get their uri from uriOf, which switches to a FileProvider
 * content uri on Android N and later, and grant the receiving app read access, plus write access
 * for capture.
 */
package com.telnero.panran.panranlibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnero.panran.panranlibrary.PanRanLibrary;

import java.io.File;

public class DeviceUtils {

    public static void callPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // NEW_TASK is required because an application context, not an activity, starts the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PanRanLibrary.application.startActivity(intent);
    }

    private static PackageInfo packageInfo() {
        Context app = PanRanLibrary.application;
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        return telephony(context).getLine1Number();
    }

    public static String getNetworkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one not connected, reads as NONE.
        if (info == null || !info.isConnected()) return "NONE";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        // Any non-Wi-Fi network returns its subtype name, e.g. LTE on a 4G mobile link.
        return info.getSubtypeName();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        return telephony(context).getDeviceId();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        return telephony(context).getSubscriberId();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOperatorsName(Context context) {
        return telephony(context).getNetworkOperatorName();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // In pixels, from the context's resource display metrics.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the view's window; a null manager is skipped.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A content uri through the app's FileProvider on N and later, a file uri before. */
    static Uri uriOf(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, PanRanLibrary.FILE_PROVIDER, file);
        }
        return Uri.fromFile(file);
    }

    public static void installAPK(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(activity, apk), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri; NEW_TASK runs it in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void startActionCapture(Activity activity, File out, int requestCode) {
        // The output file is created first so the camera app has a target to write into.
        FileUtils.createFileIfNotExists(out);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, out));
        // Both grants let the camera app write the photo through the content uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
