/*
 * Shows a company's job postings: each row joins JobKind, Workplace, Learn and ExprYears with " |
 * ", and adds the job name and the display salary text.
 */
package bczp.activity.ui.entdetail.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EntDetailJobListAdapter extends BaseQuickAdapter<EntJobItem, BaseViewHolder> {
    /**
     * No list is passed in, so the adapter starts empty.
     */
    public EntDetailJobListAdapter() {
        super(R.layout.ent_sub_account_post_job_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, EntJobItem item) {
        // This is plain string concatenation, so a null field appears as the text "null".
        helper.setText(R.id.tv_show_position, item.JobKind + " | " + item.Workplace + " | " + item.Learn + " | " + item.ExprYears);
        helper.setText(R.id.tv_show_job_name, item.JobName);
        helper.setText(R.id.tv_show_money_type, item.ShowMoney);
    }



}
