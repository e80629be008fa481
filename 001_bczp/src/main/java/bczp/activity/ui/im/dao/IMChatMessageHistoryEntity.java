/*
 * An ObjectBox row with the columns of IMChatMessageEntity except playState and fileCacheUrl; it
 * has no methods, so callers use the public fields directly.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A chat message of an older conversation kept on the device.
 */
@Entity
public class IMChatMessageHistoryEntity {
    /**
     * Left at 0, put assigns a new id.
     */
    @Id
    public long Id;
    public String chatId;
    public String chatName;
    public String chatAvatar;
    public String userId;
    public String userName;
    public String userAvatar;
    public String msg;
    public String ext;
    public long msgTime;
    public String msgId;
    public int msgType;
    public int sendState;
    public String fileServerUrl;
    public String fileLocalUrl;
    public boolean isRead;
    public int audioDuration;
    public boolean isFromServer;
    public String accountId;
}
