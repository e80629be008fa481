/*
 * Marks a VIP tip message with no payload: it parses nothing and shows an empty preview string.
 */
package bczp.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMVipTipMsg extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }
}
