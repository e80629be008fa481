/*
 * Binds the search fragment's search text view and cancel view by id, and fails if either is
 * missing or is not a TextView. Unbinding nulls both fields and clears the target, so a second
 * unbind throws.
 */
package bczp.activity.ui.discovery.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExploreShopPlaySearchResultFragment_ViewBinding implements Unbinder {
    private ExploreShopPlaySearchResultFragment target;

    public ExploreShopPlaySearchResultFragment_ViewBinding(final ExploreShopPlaySearchResultFragment target, final View source) {
        this.target = target;

        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mLLActionCancel = Utils.findRequiredViewAsType(source, R.id.ll_action_cancel, "field 'mLLActionCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        final ExploreShopPlaySearchResultFragment target = this.target;
        // A null target means that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearch = null;
        target.mLLActionCancel = null;
    }
}
