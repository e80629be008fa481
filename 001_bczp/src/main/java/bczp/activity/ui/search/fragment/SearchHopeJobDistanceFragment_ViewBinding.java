/*
 * Binds the fragment's distance list field to the RecyclerView in a given view tree, then sets it
 * back to null on unbind.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchHopeJobDistanceFragment_ViewBinding implements Unbinder {
  private SearchHopeJobDistanceFragment target;

  @UiThread
  public SearchHopeJobDistanceFragment_ViewBinding(SearchHopeJobDistanceFragment target, View source) {
    this.target = target;

    // Throws if rv_distance is missing or is not a RecyclerView, and the quoted field name appears
    // in that error.
    target.mRvDistance = Utils.findRequiredViewAsType(source, R.id.rv_distance, "field 'mRvDistance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHopeJobDistanceFragment target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDistance = null;
  }
}
