package cn.cytaria.framework.widget.tip.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.cytaria.framework.widget.tip.animate.BaseAnimatorSet;

/**
 * Dialog at the bottom of the screen, as wide as the screen, that slides up when shown.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        mWidthScale = 1;
        mGravity = Gravity.BOTTOM;
        showAnim(new BaseAnimatorSet() {
            @Override
            public void setAnimation(View view) {
                mAnimatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY",
                        mDisplayMetrics.heightPixels / 2f, 0));
            }
        }.duration(250));
    }
}
