/*
 * ButterKnife binding for the fragment above: it looks up the fragment's eight views by id and
 * assigns them to its fields. unbind later clears the same fields.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeAttachProjectAddFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ResumeAttachProjectAddFragment target;

  public ResumeAttachProjectAddFragment_ViewBinding(ResumeAttachProjectAddFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails at once, naming the field, if the layout lacks the id or the view
    // has another type.
    target.mLLUserProjectExprName = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_name, "field 'mLLUserProjectExprName'", AppBlankSpacesView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLLUserProjectExprIdentity = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_identity, "field 'mLLUserProjectExprIdentity'", AppBlankSpacesView.class);
    target.mLLUserProjectExprIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_user_project_expr_introduce, "field 'mLLUserProjectExprIntroduce'", AppBlankSpacesView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeAttachProjectAddFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
    target.mLLUserProjectExprName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLLUserProjectExprIdentity = null;
    target.mLLUserProjectExprIntroduce = null;
    target.tvStep = null;
    target.tvSubmit = null;
    target.tvCancel = null;
  }
}
