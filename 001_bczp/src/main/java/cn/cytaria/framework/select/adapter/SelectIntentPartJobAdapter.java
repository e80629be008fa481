/*
 * Shows JobCategory names in the job item layout. The row whose name equals the selected
 * category's name gets primary text on white, and every other row gets black text on #f1f1f1.
 * Callers change the highlight through setSelectJobCategory, and it takes effect on the next bind.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectIntentPartJobAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {


  private JobCategory mSelectJobCategory;

  public void setSelectJobCategory(JobCategory selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public JobCategory getSelectJobCategory() {
    return mSelectJobCategory;
  }

  public SelectIntentPartJobAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_job_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {

    // Selection is matched by name string. Both branches set text and background colors, so
    // recycled rows are restyled either way. With no selection, every row uses the black-on-grey
    // style.
    if (mSelectJobCategory != null && mSelectJobCategory.getName().equals(item.getName())) {
      helper.setTextColor(R.id.tv_intent_job, mContext.getResources().getColor(R.color.app_primary_color));
      helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));
    } else {
      helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#000000"));
      helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
    }
    helper.setText(R.id.tv_intent_job, item.getName());
  }

}
