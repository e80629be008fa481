/*
 * Assistant tip message that reads nothing from the IM message and shows the same fixed assistant
 * label as the conversation summary.
 */
package bczp.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMServiceAnswerTipMsg extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage message) {

    }

    @Override
    public String onGetDisplayString() {
        return "在线智能小助手";
    }
}
