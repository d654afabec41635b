/*
 * RelativeLayout the user can drag with a finger inside its parent, moving together with its
 * children. Its own touch listener offsets its bounds by the change in raw screen coordinates
 * since the previous event, keeps them within the parent's width and height, and applies them with
 * layout.
 */
package com.telnero.panran.panranlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class MoveRelativeLayout extends RelativeLayout {

    int markX;
    int markY;
    /**
     * Becomes true on the first move after a down. A down-then-up with no move falls through to
     * RelativeLayout's own handling, so clicks still work.
     */
    boolean move;

    public MoveRelativeLayout(Context context) {
        super(context);
        setMove();
    }

    public MoveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMove();
    }

    public MoveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
                    // Deltas use screen coordinates, which do not shift when the layout moves
                    // under the finger; updating the marks after each move keeps every delta
                    // relative to the previous event.
                    int dxN = (int) event.getRawX() - markX;
                    int dyN = (int) event.getRawY() - markY;
                    int left = v.getLeft() + dxN;
                    int top = v.getTop() + dyN;
                    int right = v.getRight() + dxN;
                    int bottom = v.getBottom() + dyN;

                    // An edge that crosses zero is pinned there and the opposite edge moves by the
                    // same amount: top -8 and bottom 42 become 0 and 50.
                    if (left < 0) {
                        right -= left;
                        left = 0;
                    }
                    if (top < 0) {
                        bottom -= top;
                        top = 0;
                    }

                    // The parent is cast to ViewGroup. The right and bottom checks run after the
                    // left and top ones, so a layout larger than its parent can end with left or
                    // top below zero.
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
