/*
 * Binds the eight views of JobCompetitionHeaderHolder. The constructor finds each by id in source,
 * checks it is a TextView, and writes it to the matching holder field. unbind drops the holder
 * reference first and then nulls every field; a second unbind throws IllegalStateException because
 * target is already null.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobCompetitionHeaderHolder_ViewBinding implements Unbinder {
  private JobCompetitionHeaderHolder target;

  @UiThread
  public JobCompetitionHeaderHolder_ViewBinding(JobCompetitionHeaderHolder target, View source) {
    this.target = target;

    // All eight lookups are required. If the layout lacks an id, or that view is not a TextView,
    // binding stops with an exception naming the field, and later fields stay unassigned.
    target.mJCvContent = Utils.findRequiredViewAsType(source, R.id.jcv_content, "field 'mJCvContent'", TextView.class);
    target.mTvCvTip = Utils.findRequiredViewAsType(source, R.id.tv_cv_tip, "field 'mTvCvTip'", TextView.class);
    target.mTvCvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_cv_tip1, "field 'mTvCvTip1'", TextView.class);
    target.mTvJobInfoJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_info_job_name, "field 'mTvJobInfoJobName'", TextView.class);
    target.mTvJobInfoEntName = Utils.findRequiredViewAsType(source, R.id.tv_job_info_ent_name, "field 'mTvJobInfoEntName'", TextView.class);
    target.mTvJobInfoSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_info_salary, "field 'mTvJobInfoSalary'", TextView.class);
    target.mTvJobInfoSendCount = Utils.findRequiredViewAsType(source, R.id.tv_job_info_send_count, "field 'mTvJobInfoSendCount'", TextView.class);
    target.mTvJobInfoNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_job_info_notify_count, "field 'mTvJobInfoNotifyCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's views are released.
    JobCompetitionHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJCvContent = null;
    target.mTvCvTip = null;
    target.mTvCvTip1 = null;
    target.mTvJobInfoJobName = null;
    target.mTvJobInfoEntName = null;
    target.mTvJobInfoSalary = null;
    target.mTvJobInfoSendCount = null;
    target.mTvJobInfoNotifyCount = null;
  }
}
