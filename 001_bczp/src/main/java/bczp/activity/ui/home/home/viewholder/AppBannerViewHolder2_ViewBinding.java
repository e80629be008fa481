/*
 * Fills the banner holder's two fields with the views of the given ids, failing at once if either
 * view is absent or of the wrong type. unbind nulls both fields.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;
import bczp.activity.view.AppBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppBannerViewHolder2_ViewBinding implements Unbinder {
  private AppBannerViewHolder2 target;

  public AppBannerViewHolder2_ViewBinding(AppBannerViewHolder2 target, View source) {
    this.target = target;

    target.mAppBanner = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBanner'", AppBannerView.class);
    target.mLLBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLLBanner'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AppBannerViewHolder2 target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBanner = null;
    target.mLLBanner = null;
  }
}
