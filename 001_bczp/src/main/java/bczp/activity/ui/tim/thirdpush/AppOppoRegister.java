/*
 * Registers the device with the OPPO HeyTap push service and relays each SDK callback to an
 * optional listener supplied by the caller. When registration succeeds, the returned token goes to
 * ThirdPushTokenMgr and is then pushed to TIM before the caller's listener runs, so callers get
 * that step for free. The whole call is wrapped, so any failure from the SDK, including an Error,
 * is swallowed and never reaches the caller.
 */
package bczp.activity.ui.tim.thirdpush;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

public class AppOppoRegister {

    /**
     * Holds the application context from the latest register call rather than the caller's
     * context, so an Activity passed in is not retained by this static field.
     */
    private static Context mContext;

    public static void register(Context context, String appkey, String appSecre, ICallBackResultService callBackResultService) {
        try {
            mContext = context.getApplicationContext();
            // Init has to run before isSupportPush and register. If the device does not support
            // HeyTap push, nothing is registered and no callback ever fires.
            HeytapPushManager.init(context, true);

            if (HeytapPushManager.isSupportPush(context)) {
                HeytapPushManager.register(mContext, appkey, appSecre, new ICallBackResultService() {

                    @Override
                    public void onRegister(int i, String s, String s1, String s2) {
                        // A code of zero means success, and only then is s treated as the token.
                        // The caller's listener is told in every case, after the token step.
                        if (i == 0) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                        if (callBackResultService != null) {
                            callBackResultService.onRegister(i, s, s1, s2);
                        }
                    }

                    @Override
                    public void onUnRegister(int i, String s, String s1) {
                        if (callBackResultService != null) {
                            callBackResultService.onUnRegister(i, s, s1);
                        }
                    }

                    @Override
                    public void onGetPushStatus(int i, int i1) {
                        if (callBackResultService != null) {
                            callBackResultService.onGetPushStatus(i, i1);
                        }
                    }

                    @Override
                    public void onGetNotificationStatus(int i, int i1) {
                        if (callBackResultService != null) {
                            callBackResultService.onGetNotificationStatus(i, i1);
                        }
                    }

                    @Override
                    public void onSetPushTime(int i, String s) {
                        if (callBackResultService != null) {
                            callBackResultService.onSetPushTime(i, s);
                        }
                    }

                    @Override
                    public void onError(int i, String s, String s1, String s2) {
                        if (callBackResultService != null) {
                            callBackResultService.onError(i, s, s1, s2);
                        }
                    }
                });
            }
        } catch (Throwable e) {

        }
    }

}
