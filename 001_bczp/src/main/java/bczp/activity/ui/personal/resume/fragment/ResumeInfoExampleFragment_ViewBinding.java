/*
 * Butter Knife view binding for ResumeInfoExampleFragment: the constructor fetches four required
 * views from source by id and type into the fragment's fields, and it throws if one is missing or
 * mistyped. unbind nulls those fields and the held target.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public class ResumeInfoExampleFragment_ViewBinding implements Unbinder {
  private ResumeInfoExampleFragment target;

  /**
   * All four lookups happen during construction, so the fragment's fields are set only once this
   * binding has been built from its inflated view.
   */
  public ResumeInfoExampleFragment_ViewBinding(ResumeInfoExampleFragment target, View source) {
    this.target = target;

    target.mEditExample = Utils.findRequiredViewAsType(source, R.id.edit_example, "field 'mEditExample'", TextView.class);
    target.mLLChangeResumeInfoExample = Utils.findRequiredViewAsType(source, R.id.ll_change_resume_info_example, "field 'mLLChangeResumeInfoExample'", RoundFrameLayout.class);
    target.mLLCopyResumeInfoExample = Utils.findRequiredViewAsType(source, R.id.ll_copy_resume_info_example, "field 'mLLCopyResumeInfoExample'", RoundTextView.class);
    target.mTvChangeResumeInfoExample = Utils.findRequiredViewAsType(source, R.id.tv_change_resume_info_example, "field 'mTvChangeResumeInfoExample'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking and clearing target first makes any second unbind throw IllegalStateException rather
    // than run again.
    ResumeInfoExampleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditExample = null;
    target.mLLChangeResumeInfoExample = null;
    target.mLLCopyResumeInfoExample = null;
    target.mTvChangeResumeInfoExample = null;
  }
}
