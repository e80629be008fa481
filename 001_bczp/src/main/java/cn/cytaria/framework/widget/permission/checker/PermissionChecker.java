package cn.cytaria.framework.widget.permission.checker;

import android.content.Context;

import java.util.List;

/**
 * <p>权限判断者</p>
 */
public interface PermissionChecker {

    /**
     * 是否含有单个权限
     */
    boolean hasPermission(Context context, String... permissions);

    /**
     * 是否含有多个权限
     */
    boolean hasPermission(Context context, List<String> permissions);
}
