/*
 * Keeps an owned list of DataInfo steps and two indices into it, the lower and upper thumb, and
 * shows them as a text line above a drawn bar. Every change writes the indices and then calls
 * update(), which rewrites the text and asks the bar to redraw. A change can come from
 * setRangeDatas, setMinMaxValue, setOptionName or a drag on the inner RangeBar. The bar reads the
 * outer list and indices directly, so both views share that one state, and isRange() switches
 * everything between two thumbs and one.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.cytaria.framework.base.DataInfo;

/**
 * Picks a range out of a list of steps (setRangeDatas): a line with one stop per step and two
 * thumbs, the lower and the upper end, which snap to the stops and cannot cross. Above it a text
 * shows the option name and the chosen range, e.g. "月薪  3千 - 8千".
 */
public class SeamlessRangeSeekBarLayout extends LinearLayout {
    /**
     * Filled by setRangeDatas with the caller's items, so later changes to the caller's list do
     * not reach it.
     */
    protected final List<DataInfo> mDatas = new ArrayList<>();
    /**
     * Indices into mDatas, kept within 0..size-1 and, in range mode, with mMinIndex <= mMaxIndex;
     * both stay 0 for an empty list, so the getters check isEmpty instead of the indices.
     */
    protected int mMinIndex;
    protected int mMaxIndex;
    /**
     * Never null, because setOptionName maps null to an empty string; update() relies on this when
     * it calls isEmpty().
     */
    protected String mOptionName = "";
    protected final TextView mTvValue;
    protected final RangeBar mBar;

    public SeamlessRangeSeekBarLayout(Context context) {
        this(context, null);
    }

