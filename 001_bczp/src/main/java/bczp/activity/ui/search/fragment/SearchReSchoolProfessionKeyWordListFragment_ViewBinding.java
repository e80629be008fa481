/*
 * Connects the fragment's annotated view fields to the views in its layout. The constructor looks
 * up each id in the given root view and assigns the cast view to the matching fragment field.
 * unbind releases those references and can run only once. Binding must happen before the fragment
 * touches any of these fields in its setup code.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

public class SearchReSchoolProfessionKeyWordListFragment_ViewBinding implements Unbinder {
  private SearchReSchoolProfessionKeyWordListFragment target;

  /**
   * target is kept so that unbind can later clear the same fragment's fields.
   */
  public SearchReSchoolProfessionKeyWordListFragment_ViewBinding(
      SearchReSchoolProfessionKeyWordListFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type, so a layout mismatch fails at bind time.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEditSearch'", EditText.class);
    target.mLLSearchKeyWordEmptyPage = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword_empty, "field 'mLLSearchKeyWordEmptyPage'", ScrollView.class);
    target.mHistoryFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'mHistoryFlowLayout'", FlowLayout.class);
    target.mHotFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_flowlayout, "field 'mHotFlowLayout'", RecyclerView.class);
    target.mLLHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLLHot'", LinearLayout.class);
    target.mLLActionSearch = Utils.findRequiredViewAsType(source, R.id.ll_action_search, "field 'mLLActionSearch'", TextView.class);
    target.mTvLeftBack = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'mTvLeftBack'", TextView.class);
    target.mIvSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'mIvSearchDelete'", ImageView.class);
    target.mLLActionClearSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_action_clear_search_content, "field 'mLLActionClearSearchContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchReSchoolProfessionKeyWordListFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    // Clearing every field lets the views be freed once the fragment's view is destroyed.
    target.mEditSearch = null;
    target.mLLSearchKeyWordEmptyPage = null;
    target.mHistoryFlowLayout = null;
    target.mHotFlowLayout = null;
    target.mLLHot = null;
    target.mLLActionSearch = null;
    target.mTvLeftBack = null;
    target.mIvSearchDelete = null;
    target.mLLActionClearSearchContent = null;
  }
}
