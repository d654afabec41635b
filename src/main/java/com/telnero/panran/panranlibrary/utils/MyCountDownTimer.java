/*
 * Drives a TextView as a countdown button: its text is captured at construction and restored, with
 * the button re-enabled, in onFinish.
 */
package com.telnero.panran.panranlibrary.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Disables the "get code" button and shows the seconds left; restores it when done.
 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up, so 4,001 ms left shows 5s and exactly 4,000 ms shows 4s.
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
