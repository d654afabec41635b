/*
 * Text view whose typeface is iconfont.ttf from the application's assets, so characters mapped in
 * that font display as icons.
 */
package com.telnero.panran.panranlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.PanRanLibrary;

@SuppressLint("AppCompatCustomView")
public class IconFontTextView extends TextView {
    public IconFontTextView(Context context) {
        super(context);
        setTTF();
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTTF();
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTTF();
    }

    /**
     * The font is loaded from PanRanLibrary.application's assets on every construction, so that
     * field must hold the application before any instance is created.
     */
    private void setTTF() {
        Typeface iconfont = Typeface.createFromAsset(PanRanLibrary.application.getAssets(), "iconfont.ttf");
        setTypeface(iconfont);
    }
}
