/*
 * Connects the eight text views of the job detail summary header to a JobPadDetailHeadViewHolder
 * and releases them again. The constructor finds each view under the given root by id and requires
 * the stated type. unbind clears the stored target, then nulls each field.
 */
package bczp.activity.ui.pad;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobPadDetailHeadViewHolder_ViewBinding implements Unbinder {
  private JobPadDetailHeadViewHolder target;

  /**
   * Each lookup is required, so a layout missing one of these ids, or using another view type for
   * it, fails here instead of leaving a null field.
   */
  public JobPadDetailHeadViewHolder_ViewBinding(JobPadDetailHeadViewHolder target, View source) {
    this.target = target;

    target.mTvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'mTvJobName'", TextView.class);
    target.mTvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'mTvJobSalary'", TextView.class);
    target.mTvJobLocation = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'mTvJobLocation'", TextView.class);
    target.mTvJobFulltime = Utils.findRequiredViewAsType(source, R.id.tv_job_fulltime, "field 'mTvJobFulltime'", TextView.class);
    target.mTvJobAge = Utils.findRequiredViewAsType(source, R.id.tv_job_age, "field 'mTvJobAge'", TextView.class);
    target.mTvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'mTvJobEducation'", TextView.class);
    target.mTvJobYears = Utils.findRequiredViewAsType(source, R.id.tv_job_years, "field 'mTvJobYears'", TextView.class);
    target.mTvJobLodging = Utils.findRequiredViewAsType(source, R.id.tv_job_lodging, "field 'mTvJobLodging'", TextView.class);
  }

  @Override
  public void unbind() {
    JobPadDetailHeadViewHolder target = this.target;
    // A second unbind throws because the first one cleared the target. Nulling the fields below
    // lets the holder drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobName = null;
    target.mTvJobSalary = null;
    target.mTvJobLocation = null;
    target.mTvJobFulltime = null;
    target.mTvJobAge = null;
    target.mTvJobEducation = null;
    target.mTvJobYears = null;
    target.mTvJobLodging = null;
  }
}
