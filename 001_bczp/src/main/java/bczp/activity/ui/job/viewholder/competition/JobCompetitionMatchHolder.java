/*
 * Fills the resume-match section with an overall match rate as a percentage and, for five job
 * requirements (education, experience, category, salary, place), the requirement text plus a
 * checked or unchecked icon chosen by the matching flag. When resume-match data is null only the
 * rate is set, and the texts and icons keep their earlier state.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;

import butterknife.BindView;

public class JobCompetitionMatchHolder extends BaseJobCompetitionViewHolder {
    @BindView(R.id.tv_match_rate)
    TextView mTvMatchRate;

    @BindView(R.id.tv_match_educate)
    TextView mTvMatchEducate;

    @BindView(R.id.iv_match_educate)
    ImageView mIvMatchEducate;

    @BindView(R.id.tv_match_experience)
    TextView mTvMatchExperience;

    @BindView(R.id.iv_match_experience)
    ImageView mIvMatchExperience;

    @BindView(R.id.tv_match_job_type)
    TextView mTvMatchJobType;

    @BindView(R.id.iv_match_job_type)
    ImageView mIvMatchJobType;

    @BindView(R.id.tv_match_salary)
    TextView mTvMatchSalary;

    @BindView(R.id.iv_match_salary)
    ImageView mIvMatchSalary;

    @BindView(R.id.tv_match_address)
    TextView mTvMatchAddress;

    @BindView(R.id.iv_match_address)
    ImageView mIvMatchAddress;

    public JobCompetitionMatchHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_competition_match_view;
    }

    @Override
    public void setData(JobCompetitionBean data) {
        super.setData(data);
        // The rate is joined to a percent sign, so a value of 85 shows as 85%.
        mTvMatchRate.setText(data.getPoint_ResumeMatch() + "%");
        if (data.getResumeMatch() != null) {
            JobCompetitionBean.ResumeMatchBean match = data.getResumeMatch();

            mTvMatchEducate.setText(match.getJob_EduLevel());
            mTvMatchExperience.setText(match.getJob_WorkExp());
            mTvMatchSalary.setText(match.getJob_Salary());
            mTvMatchJobType.setText(match.getJob_JobCategory());
            mTvMatchAddress.setText(match.getJob_WorkPlace());

            // Each icon depends only on its own boolean, so these five calls can run in any order.
            // Each pairing must stay in line with the text views above; for example, the salary
            // icon follows isMatch_Salary while the salary text shows getJob_Salary.
            mIvMatchEducate.setImageResource(match.isMatch_EduLevel() ? R.drawable.ico_job_competition_checked : R.drawable.ico_job_competition_uncheck);
            mIvMatchExperience.setImageResource(match.isMatch_WorkExp() ? R.drawable.ico_job_competition_checked : R.drawable.ico_job_competition_uncheck);
            mIvMatchSalary.setImageResource(match.isMatch_Salary() ? R.drawable.ico_job_competition_checked : R.drawable.ico_job_competition_uncheck);
            mIvMatchAddress.setImageResource(match.isMatch_WorkPlace() ? R.drawable.ico_job_competition_checked : R.drawable.ico_job_competition_uncheck);
            mIvMatchJobType.setImageResource(match.isMatch_JobCategory() ? R.drawable.ico_job_competition_checked : R.drawable.ico_job_competition_uncheck);
        }
    }
}
