/*
 * Runs FileListActivity.openFolder only while the storage write permission is held.
 * openFolderWithCheck calls it at once if the permission is already granted. Otherwise it stores a
 * pending request and asks the system, and onRequestPermissionsResult then grants that pending
 * call if the user allowed it. The pending request is one static field, so a newer request
 * replaces an older one, and it holds the activity only weakly.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FileListActivityPermissionsDispatcher {
  /**
   * Must match the code passed to requestPermissions, or the result is ignored by the switch
   * below.
   */
  private static final int REQUEST_OPENFOLDER = 1;

  private static final String[] PERMISSION_OPENFOLDER = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_OPENFOLDER;

  private FileListActivityPermissionsDispatcher() {
  }

  static void openFolderWithCheck(FileListActivity target, String path) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENFOLDER)) {
      target.openFolder(path);
    } else {
      PENDING_OPENFOLDER = new OpenFolderPermissionRequest(target, path);
      ActivityCompat.requestPermissions(target, PERMISSION_OPENFOLDER, REQUEST_OPENFOLDER);
    }
  }

  static void onRequestPermissionsResult(FileListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENFOLDER:
      // For apps targeting below Android M, the grant array is not relied on: the actual
      // permission state is checked, and the method returns before the pending request is cleared.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENFOLDER)) {
          return;
        }
        
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_OPENFOLDER != null) {
            PENDING_OPENFOLDER.grant();
          }
        }
         // Cleared whether the permission was granted or denied, so a denied request never runs
         // later.
         PENDING_OPENFOLDER = null;
        break;
      default:
        break;
    }
  }

  private static final class OpenFolderPermissionRequest implements GrantableRequest {
    private final WeakReference<FileListActivity> weakTarget;

    private final String path;

    private OpenFolderPermissionRequest(FileListActivity target, String path) {
      this.weakTarget = new WeakReference<FileListActivity>(target);
      this.path = path;
    }

    @Override
    public void proceed() {
      FileListActivity target = weakTarget.get();
      // The activity may already have been collected; in that case nothing is requested.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENFOLDER, REQUEST_OPENFOLDER);
    }

    @Override
    public void grant() {
      FileListActivity target = weakTarget.get();
      // Runs openFolder with the path stored when permission was first requested, unless the
      // activity is gone.
      if (target == null) return;
      target.openFolder(path);
    }

    @Override
    public void cancel() {
    }
  }
}
