// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): a message made of elements.
// TIMConversation.saveMessage stores it in the v2 stand-in's store.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    /** Seconds since the epoch. */
    private long timestamp;
    private TIMMessageOfflinePushSettings offlinePushSettings;
    private TIMConversation conversation;

    /** Returns 0 when the element was added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long timestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings offlinePushSettings) {
        this.offlinePushSettings = offlinePushSettings;
    }

    /** The conversation the message was saved in; a message never saved counts as one-to-one with its sender. */
    public TIMConversation getConversation() {
        return conversation != null ? conversation : new TIMConversation(TIMConversationType.C2C, sender);
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public boolean isSelf() {
        String self = TIMManager.getInstance().getLoginUser();
        return self != null && self.equals(sender);
    }
}
