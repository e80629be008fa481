/*
 * Drives one-to-one video call signalling for the tablet app as a process-wide singleton that
 * listens to the TRTC SDK. Outgoing calls begin in createVideoCallRequest, incoming signals arrive
 * through onNewMessage and are dispatched on their action code (0 invite, 1 cancel, 2 reject, 3
 * timeout, 4 accept, 5 end, 6 busy), and SDK callbacks reset the state on error or exit. Every
 * path shares mCurrentVideoCallStatus, the current call message mOnlineCall and one Handler, whose
 * pending timeout is cancelled on dismiss, on hangup and before each new timeout. bindTIMChatInfo
 * must supply the partner before an outgoing call.
 */
package bczp.activity.ui.pad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import bczp.activity.App;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.data.TIMTRTCMsg;
import bczp.activity.ui.tim.helper.TRTCListener;

import cn.cytaria.framework.utils.AppToastHelper;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Random;

public class TRTCPADController extends TRTCCloudListener {

    private static final String TAG = "TRTCPADController";

    /**
     * Both timeouts are 60 000 ms, one minute.
     */
    private static final int VIDEO_CALL_OUT_GOING_TIME_OUT = 60 * 1000;
    private static final int VIDEO_CALL_OUT_INCOMING_TIME_OUT = 60 * 1000;

    /**
     * Starts as FREE. WAITING means an invite arrived but has not been shown yet, and BUSY is set
     * once an outgoing or incoming dialog is shown.
     */
    public int mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;

    public static final int VIDEO_CALL_STATUS_FREE = 1;
    public static final int VIDEO_CALL_STATUS_BUSY = 2;
    public static final int VIDEO_CALL_STATUS_WAITING = 3;

    private static TRTCPADController mController;
    private TIMTRTCMsg mOnlineCall;
    TIMChatInfo mTIMChatInfo;
    Activity mApplication;
    private long mEnterRoomTime;

    /**
     * new Handler() binds to the looper of the thread that first calls getInstance, so that thread
     * needs a Looper, and the timeout runnables run on it.
     */
    private Handler mHandler = new Handler();

    private final TRTCCloud mTRTCCloud = TRTCCloud.sharedInstance(App.getContext());

    /**
     * The controller registers itself with the shared TRTCListener, which is then set as the
     * TRTCCloud listener.
     */
    private TRTCPADController() {
        //注册 TRTC SDK 回调
        TRTCListener.getInstance().addTRTCCloudListener(this);
        mTRTCCloud.setListener(TRTCListener.getInstance());
    }


    public static TRTCPADController getInstance() {
        if (mController == null) {
            mController = new TRTCPADController();
        }
        return mController;
    }

