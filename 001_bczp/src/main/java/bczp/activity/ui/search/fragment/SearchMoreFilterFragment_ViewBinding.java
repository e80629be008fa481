/*
 * Connects SearchMoreFilterFragment's eight view fields to the views in an inflated layout and
 * disconnects them again. The constructor looks up each id under source and casts the view to the
 * field's type. unbind later nulls every field so the fragment stops holding those views.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.SeamlessFLowItemLayout;
import cn.cytaria.framework.view.SeamlessFLowMultipleItemLayout;

public class SearchMoreFilterFragment_ViewBinding implements Unbinder {
  private SearchMoreFilterFragment target;

  public SearchMoreFilterFragment_ViewBinding(SearchMoreFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error.
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", SeamlessFLowItemLayout.class);
    target.mLLWorkExpr = Utils.findRequiredViewAsType(source, R.id.ll_work_expr, "field 'mLLWorkExpr'", SeamlessFLowItemLayout.class);
    target.mLLEduExpr = Utils.findRequiredViewAsType(source, R.id.ll_edu_expr, "field 'mLLEduExpr'", SeamlessFLowMultipleItemLayout.class);
    target.mLLWelFare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'mLLWelFare'", SeamlessFLowMultipleItemLayout.class);
    target.mLLSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLLSex'", SeamlessFLowItemLayout.class);
    target.mLLTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLLTime'", SeamlessFLowItemLayout.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMoreFilterFragment target = this.target;
    // A second unbind call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call stops at the check above instead of
    // touching the fragment again.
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
