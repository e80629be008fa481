/*
 * Shows industry JobCategory rows and highlights them in two ways. A row is colored when its name
 * equals the single selected category's name. A row is also colored when any category in the
 * multi-selection list has the same uid as one of the row's subs or one of their subs. The two
 * selections are independent fields set by callers and read at each bind.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiIntentIndustryAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {


  /**
   * This list has no initial value, so it stays null until setSelectJobCategorys is called. It is
   * only walked after the AppCollectionHelper.isEmpty check.
   */
  private ArrayList<JobCategory> mSelectJobCategories;
  private JobCategory mSelectJobCategory;

  public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategory) {
    mSelectJobCategories = selectJobCategory;
  }

  public ArrayList<JobCategory> getSelectJobCategorys() {
    return mSelectJobCategories;
  }

  public void setSelectJobCategory(JobCategory selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public JobCategory getSelectJobCategory() {
    return mSelectJobCategory;
  }

  public SelectMultiIntentIndustryAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_industry_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {
    // This sets the base color for the row: primary for a name match, grey otherwise. The uid scan
    // below can only raise a grey row to primary.
    if (mSelectJobCategory != null && mSelectJobCategory.getName().equals(item.getName())) {
      helper.setTextColor(R.id.tv_intent_industry, mContext.getResources().getColor(R.color.app_primary_color));
    } else {
      helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#666666"));
    }
    // Each selected uid is compared with the row's subs, and then with each sub's own subs. For
    // example, if the selection holds uid 7 and a grandchild of this industry has uid 7, the row
    // turns primary. The first match leaves every loop through LOOK.
    if (!AppCollectionHelper.isEmpty(mSelectJobCategories)) {
      LOOK:
      for (JobCategory jobCategory : mSelectJobCategories) {
        for (JobCategory subo : item.getSub()) {

          if (subo.getUid() == jobCategory.getUid()) {
            helper.setTextColor(R.id.tv_intent_industry, mContext.getResources().getColor(R.color
                .app_primary_color));
            break LOOK;
          } else {
            for (JobCategory subt : subo.getSub()) {
              if (subt.getUid() == jobCategory.getUid()) {
                helper.setTextColor(R.id.tv_intent_industry, mContext.getResources().getColor(R.color.app_primary_color));
                break LOOK;
              }
            }
          }
        }
      }
    }

    helper.setText(R.id.tv_intent_industry, item.getName());
  }

}
