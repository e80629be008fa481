/*
 * Shows city rows in select_city_item_city. Names matching the selected list, directly or through
 * a sub entry, are coloured. The current selection gets primary text on a light grey background.
 * The list match runs before the current-selection match, and only the latter changes the
 * background. There is no location fallback.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.City;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * === 描述：省-市 通用 ===
 */
public class SelectCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    private ArrayList<City> mSelectCities = new ArrayList<>();
    private City mSelectCity;//当前选中的对象

    /**
     * Rows are built from select_city_item_city; nothing is highlighted until the setters store a
     * selection and the list is rebound.
     */
    public SelectCityAdapter(List<City> data) {
        super(R.layout.select_city_item_city, data);
    }

    /**
     * 设置 已选 项
     *
     * @param mSelectCities 已选
     */
    public void setSelectCities(ArrayList<City> mSelectCities) {
        this.mSelectCities = mSelectCities;
    }

    /**
     * 获取已选集合
     */
    public ArrayList<City> getSelectCities() {
        return mSelectCities;
    }

    /**
     * 更新当前选中的
     */
    public void setSelectCity(City city) {
        this.mSelectCity = city;
    }

    /**
     * 获取当前选中的
     */
    public City getSelectCity() {
        return mSelectCity;
    }

    @Override
    protected void convert(BaseViewHolder holder, City item) {
        //字体颜色
        holder.setTextColor(R.id.tv_city, Color.parseColor("#666666"));
        //背景颜色
        holder.setBackgroundColor(R.id.tv_city, Color.parseColor("#ffffff"));
        // The scan stops at the first selected entry that matches the item itself or one of its
        // sub entries. break outer is needed because the match can be found inside the inner loop.
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            outer:
            for (City city : mSelectCities) {
                if (item.getClass2() == city.getClass2()) {
                    //字体颜色
                    holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
                    break;
                } else {
                    if (!AppCollectionHelper.isEmpty(item.getSub())) {
                        for (City city2 : item.getSub()) {
                            if (city2.getClass2() == city.getClass2()) {
                                //字体颜色
                                holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
                                break outer;
                            }
                        }
                    }
                }
            }
        }
        //选中了数据,需要更新item字体颜色
        if (mSelectCity != null && mSelectCity.getClass2() == item.getClass2()) {
            //字体颜色
            holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
            //背景颜色
            holder.setBackgroundColor(R.id.tv_city, Color.parseColor("#f1f1f1"));
        }

        // The name is set after colouring, so every row shows item.getName with no 全部
        // substitution.
        holder.setText(R.id.tv_city, item.getName());
    }
}
