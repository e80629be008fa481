// Stand-in for TUIKit's TUIContact (com.tencent.qcloud.tuikit.tuicontact.presenter): pin state of the
// one-to-one conversation with a user, in the in-memory IM store. Call on the main thread.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class FriendProfilePresenter {

    public boolean isTopConversation(String userId) {
        final boolean[] pinned = new boolean[1];
        V2TIMManager.getConversationManager().getConversation("c2c_" + userId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                pinned[0] = conversation.isPinned();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return pinned[0];
    }

    /** Pins or unpins the conversation with the user (nothing when there is none yet). */
    public void setConversationTop(String userId, boolean isTop) {
        V2TIMManager.getConversationManager().pinConversation("c2c_" + userId, isTop, null);
    }
}
