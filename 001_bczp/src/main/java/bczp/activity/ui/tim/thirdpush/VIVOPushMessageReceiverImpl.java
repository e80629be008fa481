/*
 * Receives the registration ID from the push SDK's client receiver and hands it straight to
 * ThirdPushTokenMgr.
 */
package bczp.activity.ui.tim.thirdpush;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
        // Must follow setThirdPushToken, because setPushTokenToTIM reads the stored token and
        // returns early when it is empty.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
