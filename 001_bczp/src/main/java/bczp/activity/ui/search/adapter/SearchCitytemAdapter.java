/*
 * Binds each AppCity in the list to a row of the school_jobfair_area_item layout and shows its
 * site name in a RoundTextView. No row is marked as selected: every row gets the same grey text
 * and light stroke.
 */
package bczp.activity.ui.search.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.select.bean.AppCity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SearchCitytemAdapter extends BaseQuickAdapter<AppCity, BaseViewHolder> {


    public SearchCitytemAdapter(List<AppCity> cityList) {
        super(R.layout.school_jobfair_area_item, cityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppCity item) {
        RoundTextView tvCityName = helper.getView(R.id.tv_city_name);
        tvCityName.setText(item.getSiteName());
        // Text and stroke colours are set again on every bind, so a recycled row never keeps
        // colours from an item bound to it earlier.
        tvCityName.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvCityName.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
    }


}
