/*
 * Assigns the skill fragment's editor, counter and flow layout from the inflated view, and clears
 * them on unbind. findRequiredViewAsType fails at once if an ID is missing or has the wrong type.
 * A second unbind throws because the target is already cleared.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeInfoSkillInformationModifyFragment_ViewBinding implements Unbinder {
  private ResumeInfoSkillInformationModifyFragment target;

  public ResumeInfoSkillInformationModifyFragment_ViewBinding(
      ResumeInfoSkillInformationModifyFragment target, View source) {
    this.target = target;

    // These IDs must match the fragment's @BindView annotations.
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mEditBlanckSpacesValueCount = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value_count, "field 'mEditBlanckSpacesValueCount'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoSkillInformationModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditBlanckSpacesValue = null;
    target.mEditBlanckSpacesValueCount = null;
    target.mFlowLayout = null;
  }
}
