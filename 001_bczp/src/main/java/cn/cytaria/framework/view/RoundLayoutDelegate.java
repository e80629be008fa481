/*
 * Keeps the background settings of one view. After every change it builds a new GradientDrawable
 * from all of them and sets it as that view's background. The fill is either one colour or a
 * two-colour gradient, whichever of setBackgroundColor and setColor ran last.
 */
package cn.cytaria.framework.view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Draws the rounded background of a round layout: a fill colour (or a two-colour gradient), a
 * stroke and a corner radius per corner. Every setter redraws the background at once.
 */
public class RoundLayoutDelegate {
    private final View mView;
    private int mBackgroundColor;
    private int mStartColor;
    private int mEndColor;
    /**
     * True after setColor and false after setBackgroundColor; it decides which fill update() uses.
     */
    private boolean mGradient;
    private GradientDrawable.Orientation mOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private int mStrokeColor;
    private int mStrokeWidth;
    /**
     * Holds the four corners as x,y radius pairs in GradientDrawable order: top-left, top-right,
     * bottom-right, bottom-left. Each setter writes both values of a pair, so every corner is
     * circular.
     */
    private final float[] mRadii = new float[8];

    public RoundLayoutDelegate(View view) {
        mView = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        mGradient = false;
        update();
    }

    /**
     * Fills with a gradient from startColor to endColor.
     */
    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mGradient = true;
        update();
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        mOrientation = orientation;
        update();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        update();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        update();
    }

    public void setCornerRadius(int cornerRadius) {
        for (int i = 0; i < 8; i++) {
            mRadii[i] = cornerRadius;
        }
        update();
    }

    public void setCornerRadius_TL(int radius) {
        mRadii[0] = mRadii[1] = radius;
        update();
    }

    public void setCornerRadius_TR(int radius) {
        mRadii[2] = mRadii[3] = radius;
        update();
    }

    public void setCornerRadius_BR(int radius) {
        mRadii[4] = mRadii[5] = radius;
        update();
    }

    public void setCornerRadius_BL(int radius) {
        mRadii[6] = mRadii[7] = radius;
        update();
    }

    private void update() {
        // A new drawable is built on each call rather than changing the one already set.
        GradientDrawable drawable = new GradientDrawable();
        if (mGradient) {
            drawable.setOrientation(mOrientation);
            drawable.setColors(new int[]{mStartColor, mEndColor});
        } else {
            drawable.setColor(mBackgroundColor);
        }
        // A copy is passed, so later writes to mRadii reach the view only through the next
        // update().
        drawable.setCornerRadii(mRadii.clone());
        // A width of 0 or less adds no stroke, so the stroke colour alone has no visible effect.
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        // Replaces whatever background the view had before.
        mView.setBackground(drawable);
    }
}
