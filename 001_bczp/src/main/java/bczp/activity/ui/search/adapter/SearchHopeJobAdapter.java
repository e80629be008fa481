/*
 * Shows stored SearchHopeJobEntity records. Each row pairs a job category name with the salary
 * saved for it. The adapter only displays: it registers no click handlers and keeps no selection.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.dao.SearchHopeJobEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHopeJobAdapter extends BaseQuickAdapter<SearchHopeJobEntity, BaseViewHolder> {


    public SearchHopeJobAdapter(List<SearchHopeJobEntity> distanceBeans) {
        super(R.layout.search_hope_job_item, distanceBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHopeJobEntity item) {
        helper.setText(R.id.tv_job_category, item.getJobCategoryName());
        helper.setText(R.id.tv_intent_salary, item.getSalary());
    }
}
