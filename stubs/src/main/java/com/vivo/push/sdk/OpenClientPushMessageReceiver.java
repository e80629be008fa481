// Stand-in for vivo push's receiver (com.vivo.push.sdk.OpenClientPushMessageReceiver), which no
// registry serves. vivo's push service (not on this device) would deliver the registration id
// through onReceiveRegId; no vivo push broadcast can arrive here, so onReceive takes none.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Called with the device's vivo push registration id. */
    public void onReceiveRegId(Context context, String regId) {
    }
}
