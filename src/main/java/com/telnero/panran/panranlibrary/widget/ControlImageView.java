/*
 * Shows the drawable through one shared Matrix that a two-finger pinch scales and a one-finger
 * drag moves. setupView resets that matrix so the image fits the view, centred. The scale
 * listener, the drag branch of onTouchEvent and setupView all write the same matrix and push it
 * with setImageMatrix. Gestures post-concatenate onto the current matrix, so they build on each
 * other until setupView replaces it. lastX and lastY keep the previous pointer position so each
 * move only adds its own delta.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that fits the view and can be zoomed with two fingers and dragged with one.
 */
public class ControlImageView extends ImageView {
    /**
     * Holds the sum of all pinches and drags; setRectToRect in setupView overwrites it completely
     * instead of adding to it.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Previous position of the dragging pointer. A move from (100, 50) to (110, 45) translates the
     * image by (10, -5).
     */
    private float lastX, lastY;

    public ControlImageView(Context context) {
        this(context, null);
    }

    public ControlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies the image matrix only in MATRIX scale type, so without this no gesture
        // would show on screen.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so two events of 1.1 give
                // 1.21 in total; scaling about the focus keeps the point between the fingers fixed
                // on screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Fits the current image into the view, centred; call after the image is set. */
    public void setupView() {
        Drawable d = getDrawable();
        if (d == null) return;
        // Before layout the size is 0, so the fit would map onto an empty rect; posting retries on
        // a later turn of the message loop, repeating until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            post(this::setupView);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // CENTER keeps the aspect ratio. A 400x200 drawable in an 800x800 view scales by 2 to
        // 800x400, then shifts down 200 to centre vertically.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored during a pinch or with more than one pointer, so a pinch does
                // not also drag the image.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                // The last position is updated even when no translation happened, so a drag that
                // resumes after a pinch starts from the current finger and does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a pointer lifts, the position switches to a pointer that stays down: if
                // index 0 lifts, index 1 is read, otherwise index 0. The next move then measures
                // from a finger still touching.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
        }
        // Returning true claims the whole gesture, so this view keeps receiving the move and up
        // events.
        return true;
    }
}
