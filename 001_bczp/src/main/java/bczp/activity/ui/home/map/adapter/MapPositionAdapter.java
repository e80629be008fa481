/*
 * Renders a list of Baidu map points of interest, each row showing the place name and address, and
 * marks at most one chosen place. The chosen place is held in the adapter and changed through
 * setSelected, which redraws every row so the old highlight clears.
 */
package bczp.activity.ui.home.map.adapter;

import android.graphics.Color;

import bczp.activity.R;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MapPositionAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * Currently chosen place, or null when nothing is chosen; rows compare against it by name
     * only, so two places sharing a name would both be highlighted.
     */
    private PoiInfo mPoiInfo;

    public MapPositionAdapter() {
        super(R.layout.map_position_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_sub_title, item.address);
        // Rows are recycled, so each branch sets title colour, check mark and icon again; with no
        // selection every row takes the plain style.
        if (mPoiInfo != null) {
            if (item.getName().equals(mPoiInfo.getName())) {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#FF5D6AED"));
                helper.setVisible(R.id.iv_check, true);
                helper.setImageResource(R.id.iv_location, R.drawable.ic_map_location_selected);
            } else {
                helper.setTextColor(R.id.tv_title, Color.parseColor("#FF333333"));
                helper.setVisible(R.id.iv_check, false);
                helper.setImageResource(R.id.iv_location, R.drawable.ic_map_location);
            }
        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FF333333"));
            helper.setVisible(R.id.iv_check, false);
            helper.setImageResource(R.id.iv_location, R.drawable.ic_map_location);
        }
    }



    public void setSelected(PoiInfo poiInfo) {
        mPoiInfo = poiInfo;
        notifyDataSetChanged();
    }

    public PoiInfo getSelectPoi() {
        return mPoiInfo;
    }
}
