package bczp.activity.ui.tim.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Registers with Xiaomi push under the app id and key from the manifest. A registration id the
 * device already has is handed to TIM at once.
 */
public class AppMiPushRegister {

    public static void register(Context context, String appId, String appKey) {
        try {
            Context appContext = context.getApplicationContext();
            MiPushClient.registerPush(appContext, appId, appKey);
            String regId = MiPushClient.getRegId(appContext);
            if (!TextUtils.isEmpty(regId)) {
                ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        } catch (Throwable e) {

        }
    }
}
