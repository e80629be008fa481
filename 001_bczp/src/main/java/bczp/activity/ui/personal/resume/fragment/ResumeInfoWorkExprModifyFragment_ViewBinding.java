/*
 * Looks up each of the fragment's nine bound views by id in the given root view and assigns it to
 * the matching field; unbind clears those fields again.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoWorkExprModifyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it is set to null on unbind, which marks this binding
   * as used up.
   */
  private ResumeInfoWorkExprModifyFragment target;

  @UiThread
  public ResumeInfoWorkExprModifyFragment_ViewBinding(ResumeInfoWorkExprModifyFragment target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist in the root view; the quoted
    // field name is used in the error text if it does not.
    target.mLLUserWorkExperienceCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_name, "field 'mLLUserWorkExperienceCompanyName'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceCompanyJob = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_company_job, "field 'mLLUserWorkExperienceCompanyJob'", AppBlankSpacesView.class);
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvWorkEndTime'", TextView.class);
    target.mLLUserWorkExperienceReason = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_reason, "field 'mLLUserWorkExperienceReason'", AppBlankSpacesView.class);
    target.mLLUserWorkExperienceWorkContent = Utils.findRequiredViewAsType(source, R.id.ll_user_work_experience_work_content, "field 'mLLUserWorkExperienceWorkContent'", AppBlankSpacesView.class);
    target.mLLActionDeleteWorkExpr = Utils.findRequiredViewAsType(source, R.id.ll_action_delete_work_expr, "field 'mLLActionDeleteWorkExpr'", RoundTextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.tb_block_ent, "field 'mToggleButton'", ToggleButton.class);
  }

  /**
   * Unbind may run only once; a second call throws because the target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResumeInfoWorkExprModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so from here on this binding no longer refers to
    // the fragment.
    this.target = null;

    // Nulls the same nine fields the constructor set, so the fragment holds no views after unbind.
    target.mLLUserWorkExperienceCompanyName = null;
    target.mLLUserWorkExperienceCompanyJob = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mLLUserWorkExperienceReason = null;
    target.mLLUserWorkExperienceWorkContent = null;
    target.mLLActionDeleteWorkExpr = null;
    target.mTvSave = null;
    target.mToggleButton = null;
  }
}
