/*
 * Draws one city cell of the job-fair area grid and outlines it in the primary colour when its
 * code matches the city code in the shared request parameters.
 */
package bczp.activity.ui.search.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;
import bczp.activity.ui.search.bean.SchoolJobFairCity;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SchoolJobFairAreaItemAdapter extends BaseQuickAdapter<SchoolJobFairCity, BaseViewHolder> {


    public void setRequestParams(RequestSchoolJobFairs mRequestParams) {
        this.mRequestSchoolJobFairs=mRequestParams;
    }


    public SchoolJobFairAreaItemAdapter(List<SchoolJobFairCity> data) {
        super(R.layout.school_jobfair_area_item, data);
    }

    /**
     * Must be set before binding, because convert dereferences it for every cell.
     */
    RequestSchoolJobFairs mRequestSchoolJobFairs;
    @Override
    protected void convert(BaseViewHolder helper, SchoolJobFairCity item) {
        RoundTextView tv_city_name = helper.getView(R.id.tv_city_name);
        tv_city_name.setText(item.getCityName());
        // An empty request city code highlights no cell; otherwise only cells whose codes equal it
        // use the primary text and stroke colours.
        if (!AppTextHelper.isEmpty(mRequestSchoolJobFairs.getCityCode())
                && mRequestSchoolJobFairs.getCityCode().equals(item.getCityCode())) {
            tv_city_name.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            tv_city_name.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            tv_city_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tv_city_name.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        }
    }
}
