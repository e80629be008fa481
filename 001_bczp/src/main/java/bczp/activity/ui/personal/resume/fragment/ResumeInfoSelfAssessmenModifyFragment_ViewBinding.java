/*
 * Ties each bound field of the self-assessment fragment to its view in the inflated layout, and
 * clears the fields again. The constructor looks up each ID in source with findRequiredViewAsType.
 * This fails at once if a view is missing or has another type. unbind may run only once, because
 * the target reference is cleared on the first call.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeInfoSelfAssessmenModifyFragment_ViewBinding implements Unbinder {
  private ResumeInfoSelfAssessmenModifyFragment target;

  public ResumeInfoSelfAssessmenModifyFragment_ViewBinding(
      ResumeInfoSelfAssessmenModifyFragment target, View source) {
    this.target = target;

    // These IDs must match the @BindView annotations on the fragment's fields.
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mLLJumpTacticDetail = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactic_detail, "field 'mLLJumpTacticDetail'", FrameLayout.class);
    target.mLLActionAi = Utils.findRequiredViewAsType(source, R.id.ll_action_ai, "field 'mLLActionAi'", FrameLayout.class);
    target.mLLAIAnalysisTip = Utils.findRequiredViewAsType(source, R.id.ll_ai_analysis_tip, "field 'mLLAIAnalysisTip'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoSelfAssessmenModifyFragment target = this.target;
    // A second unbind throws an exception instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's delayed tip-hiding task checks for this null, so it does nothing after
    // unbind.
    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mLLJumpTacticDetail = null;
    target.mLLActionAi = null;
    target.mLLAIAnalysisTip = null;
  }
}
