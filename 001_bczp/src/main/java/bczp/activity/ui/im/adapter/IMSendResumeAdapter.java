/*
 * Binds resume entries to selectable rows showing title and salary, checking the row whose object
 * is the one passed to setSelectIMChatResume.
 */
package bczp.activity.ui.im.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMSendResumeAdapter extends BaseQuickAdapter<TIMSendResumeMsg, BaseViewHolder> {
    public IMSendResumeAdapter(@Nullable List<TIMSendResumeMsg> data) {
        super(R.layout.im_send_resume_item, data);
    }

    TIMSendResumeMsg mSelectImChatResume;

    public void setSelectIMChatResume(TIMSendResumeMsg imChatResume) {
        mSelectImChatResume = imChatResume;
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMSendResumeMsg item) {
        // The comparison is by reference, so a different instance with the same content stays
        // unchecked. Both branches set the icon because rows are recycled, and the setter does not
        // redraw, so rows change only when rebound.
        if (mSelectImChatResume != null && mSelectImChatResume == item) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_cheked);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_check);
        }
        helper.setText(R.id.tv_resume_name, item.getTitle());
        helper.setText(R.id.tv_resume_salary, item.getMoney());
    }
}
