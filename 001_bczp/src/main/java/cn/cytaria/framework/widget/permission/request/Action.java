package cn.cytaria.framework.widget.permission.request;

/**
 * <p>请求回调执行例</p>
 */
public interface Action {

    /** 请求权限成功 */
    void onSuccess();

    /** 请求权限失败 */
    void onFailed();
}
