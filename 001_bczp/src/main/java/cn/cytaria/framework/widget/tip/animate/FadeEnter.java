/*
 * Show animation that takes the view's alpha from 0 to 1 over 200 ms instead of the base's 500 ms.
 */
package cn.cytaria.framework.widget.tip.animate;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Show animation: the view fades in.
 */
public class FadeEnter extends BaseAnimatorSet {
    public FadeEnter() {
        mDuration = 200;
    }

    @Override
    public void setAnimation(View view) {
        mAnimatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
    }
}
