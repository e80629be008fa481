package cn.cytaria.framework.widget.tip.animate;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Show animation: the view fades in while swinging around its vertical axis.
 */
public class Swing extends BaseAnimatorSet {
    public Swing() {
        mDuration = 400;
    }

    @Override
    public void setAnimation(View view) {
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "rotationY", 90, -15, 15, -5, 5, 0));
    }
}
