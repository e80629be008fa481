package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One-thumb form of {@link SeamlessRangeSeekBarLayout}: picks a single step, read through
 * getMinDataInfo (setMinMaxValue places the thumb on its min value).
 */
public class SeamlessSingleSeekBarLayout extends SeamlessRangeSeekBarLayout {

    public SeamlessSingleSeekBarLayout(Context context) {
        super(context);
    }

    public SeamlessSingleSeekBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isRange() {
        return false;
    }
}
