/*
 * Binds JobApplyFragment's apply button and IM-resume checkbox from the given root view by id, and
 * nulls them again on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.CheckBox;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class JobApplyFragment_ViewBinding implements Unbinder {
  private JobApplyFragment target;

  public JobApplyFragment_ViewBinding(JobApplyFragment target, View source) {
    this.target = target;

    // Both lookups throw if a view is missing or has another type.
    target.mLLActionApplyJob = Utils.findRequiredViewAsType(source, R.id.ll_action_applyjob, "field 'mLLActionApplyJob'", RoundTextView.class);
    target.mCheckSendIMResume = Utils.findRequiredViewAsType(source, R.id.check_send_im_resume, "field 'mCheckSendIMResume'", CheckBox.class);
  }

  @Override
  public void unbind() {
    JobApplyFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionApplyJob = null;
    target.mCheckSendIMResume = null;
  }
}
