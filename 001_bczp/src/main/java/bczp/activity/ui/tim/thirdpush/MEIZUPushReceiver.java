/*
 * Handles Meizu push registration: after the parent receiver's own handling, it stores the
 * returned push id in ThirdPushTokenMgr and then sends it to TIM.
 */
package bczp.activity.ui.tim.thirdpush;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族推送
 */
public class MEIZUPushReceiver extends MeizuPushReceiver {

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        super.onRegisterStatus(context, status);

        ThirdPushTokenMgr.getInstance().setThirdPushToken(status.getPushId());
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
