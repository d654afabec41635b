/*
 * Wraps OpinionDetailActivity's camera and photo-picker actions in runtime permission checks. Each
 * WithCheck method runs the action at once when its permissions are held. Otherwise it requests
 * them under its own code: 4 for the camera, 5 for the picker. The activity forwards
 * onRequestPermissionsResult here, and the request code chooses which action to run once all
 * requested permissions are granted.
 */
package com.telnero.panran.wenbiaohuansuan.ui.opinion.detail;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
final class OpinionDetailActivityPermissionsDispatcher {
  // The two request codes must stay different so each result reaches the right action.
  private static final int REQUEST_STARTCAMERA = 4;

  private static final String[] PERMISSION_STARTCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SELECTPHOTO = 5;

  private static final String[] PERMISSION_SELECTPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private OpinionDetailActivityPermissionsDispatcher() {
  }

  static void startCameraWithCheck(OpinionDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }
  }

  static void selectPhotoWithCheck(OpinionDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
      target.selectPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
    }
  }

  static void onRequestPermissionsResult(OpinionDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERA:
      // For a target SDK below 23, the real permission state is checked again instead of trusting
      // grantResults. If a permission is still missing, the method returns without running
      // anything.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
        return;
      }
      // The action runs only if every requested permission was granted. A denial simply does
      // nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startCamera();
      }
      break;
      case REQUEST_SELECTPHOTO:
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTPHOTO)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.selectPhoto();
      }
      break;
      default:
      break;
    }
  }
}
