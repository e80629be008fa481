/*
 * Shows a list of cities for a hot-area picker and highlights the one the caller has set as
 * selected; the caller sets the selection and then refreshes the list so that convert recolours
 * the rows.
 */
package bczp.activity.ui.search.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.select.bean.City;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAreaLeftAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    City mSelectCity;
    public void setSelectCity(City selectCity) {
        this.mSelectCity = selectCity;
    }

    public City getSelectCity() {
        return mSelectCity;
    }

    public HotAreaLeftAdapter(List<City> data) {
        super(R.layout.select_city_item_district, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_district, item.getName());
        // A row is treated as selected when its getClass2 value matches the selected city's, so
        // any City object with the same value is highlighted; with no selection every row uses the
        // grey text colour.
        if (mSelectCity != null && (mSelectCity.getClass2() == item.getClass2())) {
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext,R.color.app_primary_color));
            helper.setBackgroundColor(R.id.tv_district,Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext,R.color.color_666666));
            helper.setBackgroundColor(R.id.tv_district,Color.parseColor("#ffffff"));
        }
    }
}
