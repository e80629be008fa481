/*
 * Pairs an integer message type code with a string value, extending BaseBean.
 */
package com.tencent.qcloud.tim.uikit;

import cn.cytaria.framework.base.BaseBean;

public class TIMMsgType extends BaseBean {
    public int MessageType;
    public String MessageValue;

    public int getMessageType() {
        return this.MessageType;
    }

    public void setMessageType(int messageType) {
        this.MessageType = messageType;
    }

    /**
     * The Data accessors are named differently from the field: setData writes MessageValue and
     * getData reads it back.
     */
    public void setData(String msg) {
        this.MessageValue = msg;
    }

    public String getData() {
        return this.MessageValue;
    }
}
