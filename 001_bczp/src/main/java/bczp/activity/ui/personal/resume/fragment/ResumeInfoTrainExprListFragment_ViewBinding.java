/*
 * Connects the add-entry button of ResumeInfoTrainExprListFragment to its field by id, and unbind
 * clears that field once.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoTrainExprListFragment_ViewBinding implements Unbinder {
  private ResumeInfoTrainExprListFragment target;

  public ResumeInfoTrainExprListFragment_ViewBinding(ResumeInfoTrainExprListFragment target,
      View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id or the view is not a
    // RoundLinearLayout.
    target.mLLActionAddEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_add_train_expr, "field 'mLLActionAddEduExpr'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoTrainExprListFragment target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAddEduExpr = null;
  }
}
