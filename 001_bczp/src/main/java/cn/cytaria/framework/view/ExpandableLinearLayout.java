/*
 * Shows or hides its content by animating its layout height and alpha between 0 and its natural
 * height. mCurrentHeightRio holds the current fraction of that height, and each new animation
 * starts from it. expand measures the natural height unconstrained, while shrink scales down from
 * the last measured height. mIsAnimating is set inside the update callbacks and blocks expand,
 * shrink and toggle until the fraction reaches its end. The listener is told the new state as soon
 * as an action starts, not when it finishes.
 */
package cn.cytaria.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.cytaria.framework.R;

public class ExpandableLinearLayout extends LinearLayout {

    private OnExpandListener mExpandListener;

    /**
     * Also read from ell_expand; when false, init hides the view with GONE and starts the fraction
     * at 0.
     */
    private boolean mIsExpand = true;//默认展开

    /**
     * Only expand reads this; shrink always animates.
     */
    private boolean mExpandAnimate;

    private boolean mIsAnimating = false;
    private float mCurrentHeightRio = 1f;
    private ValueAnimator mAnimator;

    public interface OnExpandListener {
        void onExpand(boolean expand);
    }

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ExpandableLinearLayout);
            mIsExpand = typedArray.getBoolean(R.styleable.ExpandableLinearLayout_ell_expand, true);
            mExpandAnimate = typedArray.getBoolean(R.styleable.ExpandableLinearLayout_ell_expand_animate, false);
            typedArray.recycle();
        }
        if (mIsExpand) {
            mCurrentHeightRio = 1f;
        } else {
            mCurrentHeightRio = 0f;
            setVisibility(GONE);
        }
    }

    /**
     * 状态变换监听
     *
     * @param onExpandListener
     */
    public void setExpandListener(OnExpandListener onExpandListener) {
        mExpandListener = onExpandListener;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    /**
     * 展开
     */
    public void expand() {
        // 动画中，不再响应
        if (mIsAnimating) {
            return;
        }
        //如果动画在运行，直接结束
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
        // A spec of 0 is UNSPECIFIED with size 0, so the layout measures to its unconstrained
        // height.
        measure(0, 0);
        final int targetHeight = getMeasuredHeight();

        if (mExpandAnimate) {// 动画
            ViewGroup.LayoutParams params = getLayoutParams();
            // Height is set to 0 before the view is made visible, so it does not show at full
            // height before the first frame.
            params.height = 0;
            setLayoutParams(params);
            setVisibility(VISIBLE);

            mAnimator = ValueAnimator.ofFloat(mCurrentHeightRio, 1);
            mAnimator.setDuration(350);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCurrentHeightRio = (float) animation.getAnimatedValue();
                    // A zero natural height leaves the layout untouched, and mIsAnimating is never
                    // set.
                    if (targetHeight > 0) {//rio -> 1
                        ViewGroup.LayoutParams params = getLayoutParams();
                        // A target of 300 at fraction 0.5 gives 150 px and alpha 0.5.
                        params.height = (int) (targetHeight * mCurrentHeightRio);
                        setLayoutParams(params);
                        setAlpha(mCurrentHeightRio);

                        mIsAnimating = true;
                        if (mCurrentHeightRio == 1) {
                            mIsAnimating = false;
                        }
                    }
                }
            });
            mAnimator.start();
            mIsExpand = true;
        } else {
            if (targetHeight > 0) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = targetHeight;
                setLayoutParams(params);
            }
            mCurrentHeightRio = 1;
            this.setAlpha(1);
            setVisibility(VISIBLE);

            mIsExpand = true;
            mIsAnimating = false;
        }

        if (mExpandListener != null) {// 回调
            mExpandListener.onExpand(true);
        }
    }

    /**
     * 收缩
     */
    public void shrink() {
        if (mIsAnimating) {
            return;
        }
        // Read before any running animator is ended, so this is the height at the moment shrink is
        // called.
        final int initialHeight = getMeasuredHeight();
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.end();
        }
        mAnimator = ValueAnimator.ofFloat(mCurrentHeightRio, 0);
        mAnimator.setDuration(350);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentHeightRio = (float) animation.getAnimatedValue();
                if (initialHeight > 0) { // rio -> 0
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = (int) (initialHeight * mCurrentHeightRio);
                    setLayoutParams(params);
                    // Alpha starts at half and falls to 0 with the height, so 200 px at fraction
                    // 0.5 gives 100 px and alpha 0.25. The view stays VISIBLE at height 0 rather
                    // than GONE.
                    setAlpha(0.5f * mCurrentHeightRio);

                    mIsAnimating = true;
                    if (mCurrentHeightRio == 0) {
                        mIsAnimating = false;
                    }
                }
            }
        });
        mAnimator.start();
        // Set at once, before the animation ends, so the next toggle calls expand.
        mIsExpand = false;

        if (mExpandListener != null) {// 回调
            mExpandListener.onExpand(false);
        }
    }

    public void toggle() {
        if (mIsAnimating) {
            return;
        }
        if (mIsExpand) {
            shrink();
        } else {
            expand();
        }
    }
}
