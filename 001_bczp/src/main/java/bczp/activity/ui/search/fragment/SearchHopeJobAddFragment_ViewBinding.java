/*
 * Connects SearchHopeJobAddFragment's three view fields to the layout views with these ids, and
 * clears them again when unbind is called.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobAddFragment_ViewBinding implements Unbinder {
  private SearchHopeJobAddFragment target;

  public SearchHopeJobAddFragment_ViewBinding(SearchHopeJobAddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // a different type. The quoted field name appears in that error message.
    target.mLLUserJobCategory = Utils.findRequiredViewAsType(source, R.id.ll_user_job_category, "field 'mLLUserJobCategory'", AppBlankSpacesView.class);
    target.mLLUserIntentSalary = Utils.findRequiredViewAsType(source, R.id.ll_user_intent_salary, "field 'mLLUserIntentSalary'", AppBlankSpacesView.class);
    target.mLLActionAddHopeJob = Utils.findRequiredViewAsType(source, R.id.ll_action_add_hope_job, "field 'mLLActionAddHopeJob'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    SearchHopeJobAddFragment target = this.target;
    // Unbind works only once. The target is nulled first, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLUserJobCategory = null;
    target.mLLUserIntentSalary = null;
    target.mLLActionAddHopeJob = null;
  }
}
