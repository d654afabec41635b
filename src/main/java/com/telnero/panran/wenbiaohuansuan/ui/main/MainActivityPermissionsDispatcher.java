/*
 * Runs two MainActivity actions only once their runtime permissions are held. initLocation needs
 * fine location and storage write, and downloadAPK needs storage write. Each WithCheck method
 * calls the action at once when every permission is already granted, and otherwise requests them
 * under its own request code. The activity must forward its permission results to
 * onRequestPermissionsResult, which matches the code and runs the action when the grants check
 * out. A denial runs nothing.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  /**
   * Request codes route results back to the right action, so they must differ from each other and
   * from other codes the activity uses.
   */
  private static final int REQUEST_INITLOCATION = 2;

  /**
   * Both permissions must be held for initLocation to run; holding only one still triggers a
   * request.
   */
  private static final String[] PERMISSION_INITLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_DOWNLOADAPK = 3;

  private static final String[] PERMISSION_DOWNLOADAPK = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private MainActivityPermissionsDispatcher() {
  }

  static void initLocationWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
      target.initLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
    }
  }

  static void downloadAPKWithCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADAPK)) {
      target.downloadAPK();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADAPK, REQUEST_DOWNLOADAPK);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITLOCATION:
      // With a target SDK below 23, the permissions are checked directly and the method returns
      // without acting if they are still missing.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
        return;
      }
      // The action runs only when verifyPermissions accepts the returned grant results.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initLocation();
      }
      break;
      case REQUEST_DOWNLOADAPK:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADAPK)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.downloadAPK();
      }
      break;
      // Results for codes not issued here are ignored.
      default:
      break;
    }
  }
}
