/*
 * Shows job rows for multiple selection. A row is drawn as primary text on white when its uid
 * appears in the selection list, and as grey text on #f1f1f1 otherwise. The row at layout position
 * 0 always shows a fixed label instead of its own name. The selection list starts empty and is
 * replaced wholesale by setSelectJobCategorys.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiIntentJobAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

  private ArrayList<JobCategory> mSelectJobCategory = new ArrayList<>();

  public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public ArrayList<JobCategory> getSelectJobCategory() {
    return mSelectJobCategory;
  }


  public SelectMultiIntentJobAdapter(List<JobCategory> data) {
    super(R.layout.select_intent_job_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {
    // The unselected style is applied first, so recycled rows lose any earlier highlight before
    // the uid check.
    helper.setTextColor(R.id.tv_intent_job, Color.parseColor("#666666"));
    helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#f1f1f1"));
    if (!mSelectJobCategory.isEmpty()) {
      for (JobCategory jobCategory : mSelectJobCategory) {
        if (jobCategory.getUid() == item.getUid()) {
          helper.setTextColor(R.id.tv_intent_job, mContext.getResources().getColor(R.color.app_primary_color));
          helper.setBackgroundColor(R.id.tv_intent_job, Color.parseColor("#ffffff"));
          break;
        }
      }
    }
    // Position 0 only swaps the displayed text. Its highlight is still decided by the uid of the
    // item bound there.
    if (helper.getLayoutPosition() == 0) {
      helper.setText(R.id.tv_intent_job, "本类全部职位");
    } else {
      helper.setText(R.id.tv_intent_job, item.getName());
    }
  }

}
