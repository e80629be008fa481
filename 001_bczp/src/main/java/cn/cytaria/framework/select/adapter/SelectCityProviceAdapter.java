/*
 * Binds each province City to a list row and colors it to show the current selection. Every row
 * starts as grey text on white. The text turns the primary color when any city in the
 * multi-selection list has the same class2 as the province, one of its sub cities, or one of their
 * subs. The single selected city also gets a light grey background. Callers set both selections
 * through the setters, and convert reads them only when a row is bound, so new colors appear on
 * the next bind.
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

public class SelectCityProviceAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

  /**
   * The setter stores the caller's list reference rather than a copy, so later edits to that list
   * show up at the next bind.
   */
  private ArrayList<City> mSelectCities = new ArrayList<>();
  private City mSelectCity;

  public void setSelectCities(ArrayList<City> selectCities) {
    mSelectCities = selectCities;
  }

  public ArrayList<City> getSelectCities() {
    return mSelectCities;
  }

  public void setSelectCity(City selectCity) {
    mSelectCity = selectCity;
  }

  public City getSelectCity() {
    return mSelectCity;
  }

  public SelectCityProviceAdapter(List<City> data) {
    super(R.layout.select_city_item_provice, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, City item) {
    // The defaults are reset before any check because recycled view holders would otherwise keep a
    // highlight from the province they showed before.
    helper.setTextColor(R.id.tv_provice, Color.parseColor("#666666"));
    helper.setBackgroundColor(R.id.tv_provice, Color.parseColor("#ffffff"));
    if (!AppCollectionHelper.isEmpty(mSelectCities)) {
      // Highlight the province if any selected city lies within it (up to two levels down)
      LOOK:
      for (City selected : mSelectCities) {
        // A province counts as selected when a chosen city matches it directly, or sits one or two
        // sub levels below it.
        if (item.getClass2() == selected.getClass2()) {
          helper.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
          break;
        } else {
          if (!AppCollectionHelper.isEmpty(item.getSub())) {
            for (City sub : item.getSub()) {
              if (sub.getClass2() == selected.getClass2()) {
                helper.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
                // The labelled break leaves all three loops at the first match, since a single
                // match is enough to color the row.
                break LOOK;
              } else {
                if (!AppCollectionHelper.isEmpty(sub.getSub())) {
                  for (City subSub : sub.getSub()) {
                    if (subSub.getClass2() == selected.getClass2()) {
                      helper.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
                      break LOOK;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This check runs after the loop so the single selection can also set the background. For
    // example, if mSelectCity has the same class2 as this province, the row gets primary text on
    // #f1f1f1 whatever the list held.
    if (mSelectCity != null && mSelectCity.getClass2() == item.getClass2()) {
      helper.setTextColor(R.id.tv_provice, mContext.getResources().getColor(R.color.app_primary_color));
      helper.setBackgroundColor(R.id.tv_provice, Color.parseColor("#f1f1f1"));
    }
    helper.setText(R.id.tv_provice, item.getName());
  }

}