    /**
     * 错误通知，监听错误回调，做出相应处理
     */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // Any SDK error ends the call: the state returns to FREE, an end signal (5) goes out for
        // the current call, and the room is left.
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
        sendVideoCallAction(5, mOnlineCall);
        if (mTRTCCloud != null)
            mTRTCCloud.exitRoom();
    }


    private Dialog mDialog;

    @Override
    public void onEnterRoom(long result) {
        // 进房回调，记录进房时间
        mEnterRoomTime = System.currentTimeMillis();
    }


    @Override
    public void onExitRoom(int reason) {
        // 已离开房间的回调
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
    }

    /**
     * An invite received while FREE waits in WAITING until the chat info is bound here. The
     * incoming dialog is then shown and a one-minute incoming timeout is started; if the dialog
     * can't be shown, the call is rejected with action 2.
     */
    public void bindTIMChatInfo(TIMChatInfo chatInfo) {
        mTIMChatInfo = chatInfo;
        if (mCurrentVideoCallStatus == VIDEO_CALL_STATUS_WAITING) {
            if (showIncomingDialingDialog()) {
                mCurrentVideoCallStatus = VIDEO_CALL_STATUS_BUSY;
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(mVideoCallIncomingTimeOut, VIDEO_CALL_OUT_INCOMING_TIME_OUT);
            } else {
                mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                sendVideoCallAction(2, mOnlineCall);
                AppToastHelper.error("发起通话失败，没有弹出对话框权限");
            }
        }
    }

    public void init(Activity application) {
        mApplication = application;
    }

    /**
     * assembleOnlineCall(null) reads mTIMChatInfo, so bindTIMChatInfo must run first. The new
     * message gets a random room id and the partner as its only invitee, is sent as an invite (0),
     * and its outgoing timeout replaces any earlier one.
     */
    public void createVideoCallRequest() {
        if (showOutgoingDialingDialog()) {
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_BUSY;
            assembleOnlineCall(null);
            sendVideoCallAction(0, mOnlineCall);
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(mVideoCallOutgoingTimeOut, VIDEO_CALL_OUT_GOING_TIME_OUT);
        } else {
            AppToastHelper.error("发起通话失败，没有弹出对话框权限");
        }
    }


    /**
     * Cancels any pending timeout and signals end (5) for the current call; the room itself is not
     * exited here.
     */
    public void hangup() {
        mHandler.removeCallbacksAndMessages(null);
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
        sendVideoCallAction(5, mOnlineCall);
    }


    /**
     * 发送信令
     */
    public void sendVideoCallAction(int action, TIMTRTCMsg timtrtcMsg) {
    }

    /**
     * 组装信令消息
     */
    private void assembleOnlineCall(TIMTRTCMsg timtrtcMsg) {
        mOnlineCall = new TIMTRTCMsg();
        if (timtrtcMsg == null) {
            // The room id is random, from 0 to Integer.MAX_VALUE - 1.
            mOnlineCall.room_id = (new Random()).nextInt(Integer.MAX_VALUE);
            mOnlineCall.invited_list = new String[]{mTIMChatInfo.getId()};
            mOnlineCall.setPartner(mTIMChatInfo.getId());
        } else {
            mOnlineCall.room_id = timtrtcMsg.room_id;
            mOnlineCall.invited_list = timtrtcMsg.invited_list;
            mOnlineCall.setPartner(timtrtcMsg.getPartner());
        }
    }

    public void onNewMessage(TIMTRTCMsg message) {
        if (message != null) {
            onNewComingCall(message);
        }
    }

    /**
     * 收到新信令
     */
    private void onNewComingCall(TIMTRTCMsg message) {
        switch (message.action) {
            case 0://有人邀请
                // A new invite is taken up only when FREE; otherwise the sender is told busy (6).
                if (mCurrentVideoCallStatus == VIDEO_CALL_STATUS_FREE) {
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_WAITING;
                    startC2CConversation(message);
                    assembleOnlineCall(message);
                } else {
                    sendVideoCallAction(6, message);
                }
                break;
            case 1://对方取消
                // A cancel applies only to the call in progress, which needs the same room id and
                // the same partner.
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE && mOnlineCall != null
                        && mOnlineCall.room_id == message.room_id
                        && TextUtils.equals(mOnlineCall.getPartner(), message.getPartner())) {
                    AppToastHelper.error("对方取消视频面试");
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    dismissDialog();
                }
                break;
            case 2://对方拒绝
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    AppToastHelper.error("对方拒绝视频面试");
                    dismissDialog();
                }
                break;
            case 3://超时
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    dismissDialog();
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                }
                break;
            case 4://接受
                // Accept enters the room whatever the state; the dialog is dismissed only when a
                // call was in progress.
                if (mCurrentVideoCallStatus != VIDEO_CALL_STATUS_FREE) {
                    dismissDialog();
                }
                assembleOnlineCall(message);
                enterRoom();
                break;
            case 5://通话结束
                dismissDialog();
                mTRTCCloud.exitRoom();
                mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                break;

            case 6: //对方在忙
                // Busy replies count only while BUSY; in WAITING or FREE they are ignored.
                if (mCurrentVideoCallStatus == VIDEO_CALL_STATUS_BUSY) {
                    AppToastHelper.error("对方正在视频面试，请稍后");
                    dismissDialog();
                }
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        // Dismissing also cancels the pending timeout, so a closed dialog can't later fire a
        // timeout signal.
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null)
            mDialog.dismiss();
    }


    /**
     * 弹出呼出弹框
     */
    private boolean showOutgoingDialingDialog() {
        return true;
    }

    /**
     * 弹出呼入弹框
     */
    private boolean showIncomingDialingDialog() {
        return true;
    }

    /**
     * If no answer comes within a minute, the call returns to FREE, a timeout signal (3) is sent
     * and the dialog is closed.
     */
    private Runnable mVideoCallOutgoingTimeOut = new Runnable() {
        @Override
        public void run() {
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
            sendVideoCallAction(3, mOnlineCall);
            dismissDialog();
        }
    };

    private Runnable mVideoCallIncomingTimeOut = new Runnable() {
        @Override
        public void run() {
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
            sendVideoCallAction(3, mOnlineCall);
            dismissDialog();
        }
    };


    private void startC2CConversation(TIMTRTCMsg message) {
    }


    private void enterRoom() {
    }
}
