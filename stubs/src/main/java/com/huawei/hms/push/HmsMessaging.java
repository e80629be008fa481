// Stand-in for Huawei push (com.huawei.hms.push.HmsMessaging), which no registry serves: keeps the
// auto-init switch. No HMS core is on this device, so no token ever comes.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {

    private static HmsMessaging sInstance;

    private boolean mAutoInitEnabled;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (sInstance == null) sInstance = new HmsMessaging();
        return sInstance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        mAutoInitEnabled = enabled;
    }
}
