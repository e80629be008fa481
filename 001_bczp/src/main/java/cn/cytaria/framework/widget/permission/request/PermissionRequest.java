/*
 * Chained builder: permissions are added singly or by group, a callback and reminder attached,
 * then start runs it.
 */
package cn.cytaria.framework.widget.permission.request;

/**
 * <p>请求执行者</p>
 */
public interface PermissionRequest {

    /** 添加本次权限请求 */
    PermissionRequest permission(String... permissions);

    /** 添加本次权限请求 */
    PermissionRequest permission(String[]... groups);

    PermissionRequest onCallback(Action callback);

    /**
     * @param reminder 具体逻辑执行体
     */
    PermissionRequest reminder(IRemider reminder);

    /**
     * 开始权限处理
     */
    void start();
}
