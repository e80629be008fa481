/*
 * Shows each keyword string as plain text in one list row, with no highlighting or selection
 * state.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchKeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchKeyWordAdapter(List<String> data) {
        super(R.layout.search_keyword_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_job_name, item);
    }
}
