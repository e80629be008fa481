package cn.cytaria.framework.widget.tip;

/**
 * Click listener of a dialog button.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
