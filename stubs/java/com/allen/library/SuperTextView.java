// Stand-in for the SuperTextView library: a clickable row showing its left text, taken from the
// layout's sLeftTextString (or android:text) attribute.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {

    private final TextView leftTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 3);
        setClickable(true);
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftTextView.setPadding(padding, 0, padding, 0);
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        // Only the left text is read, from sLeftTextString or text; every other attribute, such as
        // right text or icons, is ignored here, unlike the library.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("sLeftTextString".equals(name) || "text".equals(name)) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                leftTextView.setText(resId != 0 ? getResources().getText(resId) : attrs.getAttributeValue(i));
            }
        }
    }
}
