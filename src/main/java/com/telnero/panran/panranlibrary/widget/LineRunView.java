/*
 * Animated three-segment line revealed one segment per tick. A Timer started on attach calls
 * postInvalidate every 500 ms. Each onDraw draws the segments for currentIndex and then advances
 * it, so the picture cycles through one, two and three segments and then a blank frame. The timer
 * is cancelled on detach, and a new one starts on the next attach.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telnero.panran.panranlibrary.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 小部件:运动中的折线
 */
public class LineRunView extends View {
    private Paint mPaint;
    private int line_color;
    private float line_width;
    private Timer mTimer;

    /**
     * Frame counter in 0..3; it advances on every onDraw, including redraws not caused by the
     * timer.
     */
    int currentIndex = 0;

    public LineRunView(Context context) {
        this(context, null);
    }

    public LineRunView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineRunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttr(attrs);
        init();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LineRunView);
        line_color = ta.getColor(R.styleable.LineRunView_line_color, Color.RED);
        // getDimension returns pixels, and the default of 5 is taken as pixels, not dp.
        line_width = ta.getDimension(R.styleable.LineRunView_line_width, 5f);
        ta.recycle();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(line_color);
        mPaint.setStrokeWidth(line_width);
    }

    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on a background thread, so the redraw is posted rather than
                // invalidated directly.
                postInvalidate();
            }
        }, 0, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTimer == null) startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Index 3 matches no branch, leaving the view blank for one tick before the sequence
        // restarts.
        if (currentIndex == 0) {
            draw0(canvas);
        } else if (currentIndex == 1) {
            draw0(canvas);
            draw1(canvas);
        } else if (currentIndex == 2) {
            draw0(canvas);
            draw1(canvas);
            draw2(canvas);
        }

        currentIndex++;
        if (currentIndex > 3) currentIndex = 0;
    }

    /**
     * The segments join bottom-left, the one-third and two-thirds points on the horizontal
     * midline, and top-right. For a 100x60 view these are (0,60), (33.3,30), (66.7,30) and
     * (100,0).
     */
    private void draw0(Canvas canvas) {
        canvas.drawLine(0, getHeight(), getWidth() / 3f, getHeight() / 2f, mPaint);
    }

    private void draw1(Canvas canvas) {
        canvas.drawLine(getWidth() / 3f, getHeight() / 2f, getWidth() - getWidth() / 3f, getHeight() / 2f, mPaint);
    }

    private void draw2(Canvas canvas) {
        canvas.drawLine(getWidth() - getWidth() / 3f, getHeight() / 2f, getWidth(), 0, mPaint);
    }

    /**
     * Pixel sizes used for an AT_MOST dimension, as with wrap_content.
     */
    int defaultWidth = 100;
    int defaultHeight = 60;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // When neither axis is AT_MOST, the size set by super.onMeasure stands.
        if (mWidthMode == MeasureSpec.AT_MOST && mHeightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (mWidthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, mHeight);
        } else if (mHeightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, defaultHeight);
        }
    }
}
