/*
 * Holds a quick-reply phrase with its server id and owner account, filled by Gson from JSON and
 * stored through IMQuickMessageEntityCursor.
 */
package bczp.activity.ui.im.dao;

import com.google.gson.annotations.SerializedName;

public class IMQuickMessageEntity {
    /**
     * The store key. Gson maps the JSON key "id" to quickMessageId, so this field is filled only
     * from a key spelled "Id".
     */
    public long Id;
    /*快捷回复语句*/
    @SerializedName("content")
    public String quickMessage;
    /*快捷回复语句ID*/
    @SerializedName("id")
    public String quickMessageId;

    /*用户ID*/
    @SerializedName("userId")
    public String accountId;

    public void setId(long id) {
        Id = id;
    }

    public String getQuickMessage() {
        return quickMessage;
    }

    public void setQuickMessage(String quickMessage) {
        this.quickMessage = quickMessage;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getQuickMessageId() {
        return quickMessageId;
    }

    public void setQuickMessageId(String quickMessageId) {
        this.quickMessageId = quickMessageId;
    }
}
