/*
 * A finger-painting surface. Touch events build a smoothed Path, and each finished stroke is
 * stored with the color, width and paint-or-erase mode in force when the finger lifts. drawCanvas
 * draws straight to the SurfaceHolder's canvas rather than through onDraw. Each call locks the
 * surface, draws the background bitmap or color, replays every stored stroke in order, draws the
 * stroke still in progress, and posts the frame. Undo and clear remove strokes from the list and
 * repaint.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telnero.panran.panranlibrary.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends SurfaceView {
    /**
     * Reused as the dirty rectangle of the latest move; touchMove returns this same instance, so
     * its contents change on the next accepted move.
     */
    private final Rect mInvalidRect = new Rect();
    private final Paint mGesturePaint = new Paint();

    private Context mContex;
    private Bitmap backgroundBitmap;
    private int backgroundColor = Color.WHITE;
    private int paintColor = Color.BLACK;
    /**
     * Settings for the current and next stroke; changing them does not alter strokes already
     * stored in pathList.
     */
    private float paintWidth = UIUtils.dp2px(5.0F);
    /**
     * True between a down event and its up; move and up events are passed to default handling
     * otherwise.
     */
    private boolean isDrawing;
    private PathMode pathMode = PathMode.PAINT;
    /**
     * Finished strokes in drawing order; later strokes, erasers included, are painted over earlier
     * ones.
     */
    private List<CustomPath> pathList = new ArrayList<>();

    /**
     * mX/mY hold the last accepted touch point, and mCurveEndX/mCurveEndY hold the end of the last
     * quadratic segment, the midpoint of the two latest accepted points.
     */
    private float mX;
    private float mY;
    private float mCurveEndX;
    private float mCurveEndY;
    /**
     * Stroke in progress; null while no finger is down.
     */
    private Path mPath;

    private SurfaceHolder sfh;
    private Canvas canvas;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContex = context;
        sfh = getHolder();
        // With a translucent surface, pixels wiped by eraser strokes become see-through rather
        // than staying painted.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void drawCanvas() {
        try {
            canvas = sfh.lockCanvas();
            // lockCanvas can return null when the surface is not ready; the finally block then
            // skips unlocking because canvas is null.
            if (canvas == null) return;
            // The whole background is redrawn because a locked canvas is not guaranteed to keep
            // the previous frame.
            if (backgroundBitmap != null) canvas.drawBitmap(backgroundBitmap, 0, 0, null);
            else canvas.drawColor(backgroundColor);
            for (CustomPath customPath : pathList) {
                mGesturePaint.setStrokeWidth(customPath.getWidth());
                mGesturePaint.setColor(customPath.getColor());
                // SRC paints the stroke color, while CLEAR wipes pixels to transparent, removing
                // background and earlier strokes under it. The shared paint is therefore reset for
                // each stroke.
                if (customPath.getMode() == PathMode.PAINT)
                    mGesturePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                else mGesturePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                canvas.drawPath(customPath.getPath(), mGesturePaint);
            }
            // The stroke in progress uses the current settings, matching what touchUp will store.
            mGesturePaint.setStrokeWidth(paintWidth);
            mGesturePaint.setColor(paintColor);
            if (pathMode == PathMode.PAINT)
                mGesturePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            else mGesturePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (mPath != null) {
                canvas.drawPath(mPath, mGesturePaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posts only a canvas that was actually locked, even if drawing threw.
            if (canvas != null) sfh.unlockCanvasAndPost(canvas);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event always starts a stroke and is consumed. Move and up events are consumed
        // only while a stroke is active; everything else falls to default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDown(event);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isDrawing) {
                    Rect rect = touchMove(event);
                    if (rect != null) invalidate(rect);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isDrawing) {
                    touchUp(event);
                    invalidate();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void touchDown(MotionEvent event) {
        isDrawing = true;
        mPath = new Path();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(mX, mY);
        mInvalidRect.set((int) mX, (int) mY, (int) mX, (int) mY);
        mCurveEndX = x;
        mCurveEndY = y;
    }

    /**
     * Smooths the line with a quadratic curve from the previous curve end to the midpoint of the
     * last two points, using the last point as control. Moves under 3 pixels on both axes are
     * ignored and return null. Example: last point (10,10), curve end (10,10), touch (20,14). The
     * curve runs to (15,12), the dirty rectangle is (10,10)-(15,12), and (20,14) becomes the last
     * point.
     */
    private Rect touchMove(MotionEvent event) {
        Rect rect = null;
        float x = event.getX();
        float y = event.getY();

        final Path path = mPath;
        final float preX = mX;
        final float preY = mY;

        final float dx = Math.abs(x - preX);
        final float dy = Math.abs(y - preY);
        if (dx >= 3 || dy >= 3) {
            rect = mInvalidRect;
            float cX = mCurveEndX;
            float cY = mCurveEndY;
            rect.set((int) cX, (int) cY, (int) cX, (int) cY);
            final float endX = cX = (x + preX) / 2;
            final float endY = cY = (y + preY) / 2;

            path.quadTo(preX, preY, endX, endY);
            mCurveEndX = endX;
            mCurveEndY = endY;

            rect.union((int) preX, (int) preY, (int) preX, (int) preY);
            rect.union((int) cX, (int) cY, (int) cX, (int) cY);

            mX = x;
            mY = y;
            // Repaints at once, so the stroke shows while it is drawn.
            drawCanvas();
        }
        return rect;
    }

    /**
     * Captures the settings in force now; if they changed mid-stroke, the new values apply to the
     * whole stroke.
     */
    private void touchUp(MotionEvent event) {
        isDrawing = false;
        CustomPath customPath = new CustomPath();
        customPath.setColor(paintColor);
        customPath.setWidth(paintWidth);
        customPath.setPath(mPath);
        customPath.setMode(pathMode);
        pathList.add(customPath);
        mPath = null;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundBitmap = null;
        drawCanvas();
        invalidate();
    }

    /**
     * The bitmap is drawn unscaled at the top-left; null falls back to the background color.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        drawCanvas();
        invalidate();
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidth(float width) {
        paintWidth = width;
    }

    public void setPathMode(PathMode pathMode) {
        this.pathMode = pathMode;
    }

    public void togglePathMode() {
        if (pathMode == PathMode.PAINT) pathMode = PathMode.ERASER;
        else pathMode = PathMode.PAINT;
    }

    /**
     * Removes every stroke but keeps the background.
     */
    public void clearAll() {
        pathList.clear();
        drawCanvas();
    }

    /**
     * 撤销操作
     */
    public void backOff() {
        // Undo with no strokes does nothing.
        if (pathList.isEmpty()) return;
        pathList.remove(pathList.size() - 1);
        drawCanvas();
    }

    enum PathMode {
        PAINT, ERASER
    }

    /**
     * One finished stroke together with the settings it was drawn with.
     */
    class CustomPath {
        int color;
        float width;
        Path path;
        PathMode mode;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public Path getPath() {
            return path;
        }

        public void setPath(Path path) {
            this.path = path;
        }

        public PathMode getMode() {
            return mode;
        }

        public void setMode(PathMode mode) {
            this.mode = mode;
        }
    }
}
