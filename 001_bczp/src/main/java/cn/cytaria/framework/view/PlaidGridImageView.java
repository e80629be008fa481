/*
 * Draws the image normally. When a hidden-image count is set, it then paints a translucent dark
 * layer and the centred "+n" label on top. setMoreNum redraws only when the count actually
 * changes.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image cell of {@link PlaidGridImageContainer}. With setMoreNum above 0 it darkens the image and
 * shows "+n", the number of images not shown.
 */
public class PlaidGridImageView extends AppCompatImageView {
    /**
     * A value of 0 or less hides the overlay.
     */
    private int mMoreNum;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaidGridImageView(Context context) {
        this(context, null);
    }

    public PlaidGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 28 sp is converted with scaledDensity, so the label follows the user's font size
        // setting.
        mTextPaint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMoreNum(int moreNum) {
        if (mMoreNum != moreNum) {
            mMoreNum = moreNum;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMoreNum > 0) {
            // drawColor fills the whole canvas after the image is drawn, and the image shows
            // through the translucent colour.
            canvas.drawColor(Color.parseColor("#66000000"));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText("+" + mMoreNum, getWidth() / 2f, getHeight() / 2f - (fm.bottom + fm.top) / 2, mTextPaint);
        }
    }
}
