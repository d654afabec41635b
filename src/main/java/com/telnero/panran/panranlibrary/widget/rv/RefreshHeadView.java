/*
 * Header for a swipe-to-refresh layout that does for the pull-down what the load-more footer does
 * for the pull-up. The layout calls the trigger callbacks, and each one updates the message label
 * or the spinner. Dragging shows a pull or release prompt, onRefresh shows the spinner, onComplete
 * hides it with a done message, and onPrepare and onReset clear the label.
 */
package com.telnero.panran.panranlibrary.widget.rv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.telnero.panran.panranlibrary.R;

public class RefreshHeadView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private TextView tvMsg;
    private ProgressBar progress;

    public RefreshHeadView(Context context) {
        super(context);
        init();
    }

    public RefreshHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated into this view with attachToRoot true, so the label and spinner lookups find
        // the header's own children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_load_header, this, true);
        tvMsg = (TextView) v.findViewById(R.id.tv_msg);
        progress = (ProgressBar) v.findViewById(R.id.progress);
    }

    @Override
    public void onRefresh() {
        //正在刷新
        progress.setVisibility(VISIBLE);
        tvMsg.setText("正在加载");
    }

    @Override
    public void onPrepare() {
        tvMsg.setText("");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // The spinner is hidden while dragging, and onRefresh shows it again.
        progress.setVisibility(GONE);
        // The pull distance is measured against the header's height. With a 100-pixel header, a y
        // of 100 or more gives the release prompt and a y of 60 gives the pull prompt.
        if (y >= getHeight()) {
            tvMsg.setText("松开刷新");
        } else {
            tvMsg.setText("下拉刷新");
        }

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        progress.setVisibility(GONE);
        tvMsg.setText("加载完成");
    }

    @Override
    public void onReset() {
        tvMsg.setText("");
    }
}
