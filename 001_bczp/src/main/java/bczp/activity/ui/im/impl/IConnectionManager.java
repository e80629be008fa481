/*
 * Combines connect, disconnect, heartbeat sending and listener registration, and adds
 * connection-state checks and access to the pulse manager.
 */
package bczp.activity.ui.im.impl;

import bczp.activity.ui.im.IMPulseManager;

public interface IConnectionManager extends IConnectable,
        IDisConnectable,
        ISender<IConnectionManager>,
        IRegister<ISocketActionListener ,IConnectionManager> {

    boolean isDisconnecting();

    boolean isConnect();

    IMPulseManager getPulseManager();
}
