// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): told of every incoming message with the
// whole message object. TUIKit's chat presenter listens here.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
