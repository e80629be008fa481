/*
 * Sends a payload and returns T, letting implementers chain calls.
 */
package bczp.activity.ui.im.impl;

public interface ISender<T> {
    /**
     * 发送数据
     */
    T emitHeardBeat(ISendable sendable);
}
