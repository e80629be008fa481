/*
 * Collects download settings through a nested builder, which picks a default target directory when
 * none is given. It then copies them into a FileDownloadBean and hands that bean to the download
 * service once the service binds. Callers build the manager and then call download with a
 * callback. download checks the target path, fills the bean, and starts and binds the service
 * through the application context. The transfer begins only inside onServiceConnected, after
 * binding completes. The bean is created once per manager, so calling download again refills and
 * resubmits the same object.
 */
package cn.cytaria.framework.widget.download;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.cytaria.framework.widget.download.service.FileDownloadService;
import cn.cytaria.framework.widget.update.HttpManager;
import cn.cytaria.framework.widget.update.listener.ExceptionHandler;
import cn.cytaria.framework.widget.update.listener.ExceptionHandlerHelper;

public class FileDownloadManager {
    private static final String TAG = "FileDownloadManager";
    /**
     * Returned by getContext, and used in download only to reach the application context for
     * binding.
     */
    private Activity mActivity;
    private String mDownloadUrl;
    private HttpManager mHttpManager;
    private String mTargetPath;
    private String mFileName;

    private boolean mHideDialog;
    private boolean mDismissNotificationProgress;
    private boolean mOnlyWifi;
    /**
     * Assigned only in the constructor, so the null checks in fillDownloadData and verify pass for
     * any manager made by build.
     */
    private FileDownloadBean mFileDownloadBean;

    private FileDownloadManager(Builder builder) {
        this.mActivity = builder.getActivity();
        this.mHttpManager = builder.getHttpManager();
        this.mDownloadUrl = builder.getDownloadUrl();
        this.mTargetPath = builder.getTargetPath();
        this.mFileName = builder.getFileName();
        this.mHideDialog = builder.isHideDialog();
        this.mDismissNotificationProgress = builder.isDismissNotificationProgress();
        this.mOnlyWifi = builder.isOnlyWifi();
        this.mFileDownloadBean = new FileDownloadBean();
    }

    /**
     * 获取上下文对象
     *
     * @return
     */
    public Context getContext() {
        return mActivity;
    }

    /**
     * 填充下载参数
     *
     * @return
     */
    public FileDownloadBean fillDownloadData() {
        // Copies the builder-provided settings onto the single shared bean and returns that same
        // instance, not a copy.
        if (mFileDownloadBean != null) {
            mFileDownloadBean.setTargetPath(mTargetPath);
            mFileDownloadBean.setHttpManager(mHttpManager);
            mFileDownloadBean.setHideDialog(mHideDialog);
            mFileDownloadBean.setFileDownloadUrl(mDownloadUrl);
            mFileDownloadBean.setFileName(mFileName);
            mFileDownloadBean.setDismissNotificationProgress(mDismissNotificationProgress);
            mFileDownloadBean.setOnlyWifi(mOnlyWifi);
            return mFileDownloadBean;
        }
        return null;
    }

