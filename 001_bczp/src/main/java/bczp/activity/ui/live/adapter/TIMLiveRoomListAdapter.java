/*
 * Binds one live-broadcast card: cover image, title, company, start time, job count and tag. It
 * then picks the state icon and the action button's text and colours from getState. For any state
 * other than 1 or 2, it also checks whether a recording URL exists. Every branch sets the button's
 * visibility, so a recycled row never keeps a stale button. The button's taps go to the item-child
 * click listener in every state.
 */
package bczp.activity.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveItem;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class TIMLiveRoomListAdapter extends BaseQuickAdapter<TIMLiveItem, BaseViewHolder> {
    public TIMLiveRoomListAdapter(List<TIMLiveItem> data) {
        super(R.layout.tim_live_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMLiveItem item) {

        ImageView mIVLiveCover = holder.getView(R.id.iv_tim_live_cover);
        AppImageHelper.setImageViewSrc(mContext, mIVLiveCover, item.getCoverPicUrl());
        holder.setText(R.id.tv_tim_live_name, item.getTitle());
        // The title fills both the name view and the title view.
        holder.setText(R.id.tv_tim_live_title, item.getTitle());
        holder.setText(R.id.tv_tim_live_ent, item.getEntName());
        // Each bind builds a new SimpleDateFormat, which uses the default locale and time zone, to
        // format the start time as month, day, hours and minutes.
        String liveTime = AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm"));
        holder.setText(R.id.tv_tim_live_time, liveTime);

        holder.setText(R.id.tv_tim_live_job_count, String.format("%s个职位", item.getJobCount()));

        holder.setText(R.id.tv_tim_live_content, item.getTag());

        ImageView mIVLiveState = holder.getView(R.id.iv_tim_live_state);
        RoundTextView mRTVLiveState = holder.getView(R.id.ll_action_appointment);

        // By default this line shows the start day followed by 职位数 (job count), so a count of 5
        // ends in "职位数：5". State 2 overwrites this line below.
        holder.setText(R.id.tv_tim_live_job_count2, String.format("%s    职位数：%s", AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日")), item.getJobCount()));
        // State 1 shows the ready icon and a reserve button. The button reads 已预约 (reserved) on
        // the light primary background with primary text, or 预约 (reserve) on the primary
        // background with white text.
        if (item.getState() == 1) {

            mIVLiveState.setImageResource(R.drawable.ic_tim_live_state_ready);

            if (item.isIsReserve()) {
                holder.setText(R.id.ll_action_appointment, "已预约");
                mRTVLiveState.setVisibility(View.VISIBLE);
                mRTVLiveState.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                mRTVLiveState.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                holder.setText(R.id.ll_action_appointment, "预约");
                mRTVLiveState.setVisibility(View.VISIBLE);
                mRTVLiveState.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mRTVLiveState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

        } else if (item.getState() == 2) {
            // State 2 replaces the second line with the job count followed by 正在直播答疑 (live Q&A in
            // progress), and the button reads 进入 (enter).
            holder.setText(R.id.tv_tim_live_job_count2, String.format("%s个职位正在直播答疑", item.getJobCount()));
            mIVLiveState.setImageResource(R.drawable.ic_tim_live_state_start);

            holder.setText(R.id.ll_action_appointment, "进入");
            mRTVLiveState.setVisibility(View.VISIBLE);
            mRTVLiveState.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            mRTVLiveState.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            // Any other state offers 观看回放 (watch replay) when getRecordUrl is non-empty. Otherwise
            // it shows the end icon and hides the button.
            if (!AppTextHelper.isEmpty(item.getRecordUrl())) {
                mIVLiveState.setImageResource(R.drawable.ic_tim_live_state_playback);
                holder.setText(R.id.ll_action_appointment, "观看回放");
                mRTVLiveState.setVisibility(View.VISIBLE);
                mRTVLiveState.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                mRTVLiveState.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));

            } else {
                mIVLiveState.setImageResource(R.drawable.ic_tim_live_state_end);
                mRTVLiveState.setVisibility(View.GONE);
            }

        }
        holder.addOnClickListener(R.id.ll_action_appointment);

    }
}
