package cn.cytaria.framework.widget.permission2;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of permissions as the permission notes show them, e.g. "相机权限".
 */
public final class PermissionNameConvert {

    private PermissionNameConvert() {
    }

    /**
     * The names of the permissions, each once, in the order met; fine and coarse location, for
     * example, both give "定位权限". Permissions without a name are left out.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            String name = permissionToName(permission);
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static String permissionToName(String permission) {
        switch (permission) {
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return "安装应用权限";
            case Manifest.permission.CAMERA:
                return "相机权限";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return "定位权限";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风权限";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
            case "android.permission.READ_MEDIA_AUDIO":
                return "存储权限";
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return "日历权限";
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return "通讯录权限";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话权限";
            case "android.permission.POST_NOTIFICATIONS":
                return "通知权限";
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return "悬浮窗权限";
            default:
                return null;
        }
    }
}
