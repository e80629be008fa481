/*
 * A payload-free anti-fraud notice message: onProcessMessage reads nothing, and only its fixed
 * label and view holder set it apart.
 */
package bczp.activity.ui.tim.data;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMDefraudMsg extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    @Override
    public String onGetDisplayString() {
        return "[防诈骗]";
    }
}
