/*
 * Lets a reminder prompt resume the request, fail it, or call RStorage.
 */
package cn.cytaria.framework.widget.permission.request;

/**
 * <p>请求执行器</p>
 */
public interface RequestExecutor {

    /** 执行请求 */
    void execute();

    /** 回调失败方法 */
    void callbackFailed();

    void RStorage();
}
