/*
 * Finds the eleven views that SearchResultPTListActivity uses by id and writes them into its
 * fields, then clears them on unbind. Those fields stay null until the constructor runs. unbind
 * drops the activity reference before nulling each field, so it succeeds once per instance.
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

public class SearchResultPTListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it to mark this binding as spent.
   */
  private SearchResultPTListActivity target;

  public SearchResultPTListActivity_ViewBinding(SearchResultPTListActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultPTListActivity_ViewBinding(SearchResultPTListActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong class throws with a message
    // naming the field, so the layout must contain all eleven ids with these types.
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
  }

  @Override
  public void unbind() {
    SearchResultPTListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. Any use of them after this throws
    // NullPointerException.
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
  }
}
