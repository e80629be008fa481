/*
 * Binds the views of TacticsThemeFragment by their ids when the layout is created and clears those
 * fields again on unbind, so the fragment's view fields are valid only between the two.
 */
package bczp.activity.ui.home.tactics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.view.AppBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.indicator.FlycoPageIndicaor;

public class TacticsThemeFragment_ViewBinding implements Unbinder {
  private TacticsThemeFragment target;

  @UiThread
  public TacticsThemeFragment_ViewBinding(TacticsThemeFragment target, View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is missing or the view has a different type.
    // mIvRightBtn is not set here, because initTitleBar sets it.
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", FixAppBarLayout.class);
    target.mAppBannerView = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBannerView'", AppBannerView.class);
    target.mRvTacticHot = Utils.findRequiredViewAsType(source, R.id.rv_tactic_hot, "field 'mRvTacticHot'", RecyclerView.class);
    target.mLLUtilsIndicator = Utils.findRequiredViewAsType(source, R.id.ll_utils_indicator, "field 'mLLUtilsIndicator'", FlycoPageIndicaor.class);
    target.mFlBannerIndicator = Utils.findRequiredView(source, R.id.fl_banner_indicator, "field 'mFlBannerIndicator'");
    target.mLLJumpTacticTop = Utils.findRequiredViewAsType(source, R.id.ll_jump_tactic_top, "field 'mLLJumpTacticTop'", LinearLayout.class);
    target.mLLJumpResumeHelper = Utils.findRequiredViewAsType(source, R.id.ll_jump_resume_helper, "field 'mLLJumpResumeHelper'", ImageView.class);
    target.mLLJumpInterviewHelper = Utils.findRequiredViewAsType(source, R.id.ll_jump_interview_helper, "field 'mLLJumpInterviewHelper'", ImageView.class);
    target.mLLJumpJobTacitcs = Utils.findRequiredViewAsType(source, R.id.ll_jump_job_tactics, "field 'mLLJumpJobTacitcs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TacticsThemeFragment target = this.target;
    // A second unbind throws instead of passing silently, since the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null check on the indicator see that its views are
    // gone.
    target.mAppbarLayout = null;
    target.mAppBannerView = null;
    target.mRvTacticHot = null;
    target.mLLUtilsIndicator = null;
    target.mFlBannerIndicator = null;
    target.mLLJumpTacticTop = null;
    target.mLLJumpResumeHelper = null;
    target.mLLJumpInterviewHelper = null;
    target.mLLJumpJobTacitcs = null;
  }
}
