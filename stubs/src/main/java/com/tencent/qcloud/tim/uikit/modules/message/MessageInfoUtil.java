// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.modules.message): turns legacy
// messages into MessageInfo rows.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {

    /** One row per element of msg. */
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage msg, boolean isGroup) {
        List<MessageInfo> list = new ArrayList<>();
        if (msg == null) {
            return list;
        }
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            MessageInfo info = new MessageInfo();
            info.setTIMMessage(msg);
            info.setElement(elem);
            info.setFromUser(msg.getSender());
            info.setSelf(msg.isSelf());
            info.setMsgTime(msg.timestamp());
            // Every row is marked sent whatever the message's state, and isGroup is ignored,
            // unlike TUIKit, which takes the status from the message.
            info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            if (elem instanceof TIMTextElem) {
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMImageElem) {
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(((TIMImageElem) elem).getPath());
                info.setExtra("[图片]");
            } else if (elem instanceof TIMSoundElem) {
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setDataPath(((TIMSoundElem) elem).getPath());
                info.setExtra("[语音]");
            } else {
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[自定义消息]");
            }
            list.add(info);
        }
        return list;
    }

    /** A typing notice: a custom element whose data holds "userAction":14. */
    public static boolean isTyping(TIMMessage msg) {
        if (msg == null || !(msg.getElement(0) instanceof TIMCustomElem)) {
            return false;
        }
        byte[] data = ((TIMCustomElem) msg.getElement(0)).getData();
        return data != null && new String(data).replaceAll("\\s", "").contains("\"userAction\":14");
    }
}
