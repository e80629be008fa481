/*
 * Lists paid pinning products showing the day count, a struck-through old price, the current price
 * and the average price per day. The selected product is kept in mDatasBean and matched by day
 * count to pick the highlight colors, and the first three rows get label images. setDatasBean does
 * not redraw, so the caller must notify the adapter.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeToTopProduct;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

public class ResumeToTopAdapter extends BaseQuickAdapter<ResumeToTopProduct.DatasBean, BaseViewHolder> {

    /**
     * Selected product; null means none is highlighted. It is matched by day count, so any
     * products with the same day count all appear selected.
     */
    ResumeToTopProduct.DatasBean mDatasBean;

    public void setDatasBean(ResumeToTopProduct.DatasBean datasBean) {
        mDatasBean = datasBean;
    }

    public ResumeToTopProduct.DatasBean getDatasBean() {
        return mDatasBean;
    }

    public ResumeToTopAdapter(List<ResumeToTopProduct.DatasBean> data) {
        super(R.layout.resume_totop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ResumeToTopProduct.DatasBean item) {
        TextView tvResumeTotopPrice = viewHolder.getView(R.id.tv_resume_totop_price);
        // Set on every bind because views are recycled; the strike-through marks the old price.
        tvResumeTotopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        viewHolder.setText(R.id.tv_resume_totop_option, String.format("置顶%s天", item.getDay()));
        viewHolder.setText(R.id.tv_resume_totop_price, "￥" + item.getOldMoney());
        viewHolder.setText(R.id.tv_resume_totop_now_price, String.valueOf(item.getMoney()));
        // Average price is money divided by days, e.g. 30 over 7 days is 4.2857 and shows
        // "平均4.3元/天".
        viewHolder.setText(R.id.tv_day_price, String.format("平均%.1f元/天", (item.getMoney().doubleValue() / item.getDay().doubleValue())));
        RoundLinearLayout roundLinearLayout = viewHolder.getView(R.id.ll_content);

        // Every color is set in both branches so a recycled row never keeps the other state's
        // colors.
        if (mDatasBean != null && item.getDay().equals(mDatasBean.getDay())) {
            roundLinearLayout.getDelegate().setStrokeColor(Color.parseColor("#6E48F7"));
            viewHolder.setTextColor(R.id.tv_resume_totop_option, Color.parseColor("#6E48F7"));
            viewHolder.setVisible(R.id.iv_resume_product_select, true);
            viewHolder.setTextColor(R.id.tv_resume_totop_now_price, Color.parseColor("#6E48F7"));
            viewHolder.setTextColor(R.id.tv_unit, Color.parseColor("#6E48F7"));
            viewHolder.setTextColor(R.id.tv_day_price, Color.parseColor("#6E48F7"));
        } else {
            roundLinearLayout.getDelegate().setStrokeColor(Color.parseColor("#D7D3F1"));
            viewHolder.setVisible(R.id.iv_resume_product_select, false);
            viewHolder.setTextColor(R.id.tv_resume_totop_option, Color.parseColor("#4A4A4A"));
            viewHolder.setTextColor(R.id.tv_resume_totop_now_price, Color.parseColor("#4A4A4A"));
            viewHolder.setTextColor(R.id.tv_unit, Color.parseColor("#4A4A4A"));
            viewHolder.setTextColor(R.id.tv_day_price, Color.parseColor("#9D9D9D"));
        }

        // Rows at positions 0, 1 and 2 get their own label image; any later row gets resource 0 so
        // a recycled row loses an old label.
        if(viewHolder.getLayoutPosition() == 0){
            viewHolder.setImageResource(R.id.hot,R.drawable.ic_resume_totop_label1);
        } else if(viewHolder.getLayoutPosition() == 1){

            viewHolder.setImageResource(R.id.hot,R.drawable.ic_resume_totop_label2);
        } else if(viewHolder.getLayoutPosition() == 2){
            viewHolder.setImageResource(R.id.hot,R.drawable.ic_resume_totop_label3);
        }else {

            viewHolder.setImageResource(R.id.hot,0);
        }
    }
}
