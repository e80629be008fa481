/*
 * Fills one row of the "who viewed me" list from a WhoSeeMe record: enterprise name, viewing time,
 * and a coloured status label.
 */
package bczp.activity.ui.personal.whosee.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.personal.whosee.data.WhoSeeMe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WhoSeeMeAdapter extends BaseQuickAdapter<WhoSeeMe, BaseViewHolder> {


    public WhoSeeMeAdapter(List<WhoSeeMe> data) {
        super(R.layout.who_see_me_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhoSeeMe item) {
        helper.setText(R.id.tv_enterprise_name, item.getEntName());
        helper.setText(R.id.tv_see_time, item.getVDate());
        // Only the exact literal counts as not looked at and gets the app primary colour; any
        // other value is shown as looked at in grey.
        if (item.getShowVContact().equals("未查阅")) {
            helper.setText(R.id.tv_see_ohter_info,"未查看");
            helper.setTextColor(R.id.tv_see_ohter_info, ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            helper.setText(R.id.tv_see_ohter_info,"已查看");
            helper.setTextColor(R.id.tv_see_ohter_info,Color.parseColor("#747474"));
        }
    }
}
