// Stand-in for Umeng's common SDK start-up (com.umeng.commonsdk.UMConfigure). The served
// com.umeng.umsdk:common:9.8.9 can't run on a JVM: its UMConfigure class is version 51 without the
// stack map frames the verifier requires, so any call ends in a VerifyError (the IM login's
// success callback and the app's push start call it). This keeps the app key, channel and device
// type the app passes; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;
    private static int sDeviceType;
    private static boolean sInitialized;

    public static synchronized void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static synchronized void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sDeviceType = deviceType;
        sInitialized = true;
    }
}
