/*
 * ButterKnife binder for ResumeApplyToTopFragment. Its constructor finds the eight annotated views
 * in the inflated layout and writes them into the fragment's fields, and unbind sets those fields
 * back to null.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppStatusView;
import cn.cytaria.framework.view.RoundGradientLayout;

import com.flyco.roundview.RoundLinearLayout;

public class ResumeApplyToTopFragment_ViewBinding implements Unbinder {
  private ResumeApplyToTopFragment target;

  public ResumeApplyToTopFragment_ViewBinding(ResumeApplyToTopFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, and the quoted
    // string names the field in the message. The layout must therefore contain every one of these
    // ids.
    target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tvLeftDay, "field 'tvLeftDay'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    target.mTvServiceTip = Utils.findRequiredViewAsType(source, R.id.tv_service_tip, "field 'mTvServiceTip'", TextView.class);
    target.mLLActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'mLLActionPay'", RoundGradientLayout.class);
    target.mLLProductContent = Utils.findRequiredViewAsType(source, R.id.ll_product_content, "field 'mLLProductContent'", RoundLinearLayout.class);
    target.mIvActivityLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvActivityLeftBack'", ImageView.class);
    target.mAppStatusView = Utils.findRequiredViewAsType(source, R.id.statusbar_view, "field 'mAppStatusView'", AppStatusView.class);
  }

  @Override
  public void unbind() {
    ResumeApplyToTopFragment target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access through these fields by the fragment's listeners or observers would
    // hit null.
    target.tvLeftDay = null;
    target.tvUse = null;
    target.mTvProtocol = null;
    target.mTvServiceTip = null;
    target.mLLActionPay = null;
    target.mLLProductContent = null;
    target.mIvActivityLeftBack = null;
    target.mAppStatusView = null;
  }
}
