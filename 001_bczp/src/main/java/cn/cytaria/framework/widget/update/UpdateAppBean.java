package cn.cytaria.framework.widget.update;

import java.io.Serializable;

import cn.cytaria.framework.widget.update.listener.AbsUpdateInstallListener;

/**
 * What an update check found: whether there is a new version ("Yes"/"No"), its number, package
 * URL, MD5 and change log, and whether it is compulsory. UpdateAppManager adds where and how the
 * package is downloaded and installed.
 */
public class UpdateAppBean implements Serializable {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String md5;
    /**
     * A compulsory update can't be put off: its dialog can't be closed.
     */
    public boolean isCompulsory;

    private String targetPath;
    private boolean onlyWifi;
    private boolean dismissNotificationProgress;
    private transient HttpManager httpManager;
    private transient AbsUpdateInstallListener installListener;

    /**
     * Whether there is a new version: the check said "Yes".
     */
    public boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public UpdateAppBean setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public UpdateAppBean setCompulsory(boolean compulsory) {
        this.isCompulsory = compulsory;
        return this;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public UpdateAppBean setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    public boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    /**
     * Whether the download runs without a progress notification.
     */
    public UpdateAppBean dismissNotificationProgress(boolean dismiss) {
        this.dismissNotificationProgress = dismiss;
        return this;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AbsUpdateInstallListener getInstallListener() {
        return installListener;
    }

    public UpdateAppBean setInstallListener(AbsUpdateInstallListener installListener) {
        this.installListener = installListener;
        return this;
    }
}
