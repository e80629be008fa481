/*
 * Connects the fragment's annotated view fields to views found by id in its layout and clears them
 * on unbind. The constructor fills all five fields at once, and unbind may run only once after it.
 */
package bczp.activity.ui.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchResultNearByListFragment_ViewBinding implements Unbinder {

    private SearchResultNearByListFragment target;

    /**
     * Each lookup requires the view to exist with the given type; a missing or mismatched view
     * throws, and the quoted field name is used in that error.
     */
    public SearchResultNearByListFragment_ViewBinding(SearchResultNearByListFragment target, View source) {
        this.target = target;
        target.mLLNearyContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_neary_container,
                "field 'mLLNearyContainer'", LinearLayout.class);
        target.mLLNearByHead = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_nearby_head,
                "field 'mLLNearByHead'", LinearLayout.class);
        target.mIvSwitchMap = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_switch_map, "field 'mIvSwitchMap'",
                ImageView.class);
        target.mTvRefreshLocation = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_refresh_location,
                "field 'mTvRefreshLocation'", TextView.class);
        target.mIvRestartLocation = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_restart_location,
                "field 'mIvRestartLocation'", ImageView.class);
    }

    /**
     * A second call finds target null and throws, which shows that bindings were cleared twice.
     */
    @Override
    public void unbind() {
        SearchResultNearByListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the fragment's view references are released and
        // cannot be reached again through this binding.
        this.target = null;

        target.mLLNearyContainer = null;
        target.mLLNearByHead = null;
        target.mIvSwitchMap = null;
        target.mTvRefreshLocation = null;
        target.mIvRestartLocation = null;
    }
}
