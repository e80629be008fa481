/*
 * Shows industries as a multi-select list with a check icon for each industry found in a separate
 * selection list. The selection is kept by reference, so changes the caller makes to that list
 * appear on the next bind.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Industry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoIndustryAdapter extends BaseQuickAdapter<Industry, BaseViewHolder> {

    List<Industry> mSelectIndustries;

    /**
     * Must be called before the first row binds, because convert dereferences this list.
     */
    public void setSelectIndustries(List<Industry> mSelectIndustries) {
        this.mSelectIndustries = mSelectIndustries;
    }

    public ResumeInfoIndustryAdapter(List<Industry> data) {
        super(R.layout.resume_info_industry_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Industry item) {

        // Membership uses List.contains, which compares with Industry.equals, so a selected item
        // only needs to be equal to the row item, not the same object.
        if (mSelectIndustries.contains(item)) {
            helper.setImageResource(R.id.iv_app_item_check, R.drawable.ic_app_list_item_check);
        } else {
            helper.setImageResource(R.id.iv_app_item_check, R.drawable.ic_app_list_item_no_check);
        }

        helper.setText(R.id.tv_industry_name, item.getIName());
    }
}
