package cn.cytaria.framework.widget.permission.request;

import android.content.Context;

import java.util.List;

/**
 * @描述 权限请求提醒类型预处理回调方法
 */
public interface IRemider {

    /** 权限在请求前，被建议首次请求权限之前弹出对话框提示用户，注意：只在被拒绝且没有勾选不再与询问时才弹出*/
    void showRationale(Context context, List<String> permissions,
                            final RequestExecutor executor);

    /** 再次获取拒绝权限回调,点击拒绝按钮后选择不再询问，不勾选则再次请求权限会调用showRationale方法 */
    void showDenied(Context context, List<String> permissions,
                            final RequestExecutor executor);

    /** 被拒绝了两次后，再次请求权限时进行提示用户去开启授权 */
    void showGuide(Context context, List<String> permissions,
                            final RequestExecutor executor);

    /** 系统设置Android允许安装应用开关时提示用户 */
    void showInstall(Context context, RequestExecutor executor);

    /** 读写权限弹窗 */
    void showRStorage(Context context, List<String> permissions,
                            final RequestExecutor executor);
}
