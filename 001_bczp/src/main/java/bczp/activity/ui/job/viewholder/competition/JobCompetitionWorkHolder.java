/*
 * Fills the work-experience section with a line about beating N% of rivals, the percentage styled,
 * the job's experience requirement, and a line chart drawn through
 * RecruitEfficiencyLineChartWrapper.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.content.Context;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;

import butterknife.BindView;

import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.thirdparty.widget.charting.charts.LineChart;

public class JobCompetitionWorkHolder extends BaseJobCompetitionViewHolder {

    @BindView(R.id.tv_job_work_over)
    TextView mTvJobWorkOver;

    @BindView(R.id.tv_job_exp)
    TextView mTvJobExp;

    @BindView(R.id.line_chart)
    LineChart mLineChart;

    /**
     * Replaced on every setData, so it always refers to the wrapper for the latest data.
     */
    RecruitEfficiencyLineChartWrapper mRecruitEfficiencyLineChartWrapper;

    public JobCompetitionWorkHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_competition_work_view;
    }

    @Override
    public void setData(JobCompetitionBean data) {
        super.setData(data);
        // The percentage is used twice, inside the sentence and as the keyword, so for 40 the
        // helper gets the sentence and the keyword 40%.
        mTvJobWorkOver.setText(SpanableHelper.setOrangeKeyWord("超过 " + data.getPoint_WorkExp() + "% 的竞争对手",
                data.getPoint_WorkExp() + "%"));
        if (data.getWorkExp() != null) {
            mTvJobExp.setText(data.getResumeMatch().getJob_WorkExp());
        }

        // A new wrapper is built and initialised on every setData call. It receives getWorkExp()
        // only when that is not null.
        mRecruitEfficiencyLineChartWrapper = new RecruitEfficiencyLineChartWrapper(mLineChart);
        mRecruitEfficiencyLineChartWrapper.init();
        if (data.getWorkExp() != null) {
            mRecruitEfficiencyLineChartWrapper.setData(data.getWorkExp());
        }
    }
}
