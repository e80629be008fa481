/*
 * Pairs an integer message-type code with a string payload in a serializable object.
 */
package com.tencent.qcloud.tuikit.tuichat;

import java.io.Serializable;

//自定义消息类型
public class TIMMsgType implements Serializable{
    public int MessageType;
    public String MessageValue;
    public TIMMsgType() {
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }


    /**
     * Data is kept in MessageValue, so setData and getData read and write that public field.
     */
    public void setData(String data) {
        MessageValue = data;
    }
    public String getData() {
        return MessageValue;
    }

}
