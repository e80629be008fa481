/*
 * Binds the fragment's view fields by id from a source view and clears them again. The constructor
 * looks up each of the twelve views with findRequiredViewAsType, which fails if an id is missing
 * or has a different view type. unbind nulls the target and every field, so a second call throws.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class SearchKeyWordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SearchKeyWordFragment target;

  /**
   * source must be the inflated fragment layout that contains every listed id; each field is
   * assigned as soon as its view is found.
   */
  public SearchKeyWordFragment_ViewBinding(SearchKeyWordFragment target, View source) {
    this.target = target;

    target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLHeader'", LinearLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mLLhot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLLhot'", LinearLayout.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", FlowLayout.class);
    target.mHotActivityFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_activity_flowlayout, "field 'mHotActivityFlowlayout'", FlowLayout.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mLLActionJumpHopeJobArea = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_hope_job_area, "field 'mLLActionJumpHopeJobArea'", FrameLayout.class);
    target.mTvActionJumpHopeJobArea = Utils.findRequiredViewAsType(source, R.id.tv_action_jump_hope_job_area, "field 'mTvActionJumpHopeJobArea'", TextView.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
    target.mLLTIMLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_wrapper, "field 'mLLTIMLiveWrapper'", FrameLayout.class);
  }

  /**
   * Should be called once, after which the fragment no longer holds its views.
   */
  @Override
  public void unbind() {
    SearchKeyWordFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above also catches a repeated
    // call.
    this.target = null;

    target.mLLHeader = null;
    target.mEditSearch = null;
    target.mHistoryFlowLayout = null;
    target.mLLhot = null;
    target.mHotFlowLayout = null;
    target.mHotActivityFlowlayout = null;
    target.mLLActionCancel = null;
    target.mLLActionJumpHopeJobArea = null;
    target.mTvActionJumpHopeJobArea = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
    target.mLLTIMLiveWrapper = null;
  }
}
