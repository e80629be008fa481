// Stand-in for Tencent LiteAV (com.tencent.rtmp), which is not in the build (native decoders, a
// stream from Tencent's cloud). A live player that reports the states a real one goes through,
// posted on the main thread: startLivePlay with a url of a known play type reports 2001 (connected)
// and 2004 (playing); an empty url or an unknown type returns -1 and reports -2301 (can't connect);
// stopPlay reports nothing. No video is decoded or drawn.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig mConfig = new TXLivePlayConfig();
    private TXCloudVideoView mPlayerView;
    private ITXLivePlayListener mListener;
    private String mUrl;
    private boolean mMute;
    private int mRenderMode;
    /** Counts plays, so events of a play stopped before they are posted are dropped. */
    private int mSession;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config != null ? config : new TXLivePlayConfig();
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    /** Returns 0 when playing starts, -1 for an empty url or an unknown play type. */
    public int startLivePlay(String url, int type) {
        final int session = ++mSession;
        mUrl = url;
        if (url == null || url.trim().isEmpty() || type < PLAY_TYPE_LIVE_RTMP || type > PLAY_TYPE_LIVE_RTMP_ACC) {
            post(session, PLAY_ERR_NET_DISCONNECT, "connect failed");
            return -1;
        }
        post(session, PLAY_EVT_CONNECT_SUCC, "connected");
        post(session, PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    /** Returns 0; events of the stopped play that are not delivered yet are dropped. */
    public int stopPlay(boolean clearLastFrame) {
        mSession++;
        return 0;
    }

    private void post(final int session, final int event, final String description) {
        mHandler.post(() -> {
            if (session == mSession && mListener != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", description);
                param.putString("EVT_PLAY_URL", mUrl);
                mListener.onPlayEvent(event, param);
            }
        });
    }
}
