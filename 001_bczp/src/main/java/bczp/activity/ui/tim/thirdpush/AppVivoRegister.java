/*
 * Starts vivo push on the application context, then waits for the asynchronous turn-on result. On
 * success it gives the current registration id to ThirdPushTokenMgr, storing it before passing it
 * to TIM. The caller's listener sees every state, after this handling.
 */
package bczp.activity.ui.tim.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * Registers with vivo push. The registration id comes back through VIVOPushMessageReceiverImpl;
 * one already known is handed to TIM at once.
 */
public class AppVivoRegister {

    public static void register(Context context, IPushActionListener listener) {
        try {
            final Context appContext = context.getApplicationContext();
            // initialize runs on the same client before turnOnPush asks for the push to be
            // switched on.
            PushClient.getInstance(appContext).initialize();
            PushClient.getInstance(appContext).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 means push is on.
                    if (state == 0) {
                        String regId = PushClient.getInstance(appContext).getRegId();
                        if (!TextUtils.isEmpty(regId)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    }
                    // Non-zero states skip the token but still reach the caller's listener; a null
                    // listener is allowed.
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
            });
        } catch (Throwable e) {

        }
    }
}
