/*
 * Binds each AppCoupon into a coupon_list_item_view2 row, filling four text fields and choosing a
 * state badge and the visibility of the ll_jump button from the expired and used flags.
 */
package bczp.activity.ui.personal.jobutils.adapter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.data.AppCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppCouponAdapter extends BaseQuickAdapter<AppCoupon, BaseViewHolder> {

    public AppCouponAdapter(List<AppCoupon> data) {
        super(R.layout.coupon_list_item_view2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCoupon item) {
        helper.setText(R.id.tv_coupon_name, item.getTitle());
        helper.setText(R.id.tv_coupon_price, item.getDesc());
        helper.setText(R.id.tv_coupon_content, item.getRemark());
        helper.setText(R.id.tv_coupon_expire, item.getExpire());
        ImageView couponState = helper.getView(R.id.iv_coupon_state);
        // Expired wins over used, so an expired coupon gets the expire badge even if it is also
        // used. Only a coupon that is neither expired nor used shows ll_jump and hides the badge;
        // every branch sets both views because rows are recycled.
        if (item.isIsExpire()) {
            couponState.setImageResource(R.drawable.ic_coupon_state_expire);
            helper.setGone(R.id.ll_jump, false);
            couponState.setVisibility(View.VISIBLE);
        } else {
            if (item.isIsUsed()) {
                helper.setGone(R.id.ll_jump, false);
                couponState.setImageResource(R.drawable.ic_coupon_state_use);
                couponState.setVisibility(View.VISIBLE);
            } else {
                helper.setGone(R.id.ll_jump, true);
                couponState.setVisibility(View.GONE);
            }
        }
        // Registered on every row so that taps on ll_jump reach the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.ll_jump);
    }
}
