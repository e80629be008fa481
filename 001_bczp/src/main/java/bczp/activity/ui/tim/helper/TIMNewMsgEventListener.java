/*
 * Routes incoming one-to-one IM messages to notifications. Plain text goes straight to
 * TIMServiceHelper. Custom data is parsed into the TIMMsgType wrapper that TIMMessageBuildHelper
 * produces, its numeric code is looked up as a string in TUIChatService's registry of bean
 * classes, and a fresh bean of that class decides which notification is shown.
 */
package bczp.activity.ui.tim.helper;

import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.tim.data.TIMTRTCMsg;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMNewMsgEventListener extends V2TIMSimpleMsgListener {

    @Override
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
        // The superclass call comes first; the text is then forwarded untouched together with the
        // sender's profile.
        super.onRecvC2CTextMessage(msgID, sender, text);
        //正常文本消息
        TIMServiceHelper.getInstance().notificationNormalIMMessage(sender, text);
    }

    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        // customData is decoded with the platform default charset as TIMMsgType JSON; anything
        // else is dropped. Codes with no registered bean class return null and are dropped too.
        TIMMsgType messageType;
        try {
            messageType = new Gson().fromJson(new String(customData), TIMMsgType.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return;
        }
        if (messageType == null) {
            return;
        }
        // The code is converted with String.valueOf, so a code of 5 is looked up under the key
        // "5".
        Class<? extends TUIMessageBean> beanClass = TUIChatService.getInstance().getMessageBeanClass(String.valueOf(messageType.getMessageType()));
        if (beanClass != null) {
            TUIMessageBean messageBean=null;
            try {
                // newInstance needs an accessible no-argument constructor; if it fails, the
                // exception is printed and no notification is shown.
                messageBean = beanClass.newInstance();
                // Call beans skip onProcessMessage and pass the raw wrapper to the telephone
                // notification; every other bean is filled from the wrapper first, then it and the
                // wrapper go to the normal notification.
                if(messageBean instanceof TIMTRTCMsg){
                    TIMServiceHelper.getInstance().notificationJumpIMTelephone(sender, messageType);
                }else{
                    messageBean.onProcessMessage(messageType);
                    TIMServiceHelper.getInstance().notificationNormalIMMessage(sender,messageBean,messageType);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
