/*
 * Fills the fragment's six view fields by looking up each required id in the given root view, and
 * sets them back to null on unbind.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

public class ResumeInfoTrainExprModifyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  private ResumeInfoTrainExprModifyFragment target;

  public ResumeInfoTrainExprModifyFragment_ViewBinding(ResumeInfoTrainExprModifyFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, and names the
    // field in its message.
    target.mLlTrainName = Utils.findRequiredViewAsType(source, R.id.ll_train_name, "field 'mLlTrainName'", AppBlankSpacesView.class);
    target.mTvTrainStart = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvTrainStart'", TextView.class);
    target.mTvTrainEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvTrainEnd'", TextView.class);
    target.mLlTrainContent = Utils.findRequiredViewAsType(source, R.id.ll_train_content, "field 'mLlTrainContent'", AppBlankSpacesView.class);

    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeInfoTrainExprModifyFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a released
    // layout.
    target.mLlTrainName = null;
    target.mTvTrainStart = null;
    target.mTvTrainEnd = null;
    target.mLlTrainContent = null;

    target.mTvDelete = null;
    target.mTvSave = null;
  }
}
