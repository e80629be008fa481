/*
 * Listener callbacks for connection success, connection failure and a mid-session drop.
 */
package bczp.activity.ui.im.impl;

public interface ISocketActionListener {
    /**
     * 连接成功
     */
    void onSocketConnectionSuccess();

    /**
     * 连接失败
     */
    void onSocketConnectionFailed();

    /**
     * 半途掉线
     */
    void onSocketDisconnection();
}
