// Stand-in for OPPO push (com.heytap.msp.push.HeytapPushManager), which no registry serves.
// Push needs OPPO's push service app on the device: isSupportPush asks the package manager for it,
// and register answers, on the main thread, onRegister with a failure code (-1) and no id, as no
// OPPO push cloud can be reached from here.
package com.heytap.msp.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    private static final String[] SERVICE_PACKAGES = {"com.heytap.mcs", "com.coloros.mcs"};

    private static boolean sDebug;

    public static void init(Context context, boolean debug) {
        sDebug = debug;
    }

    public static boolean isSupportPush(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : SERVICE_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (callback == null) return;
        final String pkg = context.getPackageName();
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(-1, null, pkg, null));
    }
}
