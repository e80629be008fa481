/*
 * Paints the row directly instead of using child views. onMeasure sizes the view to the row plus
 * its padding. onDraw paints every mark in the unselected colour, then paints one more mark in the
 * selected colour at mSelectedPosition, so that mark covers an unselected one, or lies between two
 * while it slides. setCount resets the state, onPageSelected moves it, and mCount bounds which
 * positions are accepted.
 */
package cn.cytaria.framework.widget.indicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.R;

/**
 * Page indicator: a centred row of setCount rounded marks, the one of onPageSelected in the
 * selected colour. With setIsSnap(true) the selection jumps to the new page; otherwise the mark
 * slides there.
 */
public class FlycoPageIndicaor extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mCount;
    private int mCurrentItem;
    /** Position of the selected mark, in pages (fractions while sliding). */
    private float mSelectedPosition;
    private boolean mIsSnap;
    private ValueAnimator mAnimator;
    private final float mIndicatorWidth;
    private final float mIndicatorHeight;
    private final float mIndicatorGap;
    private final float mCornerRadius;
    private final int mSelectColor;
    private final int mUnselectColor;

    public FlycoPageIndicaor(Context context) {
        this(context, null);
    }

    public FlycoPageIndicaor(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlycoPageIndicaor);
        // Each default is 6dp, or 3dp for the radius, taken in pixels through density.
        mIndicatorWidth = ta.getDimension(R.styleable.FlycoPageIndicaor_fpi_width, 6 * density);
        mIndicatorHeight = ta.getDimension(R.styleable.FlycoPageIndicaor_fpi_height, 6 * density);
        mIndicatorGap = ta.getDimension(R.styleable.FlycoPageIndicaor_fpi_gap, 6 * density);
        mCornerRadius = ta.getDimension(R.styleable.FlycoPageIndicaor_fpi_cornerRadius, 3 * density);
        mSelectColor = ta.getColor(R.styleable.FlycoPageIndicaor_fpi_selectColor, Color.parseColor("#3C7FF7"));
        mUnselectColor = ta.getColor(R.styleable.FlycoPageIndicaor_fpi_unselectColor, Color.parseColor("#DDDDDD"));
        mIsSnap = ta.getBoolean(R.styleable.FlycoPageIndicaor_fpi_isSnap, false);
        ta.recycle();
    }

    public FlycoPageIndicaor setIsSnap(boolean isSnap) {
        mIsSnap = isSnap;
        return this;
    }

    /**
     * Number of pages; the selection goes back to the first.
     */
    public void setCount(int count) {
        mCount = count;
        mCurrentItem = 0;
        mSelectedPosition = 0;
        // The measured width depends on mCount, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void onPageSelected(int position) {
        // Out-of-range positions are ignored. With a count of zero, that is every position.
        if (position < 0 || position >= mCount) {
            return;
        }
        mCurrentItem = position;
        if (mAnimator != null) {
            // Stops a running slide without jumping to its end. The next slide starts from
            // wherever mSelectedPosition stopped, so quick selections chain without a jump.
            mAnimator.cancel();
        }
        if (mIsSnap) {
            mSelectedPosition = position;
            invalidate();
            return;
        }
        // Slides from the current, possibly fractional, position to the target in 200 ms. Going
        // from 0 to 2 passes 1.0 on the way.
        mAnimator = ValueAnimator.ofFloat(mSelectedPosition, position);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSelectedPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private float contentWidth() {
        // Three 12px marks with a 12px gap give 36 + 24 = 60. A count of zero returns 0 rather
        // than the negative gap that mCount - 1 = -1 would give.
        return mCount <= 0 ? 0 : mIndicatorWidth * mCount + mIndicatorGap * (mCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(mIndicatorHeight) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an exact size from the parent and caps the wanted size at an at-most
        // limit.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        // Centres the row in the whole view, since padding only adds to the measured size. A width
        // of 100 and a row of 60 give left = 20.
        float left = (getWidth() - contentWidth()) / 2;
        float top = (getHeight() - mIndicatorHeight) / 2;
        mPaint.setColor(mUnselectColor);
        for (int i = 0; i < mCount; i++) {
            float x = left + i * (mIndicatorWidth + mIndicatorGap);
            mRect.set(x, top, x + mIndicatorWidth, top + mIndicatorHeight);
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        }
        mPaint.setColor(mSelectColor);
        // A fractional position places the mark between two slots. At 1.5 with a 24px step, x =
        // left + 36.
        float x = left + mSelectedPosition * (mIndicatorWidth + mIndicatorGap);
        mRect.set(x, top, x + mIndicatorWidth, top + mIndicatorHeight);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
    }
}
