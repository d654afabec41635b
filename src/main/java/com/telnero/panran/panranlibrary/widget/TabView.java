/*
 * A horizontal strip of equal-width text tabs. The strip is bordered and filled in the theme's
 * colorPrimary, or dark grey when the theme has none. setNameList rebuilds one TextView per name.
 * setCurrentItem repaints every tab so exactly the chosen index is filled. A tap first moves the
 * highlight and then calls the listener with the tab's text and index. The current index survives
 * a rebuild when it still fits the new list.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented tabs in the theme's primary colour; the current tab is filled.
 */
public class TabView extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Resolved once in the constructor; used for the border, the selected fill and the unselected
     * text.
     */
    private final int color;
    /**
     * Index of the highlighted tab; kept across setNameList calls.
     */
    private int current;
    private OnTabClickListener tabClickListener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue primary = new TypedValue();
        // resolveAttribute returns false when the theme lacks colorPrimary, which picks the
        // dark-grey fallback; resolving references gives the final colour in data.
        color = context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true)
                ? primary.data : Color.DKGRAY;
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), color);
        setBackground(border);
    }

    /**
     * Converts dp to pixels and truncates. At density 2.0, 8 dp becomes 16 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNameList(List<String> names) {
        removeAllViews();
        // Both the child views and the list are cleared, so indexes in tabs always match child
        // order.
        tabs.clear();
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(names.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(8), 0, dp(8));
            // The highlight moves before the listener runs, so the listener sees the new
            // selection.
            tv.setOnClickListener(v -> {
                setCurrentItem(position);
                if (tabClickListener != null) tabClickListener.onTabClick(names.get(position), position);
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tv);
        }
        // Keeps the old selection if it still exists. With current 3 and a new list of 2 names,
        // tab 0 is selected.
        setCurrentItem(current < tabs.size() ? current : 0);
    }

    /** Moves the highlight only; the listener is not called. */
    public void setCurrentItem(int position) {
        // The position is stored as given; one outside 0..size-1 leaves every tab unselected.
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == position;
            tabs.get(i).setSelected(selected);
            // The selected tab is filled with the colour and gets white text; the others are
            // transparent with coloured text, which reverses the look.
            tabs.get(i).setBackgroundColor(selected ? color : Color.TRANSPARENT);
            tabs.get(i).setTextColor(selected ? Color.WHITE : color);
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(String text, int position);
    }
}
