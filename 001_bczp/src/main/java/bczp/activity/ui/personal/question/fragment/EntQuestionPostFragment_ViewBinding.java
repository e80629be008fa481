/*
 * Binds the four @BindView fields of EntQuestionPostFragment to views found under the source view,
 * and sets them back to null on unbind.
 */
package bczp.activity.ui.personal.question.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntQuestionPostFragment_ViewBinding implements Unbinder {
  private EntQuestionPostFragment target;

  public EntQuestionPostFragment_ViewBinding(EntQuestionPostFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not the stated type; the quoted string
    // names the field in that error.
    target.mTvEntQuestionWord = Utils.findRequiredViewAsType(source, R.id.tv_ent_question_word, "field 'mTvEntQuestionWord'", TextView.class);
    target.mEtEntQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_ent_question_content, "field 'mEtEntQuestionContent'", TextView.class);
    target.mIvEntQuestionEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_question_ent_logo, "field 'mIvEntQuestionEntLogo'", ImageView.class);
    target.mTvEntQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_ent_question_name, "field 'mTvEntQuestionName'", TextView.class);
  }

  @Override
  public void unbind() {
    EntQuestionPostFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding object no longer holds
    // the fragment.
    this.target = null;

    target.mTvEntQuestionWord = null;
    target.mEtEntQuestionContent = null;
    target.mIvEntQuestionEntLogo = null;
    target.mTvEntQuestionName = null;
  }
}
