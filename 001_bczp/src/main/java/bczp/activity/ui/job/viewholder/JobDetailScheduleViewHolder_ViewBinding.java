/*
 * Finds the schedule grid and its text view for JobDetailScheduleViewHolder in a root view, and
 * clears both fields again on unbind.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetailScheduleViewHolder_ViewBinding implements Unbinder {
  private JobDetailScheduleViewHolder target;

  @UiThread
  public JobDetailScheduleViewHolder_ViewBinding(JobDetailScheduleViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has a different type. The layout must
    // provide a RecyclerView and a TextView under these ids.
    target.mRvJobDetailScheduler = Utils.findRequiredViewAsType(source, R.id.rv_job_detail_scheduler, "field 'mRvJobDetailScheduler'", RecyclerView.class);
    target.mTvJobDetailSchedulerText = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_scheduler_text, "field 'mTvJobDetailSchedulerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailScheduleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated unbind throws at the check above instead of
    // running twice.
    this.target = null;

    target.mRvJobDetailScheduler = null;
    target.mTvJobDetailSchedulerText = null;
  }
}
