/*
 * Starts activities by class from a given activity, optionally with a result request code or a
 * Bundle of extras, and finishes an activity.
 */
package com.telnero.panran.panranlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    public static void skipActivity(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }

    public static void skipActivityForResult(Activity from, Class<?> to, int requestCode) {
        from.startActivityForResult(new Intent(from, to), requestCode);
    }

    public static void skipActivityWithBundle(Activity from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        // putExtras copies the bundle's entries into the intent's extras.
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
