package bczp.activity.ui.im.impl;

/**
 * A thread that runs runInLoopThread() over and over until shutdown() or an exception. start()
 * begins a fresh thread each time the previous one has shut down, so one object can be started
 * again. loopFinish() gets the exception that ended the loop, or null after a shutdown.
 */
public abstract class AbsLoopThread implements Runnable {

    private volatile Thread mThread;
    private volatile boolean mIsStop = true;
    private volatile boolean mIsShutdown = true;
    private volatile Exception mIOException;
    private final String mThreadName;

    public AbsLoopThread() {
        mThreadName = getClass().getSimpleName();
    }

    public AbsLoopThread(String name) {
        mThreadName = name;
    }

    public synchronized void start() {
        if (mIsStop) {
            mThread = new Thread(this, mThreadName);
            mIsStop = false;
            mIsShutdown = false;
            mIOException = null;
            mThread.start();
        }
    }

    @Override
    public final void run() {
        Thread current = Thread.currentThread();
        Exception error = null;
        try {
            beforeLoop();
            while (!mIsStop && mThread == current) {
                runInLoopThread();
            }
        } catch (InterruptedException e) {
            // Interrupted by shutdown(): a normal end.
        } catch (Exception e) {
            error = e;
        } finally {
            synchronized (this) {
                if (mThread == null || mThread == current) {
                    mIsStop = true;
                }
            }
            loopFinish(error);
            synchronized (this) {
                if (mThread == null || mThread == current) {
                    mIOException = null;
                    mIsShutdown = true;
                }
            }
        }
    }

    /**
     * Runs once on the loop thread before the first round.
     */
    protected void beforeLoop() throws Exception {
    }

    /**
     * One round of the loop; a thrown exception ends it.
     */
    protected abstract void runInLoopThread() throws Exception;

    /**
     * Called on the loop thread when it ends, with the exception that ended it or null.
     */
    protected abstract void loopFinish(Exception e);

    /**
     * Stops the loop: the current round may finish, a sleep in it is interrupted.
     */
    public synchronized void shutdown() {
        if (mThread != null && !mIsStop) {
            mIsStop = true;
            if (Thread.currentThread() != mThread) {
                mThread.interrupt();
            }
            mThread = null;
        }
    }

    public boolean isShutdown() {
        return mIsShutdown;
    }
}
