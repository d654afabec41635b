/*
 * Places every item in one pass of onLayoutChildren, wrapping to a new row when the next item
 * would pass the right padding, then scrolls by moving the laid-out views, with scrollY kept
 * between 0 and contentHeight minus the view height.
 */
package com.telnero.panran.panranlibrary.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right and wraps to the next line when a row is full; scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            scrollY = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the row sits
            // alone at the left edge.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Content coordinates shifted up by scrollY, so relayout keeps the scroll: an item at
            // y 300 with scrollY 120 is drawn at 180.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - scrollY,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin - scrollY);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        int laidOutScrollY = scrollY;
        // Clamps scrollY to the new content height, e.g. content 900 in an 800-high view pulls
        // scrollY 300 down to 100, then shifts the views by the difference.
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(laidOutScrollY - scrollY);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Keeps scrollY within [0, max]: scrollY 90, max 100, dy 50 consumes 10; returning less
        // than dy marks the edge.
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
