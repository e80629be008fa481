/*
 * Holds a custom auto-greeting message. onProcessMessage decodes the custom element's bytes as
 * JSON into a TIMMsgType and keeps its data string as the content that the row shows.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMAutoReplyMsg extends TUIMessageBean {

    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        TIMMsgType msg = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
        setContent(msg.getData());
    }

    public String getContent() {
        return content;
    }

    @Override
    public String onGetDisplayString() {
        // The conversation preview always shows this fixed label, never the greeting text itself.
        return "[打招呼语]";
    }
}
