/*
 * Binds SearchHopeJobTabFragment's seven view fields to views looked up by id under a given root
 * view, and clears them again. The constructor fills each field through ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a required id is absent or the view has another
 * class. So the layout must hold all seven ids with the classes named here. unbind nulls the same
 * seven fields and may run only once per binding.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchHopeJobTabFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields unbind must clear; set to null there, which marks this binding
   * as used up.
   */
  private SearchHopeJobTabFragment target;

  public SearchHopeJobTabFragment_ViewBinding(SearchHopeJobTabFragment target, View source) {
    this.target = target;

    target.mLLCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLLCity'", LinearLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLLNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'mLLNearby'", LinearLayout.class);
    target.mTvNearBy = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearBy'", TextView.class);
    target.mLLActionJumpHopeJobAreaWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_hope_job_area_wrapper, "field 'mLLActionJumpHopeJobAreaWrapper'", ConstraintLayout.class);
    target.mLLActionJumpHopeJobArea = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_hope_job_area, "field 'mLLActionJumpHopeJobArea'", TextView.class);
    target.mLLActionJumpMoreFilterWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_more_filter_wrapper, "field 'mLLActionJumpMoreFilterWrapper'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchHopeJobTabFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLCity = null;
    target.mTvCity = null;
    target.mLLNearby = null;
    target.mTvNearBy = null;
    target.mLLActionJumpHopeJobAreaWrapper = null;
    target.mLLActionJumpHopeJobArea = null;
    target.mLLActionJumpMoreFilterWrapper = null;
  }
}
