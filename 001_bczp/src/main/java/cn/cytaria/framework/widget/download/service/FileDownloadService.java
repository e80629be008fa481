/*
 * Runs file downloads as a started and bound Android service. Clients receive a DownloadBinder,
 * whose start reads the bean, creates the target directory and passes the transfer to the bean's
 * HttpManager with a FileDownloadCallBack. That callback drives both the caller's DownloadCallback
 * and one notification under a fixed id. It posts the notification before the transfer, updates it
 * on each whole-percent change, turns it into a tap-to-open entry on success and cancels it on
 * error. The notification builder and the dismiss flag are service fields shared across calls.
 */
package cn.cytaria.framework.widget.download.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import cn.cytaria.framework.R;
import cn.cytaria.framework.widget.download.FileDownloadBean;
import cn.cytaria.framework.widget.update.HttpManager;
import cn.cytaria.framework.widget.update.utils.AppUpdateUtils;

import java.io.File;

public class FileDownloadService extends Service {
    /**
     * Set in bindService and cleared in onUnbind and close.
     */
    public static boolean isRunning = false;
    private static final String TAG = "FileDownloadService";

    private static final String CHANNEL_ID = "file_download_id";
    private static final CharSequence CHANNEL_NAME = "file_download_channel";
    /**
     * One fixed id, so every notify replaces the same entry and simultaneous downloads share one
     * notification.
     */
    private static final int NOTIFY_ID = 1;

    private DownloadBinder binder = new DownloadBinder();

    private NotificationManager mNotificationManager;

    /**
     * Overwritten by each startDownload, so the most recently started download decides.
     */
    private boolean mDismissNotificationProgress = false;

    /**
     * Created in setUpNotification; stop and onProgress check it for null before use.
     */
    private NotificationCompat.Builder mBuilder;

    /**
     * 启动下载服务
     *
     * @param context
     * @param conn
     */
    public static void bindService(Context context, ServiceConnection conn) {
        // Starting before binding keeps the service alive after its clients unbind, until close
        // calls stopSelf; a bound-only service would end with its last client.
        Intent intent = new Intent(context, FileDownloadService.class);
        context.startService(intent);
        context.bindService(intent, conn, BIND_AUTO_CREATE);
        // Set as soon as the bind request is sent, before the connection is established.
        isRunning = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRunning = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // After this, onProgress's null check skips notification updates.
        mNotificationManager = null;
        super.onDestroy();
    }

    /**
     * 启动通知
     */
    private void setUpNotification() {
        if (mDismissNotificationProgress) {
            return;
        }

        // Channels exist only from Android O; repeating the call with the same id does not create
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setContentTitle("开始下载")
                .setContentText("正在连接服务器")
                .setSmallIcon(R.drawable.lib_update_app_update_icon)
                .setLargeIcon(AppUpdateUtils.drawableToBitmap(AppUpdateUtils.getAppIcon(this)))
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void startDownload(FileDownloadBean data, DownloadCallback downloadCallback) {
        // Must be set before the HTTP manager calls onBefore, which reads it through
        // setUpNotification.
        mDismissNotificationProgress = data.isDismissNotificationProgress();
        String downloadUrl = data.getFileDownloadUrl();
        // stop updates a notification only if a builder remains from an earlier run; the caller's
        // callback is not invoked.
        if (TextUtils.isEmpty(downloadUrl)) {
            stop("下载路径错误");
            return;
        }

        String filename = data.getFileName();
        File file = new File(data.getTargetPath());
        if (!file.exists()) {
            // Creates any missing parent directories as well.
            file.mkdirs();
        }
        String targetPath = data.getTargetPath();
        // Threading and the transfer itself are up to HttpManager; the wrapper turns its events
        // into notification updates and DownloadCallback calls.
        data.getHttpManager().download(downloadUrl, targetPath, filename, new FileDownloadCallBack(downloadCallback));
    }

    private void stop(String error) {
        if (mBuilder != null) {
            mBuilder.setContentTitle(AppUpdateUtils.getAppName(FileDownloadService.this))
                    .setContentText(error);
            Notification notification = mBuilder.build();
            // Assigning flags replaces those the builder set, including the ongoing flag, so only
            // auto-cancel remains and the entry can be dismissed.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(NOTIFY_ID, notification);
        }
        close();
    }

    private void close() {
        // With clients still bound, stopSelf clears only the started state; the service is
        // destroyed once they unbind.
        stopSelf();
        isRunning = false;
    }

    /**
     * Handed to clients by onBind; its methods run on the caller's thread and call straight into
     * the service.
     */
    public class DownloadBinder extends Binder {


        /**
         * 开始下载
         */
        public void start(FileDownloadBean data, DownloadCallback downloadCallback) {
            startDownload(data, downloadCallback);
        }

        public void stop(String error) {
            FileDownloadService.this.stop(error);
        }
    }

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        void setMax(long total);

        void onProgress(float progress, long max);

        void onStart();

        void onError(String error);

        void onFinish(File file);
    }

