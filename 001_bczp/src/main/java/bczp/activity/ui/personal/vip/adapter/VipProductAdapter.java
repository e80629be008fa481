/*
 * Adapter for a list of VIP card offers in which one row at a time is highlighted as selected. A
 * new list sets the selection to its first hot item, and select moves it on a tap. getSelectVip
 * reads the highlighted offer back. The black-card flag only changes which badge image hot rows
 * show.
 */
package bczp.activity.ui.personal.vip.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.vip.bean.VipProductBean;

import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipProductAdapter extends BaseQuickAdapter<VipProductBean.VipCardBean, BaseViewHolder> {
    /**
     * Position of the highlighted row in getData(). Each bound row compares this against its own
     * adapter position.
     */
    private int mSelectedIndex = 0;
    private boolean mIsBlackCard;

    public VipProductAdapter(boolean isBlackCard) {
        super(R.layout.vip_product_item_view);
        mIsBlackCard = isBlackCard;
    }

    @Override
    public void setNewData(List<VipProductBean.VipCardBean> data) {
        // The list must be non-null. When no item is hot, the index from the previous list is
        // kept. Example: hot flags [false, false, true, false] give index 2.
        for (int i = 0; i < data.size(); i++) {
            VipProductBean.VipCardBean vipCardBean = data.get(i);
            if (null != vipCardBean && vipCardBean.isIsHot()) {
                mSelectedIndex = i;
                break;
            }
        }
        super.setNewData(data);
    }

    /**
     * No bounds check is made. Every row is redrawn, so the old highlight is cleared along with
     * the new one being drawn.
     */
    public void select(int position) {
        mSelectedIndex = position;
        notifyDataSetChanged();
    }

    /**
     * 获取当前VIP
     */
    public VipProductBean.VipCardBean getSelectVip() {
        // An empty list yields null. Otherwise the highlighted item is returned directly by index.
        if (getData().size() == 0) {
            return null;
        }
        return getData().get(mSelectedIndex);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipProductBean.VipCardBean item) {
        helper.setText(R.id.tv_vip_product_name, item.getName());
        helper.setText(R.id.tv_vip_product_amount, String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_vip_product_amount_origin, "原价：" + item.getOriginalPrice());
        helper.setVisible(R.id.iv_vip_purchase_hot, item.isIsHot());
        helper.setImageResource(R.id.iv_vip_purchase_hot, mIsBlackCard ? R.drawable.ic_vip_product_hot : R.drawable.ic_vip_product_recommend);

        TextView originPrice = helper.getView(R.id.tv_vip_product_amount_origin);
        originPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Rows are recycled, so each bind first resets the name colour and border to the
        // unselected grey. A reused view would otherwise keep an old highlight.
        helper.setTextColor(R.id.tv_vip_product_name, Color.parseColor("#333333"));
        helper.<RoundConstraintLayout>getView(R.id.cl_vip_product_container).getDelegate().setStrokeColor(Color.parseColor("#eeeeee"));
        if (mSelectedIndex == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_vip_product_name, Color.parseColor("#e8ba5c"));
            helper.<RoundConstraintLayout>getView(R.id.cl_vip_product_container).getDelegate().setStrokeColor(Color.parseColor("#e8ba5c"));

        }
    }
}
