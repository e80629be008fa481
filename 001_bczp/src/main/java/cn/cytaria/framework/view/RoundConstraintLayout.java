/*
 * Gives a ConstraintLayout a rounded background by passing XML attribute values to a
 * RoundLayoutDelegate, which sets a GradientDrawable as the view's background. Later changes go
 * through getDelegate().
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.cytaria.framework.R;

/**
 * {@link ConstraintLayout} with a rounded background (fill, stroke, corners) set from XML
 * attributes or through {@link #getDelegate()}.
 */
public class RoundConstraintLayout extends ConstraintLayout {
    private final RoundLayoutDelegate mDelegate;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before any attribute is read, since every delegate setter rebuilds the
        // background at once.
        mDelegate = new RoundLayoutDelegate(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout);
        // The defaults are transparent and 0, so a layout without these attributes ends with a
        // transparent background that replaces any android:background.
        mDelegate.setBackgroundColor(ta.getColor(R.styleable.RoundConstraintLayout_rcl_backgroundColor, Color.TRANSPARENT));
        mDelegate.setStrokeColor(ta.getColor(R.styleable.RoundConstraintLayout_rcl_strokeColor, Color.TRANSPARENT));
        mDelegate.setStrokeWidth(ta.getDimensionPixelSize(R.styleable.RoundConstraintLayout_rcl_strokeWidth, 0));
        mDelegate.setCornerRadius(ta.getDimensionPixelSize(R.styleable.RoundConstraintLayout_rcl_cornerRadius, 0));
        ta.recycle();
    }

    public RoundLayoutDelegate getDelegate() {
        return mDelegate;
    }
}
