/*
 * Wait dialog: a transparent-styled alert dialog that shows the wait layout and that the user
 * cannot dismiss.
 */
package com.telnero.panran.panranlibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.telnero.panran.panranlibrary.R;

public class CustomWaitDialog extends AlertDialog {

    public CustomWaitDialog(Context context) {
        super(context, R.style.transparentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_wait_dialog);
        // Taps outside and, through setCancelable, the back key cannot close the dialog, so it
        // stays up until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
