/*
 * Handles a reported newer version. If the package is already downloaded, it shows the update
 * dialog at once through showDialog. Otherwise it starts a download, unless a Wi-Fi rule forbids
 * it. hasNewApp is final, so subclasses can change only the dialog step, by overriding showDialog.
 */
package bczp.activity.component;

import android.content.Context;
import android.content.Intent;

import cn.cytaria.framework.widget.update.UpdateAppBean;
import cn.cytaria.framework.widget.update.UpdateAppManager;
import cn.cytaria.framework.widget.update.UpdateCallback;
import cn.cytaria.framework.widget.update.service.DownloadService;
import cn.cytaria.framework.widget.update.utils.AppUpdateUtils;

import java.io.File;

public class AppUpdateCallback extends UpdateCallback {


    /**
     * app存在新版本时回调
     *
     * @param updateApp
     * @param updateAppManager
     */
    @Override
    protected final void hasNewApp(final UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {

        // Runs before either branch, so the manager's update data is filled and the notification
        // progress hidden whether the package is reused or downloaded.
        updateAppManager.fillUpdateAppData()
                .dismissNotificationProgress(true);

        if (AppUpdateUtils.isDownloadedApk(updateApp)) {//已经下载了安装包
            File file = AppUpdateUtils.getDownloadApkFile(updateApp);
            showDialog(updateApp, updateAppManager, file);
        } else {

            // Downloads unless the update is non-compulsory, Wi-Fi-only and the device is off
            // Wi-Fi; for example, a compulsory Wi-Fi-only update still downloads on mobile data.
            // In the skipped case nothing is shown at all.
            if (updateApp.isCompulsory || !(updateApp.isOnlyWifi() && !AppUpdateUtils.isWifi(updateAppManager.getContext()))) {
                //强制更新或不受仅wifi限制时下载
                updateAppManager.download(new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }

                    @Override
                    public void setMax(long total) {

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public Intent onInstallAppAndAppOnBackground(Context context, File file) {
                        return null;
                    }

                    @Override
                    public void onInstallAppAndAppOnForeground(File file) {
                        updateAppManager.showDialogFragment();
                    }
                });
            }
        }

    }

    /**
     * Overridable hook for the already-downloaded case; the default ignores updateApp and file and
     * just shows the manager's dialog fragment.
     */
    protected void showDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager, File file) {
        updateAppManager.showDialogFragment();
    }

}
