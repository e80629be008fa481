/*
 * Assistant answer message. onProcessMessage stores the envelope's inner data string unparsed in
 * content, and the view holder parses it later when the message is displayed.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMServiceAnswerMsg extends TUIMessageBean {
    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // There is no try/catch here, so a missing custom element or bad envelope JSON throws out
        // of onProcessMessage.
        String jsonData = new String(message.getCustomElem().getData());
        TIMMsgType timMsgType = GsonConvert.fromJson(jsonData, TIMMsgType.class);
        setContent(timMsgType.getData());
    }

    @Override
    public String onGetDisplayString() {
        // The fixed label is shown as the conversation summary for every assistant answer.
        return "在线智能小助手";
    }
}
