/*
 * Fluent wrapper around one design-library Snackbar. makeShort or makeLong creates it on the given
 * view; action, color and gravity adjust it and return the same wrapper; show() displays it, so
 * show() comes last in the chain.
 */
package com.telnero.panran.panranlibrary.utils;

import android.support.annotation.ColorInt;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;

public class SnackbarUtils {

    private Snackbar mSnackbar;

    private SnackbarUtils(Snackbar snackbar) {
        mSnackbar = snackbar;
    }

    public static SnackbarUtils makeShort(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    public static SnackbarUtils makeLong(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
    }

    public SnackbarUtils action(String action, View.OnClickListener listener) {
        mSnackbar.setAction(action, listener);
        return this;
    }

    public SnackbarUtils color(@ColorInt int backgroundColor, @ColorInt int messageColor, @ColorInt int actionColor) {
        // Passing -1 for any of the three arguments leaves that color as it is, so a caller can
        // change just one.
        if (backgroundColor != -1) mSnackbar.getView().setBackgroundColor(backgroundColor);
        // R.id.snackbar_text is the message TextView inside the Snackbar's layout; gravity() uses
        // the same lookup to align the text.
        if (messageColor != -1) ((TextView) mSnackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(messageColor);
        if (actionColor != -1) mSnackbar.setActionTextColor(actionColor);
        return this;
    }

    public SnackbarUtils gravity(int gravity) {
        ((TextView) mSnackbar.getView().findViewById(R.id.snackbar_text)).setGravity(gravity);
        return this;
    }

    public void show() {
        mSnackbar.show();
    }
}
