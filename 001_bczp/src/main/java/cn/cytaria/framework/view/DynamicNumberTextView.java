/*
 * Draws an integer as a row of digit columns that each scroll upward from 0 to their own digit.
 * setNumberText splits the number into startNumber and measures it, and init does the same for a
 * positive dn_text. play starts one ValueAnimator per digit. onDraw reads each animator's current
 * fraction to place its column and keeps invalidating while mIsAnimating is set. The end and
 * cancel callbacks count down mAnimationPlayingSize, and the last one clears the flag and notifies
 * the DynamicListener.
 */
package cn.cytaria.framework.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicNumberTextView extends View {

    /**
     * Values of the dn_textspeed attribute; any other value falls back to the normal duration.
     */
    private static final int SPEED_NORMAL = 1;
    private static final int SPEED_FAST = 2;
    private static final int SPEED_SLOW = 3;

    /**
     * Base durations in milliseconds, chosen in init from mTextSpeed; play adds extra time per
     * digit on top of them.
     */
    private int ANIM_TIME = 1500;
    private int ANIM_TIME_FAST = 1000;
    private int ANIM_TIME_SLOW = 2000;

    private int mTextDuration;

    // 数字大小
    private float mTextSize = 20.0f;
    // 动画速度
    private int mTextSpeed;
    // 单个字符宽度
    private float mCharWidth;
    // 数字长度
    private float mTextWidth;
    private float mTextHeight;
    // 额外间距
    private int mTextExtraSpacing = 2;

    // 字符串
    private String mTextStr;
    // 颜色
    private int mTextColor = Color.parseColor("#333333");
    // text
    private int mTextNumber;
    // 画笔
    private Paint mTextPaint;

    /**
     * Digits of mTextStr from left to right, one per column; each column draws 0 up to this digit.
     */
    private List<Integer> startNumber;

    private boolean mIsAnimating = false;
    private int mAnimationPlayingSize = 0;// only		when the playing overs to zero , then the mIsAnimating set false
    private List<ValueAnimator> animatorList = new ArrayList<>();

    DynamicListener mListener;

    public interface DynamicListener {
        void onFinish();
    }

    public DynamicNumberTextView(Context context) {
        super(context);
        startNumber = new ArrayList<>();
        init(context, null);
    }

    public DynamicNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startNumber = new ArrayList<>();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.DynamicNumberTextView);
            mTextSize = typedArray.getDimension(R.styleable.DynamicNumberTextView_dn_textsize, 20.0f);
            mTextExtraSpacing = typedArray.getDimensionPixelSize(R.styleable.DynamicNumberTextView_dn_text_extraspace, 2);
            mTextColor = typedArray.getColor(R.styleable.DynamicNumberTextView_dn_textcolor, Color.parseColor("#333333"));
            mTextSpeed = typedArray.getInt(R.styleable.DynamicNumberTextView_dn_textspeed, SPEED_NORMAL);
            mTextNumber = typedArray.getInt(R.styleable.DynamicNumberTextView_dn_text, 0);
            typedArray.recycle();
        }

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setFakeBoldText(true);

        // A zero or negative dn_text, or no attributes at all, leaves mTextStr null, and play
        // reads its length, so setNumberText must be called before play.
        if (mTextNumber > 0) {
            setNumberText(mTextNumber);
        }

        if (mTextSpeed == SPEED_FAST) {
            mTextDuration = ANIM_TIME_FAST;
        } else if (mTextSpeed == SPEED_SLOW) {
            mTextDuration = ANIM_TIME_SLOW;
        } else {
            mTextDuration = ANIM_TIME;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Without an exact height the view is one text size tall, the single visible row of each
        // column; width is taken from the spec as is.
        if (mHeightMode == MeasureSpec.UNSPECIFIED || mHeightMode == MeasureSpec.AT_MOST) {
            height = (int) mTextSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int contentWidth = getWidth() - paddingLeft - paddingRight;

        // Centers the measured text in the padded area, then shifts left by half the total extra
        // spacing so the widened row stays centered; three digits with spacing 2 shift by
        // 2*(3-1)/2 = 2 px.
        float x = paddingLeft + (contentWidth - mTextWidth) / 2;

        x -= mTextExtraSpacing * (startNumber.size() - 1) / 2.0f;

        for (int i = 0; i < startNumber.size(); i++) {
            // Columns without an animator, as before the first play, stay at fraction 0 and show
            // only 0.
            float percent = 0;
            if (i < animatorList.size()) {
                percent = (float) animatorList.get(i).getAnimatedValue();
            }

            // At fraction 1 a column has moved up by one row per unit of its digit: digit 3 at
            // text size 20 gives y = 60, so the fourth row (the 3) lands on baseline mTextSize -
            // descent/2 and the rows above it are off the top.
            int y = (int) (mTextSize * startNumber.get(i) * percent);
            float startY = mTextSize - mTextHeight / 2 - y;

            Integer number = startNumber.get(i);

            // Draws the whole strip 0..digit, one text size apart, so the digit in the window
            // changes as startY moves.
            for (int j = 0; j <= number; j++) {
                canvas.drawText(j + "", x, startY, mTextPaint);
                startY += mTextSize;
            }

            // Steps by the average character width, not each glyph's own width.
            x += mCharWidth + mTextExtraSpacing;
        }

        // The animators have no update listener, so this keeps redrawing every frame until the
        // last one stops.
        if (mIsAnimating) {
            invalidate();
        }
    }

    public void setNumberText(int num) {
        mTextNumber = num;
        mTextStr = String.valueOf(num).trim();
        invalidateTextPaintAndMeasurements();
    }

    public void play() {

        // A second call while the digits are still rolling is ignored.
        if (mIsAnimating) {
            return;
        }
        mIsAnimating = true;

        for (ValueAnimator animator : animatorList) {
            animator.cancel();
        }
        animatorList.clear();

        mAnimationPlayingSize = mTextStr.length();

        for (int i = 0; i < mTextStr.length(); i++) {
            // Earlier digits run longer: "123" at normal speed gets 1700, 1600 and 1500 ms, so the
            // columns settle right to left.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(mTextDuration + (mTextStr.length() - i - 1) * 100);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // End and cancel both count down, so onFinish fires once after the last
                    // animator stops, however it stopped.
                    mAnimationPlayingSize--;
                    if (mAnimationPlayingSize == 0) {
                        mIsAnimating = false;
                        if (mListener != null) {//动画结束后，回调
                            mListener.onFinish();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mAnimationPlayingSize--;
                    if (mAnimationPlayingSize == 0) {
                        mIsAnimating = false;
                        if (mListener != null) {
                            mListener.onFinish();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animator.start();

            animatorList.add(animator);
        }

        invalidate();
    }

    public void setListener(DynamicListener listener) {
        this.mListener = listener;
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mTextWidth = mTextPaint.measureText(mTextStr);
        mCharWidth = mTextWidth / mTextStr.length();
        // Only the descent is kept; onDraw subtracts half of it from the text size to place the
        // baseline.
        mTextHeight = mTextPaint.getFontMetrics().descent;

        startNumber.clear();
        for (int i = 0; i < mTextStr.length(); i++) {
            // Each character is parsed as a single digit, so mTextStr must hold only digits.
            int start = Integer.parseInt("" + mTextStr.charAt(i));
            startNumber.add(i, start);
        }
    }
}
