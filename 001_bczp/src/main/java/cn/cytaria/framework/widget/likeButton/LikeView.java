/*
 * Rebuilds the heart as a path in every onDraw from the current size, so no size is stored, and
 * mLiked alone picks fill or outline. start() changes the state before the listener runs, so
 * isLiked() inside liked or unLiked already returns the new value. It then scales the view from
 * 0.6 to 1 with an overshoot.
 */
package cn.cytaria.framework.widget.likeButton;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import cn.cytaria.framework.R;

/**
 * Like button drawn as a heart: filled in the like colour when liked, an outline in the unlike
 * colour when not. setLiked only sets the state; start() flips it with a pop animation and tells
 * the {@link OnLikeListener}.
 */
public class LikeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();
    private final int mLikeColor;
    private final int mUnlikeColor;
    private boolean mLiked;
    private OnLikeListener mOnLikeListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LikeView);
        mLikeColor = ta.getColor(R.styleable.LikeView_lv_likeColor, Color.parseColor("#FF4A4A"));
        mUnlikeColor = ta.getColor(R.styleable.LikeView_lv_unlikeColor, Color.parseColor("#999999"));
        mLiked = ta.getBoolean(R.styleable.LikeView_lv_liked, false);
        ta.recycle();
        // A round join keeps the outline's bottom point and top notch from ending in sharp spikes.
        // It only has an effect in STROKE mode.
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setLiked(boolean liked) {
        // Unlike start(), this neither calls the listener nor animates.
        mLiked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    /**
     * Flips the like state, tells the listener and plays the animation.
     */
    public void start() {
        setLiked(!mLiked);
        if (mOnLikeListener != null) {
            if (mLiked) {
                mOnLikeListener.liked(this);
            } else {
                mOnLikeListener.unLiked(this);
            }
        }
        // Animates the view's scaleX and scaleY properties by name. Each call builds a new set and
        // does not stop one that is still running.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1f));
        // A tension of 3 carries the scale past 1 before it settles back.
        set.setInterpolator(new OvershootInterpolator(3));
        set.setDuration(300);
        set.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 20dp square, which resolveSize adjusts to the parent's limits.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the shorter side, but at least 1px. A 60 x 60 view gives 5.
        float stroke = Math.max(1, Math.min(getWidth(), getHeight()) / 12f);
        // The inset by a full stroke on each side keeps the half of the outline that lies outside
        // the path inside the view. With 60px and no padding, w = 50.
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - stroke * 2;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - stroke * 2;
        float s = Math.min(w, h);
        // The heart is centred in the whole view, and padding only shrinks s. A width of 60 and s
        // = 50 give left = 5.
        float left = (getWidth() - s) / 2;
        float top = (getHeight() - s) / 2;
        mHeart.reset();
        // The path starts at the bottom point, 95% down. The two curves form the left and right
        // lobes and meet at the top notch, 28% down. Their control points lie outside the s
        // square, so the lobes bulge a little past it.
        mHeart.moveTo(left + s / 2, top + s * 0.95f);
        mHeart.cubicTo(left - s * 0.1f, top + s * 0.5f, left + s * 0.05f, top - s * 0.05f, left + s / 2, top + s * 0.28f);
        mHeart.cubicTo(left + s * 0.95f, top - s * 0.05f, left + s * 1.1f, top + s * 0.5f, left + s / 2, top + s * 0.95f);
        mHeart.close();
        if (mLiked) {
            // The stroke width is set only for the outline, since a fill ignores it.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLikeColor);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(mUnlikeColor);
        }
        canvas.drawPath(mHeart, mPaint);
    }
}
