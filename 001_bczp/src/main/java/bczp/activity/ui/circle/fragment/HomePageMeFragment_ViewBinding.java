/*
 * Fills each @BindView field of HomePageMeFragment by looking up its id in the given root view and
 * checking the view's type. unbind sets every one of those fields back to null. The constructor
 * must run before the fragment touches any bound view, and unbind may run only once per binding.
 */
package bczp.activity.ui.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.view.ToggleButton;

import com.nex3z.flowlayout.FlowLayout;

public class HomePageMeFragment_ViewBinding implements Unbinder {
  private HomePageMeFragment target;

  /**
   * Each lookup is a required one: a missing id or a wrong view class fails here, and the error
   * names the field, rather than leaving a null to be found later.
   */
  public HomePageMeFragment_ViewBinding(HomePageMeFragment target, View source) {
    this.target = target;

    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mTvCircleCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_count, "field 'mTvCircleCount'", TextView.class);
    target.mLLHisCircle = Utils.findRequiredViewAsType(source, R.id.ll_his_circle, "field 'mLLHisCircle'", RelativeLayout.class);
    target.mLLMineFriendLabel = Utils.findRequiredViewAsType(source, R.id.ll_mine_friend_label, "field 'mLLMineFriendLabel'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'mTvName'", TextView.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_employee_sex_constellation, "field 'mTvConstellation'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortrait'", ImageView.class);
    target.mLLHomePageShare = Utils.findRequiredViewAsType(source, R.id.ll_homepage_share, "field 'mLLHomePageShare'", TextView.class);
    target.mBtnChangeHomepageResumeState = Utils.findRequiredViewAsType(source, R.id.btn_change_homepage_resume_state, "field 'mBtnChangeHomepageResumeState'", ToggleButton.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
  }

  @Override
  public void unbind() {
    HomePageMeFragment target = this.target;
    // target is cleared after the first unbind, so a second call finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree. Any use of
    // these fields after this point sees null.
    target.mFlowLayout = null;
    target.mTvCircleCount = null;
    target.mLLHisCircle = null;
    target.mLLMineFriendLabel = null;
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvConstellation = null;
    target.mPortrait = null;
    target.mLLHomePageShare = null;
    target.mBtnChangeHomepageResumeState = null;
    target.mIvLeftBack = null;
    target.mRvActivityTitle = null;
    target.mScrollView = null;
  }
}
