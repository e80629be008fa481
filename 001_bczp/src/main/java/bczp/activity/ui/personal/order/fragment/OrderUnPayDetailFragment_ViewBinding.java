/*
 * Binds the views of the unpaid-order detail layout to fields of an OrderUnPayDetailFragment and
 * clears them again. The constructor looks up each id in the given root view and stores the cast
 * view on the target. unbind nulls the same fields, so the fragment no longer holds views once its
 * layout is gone. unbind may run only once after construction, since a second call finds the
 * target already cleared.
 */
package bczp.activity.ui.personal.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class OrderUnPayDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks the binding as released.
     */
    private OrderUnPayDetailFragment target;

    public OrderUnPayDetailFragment_ViewBinding(OrderUnPayDetailFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to be present in source with the stated type, and the quoted
        // string names the field in the error raised when it is not. A layout missing any of these
        // ids therefore fails here, at bind time.
        target.mIvProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'mIvProductPic'", ImageView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mTvProductDesc'", TextView.class);
        target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
        target.mTvProductBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_buy_number, "field 'mTvProductBuyNumber'", TextView.class);
        target.mTvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_total_price, "field 'mTvProductTotalPrice'", TextView.class);
        target.mTvOrderCreateTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time_value, "field 'mTvOrderCreateTimeValue'", TextView.class);
        target.mTvOrderNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'mTvOrderNumberValue'", TextView.class);
        target.mLLActionAlipayCredit = Utils.findRequiredViewAsType(source, R.id.ll_action_alipay_credit, "field 'mLLActionAlipayCredit'", LinearLayout.class);
        target.mLLActionAlipay = Utils.findRequiredViewAsType(source, R.id.ll_action_alipay, "field 'mLLActionAlipay'", LinearLayout.class);
        target.mLLActionWeixinPay = Utils.findRequiredViewAsType(source, R.id.ll_action_weixin_pay, "field 'mLLActionWeixinPay'", LinearLayout.class);
        target.mIvActionAlipayCredit = Utils.findRequiredViewAsType(source, R.id.iv_action_alipay_credit, "field 'mIvActionAlipayCredit'", ImageView.class);
        target.mIvActionAlipay = Utils.findRequiredViewAsType(source, R.id.iv_action_alipay, "field 'mIvActionAlipay'", ImageView.class);
        target.mIvActionWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_action_weinxin_pay, "field 'mIvActionWeixinPay'", ImageView.class);
        // The field is bound as a RoundTextView, so the view with this id must be of that type
        // even though the field name begins with LL.
        target.mLLActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'mLLActionPay'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        OrderUnPayDetailFragment target = this.target;
        // The target is kept in a local before the field is cleared, so the resets below still
        // reach the fragment. A repeated unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvProductPic = null;
        target.mTvProductName = null;
        target.mTvProductDesc = null;
        target.mTvProductPrice = null;
        target.mTvProductBuyNumber = null;
        target.mTvProductTotalPrice = null;
        target.mTvOrderCreateTimeValue = null;
        target.mTvOrderNumberValue = null;
        target.mLLActionAlipayCredit = null;
        target.mLLActionAlipay = null;
        target.mLLActionWeixinPay = null;
        target.mIvActionAlipayCredit = null;
        target.mIvActionAlipay = null;
        target.mIvActionWeixinPay = null;
        target.mLLActionPay = null;
    }
}
