/*
 * Lays out one auto-reply chat row, and only for a TIMAutoReplyMsg. Whether the message is the
 * user's own picks the avatar side, the bubble background, the text colour and where the bubble
 * sits in the row. Own messages also get a tip that opens IMAutoReplyMessageActivity, a sending
 * spinner that depends on status, and a read/unread label in one-to-one chats. The status pass
 * near the end runs after the read-state pass and can override the label's visibility, so the
 * order of the two passes matters. The decoded content is set last.
 */
package bczp.activity.ui.tim.data;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.im.activity.IMAutoReplyMessageActivity;

import com.flyco.roundview.RoundLinearLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.util.ArrayList;
import java.util.List;

public class TIMAutoReplyMsgViewHolder extends MessageItemHolder {


    public TIMAutoReplyMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, final int position) {
        // Any other message type returns early and leaves the row's views as they were.
        if (!(msg instanceof TIMAutoReplyMsg)) {
            return;
        }
        final TIMAutoReplyMsg autoReplyMsg = (TIMAutoReplyMsg) msg;
        UserIconView leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        UserIconView rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        LinearLayout messageContentLayout = itemView.findViewById(R.id.msg_content_ll);
        ProgressBar sendProgress = itemView.findViewById(R.id.message_sending_pb);
        TextView readStateText = itemView.findViewById(R.id.is_read_tv);
        FrameLayout msgArea = itemView.findViewById(R.id.msg_content_fl);
        TextView contentText = itemView.findViewById(R.id.msg_body_tv);
        RoundLinearLayout tipTv = itemView.findViewById(R.id.ll_setting_tip);
        ImageView statusImg = itemView.findViewById(R.id.message_status_iv);
        // setIconUrls takes a list, so the single face URL is wrapped in a one-entry list and used
        // for whichever avatar is visible.
        final List<Object> urls = new ArrayList<>();
        urls.add(msg.getFaceUrl());

        // Only one avatar is visible: the right one for own messages, the left one for the peer's.
        // Each avatar forwards its click to onItemClickListener with this position and message.
        if (msg.isSelf()) {
            leftUserIcon.setVisibility(View.GONE);
            rightUserIcon.setVisibility(View.VISIBLE);
            rightUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
            rightUserIcon.setIconUrls(urls);
        } else {
            rightUserIcon.setVisibility(View.GONE);
            leftUserIcon.setVisibility(View.VISIBLE);
            leftUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
            leftUserIcon.setIconUrls(urls);
        }

        if (msg.isSelf()) {
            // For own messages, status 2 or 3, or a message the peer has read, hides the spinner.
            // Any other status shows it. Peer messages never show it.
            if (msg.getStatus() == 3 || msg.getStatus() == 2 || msg.isPeerRead()) {
                sendProgress.setVisibility(View.GONE);
            } else {
                sendProgress.setVisibility(View.VISIBLE);
            }
        } else {
            sendProgress.setVisibility(View.GONE);
        }

        if (msg.isSelf()) {
            contentText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_color_white));
            // A custom bubble from properties is rebuilt with getConstantState().newDrawable(), so
            // each row gets its own Drawable built from the shared state. Without one, the
            // built-in blue send bubble is used.
            if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                msgArea.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                msgArea.setBackgroundResource(R.drawable.ic_im_chat_pic_send_user_blue);
            }
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMAutoReplyMessageActivity.show(itemView.getContext());
                }
            });
        } else {
            contentText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_666666));
            // A custom left bubble is cloned the same way. Otherwise the built-in receiver bubble
            // is used.
            if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                msgArea.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                msgArea.setLayoutParams(msgArea.getLayoutParams());
            } else {
                msgArea.setBackgroundResource(R.drawable.ic_im_chat_pic_receiver_user);
            }
            tipTv.setVisibility(View.GONE);
        }
        if (msg.isSelf()) {
            // A view can have only one parent, so the bubble is removed before it is re-added. Own
            // messages put it last in the row and peer messages put it first (index 0).
            messageContentLayout.removeView(msgArea);
            messageContentLayout.addView(msgArea);
        } else {
            messageContentLayout.removeView(msgArea);
            messageContentLayout.addView(msgArea, 0);
        }
        messageContentLayout.setVisibility(View.VISIBLE);
        // 单聊消息显示已读/未读
        if (msg.isSelf()) {
            if (msg.isGroup()) {
                readStateText.setVisibility(View.GONE);
            } else {
                readStateText.setVisibility(View.VISIBLE);
                // The cast assumes the label's parent is a LinearLayout. Setting the gravity
                // centres the label vertically next to the bubble.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) readStateText.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                readStateText.setLayoutParams(params);
                if (msg.isPeerRead()) {
                    readStateText.setText(R.string.has_read);
                } else {
                    readStateText.setText(R.string.unread);
                }
            }
        } else {
            readStateText.setVisibility(View.GONE);
        }

        // Status 3 swaps the read label for the status icon. Any other status re-applies the
        // earlier rule: the label shows only for own one-to-one messages.
        if (msg.getStatus() == 3) {
            readStateText.setVisibility(View.GONE);
            statusImg.setVisibility(View.VISIBLE);
        } else {
            statusImg.setVisibility(View.GONE);
            if (msg.isSelf() && !msg.isGroup()) {
                readStateText.setVisibility(View.VISIBLE);
            } else {
                readStateText.setVisibility(View.GONE);

            }
        }
        contentText.setText(autoReplyMsg.getContent());
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_autoreply_msg;
    }


}
