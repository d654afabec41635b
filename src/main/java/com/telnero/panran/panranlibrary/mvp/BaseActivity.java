/*
 * Lets activities show and hide a modal wait dialog with an optional message and a horizontal
 * 0–100 progress dialog. Each dialog lives in a field so repeated show calls reuse it, the hide
 * calls dismiss it and clear the field, and onDestroy hides both before the activity goes away.
 */
package com.telnero.panran.panranlibrary.mvp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;
import com.telnero.panran.panranlibrary.utils.DialogUtils;

/**
 * Sets no theme and no content view: subclasses do both themselves.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Null when no wait dialog exists since the last hideLoading.
     */
    private AlertDialog loadingDialog;
    private ProgressDialog progressDialog;

    /** A modal wait dialog; a second call while it shows only changes its message. */
    public void showLoading(String msg) {
        // Skips finishing activities so no dialog is attached to a window being torn down.
        if (isFinishing()) return;
        // A dismissed dialog is replaced by a new one, not reshown.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.showDefaultWaitDialog(this);
        }
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(msg);
            // An empty or null msg hides the message view instead of leaving a blank line.
            tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }

    /** A download progress dialog; repeated calls update its percent. */
    public void showProgress(String msg, int pct) {
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Progress is a percent: pct 45 fills 45 of 100.
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.setProgress(pct);
        // Later calls on a visible dialog only change the message and the bar.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialogs from outliving their window.
        hideLoading();
        hideProgress();
        super.onDestroy();
    }
}
