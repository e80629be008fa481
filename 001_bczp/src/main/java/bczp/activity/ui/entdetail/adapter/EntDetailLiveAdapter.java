/*
 * Binds live-stream sessions into rows: cover, title (written into two views), start time, job
 * count, tag text, a state icon and one action button. getState() picks the branch: 1 depends on
 * the reservation flag, 2 is in progress, and any other value splits on whether a record URL
 * exists. Each branch sets the button's label, visibility and colours again because rows are
 * recycled. The button's click id is registered on every bind.
 */
package bczp.activity.ui.entdetail.adapter;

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

public class EntDetailLiveAdapter extends BaseQuickAdapter<TIMLiveItem, BaseViewHolder> {

    public EntDetailLiveAdapter(List<TIMLiveItem> data) {
        super(R.layout.entdetail_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveItem item) {

        // Only layout position 0 shows the spacer stub; every other row hides it, which keeps
        // recycled rows consistent.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView liveCover = helper.getView(R.id.iv_tim_live_cover);
        AppImageHelper.setImageViewSrc(mContext, liveCover, item.getCoverPicUrl());
        helper.setText(R.id.tv_tim_live_name, item.getTitle());
        helper.setText(R.id.tv_tim_live_title, item.getTitle());

        // The start time in millis is formatted as month, day, hour and minute with a new
        // SimpleDateFormat on each bind, in the default time zone.
        helper.setText(R.id.tv_tim_live_time, AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));

        helper.setText(R.id.tv_tim_live_job_count, String.format("%s个职位", item.getJobCount()));

        helper.setText(R.id.tv_tim_live_content, item.getTag());

        ImageView liveState = helper.getView(R.id.iv_tim_live_state);

        RoundTextView roundTextView = helper.getView(R.id.ll_action_appointment);

        // This is the default second line, date plus job count. The in-progress branch overwrites
        // it below.
        helper.setText(R.id.tv_tim_live_job_count2, String.format("%s    职位数：%s", AppTimeHelper.millis2String(item.getStartTime(), new SimpleDateFormat("MM月dd日")), item.getJobCount()));

        // When not started, a reserved session shows the pale-background "reserved" label, and an
        // unreserved one shows the primary-background button with white text.
        if (item.getState() == 1) {//准备中
            liveState.setImageResource(R.drawable.ic_tim_live_state_ready);
            if (item.isIsReserve()) {
                helper.setText(R.id.ll_action_appointment, "已预约");
                roundTextView.setVisibility(View.VISIBLE);
                roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                helper.setText(R.id.ll_action_appointment, "预约");
                roundTextView.setVisibility(View.VISIBLE);
                roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else if (item.getState() == 2) {//直播中
            // For an in-progress session, the date line is replaced by a live job-count message
            // and the button reads "enter".
            helper.setText(R.id.tv_tim_live_job_count2, String.format("%s个职位正在直播答疑", item.getJobCount()));
            liveState.setImageResource(R.drawable.ic_tim_live_state_start);
            helper.setText(R.id.ll_action_appointment, "进入");
            roundTextView.setVisibility(View.VISIBLE);
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {//已结束
            if (!AppTextHelper.isEmpty(item.getRecordUrl())) {
                liveState.setImageResource(R.drawable.ic_tim_live_state_playback);
                helper.setText(R.id.ll_action_appointment, "观看回放");
                roundTextView.setVisibility(View.VISIBLE);
                roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                roundTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            } else {
                liveState.setImageResource(R.drawable.ic_tim_live_state_end);
                roundTextView.setVisibility(View.GONE);

            }
        }

        // This is registered even when the button is gone; a gone view receives no taps.
        helper.addOnClickListener(R.id.ll_action_appointment);
    }
}
