// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): keeps the offline push config; null turns
// offline push off. There is no push server here, so nothing is pushed.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    private V2TIMOfflinePushConfig mConfig;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (this) {
            mConfig = config;
        }
        V2TIMManager.succeed(callback);
    }
}
