/*
 * Shows each TIMRefuseItem as one tim_refuse_item row, with the item's info text in tv_title.
 */
package bczp.activity.ui.tim.adapter;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMRefuseItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMRefuseDialogItemAdapter extends BaseQuickAdapter<TIMRefuseItem, BaseViewHolder> {
    public TIMRefuseDialogItemAdapter() {
        // The adapter is built with null data, so rows appear only after data is handed to it.
        super(R.layout.tim_refuse_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMRefuseItem item) {
        helper.setText(R.id.tv_title, item.getInfo());
    }
}
