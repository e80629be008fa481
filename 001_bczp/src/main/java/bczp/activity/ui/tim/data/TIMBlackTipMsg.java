/*
 * Marks a message that has no payload: processing reads nothing and the preview string is null, so
 * only its type carries meaning.
 */
package bczp.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMBlackTipMsg extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return null;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
