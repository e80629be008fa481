/*
 * Binds the three @BindView fields of ResumeAutoDeliverGuideFragment to views in the inflated
 * layout and clears them again on unbind.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

public class ResumeAutoDeliverGuideFragment_ViewBinding implements Unbinder {
    private ResumeAutoDeliverGuideFragment target;

    public ResumeAutoDeliverGuideFragment_ViewBinding(ResumeAutoDeliverGuideFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or wrong view type makes ButterKnife throw, naming
        // the field in the given description.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", AppScrollView.class);
        target.mViewTitleDivider = Utils.findRequiredView(source, R.id.view_title_divider, "field 'mViewTitleDivider'");
        target.mTvResumeAutoAction = Utils.findRequiredViewAsType(source, R.id.tv_resume_auto_action, "field 'mTvResumeAutoAction'", TextView.class);
    }

    @Override
    public void unbind() {
        ResumeAutoDeliverGuideFragment target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call fails here
        // rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mScrollView = null;
        target.mViewTitleDivider = null;
        target.mTvResumeAutoAction = null;
    }
}
