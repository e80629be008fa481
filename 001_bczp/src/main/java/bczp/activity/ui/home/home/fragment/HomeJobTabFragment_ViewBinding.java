/*
 * Looks up each @BindView view of HomeJobTabFragment in the inflated layout and assigns it to the
 * matching field, then clears those fields on unbind. Utils.findRequiredViewAsType fails, naming
 * the field, when an id is missing or of another type.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeJobTabFragment_ViewBinding implements Unbinder {
  private HomeJobTabFragment target;

  /**
   * All seven fields are bound during construction, so the fragment's views are usable once this
   * returns.
   */
  public HomeJobTabFragment_ViewBinding(HomeJobTabFragment target, View source) {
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
    HomeJobTabFragment target = this.target;
    // A second unbind throws, because the first call clears target; clearing it also drops the
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so fragment code touching them later must check, as
    // onTabRefresh does.
    target.mLLCity = null;
    target.mTvCity = null;
    target.mLLNearby = null;
    target.mTvNearBy = null;
    target.mLLActionJumpHopeJobAreaWrapper = null;
    target.mLLActionJumpHopeJobArea = null;
    target.mLLActionJumpMoreFilterWrapper = null;
  }
}
