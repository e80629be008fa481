// Stand-in for Baidu map's initializer (com.baidu.mapapi.SDKInitializer), which no registry
// serves. As with the SDK, initialize() throws BaiduMapSDKException until
// setAgreePrivacy(context, true); it keeps the application context (for marker icons given by
// resource id) and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static volatile boolean sAgreePrivacy;
    private static volatile Context sContext;
    private static volatile CoordType sCoordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!sAgreePrivacy) {
            throw new BaiduMapSDKException("SDKInitializer: privacy policy not agreed (call setAgreePrivacy first)");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }

    /** The context given to initialize(), or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
