/*
 * Fills each row of the live-room list from a TIMLiveItem: cover image, tag, title, start date and
 * job count, then the state icon and the action button. The button's text, colours and visibility
 * depend on getState and isIsReserve. Its taps go to the adapter's child-click listener, so the
 * host screen handles them.
 */
package bczp.activity.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveItem;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;

/**
 * 即时通讯-直播列表视图适配器
 */
public class TIMLiveRoomListAdapterV2 extends BaseQuickAdapter<TIMLiveItem, BaseViewHolder> {

    public TIMLiveRoomListAdapterV2() {
        super(R.layout.tim_live_list_item_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveItem item) {
        ImageView imageView = helper.getView(R.id.iv_tim_live_cover);
        AppImageHelper.setImageViewSrc(mContext, imageView, item.getCoverPicUrl());
        helper.setText(R.id.tv_tim_live_content, item.getTag());
        helper.setText(R.id.tv_tim_live_name, item.getTitle());
        helper.setText(R.id.tv_tim_live_title, item.getTitle());
        // The start time in milliseconds is formatted as month and day with Chinese unit
        // characters. The second time view gets the same text.
        helper.setText(R.id.tv_tim_live_time, AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日")));
        helper.setText(R.id.tv_tim_live_time2, AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日")));
        // For a job count of 12, the two views read "12个职位" and "职位数：12".
        helper.setText(R.id.tv_tim_live_job_count, String.format("%s个职位", item.getJobCount()));
        helper.setText(R.id.tv_tim_live_job_count2, String.format("职位数：%s", item.getJobCount()));

        ImageView ivState = helper.getView(R.id.iv_tim_live_state);
        RoundTextView ll_action_appointment = helper.getView(R.id.ll_action_appointment);

        // State 1 shows the ready icon and a reserve button. If the item is not reserved, the
        // button reads "预约" with a primary-colour fill and white text. If it is reserved, it reads
        // "已预约" with a light fill and primary text. State 2 shows the start icon and "进入". Any
        // other state shows the end icon and hides the button.
        if (item.getState() == 1) {
            ivState.setImageResource(R.drawable.ic_tim_live_state_ready_v2);
            if (item.isIsReserve()) {
                helper.setText(R.id.ll_action_appointment, "已预约");
                ll_action_appointment.setVisibility(View.VISIBLE);
                ll_action_appointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                ll_action_appointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                helper.setText(R.id.ll_action_appointment, "预约");
                ll_action_appointment.setVisibility(View.VISIBLE);
                ll_action_appointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                ll_action_appointment.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else if (item.getState() == 2) {
            ivState.setImageResource(R.drawable.ic_tim_live_state_start_v2);
            helper.setText(R.id.ll_action_appointment, "进入");
            ll_action_appointment.setVisibility(View.VISIBLE);
            ll_action_appointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            ll_action_appointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            ivState.setImageResource(R.drawable.ic_tim_live_state_end_v2);
            ll_action_appointment.setVisibility(View.GONE);
        }

        // Registers the button id so its taps reach the host's OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_action_appointment);
    }
}
