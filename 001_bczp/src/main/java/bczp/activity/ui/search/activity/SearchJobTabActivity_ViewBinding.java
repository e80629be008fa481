/*
 * Binds sixteen views from the activity's layout onto fields of SearchJobTabActivity, and unbind()
 * clears the same sixteen fields again. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails at bind time if an id is absent or the view has another type, so the layout and the
 * field types must stay in step. Several field names do not match their ids, for example
 * mLLJumpAppSite reads ll_city_wrapper and mTabNearby reads ll_nearby.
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

public class SearchJobTabActivity_ViewBinding implements Unbinder {
  private SearchJobTabActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public SearchJobTabActivity_ViewBinding(SearchJobTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted string only names the field in the error message when a lookup fails; it has no
   * effect on which view is found.
   */
  public SearchJobTabActivity_ViewBinding(SearchJobTabActivity target, View source) {
    this.target = target;

    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLLJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'mLLJob'", TextView.class);
    target.mLLJobContent = Utils.findRequiredViewAsType(source, R.id.ll_job_content, "field 'mLLJobContent'", LinearLayout.class);
    target.mLLEnt = Utils.findRequiredViewAsType(source, R.id.ll_ent, "field 'mLLEnt'", TextView.class);
    target.mLLCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLLCity'", LinearLayout.class);
    target.mTabCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTabCity'", TextView.class);
    target.mTabNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'mTabNearby'", LinearLayout.class);
    target.mTvNearBy = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearBy'", TextView.class);
    target.mLLJumpAppSite = Utils.findRequiredViewAsType(source, R.id.ll_city_wrapper, "field 'mLLJumpAppSite'", FrameLayout.class);
    target.mTvHopeJobCity = Utils.findRequiredViewAsType(source, R.id.tv_hope_job_city, "field 'mTvHopeJobCity'", TextView.class);
    target.mLLActionJumpMoreFilterWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_more_filter_wrapper, "field 'mLLActionJumpMoreFilterWrapper'", ConstraintLayout.class);
    target.mLLTIMLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_wrapper, "field 'mLLTIMLiveWrapper'", LinearLayout.class);
    target.mLLJumpHopeJobCityArea = Utils.findRequiredViewAsType(source, R.id.ll_jump_hope_job_city_area, "field 'mLLJumpHopeJobCityArea'", ConstraintLayout.class);
    target.mTvHopeJobCityArea = Utils.findRequiredViewAsType(source, R.id.tv_hope_job_city_area, "field 'mTvHopeJobCityArea'", TextView.class);
    target.mLLFitterMenu = Utils.findRequiredViewAsType(source, R.id.ll_fitter_menu, "field 'mLLFitterMenu'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchJobTabActivity target = this.target;
    // A second unbind() throws instead of silently succeeding. The target reference is dropped
    // before the fields are cleared, so the binding itself no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any code touching
    // these fields after unbind() gets null.
    target.mLLActionCancel = null;
    target.mTvSearch = null;
    target.mLLJob = null;
    target.mLLJobContent = null;
    target.mLLEnt = null;
    target.mLLCity = null;
    target.mTabCity = null;
    target.mTabNearby = null;
    target.mTvNearBy = null;
    target.mLLJumpAppSite = null;
    target.mTvHopeJobCity = null;
    target.mLLActionJumpMoreFilterWrapper = null;
    target.mLLTIMLiveWrapper = null;
    target.mLLJumpHopeJobCityArea = null;
    target.mTvHopeJobCityArea = null;
    target.mLLFitterMenu = null;
  }
}
