package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.RentingHouseResponce;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rental listings near a job, in the job detail's three-column grid: the cover, the title, the
 * layout and area, and the rent with its unit.
 */
public class RentingHouseAdapter extends BaseQuickAdapter<RentingHouseResponce.RentInfoListBean, BaseViewHolder> {

    public RentingHouseAdapter(List<RentingHouseResponce.RentInfoListBean> data) {
        super(R.layout.job_detail_house_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentingHouseResponce.RentInfoListBean item) {
        ImageView ivCover = helper.getView(R.id.iv_house_cover);
        Glide.with(mContext).load(item.getTopImg()).placeholder(R.drawable.ic_app_place_holder).into(ivCover);
        helper.setText(R.id.tv_house_title, item.getTitle());
        // For example 2室1厅 · 45㎡.
        helper.setText(R.id.tv_house_info, String.format("%s室%s厅 · %s㎡", item.getRoom(), item.getHall(), formatAcreage(item.getAcreage())));
        helper.setText(R.id.tv_house_rent, String.format("%s%s", item.getRent(), item.getRentUnitName() == null ? "" : item.getRentUnitName()));
    }

    /**
     * Whole areas without decimals: 45.0 gives "45", 45.5 stays "45.5".
     */
    private static String formatAcreage(double acreage) {
        if (acreage == Math.floor(acreage)) {
            return String.valueOf((long) acreage);
        }
        return String.valueOf(acreage);
    }
}
