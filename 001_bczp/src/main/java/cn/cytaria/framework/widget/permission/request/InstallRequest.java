/*
 * Chained builder for an APK install request; setters return the request, and start runs it.
 */
package cn.cytaria.framework.widget.permission.request;

import android.content.Intent;

import java.io.File;

/**
 * <p>安装请求</p>
 */
public interface InstallRequest {

    InstallRequest onCallback(Action callback);

    /**
     * @param reminder 具体逻辑执行体
     */
    InstallRequest reminder(IRemider reminder);

    InstallRequest file(File apkFile);

    Intent getInstallIntent();

    void start();
}
