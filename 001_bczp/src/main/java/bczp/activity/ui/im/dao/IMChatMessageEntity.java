/*
 * An ObjectBox row whose public fields are the stored columns; ObjectBox reads and writes them
 * directly, and the four getters only return the audio length and the file paths.
 */
package bczp.activity.ui.im.dao;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A chat message kept on the device, with its voice or picture file's server, cache and local
 * paths.
 */
@Entity
public class IMChatMessageEntity {
    /**
     * An Id of 0 marks a new object, and put assigns the next free id; a non-zero Id replaces the
     * stored row with that id.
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
    public int playState;
    public String fileServerUrl;
    public String fileCacheUrl;
    public String fileLocalUrl;
    public boolean isRead;
    public int audioDuration;
    public boolean isFromServer;
    public String accountId;

    public int getAudioDuration() {
        return audioDuration;
    }

    public String getFileCacheUrl() {
        return fileCacheUrl;
    }

    public String getFileLocalUrl() {
        return fileLocalUrl;
    }

    public String getFileServerUrl() {
        return fileServerUrl;
    }
}
