/*
 * Lists industries and colours the one whose name equals the selection stored with setIndustry.
 * The first row is always labelled 不限 whatever its IndustryBean holds, so that bean's own name is
 * never shown.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.IndustryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchIndustryAdapter extends BaseQuickAdapter<IndustryBean, BaseViewHolder> {
    protected String mSelectIndustry;

    public String getIndustry() {
        return mSelectIndustry;
    }

    public void setIndustry(String mSelectIndustry) {
        this.mSelectIndustry = mSelectIndustry;
    }

    public SearchIndustryAdapter(List<IndustryBean> jobPositions) {
        super(R.layout.search_industry_item, jobPositions);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean item) {
        // Colour is decided from the bean's name. The first row is therefore highlighted only when
        // the selection equals that bean's name, not the 不限 label it displays. item.getIName()
        // must not be null.
        if (item.getIName().equals(mSelectIndustry)) {
            helper.setTextColor(R.id.tv_industry_name, mContext.getResources().getColor(R.color.app_primary_color));
        } else {
            helper.setTextColor(R.id.tv_industry_name, mContext.getResources().getColor(R.color.gray_word_2));
        }
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_industry_name, "不限");
        } else {
            helper.setText(R.id.tv_industry_name, item.getIName());
        }

    }
}
