/*
 * Shows province rows in pick_city_province_item, colouring the name and showing the view_selected
 * marker when the province or anything beneath it is chosen. convert resets the row, then checks
 * three sources in order. First comes the selected list, searched down through cities and
 * districts. Next is the current selection, matched on the province's own code. Last, only when
 * neither is set, the located code is matched against the province's sub cities. Setters only
 * store state, so a rebind is needed for changes to appear.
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
 * === 描述: 省 ===
 */
public class PickCityProvinceAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    /**
     * Starts empty so the three-level scan is skipped. setSelectCities keeps the caller's list
     * rather than a copy.
     */
    private ArrayList<City> mSelectCities = new ArrayList<>();
    private City mSelectCity;//当前选中的对象
    public String mSiteCode; //定位的code

    public PickCityProvinceAdapter(List<City> data) {
        super(R.layout.pick_city_province_item, data);
    }

    /**
     * 设置 已选 项
     *
     * @param mSelectCities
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
        // The marker is hidden and the text turned grey on every bind. A recycled row would
        // otherwise keep the previous province's mark.
        holder.setTextColor(R.id.tv_provice, Color.parseColor("#666666"));
        holder.setVisible(R.id.view_selected, false);
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            // Each selected entry is compared at three depths: the province, each sub city, and
            // each of that city's districts. The first match at any depth marks the row, and break
            // outer ends the whole search. Example: if the selected list holds one district under
            // the province's second city, the district loop matches and the province is marked.
            outer:
            for (City province : mSelectCities) {
                if (Objects.equals(item.getClass2(), province.getClass2())) {
                    holder.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
                    holder.setVisible(R.id.view_selected, true);
                    break;
                } else {
                    if (!AppCollectionHelper.isEmpty(item.getSub())) {
                        for (City city : item.getSub()) {
                            if (Objects.equals(city.getClass2(), province.getClass2())) {
                                holder.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
                                holder.setVisible(R.id.view_selected, true);
                                break outer;
                            } else {
                                if (!AppCollectionHelper.isEmpty(city.getSub())) {
                                    for (City district : city.getSub()) {
                                        if (Objects.equals(district.getClass2(), province.getClass2())) {
                                            holder.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
                                            holder.setVisible(R.id.view_selected, true);
                                            break outer;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //选中了数据,需要更新item字体颜色
        if (mSelectCity != null && Objects.equals(mSelectCity.getClass2(), item.getClass2())) {
            holder.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
            holder.setVisible(R.id.view_selected, true);
        }
        //如果已选集合中没有,并且当前选中的为空,那就定位。这里需要注意,如果传入的不是省,而是市,那这里应该比较的是市的,不是省的。所以判断定位用的是比较市的
        if (AppCollectionHelper.isEmpty(mSelectCities) && mSelectCity == null && mSiteCode != null
                && !AppCollectionHelper.isEmpty(item.getSub())) {
            for (City subCity : item.getSub()) {
                if (subCity.getClass2().equals(mSiteCode)) {
                    holder.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
                    holder.setVisible(R.id.view_selected, true);

                    break;
                }
            }
        }
        // The name is set last, after all colour and marker changes.
        holder.setText(R.id.tv_provice, item.getName());
    }
}
