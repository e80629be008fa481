/*
 * Shows AppProduct items as price cards and keeps one product selected, drawing that card with a
 * different background and stroke color. setNewData picks a default selection, setSelectProduct
 * changes it and redraws the list, and convert draws each row from the product and the current
 * selection.
 */
package bczp.activity.ui.verify;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.verify.bean.AppProduct;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

public class AppProductAdapter extends BaseQuickAdapter<AppProduct, BaseViewHolder> {

    /**
     * The selected product, or null for empty data; convert compares it by reference, so it only
     * highlights when it is the very instance held in the list.
     */
    AppProduct mSelectProduct;

    public AppProductAdapter() {
        super(R.layout.job_competition_product_item_layout);
    }

    @Override
    public void setNewData(List<AppProduct> data) {
        // the last product is selected by default
        mSelectProduct = (data == null || data.isEmpty()) ? null : data.get(data.size() - 1);
        super.setNewData(data);
    }

    public void setSelectProduct(AppProduct product) {
        mSelectProduct = product;
        // Every row is redrawn because both the old and the new selected card change colors.
        notifyDataSetChanged();
    }

    public AppProduct getSelectProduct() {
        return mSelectProduct;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppProduct item) {
        // A positive discount wins over the tip, so discount 8 shows "8折"; with discount 0 and an
        // empty tip the badge is hidden.
        if (item.getDiscount() > 0) {
            helper.setVisible(R.id.iv_competition_product_discount, true);
            helper.setText(R.id.iv_competition_product_discount, item.getDiscount() + "折");
        } else if (!AppTextHelper.isEmpty(item.getTip())) {
            helper.setVisible(R.id.iv_competition_product_discount, true);
            helper.setText(R.id.iv_competition_product_discount, item.getTip());
        } else {
            helper.setVisible(R.id.iv_competition_product_discount, false);
        }
        helper.setText(R.id.tv_competition_product_name, item.getName());
        helper.setText(R.id.tv_competition_product_price, String.valueOf(item.getMoney()));
        TextView unitTextView = helper.getView(R.id.tv_competition_product_unit);
        // Rows are recycled, so each branch sets the strike-through state anew: this one clears
        // only that bit and shows the unit price, the other replaces the whole flag set and shows
        // the old price.
        if (item.isShowUnitPrice()) {
            unitTextView.getPaint().setFlags(unitTextView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            unitTextView.setText(String.valueOf("￥" + item.getUnitPrice()));
        } else {
            unitTextView.getPaint().setFlags(17);//中划线
            unitTextView.setText(String.valueOf("￥" + item.getOldMoney()));
        }

        if (mSelectProduct == item) {
            ((RoundLinearLayout)helper.itemView).getDelegate().setBackgroundColor(Color.parseColor("#FCF0E2"));
            ((RoundLinearLayout)helper.itemView).getDelegate().setStrokeColor(Color.parseColor("#EAC5A6"));
        } else {
            ((RoundLinearLayout)helper.itemView).getDelegate().setBackgroundColor(Color.parseColor("#FDFCFF"));
            ((RoundLinearLayout)helper.itemView).getDelegate().setStrokeColor(Color.parseColor("#EFEEF1"));
        }
    }
}
