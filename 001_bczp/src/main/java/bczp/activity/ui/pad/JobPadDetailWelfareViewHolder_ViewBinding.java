/*
 * Looks up the welfare holder's container view and its FlowLayout by id in the given root and
 * assigns them to the holder's fields, then nulls both fields on unbind.
 */
package bczp.activity.ui.pad;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class JobPadDetailWelfareViewHolder_ViewBinding implements Unbinder {
  private JobPadDetailWelfareViewHolder target;

  public JobPadDetailWelfareViewHolder_ViewBinding(JobPadDetailWelfareViewHolder target,
      View source) {
    this.target = target;

    // mLLWelfare is bound as a plain View, so unlike the FlowLayout it gets no type check.
    target.mLLWelfare = Utils.findRequiredView(source, R.id.ll_welfare, "field 'mLLWelfare'");
    target.mFlJobDetailWelfareTag = Utils.findRequiredViewAsType(source, R.id.fl_job_detail_welfare_tag, "field 'mFlJobDetailWelfareTag'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    JobPadDetailWelfareViewHolder target = this.target;
    // Calling unbind a second time throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLWelfare = null;
    target.mFlJobDetailWelfareTag = null;
  }
}
