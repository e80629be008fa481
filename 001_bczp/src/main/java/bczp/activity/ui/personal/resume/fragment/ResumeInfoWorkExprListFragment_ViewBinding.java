/*
 * Looks up the add-work-experience layout by its id in the fragment's view, assigns it to the
 * fragment's field, and sets that field back to null on unbind. findRequiredViewAsType fails at
 * bind time if that view is missing from the layout.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoWorkExprListFragment_ViewBinding implements Unbinder {
  private ResumeInfoWorkExprListFragment target;

  public ResumeInfoWorkExprListFragment_ViewBinding(ResumeInfoWorkExprListFragment target,
      View source) {
    this.target = target;

    target.mLLActionAddWorkExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_add_work_expr, "field 'mLLActionAddWorkExpr'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoWorkExprListFragment target = this.target;
    // A second unbind throws because the target reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAddWorkExpr = null;
  }
}
