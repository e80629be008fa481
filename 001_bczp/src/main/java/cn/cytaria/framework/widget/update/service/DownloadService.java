/*
 * Downloads an update's package through the update's HttpManager in a service that outlives its
 * caller. bindService starts and binds the service. onBind hands out the one DownloadBinder, and
 * its start runs startDownload. The download's FileCallback then drives the flow: onBefore puts up
 * the notification, onProgress updates it at most once per whole percent, onError goes to stop,
 * and onResponse goes to finishDownload. Every path that ends a download calls close. mBuilder is
 * built on first need and reused, while mDismissNotificationProgress is reset by each
 * startDownload and read by the notification steps.
 */
package cn.cytaria.framework.widget.update.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.io.File;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.update.HttpManager;
import cn.cytaria.framework.widget.update.UpdateAppBean;
import cn.cytaria.framework.widget.update.listener.AbsUpdateInstallListener;
import cn.cytaria.framework.widget.update.utils.AppUpdateUtils;

/**
 * Started and bound service that downloads the package of an update through the update's
 * HttpManager, with a progress notification unless the update asks for none. When the download
 * ends it hands the file to the callback: in the foreground to install at once, in the background
 * as a notification that opens the installer.
 */
public class DownloadService extends Service {

    /**
     * The same channel id serves for creating the channel on Android O and later and for the
     * builder, so both must stay in step.
     */
    private static final String CHANNEL_ID = "app_update_id";
    private static final CharSequence CHANNEL_NAME = "app_update_channel";
    /**
     * Start, progress and result all post under this one id, so each notify replaces the previous
     * notification instead of adding one.
     */
    private static final int NOTIFY_ID = 2;

    private final DownloadBinder mBinder = new DownloadBinder();
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Copied from the update when a download starts; setUpNotification and finishDownload read it
     * to skip the progress and result notifications.
     */
    private boolean mDismissNotificationProgress;

    /**
     * Starts and binds the service; the download begins once the connection hands over the
     * binder.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadService.class);
        // Starting the service as well as binding it keeps it running after the caller unbinds,
        // until close calls stopSelf.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched here so every later step can post or cancel notifications without asking again.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DownloadBinder extends Binder {
        public void start(UpdateAppBean updateApp, DownloadCallback callback) {
            startDownload(updateApp, callback);
        }

        public void stop(String message) {
            DownloadService.this.stop(message);
        }
    }

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        /**
         * Called from the FileCallback's onBefore, after the first notification is up.
         */
        void onStart();

        /**
         * @param progress the part done, from 0 to 1
         */
        void onProgress(float progress, long total);

        /**
         * Sent with the same total just before each onProgress that passes the percent filter.
         */
        void setMax(long total);

        void onError(String msg);

        /**
         * The download ended while the app is in the background. The intent it returns opens when
         * the user taps the notification; null means the installer.
         */
        Intent onInstallAppAndAppOnBackground(Context context, File file);

