/*
 * Checks a server for a newer version of the app, then downloads and installs it. Builder checks
 * the required values and fills a default download directory. checkNewApp sends the request and
 * lets the UpdateCallback parse the answer. A bean reporting a new version is stored in mUpdateApp
 * and given the download settings. showDialogFragment and download both need that stored bean, so
 * they only act after hasNewApp. The dialog's button installs an already downloaded file, or
 * starts a download through DownloadService, shows its progress and installs when it finishes.
 * Installing uses the install listener when one is set, otherwise a FileProvider view intent.
 */
package cn.cytaria.framework.widget.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.update.listener.AbsUpdateInstallListener;
import cn.cytaria.framework.widget.update.service.DownloadService;
import cn.cytaria.framework.widget.update.utils.AppUpdateUtils;

/**
 * Checks the update URL for a new version, and downloads and installs it. Built with
 * {@link Builder}; the answer of checkNewApp goes to the UpdateCallback, which usually shows the
 * update dialog (showDialogFragment) or downloads at once.
 */
public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final int mTopPic;
    private final boolean mPost;
    private final boolean mOnlyWifi;
    private final Map<String, String> mParams;
    private final String mPacketName;
    private final String mTargetPath;
    private final AbsUpdateInstallListener mInstallListener;
    /**
     * The only field that changes. It is null until a check finds a new version and is replaced by
     * each later check that finds one.
     */
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.mActivity;
        mHttpManager = builder.mHttpManager;
        mUpdateUrl = builder.mUpdateUrl;
        mTopPic = builder.mTopPic;
        mPost = builder.mPost;
        mOnlyWifi = builder.mOnlyWifi;
        mParams = builder.mParams;
        mPacketName = builder.mPacketName;
        mTargetPath = builder.mTargetPath;
        mInstallListener = builder.mInstallListener;
    }

    /**
     * The activity given to the Builder.
     */
    public Context getContext() {
        return mActivity;
    }

    /**
     * Asks the update URL (with the parameters, by GET or POST) whether there is a new version.
     * The answer is parsed by the callback; a new version goes to hasNewApp, anything else, a
     * failed request included, to noNewApp.
     */
    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean updateApp;
                // A RuntimeException thrown by the parser is reported as noNewApp with its message
                // instead of reaching OkGo's callback.
                try {
                    updateApp = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp("解析失败：" + e.getMessage());
                    return;
                }
                // A null result or an answer other than "Yes" counts as no new version.
                if (updateApp != null && updateApp.isUpdate()) {
                    mUpdateApp = updateApp;
                    // Filled before hasNewApp, so the bean it receives already carries the path,
                    // HTTP manager, Wi-Fi flag and install listener.
                    fillUpdateAppData();
                    callback.hasNewApp(mUpdateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        // A null parameter map becomes an empty one. A given map is passed as it is.
        Map<String, String> params = mParams == null ? new HashMap<String, String>() : mParams;
        if (mPost) {
            mHttpManager.asyncPost(mUpdateUrl, params, httpCallback);
        } else {
            mHttpManager.asyncGet(mUpdateUrl, params, httpCallback);
        }
    }

    /**
     * Adds where and how to download and install to the update found, and returns it (null before
     * a new version was found).
     */
    public UpdateAppBean fillUpdateAppData() {
        if (mUpdateApp == null) {
            return null;
        }
        mUpdateApp.setTargetPath(mTargetPath);
        mUpdateApp.setHttpManager(mHttpManager);
        mUpdateApp.setOnlyWifi(mOnlyWifi);
        mUpdateApp.setInstallListener(mInstallListener);
        return mUpdateApp;
    }

    /**
     * Downloads the package of the update found in DownloadService.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        // Returns quietly when no new version has been found yet.
        final UpdateAppBean updateApp = fillUpdateAppData();
        if (updateApp == null) {
            return;
        }
        // start is called only once the service is connected. Disconnection is ignored.
        DownloadService.bindService(mActivity.getApplicationContext(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadBinder) service).start(updateApp, callback);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    /**
     * Shows the update dialog: the version, its notes and a button that installs the package when
     * it is downloaded and downloads it otherwise. A compulsory update's dialog can't be closed.
     */
    public void showDialogFragment() {
        // Returns quietly when no update was found or the activity is gone or going, since a
        // dialog window needs a live activity.
        if (mUpdateApp == null || mActivity == null || mActivity.isFinishing()
                || mActivity.isDestroyed()) {
            return;
        }
        new UpdateDialog().show();
    }

    private void install(File file) {
        // An install listener replaces the default install completely.
        if (mInstallListener != null) {
            mInstallListener.installApp(mActivity, file);
            return;
        }
        // The authority is the packet name, or the app's own package when none is set, plus
        // ".fileprovider". It must match a FileProvider declared by the app, or getUriForFile
        // throws IllegalArgumentException.
        String authority = (TextUtils.isEmpty(mPacketName) ? mActivity.getPackageName()
                : mPacketName) + ".fileprovider";
        Uri uri = FileProvider.getUriForFile(mActivity, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK lets it start as a
        // separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }

    /**
     * The update dialog, built in code.
     */
    private class UpdateDialog {
        /**
         * Created on the activity as soon as the UpdateDialog object is created.
         */
        private final Dialog mDialog = new Dialog(mActivity);
        private TextView mButton;

        void show() {
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(createContent());
            // Back can cancel only an optional update. A touch outside never closes either kind.
            mDialog.setCancelable(!mUpdateApp.isCompulsory);
            mDialog.setCanceledOnTouchOutside(false);
            Window window = mDialog.getWindow();
            if (window != null) {
                // The transparent window background lets only the laid-out views show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // The window is 80% of the screen width and as tall as its content.
                window.setLayout((int) (UIHelper.getScreenWidth(mActivity) * 0.8f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.show();
        }

        private View createContent() {
            int padding = UIHelper.dpToPx(mActivity, 16);
            LinearLayout root = new LinearLayout(mActivity);
            root.setOrientation(LinearLayout.VERTICAL);
            // The top picture appears only when a non-zero resource was set on the Builder.
            if (mTopPic != 0) {
                ImageView top = new ImageView(mActivity);
                top.setImageResource(mTopPic);
                top.setAdjustViewBounds(true);
                top.setScaleType(ImageView.ScaleType.FIT_XY);
                root.addView(top, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout body = new LinearLayout(mActivity);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            body.setBackground(background);

            TextView title = new TextView(mActivity);
            String version = mUpdateApp.getNewVersion();
            // Without a version number, a generic "new version found" title is shown.
            title.setText(TextUtils.isEmpty(version) ? "发现新版本" : "是否升级到" + version + "版本？");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.parseColor("#333333"));
            body.addView(title);

            ScrollView scroll = new ScrollView(mActivity);
            TextView log = new TextView(mActivity);
            log.setText(mUpdateApp.getUpdateLog());
            log.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            log.setTextColor(Color.parseColor("#666666"));
            log.setPadding(0, padding / 2, 0, padding);
            scroll.addView(log);
            body.addView(scroll, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mButton = new TextView(mActivity);
            mButton.setGravity(Gravity.CENTER);
            mButton.setTextColor(Color.WHITE);
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            GradientDrawable buttonBackground = new GradientDrawable();
            buttonBackground.setColor(Color.parseColor("#2D7FF9"));
            buttonBackground.setCornerRadius(UIHelper.dpToPx(mActivity, 4));
            mButton.setBackground(buttonBackground);
            mButton.setPadding(0, padding / 2, 0, padding / 2);
            // The label is chosen once, when the dialog is built. onUpdateClick checks the file
            // again on every click.
            mButton.setText(AppUpdateUtils.isDownloadedApk(mUpdateApp) ? "安装" : "立即升级");
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUpdateClick();
                }
            });
            body.addView(mButton, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Only an optional update gets the "later" link that closes the dialog.
            if (!mUpdateApp.isCompulsory) {
                TextView ignore = new TextView(mActivity);
                ignore.setText("以后再说");
                ignore.setGravity(Gravity.CENTER);
                ignore.setTextColor(Color.parseColor("#999999"));
                ignore.setPadding(0, padding / 2, 0, 0);
                ignore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                body.addView(ignore);
            }
            root.addView(body);
            return root;
        }

        private void onUpdateClick() {
            // An already downloaded package is installed without downloading again.
            if (AppUpdateUtils.isDownloadedApk(mUpdateApp)) {
                install(AppUpdateUtils.getDownloadApkFile(mUpdateApp));
                // A compulsory update's dialog stays open after the install starts, so the button
                // can be pressed again.
                if (!mUpdateApp.isCompulsory) {
                    mDialog.dismiss();
                }
                return;
            }
            // Disabled so a second tap cannot start another download. It is enabled again on error
            // or on completion.
            mButton.setEnabled(false);
            mButton.setText("正在下载 0%");
            download(new DownloadService.DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float progress, long total) {
                    // Progress 0.4096 shows as "41%".
                    mButton.setText("正在下载 " + Math.round(progress * 100) + "%");
                }

                @Override
                public void setMax(long total) {
                }

                @Override
                public void onError(String msg) {
                    mButton.setEnabled(true);
                    // The button is enabled again and labelled for retry; the next tap repeats the
                    // whole click path.
                    mButton.setText("下载失败，点击重试");
                }

                @Override
                public Intent onInstallAppAndAppOnBackground(Context context, File file) {
                    return null;
                }

                @Override
                public void onInstallAppAndAppOnForeground(File file) {
                    mButton.setEnabled(true);
                    mButton.setText("安装");
                    // Installs at once when the download finishes while the app is in the
                    // foreground.
                    install(file);
                    if (!mUpdateApp.isCompulsory) {
                        mDialog.dismiss();
                    }
                }
            });
        }
    }

    public static class Builder {
        private Activity mActivity;
        private HttpManager mHttpManager;
        private String mUpdateUrl;
        private int mTopPic;
        private boolean mPost;
        private boolean mOnlyWifi;
        private Map<String, String> mParams;
        private String mPacketName;
        private String mTargetPath;
        private AbsUpdateInstallListener mInstallListener;

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            mHttpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        /**
         * The picture at the top of the update dialog.
         */
        public Builder setTopPic(int topPic) {
            mTopPic = topPic;
            return this;
        }

        /**
         * Whether the check is a POST (true) or a GET.
         */
        public Builder setPost(boolean post) {
            mPost = post;
            return this;
        }

        /**
         * Downloads the update only on Wi-Fi.
         */
        public Builder setOnlyWifi() {
            mOnlyWifi = true;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            mParams = params;
            return this;
        }

        public Builder setPacketName(String packetName) {
            mPacketName = packetName;
            return this;
        }

        /**
         * The directory the package is downloaded to.
         */
        public Builder setTargetPath(String targetPath) {
            mTargetPath = targetPath;
            return this;
        }

        public Builder setIUpdateInstallListener(AbsUpdateInstallListener listener) {
            mInstallListener = listener;
            return this;
        }

        /**
         * The activity, the HttpManager and the update URL are required.
         */
        public UpdateAppManager build() {
            // Throws when the activity, the HTTP manager or the update URL is missing, so later
            // calls can rely on them.
            if (mActivity == null || mHttpManager == null || TextUtils.isEmpty(mUpdateUrl)) {
                throw new NullPointerException("必要参数不能为空");
            }
            // With no target path, the external cache directory is used, or the internal one when
            // getExternalCacheDir returns null.
            if (TextUtils.isEmpty(mTargetPath)) {
                File dir = mActivity.getExternalCacheDir();
                mTargetPath = (dir != null ? dir : mActivity.getCacheDir()).getAbsolutePath();
            }
            return new UpdateAppManager(this);
        }
    }
}
