package bczp.activity.ui.im.impl;

/**
 * SocketConnection广播的类型
 *
 */

public interface IAction {
    /**连接失败*/
    String ACTION_CONNECTION_FAILED = "action_connection_failed";
    /**连接成功*/
    String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    /**半途掉线*/
    String ACTION_DISCONNECTION = "action_disconnection";
}
