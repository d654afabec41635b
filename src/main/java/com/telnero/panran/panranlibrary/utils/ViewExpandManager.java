/*
 * Expands or collapses a View by animating its layout width or height between 0 and the size it
 * had when first measured. The constructor posts a task to the view that records that size and
 * then applies the starting state. expand, collapse and toggleExpand should run only after that
 * task, because until then the stored size is 0 and the animation goes from 0 to 0. expand and
 * collapse set isExpand first, and animateToggle reads it to choose the direction.
 */
package com.telnero.panran.panranlibrary.utils;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 以动画方式展开或收起View的宽度或高度
 */

public class ViewExpandManager {

    public ViewExpandManager(View targetView) {
        this(targetView, true, Orientation.VERTICAL, 500);
    }

    public ViewExpandManager(View targetView, int animationDuration) {
        this(targetView, true, Orientation.VERTICAL, animationDuration);
    }

    public ViewExpandManager(View targetView, boolean isExpand, Orientation orientation, int animationDuration) {
        this.targetView = targetView;
        this.isExpand = isExpand;
        this.orientation = orientation;
        this.animationDuration = animationDuration;

        setViewDimensions();
    }

    private void setViewDimensions() {
        // Posted so it runs after the view has been laid out, when getMeasuredHeight and
        // getMeasuredWidth hold real values.
        this.targetView.post(new Runnable() {
            @Override
            public void run() {
                if (viewHeight <= 0) viewHeight = targetView.getMeasuredHeight();
                if (viewWidth <= 0) viewWidth = targetView.getMeasuredWidth();

                if (orientation == Orientation.HORIZONTAL)
                    setViewWidth(isExpand ? viewWidth : 0);
                else
                    setViewHeight(isExpand ? viewHeight : 0);
            }
        });
    }

    private void setViewHeight(int height) {
        // Writing the layout param and calling requestLayout resizes the view on the next layout
        // pass; every animation frame goes through here.
        targetView.getLayoutParams().height = height;
        targetView.requestLayout();
    }

    private void setViewWidth(int width) {
        targetView.getLayoutParams().width = width;
        targetView.requestLayout();
    }

    private void animateToggle(long duration) {
        if (orientation == Orientation.HORIZONTAL) {
            float from, to;
            // isExpand already holds the target state here. With viewWidth 300, expanding animates
            // 0 to 300 and collapsing animates 300 to 0 over duration ms, with each frame's value
            // cast down to int.
            if (isExpand) {
                from = 0;
                to = viewWidth;
            } else {
                from = viewWidth;
                to = 0;
            }
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(duration);
            valueAnimator.setStartDelay(0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float val = (float) valueAnimator.getAnimatedValue();
                    setViewWidth((int) val);
                }
            });
            valueAnimator.start();
        } else {
            float from, to;
            if (isExpand) {
                from = 0;
                to = viewHeight;
            } else {
                from = viewHeight;
                to = 0;
            }
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(duration);
            valueAnimator.setStartDelay(0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float val = (float) valueAnimator.getAnimatedValue();
                    setViewHeight((int) val);
                }
            });
            valueAnimator.start();
        }
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void collapse() {
        this.isExpand = false;
        animateToggle(animationDuration);
    }

    public void expand() {
        this.isExpand = true;
        animateToggle(animationDuration);
    }

    public void toggleExpand() {
        if (this.isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    private boolean isExpand;
    private View targetView;
    private Orientation orientation;
    private int animationDuration;
    /**
     * The size measured once in setViewDimensions; nothing changes it later, which is how expand
     * knows its target after the layout param has gone to 0.
     */
    private int viewHeight;
    private int viewWidth;

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
