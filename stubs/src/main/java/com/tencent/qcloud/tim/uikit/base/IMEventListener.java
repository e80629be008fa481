// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.base): session and new-message events
// of the legacy API. Nothing registers it with the in-memory IM stand-in, so only subclasses call it.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class IMEventListener {

    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
