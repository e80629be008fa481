package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * The ext of an IM offline push, as AppPushHelper reads it from a vendor push: the chat to open
 * (chatId, chatName) or a page (url). The same keys as bczp.activity.ui.tim.data.TIMOfflineParams,
 * which the sending side writes.
 */
public class TIMOfflineParams {

    private String chatId;
    private String chatName;
    private String url;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
