/*
 * Shows the education section: a line about beating N% of rivals with the percentage styled, the
 * job's education requirement, and a vertical bar chart built from the bean's education-level list
 * with one bar marked.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.content.Context;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;
import bczp.activity.view.JobCompetitionChartVerticalView;

import butterknife.BindView;

import cn.cytaria.framework.utils.SpanableHelper;

import java.util.ArrayList;
import java.util.List;

public class JobCompetitionEducateHolder extends BaseJobCompetitionViewHolder {


    @BindView(R.id.tv_job_educate_over)
    TextView mTvJobEducateOver;

    @BindView(R.id.tv_job_educate_educate)
    TextView mTvJobEducateEducate;

    @BindView(R.id.vtv_chart)
    JobCompetitionChartVerticalView mVtvChart;


    public JobCompetitionEducateHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_competition_educate_view;
    }

    @Override
    public void setData(JobCompetitionBean data) {
        super.setData(data);
        // The same value is used twice, inside the sentence and as the keyword, so for 60 the
        // helper gets the sentence and the keyword 60%.
        mTvJobEducateOver.setText(SpanableHelper.setOrangeKeyWord("超过 " + data.getPoint_EduLevel() + "% 的竞争对手",
                data.getPoint_EduLevel() + "%"));
        // Without resume-match data the requirement text keeps its previous value.
        if (data.getResumeMatch() != null) {
            mTvJobEducateEducate.setText(data.getResumeMatch().getJob_EduLevel());
        }

        if (data.getEduLevel() != null && data.getEduLevel().size() > 0) {
            List<JobCompetitionChartVerticalView.Data> chartData = new ArrayList<>();
            // pos stays 0 when no level has the include flag, so the first bar is passed. When
            // several have it the last wins: flags false, true, true give pos 2.
            int pos = 0;
            for (int i = 0; i < data.getEduLevel().size(); i++) {
                JobCompetitionBean.EduLevelBean eduLevelBean = data.getEduLevel().get(i);
                chartData.add(new JobCompetitionChartVerticalView.Data(eduLevelBean.getName(), eduLevelBean.getPercentage()));

                if (eduLevelBean.isIsInclude()) {
                    pos = i;
                }
            }

            // For a null or empty list the chart is not touched and keeps whatever data it had.
            mVtvChart.setData(chartData, false, pos);
        }
    }
}
