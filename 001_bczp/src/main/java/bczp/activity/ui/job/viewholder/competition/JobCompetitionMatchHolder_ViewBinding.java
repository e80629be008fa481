/*
 * Binds the eleven views of JobCompetitionMatchHolder: the rate text plus a TextView and ImageView
 * pair for each of five requirements. Each view is found by id in source and checked against its
 * expected class. unbind clears them and can run only once per binding.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobCompetitionMatchHolder_ViewBinding implements Unbinder {
  private JobCompetitionMatchHolder target;

  @UiThread
  public JobCompetitionMatchHolder_ViewBinding(JobCompetitionMatchHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and each throws when its id is missing or has the wrong type. A
    // failure leaves the holder's earlier fields set and the later ones null.
    target.mTvMatchRate = Utils.findRequiredViewAsType(source, R.id.tv_match_rate, "field 'mTvMatchRate'", TextView.class);
    target.mTvMatchEducate = Utils.findRequiredViewAsType(source, R.id.tv_match_educate, "field 'mTvMatchEducate'", TextView.class);
    target.mIvMatchEducate = Utils.findRequiredViewAsType(source, R.id.iv_match_educate, "field 'mIvMatchEducate'", ImageView.class);
    target.mTvMatchExperience = Utils.findRequiredViewAsType(source, R.id.tv_match_experience, "field 'mTvMatchExperience'", TextView.class);
    target.mIvMatchExperience = Utils.findRequiredViewAsType(source, R.id.iv_match_experience, "field 'mIvMatchExperience'", ImageView.class);
    target.mTvMatchJobType = Utils.findRequiredViewAsType(source, R.id.tv_match_job_type, "field 'mTvMatchJobType'", TextView.class);
    target.mIvMatchJobType = Utils.findRequiredViewAsType(source, R.id.iv_match_job_type, "field 'mIvMatchJobType'", ImageView.class);
    target.mTvMatchSalary = Utils.findRequiredViewAsType(source, R.id.tv_match_salary, "field 'mTvMatchSalary'", TextView.class);
    target.mIvMatchSalary = Utils.findRequiredViewAsType(source, R.id.iv_match_salary, "field 'mIvMatchSalary'", ImageView.class);
    target.mTvMatchAddress = Utils.findRequiredViewAsType(source, R.id.tv_match_address, "field 'mTvMatchAddress'", TextView.class);
    target.mIvMatchAddress = Utils.findRequiredViewAsType(source, R.id.iv_match_address, "field 'mIvMatchAddress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then nulling the field makes a repeated unbind fail with
    // "Bindings already cleared" rather than touch a cleared holder.
    JobCompetitionMatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMatchRate = null;
    target.mTvMatchEducate = null;
    target.mIvMatchEducate = null;
    target.mTvMatchExperience = null;
    target.mIvMatchExperience = null;
    target.mTvMatchJobType = null;
    target.mIvMatchJobType = null;
    target.mTvMatchSalary = null;
    target.mIvMatchSalary = null;
    target.mTvMatchAddress = null;
    target.mIvMatchAddress = null;
  }
}
