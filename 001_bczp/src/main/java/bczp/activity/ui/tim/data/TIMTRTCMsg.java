package bczp.activity.ui.tim.data;

import cn.cytaria.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * Video-interview call signal (custom type 1008). action: 0 invite, 1 cancel, 2 reject, 3 timeout,
 * 4 accept, 5 ended (duration in seconds), 6 busy. room_id is the TRTC room both sides enter,
 * invited_list the invitees, partner the other side of the call.
 */
public class TIMTRTCMsg extends TUIMessageBean {

    public int action;
    public int room_id;
    public String[] invited_list;
    public long duration;
    private String partner;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The custom data is the TIMMsgType envelope; its data is this signal as JSON.
        TIMMsgType msgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
        TIMTRTCMsg msg = msgType != null ? GsonConvert.fromJson(msgType.getData(), TIMTRTCMsg.class) : null;
        if (msg == null) {
            return;
        }
        action = msg.action;
        room_id = msg.room_id;
        invited_list = msg.invited_list;
        duration = msg.duration;
        partner = msg.partner;
    }

    @Override
    public String onGetDisplayString() {
        return "[视频面试]";
    }
}
