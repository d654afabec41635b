/*
 * Gates OpinionActivity.showPhotoType on the CAMERA and WRITE_EXTERNAL_STORAGE permissions.
 * showPhotoTypeWithCheck runs the method at once when both are held; otherwise it asks for them
 * under request code 6. The activity forwards the answer to onRequestPermissionsResult, which runs
 * the method only when every permission was granted.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.old;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class OpinionActivityPermissionsDispatcher {
  /**
   * Links a permission request to its result. Other request codes are ignored.
   */
  private static final int REQUEST_SHOWPHOTOTYPE = 6;

  private static final String[] PERMISSION_SHOWPHOTOTYPE = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private OpinionActivityPermissionsDispatcher() {
  }

  static void showPhotoTypeWithCheck(OpinionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPHOTOTYPE)) {
      target.showPhotoType();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWPHOTOTYPE, REQUEST_SHOWPHOTOTYPE);
    }
  }

  static void onRequestPermissionsResult(OpinionActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPHOTOTYPE:
        // With a target SDK below 23, the result is ignored while the permissions are still not
        // held.
        if ((PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPHOTOTYPE))) {
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showPhotoType();
        }
        break;
      default:
        break;
    }
  }
}
