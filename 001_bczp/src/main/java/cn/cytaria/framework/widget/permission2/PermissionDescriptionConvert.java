/*
 * Builds user-facing explanation text for a permission list. PermissionNameConvert turns each
 * permission into a display name, each name is matched to a fixed description, and the pairs are
 * joined as "name：description" lines. Location text also depends on the APP_CHANNEL value read
 * from the app's manifest meta-data.
 */
package cn.cytaria.framework.widget.permission2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public final class PermissionDescriptionConvert {

    /**
     * Each name adds one line ending in a newline, and trim drops the last one, so two names give
     * two lines with no trailing break; an empty list gives an empty string.
     */
    public static String getPermissionDescription(Context context, List<String> permissions) {
        StringBuilder builder = new StringBuilder();
        List<String> names = PermissionNameConvert.permissionsToNames(context, permissions);
        for (String name : names) {
            builder.append(name)
                    .append("：")
                    .append(permissionsToDescription(context, name))
                    .append("\n");
        }
        String message = builder.toString();
        message = message.trim();
        return message;
    }

    /**
     * Matches the display name exactly. Any unlisted name, and location under a channel other than
     * the four checked, falls through to the empty string.
     */
    public static String permissionsToDescription(Context context, String permission) {
        if (permission.equals("安装应用权限")) {
            return "用于升级App";
        } else if (permission.equals("相机权限")) {
            return "用于视频面试、拍摄头像、拍摄视频、扫一扫登录平台。若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
        } else if (permission.equals("定位权限")) {
            // Meta-data is read again for each comparison; bcqz and ynqz get the job-listing text,
            // and bczp and ynzp get the resume text.
            if ("bcqz".equals(getAppMetaData(context, "APP_CHANNEL")) || "ynqz".equals(getAppMetaData(context, "APP_CHANNEL"))) {
                return "用于推荐附近的职位信息，发送位置信息。若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
            } else if ("bczp".equals(getAppMetaData(context, "APP_CHANNEL")) || "ynzp".equals(getAppMetaData(context, "APP_CHANNEL"))) {
                return "用于推荐附近的简历信息，发送位置信息。若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
            }
        } else if (permission.equals("麦克风权限")) {
            return "用于视频面试、发送语音消息、语音通话、语音搜索。若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
        } else if (permission.equals("存储权限")) {
            return "用于上传、发送、保存图片，app升级,读取或写入相册和文件内容。若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
        } else if (permission.equals("日历权限")) {
            return "用于预约直播提醒，面试通知。若您拒绝授权，将影响上述功能的使用，但不会影响基本功能使用。";
        }
        return "";
    }

    /**
     * Returns null for a null context or empty key, for absent meta-data, or when the lookup
     * throws; exceptions are printed, not rethrown.
     */
    public static String getAppMetaData(Context context, String key) {
        String value = null;
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        value = applicationInfo.metaData.getString(key);
                        // A value such as "bczp=abc" becomes "abc"; every occurrence of the prefix
                        // is removed.
                        if (!TextUtils.isEmpty(value) && value.contains("bczp=")) {
                            value = value.replace("bczp=", "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
