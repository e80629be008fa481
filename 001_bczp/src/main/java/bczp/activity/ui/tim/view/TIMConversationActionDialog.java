/*
 * Popup menu for one conversation, offering pin/unpin and delete. onCreatePopupView only inflates
 * the view and finds the two buttons. setUiBeforShow labels the pin button from the conversation's
 * current top state, hides delete for system conversations, and wires both buttons to the
 * OnActionListener, dismissing after each action. setConversationInfo and setOnActionListener must
 * both be called before showing, since neither is null-checked.
 */
package bczp.activity.ui.tim.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.pop.BasePopup;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TIMConversationActionDialog extends BasePopup<TIMConversationActionDialog> {

    private TextView mLLActionToTop, mLLActionDelete;
    /**
     * Not null-checked when a button is clicked, so it must be set before any click.
     */
    OnActionListener mOnActionListener;
    ConversationInfo mConversationInfo;

    public void setConversationInfo(ConversationInfo mConversationInfo) {
        this.mConversationInfo = mConversationInfo;
    }

    public ConversationInfo getConversationInfo() {
        return mConversationInfo;
    }

    public TIMConversationActionDialog(Context context) {
        super(context);

    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_conversion_action, null);
        mLLActionToTop = (TextView) view.findViewById(R.id.ll_totop);
        mLLActionDelete = (TextView) view.findViewById(R.id.ll_delete);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The label reflects the top state at show time only.
        if (mConversationInfo.isTop()) {
            mLLActionToTop.setText("取消置顶");
        } else {
            mLLActionToTop.setText("置顶");
        }
        mLLActionToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads isTop at click time to choose the callback, so the action matches the
                // conversation's current state even if it changed after the label was set.
                if (mConversationInfo.isTop()) {
                    mOnActionListener.onCancelTop(mConversationInfo);
                } else {
                    mOnActionListener.onToTop(mConversationInfo);
                }

                TIMConversationActionDialog.this.dismiss();
            }
        });
        // 系统会话不可删除
        if (mConversationInfo.getId().contains("sys_service")
                || mConversationInfo.getId().contains("sys_emp_other")
                || mConversationInfo.getId().contains("sys_info")
                || mConversationInfo.getId().contains("sys_new_job")) {
            // The match uses a substring, so any ID that contains one of the four markers anywhere
            // counts as a system conversation.
            mLLActionDelete.setVisibility(View.GONE);
        } else {
            mLLActionDelete.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is GONE; a GONE view gets no clicks, so it
        // never fires then.
        mLLActionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnActionListener.onDelete(mConversationInfo);
                TIMConversationActionDialog.this.dismiss();
            }
        });
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onToTop(ConversationInfo conversationInfo);

        void onCancelTop(ConversationInfo conversationInfo);

        void onDelete(ConversationInfo conversationInfo);
    }
}
