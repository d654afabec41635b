/*
 * Shows a message in place of a list that has no items: every constructor chains into the
 * three-argument one, which inflates the empty-state layout once, and the setText overloads swap
 * the message.
 */
package com.telnero.panran.panranlibrary.widget.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;

/**
 * 说明： 当列表为空时的提示页面
 */
public class EmptyView extends LinearLayout {
    private TextView tvMsg;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true the inflater adds the layout to this view and returns this view,
        // so the lookup searches the new children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this, true);
        tvMsg = (TextView) v.findViewById(R.id.tv_msg);
    }

    public void setText(String msg) {
        tvMsg.setText(msg);
    }

    public void setText(int msg) {
        tvMsg.setText(msg);
    }
}
