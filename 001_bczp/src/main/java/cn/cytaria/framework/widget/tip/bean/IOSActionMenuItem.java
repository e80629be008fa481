package cn.cytaria.framework.widget.tip.bean;

/**
 * One item of an action menu dialog: its text and an optional icon (0 for none).
 */
public class IOSActionMenuItem {
    public String mOperName;
    public int mResId;

    public IOSActionMenuItem(String operName, int resId) {
        mOperName = operName;
        mResId = resId;
    }
}
