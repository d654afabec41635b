/*
 * Footer for a swipe-to-load layout that tells the user where the pull-up stands. The layout
 * invokes the trigger callbacks, and each one rewrites the message label or toggles the spinner.
 * Dragging shows a pull or release prompt, onLoadMore shows the spinner, onComplete hides it with
 * a done message, and onPrepare and onReset blank the text.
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

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.telnero.panran.panranlibrary.R;

public class LoadMoreFooterView extends LinearLayout implements SwipeTrigger, SwipeLoadMoreTrigger {

    private TextView tvMsg;
    private ProgressBar progress;

    public LoadMoreFooterView(Context context) {
        super(context);
        init();
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached to this view, so both lookups find the footer's own children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_load_footer, this, true);
        tvMsg = (TextView) v.findViewById(R.id.tv_msg);
        progress = (ProgressBar) v.findViewById(R.id.progress);
    }

    @Override
    public void onLoadMore() {
        //开始加载更多
        progress.setVisibility(VISIBLE);
        tvMsg.setText("正在加载");
    }

    @Override
    public void onPrepare() {
        tvMsg.setText("");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // The spinner is hidden while the user drags, and onLoadMore shows it again.
        progress.setVisibility(GONE);
        // The drag distance is compared with the footer's measured height. With a 120-pixel
        // footer, a y of 150 gives the release prompt and a y of 80 gives the pull prompt.
        if (y>=getHeight()){
            tvMsg.setText("松开加载更多数据");
        }else {
            tvMsg.setText("上拉加载更多数据");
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
