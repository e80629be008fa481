/*
 * Single-choice list of saved-job groups: the row at mCheckPosition shows a check icon and a
 * primary-color name, and all other rows are plain. changeSelect moves the mark.
 */
package bczp.activity.ui.personal.attention.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.personal.attention.data.JobCollectGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述：job_collect_group_item2
 */

public class JobCollectGroupAdapter2 extends BaseQuickAdapter<JobCollectGroup, BaseViewHolder> {

    /**
     * Layout position of the checked row, compared directly with getLayoutPosition and starting at
     * the first row; writing it directly does not redraw.
     */
    public int mCheckPosition = 0;

    public JobCollectGroupAdapter2(List<JobCollectGroup> data) {
        super(R.layout.job_collect_group_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCollectGroup item) {
        helper.setText(R.id.tv_collect_name, String.format("%s · %s", item.getFAVName(), item.getCount()));
        if (helper.getLayoutPosition() == mCheckPosition) {
            helper.setVisible(R.id.iv_job_collect_group_select, true);
            helper.setTextColor(R.id.tv_collect_name, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            helper.setVisible(R.id.iv_job_collect_group_select, false);
            helper.setTextColor(R.id.tv_collect_name, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    /**
     * Redraws all rows rather than just two, which unchecks the old row and checks the new one in
     * one pass.
     */
    public void changeSelect(int position) {
        mCheckPosition = position;
        notifyDataSetChanged();
    }
}
