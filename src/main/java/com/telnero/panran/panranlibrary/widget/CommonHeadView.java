/*
 * Builds its children in code rather than inflating a layout: a square back button at the start,
 * the title centred over the whole bar, and a text view and an image view in the same end slot, of
 * which at most one is shown. Layout attributes are applied once in the constructor through the
 * public setters, so XML and code configuration behave the same, and setRightClick gives both end
 * views one listener.
 */
package com.telnero.panran.panranlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;

/**
 * Title bar in the theme's primary colour: a back arrow that finishes the activity, a centred
 * title, and a right text or icon. Title, right text and icon can be set from the layout
 * (head_title, head_right_text, head_right_icon).
 */
public class CommonHeadView extends FrameLayout {
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public CommonHeadView(Context context) {
        this(context, null);
    }

    public CommonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue primary = new TypedValue();
        // Applied only when the theme defines colorPrimary; otherwise the bar keeps the background
        // the layout gives it.
        if (context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true)) {
            setBackgroundColor(primary.data);
        }
        // 48 dp is the bar's minimum height and the side of the square back and icon buttons; dp
        // is converted for screen density, e.g. 144 px at density 3.
        int height = dp(48);
        setMinimumHeight(height);

        ImageView ivBack = new ImageView(context);
        ivBack.setImageDrawable(AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        ivBack.setColorFilter(Color.WHITE);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setContentDescription("返回");
        ivBack.setOnClickListener(v -> {
            // The view's context may be a wrapper such as a ContextThemeWrapper, so findActivity
            // unwraps it instead of casting.
            Activity activity = findActivity();
            if (activity != null) activity.finish();
        });
        addView(ivBack, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine();
        // Centred on the whole bar, not between the side buttons, so a long single-line title can
        // overlap them.
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setVisibility(GONE);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        ivRight = new ImageView(context);
        // Only the icon gets a fixed id, iv_head_right, so code can look it up; the text view has
        // none.
        ivRight.setId(R.id.iv_head_right);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        addView(ivRight, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHeadView);
            setTitle(ta.getString(R.styleable.CommonHeadView_head_title));
            String right = ta.getString(R.styleable.CommonHeadView_head_right_text);
            // Only a present right text or non-zero icon resource is applied, so both stay hidden
            // when the layout sets neither; when both are set, the icon, applied last, wins.
            if (right != null) setRightText(right);
            int icon = ta.getResourceId(R.styleable.CommonHeadView_head_right_icon, 0);
            if (icon != 0) setRightIconRes(icon);
            ta.recycle();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Activity findActivity() {
        Context context = getContext();
        // Peels ContextWrapper layers until an Activity appears; an application context ends the
        // loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Shows the right text in place of any right icon. */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }

    /** Shows the right icon in place of any right text. */
    public void setRightIconRes(int drawableRes) {
        ivRight.setImageResource(drawableRes);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
    }

    public void setRightClick(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }
}
