// Stand-in for the percent layouts (com.view.percentlayout), which no registry serves: reads a
// child's layout_widthPercent / layout_heightPercent (e.g. "50%") when the app declares those
// attributes, and sizes the child to that share of its parent before measuring.
package com.view.percentlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

final class PercentLayoutHelper {

    /** Width and height shares per child's layout params; negative means not given. */
    private final WeakHashMap<ViewGroup.LayoutParams, float[]> mPercents = new WeakHashMap<>();

    void read(Context context, AttributeSet attrs, ViewGroup.LayoutParams params) {
        float[] percent = {fraction(context, attrs, "layout_widthPercent"), fraction(context, attrs, "layout_heightPercent")};
        if (percent[0] >= 0 || percent[1] >= 0) {
            mPercents.put(params, percent);
        }
    }

    private static float fraction(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return -1;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{id});
        float value = ta.getFraction(0, 1, 1, -1f);
        ta.recycle();
        return value;
    }

    void adjustChildren(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
            float[] percent = mPercents.get(params);
            if (percent == null) {
                continue;
            }
            if (percent[0] >= 0) {
                params.width = (int) (width * percent[0]);
            }
            if (percent[1] >= 0) {
                params.height = (int) (height * percent[1]);
            }
        }
    }
}
