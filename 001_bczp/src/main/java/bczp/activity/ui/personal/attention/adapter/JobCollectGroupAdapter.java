/*
 * Binds saved-job groups as "name · count" rows and reports taps on the row and on its modify and
 * delete buttons as child clicks.
 */
package bczp.activity.ui.personal.attention.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.attention.data.JobCollectGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：job_collect_group_item
 */

public class JobCollectGroupAdapter extends BaseQuickAdapter<JobCollectGroup, BaseViewHolder> {

    public JobCollectGroupAdapter(List<JobCollectGroup> data) {
        super(R.layout.job_collect_group_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCollectGroup item) {
        helper.setText(R.id.tv_collect_name, String.format("%s · %s", item.getFAVName(), item.getCount()));
        // The first layout position hides modify and delete with setVisible(false), which keeps
        // their space; every other row shows both. The listeners are still attached on row 0.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_modify_job_collect_group, false);
            helper.setVisible(R.id.tv_delete_job_collect_group, false);
        } else {
            helper.setVisible(R.id.tv_modify_job_collect_group, true);
            helper.setVisible(R.id.tv_delete_job_collect_group, true);
        }
        helper.addOnClickListener(R.id.tv_modify_job_collect_group);
        helper.addOnClickListener(R.id.tv_delete_job_collect_group);
        helper.addOnClickListener(R.id.ll_job_collect_group_item);
    }
}
