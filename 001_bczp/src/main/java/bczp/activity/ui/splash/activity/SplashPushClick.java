/*
 * Handles Umeng notification-click intents for SplashActivity2 and keeps their custom payload.
 * onMessageReceived reads the JSON in the body extra, parses it into UMPushParseObject and saves
 * the body's custom field to AppConfig. onMessage does nothing.
 */
package bczp.activity.ui.splash.activity;

import android.content.Intent;

import bczp.activity.AppConfig;
import bczp.activity.ui.tim.thirdpush.UMPushParseObject;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

class SplashPushClick extends UmengNotifyClick {

    final SplashActivity2 splashActivity;

    SplashPushClick(SplashActivity2 splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    protected void onMessage(UMessage uMessage) {

    }

    @Override
    protected void onMessageReceived(Intent intent) {
        super.onMessageReceived(intent);
        if (intent != null) {
            String json = intent.getStringExtra("body");
            if (!AppTextHelper.isEmpty(json)) {
                UMPushParseObject parseObject = GsonConvert.fromJson(json, UMPushParseObject.class);

                // Processing stops on a null intent, empty JSON, a null parse result, a missing
                // body or an empty custom value, and in each case AppConfig keeps whatever it
                // already held.
                if (parseObject != null && parseObject.getBody() != null) {
                    if (!AppTextHelper.isEmpty(parseObject.getBody().getCustom())) {
                        AppConfig.setAppUMPushData(parseObject.getBody().getCustom());
                    }
                }
            }
        }
    }

}
