/*
 * Decodes a system notification message: the custom data holds a TIMMsgType envelope whose data
 * string is parsed into a MessageExt. The result is kept for the view holder to read through
 * getMessageExt.
 */
package bczp.activity.ui.tim.data;

import bczp.activity.ui.im.bean.MessageExt;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.lang.reflect.Type;

public class TIMNotifyMsg extends TUIMessageBean {

    MessageExt messageExt;


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Parse exceptions are not caught here; they reach whoever calls onProcessMessage, and
        // messageExt stays null until it completes.
        String customBodyStr = new String(v2TIMMessage.getCustomElem().getData());
        TIMMsgType timMsgType = GsonConvert.fromJson(customBodyStr, TIMMsgType.class);
        // The TypeToken yields the MessageExt type for Gson.
        Type type = new TypeToken<MessageExt>() {
        }.getType();
        messageExt = GsonConvert.fromJson(timMsgType.getData(), type);
    }

    public MessageExt getMessageExt() {
        return messageExt;
    }

    @Override
    public String onGetDisplayString() {
        // Summary text shown for notification messages.
        return "[通知]";
    }
}
