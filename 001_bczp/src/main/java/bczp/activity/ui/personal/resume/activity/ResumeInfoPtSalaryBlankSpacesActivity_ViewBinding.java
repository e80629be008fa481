/*
 * Connects the four view fields of ResumeInfoPtSalaryBlankSpacesActivity to views found by id, and
 * clears them again on unbind.
 */
package bczp.activity.ui.personal.resume.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeInfoPtSalaryBlankSpacesActivity_ViewBinding implements Unbinder {
  private ResumeInfoPtSalaryBlankSpacesActivity target;

  /**
   * Searches the activity window's decor view, so it works only after the activity's layout has
   * been set.
   */
  public ResumeInfoPtSalaryBlankSpacesActivity_ViewBinding(ResumeInfoPtSalaryBlankSpacesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeInfoPtSalaryBlankSpacesActivity_ViewBinding(ResumeInfoPtSalaryBlankSpacesActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent or of another type, so the
    // layout must contain all four views.
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mEditBlanckSpacesValue = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_value, "field 'mEditBlanckSpacesValue'", EditText.class);
    target.mEditBlankSpacesUnit = Utils.findRequiredViewAsType(source, R.id.edit_blank_spaces_unit, "field 'mEditBlankSpacesUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoPtSalaryBlankSpacesActivity target = this.target;
    // A second unbind fails here, because the first one nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvActivityLeftBack = null;
    target.mTvRightTitle = null;
    target.mEditBlanckSpacesValue = null;
    target.mEditBlankSpacesUnit = null;
  }
}
