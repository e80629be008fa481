/*
 * Declares a single no-argument callback for a return-to-top request.
 */
package bczp.activity.ui.home.home.listener;

public interface HomeToTopListener {
    void onToTopListener();
}
