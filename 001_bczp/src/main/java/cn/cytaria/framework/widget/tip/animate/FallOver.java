package cn.cytaria.framework.widget.tip.animate;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Show animation: the view falls in from above the screen and settles with a small bounce.
 */
public class FallOver extends BaseAnimatorSet {
    public FallOver() {
        mDuration = 600;
    }

    @Override
    public void setAnimation(View view) {
        float from = -view.getResources().getDisplayMetrics().heightPixels;
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", from, 30, -10, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1));
    }
}
