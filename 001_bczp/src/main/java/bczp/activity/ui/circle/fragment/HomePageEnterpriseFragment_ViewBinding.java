/*
 * Connects the enterprise home page fragment to its layout. The constructor looks up each required
 * view by id in the inflated root and assigns it to the matching fragment field. unbind later
 * clears those fields and the stored fragment reference, and the binding can be used only once.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

import com.flyco.roundview.RoundFrameLayout;

public class HomePageEnterpriseFragment_ViewBinding implements Unbinder {
  private HomePageEnterpriseFragment target;

  /**
   * The target must be kept so that unbind can clear the same fragment's fields later.
   */
  public HomePageEnterpriseFragment_ViewBinding(HomePageEnterpriseFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view has another type. The
    // quoted field name appears in that error.
    target.mLLSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'mLLSendMessage'", RoundFrameLayout.class);
    target.mLLAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'mLLAddFriend'", RoundFrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'", TextView.class);
    target.mHisPostJob = Utils.findRequiredViewAsType(source, R.id.tv_his_post_job, "field 'mHisPostJob'", TextView.class);
    target.mHisPostCircle = Utils.findRequiredViewAsType(source, R.id.tv_his_post_circle, "field 'mHisPostCircle'", TextView.class);
    target.mTvCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvCircleCount'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortrait'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
    target.mLLCommonFriend = Utils.findRequiredViewAsType(source, R.id.ll_common_friend, "field 'mLLCommonFriend'", LinearLayout.class);
    target.mTvCommonFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_common_friend_count, "field 'mTvCommonFriendCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageEnterpriseFragment target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a failure below leaves the
    // binding marked as released.
    this.target = null;

    // Nulling every field stops the fragment from holding views after unbind, which is why late
    // callbacks check for null.
    target.mLLSendMessage = null;
    target.mLLAddFriend = null;
    target.mTvTitle = null;
    target.mTvEnterpriseName = null;
    target.mHisPostJob = null;
    target.mHisPostCircle = null;
    target.mTvCircleCount = null;
    target.mPortrait = null;
    target.mIvLeftBack = null;
    target.mRvActivityTitle = null;
    target.mScrollView = null;
    target.mLLCommonFriend = null;
    target.mTvCommonFriendCount = null;
  }
}
