/*
 * Makes SetActivity.downloadAPK run only when WRITE_EXTERNAL_STORAGE is held. downloadAPKWithCheck
 * calls it at once if the permission is granted, and otherwise asks the system using request code
 * 7. SetActivity forwards the answer to onRequestPermissionsResult, which calls downloadAPK only
 * for code 7 with all results granted. Other codes are ignored.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SetActivityPermissionsDispatcher {
  private static final int REQUEST_DOWNLOADAPK = 7;

  private static final String[] PERMISSION_DOWNLOADAPK = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private SetActivityPermissionsDispatcher() {
  }

  static void downloadAPKWithCheck(SetActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADAPK)) {
      target.downloadAPK();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADAPK, REQUEST_DOWNLOADAPK);
    }
  }

  static void onRequestPermissionsResult(SetActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADAPK:
      // For apps targeting below SDK 23, the permission actually held is checked; if it is
      // missing, nothing runs.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADAPK)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.downloadAPK();
      }
      break;
      default:
      break;
    }
  }
}
