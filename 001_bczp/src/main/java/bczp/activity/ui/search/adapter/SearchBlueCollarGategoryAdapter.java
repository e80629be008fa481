/*
 * Shows each keyword string as a single text cell in a grid.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchBlueCollarGategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchBlueCollarGategoryAdapter(List<String> data) {
        super(R.layout.search_bluecollar_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_bluecollar_category,item);
    }
}
