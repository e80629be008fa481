// Stand-in for SpinKit (com.github.ybq.android.spinkit), which no registry serves: a loading
// drawable of three circles that grow from the centre and fade, one after another, for as long as
// it runs (a ProgressBar starts it as its indeterminate drawable).
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Draws three evenly phased circles with one paint and one repeating 1200 ms animator, unlike
 * SpinKit, whose MultiplePulse is a container of three separately animated Pulse sprites.
 */
public class MultiplePulse extends Drawable implements Animatable {

    private static final int COUNT = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = 0xffffffff;
    private float mProgress;
    private ValueAnimator mAnimator;

    public void setColor(int color) {
        mColor = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float maxRadius = Math.min(bounds.width(), bounds.height()) / 2f;
        int baseAlpha = mColor >>> 24;
        for (int i = 0; i < COUNT; i++) {
            float phase = (mProgress + i / (float) COUNT) % 1f;
            mPaint.setColor(mColor);
            mPaint.setAlpha((int) (baseAlpha * (1f - phase)));
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), maxRadius * phase, mPaint);
        }
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1200);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        mAnimator.start();
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
