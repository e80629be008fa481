/*
 * Turns a call-signalling message into a one-line status inside the chat bubble.
 * layoutVariableViews maps the TIMTRTCMsg action code and the isSelf flag to a Chinese status
 * text. It then colours the tv_trtc_tip text and places the phone icon according to the sender
 * side.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.App;
import bczp.activity.R;

import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMTRTCMsgViewHoler extends MessageContentHolder {

    public TIMTRTCMsgViewHoler(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean message, int position) {
        if (message instanceof TIMTRTCMsg) {
            int action = ((TIMTRTCMsg) message).action;
            // This default stays in place for actions 1 and 3 from the other side. For example,
            // action 3 with isSelf false shows "对方已取消", while isSelf true shows "对方未接听".
            String innerMessage = "对方已取消";
            switch (action) {
                case 0:
                    innerMessage = "请求通话";
                    break;
                case 1:
                    if (message.isSelf()) {
                        innerMessage = "已取消";
                    }
                    break;
                case 2:
                    innerMessage = message.isSelf() ? "已拒绝" : "对方已拒绝";
                    break;
                case 3:
                    if (message.isSelf()) {
                        innerMessage = "对方未接听";
                    }
                    break;
                case 4:
                    innerMessage = "开始通话";
                    break;
                case 5:
                    // Action 5 shows the call length from the duration field, formatted by
                    // DateTimeUtil.formatSeconds.
                    innerMessage = "通话时长：" + DateTimeUtil.formatSeconds(((TIMTRTCMsg) message).duration);
                    break;
                case 6:
                    innerMessage = "正在和其他人通话中";
                    break;
                // Any code outside 0 to 6 gets the unrecognised-command text.
                default:
                    innerMessage = "不能识别的通话指令";
                    break;
            }
            TextView textView = itemView.findViewById(R.id.tv_trtc_tip);
            // Own messages get white text with the icon after the text; the other side's messages
            // get grey color_666666 text with the icon before it.
            if (message.isSelf()) {
                textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_receiver_telephone, 0);
            } else {

                textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_666666));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_chat_send_telephone, 0, 0, 0);
            }

            textView.setText(innerMessage);

        }

    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_trtc_msg;
    }
}
