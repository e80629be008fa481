// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): a conversation handle.
// saveMessage stores a message in the v2 stand-in's store without sending it, like
// V2TIMMessageManager.insertC2CMessageToLocalStorage (text, custom, image and sound elements are
// kept; the first one becomes the stored message).
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public TIMMessage saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        if (msg == null || msg.getElementCount() == 0 || type != TIMConversationType.C2C) {
            return null;
        }
        V2TIMMessageManager manager = V2TIMManager.getMessageManager();
        TIMElem elem = msg.getElement(0);
        V2TIMMessage message;
        if (elem instanceof TIMTextElem) {
            message = manager.createTextMessage(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            message = manager.createCustomMessage(((TIMCustomElem) elem).getData());
        } else if (elem instanceof TIMImageElem) {
            message = manager.createImageMessage(((TIMImageElem) elem).getPath());
        } else if (elem instanceof TIMSoundElem) {
            message = manager.createSoundMessage(((TIMSoundElem) elem).getPath(), (int) ((TIMSoundElem) elem).getDuration());
        } else {
            return null;
        }
        manager.insertC2CMessageToLocalStorage(message, peer, sender, null);
        msg.setSender(sender);
        msg.setConversation(this);
        if (msg.timestamp() == 0) {
            msg.setTimestamp(message.getTimestamp());
        }
        return msg;
    }
}
