/*
 * Binds the resume dialog's list, close icon and apply-job frame from a root view onto the
 * fragment's fields, and sets them back to null on unbind.
 */
package bczp.activity.ui.live.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;

public class TIMLiveResumeDialogFragment_ViewBinding implements Unbinder {
  private TIMLiveResumeDialogFragment target;

  public TIMLiveResumeDialogFragment_ViewBinding(TIMLiveResumeDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or for typed lookups a view of another class, throws
    // at bind time with the quoted field name in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_tim_live_resume, "field 'mRvList'", RecyclerView.class);
    target.mIvObjectClose = Utils.findRequiredView(source, R.id.iv_tim_live_close, "field 'mIvObjectClose'");
    target.mLLActionApplyJob = Utils.findRequiredViewAsType(source, R.id.ll_action_applyjob, "field 'mLLActionApplyJob'", RoundFrameLayout.class);
  }

  @Override
  public void unbind() {
    TIMLiveResumeDialogFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mIvObjectClose = null;
    target.mLLActionApplyJob = null;
  }
}
