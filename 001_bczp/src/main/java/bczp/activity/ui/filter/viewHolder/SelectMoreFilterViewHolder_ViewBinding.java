/*
 * Connects the more-filters holder's annotated fields to views in its inflated layout. The
 * constructor looks up each id under source and assigns the cast view, and it fails if a required
 * view is absent or of the wrong type. unbind clears every field and the stored target, so it can
 * run only once.
 */
package bczp.activity.ui.filter.viewHolder;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.SeamlessFLowItemLayout;
import cn.cytaria.framework.view.SeamlessFLowMultipleItemLayout;

public class SelectMoreFilterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind to mark the bindings as cleared.
   */
  private SelectMoreFilterViewHolder target;

  public SelectMoreFilterViewHolder_ViewBinding(
      SelectMoreFilterViewHolder target, View source) {
    this.target = target;

    // The five single-choice rows and the welfare row are cast to different layout classes, so a
    // mismatch in the layout fails here.
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessFLowItemLayout.class);
    target.mLLWorkExpr = Utils.findRequiredViewAsType(source, R.id.ll_work_expr, "field 'mLLWorkExpr'", SeamlessFLowItemLayout.class);
    target.mLLEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_edu_expr, "field 'mLLEduExpr'", SeamlessFLowItemLayout.class);
    target.mLLWelFare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'mLLWelFare'", SeamlessFLowMultipleItemLayout.class);
    target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
    target.mLLTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLLTime'", SeamlessFLowItemLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectMoreFilterViewHolder target = this.target;
    // A second call finds no target and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLSalary = null;
    target.mLLWorkExpr = null;
    target.mLLEduExpr = null;
    target.mLLWelFare = null;
    target.mLLSex = null;
    target.mLLTime = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
