package bczp.activity.ui.tim.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TRTCActivity;
import bczp.activity.ui.tim.data.TIMTRTCMsg;
import bczp.activity.ui.tim.view.TIMTRTCDialog;

import cn.cytaria.framework.utils.AppToastHelper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Random;

/**
 * Process-wide controller of the video-interview call (the phone app's counterpart of
 * TRTCPADController). One call at a time: FREE is idle, BUSY is dialing, ringing or in a call.
 * Call signals are 1008 custom messages (TIMTRTCMsg) between the two sides: 0 invite, 1 cancel,
 * 2 reject, 3 timeout, 4 accept, 5 ended, 6 busy. On accept both sides enter the same TRTC room
 * through TRTCActivity.
 */
public class TRTCUIController extends TRTCCloudListener {

    /**
     * Both sides give up after one minute without an answer.
     */
    private static final int VIDEO_CALL_OUT_GOING_TIME_OUT = 60 * 1000;
    private static final int VIDEO_CALL_OUT_INCOMING_TIME_OUT = 60 * 1000;

    public static final int VIDEO_CALL_STATUS_FREE = 1;
    public static final int VIDEO_CALL_STATUS_BUSY = 2;

    public int mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;

    private static TRTCUIController mController;

    /** The call in progress: room, invitees and the other side. */
    private TIMTRTCMsg mOnlineCall;
    /** The chat on screen; calls are started from it and its signals are shown in it. */
    private ChatView mChatView;
    private TIMTRTCDialog mDialog;
    private long mEnterRoomTime;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final TRTCCloud mTRTCCloud = TRTCCloud.sharedInstance(App.getContext());

    private TRTCUIController() {
        // Hears the shared TRTC SDK callbacks.
        TRTCListener.getInstance().addTRTCCloudListener(this);
        mTRTCCloud.setListener(TRTCListener.getInstance());
    }

    public static TRTCUIController getInstance() {
        if (mController == null) {
            mController = new TRTCUIController();
        }
        return mController;
    }

    /**
     * Any SDK error ends the call: the other side is told (5) and the room is left.
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
            sendVideoCallAction(5, mOnlineCall);
        }
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
        mTRTCCloud.exitRoom();
    }

    @Override
    public void onEnterRoom(long result) {
        // Entered the room: the call's length counts from now.
        mEnterRoomTime = System.currentTimeMillis();
    }

    @Override
    public void onExitRoom(int reason) {
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
        mEnterRoomTime = 0;
    }

    /**
     * The chat screen now showing; calls go to its peer.
     */
    public void setChatView(ChatView chatView) {
        mChatView = chatView;
    }

    /**
     * The chat closed: its signals go straight to the partner from now on.
     */
    public void forgetChatView(ChatView chatView) {
        if (mChatView == chatView) {
            mChatView = null;
        }
    }

