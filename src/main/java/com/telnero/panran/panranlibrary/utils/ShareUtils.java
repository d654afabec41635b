/*
 * Launches an installed app by package name. startAPP lists every launcher activity on the device
 * and starts the first one whose package matches; the Open methods pass it fixed package names.
 * Each returns true only if an activity was actually started, and false when none matches or
 * anything throws.
 */
package com.telnero.panran.panranlibrary.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

public class ShareUtils {

    /**
     * 打开微信
     */
    public static boolean OpenWeChat(Activity context) {
        return startAPP(context, "com.tencent.mm");
    }

    /**
     * 打开QQ
     */
    public static boolean OpenQQ(Activity context) {
        return startAPP(context, "com.tencent.mobileqq");
    }

    public static boolean OpenTIM(Activity context) {
        return startAPP(context, "com.tencent.tim");
    }

    private static boolean startAPP(Activity context, String appPackageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager manager = context.getApplicationContext().getPackageManager();
            List<ResolveInfo> apps = manager.queryIntentActivities(intent, 0);
            // Sorting by display name decides which activity starts when a package has more than
            // one launcher entry: the first in that order wins.
            Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));
            for (ResolveInfo info : apps) {
                String packageName = info.activityInfo.packageName;
                String className = info.activityInfo.name;
                if (packageName.equals(appPackageName)) {
                    ComponentName componentName = new ComponentName(packageName, className);
                    Intent startIntent = new Intent();
                    startIntent.setComponent(componentName);
                    // Started as a new task, so the target app opens in its own task rather than
                    // on top of the caller's.
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startIntent);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
