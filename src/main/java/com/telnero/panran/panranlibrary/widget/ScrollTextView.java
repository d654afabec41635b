/*
 * A ViewFlipper that rebuilds its pages from a string list and a set of TextView ids. setContent
 * splits items into consecutive chunks of textViewIds.length. Each chunk becomes one page inflated
 * from the given layout, and each item gets a click handler that reports its index in the whole
 * list. start only begins flipping when there are at least two pages. Each flip slides the new
 * page up from below while the old one slides out at the top, over 500 ms.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A ticker: each page is one itemLayoutRes filled with consecutive items, one per given
 * TextView id; pages flip upwards every setTime milliseconds.
 */
public class ScrollTextView extends ViewFlipper {
    /**
     * Read at tap time, so it may be set before or after setContent.
     */
    private OnItemClickListener onItemClickListener;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are fractions of the page's own height: in enters from one height below, out
        // leaves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setContent(int itemLayoutRes, List<String> items, int[] textViewIds) {
        // Old pages are dropped first, so repeated calls replace the content rather than adding to
        // it.
        removeAllViews();
        // With 5 items and 2 ids, pages start at 0, 2 and 4; the third page shows item 4 and hides
        // its second view. An empty list creates no pages.
        for (int start = 0; start < items.size(); start += textViewIds.length) {
            View page = View.inflate(getContext(), itemLayoutRes, null);
            for (int k = 0; k < textViewIds.length; k++) {
                TextView tv = page.findViewById(textViewIds[k]);
                // The index into items, not into the page, so the listener can look up the item
                // directly.
                final int position = start + k;
                if (position < items.size()) {
                    tv.setText(items.get(position));
                    tv.setOnClickListener(v -> {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
                    });
                } else {
                    // INVISIBLE keeps the space, so a short last page has the same layout as a
                    // full one.
                    tv.setVisibility(INVISIBLE);
                }
            }
            addView(page);
        }
    }

    /**
     * Sets the delay between flips in milliseconds.
     */
    public void setTime(int millis) {
        setFlipInterval(millis);
    }

    public void start() {
        // One page has nothing to flip to, and zero has nothing to show. Call this after
        // setContent, since the count is read here.
        if (getChildCount() > 1) startFlipping();
    }

    public void stop() {
        stopFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
