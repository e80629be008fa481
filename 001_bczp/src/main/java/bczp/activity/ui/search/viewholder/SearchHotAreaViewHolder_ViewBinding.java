/*
 * Binds the hot-area holder's two lists from an inflated view by id and clears them on unbind;
 * each lookup throws if its id is missing.
 */
package bczp.activity.ui.search.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchHotAreaViewHolder_ViewBinding implements Unbinder {
  private SearchHotAreaViewHolder target;

  public SearchHotAreaViewHolder_ViewBinding(SearchHotAreaViewHolder target, View source) {
    this.target = target;

    target.mRvHotAreaLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mRvHotAreaLeft'", RecyclerView.class);
    target.mRvHotAreaRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mRvHotAreaRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchHotAreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the right list is what makes hot-spot responses still pending in the holder skip
    // their update.
    target.mRvHotAreaLeft = null;
    target.mRvHotAreaRight = null;
  }
}
