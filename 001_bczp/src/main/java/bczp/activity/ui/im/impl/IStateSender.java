/*
 * Broadcasts an action string, optionally with a Serializable extra attached.
 */
package bczp.activity.ui.im.impl;

import java.io.Serializable;

public interface IStateSender {
    void sendBroadcast(String action);
    void sendBroadcast(String action, Serializable serializable);
}
