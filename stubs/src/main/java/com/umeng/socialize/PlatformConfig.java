// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig), which no registry
// serves: keeps the WeChat and QQ app ids/keys and the file provider authority the app sets.
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinId, sWeixinKey, sQQId, sQQKey, sFileProvider;

    public static void setWeixin(String appId, String appKey) {
        sWeixinId = appId;
        sWeixinKey = appKey;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQId = appId;
        sQQKey = appKey;
    }

    public static void setFileProvider(String authority) {
        sFileProvider = authority;
    }
}
