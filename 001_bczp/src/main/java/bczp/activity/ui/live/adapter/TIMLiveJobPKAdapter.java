/*
 * Binds a job row for the PK list, filling job name, salary, workplace, education requirement and
 * experience from a TIMLiveRoomJobData, with no click handling or state styling.
 */
package bczp.activity.ui.live.adapter;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMLiveJobPKAdapter extends BaseQuickAdapter<TIMLiveRoomJobData, BaseViewHolder> {

    public TIMLiveJobPKAdapter() {
        super(R.layout.tim_live_job_pk_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMLiveRoomJobData item) {

        holder.setText(R.id.tv_job_name,item.getJobName());
        holder.setText(R.id.tv_salary,item.getMoney());
        holder.setText(R.id.tv_job_location,item.getWorkplace());
        holder.setText(R.id.tv_job_learn_limited,item.getLearn());
        // Experience years get 经验 appended, so "3年" becomes "3年经验".
        holder.setText(R.id.tv_exper_years,String.format("%s经验",item.getExprYears()));
        
    }
}
