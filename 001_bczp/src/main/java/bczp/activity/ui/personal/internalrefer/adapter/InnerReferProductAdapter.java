/*
 * Renders product cards and remembers one selection. setSelectProduct stores the chosen item and
 * refreshes every row, and convert() paints a row as highlighted only when its item is that same
 * object. getSelectItem() lets the caller read the current choice back.
 */
package bczp.activity.ui.personal.internalrefer.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.personal.internalrefer.data.InnerReferProductData;

import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <p>
 * 功能：内推产品列表适配器
 */
public class InnerReferProductAdapter extends BaseQuickAdapter<InnerReferProductData, BaseViewHolder> {
    /**
     * Null means nothing is selected. Because convert compares by reference, the object must come
     * from the adapter's own data list for its row to highlight.
     */
    private InnerReferProductData mSelectProduct;

    public InnerReferProductAdapter() {
        super(R.layout.inner_refer_product_item_layout);
    }

    public InnerReferProductData getSelectItem() {
        return mSelectProduct;
    }

    public void setSelectProduct(InnerReferProductData selectProduct) {
        this.mSelectProduct = selectProduct;
        // The whole list is redrawn so that the previously selected row also loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InnerReferProductData item) {
        helper.setText(R.id.tv_introversion_product_name, item.getName());
        // The card count gets the 张 suffix, so a count of 3 is shown as 3张.
        helper.setText(R.id.tv_introversion_product_count, item.getCardCount() + "张");
        helper.setText(R.id.tv_introversion_product_money, item.getMoney());

        if (mSelectProduct == item) {
            // The cast requires the item layout's root to be a RoundConstraintLayout; any other
            // root throws ClassCastException.
            RoundConstraintLayout constraintLayout = (RoundConstraintLayout) (helper.itemView);
            constraintLayout.getDelegate().setBackgroundColor(Color.parseColor("#FCF0E2"));
            constraintLayout.getDelegate().setStrokeColor(Color.parseColor("#EAC5A6"));
            helper.setImageResource(R.id.iv_introversion_product_man, R.drawable.ic_inner_refer_product_card_selected);
        } else {
            RoundConstraintLayout constraintLayout = (RoundConstraintLayout) (helper.itemView);
            constraintLayout.getDelegate().setBackgroundColor(Color.parseColor("#FDFCFF"));
            constraintLayout.getDelegate().setStrokeColor(Color.parseColor("#EFEEF1"));
            helper.setImageResource(R.id.iv_introversion_product_man, R.drawable.ic_inner_refer_product_card);
        }
    }

}
