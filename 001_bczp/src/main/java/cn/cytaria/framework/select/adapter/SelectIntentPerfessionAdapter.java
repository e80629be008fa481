/*
 * Shows JobCategory names in the profession item layout. The row whose name equals the selected
 * category's name is drawn as primary text on white. All other rows are drawn as black text on
 * #f1f1f1. The selection is held in one field that callers set, and convert reads it each time a
 * row is bound.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectIntentPerfessionAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

  private JobCategory mSelectJobCategory;

  public void setSelectJobCategory(JobCategory selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public JobCategory getSelectJobCategory() {
    return mSelectJobCategory;
  }

  public SelectIntentPerfessionAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_pefression_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {

    // The comparison uses getName, so a category with a different uid but the same name is still
    // highlighted. Both branches set text and background, so no recycled row keeps stale styling.
    if (mSelectJobCategory != null && mSelectJobCategory.getName().equals(item.getName())) {
      helper.setTextColor(R.id.tv_intent_perfession, mContext.getResources().getColor(R.color.app_primary_color));
      helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#ffffff"));
    } else {
      helper.setTextColor(R.id.tv_intent_perfession, Color.parseColor("#000000"));
      helper.setBackgroundColor(R.id.tv_intent_perfession, Color.parseColor("#f1f1f1"));
    }
    helper.setText(R.id.tv_intent_perfession, item.getName());
  }

}
