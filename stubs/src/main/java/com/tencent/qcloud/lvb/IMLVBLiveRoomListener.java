// Stand-in for the MLVB live-room module (com.tencent.qcloud.lvb): the events of a live room (see
// MLVBLiveRoomImpl) and the callbacks of its operations.
package com.tencent.qcloud.lvb;

import android.os.Bundle;

public interface IMLVBLiveRoomListener {

    /** Player events of the room's stream (2004 playing, 2007 loading, -2301 can't connect). */
    void onPlayEvent(int event, String param, Bundle extraInfo);

    void onVideoResolutionRatio(int videoWidth, int videoHeight);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    /** The anchor invites this viewer to link. */
    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason, String extraData);

    void onCancelJoinAnchor(AnchorInfo anchorInfo, String reason, String extraData);

    void onKickoutJoinAnchor();

    void onRoomDestroy(String roomID);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int code, String errInfo);
    }

    interface CancelJoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
