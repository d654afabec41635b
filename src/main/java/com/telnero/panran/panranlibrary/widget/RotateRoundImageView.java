/*
 * Image view cropped to a circle, optionally with a hollow centre and border rings, that can spin
 * continuously. A Timer started in the constructor fires every 20 ms. While canRotate is true,
 * each tick moves degrees by speed.val / 3 in the chosen direction and applies it as the view's
 * rotation. onMeasure fixes the radius, and onDraw clips to the circle, cuts out the centre, lets
 * the image draw, then strokes the borders. The setters take effect on the next tick.
 */
package com.telnero.panran.panranlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.telnero.panran.panranlibrary.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 小部件:周边可旋转的圆形图片
 */
public class RotateRoundImageView extends AppCompatImageView {
    private int width;
    private int height;
    /**
     * degrees grows or shrinks without wrapping; setRotation accepts any angle.
     */
    private float degrees;//旋转度数
    private Timer timer;//定时器
    private Paint mPaint;//画笔
    private Path centerPath;//内部空心path
    private Path outPath;//外部圆path
    /**
     * Half of the smaller measured side, so the circle fits a non-square view.
     */
    private int radius;
    private boolean canRotate;
    private RotateSpeed speed;
    private RotateDirection rotateDirection;
    private float centerRadius;//内部空心圆半径
    private float centerBorderWidth;//内部空心圆边线宽度
    private float outBorderWidth;//外部圆边线宽度
    private int centerBorderColor;//内部空心圆边线颜色
    private int outBorderColor;//外部圆边线颜色

    public RotateRoundImageView(Context context) {
        this(context, null);
    }

    public RotateRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);
        init();
    }

    private void init() {
        // The timer starts at construction, not on attach, and runs on its own thread, reading
        // canRotate, speed and rotateDirection on each tick. Example: MIDDLE gives 3 / 3 = 1
        // degree per 20 ms tick, which is 50 degrees a second and a full turn in 7.2 seconds.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (canRotate) {
                    float speedF = speed.val / 3f;
                    if (rotateDirection == RotateDirection.CW) degrees += speedF;
                    else degrees -= speedF;
                    // Rotates the whole view, borders included, on the UI thread.
                    post(() -> setRotation(degrees));
                }
            }
        }, 0, 20);

        outPath = new Path();
        centerPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RotateRoundImageView);
        centerRadius = ta.getDimension(R.styleable.RotateRoundImageView_center_radius, 0f);

        // Attributes are read before init starts the timer, so even the first tick sees the
        // configured speed and direction.
        canRotate = ta.getBoolean(R.styleable.RotateRoundImageView_rotate, true);
        speed = RotateSpeed.get(ta.getInt(R.styleable.RotateRoundImageView_rotate_speed, 3));

        outBorderColor = ta.getColor(R.styleable.RotateRoundImageView_out_border_color, Color.WHITE);
        outBorderWidth = ta.getDimension(R.styleable.RotateRoundImageView_out_border_width, 0f);
        centerBorderColor = ta.getColor(R.styleable.RotateRoundImageView_center_border_color, Color.WHITE);
        centerBorderWidth = ta.getDimension(R.styleable.RotateRoundImageView_center_border_width, 0f);

        rotateDirection = RotateDirection.get(ta.getInt(R.styleable.RotateRoundImageView_rotate_direction, 0));
        ta.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer thread holds this view: stop it when the view leaves its window.
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();
        radius = Math.min(width, height) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outPath.reset();
        centerPath.reset();
        outPath.addCircle(width / 2, height / 2, radius, Path.Direction.CW);
        centerPath.addCircle(width / 2, height / 2, centerRadius, Path.Direction.CW);

        // Clipping comes before super.onDraw so the image is cut to the ring. The clip stays in
        // force for the borders drawn afterwards.
        canvas.clipPath(outPath);
        if (centerRadius > 0) {
            // Without a centre radius no hole is cut, leaving a full disc.
            canvas.clipPath(centerPath, Region.Op.DIFFERENCE);
        }
        super.onDraw(canvas);

        if (outBorderWidth > 0) {
            mPaint.setColor(outBorderColor);
            mPaint.setStrokeWidth(outBorderWidth);
            // The outer ring is inset by half its stroke so it stays inside the clip: radius 100
            // and width 10 draw at 95, covering 90 to 100.
            canvas.drawCircle(width / 2, height / 2, radius - outBorderWidth / 2, mPaint);
        }
        if (centerBorderWidth > 0) {
            mPaint.setColor(centerBorderColor);
            mPaint.setStrokeWidth(centerBorderWidth);
            // The centre ring is moved outward by half its stroke so it sits just outside the
            // hole: radius 30 and width 4 draw at 32, covering 30 to 34.
            canvas.drawCircle(width / 2, height / 2, centerRadius + centerBorderWidth / 2, mPaint);
        }
    }

    /**
     * Pausing keeps the current angle, and rotation resumes from it.
     */
    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
    }

    public void setSpeed(RotateSpeed rotateSpeed) {
        this.speed = rotateSpeed;
    }

    public void setRotateDirection(RotateDirection rotateDirection) {
        this.rotateDirection = rotateDirection;
    }

    enum RotateSpeed {
        SLOWEST(1), SLOW(2), MIDDLE(3), FAST(4), FASTEST(5);

        int val;

        RotateSpeed(int val) {
            this.val = val;
        }

        /**
         * Maps the rotate_speed attribute value 1..5 to a speed; any other value gives MIDDLE.
         */
        static RotateSpeed get(int val) {
            switch (val) {
                case 1:
                    return SLOWEST;
                case 2:
                    return SLOW;
                case 3:
                    return MIDDLE;
                case 4:
                    return FAST;
                case 5:
                    return FASTEST;
            }
            return MIDDLE;
        }
    }

    enum RotateDirection {
        CW(0), CCW(1);

        int val;

        RotateDirection(int val) {
            this.val = val;
        }

        /**
         * Maps 0 to CW and 1 to CCW; any other value gives CW.
         */
        static RotateDirection get(int val) {
            switch (val) {
                case 0:
                    return CW;
                case 1:
                    return CCW;
            }
            return CW;
        }
    }
}
