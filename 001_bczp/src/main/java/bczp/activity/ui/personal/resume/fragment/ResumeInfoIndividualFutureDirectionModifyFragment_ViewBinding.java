/*
 * Binds four views of the future-direction edit fragment's layout onto that fragment's fields, and
 * clears them again in unbind. The constructor looks up each view by id in the given source view
 * and checks its type. A missing or mismatched view therefore fails at bind time rather than
 * later.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeInfoIndividualFutureDirectionModifyFragment_ViewBinding implements Unbinder {
  private ResumeInfoIndividualFutureDirectionModifyFragment target;

  public ResumeInfoIndividualFutureDirectionModifyFragment_ViewBinding(
      ResumeInfoIndividualFutureDirectionModifyFragment target, View source) {
    this.target = target;

    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mTvIndividualFutureDirectionExample = Utils.findRequiredViewAsType(source, R.id.tv_individual_future_direction_example, "field 'mTvIndividualFutureDirectionExample'", TextView.class);
    target.mLLJumpTacticDetail = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactic_detail, "field 'mLLJumpTacticDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoIndividualFutureDirectionModifyFragment target = this.target;
    // A second unbind call finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mTvIndividualFutureDirectionExample = null;
    target.mLLJumpTacticDetail = null;
  }
}
