/*
 * Connects the five text-view fields of JobCompetitionJobInfoHolder to the views in a given
 * layout, and disconnects them again. The constructor looks up each id in source and stores the
 * view on the target. unbind clears the same fields, so the holder no longer references the views.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobCompetitionJobInfoHolder_ViewBinding implements Unbinder {
  private JobCompetitionJobInfoHolder target;

  public JobCompetitionJobInfoHolder_ViewBinding(JobCompetitionJobInfoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing from
    // source or is not a TextView. A layout that drops or changes one of these ids therefore fails
    // here, at bind time.
    target.mTvJobInfoJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_info_job_name, "field 'mTvJobInfoJobName'", TextView.class);
    target.mTvJobInfoEntName = Utils.findRequiredViewAsType(source, R.id.tv_job_info_ent_name, "field 'mTvJobInfoEntName'", TextView.class);
    target.mTvJobInfoSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_info_salary, "field 'mTvJobInfoSalary'", TextView.class);
    target.mTvJobInfoSendCount = Utils.findRequiredViewAsType(source, R.id.tv_job_info_send_count, "field 'mTvJobInfoSendCount'", TextView.class);
    target.mTvJobInfoNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_job_info_notify_count, "field 'mTvJobInfoNotifyCount'", TextView.class);
  }

  @Override
  public void unbind() {
    JobCompetitionJobInfoHolder target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobInfoJobName = null;
    target.mTvJobInfoEntName = null;
    target.mTvJobInfoSalary = null;
    target.mTvJobInfoSendCount = null;
    target.mTvJobInfoNotifyCount = null;
  }
}
