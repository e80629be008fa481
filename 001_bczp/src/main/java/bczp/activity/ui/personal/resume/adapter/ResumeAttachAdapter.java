/*
 * Lists uploaded resume attachments, each with its name, upload time, a file icon loaded by Glide
 * and a "more" button. delete removes one entry and animates its row out.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeAttachAdapter extends BaseQuickAdapter<ResumeAttach, BaseViewHolder> {

    public ResumeAttachAdapter() {
        super(R.layout.resume_attach_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeAttach item) {
        helper.setText(R.id.tv_file_name, item.getTitle());
        // The suffix "上传" is appended directly after the created time, with no separator.
        helper.setText(R.id.tv_time, item.getCreatedTime() + "上传");
        // tvAnalyse is visible only when isIsAnalyze() is true; otherwise it is GONE.
        helper.setGone(R.id.tvAnalyse, item.isIsAnalyze());
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_file_logo));
        helper.addOnClickListener(R.id.iv_more);
    }

    public void delete(ResumeAttach resumeAttach) {
        // The index must be read before remove, because afterwards the item can no longer be
        // found.
        int index = getData().indexOf(resumeAttach);
        getData().remove(resumeAttach);
        notifyItemRemoved(index);
    }
}
