/*
 * Shows district rows in select_city_item_district, colouring names that match an entry in the
 * selected list. The last data row is always labelled 全部 instead of its name.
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
 * === 描述：市-地区 通用 ===
 */
public class SelectCityDistrictAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    private ArrayList<City> mSelectCities = new ArrayList<>();

    /**
     * The last element of data is displayed as 全部 whatever its own name; for example, with 8 rows,
     * position 7 reads 全部.
     */
    public SelectCityDistrictAdapter(List<City> data) {
        super(R.layout.select_city_item_district, data);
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
     * 获取已选结果
     */
    public ArrayList<City> getSelectCities() {
        return mSelectCities;
    }

    @Override
    protected void convert(BaseViewHolder holder, City item) {
        //字体颜色
        holder.setTextColor(R.id.tv_district, Color.parseColor("#666666"));
        //背景颜色
        holder.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));

        // Each bind starts from grey text on white, so only rows whose own code matches a selected
        // entry turn primary. Sub entries are not searched, and the first match ends the loop.
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            for (City city : mSelectCities) {
                if (item.getClass2() == city.getClass2()) {
                    //字体颜色
                    holder.setTextColor(R.id.tv_district, mContext.getResources().getColor(R.color.app_primary_color));
                    break;
                }
            }
        }


        //如果是最后一项，就显示"全部"
        if (holder.getLayoutPosition() == getData().size() - 1) {
            //全部
            holder.setText(R.id.tv_district, "全部");

        } else {
            //否则显示地区名
            holder.setText(R.id.tv_district, item.getName());
        }

    }
}
