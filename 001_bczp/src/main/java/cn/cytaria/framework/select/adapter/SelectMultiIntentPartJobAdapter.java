/*
 * Shows part-time job rows for multiple selection. A row whose uid appears in the selection list
 * is drawn as primary text on white, and any other row as grey text on #f1f1f1. Every row shows
 * its own name. The selection starts as an empty list, and callers replace it by reference through
 * setSelectJobCategorys.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiIntentPartJobAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

  private ArrayList<JobCategory> mSelectJobCategory = new ArrayList<>();

  public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public ArrayList<JobCategory> getSelectJobCategory() {
    return mSelectJobCategory;
  }


  public SelectMultiIntentPartJobAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_job_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {
    // The unselected style is set first, so each bind starts from a known state on recycled views.
    helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#666666"));
    helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
    if (!mSelectJobCategory.isEmpty()) {
      // Selection is matched by uid. The scan stops at the first matching entry, since one match
      // fully decides the style.
      for (JobCategory jobCategory : mSelectJobCategory) {
        if (jobCategory.getUid() == item.getUid()) {
          helper.setTextColor(R.id.tv_intent_job, mContext.getResources().getColor(R.color.app_primary_color));
          helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));
          break;
        }
      }
    }
    helper.setText(R.id.tv_intent_job, item.getName());
  }

}
