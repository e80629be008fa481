// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): told of every incoming one-to-one text or
// custom message (see V2TIMMessageManager.receiveC2CMessage). Register with
// V2TIMManager.addSimpleMsgListener.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }
}
