// Stand-in for SimpleRatingBar (com.willy.ratingbar), which no registry serves: a row of stars
// (drawn on the Canvas, or the srb_drawableFilled/srb_drawableEmpty drawables when the layout
// gives them) showing a rating in whole stars; a touch sets the rating and tells the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch sets the rating in whole stars: 2.4 rounds to two filled stars, 2.5 to three. The library
 * can draw part of a star (srb_stepSize); this stub cannot.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /**
     * Only these six attributes are read. Library attributes such as srb_stepSize or
     * srb_minimumStars have no effect here.
     */
    private static final String[] ATTRS = {"srb_numStars", "srb_rating", "srb_clickable",
            "srb_drawableFilled", "srb_drawableEmpty", "srb_starPadding"};

    private int mNumStars = 5;
    private float mRating;
    private boolean mClickable = true;
    private int mStarPadding;
    private Drawable mFilled;
    private Drawable mEmpty;
    private OnRatingChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarPadding = (int) (4 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id == 0) {
                continue;
            }
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{id});
            if (ta.hasValue(0)) {
                switch (i) {
                    case 0: mNumStars = ta.getInt(0, mNumStars); break;
                    case 1: mRating = ta.getFloat(0, 0); break;
                    case 2: mClickable = ta.getBoolean(0, true); break;
                    case 3: mFilled = ta.getDrawable(0); break;
                    case 4: mEmpty = ta.getDrawable(0); break;
                    default: mStarPadding = ta.getDimensionPixelSize(0, mStarPadding); break;
                }
            }
            ta.recycle();
        }
    }

    public void setRating(float rating) {
        // Ratings are clamped to 0..mNumStars only. The library also keeps the rating at or above
        // its minimum star count.
        float value = Math.max(0, Math.min(rating, mNumStars));
        if (value == mRating) {
            return;
        }
        mRating = value;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating);
        }
    }

    public float getRating() {
        return mRating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = mFilled != null && mFilled.getIntrinsicWidth() > 0 ? mFilled.getIntrinsicWidth()
                : (int) (20 * getResources().getDisplayMetrics().density);
        int width = getPaddingLeft() + getPaddingRight() + mNumStars * star + (mNumStars - 1) * mStarPadding;
        int height = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (mNumStars - 1) * mStarPadding) / (float) mNumStars;
        return Math.max(0, Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < mNumStars; i++) {
            float left = getPaddingLeft() + i * (size + mStarPadding);
            float top = getPaddingTop();
            boolean filled = i < Math.round(mRating);
            Drawable drawable = filled ? mFilled : mEmpty;
            if (drawable != null) {
                drawable.setBounds((int) left, (int) top, (int) (left + size), (int) (top + size));
                drawable.draw(canvas);
            } else {
                drawStar(canvas, left, top, size, filled ? 0xffffb400 : 0xffdddddd);
            }
        }
    }

    private void drawStar(Canvas canvas, float left, float top, float size, int color) {
        mStar.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? size / 2 : size / 5;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
        mPaint.setColor(color);
        canvas.drawPath(mStar, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize() + mStarPadding;
                if (size > 0) {
                    // A touch rounds up to the star under the finger, so it always gives a whole
                    // number. The library rounds to its step size instead.
                    setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / size));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
