/*
 * Bars and time label are driven only through refreshUI and resetUI, which update the shared value
 * list under its own lock and the volatile text, then request a redraw; onDraw reads both on the
 * UI thread. Each stored value is drawn twice, mirrored to the left and right of the centred text.
 */
package cn.cytaria.framework.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.Locale;

import cn.cytaria.framework.utils.UIHelper;

/**
 * Shows a voice recording: the time recorded in the middle and, on both sides, bars whose heights
 * follow the last loudness values, the newest next to the time. refreshUI may be called from any
 * thread.
 */
public class LineWaveVoiceView extends View {

    /**
     * Bars per side, so 24 bars are drawn in all.
     */
    private static final int BAR_COUNT = 12;
    /**
     * Floor for every stored value, so silence still shows a short bar; resetValues also fills the
     * list with it.
     */
    private static final float MIN_BAR = 0.1f;

    /**
     * Holds the newest value at the head and always exactly BAR_COUNT entries after construction.
     * It is locked on itself because refreshUI may run off the UI thread while onDraw iterates it.
     */
    private final LinkedList<Float> mValues = new LinkedList<>();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mBarWidth;
    private final float mBarSpace;
    private volatile String mText = "0:00";

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarWidth = UIHelper.dpToPx(context, 2);
        mBarSpace = UIHelper.dpToPx(context, 3);
        mBarPaint.setColor(Color.parseColor("#ffb224"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(UIHelper.spToPx(context, 14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        resetValues();
    }

    /**
     * @param second the whole seconds recorded
     * @param value  the loudness now, from 0 to 1
     */
    public void refreshUI(int second, float value) {
        synchronized (mValues) {
            // Clamps to MIN_BAR..1, e.g. 0.03 becomes 0.1 and 1.4 becomes 1.
            mValues.addFirst(Math.max(MIN_BAR, Math.min(1f, value)));
            // The list starts full, so each new value pushes out the oldest one.
            while (mValues.size() > BAR_COUNT) {
                mValues.removeLast();
            }
        }
        // Minutes and zero-padded seconds, e.g. 75 gives "1:15"; Locale.ROOT keeps the digits
        // ASCII.
        mText = String.format(Locale.ROOT, "%d:%02d", second / 60, second % 60);
        // postInvalidate rather than invalidate, since this may be called from a worker thread.
        postInvalidate();
    }

    public void resetUI() {
        resetValues();
        mText = "0:00";
        postInvalidate();
    }

    private void resetValues() {
        synchronized (mValues) {
            mValues.clear();
            for (int i = 0; i < BAR_COUNT; i++) {
                mValues.add(MIN_BAR);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // enough to centre the glyphs on centerY.
        canvas.drawText(mText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        // The gap is measured on "00:00" instead of the current text, so the bars stay put as the
        // label grows from "0:09" to "10:00".
        float textHalf = mTextPaint.measureText("00:00") / 2 + mBarSpace * 2;
        float maxHalfHeight = getHeight() / 2f;
        synchronized (mValues) {
            int i = 0;
            for (Float value : mValues) {
                // The height is never less than a bar's width, so the rounded rect stays at least
                // a dot even on a very short view.
                float halfHeight = Math.max(mBarWidth / 2, maxHalfHeight * value);
                // Index 0, the newest value, sits right next to the text; each older value is one
                // bar width plus one space further out.
                float offset = textHalf + i * (mBarWidth + mBarSpace);
                mRect.set(centerX + offset, centerY - halfHeight,
                        centerX + offset + mBarWidth, centerY + halfHeight);
                canvas.drawRoundRect(mRect, mBarWidth / 2, mBarWidth / 2, mBarPaint);
                mRect.set(centerX - offset - mBarWidth, centerY - halfHeight,
                        centerX - offset, centerY + halfHeight);
                canvas.drawRoundRect(mRect, mBarWidth / 2, mBarWidth / 2, mBarPaint);
                i++;
            }
        }
    }
}
