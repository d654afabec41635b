/*
 * Hides the soft keyboard while remembering the view it was hidden from, and can later show it
 * again on that view. save hides and records the view, and restore shows the keyboard again and
 * forgets the view, so each save leads to at most one reshow. The static show method makes the
 * actual input method call for both directions.
 */
package com.telnero.panran.panranlibrary.widget.blank;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ImmFocus {

    protected View mLastFocus;

    public void save(View view) {
        mLastFocus = view;
        // The view is kept only when hiding succeeded and it is a TextView; in every other case
        // restore does nothing.
        if (view != null && (!show(false, view) || (!(view instanceof TextView)))) mLastFocus = null;
    }

    public void restore() {
        if (mLastFocus != null) {
            show(true, mLastFocus);
            mLastFocus = null;
        }
    }

    public void setFocus(View view) {
        mLastFocus = view;
    }

    /**
     * When flash is true, it focuses the view and asks for the keyboard; when false, it hides the
     * keyboard from the view's window. It returns the input method manager's result.
     */
    public static boolean show(boolean flash, View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flash) {
            view.requestFocus();
            return imm.showSoftInput(view, 0);
        } else {
            IBinder binder = view.getWindowToken();
            return imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
