/*
 * Dismiss animation that takes the view's alpha from 1 to 0 over 200 ms instead of the base's 500
 * ms.
 */
package cn.cytaria.framework.widget.tip.animate;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Dismiss animation: the view fades out.
 */
public class FadeExit extends BaseAnimatorSet {
    public FadeExit() {
        mDuration = 200;
    }

    @Override
    public void setAnimation(View view) {
        mAnimatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
