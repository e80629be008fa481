/*
 * Connects each view field of JobDetailHeadViewHolder, including the WeChat tip container and its
 * close icon, to the matching view in a layout. unbind clears all of them.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetailHeadViewHolder_ViewBinding implements Unbinder {
  private JobDetailHeadViewHolder target;

  public JobDetailHeadViewHolder_ViewBinding(JobDetailHeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing from
    // source. Because of this, the layout must contain all ten views.
    target.mLlWeixinTip = Utils.findRequiredViewAsType(source, R.id.llWeixinTip, "field 'mLlWeixinTip'", ConstraintLayout.class);
    target.mIvWeixinCLose = Utils.findRequiredViewAsType(source, R.id.iv_weixin_close, "field 'mIvWeixinCLose'", ImageView.class);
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
    JobDetailHeadViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views, including the tip
    // container whose click listeners were set by updateWeiXin.
    target.mLlWeixinTip = null;
    target.mIvWeixinCLose = null;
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
