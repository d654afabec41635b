/*
 * Provides a freehand drawing surface: each touch gesture builds a Path smoothed with quadratic
 * curves, and finished paths collect in a list drawn beneath the one in progress. onTouchEvent
 * starts a path on DOWN, extends it on MOVE, appends it on UP, and requests a redraw after every
 * event. onDraw repaints everything from the stored paths with a single black 10 dp stroke paint.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telnero.panran.panranlibrary.utils.L;
import com.telnero.panran.panranlibrary.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawingBoardView extends View {
    private static final String TAG = "DrawingBoardView";
    private int defaultWidth = 100;
    private int defaultHeight = 100;
    private Paint mPaint;
    /**
     * Finished strokes in touch order; only ACTION_UP adds to it, and nothing here removes
     * entries.
     */
    private List<Path> pathList = new ArrayList<>();
    /**
     * Stroke in progress; after UP it still refers to the last path in pathList until the next
     * DOWN replaces it.
     */
    private Path mCurrentPath;
    /**
     * Last point actually added to the current path, used as the control point of the next curve.
     */
    private float mX, mY;

    public DrawingBoardView(Context context) {
        this(context, null);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(UIUtils.dp2px(10));
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        L.e(TAG, "onTouchEvent x=" + x + "  y=" + y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentPath = new Path();
                mCurrentPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float previousX = mX;
                float previousY = mY;
                float dx = Math.abs(x - previousX);
                float dy = Math.abs(y - previousY);
                // Smooth the stroke with a quadratic curve through the midpoint
                if (dx >= 3 || dy >= 3) {
                    float cX = (x + previousX) / 2;
                    float cY = (y + previousY) / 2;
                    // The previous point is the control and the midpoint is the end; for example,
                    // going from (10, 10) to (20, 14) curves to (15, 12), so the stroke passes
                    // through midpoints rather than raw samples.
                    mCurrentPath.quadTo(previousX, previousY, cX, cY);
                    mX = x;
                    mY = y;
                }
                break;
            // CANCEL has no case, so a canceled stroke stays in mCurrentPath and is drawn until
            // the next DOWN but never enters pathList.
            case MotionEvent.ACTION_UP:
                pathList.add(mCurrentPath);
                break;
        }
        postInvalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        L.e(TAG, "onDraw");
        // Nothing is drawn before the first DOWN; after UP, the current path is also the list's
        // last entry, so it is painted twice.
        if (mCurrentPath != null) {
            L.e(TAG, "onDraw drawPath");
            for (Path path : pathList) {
                canvas.drawPath(path, mPaint);
            }
            canvas.drawPath(mCurrentPath, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the same measuring rule as the direction views, with a 100 px default for
        // wrap_content axes.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        }
    }


}
