/*
 * Holds one chat message as an integer type plus a string value; setData and getData go through
 * the public MessageValue field.
 */
package bczp.activity.ui.tim;

import cn.cytaria.framework.base.BaseBean;

public class TIMMsgType extends BaseBean {
    public int MessageType;
    public String MessageValue;


    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public void setData(String data) {
        this.MessageValue = data;
    }

    public String getData() {
        return MessageValue;
    }
}