    class FileDownloadCallBack implements HttpManager.FileCallback {
        /**
         * Last whole percent reported; starting at 0 means progress rounding to 0 sends nothing.
         * For example, 0.004 rounds to 0 and is skipped, while 0.006 rounds to 1 and is sent.
         */
        int oldRate = 0;
        private final DownloadCallback mCallBack;

        public FileDownloadCallBack(DownloadCallback callBack) {
            this.mCallBack = callBack;
        }

        @Override
        public void onBefore() {
            // Must run before onProgress, because progress updates skip the notification while
            // mBuilder is null.
            setUpNotification();
            if (mCallBack != null) {
                mCallBack.onStart();
            }
        }

        @Override
        public void onProgress(float progress, long total) {
            // Progress is treated as a 0 to 1 fraction: 0.456 becomes 45.6, then rounds to 46,
            // which becomes the bar value out of 100.
            int rate = Math.round(progress * 100);
            if (oldRate != rate) {
                if (mCallBack != null) {
                    // setMax is sent again on every percent change, not just once.
                    mCallBack.setMax(total);
                    mCallBack.onProgress(progress, total);
                }
                if (mBuilder != null && mNotificationManager != null) {
                    mBuilder.setContentTitle("正在下载：" + AppUpdateUtils.getAppName(FileDownloadService.this))
                            .setContentText(rate + "%")
                            .setProgress(100, rate, false)
                            .setWhen(System.currentTimeMillis());

                    Notification notification = mBuilder.build();
                    // ONLY_ALERT_ONCE keeps the repeated updates from sounding again.
                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                }
                oldRate = rate;
            }

        }

        @Override
        public void onError(String errorMsg) {
            // Toast.makeText needs a thread with a Looper, so this relies on HttpManager
            // delivering errors on such a thread.
            Toast.makeText(FileDownloadService.this, "文件下载出错，" + errorMsg, Toast.LENGTH_SHORT).show();
            if (mCallBack != null) {
                mCallBack.onError(errorMsg);
            }

            try {
                // Kept in try because mNotificationManager is null after onDestroy, which would
                // make cancel throw.
                mNotificationManager.cancel(NOTIFY_ID);
                close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResponse(File response) {
            try {
                // If the file is missing nothing is shown, but the finally block still stops the
                // service.
                if (response.exists()) {
                    String path = response.getPath();
                    // Shortens the external storage root for display only, so
                    // /storage/emulated/0/Download/a.pdf shows as /sdcard/Download/a.pdf; onFinish
                    // gets the real File.
                    path = path.replace(Environment.getExternalStorageDirectory().getPath(), "/sdcard");
                    Toast.makeText(FileDownloadService.this, "下载目录:" + path, Toast.LENGTH_LONG).show();
                    if (mCallBack != null) {
                        mCallBack.onFinish(response);
                    }

                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.setBigContentTitle("下载完成").bigText(path);
                    PendingIntent pendingIntent;
                    Uri uri = Uri.fromFile(response);
                    Uri apkUri = uri;
                    // From Android N, passing a file URI to another app throws, so a FileProvider
                    // content URI is used. The authority must match a provider declared in the
                    // manifest that covers this file, or getUriForFile throws and the catch below
                    // takes over.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        apkUri = FileProvider.getUriForFile(FileDownloadService.this, "bczp.activity.fileprovider", response);
                    }

                    //获取指定文件的扩展名
                    String extension = MimeTypeMap.getFileExtensionFromUrl(response.getPath());
                    //根据这个扩展名,去得到对应的MIME类型
                    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    // type may be null for an unknown extension, leaving the viewer to infer it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Lets the opened viewer read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, type);
                    // From Android S a PendingIntent must declare its mutability.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(FileDownloadService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(FileDownloadService.this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    mBuilder.setContentIntent(pendingIntent);
                    mBuilder.setStyle(bigTextStyle);
                    mBuilder.setContentTitle(AppUpdateUtils.getAppName(FileDownloadService.this))
                            .setContentText("下载目录:" + path)
                            .setProgress(0, 0, false)
                            .setDefaults(Notification.DEFAULT_ALL);

                    Notification notification = mBuilder.build();
                    // Replaces the progress-time flags, dropping only-alert-once so the completion
                    // alert can sound.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                    close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including a missing file or an exception, so the service is
                // always stopped after a response.
                close();
            }
        }
    }

}
