/*
 * Shows each suggested keyword string as the text of a single-choice list row.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchLikeKeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchLikeKeyWordAdapter(List<String> data) {
        super(R.layout.single_choice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.single_choice_tv, item);
    }
}