        /**
         * The download ended while the app is in the foreground.
         */
        void onInstallAppAndAppOnForeground(File file);
    }

    /**
     * Checks the update, makes sure the target directory exists, then downloads to the target path
     * under the name getApkName gives, which is the same file AppUpdateUtils.isDownloadedApk
     * checks later.
     */
    private void startDownload(final UpdateAppBean updateApp, final DownloadCallback callback) {
        mDismissNotificationProgress = updateApp.isDismissNotificationProgress();
        String url = updateApp.getApkFileUrl();
        // Any one of an empty URL, a missing HttpManager or an empty target path ends the download
        // before it starts, reporting "download path error" to the callback and through stop.
        if (AppTextHelper.isEmpty(url) || updateApp.getHttpManager() == null
                || AppTextHelper.isEmpty(updateApp.getTargetPath())) {
            if (callback != null) {
                callback.onError("下载路径错误");
            }
            stop("下载路径错误");
            return;
        }
        File dir = new File(updateApp.getTargetPath());
        // Created beforehand so the HttpManager has a directory to write the file into.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        updateApp.getHttpManager().download(url, updateApp.getTargetPath(),
                AppUpdateUtils.getApkName(updateApp), new HttpManager.FileCallback() {
                    // Starts at -1 so the first report passes the filter below, even at 0%.
                    int mOldRate = -1;

                    @Override
                    public void onBefore() {
                        setUpNotification();
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        // Reports are filtered by whole percent. For example, 0.123 rounds to 12
                        // and passes. A later 0.124 also rounds to 12 and is dropped. Then 0.126
                        // rounds to 13 and passes.
                        int rate = Math.round(progress * 100);
                        if (rate == mOldRate) {
                            return;
                        }
                        mOldRate = rate;
                        if (callback != null) {
                            callback.setMax(total);
                            callback.onProgress(progress, total);
                        }
                        // mBuilder is null when the update asked for no notification and none was
                        // built before, so progress then reaches only the callback.
                        if (mBuilder != null) {
                            mBuilder.setContentTitle("正在下载：" + AppUpdateUtils.getAppName(DownloadService.this))
                                    .setContentText(rate + "%")
                                    .setProgress(100, rate, false)
                                    .setWhen(System.currentTimeMillis());
                            Notification notification = mBuilder.build();
                            // FLAG_ONLY_ALERT_ONCE keeps the frequent updates from alerting again.
                            // Assigning flags replaces the builder's own flags.
                            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE
                                    | Notification.FLAG_AUTO_CANCEL;
                            mNotificationManager.notify(NOTIFY_ID, notification);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                        // The HttpManager's error text is shown with a "download failed" prefix,
                        // and the service then stops.
                        stop("下载失败：" + error);
                    }

                    @Override
                    public void onResponse(File file) {
                        finishDownload(updateApp, file, callback);
                    }
                });
    }

    /**
     * Checks the file against the update's MD5, if one is given. In the foreground the file goes
     * to the callback for installing at once. In the background a tap-to-install notification is
     * posted instead.
     */
    private void finishDownload(UpdateAppBean updateApp, File file, DownloadCallback callback) {
        String md5 = updateApp.getMd5();
        // With no MD5 in the update, any file is accepted. The comparison ignores case because
        // getFileMD5 returns lower-case hex.
        if (!AppTextHelper.isEmpty(md5) && !md5.equalsIgnoreCase(AppUpdateUtils.getFileMD5(file))) {
            // The rejected file is removed so it does not remain in the target path, and the
            // message is "package check failed".
            file.delete();
            if (callback != null) {
                callback.onError("安装包校验失败");
            }
            stop("安装包校验失败");
            return;
        }
        // In the foreground the progress notification is cancelled and installing is left to the
        // callback.
        if (AppSystemHelper.isForeground(this)) {
            if (mNotificationManager != null) {
                mNotificationManager.cancel(NOTIFY_ID);
            }
            if (callback != null) {
                callback.onInstallAppAndAppOnForeground(file);
            }
            close();
            return;
        }
        // The callback's intent comes first. Only when it gives null does the update's install
        // listener supply the installer intent.
        Intent intent = callback == null ? null : callback.onInstallAppAndAppOnBackground(this, file);
        if (intent == null) {
            AbsUpdateInstallListener listener = updateApp.getInstallListener();
            if (listener != null) {
                intent = listener.getInstallIntent(this, file);
            }
        }
        // The result notification needs both an intent and notifications that are allowed.
        // Otherwise the progress notification is simply cancelled.
        if (intent != null && !mDismissNotificationProgress) {
            // FLAG_IMMUTABLE is required for pending intents from Android 12 on.
            // FLAG_UPDATE_CURRENT with request code 0 makes a later download reuse and refresh the
            // same pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Builds the builder here as well, in case onBefore never ran for this download.
            ensureBuilder();
            mBuilder.setContentIntent(pendingIntent)
                    .setContentTitle(AppUpdateUtils.getAppName(this))
                    .setContentText("下载完成，请点击安装")
                    .setProgress(0, 0, false)
                    .setDefaults(Notification.DEFAULT_ALL);
            Notification notification = mBuilder.build();
            // Assigning AUTO_CANCEL alone drops the ongoing flag set in setUpNotification, so the
            // user can tap or swipe the notification away.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFY_ID, notification);
        } else if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFY_ID);
        }
        close();
    }

    private void setUpNotification() {
        if (mDismissNotificationProgress) {
            return;
        }
        ensureBuilder();
        // Marked ongoing so the notification cannot be swiped away while the server is being
        // reached.
        mBuilder.setContentTitle("开始下载")
                .setContentText("正在连接服务器")
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void ensureBuilder() {
        if (mBuilder != null) {
            return;
        }
        // Channels exist only from Android O on, and a notification posted there needs its channel
        // to exist first. IMPORTANCE_LOW with vibration and lights off keeps progress updates
        // quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.lib_update_app_update_icon)
                .setLargeIcon(AppUpdateUtils.drawableToBitmap(AppUpdateUtils.getAppIcon(this)))
                .setAutoCancel(true);
    }

    private void stop(String message) {
        // The message appears in a notification only if a builder exists from this or an earlier
        // download. Either way the service stops.
        if (mBuilder != null && mNotificationManager != null) {
            mBuilder.setContentTitle(AppUpdateUtils.getAppName(this))
                    .setContentText(message)
                    .setProgress(0, 0, false)
                    .setOngoing(false);
            Notification notification = mBuilder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFY_ID, notification);
        }
        close();
    }

    private void close() {
        // Ends the started state; the system destroys the service once no client is still bound to
        // it.
        stopSelf();
    }
}
