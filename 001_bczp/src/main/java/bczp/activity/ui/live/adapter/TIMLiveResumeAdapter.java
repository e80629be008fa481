/*
 * Lists resumes and tracks one selected resume in mSelectMyResumeItem. convert compares each row
 * with that selection by getResSn to pick the check icon. After setSelectMyResumeItem, the rows
 * must be rebound before the change shows.
 */
package bczp.activity.ui.live.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TIMLiveResumeAdapter extends BaseQuickAdapter<MyResumeItem, BaseViewHolder> {

    public MyResumeItem mSelectMyResumeItem;

    public MyResumeItem getSelectMyResumeItem() {
        return mSelectMyResumeItem;
    }

    public void setSelectMyResumeItem(MyResumeItem mSelectMyResumeItem) {
        this.mSelectMyResumeItem = mSelectMyResumeItem;
    }

    public TIMLiveResumeAdapter(List<MyResumeItem> data) {
        super(R.layout.job_apply_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyResumeItem item) {

        // Only resumes whose status text is 审核通过 (approved) can be picked. Other resumes get the
        // check2 icon and no click on iv_check. Approved resumes show check0 when selected and
        // check1 otherwise.
        if (!"审核通过".equals(item.getShowJwIsHidden())) {
            holder.setImageResource(R.id.iv_check, R.drawable.ic_job_apply_check2);
        } else {
            if (mSelectMyResumeItem != null&&mSelectMyResumeItem.getResSn()==item.getResSn()) {
                holder.setImageResource(R.id.iv_check, R.drawable.ic_job_apply_check0);
                holder.addOnClickListener(R.id.iv_check);
            } else {
                holder.setImageResource(R.id.iv_check, R.drawable.ic_job_apply_check1);
                holder.addOnClickListener(R.id.iv_check);
            }
        }

        holder.setText(R.id.tv_resume_name, item.getTitle());
        // The status text is shown in parentheses, so 审核通过 appears as "(审核通过)".
        holder.setText(R.id.tv_resume_status, String.format("(%s)", item.getShowJwIsHidden()));
        holder.setText(R.id.tv_resume_type, item.getJobKind());
        // The whole row is registered for child clicks regardless of status.
        holder.addOnClickListener(R.id.ll_item);


    }
}
