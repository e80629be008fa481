// Stand-in for FlycoRoundView (com.flyco.roundview), which no registry serves: keeps a view's
// background colour (or left-to-right gradient), corner radii and stroke, and sets them on the view
// as a GradientDrawable each time one changes. Values are in pixels. Layout attributes
// (rv_backgroundColor, rv_strokeColor, rv_strokeWidth, rv_cornerRadius[_TL/_TR/_BL/_BR],
// rv_isRadiusHalfHeight) are read when the app declares them.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class RoundViewDelegate {

    private static final String[] ATTR_NAMES = {"rv_backgroundColor", "rv_strokeColor", "rv_strokeWidth",
            "rv_cornerRadius", "rv_cornerRadius_TL", "rv_cornerRadius_TR", "rv_cornerRadius_BL",
            "rv_cornerRadius_BR", "rv_isRadiusHalfHeight"};

    private final View view;
    private int backgroundColor;
    private int[] gradientColors;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int cornerRadius_TL;
    private int cornerRadius_TR;
    private int cornerRadius_BL;
    private int cornerRadius_BR;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        boolean styled = attrs != null && obtainAttributes(context, attrs);
        // A half-height radius follows the view's height, known only after layout.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isRadiusHalfHeight && bottom - top != oldBottom - oldTop) {
                    setBgSelector();
                }
            }
        });
        if (styled) {
            setBgSelector();
        }
    }

    /** Reads the rv_ attributes; true when the layout gave any (else the view keeps its own background). */
    private boolean obtainAttributes(Context context, AttributeSet attrs) {
        // The attributes are the app's own (res-auto): look their ids up by name; obtainStyledAttributes
        // wants them in ascending order.
        long[] idAndIndex = new long[ATTR_NAMES.length];
        int found = 0;
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            int id = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            if (id != 0) {
                idAndIndex[found++] = ((long) id << 8) | i;
            }
        }
        if (found == 0) {
            return false;
        }
        idAndIndex = Arrays.copyOf(idAndIndex, found);
        Arrays.sort(idAndIndex);
        int[] ids = new int[found];
        for (int i = 0; i < found; i++) {
            ids[i] = (int) (idAndIndex[i] >> 8);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, ids);
        boolean any = false;
        for (int i = 0; i < found; i++) {
            if (!ta.hasValue(i)) {
                continue;
            }
            any = true;
            switch ((int) (idAndIndex[i] & 0xff)) {
                case 0: backgroundColor = ta.getColor(i, 0); break;
                case 1: strokeColor = ta.getColor(i, 0); break;
                case 2: strokeWidth = ta.getDimensionPixelSize(i, 0); break;
                case 3: cornerRadius = ta.getDimensionPixelSize(i, 0); break;
                case 4: cornerRadius_TL = ta.getDimensionPixelSize(i, 0); break;
                case 5: cornerRadius_TR = ta.getDimensionPixelSize(i, 0); break;
                case 6: cornerRadius_BL = ta.getDimensionPixelSize(i, 0); break;
                case 7: cornerRadius_BR = ta.getDimensionPixelSize(i, 0); break;
                default: isRadiusHalfHeight = ta.getBoolean(i, false); break;
            }
        }
        ta.recycle();
        return any;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.gradientColors = null;
        setBgSelector();
    }

    /** A left-to-right gradient from startColor to endColor in place of the plain colour. */
    public void setColor(int startColor, int endColor) {
        this.gradientColors = new int[]{startColor, endColor};
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setCornerRadius_TL(int cornerRadius_TL) {
        this.cornerRadius_TL = cornerRadius_TL;
        setBgSelector();
    }

    public void setCornerRadius_TR(int cornerRadius_TR) {
        this.cornerRadius_TR = cornerRadius_TR;
        setBgSelector();
    }

    public void setCornerRadius_BL(int cornerRadius_BL) {
        this.cornerRadius_BL = cornerRadius_BL;
        setBgSelector();
    }

    public void setCornerRadius_BR(int cornerRadius_BR) {
        this.cornerRadius_BR = cornerRadius_BR;
        setBgSelector();
    }

    /** Rounds the short ends fully: the radius is half the view's height. */
    public void setIsRadiusHalfHeight(boolean isRadiusHalfHeight) {
        this.isRadiusHalfHeight = isRadiusHalfHeight;
        setBgSelector();
    }

    /** Builds the background from the current values and sets it on the view. */
    public void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        if (gradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(backgroundColor);
        }
        if (isRadiusHalfHeight) {
            drawable.setCornerRadius(view.getHeight() / 2f);
        } else if (cornerRadius_TL > 0 || cornerRadius_TR > 0 || cornerRadius_BR > 0 || cornerRadius_BL > 0) {
            drawable.setCornerRadii(new float[]{cornerRadius_TL, cornerRadius_TL, cornerRadius_TR, cornerRadius_TR,
                    cornerRadius_BR, cornerRadius_BR, cornerRadius_BL, cornerRadius_BL});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
