/*
 * Stores the push token reported by a device-brand push receiver, such as
 * VIVOPushMessageReceiverImpl, in one lazily created shared instance, and registers it with the IM
 * SDK's offline push manager. A receiver calls setThirdPushToken first and then setPushTokenToTIM.
 * setPushTokenToTIM reads the app's notification switch, the stored token and the device brand,
 * and builds a config from a brand-specific business ID read from app metadata plus the token.
 * When notifications are off, it sends a null config instead and stops.
 */
package bczp.activity.ui.tim.thirdpush;

import android.text.TextUtils;

import bczp.activity.App;
import bczp.activity.AppConfig;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.BrandUtil;

import com.elvishew.xlog.XLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * 获取三方推送的token，然后存储到TIM,
 */
public class ThirdPushTokenMgr {

    /**
     * Null until a receiver reports a token. It is overwritten on each report, so only the latest
     * token is kept.
     */
    private String mThirdPushToken;

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once by JVM class initialization.
     */
    private static class ThirdPushTokenHolder {
        private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    }

    public static ThirdPushTokenMgr getInstance() {
        return ThirdPushTokenHolder.instance;
    }

    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    public void setThirdPushToken(String thirdPushToken) {
        mThirdPushToken = thirdPushToken;
    }

    public void setPushTokenToTIM() {
        // With notifications off, a null config is sent and both callbacks are empty, so the
        // outcome is ignored and no token is registered.
        if (!AppConfig.isNotifyOpen()) {
            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, new V2TIMCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
            return;
        }
        String token = ThirdPushTokenMgr.getInstance().getThirdPushToken();
        // Null or "" returns early, so calling before any token arrives does nothing. A receiver
        // must set the token first.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        V2TIMOfflinePushConfig config = null;
        if (BrandUtil.isBrandXiaoMi()) {
            // The metadata value must parse as a decimal number: Long.valueOf throws
            // NumberFormatException otherwise, and the token is never sent.
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "XM_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandHuawei()) {
            XLog.e("设置华为Token");
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "HW_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandMeizu()) {
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "MZ_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandOppo()) {
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "OPPO_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandVivo()) {
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "VIVO_PUSH_BUZID")), token);
        } else if (BrandUtil.isBrandHonor()) {
            XLog.e("注册荣耀");
            config = new V2TIMOfflinePushConfig(Long.valueOf(AppSystemHelper.getAppMetaData(App.getContext(), "RY_PUSH_BUZID")), token);
        } else {
            // Brands not matched above register nothing, even with a valid token.
            return;
        }
        // The same callback and its log texts serve every brand branch.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                XLog.e("注册荣耀成功");
            }

            @Override
            public void onError(int i, String s) {
                XLog.e("注册荣耀" + i + s);
            }
        });


    }
}
