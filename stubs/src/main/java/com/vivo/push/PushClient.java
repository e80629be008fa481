// Stand-in for vivo push's client (com.vivo.push.PushClient), which no registry serves. vivo's push
// service is not on this device, so turning push on answers failure and there is no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** The state handed to listeners when push can't be turned on: no vivo push service here. */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient sInstance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    /** Nothing to set up without vivo's service. */
    public void initialize() {
    }

    /** Answers the listener at once: push can't be turned on without vivo's service. */
    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    /** No registration happens here, so there is no id. */
    public String getRegId() {
        return null;
    }
}
