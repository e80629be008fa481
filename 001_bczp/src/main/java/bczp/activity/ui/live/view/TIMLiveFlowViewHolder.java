/*
 * Floating mini player that keeps a live room's stream running in a small window. initView creates
 * and configures the player and wires the two tap targets. setTIMLiveRoomDetail then starts or
 * stops playback for a room. Closing the window, or tapping it to return to the full audience
 * screen, stops the player and exits the float kit.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import bczp.activity.ui.pad.FloatViewKit;

import com.tencent.qcloud.lvb.MLVBLiveRoomImpl;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/***
 * 直播间小窗口
 */
public class TIMLiveFlowViewHolder extends BaseViewHolder {
    private TXLivePlayer mTXLivePlayer;
    private TXLivePlayConfig mTXLivePlayConfig;
    @BindView(R.id.iv_close_window)
    ImageView mIvCloseWindow;
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.ll_content)
    ConstraintLayout mLLContent;

    TIMLiveRoomDetail mTIMLiveRoomDetail;

    /**
     * A non-null detail starts playing its RTMP URL into the video view, with the play type
     * derived from that same URL, and installs the event listener. A null detail only stops
     * playback. Playback happens only after initView has created the player; before that the
     * detail is stored and nothing plays.
     */
    public void setTIMLiveRoomDetail(TIMLiveRoomDetail timLiveRoomDetail) {
        if (timLiveRoomDetail != null) {
            mTIMLiveRoomDetail = timLiveRoomDetail;
            if (mTXLivePlayer != null) {
                mTXLivePlayer.setPlayerView(mTXCloudVideoView);
                mTXLivePlayer.startLivePlay(mTIMLiveRoomDetail.getPlayRtmpUrl(),
                        MLVBLiveRoomImpl.getPlayType(mTIMLiveRoomDetail.getPlayRtmpUrl()));
                mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int code, Bundle param) {
                        // On event code -2301 the player is stopped, detached from the view, and
                        // the floating window is removed.
                        if (code == -2301) {
                            if (mTXLivePlayer != null) {
                                mTXLivePlayer.stopPlay(true);
                                mTXLivePlayer.setPlayerView(null);
                            }
                            FloatViewKit.getKit().exitKit();
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle status) {

                    }
                });
            }
        } else {
            if (mTXLivePlayer != null) {
                mTXLivePlayer.stopPlay(true);
                mTXLivePlayer.setPlayerView(null);
            }
        }
    }

    public TIMLiveFlowViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mTXLivePlayConfig = new TXLivePlayConfig();
        mTXLivePlayer = new TXLivePlayer(mContext);
        // Up to two reconnect attempts, with an interval of 2 between them.
        mTXLivePlayConfig.setConnectRetryCount(2);
        mTXLivePlayConfig.setConnectRetryInterval(2);
        mTXLivePlayer.setConfig(mTXLivePlayConfig);
        mTXLivePlayer.setRenderMode(0);
        mIvCloseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTXLivePlayer != null) {
                    mTXLivePlayer.stopPlay(true);
                    mTXLivePlayer.setPlayerView(null);
                }
                FloatViewKit.getKit().exitKit();
            }
        });
        // Tapping the window stops the mini player, removes the float view, and opens the full
        // audience screen for the same room. This needs a non-null detail to have been set first.
        mLLContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTXLivePlayer != null) {
                    mTXLivePlayer.stopPlay(true);
                    mTXLivePlayer.setPlayerView(null);
                }
                FloatViewKit.getKit().exitKit();
                TIMLiveAudienceActivity.show(mContext, mTIMLiveRoomDetail.getId(), mTIMLiveRoomDetail.getEntSn());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tim_live_float_view;
    }
}
