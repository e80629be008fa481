/*
 * Lists resume attachments, each row with a title, a file icon loaded through Glide and a check
 * mark that shows only on the one resume set as selected.
 */
package bczp.activity.ui.tim.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IMSendResumeAttachAdapter extends BaseQuickAdapter<ResumeAttach, BaseViewHolder> {

    /**
     * Compared by reference in convert, so an equal but different ResumeAttach object shows as
     * unchecked; null leaves every row unchecked.
     */
    ResumeAttach mSelectImChatResume;

    /**
     * Only stores the selection; rows show the new check mark only after the caller notifies the
     * adapter.
     */
    public void setSelectIMChatResume(ResumeAttach mSelectImChatResume) {
        this.mSelectImChatResume = mSelectImChatResume;
    }

    public IMSendResumeAttachAdapter() {
        super(R.layout.im_send_resume_attach_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeAttach item) {
        if (mSelectImChatResume != null && mSelectImChatResume == item) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_cheked);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_check);
        }

        helper.setText(R.id.tv_resume_name, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_file_logo);
        Glide.with(mContext).load(item.getIconUrl()).into(imageView);
    }
}
