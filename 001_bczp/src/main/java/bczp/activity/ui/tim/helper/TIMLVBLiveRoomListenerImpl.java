package bczp.activity.ui.tim.helper;

import android.os.Bundle;

import com.tencent.qcloud.lvb.AnchorInfo;
import com.tencent.qcloud.lvb.IMLVBLiveRoomListener;

/**
 * Live-room listener whose callbacks all do nothing, so a room screen overrides only the events it
 * handles.
 */
public class TIMLVBLiveRoomListenerImpl implements IMLVBLiveRoomListener {

    @Override
    public void onRoomDestroy(String roomID) {
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {
    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason, String extraData) {
    }

    @Override
    public void onCancelJoinAnchor(AnchorInfo anchorInfo, String reason, String extraData) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
    }

    @Override
    public void onVideoResolutionRatio(int videoWidth, int videoHeight) {
    }

    @Override
    public void onPlayEvent(int event, String param, Bundle extraInfo) {
    }
}
