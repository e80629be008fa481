/*
 * Binds a live-room job row: it fills five text fields from a TIMLiveRoomJobData and hides a
 * separator view on the row whose layout position equals the last data index.
 */
package bczp.activity.ui.live.adapter;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMLiveJobAdapterV3 extends BaseQuickAdapter<TIMLiveRoomJobData, BaseViewHolder> {

    public TIMLiveJobAdapterV3() {
        super(R.layout.tim_live_job_item_view_v3);
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMLiveRoomJobData item) {

        holder.setText(R.id.tv_job_name,item.getJobName());
        holder.setText(R.id.tv_salary,item.getMoney());
        holder.setText(R.id.tv_job_location,item.getWorkplace());
        holder.setText(R.id.tv_job_learn_limited,item.getLearn());
        holder.setText(R.id.tv_exper_years,String.format("%s经验",item.getExprYears()));


        // The separator shows on every row except the last. setGone(id, false) makes the view GONE
        // and setGone(id, true) makes it VISIBLE.
        if(holder.getLayoutPosition()==getData().size()-1){
            holder.setGone(R.id.line,false);
        }else{
            holder.setGone(R.id.line,true);
        }

    }
}
