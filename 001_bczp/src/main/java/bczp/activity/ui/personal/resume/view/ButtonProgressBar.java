package bczp.activity.ui.personal.resume.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that turns into its own progress bar: while loading, the part done fills the button
 * from the left and the text shows the progress; stopping fills it, reset brings back the button
 * as it was.
 */
public class ButtonProgressBar extends AppCompatTextView {

    private static final int MAX = 100;

    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private CharSequence mButtonText;
    private boolean mLoading;
    private int mProgress;

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mProgressPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        mButtonText = getText();
    }

    /**
     * Shows the bar at zero and stops taking taps until reset.
     */
    public void startLoader() {
        if (!mLoading) {
            mButtonText = getText();
        }
        mLoading = true;
        mProgress = 0;
        setClickable(false);
        invalidate();
    }

    /**
     * The work is done: the bar is full.
     */
    public void stopLoader() {
        mProgress = MAX;
        invalidate();
    }

    /**
     * Back to the plain button with its first text.
     */
    public void reset() {
        mLoading = false;
        mProgress = 0;
        setText(mButtonText);
        setClickable(true);
        invalidate();
    }

    /**
     * The text shown on the button, the progress while loading.
     */
    public void setInitialText(String text) {
        setText(text);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLoading && mProgress > 0) {
            mRect.set(0, 0, getWidth() * mProgress / (float) MAX, getHeight());
            float radius = getHeight() / 2f;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
        super.onDraw(canvas);
    }
}
