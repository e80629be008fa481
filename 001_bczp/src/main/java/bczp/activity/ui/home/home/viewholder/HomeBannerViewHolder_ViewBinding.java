/*
 * Looks up the four views the banner holder needs by id in the given root view, checks their types
 * and stores them in the holder's fields; unbind sets those fields back to null. A binding can be
 * cleared only once: the target is dropped on the first unbind, so a second call throws
 * IllegalStateException.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.view.HomeBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.indicator.FlycoPageIndicaor;

public class HomeBannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannerViewHolder target;

  public HomeBannerViewHolder_ViewBinding(HomeBannerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view has this id or the view has another type, and it
    // names the quoted field in that error.
    target.mAppBanner = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBanner'", HomeBannerView.class);
    target.mIvBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_background, "field 'mIvBannerBg'", ImageView.class);
    target.mRvHomeColumn = Utils.findRequiredViewAsType(source, R.id.rv_home_column, "field 'mRvHomeColumn'", RecyclerView.class);
    target.mLLHomeColumnIndicator = Utils.findRequiredViewAsType(source, R.id.ll_home_column_indicator, "field 'mLLHomeColumnIndicator'", FlycoPageIndicaor.class);
  }

  @Override
  public void unbind() {
    HomeBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBanner = null;
    target.mIvBannerBg = null;
    target.mRvHomeColumn = null;
    target.mLLHomeColumnIndicator = null;
  }
}
