/*
 * Lists competitiveness-analysis packages, each row showing the package name, a struck-through old
 * price and the current price. The adapter also keeps one selected package: setNewData resets it
 * to the last item of the new list, setSelectProduct replaces it and redraws every row, and
 * getSelectProduct returns it to callers.
 */
package bczp.activity.ui.job.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionProductBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobCompetitionProductAdapter extends BaseQuickAdapter<JobCompetitionProductBean, BaseViewHolder> {
    public JobCompetitionProductAdapter() {
        super(R.layout.job_competition_product_item_layout2);
    }


    /**
     * Current selection; null until setNewData or setSelectProduct runs.
     */
    JobCompetitionProductBean mSelectProduct;


    public void setSelectProduct(JobCompetitionProductBean selectProduct) {
        mSelectProduct = selectProduct;
        notifyDataSetChanged();
    }

    public JobCompetitionProductBean getSelectProduct() {
        return mSelectProduct;
    }

    @Override
    public void setNewData(List<JobCompetitionProductBean> data) {
        // Requires a non-empty list: with zero items data.get(-1) throws before the rows are
        // replaced.
        mSelectProduct = data.get(data.size() - 1);
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCompetitionProductBean item) {
        helper.setText(R.id.tv_competition_product_name, "竞争力分析 x " + item.getName());
        helper.setText(R.id.tv_old_money,"￥"+item.getOldMoney());
        TextView tvOldMoney = helper.getView(R.id.tv_old_money);
        // Draws the old price struck through; invalidate makes the paint flag change render.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldMoney.invalidate();
        helper.setText(R.id.tv_now_money,"￥"+item.getMoney());
        // The divider is hidden only on the last row and the hot badge shows only on row 0; with
        // three items, row 0 gets badge and divider, row 2 gets neither.
        if(helper.getLayoutPosition() == getData().size()-1){
            helper.setGone(R.id.line,false);
        }else{
            helper.setGone(R.id.line,true);
        }
        if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.iv_hot,true);
        }else{
            helper.setGone(R.id.iv_hot,false);
        }
    }
}
