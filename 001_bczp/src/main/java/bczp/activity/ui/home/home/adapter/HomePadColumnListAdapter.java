package bczp.activity.ui.home.home.adapter;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The entries of one pad home column (policies, social security card services ...), one title a
 * row.
 */
public class HomePadColumnListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomePadColumnListAdapter(List<String> data) {
        super(R.layout.home_pad_column_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_column_item_title, item);
    }
}
