/*
 * Renders a system notification message from the MessageExt decoded by TIMNotifyMsg. The base
 * class lays out the row first. Then the time, title, three description lines and a picture are
 * filled in, and a click handler is set that hands the MessageExt to IMJumpHelper.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.bean.MessageExt;

import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.Date;

public class TIMNotifyMsgViewHolder extends MessageItemHolder {
    public TIMNotifyMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base layout runs first, so the fields set below override it.
        super.layoutViews(msg, position);
        if (msg instanceof TIMNotifyMsg) {
            TIMNotifyMsg notifyMsg = (TIMNotifyMsg) msg;
            MessageExt messageExt = notifyMsg.getMessageExt();
            // A notification whose payload failed to decode keeps only the base layout and gets no
            // click handler.
            if (messageExt == null) {
                return;
            }
            TextView timeTv = itemView.findViewById(R.id.im_chat_time);
            // Message time is in seconds and Date takes milliseconds, so 1000 s becomes 1,000,000
            // ms.
            timeTv.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getMessageTime() * 1000L)));
            TextView titleTv = itemView.findViewById(R.id.tv_im_chat_system_notify_msg_title);
            titleTv.setText(messageExt.getTitle());
            TextView contentTv = itemView.findViewById(R.id.tv_im_chat_system_notify_msg_content);
            // The description fields shift by one: descript1 fills the content line, descript2 the
            // first description, descript3 the second.
            contentTv.setText(messageExt.getDescript1());
            TextView desc1Tv = itemView.findViewById(R.id.tv_im_chat_system_notify_msg_desc1);
            desc1Tv.setText(messageExt.getDescript2());
            TextView desc2Tv = itemView.findViewById(R.id.tv_im_chat_system_notify_msg_desc2);
            desc2Tv.setText(messageExt.getDescript3());
            ImageView systemNotifyIv = itemView.findViewById(R.id.iv_im_chat_system_notify_msg_pic);
            // The picture comes from the photo URL in the payload.
            GlideApp.with(itemView.getContext()).load(messageExt.getPhotourl()).into(systemNotifyIv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row routes the tap using the decoded MessageExt.
                    IMJumpHelper.jumpToActivity(itemView.getContext(), messageExt);
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        // Supplies the notification layout; all ids looked up in layoutViews must exist in it.
        return R.layout.im_chat_item_system_notify_msg;
    }
}
