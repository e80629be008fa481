/*
 * A screen with no layout that receives a call message and user info as JSON extras, parses both
 * with Gson, passes them to the pad controller when APP_CHANNEL is "bczppad" or else to the phone
 * UI controller, cancels the call notification, and closes right away.
 */
package bczp.activity.ui.tim.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.pad.TRTCPADController;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.data.TIMTRTCMsg;
import bczp.activity.ui.tim.helper.TRTCUIController;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMUserInfo;

public class TRTCProxyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //跳转前台
        String trtcStr = getIntent().getExtras().getString(TIMConfig.ARGUMENT_CLASS_IMCHAT_TRTCMESSAGE);
        String userStr = getIntent().getExtras().getString(TIMConfig.ARGUMENT_CLASS_IMCHAT_V2TIMUSERINFO);
        TIMTRTCMsg trtcMessage = GsonConvert.fromJson(trtcStr, TIMTRTCMsg.class);
        V2TIMUserInfo iMUserInfo = GsonConvert.fromJson(userStr, V2TIMUserInfo.class);
        // The pad controller receives only the call message; the parsed user info is used only on
        // the phone path.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(this, "APP_CHANNEL"))) {
            TRTCPADController.getInstance().onNewMessage(trtcMessage);
        } else {
            TRTCUIController.getInstance().onNewMessage(iMUserInfo, trtcMessage);
        }
        TIMServiceHelper.getInstance().cancelNotificationJumpIMTelephone();
        // Finishing inside onCreate with no content view means the screen never shows.
        finish();
    }
}
