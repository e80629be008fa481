/*
 * Binds the list fragment's add button and count text to views in a given tree. On unbind it sets
 * both fields to null, so the fragment keeps no view references.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobListFragment_ViewBinding implements Unbinder {
  private SearchHopeJobListFragment target;

  @UiThread
  public SearchHopeJobListFragment_ViewBinding(SearchHopeJobListFragment target, View source) {
    this.target = target;

    target.mLLActionAddHopeJob = Utils.findRequiredViewAsType(source, R.id.ll_action_add_hope_job, "field 'mLLActionAddHopeJob'", RoundTextView.class);
    // Each lookup throws if its id is missing or the view has a different type, and the field name
    // appears in the message.
    target.mTvHopeJobCount = Utils.findRequiredViewAsType(source, R.id.tv_hope_job_count, "field 'mTvHopeJobCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHopeJobListFragment target = this.target;
    // The first call clears the target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLActionAddHopeJob = null;
    target.mTvHopeJobCount = null;
  }
}
