/*
 * Carries a resume request exchanged in chat. It is parsed from the custom element as a TIMMsgType
 * envelope whose data becomes this class and is copied onto this instance, with parse errors
 * printed and swallowed. TIMRequestResumeMsgViewHolder picks its view from Action.
 */
package bczp.activity.ui.tim.data;

import cn.cytaria.framework.utils.BeanPropertiesUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMRequestResumeMsg extends TUIMessageBean {
    /**
     * The view holder renders Action 1 as refuse and agree buttons and Action 3 as a refused
     * notice; other values show nothing.
     */
    public int Action;
    public String RequestId;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try{
            TIMRequestResumeMsg timMsg = GsonConvert.fromJson(GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem()
                            .getData()), TIMMsgType.class)
                    .getData(), TIMRequestResumeMsg.class);
            BeanPropertiesUtil.copyProperties(timMsg, this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public int getAction() {
        return Action;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Override
    public String onGetDisplayString() {
        return "[\u8bf7\u6c42\u7b80\u5386]";
    }
}
