/*
 * Binds JobDetaiHouseViewHolder's action text and listing grid to the views of its inflated
 * layout, and releases them on unbind.
 */
package bczp.activity.ui.job.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JobDetaiHouseViewHolder_ViewBinding implements Unbinder {
  private JobDetaiHouseViewHolder target;

  public JobDetaiHouseViewHolder_ViewBinding(JobDetaiHouseViewHolder target, View source) {
    this.target = target;

    // Both lookups require the id to exist in source and the view to have the given type.
    target.mTvJobDetailLodgingAction = Utils.findRequiredViewAsType(source, R.id.tv_job_detail_lodging_action, "field 'mTvJobDetailLodgingAction'", TextView.class);
    target.mRvJobDetailLodgingList = Utils.findRequiredViewAsType(source, R.id.rv_job_detail_lodging_list, "field 'mRvJobDetailLodgingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JobDetaiHouseViewHolder target = this.target;
    // A second unbind throws. Otherwise both fields are nulled once the target reference is
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJobDetailLodgingAction = null;
    target.mRvJobDetailLodgingList = null;
  }
}
