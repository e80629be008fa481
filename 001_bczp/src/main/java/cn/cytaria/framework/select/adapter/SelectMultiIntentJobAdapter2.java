/*
 * Shows job rows for multiple selection, highlighting those whose uid is in the selection list.
 * The mSearchMode flag decides whether the row at position 0 shows a fixed label instead of its
 * name. When the flag is false, every row shows its own name. The selection list starts empty and
 * is replaced by reference through setSelectJobCategorys.
 */
package cn.cytaria.framework.select.adapter;

import android.graphics.Color;

import cn.cytaria.framework.R;
import cn.cytaria.framework.select.bean.JobCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiIntentJobAdapter2 extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

  private ArrayList<JobCategory> mSelectJobCategory = new ArrayList<>();
  /**
   * This is a boxed Boolean with no default. convert unboxes it, so setSearchMode must be called
   * before any row binds.
   */
  Boolean mSearchMode;

  public void setSearchMode(Boolean searchMode) {
    mSearchMode = searchMode;
  }

  public void setSelectJobCategorys(ArrayList<JobCategory> selectJobCategory) {
    mSelectJobCategory = selectJobCategory;
  }

  public ArrayList<JobCategory> getSelectJobCategory() {
    return mSelectJobCategory;
  }


  public SelectMultiIntentJobAdapter2(List<JobCategory> data) {
    super(R.layout.select_intent_job_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, JobCategory item) {
    // The rows are reset to grey on #f1f1f1 before the uid scan, so recycled holders never keep an
    // old highlight.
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

    // Only in search mode does position 0 show the fixed label. In both modes, the highlight still
    // depends on the uid of the item at that position.
    if (mSearchMode) {
      if (helper.getLayoutPosition() == 0) {
        helper.setText(R.id.tv_intent_job, "本类全部职位");
      } else {
        helper.setText(R.id.tv_intent_job, item.getName());
      }
    } else {
      helper.setText(R.id.tv_intent_job, item.getName());
    }
  }

}
