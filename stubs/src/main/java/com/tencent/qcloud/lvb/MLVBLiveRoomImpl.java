// Stand-in for the MLVB live-room module (com.tencent.qcloud.lvb), in the form this app customised
// it; the rooms run on Tencent's cloud with LiteAV's native player, neither of which can be had here.
// A viewer's side of one room at a time, over the TXLivePlayer stand-in:
// - login succeeds for a non-empty user sig; enterRoom (after login) plays the room's url and passes
//   the player's events to onPlayEvent (2004 playing, -2301 can't connect);
// - sending room messages succeeds while in the room; the sender gets no echo, as in MLVB;
// - messages of other viewers and the anchor come from the room's other clients, so a test (or the
//   backend stand-in) delivers them with receiveRoomTextMsg / receiveRoomCustomMsg, and the anchor's
//   answer to requestJoinAnchor with answerJoinAnchor; without an answer the request times out after
//   10 s (onTimeOut); cancelJoinAnchor withdraws it.
// Callbacks run on the main thread.
package com.tencent.qcloud.lvb;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MLVBLiveRoomImpl {

    static final int ERR_NOT_LOGGED_IN = -1;
    static final int ERR_NOT_IN_ROOM = -2;
    static final long JOIN_ANCHOR_TIMEOUT_MS = 10_000;

    private static MLVBLiveRoomImpl sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXLivePlayer mPlayer;
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private IMLVBLiveRoomListener mListener;
    private TIMLiveRoomParams mRoomParams;
    private LoginInfo mLoginInfo;
    private String mRoomId;
    private String mPlayUrl;
    private TXCloudVideoView mPlayView;
    private TXCloudVideoView mPreviewView;
    private boolean mInRoom;
    private boolean mLinked;
    private boolean mAudioMuted;
    private Bitmap mCameraMuteImage;
    private IMLVBLiveRoomListener.RequestJoinAnchorCallback mJoinRequest;
    private Runnable mJoinTimeout;

    private MLVBLiveRoomImpl(Context context) {
        mPlayer = new TXLivePlayer(context);
        mPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (mListener != null) {
                    mListener.onPlayEvent(event, param.getString("EVT_MSG"), param);
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
    }

    public static synchronized MLVBLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoomImpl(context);
        }
        return sInstance;
    }

    /**
     * The player type of a stream url: rtmp 0, live flv 1, hls 3, mp4 4; -1 for anything else.
     */
    public static int getPlayType(String url) {
        if (url == null) {
            return -1;
        }
        String lower = url.trim().toLowerCase();
        if (lower.startsWith("rtmp://")) {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            String path = lower.contains("?") ? lower.substring(0, lower.indexOf('?')) : lower;
            if (path.endsWith(".flv")) {
                return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
            }
            if (path.endsWith(".m3u8")) {
                return TXLivePlayer.PLAY_TYPE_VOD_HLS;
            }
            if (path.endsWith(".mp4")) {
                return TXLivePlayer.PLAY_TYPE_VOD_MP4;
            }
        }
        return -1;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    public void setTIMLiveRoomParams(TIMLiveRoomParams params) {
        mRoomParams = params;
    }

    /** Binds the room's stream to the view it will play in (enterRoom starts it). */
    public void init(String roomId, String playUrl, TXCloudVideoView view) {
        mRoomId = roomId;
        mPlayUrl = playUrl;
        mPlayView = view;
        mPlayer.setPlayerView(view);
    }

    public void login(LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback) {
        if (loginInfo == null || loginInfo.userSig == null || loginInfo.userSig.isEmpty()) {
            mHandler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "userSig is empty"));
            return;
        }
        mLoginInfo = loginInfo;
        mHandler.post(callback::onSuccess);
    }

    public void enterRoom(String roomId, String playUrl, TXCloudVideoView view,
                          final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (mLoginInfo == null) {
            mHandler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        init(roomId, playUrl, view);
        mInRoom = true;
        mPlayer.startLivePlay(playUrl, getPlayType(playUrl));
        mHandler.post(callback::onSuccess);
    }

    public void exitRoom(boolean isAnchor, final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        mPlayer.stopPlay(true);
        mInRoom = false;
        mLinked = false;
        mPreviewView = null;
        clearJoinRequest();
        if (callback != null) {
            mHandler.post(callback::onSuccess);
        }
    }

    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        if (!mInRoom) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in room"));
            return;
        }
        mHandler.post(callback::onSuccess);
    }

    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        if (!mInRoom) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in room"));
            return;
        }
        mHandler.post(callback::onSuccess);
    }

    /** A text message of another client of the room (see the header). */
    public void receiveRoomTextMsg(final String userID, final String userName, final String userAvatar, final String message) {
        mHandler.post(() -> {
            if (mInRoom && mListener != null) {
                mListener.onRecvRoomTextMsg(mRoomId, userID, userName, userAvatar, message);
            }
        });
    }

    /** A custom command of another client of the room, e.g. the anchor's "2003" (see the header). */
    public void receiveRoomCustomMsg(final String userID, final String userName, final String userAvatar,
                                     final String cmd, final String message) {
        mHandler.post(() -> {
            if (mInRoom && mListener != null) {
                mListener.onRecvRoomCustomMsg(mRoomId, userID, userName, userAvatar, cmd, message);
            }
        });
    }

    /** Asks the anchor to link; answered by answerJoinAnchor or timing out (see the header). */
    public void requestJoinAnchor(String anchorId, String reason, String extraData,
                                  final IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        if (!mInRoom) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in room"));
            return;
        }
        clearJoinRequest();
        mJoinRequest = callback;
        mJoinTimeout = () -> {
            IMLVBLiveRoomListener.RequestJoinAnchorCallback pending = mJoinRequest;
            mJoinRequest = null;
            mJoinTimeout = null;
            if (pending != null) {
                pending.onTimeOut();
            }
        };
        mHandler.postDelayed(mJoinTimeout, JOIN_ANCHOR_TIMEOUT_MS);
    }

    /** The anchor's answer to a pending requestJoinAnchor (see the header). */
    public void answerJoinAnchor(final boolean accept, final String reason) {
        final IMLVBLiveRoomListener.RequestJoinAnchorCallback pending = mJoinRequest;
        clearJoinRequest();
        if (pending != null) {
            mHandler.post(() -> {
                if (accept) {
                    pending.onAccept();
                } else {
                    pending.onReject(reason);
                }
            });
        }
    }

    public void cancelJoinAnchor(String anchorId, final IMLVBLiveRoomListener.CancelJoinAnchorCallback callback) {
        clearJoinRequest();
        if (callback != null) {
            mHandler.post(callback::onSuccess);
        }
    }

    /** Answers an invitation of the anchor (onRequestJoinAnchor); nothing more happens on this side. */
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
    }

    /** Starts linking with the anchor: the local preview joins the room's stream. */
    public void joinAnchor(final IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (!mInRoom) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not in room"));
            return;
        }
        mLinked = true;
        mHandler.post(callback::onSuccess);
    }

    public void quitJoinAnchor(final IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        if (!mLinked) {
            mHandler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "not linked"));
            return;
        }
        mLinked = false;
        mHandler.post(callback::onSuccess);
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    public void muteLocalAudio(boolean mute) {
        mAudioMuted = mute;
    }

    public void setCameraMuteImage(Bitmap bitmap) {
        mCameraMuteImage = bitmap;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopLocalPreview() {
        mPreviewView = null;
    }

    private void clearJoinRequest() {
        if (mJoinTimeout != null) {
            mHandler.removeCallbacks(mJoinTimeout);
        }
        mJoinTimeout = null;
        mJoinRequest = null;
    }
}
