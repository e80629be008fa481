/*
 * Holds two pieces of state: mToggleOn, the logical state, and mSpotFraction, the drawn position
 * from 0 to 1. setState() sets the first at once and moves the second either in one step or
 * through a 200 ms ValueAnimator that redraws on each frame. While that runs, the drawing lags
 * behind getToggleState(). onDraw derives the track colour, the shrinking off area and the spot's
 * x from mSpotFraction alone, and the public toggles go through setState before telling the
 * listener.
 */
package cn.cytaria.framework.view;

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
 * Switch drawn as a rounded track with a round spot that slides to the right when on. A click
 * toggles it and tells the {@link OnToggleChanged} listener; toggle(), toggleOn() and toggleOff()
 * do the same from code, while setToggleOn() and setToggleOff() only set the state, without the
 * listener and without animation.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * Shared by every drawing step, each of which sets the style and colour it needs before
     * drawing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both the outer track and the inner off area on every frame.
     */
    private final RectF mRect = new RectF();
    private int mOnColor;
    private int mOffColor;
    private int mOffBorderColor;
    private int mSpotColor;
    private float mBorderWidth;
    private boolean mToggleOn;
    /** 0 = spot at the left (off), 1 = spot at the right (on). */
    private float mSpotFraction;
    private ValueAnimator mAnimator;
    private OnToggleChanged mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        mOnColor = ta.getColor(R.styleable.ToggleButton_tbOnColor, Color.parseColor("#4EBB7F"));
        mOffColor = ta.getColor(R.styleable.ToggleButton_tbOffColor, Color.WHITE);
        mOffBorderColor = ta.getColor(R.styleable.ToggleButton_tbOffBorderColor, Color.parseColor("#DADBDA"));
        mSpotColor = ta.getColor(R.styleable.ToggleButton_tbSpotColor, Color.WHITE);
        mBorderWidth = ta.getDimension(R.styleable.ToggleButton_tbBorderWidth, 2 * density);
        mToggleOn = ta.getBoolean(R.styleable.ToggleButton_tbAsDefaultOn, false);
        ta.recycle();
        // The spot starts where the XML state puts it, without animation.
        mSpotFraction = mToggleOn ? 1 : 0;
        setClickable(true);
        // Clicks go through toggle(), so the listener hears every user click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The 50x30dp default stands only when the parent leaves the size open; resolveSize uses
        // an exact size as given and caps the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height as corner radius makes the track ends full semicircles.
        float radius = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setStyle(Paint.Style.FILL);
        // The outer track fades from the off-border colour to the on colour as the spot moves; at
        // fraction 0.5 each channel is halfway.
        mPaint.setColor(blend(mOffBorderColor, mOnColor, mSpotFraction));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The off colour shrinks away as the spot moves to the on side, leaving the border ring.
        float inner = (radius - mBorderWidth) * (1 - mSpotFraction);
        // E.g. h = 30px and a 2px border give inner = 13 when off, 6.5 halfway and 0 when on,
        // where this area is skipped.
        if (inner > 0) {
            mPaint.setColor(mOffColor);
            // Inset by the border and centred on the track, so at full size it leaves a ring of
            // mBorderWidth around it.
            mRect.set(radius - inner + mBorderWidth, h / 2 - inner, w - radius + inner - mBorderWidth, h / 2 + inner);
            canvas.drawRoundRect(mRect, inner, inner, mPaint);
        }
        float spotRadius = radius - mBorderWidth;
        // The spot centre runs from radius to w - radius: width 50 and height 30 give 15 when off
        // and 35 when on.
        float cx = radius + (w - 2 * radius) * mSpotFraction;
        mPaint.setColor(mSpotColor);
        canvas.drawCircle(cx, h / 2, spotRadius, mPaint);
        // Outlines the spot with a 1px ring in the off-border colour.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mOffBorderColor);
        canvas.drawCircle(cx, h / 2, spotRadius, mPaint);
    }

    /**
     * Linear mix per channel, alpha included: fraction 0 gives from, 1 gives to.
     */
    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    private void setState(boolean on, boolean animate) {
        mToggleOn = on;
        // Cancelling first keeps an earlier animation from writing mSpotFraction after this call,
        // and the new one starts from wherever the spot is, so a quick second click turns it back
        // mid-way.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = on ? 1 : 0;
        if (animate) {
            mAnimator = ValueAnimator.ofFloat(mSpotFraction, target);
            mAnimator.setDuration(200);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mSpotFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else {
            mSpotFraction = target;
            invalidate();
        }
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    /**
     * Flips the state and tells the listener.
     */
    public void toggle() {
        // The listener gets the new state at once, before the animation has finished.
        setState(!mToggleOn, true);
        notifyListener();
    }

    public void toggleOn() {
        // The listener is called even when the button was already on; toggleOff does the same when
        // already off.
        setState(true, true);
        notifyListener();
    }

    public void toggleOff() {
        setState(false, true);
        notifyListener();
    }

    /**
     * Sets on without telling the listener.
     */
    public void setToggleOn() {
        setState(true, false);
    }

    /**
     * Sets off without telling the listener.
     */
    public void setToggleOff() {
        setState(false, false);
    }

    public boolean getToggleState() {
        return mToggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        mListener = onToggleChanged;
    }
}
