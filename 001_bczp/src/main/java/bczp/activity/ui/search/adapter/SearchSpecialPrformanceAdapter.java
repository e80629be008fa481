package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.ui.search.bean.JobSectionCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows special-performance categories as grid cells labelled with their Text field, with the same
 * every-fourth-cell divider rule as the keyword section grid.
 */
public class SearchSpecialPrformanceAdapter extends BaseQuickAdapter<JobSectionCategory, BaseViewHolder> {
    public SearchSpecialPrformanceAdapter(List<JobSectionCategory> data) {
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
