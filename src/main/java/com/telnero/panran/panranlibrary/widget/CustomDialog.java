/*
 * A bottom-anchored, full-width dialog whose chained setters store title, message, input hints,
 * button labels, the single flag and the listener in fields. onCreate reads those fields once to
 * fill the layout, so setters called after the dialog is first created have no visible effect.
 * Empty title or message hides its view. Each input is shown or hidden by its own flag. Button
 * labels fall back to fixed defaults when empty. Button taps only forward to
 * OnClickBottomListener; nothing in the class dismisses the dialog on a tap.
 */
package com.telnero.panran.panranlibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;

/**
 * A dialog fixed to the bottom of the screen: title, message, up to two inputs and one or two
 * buttons. In single mode the one button shows whichever label is set.
 */
public class CustomDialog extends AlertDialog {
    /**
     * All start as null. A null title or message hides that view, and a null hint leaves the input
     * without one.
     */
    private String title, message, hint, hint2, negtive, positive;
    private boolean showInput, showInput2, single;
    private OnClickBottomListener onClickBottomListener;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_dialog);
        Window window = getWindow();
        // Clearing these flags lets the EditTexts take focus and bring up the soft keyboard over
        // the dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setGravity(Gravity.BOTTOM);
        // Full screen width and only as tall as the content; this must come after setContentView.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showText(R.id.tv_title, title);
        showText(R.id.tv_message, message);
        EditText input = findViewById(R.id.et_input);
        // The hint is applied even when the input is hidden, so flipping only the show flag is
        // enough to reveal it with its text.
        input.setVisibility(showInput ? View.VISIBLE : View.GONE);
        input.setHint(hint);
        EditText input2 = findViewById(R.id.et_input2);
        input2.setVisibility(showInput2 ? View.VISIBLE : View.GONE);
        input2.setHint(hint2);
        TextView btPositive = findViewById(R.id.bt_positive);
        TextView btNegtive = findViewById(R.id.bt_negtive);
        // TextUtils.isEmpty treats null and "" alike, so an unset label and an empty one both get
        // the default text.
        btPositive.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        btNegtive.setText(TextUtils.isEmpty(negtive) ? "取消" : negtive);
        if (single) {
            // In single mode the positive button is shown if its label is set or if neither label
            // is set; the negative button is shown only when it alone has a label. With positive
            // "" and negtive "Close", only the negative button appears.
            boolean positiveShown = !TextUtils.isEmpty(positive) || TextUtils.isEmpty(negtive);
            btPositive.setVisibility(positiveShown ? View.VISIBLE : View.GONE);
            btNegtive.setVisibility(positiveShown ? View.GONE : View.VISIBLE);
            // Hides the divider, since only one button remains.
            findViewById(R.id.view_line).setVisibility(View.GONE);
        }
        // The listener field is read at tap time, so a listener set after show is still used; with
        // none set, a tap does nothing.
        btPositive.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        btNegtive.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
    }

    /**
     * Sets the text and hides the view when it is null or empty, so its space disappears from the
     * layout.
     */
    private void showText(int id, String text) {
        TextView tv = findViewById(id);
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes a String and returns this for chaining; the value is only stored until onCreate.
     */
    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomDialog setShowInput(boolean showInput) {
        this.showInput = showInput;
        return this;
    }

    /** The hint of the first input, same as setHint. */
    public CustomDialog setInput(String hint) {
        return setHint(hint);
    }

    public CustomDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CustomDialog setShowInput2(boolean showInput2) {
        this.showInput2 = showInput2;
        return this;
    }

    public CustomDialog setHint2(String hint2) {
        this.hint2 = hint2;
        return this;
    }

    /**
     * Besides the label, whether this is empty decides which button single mode keeps.
     */
    public CustomDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CustomDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CustomDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public CustomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * The two callbacks of the bottom buttons; either may be invoked any number of times while the
     * dialog is open.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
