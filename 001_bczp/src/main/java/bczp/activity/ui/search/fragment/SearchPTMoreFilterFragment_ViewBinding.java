/*
 * Connects SearchPTMoreFilterFragment's six view fields to views found by id in an inflated
 * layout, and unbind nulls them all so the fragment no longer holds those views.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.SeamlessFLowItemLayout;

public class SearchPTMoreFilterFragment_ViewBinding implements Unbinder {
  private SearchPTMoreFilterFragment target;

  public SearchPTMoreFilterFragment_ViewBinding(SearchPTMoreFilterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class; the quoted text names the field in that message.
    target.mLLWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'mLLWorkTime'", ListView.class);
    target.mLLPayway = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLLPayway'", SeamlessFLowItemLayout.class);
    target.mLLChooseAll = Utils.findRequiredViewAsType(source, R.id.ll_choose_all, "field 'mLLChooseAll'", RelativeLayout.class);
    target.mTvChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_choose_all, "field 'mTvChooseAll'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPTMoreFilterFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLWorkTime = null;
    target.mLLPayway = null;
    target.mLLChooseAll = null;
    target.mTvChooseAll = null;
    target.mBtnSave = null;
    target.mBtnResetFilter = null;
  }
}
