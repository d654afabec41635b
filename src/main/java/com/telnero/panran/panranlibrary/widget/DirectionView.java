/*
 * Draws a round direction pad inside the view's padding and reports touches to an optional
 * listener. The pad has four 89-degree pie sectors for right, bottom, left and top, thin divider
 * slices between them, a center disc and a centered glyph. On DOWN, onTouchEvent classifies the
 * touch through getPosition, which sets currentPress, and onDraw paints the matching sector or the
 * disc in the pressed color. onDraw caches the padding, content size and oval, and getPosition
 * reads those cached values, so hit testing relies on at least one draw having happened. UP or
 * CANCEL reports the same region that DOWN chose and then clears the press.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telnero.panran.panranlibrary.utils.L;
import com.telnero.panran.panranlibrary.utils.UIUtils;

public class DirectionView extends View {
    private static final String TAG = "DirectionView";
    /**
     * Used by onMeasure for any axis measured AT_MOST, which is the wrap_content case; these are
     * raw pixels, not dp.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    /**
     * Fill for idle sectors and the idle center disc; pressedColor also paints the dividers and
     * the outlines.
     */
    private int defaultColor = Color.parseColor("#ffffff");
    private int pressedColor = Color.parseColor("#ff9800");
    private Paint mPaint;
    /**
     * Content width and height without padding, cached by onDraw and reused by getPosition for hit
     * testing.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Inset content rectangle shared by every arc; it is null until the first draw, which forces
     * the first geometry pass.
     */
    private RectF oval;
    /**
     * -1 means no region is pressed. It is reset on ACTION_UP or ACTION_CANCEL and is not one of the PRESS_*
     * values.
     */
    private int currentPress = -1;

    /**
     * Padding as of the last geometry pass, compared against the current values to detect a
     * change.
     */
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    public DirectionView(Context context) {
        this(context, null);
    }

    public DirectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
    }

    /**
     * Region codes stored in currentPress and passed to OnPressListener.onDown and onUp;
     * PRESS_CENTER is never passed to those two.
     */
    public static final int PRESS_LEFT = 0;

    public static final int PRESS_TOP = 1;

    public static final int PRESS_RIGHT = 2;

    public static final int PRESS_BOTTOM = 3;

    public static final int PRESS_CENTER = 4;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Geometry is recomputed whenever the padding or content size differs from the last draw.
        if (oval == null || paddingLeft != getPaddingLeft() || paddingTop != getPaddingTop()
                || mWidth != getWidth() - getPaddingLeft() - getPaddingRight()
                || mHeight != getHeight() - getPaddingTop() - getPaddingBottom()) {
            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            mWidth = getWidth() - paddingLeft - paddingRight;
            mHeight = getHeight() - paddingTop - paddingBottom;
            oval = new RectF();
            // The oval is inset 2 px on every side. For example, 200 px of content gives an oval
            // from 2 to 198 past the padding.
            oval.left = paddingLeft + 2;
            oval.top = paddingTop + 2;
            oval.right = paddingLeft + mWidth - 2;
            oval.bottom = paddingTop + mHeight - 2;
        }

        mPaint.setStyle(Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setColor(defaultColor);
        // Angles run clockwise from the positive x axis with y pointing down, so -44.5 to 44.5 is
        // the right sector; each sector spans 89 degrees, leaving a 1-degree gap at each diagonal.
        if (currentPress == PRESS_RIGHT) {
            mPaint.setColor(pressedColor);
            canvas.drawArc(oval, -44.5F, 89f, true, mPaint);
            mPaint.setColor(defaultColor);
        } else {
            canvas.drawArc(oval, -44.5F, 89f, true, mPaint);
        }

        // The sector from 45.5 to 134.5 degrees is the lower quarter; the following ones are 135.5
        // to 224.5 for the left and 225.5 to 314.5 for the top.
        if (currentPress == PRESS_BOTTOM) {
            mPaint.setColor(pressedColor);
            canvas.drawArc(oval, 45.5F, 89f, true, mPaint);
            mPaint.setColor(defaultColor);
        } else {
            canvas.drawArc(oval, 45.5F, 89f, true, mPaint);
        }

        if (currentPress == PRESS_LEFT) {
            mPaint.setColor(pressedColor);
            canvas.drawArc(oval, 135.5F, 89f, true, mPaint);
            mPaint.setColor(defaultColor);
        } else {
            canvas.drawArc(oval, 135.5F, 89f, true, mPaint);
        }

        if (currentPress == PRESS_TOP) {
            mPaint.setColor(pressedColor);
            canvas.drawArc(oval, 225.5F, 89f, true, mPaint);
            mPaint.setColor(defaultColor);
        } else {
            canvas.drawArc(oval, 225.5F, 89f, true, mPaint);
        }

        // Fills the four 1-degree gaps, centered on 45, 135, 225 and 315 degrees, so the diagonals
        // show as pressed-color dividers.
        mPaint.setColor(pressedColor);
        canvas.drawArc(oval, -45.5F, 1f, true, mPaint);
        canvas.drawArc(oval, 44.5F, 1f, true, mPaint);
        canvas.drawArc(oval, 134.5F, 1f, true, mPaint);
        canvas.drawArc(oval, 224.5F, 1f, true, mPaint);

        if (currentPress == PRESS_CENTER) {
            mPaint.setColor(pressedColor);
        } else {
            mPaint.setColor(defaultColor);
        }
        // Disc radius is a sixth of the content width with integer division; for example, 200 px
        // of content gives a radius of 33 centered at the padding plus 100.
        canvas.drawCircle(paddingLeft + mWidth / 2, paddingTop + mHeight / 2, mWidth / 6,
                mPaint);

        mPaint.setColor(pressedColor);
        // Style, stroke width and text size stay on the shared Paint after this draw; the next
        // draw sets the style back to FILL at its start.
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(UIUtils.dp2px(1));
        // Outlines the whole oval and the disc with a 1 dp stroke over the fills.
        canvas.drawArc(oval, 0, 360f, false, mPaint);
        canvas.drawCircle(paddingLeft + mWidth / 2, paddingTop + mHeight / 2, mWidth / 6,
                mPaint);

        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(100F);
        FontMetrics fm = mPaint.getFontMetrics();
        // 需注意文字是否是baseline开始的
        float baseY = (-fm.ascent - fm.descent) / 2;
        mPaint.setTextAlign(Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawText("\u00d7", paddingLeft + mWidth / 2, paddingTop + mWidth / 2 + baseY, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only DOWN and UP/CANCEL change state, so moving the finger does not re-evaluate the region.
        // Returning true keeps the rest of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getPosition(x, y);
                L.i(TAG, "OnPressListener onDown currentPress=" + currentPress);
                // PRESS_CENTER is excluded because getPosition has already fired onClickCenter; -1
                // is excluded when no region was chosen.
                if (onPressListener != null && currentPress != -1 && currentPress != PRESS_CENTER) {
                    onPressListener.onDown(currentPress);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                L.i(TAG, "OnPressListener onUp currentPress=" + currentPress);
                if (onPressListener != null && currentPress != -1 && currentPress != PRESS_CENTER) {
                    onPressListener.onUp(currentPress);
                }
                // Cleared after the callback so onUp receives the region from DOWN and the next
                // draw shows nothing pressed.
                currentPress = -1;
                break;
            default:
                break;
        }
        // Runs for every event, including moves, though only DOWN and UP/CANCEL change what is
        // drawn.
        invalidate();
        return true;
    }

    private void getPosition(float x, float y) {
        int centerX = paddingLeft + mWidth / 2;
        int centerY = paddingTop + mHeight / 2;
        // The center test uses the square that bounds the disc, so its corners also count as
        // center; both axes use the width-based radius.
        int circleR = mWidth / 6;
        if (x > (centerX - circleR) && x < (centerX + circleR) && y > (centerY - circleR)
                && y < (centerY + circleR)) {
            L.i(TAG, "OnPressListener onClickCenter");
            if (onPressListener != null) {
                onPressListener.onClickCenter();
            }
            currentPress = PRESS_CENTER;
            return;
        }
        // The two diagonals split the view into four triangular sectors
        x -= paddingLeft;
        y -= paddingTop;
        // x < y means below the main diagonal and x + y < mWidth means above the anti-diagonal;
        // both tests use mWidth. For example, with 200 px of content, a touch at (20, 100) gives
        // 20 < 100 and 120 < 200, so PRESS_LEFT.
        if (x < y && (x + y) < mWidth) {
            currentPress = PRESS_LEFT;
        } else if (x < y && (x + y) > mWidth) {
            currentPress = PRESS_BOTTOM;
        } else if (x > y && (x + y) < mWidth) {
            currentPress = PRESS_TOP;
        } else if (x > y && (x + y) > mWidth) {
            currentPress = PRESS_RIGHT;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any axis that is not AT_MOST keeps its size from super.onMeasure. For example, a
        // wrap_content width with an exact 300 px height measures 200 by 300.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(defaultWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        }
    }

    /**
     * Optional; every call through it is null-checked first.
     */
    private OnPressListener onPressListener;

    /**
     * onDown and onUp receive one of the four edge codes; onClickCenter fires once on a DOWN
     * inside the center square and has no matching up call.
     */
    public interface OnPressListener {
        void onDown(int press);

        void onUp(int press);

        void onClickCenter();
    }

    public OnPressListener getOnPressListener() {
        return onPressListener;
    }

    public void setOnPressListener(OnPressListener onPressListener) {
        this.onPressListener = onPressListener;
    }
}
