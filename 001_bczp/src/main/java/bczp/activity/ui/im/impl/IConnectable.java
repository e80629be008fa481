/*
 * Declares the single operation that opens a connection.
 */
package bczp.activity.ui.im.impl;

public interface IConnectable {
    void connect();
}
