/*
 * Draws a progress ring with its percentage. The constructor reads colours, stroke width, text
 * style and the starting progress from XML, and setProgress clamps the value and redraws. onDraw
 * paints a full track in the unfinished colour, then the finished arc over it, then the centred
 * text. The ring fits a centred square of the smaller side, so a non-square view still shows a
 * circle.
 */
package cn.cytaria.framework.view;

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
 * Ring that fills clockwise from the top in proportion to progress / max (max 100), with the
 * percentage ("75%") in the middle.
 */
public class DonutProgress extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    /**
     * Fixed at 100 with no setter. Progress therefore reads directly as a percentage, and the
     * division in onDraw never has a zero divisor.
     */
    private int mMax = 100;
    private int mFinishedColor;
    private int mUnfinishedColor;
    private float mStrokeWidth;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress);
        mFinishedColor = ta.getColor(R.styleable.DonutProgress_donut_finished_color, Color.parseColor("#3C7FF7"));
        mUnfinishedColor = ta.getColor(R.styleable.DonutProgress_donut_unfinished_color, Color.parseColor("#EEEEEE"));
        mStrokeWidth = ta.getDimension(R.styleable.DonutProgress_donut_stroke_width, 4 * density);
        // The text colour defaults to the finished ring colour.
        mTextPaint.setColor(ta.getColor(R.styleable.DonutProgress_donut_text_color, mFinishedColor));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.DonutProgress_donut_text_size, 12 * getResources().getDisplayMetrics().scaledDensity));
        // The XML value is taken as given, without the clamping that setProgress applies.
        mProgress = ta.getInt(R.styleable.DonutProgress_donut_progress, 0);
        ta.recycle();
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 dp on each side, e.g. 150 px at density 3. resolveSize gives way to an
        // EXACTLY size or to a smaller AT_MOST limit.
        int d = (int) (50 * getResources().getDisplayMetrics().density);
        int w = resolveSize(d, widthMeasureSpec);
        int h = resolveSize(d, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = mStrokeWidth / 2;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        // The arc rect is inset by half the stroke width, because a stroke is centred on its path
        // and would otherwise be cut at the view edges. A 150 px square with a 12 px stroke gives
        // a rect from 6 to 144.
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        mRingPaint.setColor(mUnfinishedColor);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(mFinishedColor);
        // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. Progress 75 gives 270
        // degrees. The round caps reach slightly past the exact end angles.
        canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mRingPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the mean of bottom and top from the centre puts the middle of the glyphs on
        // the view's centre, because the baseline lies between the two metrics.
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f - (fm.bottom + fm.top) / 2, mTextPaint);
    }
}
