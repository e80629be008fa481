/*
 * Binds the eight @BindView fields of ResumeSearchToTopFragment, which include the back button,
 * texts, comment list and status view, and nulls them on unbind. Every view is required, so a
 * missing id or wrong type makes the ButterKnife lookup throw while the fragment's views are being
 * bound.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppStatusView;

public class ResumeSearchToTopFragment_ViewBinding implements Unbinder {
    private ResumeSearchToTopFragment target;

    public ResumeSearchToTopFragment_ViewBinding(ResumeSearchToTopFragment target, View source) {
        this.target = target;

        target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        target.mTvServiceTip = Utils.findRequiredViewAsType(source, R.id.tv_service_tip, "field 'mTvServiceTip'", TextView.class);
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
        target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tvLeftDay, "field 'tvLeftDay'", TextView.class);
        target.mLLActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'mLLActionPay'", TextView.class);
        target.mRvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'mRvList2'", RecyclerView.class);
        // The status view is the one the fragment's timer clicks, so it has to exist in the layout
        // for that feature to work.
        target.mAppStatusView = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'mAppStatusView'", AppStatusView.class);
    }

    @Override
    public void unbind() {
        ResumeSearchToTopFragment target = this.target;
        // The target reference is cleared before the fields, so any later unbind call throws
        // instead of touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mIvActivityLeftBack = null;
        target.mTvProtocol = null;
        target.mTvServiceTip = null;
        target.tvUse = null;
        target.tvLeftDay = null;
        target.mLLActionPay = null;
        target.mRvList2 = null;
        target.mAppStatusView = null;
    }
}
