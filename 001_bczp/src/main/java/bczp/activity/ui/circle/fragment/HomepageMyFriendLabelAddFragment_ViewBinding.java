/*
 * Connects HomepageMyFriendLabelAddFragment's two view fields to views in the inflated layout and
 * clears them again on unbind.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class HomepageMyFriendLabelAddFragment_ViewBinding implements Unbinder {
  private HomepageMyFriendLabelAddFragment target;

  public HomepageMyFriendLabelAddFragment_ViewBinding(HomepageMyFriendLabelAddFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails at bind time.
    target.mTvFriendLabelCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_label_count, "field 'mTvFriendLabelCount'", TextView.class);
    target.mAddJobCollect = Utils.findRequiredViewAsType(source, R.id.tv_add_job_collect, "field 'mAddJobCollect'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HomepageMyFriendLabelAddFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFriendLabelCount = null;
    target.mAddJobCollect = null;
  }
}
