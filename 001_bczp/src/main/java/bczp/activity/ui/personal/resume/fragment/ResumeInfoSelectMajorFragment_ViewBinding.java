/*
 * Binds the major fragment's three annotated view fields to views found by id under the given
 * root, and clears them on unbind. A missing view or one of the wrong type makes
 * findRequiredViewAsType throw, naming the field in the message.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoSelectMajorFragment_ViewBinding implements Unbinder {
  private ResumeInfoSelectMajorFragment target;

  public ResumeInfoSelectMajorFragment_ViewBinding(ResumeInfoSelectMajorFragment target,
      View source) {
    this.target = target;

    target.mEditSearchMajor = Utils.findRequiredViewAsType(source, R.id.search_major, "field 'mEditSearchMajor'", EditText.class);
    target.mLLSearchEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'mLLSearchEmptyPage'", LinearLayout.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoSelectMajorFragment target = this.target;
    // The first unbind sets target to null, so any later call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view hierarchy.
    target.mEditSearchMajor = null;
    target.mLLSearchEmptyPage = null;
    target.mTvSave = null;
  }
}
