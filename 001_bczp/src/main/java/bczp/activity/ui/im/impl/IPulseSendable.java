/*
 * Marker subtype of ISendable that adds no methods, distinguishing pulse payloads.
 */
package bczp.activity.ui.im.impl;

public interface IPulseSendable extends ISendable {
}
