/*
 * Displays an invitation result message and records its outcome locally. Whether the text line is
 * visible follows the agree flag. On rendering it also stores an ObjectBox entry keyed by the
 * invite id and the current IM account, unless one already exists. TIMJobInviteMsgViewHolder reads
 * that entry to lock the matching invite card.
 */
package bczp.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.utils.AppTimeHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import io.objectbox.Box;

public class TIMJobInviteResultMsgViewHolder extends MessageContentHolder {
    public TIMJobInviteResultMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMJobInviteResultMsg) {
            TIMJobInviteResultMsg jobInviteResultMsg = (TIMJobInviteResultMsg) msg;
            TextView textView = itemView.findViewById(R.id.tv_content);
            // The content text is shown only for an agreed result; a declined result leaves it
            // hidden.
            if (jobInviteResultMsg.isIsAgree()) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

            Box<IMMessageVisitEntity> visitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
            IMMessageVisitEntity visitEntity = visitEntityBox.query().equal(IMMessageVisitEntity_.name, String.valueOf(jobInviteResultMsg.getEntInviteId())).equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
            // An entry is written only when none exists, so the first result rendered for an
            // invite wins; a later result for the same invite does not change the stored count.
            if (visitEntity == null) {
                visitEntity = new IMMessageVisitEntity();
                visitEntity.setAccountId(AppAccountHelper.getIMID());
                visitEntity.setName(String.valueOf(jobInviteResultMsg.getEntInviteId()));
                visitEntity.setDateString(AppTimeHelper.getNowString());
                // Count 1 marks agreement and 0 marks refusal; the invite card treats only 1 as
                // applied.
                if (jobInviteResultMsg.isIsAgree()) {
                    visitEntity.setCount(1);
                } else {
                    visitEntity.setCount(0);
                }
                // put inserts the new entity; nothing is written when a record was already found.
                visitEntityBox.put(visitEntity);
            }

        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_job_invite_result_msg;
    }
}
