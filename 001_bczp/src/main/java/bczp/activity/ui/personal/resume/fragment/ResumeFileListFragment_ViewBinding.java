/*
 * Connects ResumeFileListFragment's two view fields to the inflated layout and clears them again.
 * The constructor looks up each id and casts the view. unbind nulls the fields and drops the
 * target.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeFileListFragment_ViewBinding implements Unbinder {
  private ResumeFileListFragment target;

  public ResumeFileListFragment_ViewBinding(ResumeFileListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the quoted field in the
    // error message.
    target.mLLActionUpload = Utils.findRequiredViewAsType(source, R.id.ll_action_upload, "field 'mLLActionUpload'", RoundTextView.class);
    target.mLlResumeTemplate = Utils.findRequiredViewAsType(source, R.id.ll_resume_template, "field 'mLlResumeTemplate'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ResumeFileListFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionUpload = null;
    target.mLlResumeTemplate = null;
  }
}
