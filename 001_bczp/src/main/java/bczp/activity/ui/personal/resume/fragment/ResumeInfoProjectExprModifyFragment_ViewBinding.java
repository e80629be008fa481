/*
 * Connects the fragment's seven annotated view fields to views in the inflated layout by id, then
 * sets them back to null on unbind. Each lookup uses Butter Knife's required-view helper, so a
 * missing view or one of the wrong class fails right away, with a message naming the field.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoProjectExprModifyFragment_ViewBinding implements Unbinder {
  private ResumeInfoProjectExprModifyFragment target;

  public ResumeInfoProjectExprModifyFragment_ViewBinding(ResumeInfoProjectExprModifyFragment target,
      View source) {
    this.target = target;

    // The class argument must match the field's declared type, because the helper checks the found
    // view against it.
    target.mLLUserProjectExprName = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_name, "field 'mLLUserProjectExprName'", AppBlankSpacesView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLLUserProjectExprIdentity = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_identity, "field 'mLLUserProjectExprIdentity'", AppBlankSpacesView.class);
    target.mLLUserProjectExprIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_introduce, "field 'mLLUserProjectExprIntroduce'", AppBlankSpacesView.class);
    target.mLLActionDeleteProjectExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_delete_project_expr, "field 'mLLActionDeleteProjectExpr'", RoundTextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoProjectExprModifyFragment target = this.target;
    // A second unbind throws. The target is cleared first so that the fields are released only
    // once and the fragment is not held afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserProjectExprName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLLUserProjectExprIdentity = null;
    target.mLLUserProjectExprIntroduce = null;
    target.mLLActionDeleteProjectExpr = null;
    target.mTvSave = null;
  }
}
