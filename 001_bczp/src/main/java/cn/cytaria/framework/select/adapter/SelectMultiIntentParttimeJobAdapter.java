/*
 * Shows job rows for multiple selection, coloring each row whose uid appears in the selection list
 * with primary text on white. Rows with no match keep grey text on #f1f1f1. The name is always
 * shown as is. The selection list starts empty, and setSelectJobCategorys replaces it with the
 * caller's list reference.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiIntentParttimeJobAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

  private ArrayList<JobCategory> mSelectJobCategory = new ArrayList<>();

  public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public ArrayList<JobCategory> getSelectJobCategory() {
    return mSelectJobCategory;
  }


  public SelectMultiIntentParttimeJobAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_job_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {
    // The default unselected style is applied first, so a recycled row is cleared before the uid
    // check.
    helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#666666"));
    helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
    if (!mSelectJobCategory.isEmpty()) {
      // The loop keeps scanning after a match. A later match with the same uid sets the same
      // colors again, so the final style is unchanged.
      for (JobCategory jobCategory : mSelectJobCategory) {
        if (jobCategory.getUid() == item.getUid()) {
          helper.setTextColor(R.id.tv_intent_job, mContext.getResources().getColor(R.color.app_primary_color));
          helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));

        }
      }
    }
    helper.setText(R.id.tv_intent_job, item.getName());
  }

}
