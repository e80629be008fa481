/*
 * Shows job section categories as grid cells, each labelled with its Text field and drawn with a
 * right-hand divider except on certain columns.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.ui.search.bean.JobSectionCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchKeyWordSectionAdapter extends BaseQuickAdapter<JobSectionCategory, BaseViewHolder> {
    public SearchKeyWordSectionAdapter(List<JobSectionCategory> data) {
        super(R.layout.search_keyword_list_section_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSectionCategory item) {
        // Positions 3, 7, 11 and so on hide the right divider; every other position shows it.
        if (helper.getAdapterPosition() % 4 == 3) {
            helper.setVisible(R.id.search_item_right_line, false);
        } else {
            helper.setVisible(R.id.search_item_right_line, true);
        }
        helper.setText(R.id.tv_item, item.Text);
    }
}
