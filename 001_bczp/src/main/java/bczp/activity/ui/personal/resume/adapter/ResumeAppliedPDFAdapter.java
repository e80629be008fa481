/*
 * Draws only the check icon for each resume row. A resume is selectable only when its status text
 * is "审核通过", and it shows as checked when its resSn matches mSelectMyResumeItem. Unlike
 * ResumeApplyAdapter, it binds no title, status or type text and sets no row click.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeAppliedPDFAdapter extends BaseQuickAdapter<MyResumeItem, BaseViewHolder> {

    /**
     * This is public and can also be changed through setSelectMyResumeItem. The adapter does not
     * refresh itself when the value changes.
     */
    public MyResumeItem mSelectMyResumeItem;

    public MyResumeItem getSelectMyResumeItem() {
        return mSelectMyResumeItem;
    }

    public void setSelectMyResumeItem(MyResumeItem mSelectMyResumeItem) {
        this.mSelectMyResumeItem = mSelectMyResumeItem;
    }

    public ResumeAppliedPDFAdapter(List<MyResumeItem> data) {
        super(R.layout.resume_applied_pdf_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeItem item) {

        // Eligibility here depends on review status, not on the job kind that FullResumeAdapter
        // checks. A null status falls through to the disabled icon.
        if ("审核通过".equals(item.getShowJwIsHidden())) {
            // 可投
            if (mSelectMyResumeItem != null && mSelectMyResumeItem.getResSn() == item.getResSn()) {//选中
                helper.setImageResource(R.id.iv_check, R.drawable.ic_job_apply_check0);
                helper.addOnClickListener(R.id.iv_check);
            } else {//未选中
                helper.setImageResource(R.id.iv_check, R.drawable.ic_job_apply_check1);
                helper.addOnClickListener(R.id.iv_check);
            }
        } else {
            // 不可投
            helper.setImageResource(R.id.iv_check, R.drawable.ic_job_apply_check2);
        }
    }
}
