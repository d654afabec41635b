// Stand-in for the SwipeToLoadLayout library: header / target / footer stacked vertically, pull-down refresh.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_LOADING_MORE = 3;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;
    private int mOffset;
    private float mDownY;
    private final int mTouchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = child("swipe_refresh_header");
        mTargetView = child("swipe_target");
        mFooterView = child("swipe_load_more_footer");
    }

    private View child(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            if (id != 0 && getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public void setRefreshing(boolean refreshing) {
        if (!mRefreshEnabled || !(mHeaderView instanceof SwipeTrigger)) {
            return;
        }
        SwipeTrigger trigger = (SwipeTrigger) mHeaderView;
        if (refreshing) {
            if (mStatus != STATUS_DEFAULT) {
                return;
            }
            mStatus = STATUS_SWIPING;
            trigger.onPrepare();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mStatus == STATUS_SWIPING) {
                        startRefresh(true);
                    }
                }
            });
        } else if (mStatus == STATUS_REFRESHING || mStatus == STATUS_SWIPING) {
            trigger.onComplete();
            reset(trigger);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!mLoadMoreEnabled || !(mFooterView instanceof SwipeTrigger)) {
            return;
        }
        SwipeTrigger trigger = (SwipeTrigger) mFooterView;
        if (loadingMore && mStatus == STATUS_DEFAULT) {
            mStatus = STATUS_LOADING_MORE;
            trigger.onPrepare();
            trigger.onMove(mFooterView.getMeasuredHeight(), false, true);
            trigger.onRelease();
            if (mFooterView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
            }
            mOffset = -mFooterView.getMeasuredHeight();
            requestLayout();
        } else if (!loadingMore && mStatus == STATUS_LOADING_MORE) {
            trigger.onComplete();
            reset(trigger);
        }
    }

    /**
     * The stub jumps straight to the header height and lays out again, with no scroll animation,
     * while the library scrolls the content into the refreshing position.
     */
    private void startRefresh(boolean automatic) {
        SwipeTrigger trigger = (SwipeTrigger) mHeaderView;
        mStatus = STATUS_REFRESHING;
        mOffset = mHeaderView.getMeasuredHeight();
        trigger.onMove(mOffset, false, automatic);
        trigger.onRelease();
        requestLayout();
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void reset(SwipeTrigger trigger) {
        mStatus = STATUS_DEFAULT;
        mOffset = 0;
        trigger.onReset();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTargetView) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            int hh = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, top + mOffset - hh, left + mHeaderView.getMeasuredWidth(), top + mOffset);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top + mOffset, left + mTargetView.getMeasuredWidth(),
                    top + mOffset + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            int bottom = b - t - getPaddingBottom() + mOffset;
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }

    private boolean canPull() {
        return mRefreshEnabled && mStatus == STATUS_DEFAULT && mHeaderView instanceof SwipeTrigger
                && mTargetView != null && !mTargetView.canScrollVertically(-1);
    }

    /**
     * Only a downward drag from the top starts a swipe in this stub, unlike the library, which
     * also lets an upward drag at the bottom start load more. Here load more runs only through
     * setLoadingMore.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - mDownY > mTouchSlop) {
            mStatus = STATUS_SWIPING;
            ((SwipeTrigger) mHeaderView).onPrepare();
            return true;
        }
        return mStatus == STATUS_SWIPING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return canPull();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - mDownY > mTouchSlop) {
            mStatus = STATUS_SWIPING;
            ((SwipeTrigger) mHeaderView).onPrepare();
        }
        if (mStatus != STATUS_SWIPING) {
            return false;
        }
        SwipeTrigger trigger = (SwipeTrigger) mHeaderView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0, (int) ((ev.getY() - mDownY) / 2));
                trigger.onMove(mOffset, false, false);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOffset >= mHeaderView.getMeasuredHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(false);
                } else {
                    reset(trigger);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
