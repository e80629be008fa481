package cn.cytaria.framework.widget.update.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.update.UpdateAppBean;

/**
 * Helpers of the update flow: where the package is downloaded, whether it is there already, and
 * the app's name and icon for the notifications.
 */
public class AppUpdateUtils {

    private AppUpdateUtils() {
    }

    /**
     * The file the package of the update is downloaded to: the last part of its URL when that
     * names an .apk, otherwise "update_" and the version.
     */
    public static File getDownloadApkFile(UpdateAppBean updateApp) {
        return new File(updateApp.getTargetPath(), getApkName(updateApp));
    }

    public static String getApkName(UpdateAppBean updateApp) {
        String url = updateApp.getApkFileUrl();
        if (!AppTextHelper.isEmpty(url)) {
            String segment = Uri.parse(url).getLastPathSegment();
            if (segment != null && segment.toLowerCase().endsWith(".apk")) {
                return segment;
            }
        }
        String version = updateApp.getNewVersion();
        return "update_" + (AppTextHelper.isEmpty(version) ? "app" : version) + ".apk";
    }

    /**
     * Whether the package was downloaded before: the file is there and, when the update names an
     * MD5, its content has that MD5.
     */
    public static boolean isDownloadedApk(UpdateAppBean updateApp) {
        if (AppTextHelper.isEmpty(updateApp.getTargetPath())) {
            return false;
        }
        File file = getDownloadApkFile(updateApp);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        String md5 = updateApp.getMd5();
        return AppTextHelper.isEmpty(md5) || md5.equalsIgnoreCase(getFileMD5(file));
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static String getAppName(Context context) {
        return AppSystemHelper.getAppName(context);
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The MD5 of the file's content in lower-case hex, or "" when it can't be read.
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
