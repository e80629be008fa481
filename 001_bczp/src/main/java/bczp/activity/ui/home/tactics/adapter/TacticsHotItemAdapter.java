/*
 * Binds the numbered hot-search list. Each row shows its one-based rank next to the item title, in
 * one colour for the first three rows and another colour for every later row.
 */
package bczp.activity.ui.home.tactics.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TacticsHotItemAdapter extends BaseQuickAdapter<TacticsItem,BaseViewHolder> {
    public TacticsHotItemAdapter() {
        super(R.layout.tactics_search_hot_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TacticsItem hotItem) {
        baseViewHolder.setText(R.id.tv_tactic_number,String.valueOf(baseViewHolder.getAdapterPosition()+1));
        baseViewHolder.setText(R.id.tv_tactic_title,hotItem.getTitle());
        // Positions 0 to 2, shown as ranks 1 to 3, take the else branch. Position 3, shown as 4,
        // is the first row to get the other colour.
        if (baseViewHolder.getAdapterPosition()>2){
            baseViewHolder.setTextColor(R.id.tv_tactic_number, Color.parseColor("#FF9900"));
        }else {
            baseViewHolder.setTextColor(R.id.tv_tactic_number, Color.parseColor("#FF2222"));
        }
    }
}
