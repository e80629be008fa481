/*
 * Callback pair that lets a caller trigger a reload and read the current keyword.
 */
package bczp.activity.ui.home.tactics.bean;

public interface OnRefresh {
    void refresh();
    String getKeyWord();
}
