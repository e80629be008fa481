/*
 * Row adapter for one date's interview notices, showing the time detail, the company name, and the
 * job name and salary joined by a full-width bar.
 */
package bczp.activity.ui.personal.interview.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.InterViewNotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterviewScheduleSubAdapter  extends BaseQuickAdapter<InterViewNotice, BaseViewHolder> {


    public InterviewScheduleSubAdapter(List<InterViewNotice> data) {
        super(R.layout.interview_notify_schedule_sub_item, data);
    }


    @Override
    protected void convert(BaseViewHolder holder,InterViewNotice item) {
        holder.setText(R.id.tv_time,item.getIvDateMore());
        holder.setText(R.id.tv_ent_name,item.getEntName());
        holder.setText(R.id.tv_interview_content, item.getJobName() + " ｜ " + item.getSalary());
    }
}
