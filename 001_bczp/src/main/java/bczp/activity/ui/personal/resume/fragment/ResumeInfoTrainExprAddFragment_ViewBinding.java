/*
 * Connects the four form views of ResumeInfoTrainExprAddFragment to its fields by looking up
 * required views of the expected types by id. unbind clears those fields so the fragment no longer
 * holds the views.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeInfoTrainExprAddFragment_ViewBinding implements Unbinder {
  private ResumeInfoTrainExprAddFragment target;

  public ResumeInfoTrainExprAddFragment_ViewBinding(ResumeInfoTrainExprAddFragment target,
      View source) {
    // The target is kept so that unbind can later null the same fragment's fields.
    this.target = target;

    // A required lookup fails when the id is missing from the layout or the view has another type;
    // the quoted field name labels that failure.
    target.mLlTrainName = Utils.findRequiredViewAsType(source, R.id.ll_train_name, "field 'mLlTrainName'", AppBlankSpacesView.class);
    target.mTvTrainStart = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvTrainStart'", TextView.class);
    target.mTvTrainEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvTrainEnd'", TextView.class);
    target.mLlTrainContent = Utils.findRequiredViewAsType(source, R.id.ll_train_content, "field 'mLlTrainContent'", AppBlankSpacesView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoTrainExprAddFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTrainName = null;
    target.mTvTrainStart = null;
    target.mTvTrainEnd = null;
    target.mLlTrainContent = null;
  }
}
