// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.model): reads a chat's history
// from the in-memory IM store (com.tencent.imsdk.v2.V2TIMMessageManager).
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatProvider {

    /**
     * Up to count messages of the one-to-one chat with chatId older than lastMessageInfo (the newest
     * when null), oldest first. isGroup and type are accepted as TUIKit passes them; every chat here
     * is one-to-one and loads backwards.
     */
    public void loadHistoryMessageList(String chatId, boolean isGroup, int count, TUIMessageBean lastMessageInfo,
                                       int type, final IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMMessage last = lastMessageInfo != null ? lastMessageInfo.getV2TIMMessage() : null;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, count, last, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<V2TIMMessage> ordered = new ArrayList<>(messages);
                Collections.reverse(ordered);
                if (callback != null) {
                    callback.onSuccess(ChatMessageParser.parseMessageList(ordered));
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIChat", code, desc);
                }
            }
        });
    }
}
