/*
 * Connects a ResumeManageFragment to its layout by finding the indicator RecyclerView and the add
 * ImageView in the given root view and assigning them to the fragment's fields. unbind clears
 * those fields again.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeManageFragment_ViewBinding implements Unbinder {
  private ResumeManageFragment target;

  @UiThread
  public ResumeManageFragment_ViewBinding(ResumeManageFragment target, View source) {
    this.target = target;

    target.mRvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'mRvIndicator'", RecyclerView.class);
    target.mIvResumeAdd = Utils.findRequiredViewAsType(source, R.id.iv_resume_add, "field 'mIvResumeAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeManageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndicator = null;
    target.mIvResumeAdd = null;
  }
}
