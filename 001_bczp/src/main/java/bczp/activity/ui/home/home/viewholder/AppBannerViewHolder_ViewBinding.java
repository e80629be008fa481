/*
 * Looks up the banner view and its container by id and stores them in the holder's fields, failing
 * at once if either is missing or mistyped. unbind releases both.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;
import bczp.activity.view.AppBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppBannerViewHolder_ViewBinding implements Unbinder {
  private AppBannerViewHolder target;

  public AppBannerViewHolder_ViewBinding(AppBannerViewHolder target, View source) {
    this.target = target;

    target.mAppBanner = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBanner'", AppBannerView.class);
    target.mLLBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLLBanner'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AppBannerViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBanner = null;
    target.mLLBanner = null;
  }
}
