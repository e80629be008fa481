/*
 * Gives a LinearLayout a rounded gradient background. The constructor reads the orientation, the
 * two colours, the stroke and the radius from XML and hands them to a RoundLayoutDelegate. The
 * delegate's setColor puts it in gradient mode.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.cytaria.framework.R;

/**
 * {@link LinearLayout} with a rounded gradient background (start and end colour, left to right
 * or, with rgl_orientation 1, top to bottom), set from XML attributes or through
 * {@link #getDelegate()}.
 */
public class RoundGradientLayout extends LinearLayout {
    private final RoundLayoutDelegate mDelegate;

    public RoundGradientLayout(Context context) {
        this(context, null);
    }

    public RoundGradientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RoundLayoutDelegate(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientLayout);
        // Any rgl_orientation other than 1 keeps the delegate's left-to-right default.
        if (ta.getInt(R.styleable.RoundGradientLayout_rgl_orientation, 0) == 1) {
            mDelegate.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        }
        // setColor always runs, so the fill is a gradient even when both colours stay at the
        // transparent default.
        mDelegate.setColor(ta.getColor(R.styleable.RoundGradientLayout_rgl_startColor, Color.TRANSPARENT),
                ta.getColor(R.styleable.RoundGradientLayout_rgl_endColor, Color.TRANSPARENT));
        mDelegate.setStrokeColor(ta.getColor(R.styleable.RoundGradientLayout_rgl_strokeColor, Color.TRANSPARENT));
        mDelegate.setStrokeWidth(ta.getDimensionPixelSize(R.styleable.RoundGradientLayout_rgl_strokeWidth, 0));
        // Each setter above rebuilds the drawable, so construction builds the background several
        // times. Only the last build carries every value.
        mDelegate.setCornerRadius(ta.getDimensionPixelSize(R.styleable.RoundGradientLayout_rgl_cornerRadius, 0));
        ta.recycle();
    }

    public RoundLayoutDelegate getDelegate() {
        return mDelegate;
    }
}
