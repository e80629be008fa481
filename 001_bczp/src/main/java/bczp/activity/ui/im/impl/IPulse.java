/*
 * Declares four pulse operations with no bodies; implementers define each one.
 */
package bczp.activity.ui.im.impl;

public interface IPulse {
    void trigger();
    void feed();
    void pulse();
    void dead();
}
