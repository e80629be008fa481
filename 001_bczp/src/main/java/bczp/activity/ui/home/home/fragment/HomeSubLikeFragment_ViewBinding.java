/*
 * Connects HomeSubLikeFragment's four view fields to views found under the fragment's root view,
 * and unbind sets those fields back to null.
 */
package bczp.activity.ui.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

public class HomeSubLikeFragment_ViewBinding implements Unbinder {
  private HomeSubLikeFragment target;

  public HomeSubLikeFragment_ViewBinding(HomeSubLikeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mLLHomeHeader = Utils.findRequiredViewAsType(source, R.id.ll_home_header, "field 'mLLHomeHeader'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", FixAppBarLayout.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
    target.mMultiplePageView2 = Utils.findRequiredViewAsType(source, R.id.multiplepageview2, "field 'mMultiplePageView2'", MultiplePageView.class);
  }

  @Override
  public void unbind() {
    HomeSubLikeFragment target = this.target;
    // Calling unbind a second time fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLHomeHeader = null;
    target.mAppBarLayout = null;
    target.mIvToTop = null;
    target.mMultiplePageView2 = null;
  }
}
