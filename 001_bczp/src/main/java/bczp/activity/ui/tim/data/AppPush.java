/*
 * Pairs a string action with an extra payload whose type T the caller picks, read and written
 * through plain accessors.
 */
package bczp.activity.ui.tim.data;

public class AppPush<T> {

    String action;

    T ext;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getExt() {
        return ext;
    }

    public void setExt(T ext) {
        this.ext = ext;
    }
}
