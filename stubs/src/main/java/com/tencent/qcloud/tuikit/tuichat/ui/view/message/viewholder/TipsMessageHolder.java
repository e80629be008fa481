// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder): the
// centred tip that replaces a revoked message; a tap on the tip of an own text message reports
// onReEditRevokeMessage.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class TipsMessageHolder extends MessageItemHolder {

    private final TextView mTip;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        mTip = new TextView(itemView.getContext());
        mTip.setGravity(Gravity.CENTER);
        mTip.setTextColor(Color.GRAY);
        mTip.setTextSize(12);
        int pad = MessageContentHolder.dp(itemView.getContext(), 8);
        mTip.setPadding(pad, pad, pad, pad);
        ((ViewGroup) itemView).addView(mTip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);
        // These are fixed texts in this stub, unlike TUIKit, which takes them from its string
        // resources and names the sender in group chats.
        mTip.setText(msg.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息");
        if (msg.isSelf() && msg instanceof TextMessageBean) {
            mTip.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onReEditRevokeMessage(v, position, msg);
                }
            });
        } else {
            mTip.setOnClickListener(null);
        }
    }
}
