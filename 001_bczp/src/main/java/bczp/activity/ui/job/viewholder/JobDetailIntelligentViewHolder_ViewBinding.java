/*
 * Connects the action text and the recommendation list of JobDetailIntelligentViewHolder to their
 * views by id, and clears both fields on unbind.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetailIntelligentViewHolder_ViewBinding implements Unbinder {
  private JobDetailIntelligentViewHolder target;

  public JobDetailIntelligentViewHolder_ViewBinding(JobDetailIntelligentViewHolder target,
      View source) {
    this.target = target;

    target.mTvJobDetailIntelligentAction = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_intelligent_action, "field 'mTvJobDetailIntelligentAction'", TextView.class);
    target.mRvJobDetailIntelligentList = Utils.findRequiredViewAsType(source, R.id.rv_job_detail_intelligent_list, "field 'mRvJobDetailIntelligentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobDetailIntelligentViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobDetailIntelligentAction = null;
    target.mRvJobDetailIntelligentList = null;
  }
}
