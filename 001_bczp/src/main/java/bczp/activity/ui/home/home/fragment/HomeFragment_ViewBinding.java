/*
 * Fills twenty view fields of HomeFragment by looking each one up by id in a root view, and sets
 * the same twenty back to null in unbind. The fields cover the search entry, the city label, the
 * login, VIP and coupon entries, the tab strip and pager, the refresh layout with its two headers,
 * and a dismissible notice with its close icon. A binder serves one fragment for one bind/unbind
 * cycle.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.view.RefreshCustomHeader;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or has a view of another
   * type under one, makes construction fail before the fragment can use its fields.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mLLJumpSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLLJumpSearch'", RelativeLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'mTvCity'", TextView.class);
    target.mLLJumpLogin = Utils.findRequiredViewAsType(source, R.id.ll_jump_login, "field 'mLLJumpLogin'", ConstraintLayout.class);
    target.mLLJumpVipPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_vip_page, "field 'mLLJumpVipPage'", ConstraintLayout.class);
    target.mIvVipDisCount = Utils.findRequiredViewAsType(source, R.id.iv_vip_discount, "field 'mIvVipDisCount'", ImageView.class);
    target.mIvVipDisCountClose = Utils.findRequiredViewAsType(source, R.id.iv_vip_discount_close, "field 'mIvVipDisCountClose'", ImageView.class);
    target.mLLTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLLTabLayout'", AppSlidingTabLayout.class);
    target.mLLActionModifyHopeJobTags = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_hope_job_tags, "field 'mLLActionModifyHopeJobTags'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.llJumpCouponPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_coupon_page, "field 'llJumpCouponPage'", ConstraintLayout.class);
    target.tvCouponExpire = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expire, "field 'tvCouponExpire'", TextView.class);
    target.ivCouponTip = Utils.findRequiredViewAsType(source, R.id.iv_coupon_tip, "field 'ivCouponTip'", ImageView.class);
    // The refresh layout and its two headers, a TwoLevelHeader and a RefreshCustomHeader, are
    // looked up separately, so each id must exist in the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTwoLevelHeader = Utils.findRequiredViewAsType(source, R.id.refresh_two_level_header, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
    target.mCustomHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'mCustomHeader'", RefreshCustomHeader.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.ll_activity_title, "field 'mActivityTitle'", LinearLayout.class);
    // These two fields use the untyped lookup, so they are held as plain View with no cast.
    target.mHeaderContent = Utils.findRequiredView(source, R.id.second_floor, "field 'mHeaderContent'");
    target.mLlTabLayoutContainer = Utils.findRequiredView(source, R.id.ll_tab_layout_container, "field 'mLlTabLayoutContainer'");
    target.mLLUnPass = Utils.findRequiredViewAsType(source, R.id.ll_action_unpass, "field 'mLLUnPass'", RoundLinearLayout.class);
    target.mIvUnPassClose = Utils.findRequiredViewAsType(source, R.id.iv_unpass_close, "field 'mIvUnPassClose'", ImageView.class);
  }

  /**
   * Releases the references so the fragment no longer holds views from the layout after unbinding.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the check above catches any later call.
    this.target = null;

    target.mLLJumpSearch = null;
    target.mTvCity = null;
    target.mLLJumpLogin = null;
    target.mLLJumpVipPage = null;
    target.mIvVipDisCount = null;
    target.mIvVipDisCountClose = null;
    target.mLLTabLayout = null;
    target.mLLActionModifyHopeJobTags = null;
    target.mViewPager = null;
    target.llJumpCouponPage = null;
    target.tvCouponExpire = null;
    target.ivCouponTip = null;
    target.mRefreshLayout = null;
    target.mTwoLevelHeader = null;
    target.mCustomHeader = null;
    target.mActivityTitle = null;
    target.mHeaderContent = null;
    target.mLlTabLayoutContainer = null;
    target.mLLUnPass = null;
    target.mIvUnPassClose = null;
  }
}
