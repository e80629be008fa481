/*
 * Butter Knife style view binding for EntDetailActivity. The constructor looks up each view by id
 * in the given root and assigns it straight into the activity's package-visible fields, and unbind
 * clears them again. findRequiredViewAsType throws with a message naming the field when a view is
 * missing or of another class. The layout must therefore contain every id listed here, with a
 * matching type. After unbind, a second unbind call throws.
 */
package bczp.activity.ui.entdetail.actvity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppLimitLayout;
import cn.cytaria.framework.view.AppScrollView2;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public class EntDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. A null value here marks the binding as already cleared.
   */
  private EntDetailActivity target;

  /**
   * Binds against the window's decor view, so it must run after the content view is set or the
   * required lookups throw.
   */
  public EntDetailActivity_ViewBinding(EntDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view that contains this
   * layout.
   */
  public EntDetailActivity_ViewBinding(EntDetailActivity target, View source) {
    this.target = target;

    // Header block: name, property, staff count, fortune, homepage, logo and back button. The
    // homepage field is bound to the tv_ent_website id.
    target.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mTvEntName'", TextView.class);
    target.mTvEntProperty = Utils.findRequiredViewAsType(source, R.id.tv_ent_property, "field 'mTvEntProperty'", TextView.class);
    target.mTvEntNum = Utils.findRequiredViewAsType(source, R.id.tv_ent_num, "field 'mTvEntNum'", TextView.class);
    target.mTvEntFortune = Utils.findRequiredViewAsType(source, R.id.tv_ent_fortune, "field 'mTvEntFortune'", TextView.class);
    target.mTvEntHomePage = Utils.findRequiredViewAsType(source, R.id.tv_ent_website, "field 'mTvEntHomePage'", TextView.class);
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    // The rank tag wrapper is a ConstraintLayout holding four fixed RoundTextView slots,
    // tv_rank_tab1 through tv_rank_tab4.
    target.mLLRankTagWrapper = Utils.findRequiredViewAsType(source, R.id.ll_rank_tag_wrapper, "field 'mLLRankTagWrapper'", ConstraintLayout.class);
    target.mTvRankTag1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab1, "field 'mTvRankTag1'", RoundTextView.class);
    target.mTvRankTag2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab2, "field 'mTvRankTag2'", RoundTextView.class);
    target.mTvRankTag3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab3, "field 'mTvRankTag3'", RoundTextView.class);
    target.mTvRankTag4 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab4, "field 'mTvRankTag4'", RoundTextView.class);
    // Welfare section: a ConstraintLayout wrapper, a RecyclerView list, and an "all" link bound as
    // a TextView.
    target.mLLEntWelFareWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_welfare_wrapper, "field 'mLLEntWelFareWrapper'", ConstraintLayout.class);
    target.mRvEntWelfare = Utils.findRequiredViewAsType(source, R.id.rv_ent_welfare, "field 'mRvEntWelfare'", RecyclerView.class);
    target.mLLJumpEntWelFareAll = Utils.findRequiredViewAsType(source, R.id.ll_jump_ent_welfare_all, "field 'mLLJumpEntWelFareAll'", TextView.class);
    target.mLLEntDetailInfoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_detail_info_wrapper, "field 'mLLEntDetailInfoWrapper'", ConstraintLayout.class);
    // The detail text is bound as an AppLimitLayout rather than a TextView, so the field's
    // declared type must match that class.
    target.mTvEntDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_ent_info, "field 'mTvEntDetailInfo'", AppLimitLayout.class);
    target.mTvEntDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_location, "field 'mTvEntDetailLocation'", TextView.class);
    target.mIvEntShare = Utils.findRequiredViewAsType(source, R.id.iv_ent_share, "field 'mIvEntShare'", ImageView.class);
    target.mIvEntFollow = Utils.findRequiredViewAsType(source, R.id.iv_ent_follow, "field 'mIvEntFollow'", ImageView.class);
    // Media section: picture and video tabs are RoundTextViews around a shared media RecyclerView.
    // The map link is a RoundFrameLayout.
    target.mLLTabEntPic = Utils.findRequiredViewAsType(source, R.id.ll_tab_ent_pic, "field 'mLLTabEntPic'", RoundTextView.class);
    target.mLLEntDetailMediaWrapper = Utils.findRequiredViewAsType(source, R.id.ll_entdetail_media_wrapper, "field 'mLLEntDetailMediaWrapper'", LinearLayout.class);
    target.mLLTabEntVideo = Utils.findRequiredViewAsType(source, R.id.ll_tab_ent_video, "field 'mLLTabEntVideo'", RoundTextView.class);
    target.mLLJumpMap = Utils.findRequiredViewAsType(source, R.id.ll_jump_map, "field 'mLLJumpMap'", RoundFrameLayout.class);
    target.mRvEntMedia = Utils.findRequiredViewAsType(source, R.id.rv_ent_media, "field 'mRvEntMedia'", RecyclerView.class);
    // Question list, its jump link, its LinearLayout wrapper and the post-question button.
    target.mRvEntQuestion = Utils.findRequiredViewAsType(source, R.id.rv_ent_question, "field 'mRvEntQuestion'", RecyclerView.class);
    target.mLLActionJumpEntMedia = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_ent_media, "field 'mLLActionJumpEntMedia'", TextView.class);
    target.mLLEntDetailQuestionWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_detail_question_wrapper, "field 'mLLEntDetailQuestionWrapper'", LinearLayout.class);
    target.mLLJumpPostQuestion = Utils.findRequiredViewAsType(source, R.id.ll_jump_post_question, "field 'mLLJumpPostQuestion'", RoundTextView.class);
    // Job list container, the live list with its "all" link and wrapper, and the job count label.
    target.mLLJobList = Utils.findRequiredViewAsType(source, R.id.ll_job_list, "field 'mLLJobList'", LinearLayout.class);
    target.mRvEntLive = Utils.findRequiredViewAsType(source, R.id.rv_ent_live, "field 'mRvEntLive'", RecyclerView.class);
    target.mLLJumpEntLiveAll = Utils.findRequiredViewAsType(source, R.id.ll_jump_ent_live_all, "field 'mLLJumpEntLiveAll'", TextView.class);
    target.mLLEntLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_live_wrapper, "field 'mLLEntLiveWrapper'", LinearLayout.class);
    target.mTvJobCount = Utils.findRequiredViewAsType(source, R.id.tv_job_count, "field 'mTvJobCount'", TextView.class);
    // Title bar container and title text, the background image, and the CoordinatorLayout of the
    // page.
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
    target.mEntDetailBg = Utils.findRequiredViewAsType(source, R.id.ent_detail_bg, "field 'mEntDetailBg'", ImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // Sub-account list with its wrapper, then the AppScrollView2 scroll container.
    target.mLLSubAccountWrapper = Utils.findRequiredViewAsType(source, R.id.ll_sub_account_wrapper, "field 'mLLSubAccountWrapper'", LinearLayout.class);
    target.mRvSubAccount = Utils.findRequiredViewAsType(source, R.id.rv_sub_account, "field 'mRvSubAccount'", RecyclerView.class);
    target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mAppScrollView'", AppScrollView2.class);
    // The pager and tab layout are only looked up here; this binding does not connect them to each
    // other.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_entdetail, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mTabLayout'", AppSlidingTabLayout.class);
  }

  /**
   * Clears the target reference before the fields, so any later call hits the null check. After
   * this the activity's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the views can still be nulled through it after this.target
    // is cleared.
    EntDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not held past
    // unbinding.
    target.mTvEntName = null;
    target.mTvEntProperty = null;
    target.mTvEntNum = null;
    target.mTvEntFortune = null;
    target.mTvEntHomePage = null;
    target.mIvEntLogo = null;
    target.mIvLeftBack = null;
    target.mLLRankTagWrapper = null;
    target.mTvRankTag1 = null;
    target.mTvRankTag2 = null;
    target.mTvRankTag3 = null;
    target.mTvRankTag4 = null;
    target.mLLEntWelFareWrapper = null;
    target.mRvEntWelfare = null;
    target.mLLJumpEntWelFareAll = null;
    target.mLLEntDetailInfoWrapper = null;
    target.mTvEntDetailInfo = null;
    target.mTvEntDetailLocation = null;
    target.mIvEntShare = null;
    target.mIvEntFollow = null;
    target.mLLTabEntPic = null;
    target.mLLEntDetailMediaWrapper = null;
    target.mLLTabEntVideo = null;
    target.mLLJumpMap = null;
    target.mRvEntMedia = null;
    target.mRvEntQuestion = null;
    target.mLLActionJumpEntMedia = null;
    target.mLLEntDetailQuestionWrapper = null;
    target.mLLJumpPostQuestion = null;
    target.mLLJobList = null;
    target.mRvEntLive = null;
    target.mLLJumpEntLiveAll = null;
    target.mLLEntLiveWrapper = null;
    target.mTvJobCount = null;
    target.mRvActivityTitle = null;
    target.mTitle = null;
    target.mEntDetailBg = null;
    target.mCoordinatorLayout = null;
    target.mLLSubAccountWrapper = null;
    target.mRvSubAccount = null;
    target.mAppScrollView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
