package cn.cytaria.framework.component;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A countdown that reports its start, each tick and its end to a listener on the main thread.
 * start() restarts it from the full time; cancel() stops it without onFinish. Added as an observer
 * of a lifecycle, it stops when that lifecycle is destroyed.
 */
public class CountDownTimerComponent implements LifecycleObserver {

    private final CountDownTimer mCountDownTimer;
    private CountDownTimerListener mCountDownTimerListener;

    /**
     * @param millisInFuture    the whole time in milliseconds
     * @param countDownInterval the time between ticks in milliseconds
     */
    public CountDownTimerComponent(long millisInFuture, long countDownInterval) {
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (mCountDownTimerListener != null) {
                    mCountDownTimerListener.onFinish();
                }
            }
        };
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        mCountDownTimerListener = listener;
    }

    public void start() {
        if (mCountDownTimerListener != null) {
            mCountDownTimerListener.onStart();
        }
        mCountDownTimer.start();
    }

    public void cancel() {
        mCountDownTimer.cancel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        cancel();
    }

    public interface CountDownTimerListener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
