/*
 * Connects the fragment's view fields to views found by id under a root view, and clears them
 * again. The constructor fails at once if any id is missing or holds a view of the wrong type.
 * unbind works once: it nulls the target first, so a second call throws.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class SearchReKeyWordListFragment_ViewBinding implements Unbinder {
  private SearchReKeyWordListFragment target;

  /**
   * Each lookup passes the field name, so a missing or mistyped view produces an error naming that
   * field.
   */
  public SearchReKeyWordListFragment_ViewBinding(SearchReKeyWordListFragment target, View source) {
    this.target = target;

    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mLLSearchKeyWordEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword_empty, "field 'mLLSearchKeyWordEmptyPage'", ScrollView.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mLLhot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLLhot'", LinearLayout.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", FlowLayout.class);
    target.mHotActivityFlowlayout = Utils.findRequiredViewAsType(source, R.id.hot_activity_flowlayout, "field 'mHotActivityFlowlayout'", FlowLayout.class);
    target.mLLActionSearch = Utils.findRequiredViewAsType(source, R.id.ll_action_search, "field 'mLLActionSearch'", TextView.class);
    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchReKeyWordListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views so they are not held after
    // unbinding.
    target.mEditSearch = null;
    target.mLLSearchKeyWordEmptyPage = null;
    target.mHistoryFlowLayout = null;
    target.mLLhot = null;
    target.mHotFlowLayout = null;
    target.mHotActivityFlowlayout = null;
    target.mLLActionSearch = null;
    target.mTvLeftBack = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
  }
}
