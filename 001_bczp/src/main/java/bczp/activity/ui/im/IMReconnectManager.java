/*
 * Retries the connection while the socket is down. A disconnection or a failed connect starts a
 * ReconnectTestingThread, and a successful connect shuts it down. Each pass of that thread waits
 * 3000 ms and then calls connect on the inherited mConnectionManager. It stops itself instead when
 * the manager has been detached or is already connected.
 */
package bczp.activity.ui.im;

import bczp.activity.ui.im.impl.AbsLoopThread;
import bczp.activity.ui.im.impl.AbsReconnectionManager;

import cn.cytaria.framework.utils.ThreadHelper;

/**
 * 重连管理
 */
public class IMReconnectManager extends AbsReconnectionManager {


    private volatile ReconnectTestingThread mReconnectTestingThread = new ReconnectTestingThread();

    @Override
    public void onSocketDisconnection() {
        reconnectDelay();
    }

    @Override
    public void onSocketConnectionSuccess() {
        resetThread();
    }

    @Override
    public void onSocketConnectionFailed() {
        reconnectDelay();
    }

    private synchronized void resetThread() {
        if (mReconnectTestingThread != null)
            mReconnectTestingThread.shutdown();
    }

    private void reconnectDelay() {

        // Locks the thread object so that concurrent callbacks do the shut-down check and the
        // start one at a time.
        synchronized (mReconnectTestingThread) {
            if (mReconnectTestingThread.isShutdown())
                mReconnectTestingThread.start();
        }
    }


    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Any two instances of this exact class compare equal, whatever their state.
        return obj != null && getClass() == obj.getClass();
    }

    private class ReconnectTestingThread extends AbsLoopThread {

        private long mReconnectTimeDelay = 3000L;

        @Override
        protected void runInLoopThread() throws Exception {

            //如果已被分离，就停止重连
            if (mDetach) {
                // Checked before the sleep so that a detached manager stops at once instead of
                // waiting 3000 ms.
                shutdown();
                return;
            }

            //Loop事件处理区域

            ThreadHelper.sleep(mReconnectTimeDelay);
            // Checked again because detach may have happened during the 3000 ms wait.
            if (mDetach) {
                shutdown();
                return;
            }

            if (mConnectionManager.isConnect()) {
                shutdown();
                return;
            }
            // The state is read again under the manager's lock, so a connection made since the
            // first check ends the loop instead of starting a second connect.
            synchronized (mConnectionManager) {
                //如果当前的连接状态为真,则取消线程
                if (!mConnectionManager.isConnect()) {
                    mConnectionManager.connect();
                } else {
                    shutdown();
                }
            }

        }

        @Override
        protected void loopFinish(Exception e) {

        }
    }
}
