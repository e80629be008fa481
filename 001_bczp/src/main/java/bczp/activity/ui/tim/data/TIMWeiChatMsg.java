/*
 * Holds a WeChat-exchange chat message. Action selects how the view holder shows it (request,
 * accepted or refused), Wx carries the shared WeChat ID, and RequestId ties a reply to the
 * original request.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMWeiChatMsg extends TUIMessageBean {

    public int Action;
    public String Wx;
    public String RequestId;

    public int getAction() {
        return Action;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setWx(String wx) {
        Wx = wx;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getWx() {
        return Wx;
    }

    public String getRequestId() {
        return RequestId;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The custom element's bytes are decoded with the platform default charset and parsed as a
        // TIMMsgType envelope. Its data string is then parsed again into a second TIMWeiChatMsg,
        // whose three fields are copied into this one.
        TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
        TIMWeiChatMsg timWeiChat = GsonConvert.fromJson(timMsgType.getData(), TIMWeiChatMsg.class);
        Wx = timWeiChat.getWx();
        RequestId = timWeiChat.getRequestId();
        Action = timWeiChat.getAction();
    }

    @Override
    public String onGetDisplayString() {
        return "[交换微信]";
    }
}
