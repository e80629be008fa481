// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.util): builds messages to send
// (ChatView.sendMessage) or to show locally. They count as the logged-in user's own until sent.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class ChatMessageBuilder {

    private ChatMessageBuilder() {
    }

    public static TextMessageBean buildTextMessage(String text) {
        return (TextMessageBean) ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** The image is read from the Uri's file (a content Uri is copied, see FileUtil). */
    public static TUIMessageBean buildImageMessage(Uri uri) {
        String path = FileUtil.getPathFromUri(uri);
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(path));
    }

    /** duration in milliseconds; the message keeps whole seconds. */
    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration / 1000));
    }

    /**
     * data is the custom payload (the app passes TIMMsgType JSON), description the summary shown for
     * it; the bean is the one registered for the payload's type code.
     */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(data == null ? null : data.getBytes(), description, extension));
    }
}
