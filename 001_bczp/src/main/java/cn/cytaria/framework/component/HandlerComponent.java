/*
 * Schedules integer-coded messages on an Android Handler and forwards each one to a single
 * listener, cancelling any pending message with the same code before posting it again. As a
 * lifecycle observer, it drops the listener and all pending messages on destroy.
 */
package cn.cytaria.framework.component;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class HandlerComponent implements LifecycleObserver{
    public static final int DELAY_TIME = 500;
    private static final int DELAY_CODE = 1;
    /**
     * 消息回调
     */
    HandlerMessageListener mHandleMessageListener;

    public void setHandleMessageListener(HandlerMessageListener mHandleMessageListener) {
        this.mHandleMessageListener = mHandleMessageListener;
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mHandleMessageListener!=null){
                mHandleMessageListener.handleMessageListener(msg);
            }
        }
    };

    public void  start(int code){
        // Removing first makes repeated start(code) calls before dispatch collapse into a single
        // message.
        mHandler.removeMessages(code);
        mHandler.sendEmptyMessageDelayed(code,0);
    }

    /**
     * Works as a debounce: startDelay(500) at 0 ms and again at 300 ms calls onStart twice, but
     * the listener gets a single DELAY_CODE message at about 800 ms.
     */
    public void startDelay(long time){
        if (mHandleMessageListener!=null){
            mHandleMessageListener.onStart();
        }
        if (mHandler.hasMessages(DELAY_CODE)){
            mHandler.removeMessages(DELAY_CODE);
        }
        mHandler.sendEmptyMessageDelayed(DELAY_CODE,time);
    }
    public void startDelay(int code,long time){
        if (mHandler.hasMessages(code)){
            mHandler.removeMessages(code);
        }
        mHandler.sendEmptyMessageDelayed(code,time);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        mHandleMessageListener=null;
        // A null token removes every pending message and callback, so nothing is delivered after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }


    public interface HandlerMessageListener {
        void handleMessageListener(Message msg);
        void onStart();
    }



}
