/*
 * Shows each JobCategory name in a row. The row whose name equals the selected category's name is
 * colored with the primary color, and every other row is grey. Matching is by name string, so
 * categories that share a name are highlighted together.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectIntentIndustryAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {


  private JobCategory mSelectJobCategory;

  public void setSelectJobCategory(JobCategory selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public JobCategory getSelectJobCategory() {
    return mSelectJobCategory;
  }

  public SelectIntentIndustryAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_industry_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {

    // Both branches set a color, so a recycled row never keeps a stale highlight. A null selection
    // leaves every row grey.
    if (mSelectJobCategory != null && mSelectJobCategory.getName().equals(item.getName())) {
      helper.setTextColor(R.id.tv_intent_industry, mContext.getResources().getColor(R.color.app_primary_color));
    } else {
      helper.setTextColor(R.id.tv_intent_industry, Color.parseColor("#666666"));
    }
    helper.setText(R.id.tv_intent_industry, item.getName());
  }

}
