/*
 * Runs ShareActivity.doClick only after both storage permissions are held. doClickWithCheck calls
 * it straight away when they already are; otherwise it stores the view in a pending request and
 * asks the system. onRequestPermissionsResult, forwarded from the activity, replays that request
 * when every result is granted. The pending request is static state shared across calls.
 */
package com.telnero.panran.wenbiaohuansuan.ui.share;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

// Generated code. Do not modify!
final class ShareActivityPermissionsDispatcher {
  /**
   * The request code tells onRequestPermissionsResult that an answer belongs to this request;
   * answers with other codes are ignored.
   */
  private static final int REQUEST_DOCLICK = 8;

  private static final String[] PERMISSION_DOCLICK = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Holds at most one request, so a second tap before the answer replaces the first; it is cleared
   * after each answer.
   */
  private static GrantableRequest PENDING_DOCLICK;

  private ShareActivityPermissionsDispatcher() {
  }

  static void doClickWithCheck(ShareActivity target, View view) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOCLICK)) {
      target.doClick(view);
    } else {
      PENDING_DOCLICK = new DoClickPermissionRequest(target, view);
      ActivityCompat.requestPermissions(target, PERMISSION_DOCLICK, REQUEST_DOCLICK);
    }
  }

  static void onRequestPermissionsResult(ShareActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOCLICK:
      // For apps targeting below M, a result that leaves the permissions missing returns here
      // without granting.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_DOCLICK)) {
          return;
        }
      if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_DOCLICK != null) {
          PENDING_DOCLICK.grant();
          }

        }
      PENDING_DOCLICK = null;
      break;
      default:
      break;
    }
  }

  private static final class DoClickPermissionRequest implements GrantableRequest {
    /**
     * The weak reference keeps the static pending request from holding a finished activity alive;
     * grant and proceed do nothing once it has been collected.
     */
    private final WeakReference<ShareActivity> weakTarget;

    private final View view;

    private DoClickPermissionRequest(ShareActivity target, View view) {
      this.weakTarget = new WeakReference<ShareActivity>(target);
      this.view = view;
    }

    @Override
    public void proceed() {
      ShareActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOCLICK, REQUEST_DOCLICK);
    }

    @Override
    public void grant() {
      ShareActivity target = weakTarget.get();
      if (target == null) return;
      target.doClick(view);
    }

    @Override
    public void cancel() {
    }
  }
}
