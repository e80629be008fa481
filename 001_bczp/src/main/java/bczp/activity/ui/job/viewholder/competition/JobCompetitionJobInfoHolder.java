/*
 * Job-info block of the competition screen. Five text views are bound from
 * job_competition_job_info_view: job name, ent name, salary, sent count and notify count. setData
 * passes the bean unchanged to BaseJobCompetitionViewHolder, which does any work with it.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.content.Context;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;

import butterknife.BindView;

public class JobCompetitionJobInfoHolder extends BaseJobCompetitionViewHolder {

    @BindView(R.id.tv_job_info_job_name)
    TextView mTvJobInfoJobName;
    @BindView(R.id.tv_job_info_ent_name)
    TextView mTvJobInfoEntName;
    @BindView(R.id.tv_job_info_salary)
    TextView mTvJobInfoSalary;
    @BindView(R.id.tv_job_info_send_count)
    TextView mTvJobInfoSendCount;
    @BindView(R.id.tv_job_info_notify_count)
    TextView mTvJobInfoNotifyCount;

    public JobCompetitionJobInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_competition_job_info_view;
    }


    @Override
    public void setData(JobCompetitionBean mJobCompetitionBean) {
        super.setData(mJobCompetitionBean);
    }
}
