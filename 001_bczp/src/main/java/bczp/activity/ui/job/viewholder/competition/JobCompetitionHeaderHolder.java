/*
 * Fills the header with the overall score, its caption and the job's details. The same
 * getFinalPoint value appears bare in the score view and again before a percent sign in the second
 * line of the comparison sentence. For 73, the score reads 73 and the sentence says 73%.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.content.Context;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;

import butterknife.BindView;

public class JobCompetitionHeaderHolder extends BaseJobCompetitionViewHolder {
    @BindView(R.id.jcv_content)
    TextView mJCvContent;

    @BindView(R.id.tv_cv_tip)
    TextView mTvCvTip;


    @BindView(R.id.tv_cv_tip1)
    TextView mTvCvTip1;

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

    public JobCompetitionHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_competiness_header_view;
    }

    @Override
    public void setData(JobCompetitionBean data) {
        super.setData(data);

        mJCvContent.setText(String.valueOf(data.getFinalPoint()));
        mTvCvTip.setText(data.getFinalPointTxt());
        mTvCvTip1.setText("与当前职位求职者对比\n你超过了" + data.getFinalPoint() + "%的竞争者");
        // Job fields are set only when job info exists and otherwise keep their layout text. The
        // counts go through String.valueOf because TextView.setText with an int treats it as a
        // string resource id.
        if (data.getJobInfo() != null) {
            mTvJobInfoJobName.setText(data.getJobInfo().getJobName());
            mTvJobInfoEntName.setText(data.getJobInfo().getEntName());
            mTvJobInfoSendCount.setText(String.valueOf(data.getJobInfo().getApplyCount()));
            mTvJobInfoNotifyCount.setText(String.valueOf(data.getJobInfo().getInterviewCount()));
            mTvJobInfoSalary.setText(data.getJobInfo().getPriceTag() + "元");
        }

    }
}
