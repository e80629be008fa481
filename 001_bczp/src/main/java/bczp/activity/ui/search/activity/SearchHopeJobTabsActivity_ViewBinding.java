/*
 * Binds the six annotated views of SearchHopeJobTabsActivity. The constructor looks up each view
 * by id in the given root and assigns it directly to the activity's package-private field, and
 * unbind sets all six back to null. Each quoted field name appears in the error raised when a
 * required view is missing or has the wrong type.
 */
package bczp.activity.ui.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

public class SearchHopeJobTabsActivity_ViewBinding implements Unbinder {
    private SearchHopeJobTabsActivity target;

    public SearchHopeJobTabsActivity_ViewBinding(SearchHopeJobTabsActivity target) {
        // Searches the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchHopeJobTabsActivity_ViewBinding(SearchHopeJobTabsActivity target, View source) {
        this.target = target;

        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mLLActionModifyHopeJobTags = Utils.findRequiredViewAsType(source, R.id.ll_action_modify_hope_job_tags, "field 'mLLActionModifyHopeJobTags'", ImageView.class);
        target.mLLActionJumpSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.ll_action_jump_search_keyword, "field 'mLLActionJumpSearchKeyWord'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvSearchHopeEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_search_hope_empty_tip, "field 'mTvSearchHopeEmptyTip'", TextView.class);
        // The tab strip must be an AppSlidingTabLayout in the layout, or this lookup fails.
        target.mLLTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLLTabLayout'", AppSlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        SearchHopeJobTabsActivity target = this.target;
        // Nulling target first makes a repeated unbind fail at once instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeftBack = null;
        target.mLLActionModifyHopeJobTags = null;
        target.mLLActionJumpSearchKeyWord = null;
        target.mViewPager = null;
        target.mTvSearchHopeEmptyTip = null;
        target.mLLTabLayout = null;
    }
}
