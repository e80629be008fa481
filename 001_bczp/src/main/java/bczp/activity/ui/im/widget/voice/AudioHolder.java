/*
 * Pairs a chat message with the adapter that shows it, and picks which copy of the message's audio
 * to play. Playback equality is judged by the message alone.
 */
package bczp.activity.ui.im.widget.voice;

import bczp.activity.ui.im.dao.IMChatMessageEntity;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

public class AudioHolder {
    BaseQuickAdapter adapter;
    private IMChatMessageEntity message;

    public AudioHolder(BaseQuickAdapter adapter, IMChatMessageEntity message) {
        this.message = message;
        this.adapter = adapter;

    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public IMChatMessageEntity getMessage() {
        return message;
    }

    public long getDuration() {
        return message.getAudioDuration();
    }

    /**
     * The local file wins, then the cache file, and the server URL is the fallback. A path counts
     * only if it is non-empty and exists on disk. For example, an empty local URL and an existing
     * cache file return the cache path. The server URL is returned without any check.
     */
    public String getPath() {
        if (AppTextHelper.isEmpty(message.getFileLocalUrl()) || !new File(message.getFileLocalUrl()).exists()) {
            if (AppTextHelper.isEmpty(message.getFileCacheUrl()) || !new File(message.getFileCacheUrl()).exists()) {
                return message.getFileServerUrl();
            }
            return message.getFileCacheUrl();
        } else {
            return message.getFileLocalUrl();
        }
    }

    /**
     * Only the messages are compared with equals, and the adapters are ignored. A null argument
     * throws NullPointerException.
     */
    public boolean isAudioEqual(AudioHolder audio) {
        return this.message.equals(audio.getMessage());
    }
}
