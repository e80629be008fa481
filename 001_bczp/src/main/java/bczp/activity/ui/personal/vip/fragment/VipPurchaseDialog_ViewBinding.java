/*
 * Binds the purchase dialog's views from a root view. It assigns the dialog's view fields and
 * attaches debounced click listeners, all forwarding to onViewClicked. The constructor must run
 * first, and unbind reverses it exactly once: it nulls the fields and detaches every listener. A
 * missing view id makes the constructor fail with an exception naming the field or method from its
 * description string.
 */
package bczp.activity.ui.personal.vip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.ConstraintRadioGroup;

public class VipPurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind. Null marks the binding as already cleared.
   */
  private VipPurchaseDialog target;

  /**
   * Click-source views are kept only so unbind can detach their listeners.
   */
  private View countView;

  private View minusView;

  private View plusView;

  private View payView;

  private View closeView;

  public VipPurchaseDialog_ViewBinding(VipPurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.mIvVipPurchaseCard = Utils.findRequiredViewAsType(source, R.id.iv_vip_purchase_card, "field 'mIvVipPurchaseCard'", ImageView.class);
    target.mTvVipPurchaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_purchase_title, "field 'mTvVipPurchaseTitle'", TextView.class);
    target.mTvVipPurchaseOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_purchase_origin_price, "field 'mTvVipPurchaseOriginPrice'", TextView.class);
    // The count view is both a field and a click source, so it is found once, then cast for the
    // field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_vip_purchase_count, "field 'mTvVipPurchaseCount' and method 'onViewClicked'");
    target.mTvVipPurchaseCount = Utils.castView(view, R.id.tv_vip_purchase_count, "field 'mTvVipPurchaseCount'", TextView.class);
    countView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvVipPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.tv_vip_purchase_amount, "field 'mTvVipPurchaseAmount'", TextView.class);
    target.mTvVipPurchaseAmountSave = Utils.findRequiredViewAsType(source, R.id.tv_vip_purchase_amount_save, "field 'mTvVipPurchaseAmountSave'", TextView.class);
    target.mRgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'mRgPayType'", ConstraintRadioGroup.class);
    // Minus, plus, pay and close are click sources only and are not stored in dialog fields.
    view = Utils.findRequiredView(source, R.id.iv_vip_purchase_minus, "method 'onViewClicked'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_purchase_plus, "method 'onViewClicked'");
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_purchase_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_purchase_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VipPurchaseDialog target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields stops it holding views from a destroyed layout.
    target.mIvVipPurchaseCard = null;
    target.mTvVipPurchaseTitle = null;
    target.mTvVipPurchaseOriginPrice = null;
    target.mTvVipPurchaseCount = null;
    target.mTvVipPurchaseAmount = null;
    target.mTvVipPurchaseAmountSave = null;
    target.mRgPayType = null;

    // Each listener captures the target, so detaching it releases the dialog from these views.
    countView.setOnClickListener(null);
    countView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
