/*
 * Connects the fragment's view fields to the views in its inflated layout by resource id, and
 * clears them again on unbind. The constructor looks up each required view with ButterKnife's
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected type. The
 * quoted field name is used in the error raised when a check fails. unbind may run only once per
 * binding.
 */
package bczp.activity.ui.discovery.fragment;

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

public class ExploreShopKeyWordFragment_ViewBinding implements Unbinder {
  private ExploreShopKeyWordFragment target;

  public ExploreShopKeyWordFragment_ViewBinding(ExploreShopKeyWordFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so layout
    // changes must keep these ids and types.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mLLhot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLLhot'", LinearLayout.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", FlowLayout.class);
    target.mHotActivityFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_activity_flowlayout, "field 'mHotActivityFlowlayout'", FlowLayout.class);
    target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    target.mLLActionSearch = Utils.findRequiredViewAsType(source, R.id.ll_action_search, "field 'mLLActionSearch'", TextView.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
    target.mLLTIMLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_tim_live_wrapper, "field 'mLLTIMLiveWrapper'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExploreShopKeyWordFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding holds no reference to the
    // fragment after unbinding.
    this.target = null;

    // Nulling every bound field stops the fragment from holding on to views from a destroyed
    // layout.
    target.mEditSearch = null;
    target.mHistoryFlowLayout = null;
    target.mLLhot = null;
    target.mHotFlowLayout = null;
    target.mHotActivityFlowlayout = null;
    target.mLLActionCancel = null;
    target.mLLActionSearch = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
    target.mLLTIMLiveWrapper = null;
  }
}
