/*
 * Connects the fragment's five @BindView fields to views found by id under the given root, and
 * undoes that in unbind. The constructor must run on the inflated fragment layout before any field
 * is used. A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming
 * the quoted field. unbind nulls both the fields and the target, so a second call throws.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

public class ResumeInfoLanguageModifyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get set; it is cleared in unbind, and a null value marks the binding as
   * already spent.
   */
  private ResumeInfoLanguageModifyFragment target;

  public ResumeInfoLanguageModifyFragment_ViewBinding(ResumeInfoLanguageModifyFragment target,
      View source) {
    this.target = target;

    // Each lookup casts to the declared field type, so changing a view class in the layout also
    // requires changing the field and this class argument.
    target.mLLResumeInfoLanguage = Utils.findRequiredViewAsType(source, R.id.ll_resume_info_language, "field 'mLLResumeInfoLanguage'", AppBlankSpacesView.class);
    target.mLLResumeInfoLanguageStatus = Utils.findRequiredViewAsType(source, R.id.ll_resume_info_language_status, "field 'mLLResumeInfoLanguageStatus'", AppBlankSpacesView.class);
    target.mLLResumeInfoLanguageCer = Utils.findRequiredViewAsType(source, R.id.ll_resume_info_language_cer, "field 'mLLResumeInfoLanguageCer'", AppBlankSpacesView.class);
    target.mLLActionDeleteLanguage = Utils.findRequiredViewAsType(source, R.id.ll_action_delete_language, "field 'mLLActionDeleteLanguage'", RoundTextView.class);
    target.mLLActionModifyLanguage = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_language, "field 'mLLActionModifyLanguage'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoLanguageModifyFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are not held once the binding is
    // cleared.
    target.mLLResumeInfoLanguage = null;
    target.mLLResumeInfoLanguageStatus = null;
    target.mLLResumeInfoLanguageCer = null;
    target.mLLActionDeleteLanguage = null;
    target.mLLActionModifyLanguage = null;
  }
}
