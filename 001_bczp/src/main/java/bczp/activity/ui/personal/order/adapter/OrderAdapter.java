/*
 * Binds each OrderLog to an order_item row, filling the product picture, name, count, unit price,
 * total and posting date, and styling the state label and action button by payment status. Paid
 * orders get grey state text and a 查看详情 button. Unpaid ones get a red state label and a 立即支付
 * button in the primary color. Closed orders hide the button entirely.
 */
package bczp.activity.ui.personal.order.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.OrderLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 订单列表
 */
public class OrderAdapter extends BaseQuickAdapter<OrderLog, BaseViewHolder> {

    public OrderAdapter(List<OrderLog> data) {
        super(R.layout.order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLog item) {
        // Makes the action button visible first because rows are recycled, and a row last used for
        // a closed order would otherwise keep it hidden.
        helper.setGone(R.id.tv_order_info, true);
        helper.setText(R.id.ll_order_pay_state, item.getState());

        if (item.isPay()) {
            helper.setTextColor(R.id.ll_order_pay_state, android.graphics.Color.parseColor("#666666"));

            RoundTextView mLLActionPay = helper.getView(R.id.tv_order_info);
            mLLActionPay.getDelegate().setStrokeColor(android.graphics.Color.parseColor("#ff3e3e3e"));
            mLLActionPay.setTextColor(android.graphics.Color.parseColor("#ff3e3e3e"));
            mLLActionPay.setText("查看详情");
        } else {
            helper.setTextColor(R.id.ll_order_pay_state, android.graphics.Color.parseColor("#fff14646"));

            RoundTextView mLLActionPay = helper.getView(R.id.tv_order_info);
            mLLActionPay.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mLLActionPay.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mLLActionPay.setText("立即支付");
        }

        // Runs after the paid/unpaid styling, so a closed order hides the button whatever its
        // payment state.
        if (item.isClosed()) {
            helper.setGone(R.id.tv_order_info, false);
        }

        ImageView mIvProductPic = helper.getView(R.id.ll_product_pic);
        GlideApp.with(mContext).load(item.getPayIcon()).into(mIvProductPic);
        helper.setText(R.id.tv_order_time, item.getPostDate());
        helper.setText(R.id.ll_product_name, item.getProductName());
        helper.setText(R.id.tv_product_buy_number, "x" + item.getProductCount());
        helper.setText(R.id.tv_product_price, String.format("￥%s", item.getPay()));
        helper.setText(R.id.ll_product_total_price, String.format("总计：￥%s", item.getTotalPrice()));
    }
}
