/*
 * Draws a joystick-style pad with a translucent white disc, four gray arrow triangles near its
 * edges, and a knob in the primary color that jumps to the edge of the pressed direction. On DOWN,
 * onTouchEvent sets pressed and picks a Direction; on UP or CANCEL it clears both. It notifies the
 * optional listener each time, and onDraw reads that state. The drawing size is captured at the
 * first draw and kept from then on. Direction picking uses that size with raw touch coordinates
 * and ignores padding.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telnero.panran.panranlibrary.R;
import com.telnero.panran.panranlibrary.utils.UIUtils;

public class DirectionView2 extends View {
    private static final String TAG = "DirectionView";
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    /**
     * The arrow triangles' base length and the knob radius are converted from dp once, when the
     * view is constructed.
     */
    private int triangleWidth = UIUtils.dp2px(10);
    private int centerOvalRadius = UIUtils.dp2px(15);
    /**
     * Stays NONE until a DOWN lands off both diagonals, and is set back to NONE on UP or CANCEL.
     */
    private Direction currentDirection = Direction.NONE;
    /**
     * True only between DOWN and UP/CANCEL; onDraw moves the knob only while it is set.
     */
    boolean pressed;
    /**
     * Last touch coordinates, rewritten on every event; getDirection receives them as parameters.
     */
    float x;
    float y;

    public DirectionView2(Context context) {
        this(context, null);
    }

    public DirectionView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read only while mWidth is still 0, so later draws keep the size from the first
        // draw.
        if (mWidth == 0) {
            mWidth = getWidth();
            mHeight = getHeight();
        }

        mPaint.setStyle(Style.FILL);
        mPaint.setColor(Color.argb(200, 255, 255, 255));
        // The backdrop circle's radius is half the width, so it fits exactly only in a square
        // view.
        canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2, mPaint);
        mPaint.setColor(Color.argb(255, 128, 128, 128));
        Path pathLeft = new Path();
        // Each arrow is a triangle whose tip sits one eighth of the size in from an edge and
        // points outward, with a base triangleWidth wide; for example, a 200 px view puts the left
        // tip at (25, 100). The FILL style closes the open paths.
        pathLeft.moveTo(mWidth / 8, mHeight / 2);
        pathLeft.lineTo(mWidth / 8 + triangleWidth / 2, mHeight / 2 - triangleWidth / 2);
        pathLeft.lineTo(mWidth / 8 + triangleWidth / 2, mHeight / 2 + triangleWidth / 2);
        canvas.drawPath(pathLeft, mPaint);

        Path pathTop = new Path();
        pathTop.moveTo(mWidth / 2, mHeight / 8);
        pathTop.lineTo(mWidth / 2 + triangleWidth / 2, mHeight / 8 + triangleWidth / 2);
        pathTop.lineTo(mWidth / 2 - triangleWidth / 2, mHeight / 8 + triangleWidth / 2);
        canvas.drawPath(pathTop, mPaint);

        Path pathRight = new Path();
        pathRight.moveTo(mWidth - mWidth / 8, mHeight / 2);
        pathRight.lineTo(mWidth - mWidth / 8 - triangleWidth / 2, mHeight / 2 + triangleWidth / 2);
        pathRight.lineTo(mWidth - mWidth / 8 - triangleWidth / 2, mHeight / 2 - triangleWidth / 2);
        canvas.drawPath(pathRight, mPaint);

        Path pathBottom = new Path();
        pathBottom.moveTo(mWidth / 2, mHeight - mHeight / 8);
        pathBottom
                .lineTo(mWidth / 2 + triangleWidth / 2, mHeight - mHeight / 8 - triangleWidth / 2);
        pathBottom
                .lineTo(mWidth / 2 - triangleWidth / 2, mHeight - mHeight / 8 - triangleWidth / 2);
        canvas.drawPath(pathBottom, mPaint);

        mPaint.setColor(getResources().getColor(R.color.colorPrimary));

        // The default knob box is a square of side 2 * centerOvalRadius centered in the view.
        float oval_left = mWidth / 2 - centerOvalRadius;
        float oval_top = mHeight / 2 - centerOvalRadius;
        float oval_right = mWidth / 2 + centerOvalRadius;
        float oval_bottom = mHeight / 2 + centerOvalRadius;
        // While pressed, the center knob moves to the edge of the pressed direction
        if (pressed) {
            // Only the pressed direction's axis moves, so a LEFT press puts the knob flush with
            // the left edge while it stays vertically centered.
            if (currentDirection == Direction.LEFT) {
                oval_left = 0;
                oval_right = centerOvalRadius * 2;
            } else if (currentDirection == Direction.TOP) {
                oval_top = 0;
                oval_bottom = centerOvalRadius * 2;
            } else if (currentDirection == Direction.RIGHT) {
                oval_left = mWidth - centerOvalRadius * 2;
                oval_right = mWidth;
            } else if (currentDirection == Direction.BOTTOM) {
                oval_top = mHeight - centerOvalRadius * 2;
                oval_bottom = mHeight;
            }
        }

        // This Canvas.drawOval overload taking four floats requires API level 21 or later.
        canvas.drawOval(oval_left, oval_top, oval_right, oval_bottom, mPaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = event.getX();
        y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                getDirection(x, y);
                // Called even when the touch fell exactly on a diagonal and currentDirection is
                // still NONE.
                if (onPressListener != null) {
                    onPressListener.onDown(currentDirection);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                if (onPressListener != null) {
                    // Reports the direction chosen on DOWN before it is cleared, so onUp matches
                    // onDown.
                    onPressListener.onUp(currentDirection);
                }
                currentDirection = Direction.NONE;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void getDirection(float x, float y) {
        // Same diagonal split as DirectionView, but with no center region and no padding offset;
        // both diagonals use mWidth. For example, in a 200 px view a touch at (150, 60) gives 150
        // > 60 and 210 > 200, so RIGHT.
        if (x < y && (x + y) < mWidth) {
            currentDirection = Direction.LEFT;
        } else if (x < y && (x + y) > mWidth) {
            currentDirection = Direction.BOTTOM;
        } else if (x > y && (x + y) < mWidth) {
            currentDirection = Direction.TOP;
        } else if (x > y && (x + y) > mWidth) {
            currentDirection = Direction.RIGHT;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST axes take the 200 px default; other axes keep the size from
        // super.onMeasure.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        }
    }

    private OnPressListener onPressListener;

    public enum Direction {
        /**
         * value is an explicit code, not the ordinal, and NONE carries -1.
         */
        NONE(-1), TOP(0), BOTTOM(1), LEFT(2), RIGHT(3);
        public int value;

        Direction(int value) {
            this.value = value;
        }
    }

    /**
     * Both callbacks can receive NONE when the DOWN touch fell exactly on a diagonal.
     */
    public interface OnPressListener {
        void onDown(Direction direction);

        void onUp(Direction direction);
    }

    public void setOnPressListener(OnPressListener onPressListener) {
        this.onPressListener = onPressListener;
    }
}
