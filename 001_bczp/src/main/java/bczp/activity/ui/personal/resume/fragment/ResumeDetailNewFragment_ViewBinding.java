/*
 * Binds the fragment's AppScrollView field to R.id.sv_resume_detail_view on construction and nulls
 * it on unbind; after that, a second unbind throws.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class ResumeDetailNewFragment_ViewBinding implements Unbinder {
  private ResumeDetailNewFragment target;

  public ResumeDetailNewFragment_ViewBinding(ResumeDetailNewFragment target, View source) {
    this.target = target;

    // Fails at once, naming the field, if the view is missing or is not an AppScrollView.
    target.mSvResumeDetailView = Utils.findRequiredViewAsType(source, R.id.sv_resume_detail_view, "field 'mSvResumeDetailView'", AppScrollView.class);
  }

  @Override
  public void unbind() {
    ResumeDetailNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvResumeDetailView = null;
  }
}
