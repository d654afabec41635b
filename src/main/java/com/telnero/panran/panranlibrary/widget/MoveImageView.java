/*
 * Image view the user can drag with a finger inside its parent. A touch listener shifts the view's
 * bounds by the change in raw screen coordinates since the last event, clamps them to the parent's
 * size, and applies them with layout.
 */
package com.telnero.panran.panranlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MoveImageView extends ImageView {

    int markX;
    int markY;
    /**
     * Set by any move after a down; while it is false, events go to normal ImageView handling, so
     * a plain tap can still click.
     */
    boolean move;

    public MoveImageView(Context context) {
        super(context);
        setMove();
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMove();
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMove();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setMove() {
        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    move = false;
                    markX = (int) event.getRawX();
                    markY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    move = true;
                    // Raw coordinates are screen-based, so the delta is not skewed by the view
                    // moving under the finger. The marks are reset after each move, so each delta
                    // is counted once.
                    int dxN = (int) event.getRawX() - markX;
                    int dyN = (int) event.getRawY() - markY;
                    int left = v.getLeft() + dxN;
                    int top = v.getTop() + dyN;
                    int right = v.getRight() + dxN;
                    int bottom = v.getBottom() + dyN;

                    // Clamping shifts both edges and keeps the size: left -5 and right 95 become 0
                    // and 100.
                    if (left < 0) {
                        right -= left;
                        left = 0;
                    }
                    if (top < 0) {
                        bottom -= top;
                        top = 0;
                    }

                    // Casts the parent to ViewGroup. The right and bottom checks run last, so a
                    // view larger than its parent ends with left or top below zero.
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    int parentW = viewGroup.getWidth();
                    int parentH = viewGroup.getHeight();
                    if (right > parentW) {
                        left = left - (right - parentW);
                        right = parentW;
                    }
                    if (bottom > parentH) {
                        top = top - (bottom - parentH);
                        bottom = parentH;
                    }

                    v.layout(left, top, right, bottom);

                    markX = (int) event.getRawX();
                    markY = (int) event.getRawY();
                    break;
            }
            if (move) return true;
            else return super.onTouchEvent(event);
        });
    }
}
