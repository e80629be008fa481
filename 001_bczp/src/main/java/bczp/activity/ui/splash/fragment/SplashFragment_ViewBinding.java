/*
 * Binds six views of the splash fragment's layout to its fields when constructed with the fragment
 * and its root view, and sets them back to null on unbind. Every lookup is required, so a missing
 * id or a view of the wrong class fails at bind time, not later on use.
 */
package bczp.activity.ui.splash.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvSecond'", TextView.class);
    target.mLLAdWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ad_wrapper, "field 'mLLAdWrapper'", LinearLayout.class);
    // Bound as a TextView, so the view with id ll_jump_ad_page must be a TextView in the layout.
    target.mLLJumpAdPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_ad_page, "field 'mLLJumpAdPage'", TextView.class);
    target.mLvSkip = Utils.findRequiredViewAsType(source, R.id.lv_skip, "field 'mLvSkip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // A binding can be unbound once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSplash = null;
    target.fl = null;
    target.mTvSecond = null;
    target.mLLAdWrapper = null;
    target.mLLJumpAdPage = null;
    target.mLvSkip = null;
  }
}
