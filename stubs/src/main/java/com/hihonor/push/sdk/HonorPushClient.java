// Stand-in for Honor push (com.hihonor.push.sdk.HonorPushClient), which no registry serves. No
// Honor push service can be reached from here, so getPushToken answers, on the main thread,
// onFailure with "push service not available".
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HonorPushClient {

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private Context mContext;
    private boolean mAutoInit;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
        mContext = context;
        mAutoInit = autoInit;
    }

    public void getPushToken(final HonorPushCallback<String> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, "Honor push service not available"));
    }
}
