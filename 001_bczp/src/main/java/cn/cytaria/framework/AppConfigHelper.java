package cn.cytaria.framework;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cytaria.framework.utils.AppContextHolder;

/**
 * App-wide settings kept in one SharedPreferences file. Each value is read back with the type it
 * was written with; a missing key gives the caller's default.
 */
public class AppConfigHelper {

    private static final String PREFERENCES_NAME = "app_config";

    private AppConfigHelper() {
    }

    private static SharedPreferences getPreferences() {
        return AppContextHolder.get().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean getValue(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static long getValue(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void setValue(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
