/*
 * Binds the twelve views of a conversations screen layout onto fields of a
 * TIMConversationsFragment and later clears them. The constructor looks up each view under the
 * given root and checks its class, and unbind nulls the same fields again, so unbind can succeed
 * only once per binding.
 */
package bczp.activity.ui.tim.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.MsgView;

import com.flyco.roundview.RoundTextView;

public class TIMConversationsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which also marks the binding as
   * used up.
   */
  private TIMConversationsFragment target;

  /**
   * source is the inflated root that the ids are searched in; a missing id or a view of another
   * class makes Utils throw, and the quoted field description names the field in that error.
   */
  public TIMConversationsFragment_ViewBinding(TIMConversationsFragment target, View source) {
    this.target = target;

    target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLLHeader'", FrameLayout.class);
    target.mLLActionJumpBlack = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_black, "field 'mLLActionJumpBlack'", ImageView.class);
    target.mLLScheduleTip = Utils.findRequiredViewAsType(source, R.id.ll_schedule_tip, "field 'mLLScheduleTip'", LinearLayout.class);
    target.mLLAppNotificationTip = Utils.findRequiredViewAsType(source, R.id.ll_app_notification_tip, "field 'mLLAppNotificationTip'", ConstraintLayout.class);
    // The pager sits among header and tip views; the three RoundTextView actions and the three
    // MsgView counters below follow the same recommend, all, interest order.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLLActionCloseTip = Utils.findRequiredViewAsType(source, R.id.ll_action_close_tip, "field 'mLLActionCloseTip'", ImageView.class);
    target.mLLActionRecommend = Utils.findRequiredViewAsType(source, R.id.ll_action_recommend, "field 'mLLActionRecommend'", RoundTextView.class);
    target.mLLActionAll = Utils.findRequiredViewAsType(source, R.id.ll_action_all, "field 'mLLActionAll'", RoundTextView.class);
    target.mLLActionInterest = Utils.findRequiredViewAsType(source, R.id.ll_action_interest, "field 'mLLActionInterest'", RoundTextView.class);
    target.mTvIMRecommendMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_im_recommend_msg_count, "field 'mTvIMRecommendMsgCount'", MsgView.class);
    target.mTvIMAllMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_im_all_msg_count, "field 'mTvIMAllMsgCount'", MsgView.class);
    target.mTvImterestMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_im_interest_msg_count, "field 'mTvImterestMsgCount'", MsgView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's view fields are wiped.
    TIMConversationsFragment target = this.target;
    // A second unbind call finds target null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view hierarchy without keeping it
    // alive.
    target.mLLHeader = null;
    target.mLLActionJumpBlack = null;
    target.mLLScheduleTip = null;
    target.mLLAppNotificationTip = null;
    target.mViewPager = null;
    target.mLLActionCloseTip = null;
    target.mLLActionRecommend = null;
    target.mLLActionAll = null;
    target.mLLActionInterest = null;
    target.mTvIMRecommendMsgCount = null;
    target.mTvIMAllMsgCount = null;
    target.mTvImterestMsgCount = null;
  }
}
