/*
 * Holds the question-list payload of a custom message. onProcessMessage turns the custom element's
 * bytes into a string, parses it as TIMMsgType and keeps its data string in content, which
 * TIMServiceQuestionListMsgViewHolder later parses as a JSON list.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMServiceQuestionListMsg extends TUIMessageBean {

    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String str = new String(v2TIMMessage.getCustomElem().getData());

        TIMMsgType tIMMsgType = GsonConvert.fromJson(str, TIMMsgType.class);

        setContent(tIMMsgType.getData());

    }

    @Override
    public String onGetDisplayString() {
        return "在线智能小助手";
    }
}
