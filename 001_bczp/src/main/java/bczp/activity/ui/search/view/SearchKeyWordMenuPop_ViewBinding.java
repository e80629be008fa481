/*
 * Fills the popup's three @BindView TextView fields by looking up each required view by id, and
 * clears them again on unbind.
 */
package bczp.activity.ui.search.view;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchKeyWordMenuPop_ViewBinding implements Unbinder {
  private SearchKeyWordMenuPop target;

  public SearchKeyWordMenuPop_ViewBinding(SearchKeyWordMenuPop target) {
    // Without an explicit root, the views are searched for in the popup window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchKeyWordMenuPop_ViewBinding(SearchKeyWordMenuPop target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and its
    // error message names the quoted field.
    target.mLLActionSearchFullMode = Utils.findRequiredViewAsType(source, R.id.ll_action_search_company_mode, "field 'mLLActionSearchFullMode'", TextView.class);
    target.mLLActionSearchJobMode = Utils.findRequiredViewAsType(source, R.id.ll_action_search_full_mode, "field 'mLLActionSearchJobMode'", TextView.class);
    target.mLLActionSearchCompanyMode = Utils.findRequiredViewAsType(source, R.id.ll_action_search_job_mode, "field 'mLLActionSearchCompanyMode'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchKeyWordMenuPop target = this.target;
    // A second unbind throws; target is cleared before the fields, so this binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionSearchFullMode = null;
    target.mLLActionSearchJobMode = null;
    target.mLLActionSearchCompanyMode = null;
  }
}
