/*
 * Renders resume picker rows in job_apply_item_view. A row is selectable only when its status text
 * is "审核通过", and it is checked when its resSn equals that of mSelectMyResumeItem. Each row also
 * shows the title, the status and the job kind. The selection is redrawn only when the adapter is
 * refreshed.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeApplyAdapter extends BaseQuickAdapter<MyResumeItem, BaseViewHolder> {

    public MyResumeItem mSelectMyResumeItem;

    public MyResumeItem getSelectMyResumeItem() {
        return mSelectMyResumeItem;
    }

    public void setSelectMyResumeItem(MyResumeItem mSelectMyResumeItem) {
        this.mSelectMyResumeItem = mSelectMyResumeItem;
    }

    public ResumeApplyAdapter(List<MyResumeItem> data) {
        super(R.layout.job_apply_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeItem item) {

        // This uses the same layout as FullResumeAdapter but gates on review status rather than
        // job kind. Any other status gets the disabled icon and no iv_check listener.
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

        helper.setText(R.id.tv_resume_name, item.getTitle());
        helper.setText(R.id.tv_resume_status, String.format("(%s)", item.getShowJwIsHidden()));
        helper.setText(R.id.tv_resume_type, item.getJobKind());
        // Row clicks are reported for every item regardless of eligibility.
        helper.addOnClickListener(R.id.ll_item);
    }
}