    /**
     * Returns true when the download must be skipped: a null or empty target path, which is
     * logged, or a missing bean.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(mTargetPath)) {
            Log.e(TAG, "下载路径错误:" + mTargetPath);
            return true;
        }

        return mFileDownloadBean == null;
    }

    /**
     * 绑定下载服务并开始下载文件
     *
     * @param downloadCallback
     */
    public void download(final FileDownloadService.DownloadCallback downloadCallback) {
        // Returns without notifying the callback, so the caller sees neither onStart nor onError
        // in this case.
        if (verify()) {
            return;
        } else if (mFileDownloadBean == null) {
            throw new NullPointerException("updateApp 不能为空");
        }

        fillDownloadData();

        mFileDownloadBean.setTargetPath(mTargetPath);
        mFileDownloadBean.setHttpManager(mHttpManager);

        // bindService both starts and binds the service, so it keeps running after this connection
        // goes away until it stops itself.
        FileDownloadService.bindService(mActivity.getApplicationContext(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((FileDownloadService.DownloadBinder) service).start(mFileDownloadBean, downloadCallback);
            }

            // Nothing is released here; the service ends itself through close after a response or
            // an error.
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        });
    }

    /**
     * 构造器
     */
    public static class Builder {
        /**
         * Required by build, together with the HTTP manager and a non-empty download URL.
         */
        private Activity mActivity;
        private HttpManager mHttpManager;
        private String mDownloadUrl;
        private String mFileName;
        private String mTargetPath;
        private boolean dismissNotificationProgress;
        private boolean mOnlyWifi;

        /**
         * 主题色
         */
        private int mThemeColor = 0;

        /**
         * 下载时是否隐藏弹窗
         */
        private boolean mHideDialog = false;

        public String getFileName() {
            return mFileName;
        }

        /**
         * Passed unchanged to HttpManager.download as the file name; it is not checked for null
         * here.
         */
        public Builder setFileName(String mFileName) {
            this.mFileName = mFileName;
            return this;
        }

        public String getTargetPath() {
            return mTargetPath;
        }

        /**
         * A null or empty value lets build choose a default directory.
         */
        public Builder setTargetPath(String mTargetPath) {
            this.mTargetPath = mTargetPath;
            return this;
        }

        public Activity getActivity() {
            return mActivity;
        }

        public Builder setActivity(Activity mActivity) {
            this.mActivity = mActivity;
            return this;
        }

        public HttpManager getHttpManager() {
            return mHttpManager;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.mHttpManager = httpManager;
            return this;
        }

        public String getDownloadUrl() {
            return mDownloadUrl;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.mDownloadUrl = downloadUrl;
            return this;
        }

        public int getThemeColor() {
            return mThemeColor;
        }

        public Builder setThemeColor(int mThemeColor) {
            this.mThemeColor = mThemeColor;
            return this;
        }

        /**
         * Throws before any path work when the activity, the HTTP manager or the URL is missing.
         */
        public FileDownloadManager build() {
            if (getActivity() == null || getHttpManager() == null || TextUtils
                    .isEmpty(getDownloadUrl())) {
                throw new NullPointerException("必要参数不能为空");
            }

            // Default directory order: the external cache dir when external storage is mounted or
            // not removable. If that lookup throws or gives an empty path, the public Downloads
            // directory is used instead. Otherwise the internal cache dir is used.
            if (TextUtils.isEmpty(getTargetPath())) {
                String path = "";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || !Environment.isExternalStorageRemovable()) {
                    try {
                        // getExternalCacheDir can return null, which makes getAbsolutePath throw a
                        // NullPointerException; it is caught below and path stays empty.
                        path = getActivity().getExternalCacheDir().getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(path)) {
                        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    }
                } else {
                    path = getActivity().getCacheDir().getAbsolutePath();
                }

                // Written back into the builder so the manager's constructor picks it up through
                // getTargetPath.
                setTargetPath(path);
            }

            return new FileDownloadManager(this);
        }

        /**
         * 下载时隐藏弹窗
         */
        public Builder hideDialogOnDownloading() {
            this.mHideDialog = true;
            return this;
        }

        public boolean isHideDialog() {
            return mHideDialog;
        }

        /**
         * 后台是否隐藏正在下载的通知
         */
        public Builder dismissNotificationProgress() {
            // When set, the service's setUpNotification returns early and no notification is
            // posted. Later updates also skip, since mBuilder stays null, unless an earlier
            // download on the same service instance already created it.
            this.dismissNotificationProgress = true;
            return this;
        }

        public boolean isDismissNotificationProgress() {
            return this.dismissNotificationProgress;
        }

        /**
         * 是否只在Wifi下载
         *
         * @return
         */
        public Builder setOnlyWifi() {
            // The flag is copied onto the bean by fillDownloadData, but startDownload passes only
            // the URL, path and name to the HTTP manager.
            this.mOnlyWifi = true;
            return this;
        }

        public boolean isOnlyWifi() {
            return mOnlyWifi;
        }

        /**
         * 异常处理
         *
         * @param handler
         * @return
         */
        public Builder handleException(ExceptionHandler handler) {
            // Installs the handler immediately through a static call instead of storing it in the
            // builder, so it takes effect even if build is never called.
            ExceptionHandlerHelper.init(handler);
            return this;
        }

    }
}
