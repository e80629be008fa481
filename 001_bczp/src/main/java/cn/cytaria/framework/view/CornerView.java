/*
 * Rounds the view by clipping the canvas to a rounded rectangle that covers the whole view before
 * the normal draw runs. Background, image and foreground are therefore all cut to the corners.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.cytaria.framework.R;

/**
 * ImageView whose content and background are clipped to rounded corners (cv_radius).
 */
public class CornerView extends AppCompatImageView {
    /**
     * The path and rect are reused on every draw instead of being allocated each frame.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CornerView(Context context) {
        this(context, null);
    }

    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornerView);
        mRadius = ta.getDimension(R.styleable.CornerView_cv_radius, 0);
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of 0, which is the default, or less draws with no clipping.
        if (mRadius <= 0) {
            super.draw(canvas);
            return;
        }
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}
