/*
 * Lists resumes so the user can pick one to apply with. convert makes only full-time resumes
 * selectable and disables the rest. It compares each row's resSn with mSelectMyResumeItem to
 * choose the checked or unchecked icon. Callers change the selection through setSelectMyResumeItem
 * and must refresh the adapter to redraw the icons.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FullResumeAdapter extends BaseQuickAdapter<MyResumeItem, BaseViewHolder> {

    /**
     * Null means no row is checked.
     */
    public MyResumeItem mSelectMyResumeItem;

    public MyResumeItem getSelectMyResumeItem() {
        return mSelectMyResumeItem;
    }

    public void setSelectMyResumeItem(MyResumeItem mSelectMyResumeItem) {
        this.mSelectMyResumeItem = mSelectMyResumeItem;
    }

    public FullResumeAdapter(List<MyResumeItem> data) {
        super(R.layout.job_apply_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyResumeItem item) {

        // Only a job kind exactly equal to "全职" gets a clickable checkbox. Any other value,
        // including null, gets the disabled icon and no iv_check listener.
        if ("全职".equals(item.getJobKind())) {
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
        // The status is wrapped in parentheses, so a value X shows as "(X)".
        helper.setText(R.id.tv_resume_status, String.format("(%s)", item.getShowJwIsHidden()));
        helper.setText(R.id.tv_resume_type, item.getJobKind());
        // Row clicks are reported for every item, whether or not it is selectable.
        helper.addOnClickListener(R.id.ll_item);
    }
}
