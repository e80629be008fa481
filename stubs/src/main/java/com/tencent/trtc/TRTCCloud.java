// Stand-in for Tencent TRTC (com.tencent.trtc), which is not in the build: the call runs on Tencent's
// cloud with a native camera and codec. This keeps the call's state and reports it to the listener,
// posted on the main thread:
// - enterRoom with a user id, user sig and room id reports onEnterRoom(ms > 0); without one of them
//   onError(-3316) and onEnterRoom(-3316);
// - exitRoom reports onExitRoom(0) when in a room;
// - the other side of a call is another device, so a test (or the backend stand-in) brings it with
//   remoteUserEnter(userId), which reports onRemoteUserEnterRoom and onUserVideoAvailable /
//   onUserAudioAvailable(true), and remoteUserLeave(userId, reason), which reports them false and
//   onRemoteUserLeaveRoom; startRemoteView of a user in the room reports its first video frame, at the
//   resolution this side encodes with.
// No camera is opened and no video is drawn.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class TRTCCloud {

    static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private final List<String> mRemoteUsers = new ArrayList<>();
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam = new TRTCCloudDef.TRTCVideoEncParam();
    private TRTCCloudDef.TRTCParams mParams;
    private boolean mInRoom;
    private boolean mLocalAudio;
    private boolean mLocalAudioMuted;
    private TXCloudVideoView mLocalView;
    private int mGSensorMode;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        if (param != null) {
            mEncParam = param;
        }
    }

    public void setGSensorMode(int mode) {
        mGSensorMode = mode;
    }

    public void enterRoom(final TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || isEmpty(params.userId) || isEmpty(params.userSig) || params.roomId == 0) {
            post(listener -> {
                listener.onError(ERR_ENTER_ROOM_PARAM_NULL, "enter room param null", null);
                listener.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            });
            return;
        }
        final long start = SystemClock.elapsedRealtime();
        mParams = params;
        mInRoom = true;
        mRemoteUsers.clear();
        post(listener -> listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        if (!mInRoom) {
            return;
        }
        mInRoom = false;
        mRemoteUsers.clear();
        post(listener -> listener.onExitRoom(0));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mLocalView = view;
    }

    public void stopLocalPreview() {
        mLocalView = null;
    }

    public void startLocalAudio() {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        mLocalAudioMuted = mute;
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void startRemoteView(final String userId, TXCloudVideoView view) {
        if (mInRoom && mRemoteUsers.contains(userId)) {
            // 640x360: TRTC_VIDEO_RESOLUTION_640_360, the only resolution the app encodes with.
            post(listener -> listener.onFirstVideoFrame(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 640, 360));
        }
    }

    /** The other side of the call enters the room (see the header). */
    public void remoteUserEnter(final String userId) {
        if (!mInRoom || mRemoteUsers.contains(userId)) {
            return;
        }
        mRemoteUsers.add(userId);
        post(listener -> {
            listener.onRemoteUserEnterRoom(userId);
            listener.onUserVideoAvailable(userId, true);
            listener.onUserAudioAvailable(userId, true);
        });
    }

    /** The other side of the call leaves the room (see the header); reason 0 is leaving, 1 timing out. */
    public void remoteUserLeave(final String userId, final int reason) {
        if (!mRemoteUsers.remove(userId)) {
            return;
        }
        post(listener -> {
            listener.onUserVideoAvailable(userId, false);
            listener.onUserAudioAvailable(userId, false);
            listener.onRemoteUserLeaveRoom(userId, reason);
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private interface Event {
        void raise(TRTCCloudListener listener);
    }

    private void post(final Event event) {
        mHandler.post(() -> {
            if (mListener != null) {
                event.raise(mListener);
            }
        });
    }
}
