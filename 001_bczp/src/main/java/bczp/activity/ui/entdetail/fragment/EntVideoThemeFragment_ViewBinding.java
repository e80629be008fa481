/*
 * Looks up the banner view of EntVideoThemeFragment by resource id when binding and sets that
 * field back to null on unbind.
 */
package bczp.activity.ui.entdetail.fragment;

import android.view.View;

import bczp.activity.R;
import bczp.activity.view.AppBannerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EntVideoThemeFragment_ViewBinding implements Unbinder {
    private EntVideoThemeFragment target;

    public EntVideoThemeFragment_ViewBinding(EntVideoThemeFragment target, View source) {
        this.target = target;

        target.mAppBannerView = Utils.findRequiredViewAsType(source, R.id.app_banner, "field 'mAppBannerView'", AppBannerView.class);
    }

    @Override
    public void unbind() {
        EntVideoThemeFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBannerView = null;
    }
}
