/*
 * Shows company search suggestions, one row per CompanyBean, with the part of each EntName that
 * matches the keyword highlighted in the app's primary color. Rows use whatever keyword is set
 * when they are bound, so the caller sets it before supplying new data.
 */
package bczp.activity.ui.personal.blockcompany;

import bczp.activity.R;
import bczp.activity.data.bean.CompanyBean;
import bczp.activity.utils.StringHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BlockCompanyAddAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    protected String mKeyword;

    public String getKeyword() { 
        return mKeyword; 
    }

    public void setKeyword(String keyword) { 
        mKeyword = keyword;
    }

    public BlockCompanyAddAdapter(List<CompanyBean> data) {
        super(R.layout.item_add_block_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.setText(R.id.tv_company_name, StringHelper.lightKeyWord(item.EntName, mKeyword,mContext.getResources().getColor(R.color.app_primary_color)));
    }
}
