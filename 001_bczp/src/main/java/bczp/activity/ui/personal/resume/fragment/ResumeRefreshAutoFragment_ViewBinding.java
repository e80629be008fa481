/*
 * Connects each of the fragment's annotated view fields to its view in the inflated layout, and
 * clears them again on unbind. The constructor looks up every id in source with ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind nulls
 * the same ten fields so the fragment holds no stale view references.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.MultiplePageView;

public class ResumeRefreshAutoFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, and its being null marks the bindings as already cleared.
     */
    private ResumeRefreshAutoFragment target;

    public ResumeRefreshAutoFragment_ViewBinding(ResumeRefreshAutoFragment target, View source) {
        this.target = target;

        // The string names the field in ButterKnife's error message when this lookup fails.
        target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview, "field 'mMultiplePageView'", MultiplePageView.class);
        target.mLLAutoRefresh1 = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_1, "field 'mLLAutoRefresh1'", AppBlankSpacesView.class);
        target.mLLAutoRefresh2 = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_2, "field 'mLLAutoRefresh2'", AppBlankSpacesView.class);
        target.mLLAutoRefresh3 = Utils.findRequiredViewAsType(source, R.id.ll_auto_refresh_3, "field 'mLLAutoRefresh3'", AppBlankSpacesView.class);
        target.mTvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
        target.mTvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
        target.mTvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'mTvTime3'", TextView.class);
        target.mLLActionSaveAutoRefreshTime = Utils.findRequiredViewAsType(source, R.id.ll_action_save_auto_refresh_time, "field 'mLLActionSaveAutoRefreshTime'", TextView.class);
        target.mLLActionBuyAutoRefreshResume = Utils.findRequiredViewAsType(source, R.id.ll_action_buy_auto_refresh_resume, "field 'mLLActionBuyAutoRefreshResume'", TextView.class);
        target.mTvAutoRefreshVipTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_refresh_vip_time, "field 'mTvAutoRefreshVipTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeRefreshAutoFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later call sees the cleared
        // state.
        this.target = null;

        target.mMultiplePageView = null;
        target.mLLAutoRefresh1 = null;
        target.mLLAutoRefresh2 = null;
        target.mLLAutoRefresh3 = null;
        target.mTvTime1 = null;
        target.mTvTime2 = null;
        target.mTvTime3 = null;
        target.mLLActionSaveAutoRefreshTime = null;
        target.mLLActionBuyAutoRefreshResume = null;
        target.mTvAutoRefreshVipTime = null;
    }
}
