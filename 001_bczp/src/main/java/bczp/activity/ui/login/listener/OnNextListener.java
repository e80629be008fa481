/*
 * A single no-argument callback that the holder invokes to signal moving on.
 */
package bczp.activity.ui.login.listener;

public interface OnNextListener {
    void onNext();
}
