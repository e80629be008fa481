/*
 * Shows a list of hot spots and highlights the one the caller has set as selected, using the same
 * row layout as the city list; changing the selection takes effect once the list is bound again.
 */
package bczp.activity.ui.search.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.data.bean.HotSpotBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAreaRightAdapter extends BaseQuickAdapter<HotSpotBean, BaseViewHolder> {

    public HotAreaRightAdapter(List<HotSpotBean> data) {
        super(R.layout.select_city_item_district, data);
    }

    public void setSelectHotSpotBean(HotSpotBean mSelectHotSpotBean) {
        this.mSelectHotSpotBean = mSelectHotSpotBean;
    }

    public HotSpotBean getSelectHotSpotBean() {
        return mSelectHotSpotBean;
    }

    /**
     * The current selection read by convert; null means nothing is highlighted.
     */
    HotSpotBean mSelectHotSpotBean;


    @Override
    protected void convert(BaseViewHolder helper, HotSpotBean item) {
        helper.setText(R.id.tv_district, item.getName());
        // With no selection set, the row is drawn grey, and getName is not called on a null
        // selection.
        if (mSelectHotSpotBean == null) {
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext,R.color.color_666666));
            helper.setBackgroundColor(R.id.tv_district,Color.parseColor("#ffffff"));
        } else if ( mSelectHotSpotBean.getName().equals(item.getName())) {
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext,R.color.app_primary_color));
            helper.setBackgroundColor(R.id.tv_district,Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_district, ContextCompat.getColor(mContext,R.color.color_666666));
            helper.setBackgroundColor(R.id.tv_district,Color.parseColor("#ffffff"));
        }
    }
}
