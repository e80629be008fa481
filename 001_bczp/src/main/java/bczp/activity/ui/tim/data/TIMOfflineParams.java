package bczp.activity.ui.tim.data;

/**
 * The ext payload of an IM offline push (AppPush action "200"): the chat to open when the
 * notification is tapped. Field names are the JSON keys; the push side reads them back with
 * com.tencent.qcloud.tuikit.tuichat.bean.TIMOfflineParams.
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
