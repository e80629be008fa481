/*
 * Binds the modify fragment's category row, salary row, and delete and modify buttons to views in
 * a given tree. On unbind it sets all four fields back to null. Each lookup throws if its id is
 * missing or the view has a different type, and the field name appears in the message.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobModifyFragment_ViewBinding implements Unbinder {
  private SearchHopeJobModifyFragment target;

  @UiThread
  public SearchHopeJobModifyFragment_ViewBinding(SearchHopeJobModifyFragment target, View source) {
    this.target = target;

    target.mLLUserJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_user_job_category, "field 'mLLUserJobCategory'", AppBlankSpacesView.class);
    target.mLLUserIntentSalary = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_salary, "field 'mLLUserIntentSalary'", AppBlankSpacesView.class);
    target.mLLActionDeleteHopeJob = Utils.findRequiredViewAsType(source, R.id.ll_action_delete_hope_job, "field 'mLLActionDeleteHopeJob'", RoundTextView.class);
    target.mLLActionModifyHopeJob = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_hope_job, "field 'mLLActionModifyHopeJob'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHopeJobModifyFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment holds no view references, and any later use of these fields
    // will find null.
    target.mLLUserJobCategory = null;
    target.mLLUserIntentSalary = null;
    target.mLLActionDeleteHopeJob = null;
    target.mLLActionModifyHopeJob = null;
  }
}
