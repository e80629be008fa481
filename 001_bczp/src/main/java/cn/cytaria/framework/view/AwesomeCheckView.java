/*
 * Animated success mark: a ring grows around the center, then a check mark is traced inside it.
 * check or checkDelay starts the ring animator. When that animator ends it starts the check
 * animator, and each update stores progress in mRingAngle or checkValue and schedules a redraw.
 * onMeasure builds the ring bounds and the check path from the measured height, and onDraw reads
 * them, so drawing relies on a measure pass having run. destroy cancels both animators and drops
 * them, so a later start rebuilds them.
 */
package cn.cytaria.framework.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.UIHelper;

public class AwesomeCheckView extends View {

    private int mStrokeWidth;
    private Paint mPaint;
    /**
     * Angles are in degrees for drawArc. mRingAngle is the sweep passed to it and runs from
     * mStartAngle to mEndAngle during the ring animation.
     */
    private int mStartAngle = -10;
    private int mEndAngle = 310;
    private int mRingAngle = -10;

    private int mWidth;
    private int mHeight;

    private RectF mRectF;
    private int mRadius;

    private float downY = 20f;

    private Path path;
    private PathMeasure pathMeasure;
    private Path dst;
    private ValueAnimator checkAnimator;
    private ValueAnimator circleAnimator;
    private float checkValue;
    private boolean mIsAnimating;
    private Context mContext;

    public AwesomeCheckView(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public AwesomeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public AwesomeCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.AwesomeCheckView);
            mStrokeWidth = ta.getDimensionPixelSize(R.styleable.AwesomeCheckView_cv_strokeWidth, -1);
            ta.recycle();
        }

        // A missing or non-positive strokeWidth attribute falls back to 3.5dp.
        if (mStrokeWidth <= 0) {
            mStrokeWidth = UIHelper.dpToPx(getContext(), 3.5D);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0XFF0376D4);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);

        mRectF = new RectF();

        path = new Path();
        dst = new Path();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Subtracting half the stroke keeps the stroke inside the view: height 100 with stroke 10
        // gives radius 45.
        mRadius = mHeight / 2 - mStrokeWidth / 2;

        // The bounds are centered on the origin because onDraw translates the canvas to the center
        // first.
        mRectF.left = 0 - mRadius;
        mRectF.right = mRadius;
        mRectF.top = 0 - mRadius;
        mRectF.bottom = mRadius;

        downY = mHeight * 0.1f;
        // Check points for height 100 and radius 45: downY is 10 and k is about -15.9. The stroke
        // goes from (-15.9,-5.9) to the vertex (0,10), then by (39,-39) to (39,-29). dx and dy are
        // equal, so the long arm rises at 45 degrees.
        float k = -(float) Math.cos(Math.toRadians(45)) * (mRadius / 2f);
        float downX = k;
        float x1 = downX;
        float y1 = downY + k;
        path.reset();
        path.moveTo(x1, y1);
        float lineLength0 = 0f;
        path.lineTo(lineLength0, downY + lineLength0);
        float dx = (float) Math.cos(Math.toRadians(30)) * mRadius;
        float dy = (float) Math.sin(Math.toRadians(60)) * mRadius;
        path.rLineTo(dx, -dy);

        // A new PathMeasure is made on each measure so its length matches the rebuilt path.
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
    }

    public void check() {
        this.mIsAnimating = true;
        // end() jumps an animator to its final value and fires its end listener. Ending the ring
        // therefore starts the check animator, which the next test ends too. startAnimate then
        // resets checkValue to 0 and restarts the ring.
        if (circleAnimator != null && circleAnimator.isRunning()) {
            circleAnimator.end();
        }
        if (checkAnimator != null && checkAnimator.isRunning()) {
            checkAnimator.end();
        }
        startAnimate();
    }

    public void checkDelay(long milliseconds) {
        // The Handler is bound to the calling thread's Looper, so the delayed run happens on that
        // thread; it repeats the steps of check.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AwesomeCheckView.this.mIsAnimating = true;
                if (circleAnimator != null && circleAnimator.isRunning()) {
                    circleAnimator.end();
                }
                if (checkAnimator != null && checkAnimator.isRunning()) {
                    checkAnimator.end();
                }
                startAnimate();
            }
        }, milliseconds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both axes use the height, so the ring is centered horizontally only when width equals
        // height.
        canvas.translate(mHeight / 2f, mHeight / 2f);
        canvas.drawArc(mRectF, mStartAngle, mRingAngle, false, mPaint);
        float stop;
        // checkValue, from 0 to 1, selects how much of the check path is drawn: at 0.5 the segment
        // ends halfway along its length.
        stop = pathMeasure.getLength() * checkValue;
        // dst is reset each frame; each segment starts at 0 and holds the drawn part of the check.
        dst.reset();
        pathMeasure.getSegment(0, stop, dst, true);
        canvas.drawPath(dst, mPaint);
    }

    public void destroy() {
        if (circleAnimator != null) {
            circleAnimator.cancel();
            circleAnimator = null;
        }
        if (checkAnimator != null) {
            checkAnimator.cancel();
            checkAnimator = null;
        }
    }

    private void startAnimate() {
        // Animators are built once and reused; after destroy they are null and get rebuilt here.
        if (circleAnimator == null) {
            circleAnimator = ValueAnimator.ofFloat(0, 1f);
            circleAnimator.setDuration(200);
            circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float value = (float) animation.getAnimatedValue();
                    // With the defaults, value 0.5 gives -10 + (int)(0.5*320) = 150 degrees of
                    // sweep, and value 1 gives 310.
                    mRingAngle = mStartAngle + (int) (value * (mEndAngle - mStartAngle));
                    postInvalidate();
                }
            });
            circleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Chains the check animation after the ring.
                    startCheck();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mIsAnimating = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mIsAnimating = false;
                }
            });
        }
        // Resetting checkValue hides the check mark while the ring grows again.
        checkValue = 0;
        circleAnimator.start();
    }

    private void startCheck() {
        if (checkAnimator == null) {
            checkAnimator = ValueAnimator.ofFloat(0, 1f);
            checkAnimator.setDuration(200);
            checkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    checkValue = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            checkAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mIsAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    mIsAnimating = false;
                }
            });
        }
        checkAnimator.start();
    }

}
