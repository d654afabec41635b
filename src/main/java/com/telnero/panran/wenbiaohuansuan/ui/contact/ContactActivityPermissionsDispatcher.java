/*
 * Gates showCallDialog behind the CALL_PHONE runtime permission. showCallDialogWithCheck calls it
 * at once when the permission is held. Otherwise it stores the contact in a pending request and
 * asks the system, and onRequestPermissionsResult, forwarded from the activity, replays the call
 * if the grant succeeded. Only one request can be pending, held in a static field shared across
 * all activity instances.
 */
package com.telnero.panran.wenbiaohuansuan.ui.contact;

import android.support.v4.app.ActivityCompat;

import com.telnero.panran.wenbiaohuansuan.bean.ContactBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ContactActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWCALLDIALOG = 0;
    private static final String[] PERMISSION_SHOWCALLDIALOG = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Each new request overwrites it, and each result for this request code clears it, except the
     * early return below.
     */
    private static GrantableRequest PENDING_SHOWCALLDIALOG;

    static void showCallDialogWithCheck(ContactActivity target, ContactBean contact) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALLDIALOG)) {
            target.showCallDialog(contact);
        } else {
            PENDING_SHOWCALLDIALOG = new ShowCallDialogPermissionRequest(target, contact);

            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALLDIALOG, REQUEST_SHOWCALLDIALOG);
        }
    }

    static void onRequestPermissionsResult(ContactActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCALLDIALOG:
                // For apps targeting an SDK below 23, the permission is checked directly. If it is
                // not held, this returns without clearing the pending request.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCALLDIALOG)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    if (PENDING_SHOWCALLDIALOG != null) {
                        PENDING_SHOWCALLDIALOG.grant();
                    }

                }
                // Cleared whether the permission was granted or denied, so a denied request is
                // never replayed later.
                PENDING_SHOWCALLDIALOG = null;
                break;
        }
    }

    private ContactActivityPermissionsDispatcher() {
    }

    private static final class ShowCallDialogPermissionRequest implements GrantableRequest {
        /**
         * Weak, so the static pending request does not keep a finished activity alive. Both grant
         * and proceed do nothing once the activity has been collected.
         */
        private final WeakReference<ContactActivity> weakTarget;
        private final ContactBean contact;

        private ShowCallDialogPermissionRequest(ContactActivity target, ContactBean contact) {
            this.weakTarget = new WeakReference<>(target);
            this.contact = contact;
        }

        @Override
        public void proceed() {
            ContactActivity target = weakTarget.get();
            if (target == null) {
                return;
            }

            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCALLDIALOG, REQUEST_SHOWCALLDIALOG);

        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            ContactActivity target = weakTarget.get();
            if (target == null) {
                return;
            }

            target.showCallDialog(contact);

        }
    }
}
