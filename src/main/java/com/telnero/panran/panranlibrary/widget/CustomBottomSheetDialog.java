/*
 * Bottom sheet dialog that differs from the base class only in being built with the CustomDialog
 * style resource.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

import com.telnero.panran.panranlibrary.R;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    public CustomBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

}
