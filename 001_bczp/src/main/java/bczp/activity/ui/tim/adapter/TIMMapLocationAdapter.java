/*
 * Lists map locations by name and address, each row showing its check icon only when the item is
 * checked; updateCheck keeps at most one item checked.
 */
package bczp.activity.ui.tim.adapter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMLocation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TIMMapLocationAdapter extends BaseQuickAdapter<TIMLocation, BaseViewHolder> {

    public TIMMapLocationAdapter(List<TIMLocation> data) {
        super(R.layout.tim_map_location_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLocation item) {
        helper.setText(R.id.tv_poi_address, item.getAddress());
        helper.setText(R.id.tv_poi_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_check);
        if (item.isCheck()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks only the item at position and clears all others, so at most one stays checked; for
     * example, position 2 in a list of four checks only the third. A position outside the list
     * clears every check, and the whole list is redrawn.
     */
    public void updateCheck(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setCheck(true);
            } else {
                getData().get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }
}
