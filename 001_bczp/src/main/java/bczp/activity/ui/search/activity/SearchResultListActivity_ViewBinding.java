/*
 * Finds the fifteen views of SearchResultListActivity's layout by id and puts each into the
 * matching field of the activity, then clears them all again on unbind. The constructor does every
 * lookup and cast up front. unbind drops the activity reference first and then nulls each field.
 * So each instance binds once and can unbind once, in that order.
 */
package bczp.activity.ui.search.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks this binding as spent.
   */
  private SearchResultListActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below fail.
   */
  public SearchResultListActivity_ViewBinding(SearchResultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another class, fails with an exception
   * whose message names the field, so the layout must hold all fifteen ids with matching view
   * types.
   */
  public SearchResultListActivity_ViewBinding(SearchResultListActivity target, View source) {
    this.target = target;

    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLLCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLLCity'", LinearLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mLLNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'mLLNearby'", LinearLayout.class);
    target.mTvNearBy = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'mTvNearBy'", TextView.class);
    target.mLLActionJumpHopeJobArea = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_hope_job_area, "field 'mLLActionJumpHopeJobArea'", FrameLayout.class);
    target.mTvActionJumpHopeJobArea = Utils.findRequiredViewAsType(source, R.id.tv_action_jump_hope_job_area, "field 'mTvActionJumpHopeJobArea'", TextView.class);
    target.mLLActionJumpIntentJobWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_intent_job_wrapper, "field 'mLLActionJumpIntentJobWrapper'", ConstraintLayout.class);
    target.mLLActionJumpIntentJob = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_intent_job, "field 'mLLActionJumpIntentJob'", TextView.class);
    target.mLLActionJumpMoreFilterWrapper = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_more_filter_wrapper, "field 'mLLActionJumpMoreFilterWrapper'", ConstraintLayout.class);
    target.mLLActionJumpResumePerfect = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_resume_perfect, "field 'mLLActionJumpResumePerfect'", ConstraintLayout.class);
    target.mTvResumePerfectTip = Utils.findRequiredViewAsType(source, R.id.tv_resume_perfect_tip, "field 'mTvResumePerfectTip'", TextView.class);
    // This field is filled from R.id.iv_compelte_close. The id and the field name differ, so
    // renaming either side must keep this pairing.
    target.mIvPerfectClose = Utils.findRequiredViewAsType(source, R.id.iv_compelte_close, "field 'mIvPerfectClose'", ImageView.class);
    target.mLLTIMLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_wrapper, "field 'mLLTIMLiveWrapper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws IllegalStateException. The local copy lets the
    // fields be nulled after the shared reference is dropped.
    SearchResultListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on. Any
    // later use of these fields then throws NullPointerException.
    target.mLLActionCancel = null;
    target.mTvSearch = null;
    target.mLLCity = null;
    target.mTvCity = null;
    target.mLLNearby = null;
    target.mTvNearBy = null;
    target.mLLActionJumpHopeJobArea = null;
    target.mTvActionJumpHopeJobArea = null;
    target.mLLActionJumpIntentJobWrapper = null;
    target.mLLActionJumpIntentJob = null;
    target.mLLActionJumpMoreFilterWrapper = null;
    target.mLLActionJumpResumePerfect = null;
    target.mTvResumePerfectTip = null;
    target.mIvPerfectClose = null;
    target.mLLTIMLiveWrapper = null;
  }
}
