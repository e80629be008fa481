package cn.cytaria.framework.widget.tip.animate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Show or dismiss animation of a dialog's content view.
 */
public abstract class BaseAnimatorSet {
    protected long mDuration = 500;
    protected AnimatorSet mAnimatorSet = new AnimatorSet();

    /**
     * Adds the animators for the view to mAnimatorSet.
     */
    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        mDuration = duration;
        return this;
    }

    /**
     * Plays the animation on the view; onEnd (may be null) runs when it ends or is cancelled.
     */
    public void playOn(View view, final Runnable onEnd) {
        mAnimatorSet = new AnimatorSet();
        setAnimation(view);
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            boolean mDone;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mDone && onEnd != null) {
                    mDone = true;
                    onEnd.run();
                }
            }
        });
        mAnimatorSet.start();
    }
}
