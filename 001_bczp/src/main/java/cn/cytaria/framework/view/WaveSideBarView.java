/*
 * Splits its padded height into equal rows, one per letter, and draws each letter centred in the
 * rightmost mBarWidth pixels. dispatchTouchEvent maps the finger's y to a row index and stores it
 * in mChoose along with the raw y. It calls the listener only when that index changes. onDraw then
 * highlights that row and draws a bubble beside the bar at the finger's height. Lifting or
 * cancelling sets mChoose back to -1, which hides both without calling the listener.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.cytaria.framework.R;

/**
 * Index bar: a column of letters down the right edge. Touching or dragging over it picks the
 * letter under the finger, tells the {@link OnTouchLetterChangeListener} each time the letter
 * changes, and shows the letter in a round bubble to the left of the bar while the finger is down.
 */
public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default index of 27 rows; setLetters replaces it.
     */
    private List<String> mLetters = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private int mTextColor;
    private int mSelectTextColor;
    /**
     * Width of the touchable letter column at the right edge; the view can be wider, and the extra
     * room on the left is where the bubble is drawn.
     */
    private int mBarWidth;
    /**
     * -1 means no row is picked, so nothing is highlighted and no bubble is drawn.
     */
    private int mChoose = -1;
    /**
     * Raw y of the last touch, used to place the bubble rather than snapping it to the row.
     */
    private float mTouchY;
    private OnTouchLetterChangeListener mListener;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBarView);
        mTextColor = ta.getColor(R.styleable.WaveSideBarView_wsb_textColor, Color.parseColor("#969696"));
        mSelectTextColor = ta.getColor(R.styleable.WaveSideBarView_wsb_selectTextColor, Color.parseColor("#3C7FF7"));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.WaveSideBarView_wsb_textSize, 11 * density));
        mBubblePaint.setColor(ta.getColor(R.styleable.WaveSideBarView_wsb_bubbleColor, Color.parseColor("#3C7FF7")));
        ta.recycle();
        mBarWidth = (int) (24 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        // A new list, so later changes to the caller's list do not alter the rows; the pick is
        // cleared because an old index could point past the new list.
        mLetters = new ArrayList<>(letters);
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // An empty list gives 0 so callers can skip the division; e.g. 540px of height without
        // padding and 27 letters give 20px per row.
        return mLetters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mLetters.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the bar itself start a pick.
                if (x < getWidth() - mBarWidth) {
                    // Returning false on ACTION_DOWN means this view receives none of that
                    // gesture's later events, so the parent can handle touches left of the bar.
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                mTouchY = event.getY();
                float h = itemHeight();
                if (h > 0) {
                    // With 20px rows, y = 95 gives row 4; touches above or below the rows clamp to
                    // the first or last one.
                    int index = (int) ((mTouchY - getPaddingTop()) / h);
                    index = Math.max(0, Math.min(mLetters.size() - 1, index));
                    // The listener fires only when the row changes, not on every move event.
                    if (index != mChoose) {
                        mChoose = index;
                        if (mListener != null) {
                            mListener.onLetterChange(mLetters.get(index));
                        }
                    }
                }
                // Redrawn on every move so the bubble follows the finger even within one row.
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight and bubble; no listener call happens on release.
                mChoose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cx = getWidth() - mBarWidth / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Offset from a row's top to the text baseline that centres the glyphs: top is negative,
        // so (h - bottom - top) / 2 puts the middle of the font box at h / 2.
        float baselineOffset = (h - fm.bottom - fm.top) / 2;
        for (int i = 0; i < mLetters.size(); i++) {
            mTextPaint.setColor(i == mChoose ? mSelectTextColor : mTextColor);
            mTextPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(mLetters.get(i), cx, getPaddingTop() + h * i + baselineOffset, mTextPaint);
        }
        if (mChoose >= 0 && mChoose < mLetters.size()) {
            float radius = mBarWidth;
            // The bubble's radius is the bar width, and its centre sits 1.5 radii left of the bar,
            // leaving half a radius between bubble and bar.
            float bx = getWidth() - mBarWidth - radius * 1.5f;
            // Clamped so the whole circle stays inside the view at the top and bottom.
            float by = Math.max(radius, Math.min(getHeight() - radius, mTouchY));
            canvas.drawCircle(bx, by, radius, mBubblePaint);
            // The shared text paint is enlarged for the bubble letter and its size restored
            // afterwards, so the next frame's row letters keep their size.
            float size = mTextPaint.getTextSize();
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(radius);
            Paint.FontMetrics bfm = mTextPaint.getFontMetrics();
            canvas.drawText(mLetters.get(mChoose), bx, by - (bfm.bottom + bfm.top) / 2, mTextPaint);
            mTextPaint.setTextSize(size);
        }
    }
}
