/*
 * Connects a HomePadBannerViewHolder to the views of its inflated layout. The constructor looks up
 * six required views by resource id and writes each one into the holder's fields. unbind later
 * sets those same fields to null. The holder may touch these fields only after the constructor has
 * run, and unbind may be called only once.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.view.HomeBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.indicator.FlycoPageIndicaor;

public class HomePadBannerViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear the fields. The first unbind sets it to null, which marks
     * the binding as used up.
     */
    private HomePadBannerViewHolder target;

    public HomePadBannerViewHolder_ViewBinding(HomePadBannerViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. If the
        // view is missing, the error names the quoted field.
        target.mAppBanner = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBanner'", HomeBannerView.class);
        target.mIvBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_background, "field 'mIvBannerBg'", ImageView.class);
        target.mRvHomeColumn = Utils.findRequiredViewAsType(source, R.id.rv_home_column, "field 'mRvHomeColumn'", RecyclerView.class);
        target.mTvHomePadAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_home_pad_announcement, "field 'mTvHomePadAnnouncement'", TextView.class);
        target.mLLHomePadAnnouncement = Utils.findRequiredViewAsType(source, R.id.ll_home_pad_announcement, "field 'mLLHomePadAnnouncement'", FrameLayout.class);
        target.mLLHomeColumnIndicator = Utils.findRequiredViewAsType(source, R.id.ll_home_column_indicator, "field 'mLLHomeColumnIndicator'", FlycoPageIndicaor.class);
    }

    @Override
    public void unbind() {
        HomePadBannerViewHolder target = this.target;
        // A second unbind throws here instead of clearing a holder that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBanner = null;
        target.mIvBannerBg = null;
        target.mRvHomeColumn = null;
        target.mTvHomePadAnnouncement = null;
        target.mLLHomePadAnnouncement = null;
        target.mLLHomeColumnIndicator = null;
    }
}
