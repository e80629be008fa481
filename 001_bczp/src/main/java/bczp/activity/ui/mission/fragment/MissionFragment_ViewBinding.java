/*
 * Connects MissionFragment's annotated view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and casts it to the field's type. A missing
 * view, or a view of another type, fails with an exception naming the quoted field. unbind nulls
 * the same nine fields and the stored target, and a second call throws IllegalStateException, so
 * each binding is unbound at most once.
 */
package bczp.activity.ui.mission.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.RoundGradientLayout;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

public class MissionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the guard against unbinding twice.
   */
  private MissionFragment target;

  @UiThread
  public MissionFragment_ViewBinding(MissionFragment target, View source) {
    this.target = target;

    target.ivActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'ivActivityLeftBack'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rvSignList, "field 'rvSignList'", RecyclerView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.llSignIn, "field 'llSignIn'", RoundGradientLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", AppSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MissionFragment target = this.target;
    // Checked before any field is cleared, so a repeated call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder holds no reference to the fragment once unbinding has started.
    this.target = null;

    target.ivActivityLeftBack = null;
    target.mAppBarLayout = null;
    target.tvScore = null;
    target.tvMyScore = null;
    target.rvSignList = null;
    target.llSignIn = null;
    target.ivBanner = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
