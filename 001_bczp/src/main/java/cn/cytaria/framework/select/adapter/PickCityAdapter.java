/*
 * Shows a list of cities in pick_city_item rows and colours a row's name when it is chosen. Each
 * bind resets the row, then applies up to three highlight rules in order. The first is a match in
 * the selected list, the second a match with the current selection, and the third a match with the
 * located code. The setters only store state, so a rebind is needed to show changes.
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
import java.util.Objects;

/**
 * === 描述: 省-市 通用 ===
 */
public class PickCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    /**
     * Starts empty so convert can skip the scan. setSelectCities stores the caller's list itself,
     * so later edits to that list show up on the next bind.
     */
    private ArrayList<City> mSelectCities = new ArrayList<>();
    private City mSelectCity;//当前选中的对象
    public String mSiteCode; //定位的code

    public PickCityAdapter(List<City> data) {
        super(R.layout.pick_city_item, data);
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

    /**
     * 设置定位code
     *
     * @param $siteCode
     */
    public void setSiteCode(String $siteCode) {
        this.mSiteCode = $siteCode;
    }

    /**
     * 获取定位code
     */
    public String getSiteCode() {
        return mSiteCode;
    }

    @Override
    protected void convert(BaseViewHolder holder, City item) {
        // Rows are recycled, so every bind first restores grey text on white. Without this, a
        // reused row could keep another row's highlight.
        holder.setTextColor(R.id.tv_city, Color.parseColor("#666666"));
        holder.setBackgroundColor(R.id.tv_city, Color.parseColor("#ffffff"));
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            // A row is highlighted when its own code equals a selected entry's code, or when one
            // of its sub entries does. For example, with the selected list [district D] and a city
            // whose sub list holds D, the inner loop matches. The labelled break then ends both
            // loops.
            outer:
            for (City city : mSelectCities) {
                if (Objects.equals(item.getClass2(), city.getClass2())) {
                    holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
                    break;
                } else {
                    if (!AppCollectionHelper.isEmpty(item.getSub())) {
                        for (City city2 : item.getSub()) {
                            if (Objects.equals(city2.getClass2(), city.getClass2())) {
                                holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
                                break outer;
                            }
                        }
                    }
                }
            }
        }
        //选中了数据,需要更新item字体颜色
        if (mSelectCity != null && Objects.equals(mSelectCity.getClass2(), item.getClass2())) {
            holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
        }
        //如果已选集合中没有,并且当前选中的为空,那就定位
        if (AppCollectionHelper.isEmpty(mSelectCities) && mSelectCity == null && mSiteCode != null) {
            if (item.getClass2().equals(mSiteCode)) {
                holder.setTextColor(R.id.tv_city, mContext.getResources().getColor(R.color.app_primary_color));
            }
        }
        holder.setText(R.id.tv_city, item.getName());
    }
}
