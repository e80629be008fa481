/*
 * Lists SearchDistance choices and highlights the one whose distance value matches a stored
 * selection. The caller sets that selection with setDistance and must refresh the adapter for rows
 * to recolour, because convert reads mDistance only when a row is bound.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.ui.search.bean.SearchDistance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchDistanceAdapter extends BaseQuickAdapter<SearchDistance, BaseViewHolder> {
    /**
     * Holds the selected distance value; while it is null no row matches, so every row stays grey.
     */
    protected String mDistance;

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public SearchDistanceAdapter(List<SearchDistance> sallaryBeans) {
        super(R.layout.search_distance_item, sallaryBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDistance item) {
        // Rows are matched on getDistance but labelled with getName, so item.getDistance() must
        // not be null.
        if (item.getDistance().equals(mDistance)) {
            helper.setTextColor(R.id.tv_distance, mContext.getResources().getColor(R.color.app_primary_color));
        } else {
            helper.setTextColor(R.id.tv_distance, mContext.getResources().getColor(R.color.gray_word_2));
        }
        helper.setText(R.id.tv_distance, item.getName());
    }
}