    /**
     * Calls the peer of the chat on screen: sends the invite and shows the dialing dialog until the
     * peer answers, refuses, or a minute passes.
     */
    public void createVideoCallRequest() {
        if (mChatView == null || mChatView.getChatInfo() == null) {
            return;
        }
        if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
            AppToastHelper.error("正在视频面试中，请稍后");
            return;
        }
        ChatInfo chatInfo = mChatView.getChatInfo();
        assembleOnlineCall(null, chatInfo.getId());
        if (showDialingDialog(chatInfo, "等待对方接听", false)) {
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_BUSY;
            sendVideoCallAction(0, mOnlineCall);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(mVideoCallOutgoingTimeOut, VIDEO_CALL_OUT_GOING_TIME_OUT);
        } else {
            AppToastHelper.error("发起通话失败，没有弹出对话框权限");
        }
    }

    /**
     * Ends the call from this side (hang-up button, back, the other side leaving the room). The
     * other side is told once.
     */
    public void hangup() {
        if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
            sendVideoCallAction(5, mOnlineCall);
        }
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
        dismissDialog();
    }

    /**
     * A call signal from sender (foreground message or tapped call notification).
     */
    public void onNewMessage(V2TIMUserInfo sender, TIMTRTCMsg message) {
        if (message == null) {
            return;
        }
        if (TextUtils.isEmpty(message.getPartner()) && sender != null) {
            message.setPartner(sender.getUserID());
        }
        onNewComingCall(sender, message);
    }

    /**
     * Sends a call signal: it goes into the chat on screen when it is the partner's, else straight to
     * the partner. An end signal carries the call's length in seconds.
     */
    public void sendVideoCallAction(int action, TIMTRTCMsg call) {
        if (call == null || TextUtils.isEmpty(call.getPartner())) {
            return;
        }
        TIMTRTCMsg signal = new TIMTRTCMsg();
        signal.action = action;
        signal.room_id = call.room_id;
        signal.invited_list = call.invited_list;
        if (action == 5 && mEnterRoomTime > 0) {
            signal.duration = (System.currentTimeMillis() - mEnterRoomTime) / 1000;
        }
        TUIMessageBean messageBean = TIMMessageBuildHelper.buildRecruitVideoMessage(signal);
        if (mChatView != null && mChatView.getChatInfo() != null
                && TextUtils.equals(mChatView.getChatInfo().getId(), call.getPartner())) {
            mChatView.sendMessage(messageBean, false);
        } else if (messageBean.getV2TIMMessage() != null) {
            V2TIMManager.getMessageManager().sendMessage(messageBean.getV2TIMMessage(), call.getPartner(), null);
        }
    }

    /**
     * Sets up the call: a new call to partner in a random room, or the call a signal refers to.
     */
    private void assembleOnlineCall(TIMTRTCMsg timtrtcMsg, String partner) {
        mOnlineCall = new TIMTRTCMsg();
        if (timtrtcMsg == null) {
            mOnlineCall.room_id = (new Random()).nextInt(Integer.MAX_VALUE);
            mOnlineCall.invited_list = new String[]{partner};
            mOnlineCall.setPartner(partner);
        } else {
            mOnlineCall.room_id = timtrtcMsg.room_id;
            mOnlineCall.invited_list = timtrtcMsg.invited_list;
            mOnlineCall.setPartner(timtrtcMsg.getPartner());
        }
    }

    /**
     * Handles a call signal from the other side.
     */
    private void onNewComingCall(V2TIMUserInfo sender, TIMTRTCMsg message) {
        switch (message.action) {
            case 0: // invited
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    // Answered with busy; the call in progress is kept.
                    TIMTRTCMsg busy = new TIMTRTCMsg();
                    busy.room_id = message.room_id;
                    busy.invited_list = message.invited_list;
                    busy.setPartner(message.getPartner());
                    sendVideoCallAction(6, busy);
                    break;
                }
                assembleOnlineCall(message, null);
                TIMChatInfo chatInfo = new TIMChatInfo();
                chatInfo.setId(message.getPartner());
                chatInfo.setChatName(sender != null && !TextUtils.isEmpty(sender.getNickName()) ? sender.getNickName() : message.getPartner());
                if (sender != null) {
                    chatInfo.setFaceUrl(sender.getFaceUrl());
                }
                if (showDialingDialog(chatInfo, "邀请你进行视频面试", true)) {
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_BUSY;
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(mVideoCallIncomingTimeOut, VIDEO_CALL_OUT_INCOMING_TIME_OUT);
                } else {
                    sendVideoCallAction(2, mOnlineCall);
                    AppToastHelper.error("接听失败，没有弹出对话框权限");
                }
                break;
            case 1: // the caller cancelled
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE && mOnlineCall != null
                        && mOnlineCall.room_id == message.room_id
                        && TextUtils.equals(mOnlineCall.getPartner(), message.getPartner())) {
                    AppToastHelper.error("对方取消视频面试");
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    dismissDialog();
                }
                break;
            case 2: // refused
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    AppToastHelper.error("对方拒绝视频面试");
                    dismissDialog();
                }
                break;
            case 3: // no answer in time
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    dismissDialog();
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                }
                break;
            case 4: // accepted
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    dismissDialog();
                    assembleOnlineCall(message, null);
                    enterRoom();
                }
                break;
            case 5: // call ended
                dismissDialog();
                mTRTCCloud.exitRoom();
                mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                break;
            case 6: // the other side is busy
                if (mCurrentVideoCallStatus == VIDEO_CALL_STATUS_BUSY) {
                    AppToastHelper.error("对方正在视频面试，请稍后");
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    dismissDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialing dialog over the top activity: incoming with refuse and answer, outgoing with
     * cancel. False when no activity can show it.
     */
    private boolean showDialingDialog(ChatInfo chatInfo, String tip, final boolean incoming) {
        Activity activity = App.getApplication() != null ? App.getApplication().getTopActivity() : null;
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        dismissDialog();
        mDialog = new TIMTRTCDialog(activity);
        mDialog.setChatInfo(chatInfo);
        mDialog.setTip(tip);
        mDialog.setOnTRTCClickListener(new TIMTRTCDialog.OnTRTCClickListener() {
            @Override
            public void onRefuse() {
                mHandler.removeCallbacksAndMessages(null);
                // Refusing an incoming call sends reject; cancelling an outgoing one sends cancel.
                sendVideoCallAction(incoming ? 2 : 1, mOnlineCall);
                mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                mDialog = null;
            }

            @Override
            public void onListen() {
                mHandler.removeCallbacksAndMessages(null);
                sendVideoCallAction(4, mOnlineCall);
                mDialog = null;
                enterRoom();
            }
        });
        try {
            return mDialog.showDialog();
        } catch (RuntimeException e) {
            mDialog = null;
            return false;
        }
    }

    private void dismissDialog() {
        // Cancels the pending timeout too, so it cannot fire after the call is settled.
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private final Runnable mVideoCallOutgoingTimeOut = new Runnable() {
        @Override
        public void run() {
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
            sendVideoCallAction(3, mOnlineCall);
            dismissDialog();
        }
    };

    private final Runnable mVideoCallIncomingTimeOut = new Runnable() {
        @Override
        public void run() {
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
            sendVideoCallAction(3, mOnlineCall);
            dismissDialog();
        }
    };

    /**
     * Opens the call screen on the call's room.
     */
    private void enterRoom() {
        if (mOnlineCall == null) {
            return;
        }
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_BUSY;
        Intent intent = new Intent(App.getContext(), TRTCActivity.class);
        intent.putExtra(TRTCActivity.KEY_ROOM_ID, mOnlineCall.room_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    /**
     * Draws a call signal in the old TUIKit chat: one line telling what happened.
     */
    public void onDraw(ICustomMessageViewGroup parent, TRTCMessage message, MessageInfo messageInfo) {
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.tim_chat_item_trtc_msg, null, false);
        TextView textView = view.findViewById(R.id.tv_trtc_tip);
        boolean self = messageInfo.isSelf();
        String text;
        switch (message != null ? message.action : -1) {
            case 0:
                text = "请求通话";
                break;
            case 1:
                text = self ? "已取消" : "对方已取消";
                break;
            case 2:
                text = self ? "已拒绝" : "对方已拒绝";
                break;
            case 3:
                text = self ? "对方未接听" : "对方已取消";
                break;
            case 4:
                text = "开始通话";
                break;
            case 5:
                text = "通话时长：" + DateTimeUtil.formatSeconds(message.duration);
                break;
            case 6:
                text = "正在和其他人通话中";
                break;
            default:
                text = "不能识别的通话指令";
                break;
        }
        textView.setText(text);
        parent.addMessageContentView(view);
    }
}
