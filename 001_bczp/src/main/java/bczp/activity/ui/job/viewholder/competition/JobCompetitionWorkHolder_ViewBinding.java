/*
 * Looks up the three views of a JobCompetitionWorkHolder by resource id inside the given root view
 * when constructed, and nulls them again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which needs the view to be present and of the stated type.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.thirdparty.widget.charting.charts.LineChart;

public class JobCompetitionWorkHolder_ViewBinding implements Unbinder {
  private JobCompetitionWorkHolder target;

  public JobCompetitionWorkHolder_ViewBinding(JobCompetitionWorkHolder target, View source) {
    this.target = target;

    target.mTvJobWorkOver = Utils.findRequiredViewAsType(source, R.id.tv_job_work_over, "field 'mTvJobWorkOver'", TextView.class);
    target.mTvJobExp = Utils.findRequiredViewAsType(source, R.id.tv_job_exp, "field 'mTvJobExp'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    JobCompetitionWorkHolder target = this.target;
    // unbind works only once: target is nulled right after this check, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobWorkOver = null;
    target.mTvJobExp = null;
    target.mLineChart = null;
  }
}
