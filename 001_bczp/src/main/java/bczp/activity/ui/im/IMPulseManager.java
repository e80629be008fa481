/*
 * Runs a heartbeat loop for an IConnectionManager. pulse restarts a background PulseThread that
 * sends the IPulseSendable payload every 5000 ms, or disconnects once too many beats have gone by
 * without a feed call. feed resets the shared loss counter, trigger sends one heartbeat on demand,
 * and dead stops the loop. The loss counter and the dead flag are read by the loop thread and
 * written by callers, which is why they are atomic or volatile.
 */
package bczp.activity.ui.im;

import bczp.activity.ui.im.exception.IMDeadException;
import bczp.activity.ui.im.impl.AbsLoopThread;
import bczp.activity.ui.im.impl.IConnectionManager;
import bczp.activity.ui.im.impl.IPulse;
import bczp.activity.ui.im.impl.IPulseSendable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * IM 心跳管理
 */
public class IMPulseManager implements IPulse {

    //两次心跳的频率
    private volatile long mCurrentFrequency;

    /**
     * Only dead sets this. Once it is true, trigger sends nothing and the loop shuts itself down
     * on its next pass.
     */
    private volatile boolean isDead = false;

    //丢失次数
    private volatile AtomicInteger mLoseTimes = new AtomicInteger(-1);

    //发送心跳后,丢失次数达到该值则断开连接
    private int mPulseFeedLoseTimes = 5;


    /**
     * 心跳频率线程
     */
    private PulseThread mPulseThread = new PulseThread();

    /**
     * 心跳发送内容
     */
    private IPulseSendable mSendable;
    private volatile IConnectionManager mManager;

    IMPulseManager(IConnectionManager manager) {
        this.mManager = manager;
    }

    public synchronized IPulse setPulseSendable(IPulseSendable pulseData) {
        // A null argument keeps the previous payload rather than clearing it, so the loop never
        // loses a payload once one is set.
        if (pulseData != null) this.mSendable = pulseData;
        return this;
    }

    public IPulseSendable getPulseSendable() {
        return mSendable;
    }

    @Override
    public synchronized void pulse() {
        // Stops any running loop before the frequency is set, so the isShutdown check below lets
        // start run again with the new frequency.
        privateDead();
        updateFrequency();
        if (mPulseThread.isShutdown()) {
            mPulseThread.start();
        }
    }

    @Override
    public synchronized void trigger() {
        if (isDead) return;
        if (mManager != null && mSendable != null) {
            mManager.emitHeardBeat(mSendable);
        }
    }


    /**
     * Sets the counter to 0 rather than to -1, so any later loop pass starts one beat closer to
     * the limit than it would after feed.
     */
    @Override
    public synchronized void dead() {
        //标记死了
        mLoseTimes.set(0);
        isDead = true;
        privateDead();
    }


    private synchronized void updateFrequency() {
        mCurrentFrequency = 5000L;
    }

    @Override
    public synchronized void feed() {
        // Going back to -1 means the next loop pass increments to 0, which restarts the count of
        // unanswered beats.
        mLoseTimes.set(-1);
    }

    private void privateDead() {
        if (mPulseThread != null) mPulseThread.shutdown();
    }

    public int getLoseTimes() {
        return mLoseTimes.get();
    }


    private class PulseThread extends AbsLoopThread {


        @Override
        protected void runInLoopThread() throws Exception {
            // Checked at the top of every pass, so a dead call made while the loop was sleeping
            // ends the loop on its next pass.
            if (isDead) {
                shutdown();
                return;
            }
            // The counter starts at -1, so with a limit of 5 the passes see 0 to 4 and send five
            // heartbeats. The sixth pass without a feed reaches 5 and disconnects, about 25 s
            // after start. A limit of -1 turns the disconnect off.
            if (mManager != null && mSendable != null) {
                //丢失次数超限则断开连接,否则发送心跳
                if (mPulseFeedLoseTimes != -1 && mLoseTimes.incrementAndGet() >= mPulseFeedLoseTimes) {
                    mManager.disconnect(new IMDeadException("没有喂狗,狗死了,艹尼霸霸"));
                } else {
                    mManager.emitHeardBeat(mSendable);
                }
            }
            // The sleep runs after the work, so the first heartbeat goes out as soon as the thread
            // starts.
            Thread.sleep(mCurrentFrequency);
        }

        @Override
        protected void loopFinish(Exception e) {

        }
    }

}
