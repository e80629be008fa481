/*
 * Generated Butter Knife binder that looks up ten views inside the fragment's root view and stores
 * each one in a field of the fragment, then sets those same fields back to null on unbind. The
 * constructor must run after the fragment's view exists. Calling unbind when that view is
 * destroyed leaves the fragment holding no references to the dead view hierarchy.
 */
package bczp.activity.ui.search.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchPTJobTabFragment_ViewBinding implements Unbinder {
  private SearchPTJobTabFragment target;

  public SearchPTJobTabFragment_ViewBinding(SearchPTJobTabFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view found is not of the given class. A layout change therefore fails at binding time
    // rather than later.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLLCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLLCity'", LinearLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLLNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'mLLNearby'", LinearLayout.class);
    target.mTvNearBy = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearBy'", TextView.class);
    target.mLLActionJumpMoreFilterWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_more_filter_wrapper, "field 'mLLActionJumpMoreFilterWrapper'", ConstraintLayout.class);
    target.mLLJumpAppSite = Utils.findRequiredViewAsType(source, R.id.ll_city_wrapper, "field 'mLLJumpAppSite'", FrameLayout.class);
    target.mTvHopeJobCity = Utils.findRequiredViewAsType(source, R.id.tv_hope_job_city, "field 'mTvHopeJobCity'", TextView.class);
    target.mLLJumpHopeJobCityArea = Utils.findRequiredViewAsType(source, R.id.ll_jump_hope_job_city_area, "field 'mLLJumpHopeJobCityArea'", ConstraintLayout.class);
    target.mTvHopeJobCityArea = Utils.findRequiredViewAsType(source, R.id.tv_hope_job_city_area, "field 'mTvHopeJobCityArea'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchPTJobTabFragment target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mLLCity = null;
    target.mTvCity = null;
    target.mLLNearby = null;
    target.mTvNearBy = null;
    target.mLLActionJumpMoreFilterWrapper = null;
    target.mLLJumpAppSite = null;
    target.mTvHopeJobCity = null;
    target.mLLJumpHopeJobCityArea = null;
    target.mTvHopeJobCityArea = null;
  }
}
