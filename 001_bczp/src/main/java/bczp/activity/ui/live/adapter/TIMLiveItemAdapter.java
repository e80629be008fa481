/*
 * Binds live-room items to the tim_live_item layout: cover, title, state badge, job count and
 * start time on each row, plus a muted live preview that only the first row can play. A single
 * TXLivePlayer in a field is shared across bindings, and each rebind of row 0 stops the old player
 * before creating a new one. start and stop let the host resume or halt that preview.
 */
package bczp.activity.ui.live.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveItem;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.lvb.MLVBLiveRoomImpl;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;

public class TIMLiveItemAdapter extends BaseQuickAdapter<TIMLiveItem, BaseViewHolder> {

    /**
     * Preview player for row 0; null until a live first row is bound, and replaced rather than
     * reused on each rebind.
     */
    private TXLivePlayer mTXLivePlayer;

    public TIMLiveItemAdapter(Context context) {
        super(R.layout.tim_live_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TIMLiveItem item) {
        // The placeholder shows only on the first row; both branches set it because holders are
        // recycled between positions.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.placeholder, true);
        } else {
            helper.setGone(R.id.placeholder, false);
        }

        ImageView coverImageView = helper.getView(R.id.iv_tim_live_cover);
        AppImageHelper.setImageViewSrc(mContext, coverImageView, item.getCoverPicUrl());
        helper.setText(R.id.tv_time_live_item_name, item.getTitle());

        ImageView stateImgeView = helper.getView(R.id.iv_tim_live_state);
        // State 1 shows the ready badge and state 2 the started badge. Any other value shows the
        // playback badge when a record URL exists, else the ended badge.
        if (item.getState() == 1) {
            stateImgeView.setImageResource(R.drawable.ic_tim_live_state_ready);
        } else if (item.getState() == 2) {
            stateImgeView.setImageResource(R.drawable.ic_tim_live_state_start);
        } else {
            if (!AppTextHelper.isEmpty(item.getRecordUrl())) {
                stateImgeView.setImageResource(R.drawable.ic_tim_live_state_playback);
            } else {
                stateImgeView.setImageResource(R.drawable.ic_tim_live_state_end);
            }
        }

        helper.setText(R.id.tv_tim_live_title, item.getTitle());
        // For example, a job count of 5 renders as "5个职位" (5 positions).
        helper.setText(R.id.tv_tim_live_job_count, String.format("%s个职位", item.getJobCount()));
        helper.setText(R.id.tv_tim_live_time, AppTimeHelper.millis2String(
                item.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));

        final TXCloudVideoView txCloudVideoView = helper.getView(R.id.video_view);
        // Only row 0 whose state is 2 gets a preview. Any other row hides the video view, and row
        // 0 in another state also stops a running player.
        if (helper.getLayoutPosition() == 0) {
            if (item.getState() == 2) {
                TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
                // Stopping and detaching the previous player first keeps two players from
                // streaming into views at once.
                if (mTXLivePlayer != null) {
                    mTXLivePlayer.stopPlay(true);
                    mTXLivePlayer.setPlayerView(null);
                }
                mTXLivePlayer = new TXLivePlayer(mContext);
                // The player retries a failed connection 2 times, with an interval of 2 between
                // tries.
                mPlayConfig.setConnectRetryCount(2);
                mPlayConfig.setConnectRetryInterval(2);
                mTXLivePlayer.setConfig(mPlayConfig);
                mTXLivePlayer.setRenderMode(0);
                mTXLivePlayer.setPlayerView(txCloudVideoView);
                mTXLivePlayer.startLivePlay(item.getPlayRtmpUrl(), MLVBLiveRoomImpl.getPlayType(item.getPlayRtmpUrl()));
                mTXLivePlayer.setMute(true);
                mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int i, Bundle bundle) {
                        // On event -2301 only the video view is hidden; the player itself is not
                        // stopped here.
                        if (i == -2301) {
                            txCloudVideoView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {

                    }
                });
                txCloudVideoView.setVisibility(View.VISIBLE);
            } else {
                if (mTXLivePlayer != null) {
                    mTXLivePlayer.stopPlay(true);
                    mTXLivePlayer.setPlayerView(null);
                }
                txCloudVideoView.setVisibility(View.GONE);
            }
        } else {
            txCloudVideoView.setVisibility(View.GONE);
        }
    }

    public void start() {
        // Rebinding all rows runs convert again for row 0, which builds a fresh player if that
        // item is live.
        notifyDataSetChanged();
    }

    public void stop() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
            mTXLivePlayer.setPlayerView(null);
        }
    }
}
