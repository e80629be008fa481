/*
 * Lists ResumeAutoProductData plans as selectable rows. setNewData selects the last plan by
 * default, setSelectProduct changes the selection and redraws every row, and convert styles the
 * selected row's background and border differently from the rest.
 */
package bczp.activity.ui.personal.jobutils.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.data.ResumeAutoProductData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

public class ResumeAutoPayAdapter extends BaseQuickAdapter<ResumeAutoProductData, BaseViewHolder> {

        ResumeAutoProductData mSelectProduct;

        public ResumeAutoPayAdapter() {
            super(R.layout.resume_auto_product_item_layout);
        }

    public void setSelectProduct(ResumeAutoProductData selectProduct) {
        this.mSelectProduct = selectProduct;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<ResumeAutoProductData> data) {
        // Requires a non-empty list, because with zero items data.get(-1) throws. Replacing the
        // data always resets the selection to the last element.
        mSelectProduct = data.get(data.size() -1);
        super.setNewData(data);
    }

    public ResumeAutoProductData getSelectProduct() {
        return mSelectProduct;
    }

    @Override
        protected void convert(BaseViewHolder helper, ResumeAutoProductData item) {
            // The discount label is visible only when getMoney differs from getOldMoney; equal
            // prices hide it.
            helper.setVisible(R.id.tv_resume_auto_discount, !item.getMoney().equals(item.getOldMoney()));
            helper.setText(R.id.tv_resume_auto_discount, item.getIntro());
            helper.setText(R.id.tv_resume_auto_day, item.getDay() + "天");
            helper.setText(R.id.tv_resume_auto_money, item.getMoney());
            helper.setText(R.id.tv_resume_auto_old_money, "￥" + item.getOldMoney());
            TextView oldPriceRef = helper.getView(R.id.tv_resume_auto_old_money);
            oldPriceRef.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Selection is compared by reference, so setSelectProduct must be given an element of
            // the current list. The item view must be a RoundLinearLayout for these casts to
            // succeed.
            if (mSelectProduct == item) {
                ((RoundLinearLayout) helper.itemView).getDelegate().setBackgroundColor(Color.parseColor("#FCF0E2"));
                ((RoundLinearLayout) helper.itemView).getDelegate().setStrokeColor(Color.parseColor("#EAC5A6"));
            } else {
                ((RoundLinearLayout) helper.itemView).getDelegate().setBackgroundColor(Color.parseColor("#FDFCFF"));
                ((RoundLinearLayout) helper.itemView).getDelegate().setStrokeColor(Color.parseColor("#EFEEF1"));
            }
        }
}
