/*
 * Reacts to instant-messaging SDK events. An incoming one-to-one message, other than a typing
 * notice, can raise a local notification and always cancels the VIP tip countdown for its sender.
 * Friend-system notices are rebroadcast on the "tim_friend_notice" LiveEventBus key. A forced
 * offline signs the account out and reopens the main and login screens, and an expired user
 * signature is passed to TIMApi.LoginExpired. Each override calls the superclass handler before
 * doing its own work.
 */
package bczp.activity.ui.tim.helper;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppToastHelper;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class TIMEventListener extends IMEventListener {

    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
        super.onNewMessages(msgs);
        try {
            // One try block covers the whole batch. Any exception is caught below and ends the
            // loop, so messages after the failing one are not handled; an empty conversion list at
            // get(0) is one way this happens.
            for (TIMMessage msg : msgs) {
                TIMConversationType type = msg.getConversation().getType();
                if (type == TIMConversationType.C2C) {
                    if (!MessageInfoUtil.isTyping(msg)) {
                        // Only the first converted MessageInfo is used, both for the notification
                        // and as the sender ID whose countdown is removed.
                        List<MessageInfo> msgQueue = MessageInfoUtil.TIMMessage2MessageInfo(msg, false);
                        MessageInfo messageInfo = msgQueue.get(0);
                        //判断通知开关
                        if (AppConfig.isNotifyOpen()) {
                            XLog.e("执行了通知");
                            TIMServiceHelper.getInstance().notificationNewIMMessage(messageInfo);
                        }
                        //移除该用户的VIP提示倒计时
                        TIMVipTipManager
                                .getInstance()
                                .removeCountDownTimerComponent(messageInfo.getFromUser());
                    }

                }
                //好友系统通知，通知好友列表刷新
                if (type == TIMConversationType.System) {
                    // Only the first element of a System message is checked. The cast is done only
                    // after its type is confirmed as SNSTips. Sub-types 3 and 4 post the same
                    // empty event, and any other sub-type posts nothing.
                    TIMElem timElem = msg.getElement(0);
                    if (timElem.getType() == TIMElemType.SNSTips) {
                        TIMSNSSystemElem sysElem = (TIMSNSSystemElem) timElem;
                        if (sysElem.getSubType() == 3) {
                            LiveEventBus.get("tim_friend_notice").post(new Object());
                        }
                        if (sysElem.getSubType() == 4) {
                            LiveEventBus.get("tim_friend_notice").post(new Object());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onForceOffline() {
        super.onForceOffline();
        AppToastHelper.show("该账号已在其它设备上登录，请重新登录", 2000);
        // The account is signed out before any screen opens. MainActivity is then shown with 0,
        // and the login screen is started after it.
        AppAccountHelper.signOut();
        MainActivity.show(App.getContext(), 0);
        LoginByPwdActivity.show(App.getContext());
    }

    @Override
    public void onUserSigExpired() {
        super.onUserSigExpired();
        TIMApi.LoginExpired();
    }
}
