/*
 * Renders AppProduct options as resume_apply_top_item cards showing the name, a struck-through old
 * price and the current price, and highlights the option whose day count equals mAppProduct's. A
 * 30-day option also shows the hot badge. setAppProduct only stores the value, so the caller must
 * refresh the adapter for rows to restyle.
 */
package bczp.activity.ui.personal.jobutils.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.verify.bean.AppProduct;

import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeApplyTopAdapter extends BaseQuickAdapter<AppProduct, BaseViewHolder> {

    /**
     * Current selection, matched against rows by getDay rather than by reference, so any product
     * with the same day count counts as selected; null selects nothing.
     */
    AppProduct mAppProduct;

    public AppProduct getAppProduct() {
        return mAppProduct;
    }

    public void setAppProduct(AppProduct appProduct) {
        this.mAppProduct = appProduct;
    }

    public ResumeApplyTopAdapter() {
        super(R.layout.resume_apply_top_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppProduct item) {
        TextView oldPriceRef = helper.getView(R.id.tv_resume_totop_price);
        // Applied on every bind because the TextView may come from a recycled row.
        oldPriceRef.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_resume_totop_option, item.getName());
        helper.setText(R.id.tv_resume_totop_price, item.getOldMoney() + "");
        helper.setText(R.id.tv_resume_totop_now_price, item.getMoney() + "");

        RoundConstraintLayout contentView = (RoundConstraintLayout) helper.getView(R.id.ll_content);

        if (item.getDay() == 30) {
            helper.setVisible(R.id.hot, true);
        } else {
            helper.setVisible(R.id.hot, false);
        }
        // Example: with selection day 30 and row day 30, the row gets an orange stroke, orange
        // price and unit, the check icon and the select drawable; a row with day 7 falls to the
        // blue-styled else branch.
        if (mAppProduct != null && mAppProduct.getDay() == item.getDay()) {
            contentView.getDelegate().setStrokeColor(Color.parseColor("#FFB400"));
            if (item.getDay() == 30) {
                helper.setImageResource(R.id.hot, R.drawable.ic_resume_apply_select);
            } else {
                helper.setImageResource(R.id.hot, R.drawable.ic_resume_apply_unselect);
            }
            helper.setVisible(R.id.iv_resume_product_select, true);
            helper.setTextColor(R.id.tv_resume_totop_now_price, Color.parseColor("#FFB400"));
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#FFB400"));
        } else {
            contentView.getDelegate().setStrokeColor(Color.parseColor("#B6CFE2"));
            helper.setVisible(R.id.iv_resume_product_select, false);
            helper.setTextColor(R.id.tv_resume_totop_now_price, Color.parseColor("#4B6FE0"));
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#4B6FE0"));
            helper.setImageResource(R.id.hot, R.drawable.ic_resume_apply_unselect);
        }
    }
}
