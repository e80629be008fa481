package bczp.activity.ui.im.impl;

/**
 * Base of a reconnection policy: attached to a connection manager, it hears its connection events
 * and may reconnect it until detached.
 */
public abstract class AbsReconnectionManager implements ISocketActionListener {

    /** The connection being looked after. */
    protected volatile IConnectionManager mConnectionManager;
    /** Set once detached; a reconnection in progress stops at its next check. */
    protected volatile boolean mDetach;

    /**
     * Starts looking after manager, replacing any earlier one.
     */
    public synchronized void attach(IConnectionManager manager) {
        if (mConnectionManager != null && mConnectionManager != manager) {
            detach();
        }
        mDetach = false;
        mConnectionManager = manager;
        manager.registerReceiver(this);
    }

    /**
     * Stops looking after the connection.
     */
    public synchronized void detach() {
        mDetach = true;
        if (mConnectionManager != null) {
            mConnectionManager.unRegisterReceiver(this);
        }
    }
}
