/*
 * Connects SearchHopeJobAreaFragment's two RecyclerViews and confirm button to the layout views
 * with these ids, and clears them on unbind.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobAreaFragment_ViewBinding implements Unbinder {
  private SearchHopeJobAreaFragment target;

  public SearchHopeJobAreaFragment_ViewBinding(SearchHopeJobAreaFragment target, View source) {
    this.target = target;

    // A missing id or the wrong view type raises an error naming the field quoted here, instead of
    // leaving the field null.
    target.mRvHotAreaLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mRvHotAreaLeft'", RecyclerView.class);
    target.mRvHotAreaRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mRvHotAreaRight'", RecyclerView.class);
    target.mLLActionModifyArea = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_area, "field 'mLLActionModifyArea'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    SearchHopeJobAreaFragment target = this.target;
    // A second unbind fails here, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotAreaLeft = null;
    target.mRvHotAreaRight = null;
    target.mLLActionModifyArea = null;
  }
}
