/*
 * Shows district rows in pick_city_district_item with a check icon and primary text for entries
 * whose code is in the selected list. The last data row is treated as the 全部 row. With no params,
 * or when isShowCity is true, that row always reads 全部. When isShowCity is false it is hidden
 * unless it is the only row.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;
import android.view.View;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.City;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * === 描述: 市-地区 通用 ===
 */
public class PickCityDistrictAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    private ArrayList<City> mSelectCities = new ArrayList<>();

    /**
     * Null selects the default layout, where the last row is always shown as 全部.
     */
    private PickMultiCityParams mPickMultiCityParams;

    public PickCityDistrictAdapter(List<City> data) {
        super(R.layout.pick_city_district_item, data);
    }

    public void setPickMultiCityParams(PickMultiCityParams $PickMultiCityParams) {
        this.mPickMultiCityParams = $PickMultiCityParams;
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
        // Text colour, background and check icon are all reset before matching because rows are
        // recycled. Otherwise a reused row could stay checked.
        holder.setTextColor(R.id.tv_district, Color.parseColor("#666666"));
        holder.setBackgroundColor(R.id.tv_district, Color.parseColor("#ffffff"));
        holder.setImageResource(R.id.iv_check, R.drawable.ic_uncheck_rectangle);

        // Only the item's own code is compared; sub entries are not searched here, and the first
        // match ends the loop.
        if (!AppCollectionHelper.isEmpty(mSelectCities)) {
            for (City city : mSelectCities) {
                if (Objects.equals(item.getClass2(), city.getClass2())) {
                    holder.setTextColor(R.id.tv_district, mContext.getResources().getColor(R.color.app_primary_color));
                    holder.setImageResource(R.id.iv_check, R.drawable.ic_checked_rectangle);
                    break;
                }
            }
        }

        // Example: with isShowCity false and 6 rows, position 5 becomes GONE and positions 0 to 4
        // show their names. With only 1 row, position 0 shows 全部 and stays visible. The last row
        // still receives the check state set above even when it is hidden.
        if (mPickMultiCityParams != null && !mPickMultiCityParams.isShowCity()) {
            //最后一项是"全部"项
            if (holder.getLayoutPosition() == getData().size() - 1) {
                //如果全部item只有一个。代表本身就只有"全部"那项

                if (getData().size() == 1) {
                    //全部
                    holder.setText(R.id.tv_district, "全部");
                    //显示"全部"item
                    holder.itemView.setVisibility(View.VISIBLE);
                } else {
                    //隐藏"全部"item
                    holder.itemView.setVisibility(View.GONE);
                }
            } else {
                //否则显示地区名
                holder.setText(R.id.tv_district, item.getName());
                //显示地区item
                holder.itemView.setVisibility(View.VISIBLE);
            }
        } else {
            //如果是最后一项，就显示"全部"
            if (holder.getLayoutPosition() == getData().size() - 1) {
                //全部
                holder.setText(R.id.tv_district, "全部");
                //显示"全部"item
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                //否则显示地区名
                holder.setText(R.id.tv_district, item.getName());
                //显示地区item
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }
}
