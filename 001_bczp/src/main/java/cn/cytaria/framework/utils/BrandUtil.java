package cn.cytaria.framework.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The device's maker and build, for choosing the vendor's push service.
 */
public class BrandUtil {

    private BrandUtil() {
    }

    public static boolean isBrandXiaoMi() {
        return brandOrMakerIs("xiaomi") || brandOrMakerIs("redmi");
    }

    public static boolean isBrandHuawei() {
        return brandOrMakerIs("huawei");
    }

    /**
     * Honor phones made before the brand left Huawei report Huawei as maker and Honor as brand;
     * they count as Honor here.
     */
    public static boolean isBrandHonor() {
        return lower(Build.BRAND).equals("honor");
    }

    public static boolean isBrandMeizu() {
        return brandOrMakerIs("meizu");
    }

    public static boolean isBrandOppo() {
        return brandOrMakerIs("oppo") || brandOrMakerIs("realme") || brandOrMakerIs("oneplus");
    }

    public static boolean isBrandVivo() {
        return brandOrMakerIs("vivo");
    }

    public static String getBuildBrand() {
        return Build.BRAND;
    }

    public static String getBuildManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }

    public static String getBuildVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static int getBuildVersionSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    private static boolean brandOrMakerIs(String name) {
        if (name.equals("huawei") && isBrandHonor()) {
            return false;
        }
        return lower(Build.BRAND).equals(name) || lower(Build.MANUFACTURER).equals(name);
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