    public SeamlessRangeSeekBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mTvValue = new TextView(context);
        mTvValue.setTextColor(Color.parseColor("#333333"));
        mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTvValue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBar = new RangeBar(context);
        // The bar is 40dp tall, converted with the screen density; its width follows the parent.
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * density)));
    }

    /** False for one thumb only (the lower end). */
    protected boolean isRange() {
        return true;
    }

    public void setRangeDatas(List<DataInfo> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Resets to the full span: with 5 steps the thumbs go to 0 and 4, and with none both stay
        // 0, the max() keeping mMaxIndex from becoming -1.
        mMinIndex = 0;
        mMaxIndex = Math.max(0, mDatas.size() - 1);
        update();
    }

    /**
     * Places the thumbs on the steps whose id (or else name) equals min and max; a value that
     * matches no step leaves its thumb at its end of the line.
     */
    public void setMinMaxValue(String min, String max) {
        int minIndex = indexOf(min);
        int maxIndex = indexOf(max);
        mMinIndex = minIndex >= 0 ? minIndex : 0;
        mMaxIndex = maxIndex >= 0 ? maxIndex : Math.max(0, mDatas.size() - 1);
        // Only range mode puts the thumbs back in order, e.g. min matching step 4 and max step 1
        // become 1 and 4; the single form keeps mMinIndex as found.
        if (isRange() && mMinIndex > mMaxIndex) {
            int t = mMinIndex;
            mMinIndex = mMaxIndex;
            mMaxIndex = t;
        }
        update();
    }

    /**
     * The whole list is searched by id before any name is tried, so a value equal to one step's id
     * and another step's name resolves to the id match.
     */
    private int indexOf(String value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (value.equals(mDatas.get(i).getId())) {
                return i;
            }
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (value.equals(mDatas.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    public void setOptionName(String optionName) {
        mOptionName = optionName == null ? "" : optionName;
        update();
    }

    /** The step under the lower thumb, or null without steps. */
    public DataInfo getMinDataInfo() {
        return mDatas.isEmpty() ? null : mDatas.get(mMinIndex);
    }

    /** The step under the upper thumb, or null without steps. */
    public DataInfo getMaxDataInfo() {
        return mDatas.isEmpty() ? null : mDatas.get(mMaxIndex);
    }

    protected void update() {
        String value = "";
        if (!mDatas.isEmpty()) {
            // The getters cannot return null here because the list is non-empty and both indices
            // are in range.
            value = isRange() ? getMinDataInfo().getName() + " - " + getMaxDataInfo().getName()
                    : getMinDataInfo().getName();
        }
        mTvValue.setText(mOptionName.isEmpty() ? value : mOptionName + "  " + value);
        // The bar draws from the shared indices, so a redraw is all it needs.
        mBar.invalidate();
    }

    /**
     * The line with its stops and thumbs.
     */
    protected class RangeBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Also the inset at each end of the line, so a thumb on the first or last stop is not
         * clipped.
         */
        private final float mThumbRadius;
        /**
         * Which thumb the current gesture moves; chosen on ACTION_DOWN and kept until the next
         * one.
         */
        private boolean mDraggingMax;

        RangeBar(Context context) {
            super(context);
            mThumbRadius = 10 * getResources().getDisplayMetrics().density;
        }

        private float start() {
            return getPaddingLeft() + mThumbRadius;
        }

        /**
         * Pixel gap between stops: the usable line length divided by size-1, e.g. width 300, no
         * padding, radius 10 and 5 steps give (300-10-10)/4 = 70. With one step or none it is 0,
         * so every stop sits at start().
         */
        private float step() {
            int steps = mDatas.size() - 1;
            return steps <= 0 ? 0 : (getWidth() - getPaddingRight() - mThumbRadius - start()) / steps;
        }

        private float xOf(int index) {
            return start() + step() * index;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cy = getHeight() / 2f;
            float end = getWidth() - getPaddingRight() - mThumbRadius;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(mThumbRadius / 3);
            mPaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawLine(start(), cy, end, cy, mPaint);
            if (mDatas.isEmpty()) {
                return;
            }
            mPaint.setColor(Color.parseColor("#3C7FF7"));
            // The highlighted span runs between the two thumbs, or from the line's start to the
            // single thumb.
            float from = isRange() ? xOf(mMinIndex) : start();
            float to = isRange() ? xOf(mMaxIndex) : xOf(mMinIndex);
            canvas.drawLine(from, cy, to, cy, mPaint);
            drawThumb(canvas, xOf(mMinIndex), cy);
            if (isRange()) {
                drawThumb(canvas, xOf(mMaxIndex), cy);
            }
        }

        private void drawThumb(Canvas canvas, float x, float cy) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, cy, mThumbRadius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mThumbRadius / 5);
            mPaint.setColor(Color.parseColor("#3C7FF7"));
            canvas.drawCircle(x, cy, mThumbRadius, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // With fewer than two stops there is nothing to choose, and step() is 0, so the
            // division below would give no usable index.
            if (mDatas.size() < 2) {
                return false;
            }
            // Snaps the finger to the nearest stop: with stops 70px apart from x=10, a touch at
            // x=120 gives round(110/70) = 2, and the clamp keeps touches past either end on the
            // first or last stop.
            int index = Math.round((event.getX() - start()) / step());
            index = Math.max(0, Math.min(mDatas.size() - 1, index));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The thumb nearer the finger is dragged; on a tie the one on the side moved to.
                    mDraggingMax = isRange() && (Math.abs(index - mMaxIndex) < Math.abs(index - mMinIndex)
                            || (index > mMaxIndex));
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    // When both thumbs share a stop, the drag direction decides which one moves,
                    // so they can be pulled apart either way.
                    if (isRange() && mMinIndex == mMaxIndex && index != mMinIndex) {
                        mDraggingMax = index > mMaxIndex;
                    }
                    if (mDraggingMax) {
                        // Clamping against the other thumb keeps the thumbs from crossing; the
                        // single form moves mMinIndex freely.
                        mMaxIndex = Math.max(mMinIndex, index);
                    } else {
                        mMinIndex = isRange() ? Math.min(mMaxIndex, index) : index;
                    }
                    update();
                    return true;
                default:
                    // Other actions are still consumed, so the gesture keeps coming to this view.
                    return true;
            }
        }
    }
}
