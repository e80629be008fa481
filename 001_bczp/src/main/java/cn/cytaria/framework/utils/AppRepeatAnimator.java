/*
 * Wraps an ObjectAnimator with fluent setup. repeat sets its repeat count. delay makes the
 * animator restart on the main thread a set time after each end. lifecycle ties it to a Lifecycle
 * so it starts on ON_RESUME and stops on ON_PAUSE. repeat and delay act on the animator held when
 * they are called, so setAnimator must come first to affect the new one.
 */
package cn.cytaria.framework.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppRepeatAnimator implements LifecycleObserver {

    private ObjectAnimator mAnimator;
    private long mDelayTime;
    /**
     * Posts delayed restarts on the main looper; onPause clears all of them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AppRepeatAnimator(ObjectAnimator objectAnimator) {
        mAnimator = objectAnimator;
    }

    public AppRepeatAnimator setAnimator(ObjectAnimator objectAnimator) {
        mAnimator = objectAnimator;
        return this;
    }

    public AppRepeatAnimator delay(long delay) {
        mDelayTime = delay;
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A delay of zero or less posts nothing, so the animation then ends without
                // restarting.
                if (mDelayTime > 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAnimator.start();
                        }
                    }, mDelayTime);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return this;
    }

    public AppRepeatAnimator repeat(int repeat) {
        if (mAnimator != null) {
            mAnimator.setRepeatCount(repeat);
        }
        return this;
    }

    public AppRepeatAnimator lifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public AppRepeatAnimator start() {
        if (mAnimator != null) {
            mAnimator.start();
        }
        return this;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (mAnimator != null) {
            mAnimator.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        if (mAnimator != null) {
            // cancel() reports onAnimationEnd to listeners, which can post a restart; the handler
            // is cleared after it so that restart is dropped.
            mAnimator.cancel();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
