/*
 * Binds RankActivity's seven annotated view fields from its layout and clears them again on
 * unbind. The one-argument constructor looks the views up under the window's decor view. Each
 * lookup throws, naming the field, if the id is missing or the view has the wrong type. unbind
 * nulls the fields and the stored target.
 */
package bczp.activity.ui.rank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stab_position, "field 'mSlidingTabLayout'", AppSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_activity_right, "field 'mIvShare'", ImageView.class);
    target.mTvRankDate = Utils.findRequiredViewAsType(source, R.id.tv_rank_date, "field 'mTvRankDate'", TextView.class);
    target.mTvRankRule = Utils.findRequiredViewAsType(source, R.id.tv_rank_rule, "field 'mTvRankRule'", TextView.class);
    target.mLLRankInfo = Utils.findRequiredViewAsType(source, R.id.ll_rank_info, "field 'mLLRankInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // Guards against unbinding twice: the target is nulled just below, so only the first call
    // passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mIvLeftBack = null;
    target.mIvShare = null;
    target.mTvRankDate = null;
    target.mTvRankRule = null;
    target.mLLRankInfo = null;
  }
}
