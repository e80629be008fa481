/*
 * Looks up the education holder's two text views and its chart by id in source and assigns them to
 * its fields. unbind nulls those fields and throws IllegalStateException if the bindings were
 * already cleared.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;
import bczp.activity.view.JobCompetitionChartVerticalView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobCompetitionEducateHolder_ViewBinding implements Unbinder {
  private JobCompetitionEducateHolder target;

  @UiThread
  public JobCompetitionEducateHolder_ViewBinding(JobCompetitionEducateHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the message
    // names the field.
    target.mTvJobEducateOver = Utils.findRequiredViewAsType(source, R.id.tv_job_educate_over, "field 'mTvJobEducateOver'", TextView.class);
    target.mTvJobEducateEducate = Utils.findRequiredViewAsType(source, R.id.tv_job_educate_educate, "field 'mTvJobEducateEducate'", TextView.class);
    target.mVtvChart = Utils.findRequiredViewAsType(source, R.id.vtv_chart, "field 'mVtvChart'", JobCompetitionChartVerticalView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobCompetitionEducateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobEducateOver = null;
    target.mTvJobEducateEducate = null;
    target.mVtvChart = null;
  }
}
