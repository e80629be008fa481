/*
 * Wires the views of OrderDetailFragment to its @BindView fields by resource id and clears them
 * again on unbind.
 */
package bczp.activity.ui.personal.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be nulled; a null value afterwards marks the binding as
   * cleared.
   */
  private OrderDetailFragment target;

  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: a layout that lacks one of these ids, or holds a view of another
    // type there, makes construction throw, naming the field in the message.
    target.mIvProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'mIvProductPic'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mTvProductBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_buy_number, "field 'mTvProductBuyNumber'", TextView.class);
    target.mTvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'", TextView.class);
    target.mTvOrderCreateTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time_value, "field 'mTvOrderCreateTimeValue'", TextView.class);
    target.mTvOrderNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'mTvOrderNumberValue'", TextView.class);
    target.mLLOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'mLLOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above catches any repeat call.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.mIvProductPic = null;
    target.mTvProductName = null;
    target.mTvProductPrice = null;
    target.mTvProductBuyNumber = null;
    target.mTvProductTotalPrice = null;
    target.mTvOrderCreateTimeValue = null;
    target.mTvOrderNumberValue = null;
    target.mLLOrderTime = null;
  }
}
