/*
 * Butter Knife binding for the language list fragment: the constructor assigns the required add
 * button found by id under source, throwing if it is absent or mistyped. unbind nulls the button
 * and throws if called a second time.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoLanguageListFragment_ViewBinding implements Unbinder {
  private ResumeInfoLanguageListFragment target;

  public ResumeInfoLanguageListFragment_ViewBinding(ResumeInfoLanguageListFragment target,
      View source) {
    this.target = target;

    target.mLLActionAddLanguage = Utils.findRequiredViewAsType(source, R.id.ll_action_add_language, "field 'mLLActionAddLanguage'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoLanguageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAddLanguage = null;
  }
}
