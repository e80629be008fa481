/*
 * Butter Knife binding for the add-language fragment. The constructor finds the four views by id
 * under the inflated root and assigns them to the fragment's fields. It fails at once if any view
 * is missing or of the wrong type. unbind clears the fields so the fragment holds no views once
 * its view is gone.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoLanguageAddFragment_ViewBinding implements Unbinder {
  private ResumeInfoLanguageAddFragment target;

  /**
   * source is the root view that every id is searched under.
   */
  public ResumeInfoLanguageAddFragment_ViewBinding(ResumeInfoLanguageAddFragment target,
      View source) {
    this.target = target;

    target.mLLResumeInfoLanguage = Utils.findRequiredViewAsType(source, R.id.ll_resume_info_language, "field 'mLLResumeInfoLanguage'", AppBlankSpacesView.class);
    target.mLLResumeInfoLanguageStatus = Utils.findRequiredViewAsType(source, R.id.ll_resume_info_language_status, "field 'mLLResumeInfoLanguageStatus'", AppBlankSpacesView.class);
    target.mLLResumeInfoLanguageCer = Utils.findRequiredViewAsType(source, R.id.ll_resume_info_language_cer, "field 'mLLResumeInfoLanguageCer'", AppBlankSpacesView.class);
    target.mLLActionAddLanguage = Utils.findRequiredViewAsType(source, R.id.ll_action_add_language, "field 'mLLActionAddLanguage'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ResumeInfoLanguageAddFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLResumeInfoLanguage = null;
    target.mLLResumeInfoLanguageStatus = null;
    target.mLLResumeInfoLanguageCer = null;
    target.mLLActionAddLanguage = null;
  }
}
