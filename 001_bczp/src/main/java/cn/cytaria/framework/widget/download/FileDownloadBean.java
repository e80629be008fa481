/*
 * Holds the settings of one download. Every member is a plain getter or setter, and nothing is
 * checked or derived. Being Serializable, it can be written out and read back. mHttpManager is
 * transient, so a copy read back has a null HttpManager until it is set again.
 */
package cn.cytaria.framework.widget.download;

import java.io.Serializable;

import cn.cytaria.framework.widget.update.HttpManager;

/**
 * One download of FileDownloadService: the URL, the target directory and file name, the
 * HttpManager doing it, and how it is shown.
 */
public class FileDownloadBean implements Serializable {

    private String mFileDownloadUrl;
    private String mTargetPath;
    private String mFileName;
    private transient HttpManager mHttpManager;
    /**
     * The three flags default to false until they are set.
     */
    private boolean mHideDialog;
    private boolean mDismissNotificationProgress;
    private boolean mOnlyWifi;

    public String getFileDownloadUrl() {
        return mFileDownloadUrl;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        mFileDownloadUrl = fileDownloadUrl;
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    public void setTargetPath(String targetPath) {
        mTargetPath = targetPath;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public HttpManager getHttpManager() {
        return mHttpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        mHttpManager = httpManager;
    }

    public boolean isHideDialog() {
        return mHideDialog;
    }

    public void setHideDialog(boolean hideDialog) {
        mHideDialog = hideDialog;
    }

    public boolean isDismissNotificationProgress() {
        return mDismissNotificationProgress;
    }

    public void setDismissNotificationProgress(boolean dismissNotificationProgress) {
        mDismissNotificationProgress = dismissNotificationProgress;
    }

    public boolean isOnlyWifi() {
        return mOnlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        mOnlyWifi = onlyWifi;
    }
}
