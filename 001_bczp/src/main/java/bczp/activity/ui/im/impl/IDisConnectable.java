/*
 * Disconnect contract, either without a cause or carrying the triggering Exception.
 */
package bczp.activity.ui.im.impl;

public interface IDisConnectable {

    void disconnect();

    void disconnect(Exception e);
}
