/*
 * Fills each row of a sub-account's posted-job list from an EntJobItem, copying its fields
 * straight into text views.
 */
package bczp.activity.ui.job.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntSubAccountPostAdapter extends BaseQuickAdapter<EntJobItem, BaseViewHolder> {
    public EntSubAccountPostAdapter(List<EntJobItem> data) {
        super(R.layout.ent_sub_account_post_job_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntJobItem item) {
        // Joins kind, place, education and experience with " | ", e.g. "Sales", "Shanghai",
        // "Bachelor", "3 years" gives "Sales | Shanghai | Bachelor | 3 years".
        helper.setText(R.id.tv_show_position, item.JobKind + " | " + item.Workplace + " | " + item.Learn + " | " + item.ExprYears);
        helper.setText(R.id.tv_show_time, item.PublishDate);
        helper.setText(R.id.tv_show_job_name, item.JobName);
        helper.setText(R.id.tv_show_money_type, item.ShowMoney);
    }
}
