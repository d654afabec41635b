/*
 * Holds the EditText passed to the constructor and returns it from getView, letting
 * afterTextChanged tell which field changed. beforeTextChanged and onTextChanged are empty.
 */
package com.telnero.panran.wenbiaohuansuan.ui.conversion;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 记住所监听的输入框，afterTextChanged 由子类实现
 */
public abstract class MyTextWatcher implements TextWatcher {
    private EditText view;

    public MyTextWatcher(EditText view) {
        this.view = view;
    }

    public EditText getView() {
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
