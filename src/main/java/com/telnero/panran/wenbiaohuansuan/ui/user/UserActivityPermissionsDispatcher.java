/*
 * Gates showPhotoType behind the camera and external-storage permissions. It calls the method at
 * once when both are held. Otherwise it requests them with code 9 and calls the method from
 * onRequestPermissionsResult only if every result is a grant, so a denial does nothing.
 */
package com.telnero.panran.wenbiaohuansuan.ui.user;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWPHOTOTYPE = 9;

  private static final String[] PERMISSION_SHOWPHOTOTYPE = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private UserActivityPermissionsDispatcher() {
  }

  static void showPhotoTypeWithCheck(UserActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPHOTOTYPE)) {
      target.showPhotoType();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWPHOTOTYPE, REQUEST_SHOWPHOTOTYPE);
    }
  }

  static void onRequestPermissionsResult(UserActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPHOTOTYPE:
        // Below target SDK 23 the grant results are not consulted, and the method returns unless
        // both permissions are actually held.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPHOTOTYPE)) {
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
