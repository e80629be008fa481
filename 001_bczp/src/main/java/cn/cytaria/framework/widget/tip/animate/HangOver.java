package cn.cytaria.framework.widget.tip.animate;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Dismiss animation: the view tilts as if hanging from one corner and drops off the screen.
 */
public class HangOver extends BaseAnimatorSet {
    public HangOver() {
        mDuration = 600;
    }

    @Override
    public void setAnimation(View view) {
        float to = view.getResources().getDisplayMetrics().heightPixels;
        view.setPivotX(0);
        view.setPivotY(0);
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 0, 20, 15, 20),
                ObjectAnimator.ofFloat(view, "translationY", 0, 0, 0, to),
                ObjectAnimator.ofFloat(view, "alpha", 1, 1, 1, 0));
    }
}
