// Stand-in for Xiaomi push's client (com.xiaomi.mipush.sdk.MiPushClient), which no registry serves.
// Xiaomi's push service is not on this device: registering never completes and there is no
// registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    private MiPushClient() {
    }

    /** Nothing to register with here; no registration id will come. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** No registration happened, so there is no id. */
    public static String getRegId(Context context) {
        return null;
    }
}
