/*
 * Runs a TRTC video call screen. initView reads the room id from the intent, sets beauty and
 * encoder options on the shared TRTCCloud, adds this screen's callbacks to the shared
 * TRTCListener, starts local audio and preview, and enters the room. Buttons toggle camera and
 * microphone or hang up, and tapping either video view swaps the two views' layout params. The
 * callbacks draw the remote stream into the sub view, size the local view as a small inset, and
 * end the call on error or on a remote leave with reason 1. finishVideoCall picks the pad or phone
 * controller from the APP_CHANNEL meta-data and then exits the room.
 */
package bczp.activity.ui.tim.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.ui.pad.TRTCPADController;
import bczp.activity.ui.tim.helper.TRTCListener;
import bczp.activity.ui.tim.helper.TRTCUIController;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

public class TRTCActivity extends BaseTitleActivity {

    ImageView mIvVideoChatCamera;
    ImageView mIvVideoChatVoice;
    private TRTCCloud mTRTCCloud;
    /**
     * 本地预览
     */
    private TXCloudVideoView mLocalPreviewView;

    /**
     * 远端窗口
     */
    private TXCloudVideoView mSubVideoView;

    /**
     * Intent extra holding the room id; a caller that omits it enters room 0, the default read in
     * initView.
     */
    public static final String KEY_ROOM_ID = "room_id";

    protected void initTitle(){}

    @Override
    protected int getLayoutId() {
        return R.layout.trtc_activity;
    }

    @Override
    protected void initView() {
        mLocalPreviewView = findViewById(R.id.local_video_preview);
        mSubVideoView = findViewById(R.id.sub_video);

        int roomId = getIntent().getIntExtra(KEY_ROOM_ID, 0);

        //初始化TRTC -- 视频通话
        String userId = V2TIMManager.getInstance().getLoginUser();
        String userSign = AppAccountHelper.getAccountInfo().getUserSig();

        // SDKAppID placeholder
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(0, userId, userSign, roomId, "", "");
        // sharedInstance hands back the SDK's single instance, so the settings below and the
        // listener apply to every user of TRTC in the process.
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        //设置美颜、美白、红润效果级别
        mTRTCCloud.getBeautyManager().setBeautyLevel(6);
        mTRTCCloud.getBeautyManager().setWhitenessLevel(4);
        mTRTCCloud.getBeautyManager().setRuddyLevel(2);
        mTRTCCloud.getBeautyManager().setBeautyStyle(TRTCCloudDef.TRTC_BEAUTY_STYLE_SMOOTH);
        mTRTCCloud.muteLocalAudio(false);

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        encParam.videoFps = 15;
        encParam.videoBitrate = 800;
        encParam.videoResolutionMode = 1;
        // Lets the SDK lower the resolution under weak network instead of holding 640x360.
        encParam.enableAdjustRes = true;
        mTRTCCloud.setVideoEncoderParam(encParam);

        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);

        // The callbacks must be added to the shared TRTCListener before it is set as the SDK
        // listener and before enterRoom, so early callbacks such as onError or
        // onUserVideoAvailable reach this screen; onDestroy removes them again.
        TRTCListener.getInstance().addTRTCCloudListener(mTRTCCloudListener);

        mTRTCCloud.setListener(TRTCListener.getInstance());
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.startLocalPreview(true, mLocalPreviewView);
        mTRTCCloud.enterRoom(params, 0);

        mIvVideoChatHangout = findViewById(R.id.hangup);
        mIvVideoChatHangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hangs up through the controller and exits the room before closing the screen.
                finishVideoCall();
                finish();
            }
        });
        mIvVideoChatCamera = findViewById(R.id.iv_video_chat_camera);
        mIvVideoChatCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpenCamera starts true to match the preview started in initView; each tap
                // flips the flag and the icon together, so they stay in step.
                if (isOpenCamera) {
                    mTRTCCloud.stopLocalPreview();
                    ((ImageView) v).setImageResource(R.drawable.ic_video_chat_camera_off);
                    isOpenCamera = false;
                } else {
                    mTRTCCloud.startLocalPreview(true, mLocalPreviewView);
                    ((ImageView) v).setImageResource(R.drawable.ic_video_chat_camera_on);
                    isOpenCamera = true;
                }
            }
        });
        mIvVideoChatVoice = findViewById(R.id.iv_video_chat_voice);
        mIvVideoChatVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops and restarts capture rather than muting, so the microphone is released
                // while off.
                if (isOpenVoice) {
                    mTRTCCloud.stopLocalAudio();
                    ((ImageView) v).setImageResource(R.drawable.ic_video_chat_audio_off);
                    isOpenVoice = false;
                } else {
                    mTRTCCloud.startLocalAudio();
                    ((ImageView) v).setImageResource(R.drawable.ic_video_chat_audio_on);
                    isOpenVoice = true;
                }
            }
        });
        mLocalPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeFullView(v);
            }
        });

        mSubVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeFullView(v);
            }
        });
    }

    /**
     * Holds the id of the last tapped view; it starts at 0, which no R id equals, so the first tap
     * on either view is never skipped.
     */
    private int mCurrentFullViewId;
    /**
     * Captured lazily on the first tap: the local view's params become mFullLayoutParams and the
     * sub view's become mSubLayoutParams, and from then on the two views trade these objects.
     */
    private ConstraintLayout.LayoutParams mFullLayoutParams;
    private ConstraintLayout.LayoutParams mSubLayoutParams;

    /**
     * Tapping the view already recorded does nothing. Example: a first tap on the sub view gives
     * each view its own captured params, so nothing moves, and it brings the local view to the
     * front; a later tap on the local view gives it mSubLayoutParams and the sub view
     * mFullLayoutParams.
     */
    private void makeFullView(View v) {
        if (v.getId() == mCurrentFullViewId) {
            return;
        }
        if (mFullLayoutParams == null) {
            mFullLayoutParams = (ConstraintLayout.LayoutParams) mLocalPreviewView.getLayoutParams();
            mSubLayoutParams = (ConstraintLayout.LayoutParams) mSubVideoView.getLayoutParams();
        }
        mLocalPreviewView.setLayoutParams(v == mLocalPreviewView ? mSubLayoutParams : mFullLayoutParams);
        mSubVideoView.setLayoutParams(v == mSubVideoView ? mSubLayoutParams : mFullLayoutParams);
        mCurrentFullViewId = v.getId();
        // The view that was not tapped is raised, so it draws above the tapped one.
        if (v == mLocalPreviewView) {
            mSubVideoView.bringToFront();
        } else {
            mLocalPreviewView.bringToFront();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Reached through the shared TRTCListener, not set on the SDK directly.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Capture is stopped before hangup so camera and microphone are released even when the
            // room is not cleanly left.
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            finishVideoCall();
            finish();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // Only reason code 1 ends the call here; other reasons leave the screen open.
            if (reason == 1) {
                finishVideoCall();
                finish();
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            // Frames from the logged-in user are ignored, so only a remote stream sizes the local
            // view.
            if (TextUtils.equals(userId, V2TIMManager.getInstance().getLoginUser())) {
                return;
            }

            // Once makeFullView has captured layout params, inset sizing stops, so a later first
            // frame cannot undo a swap.
            if (mFullLayoutParams != null) {
                return;
            }
            //画中画
            ViewGroup.LayoutParams layoutParams = mLocalPreviewView.getLayoutParams();
            layoutParams.width = UIHelper.dpToPx(mActivity, 150);
            // Height follows the remote frame's aspect ratio: at 150dp = 300px and a 360x640
            // frame, height = 300 * 640 / 360 = 533px after integer division.
            layoutParams.height = layoutParams.width * height / width;
            mLocalPreviewView.setLayoutParams(layoutParams);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            if (available) {
                // Rendering starts only when video becomes available; when it goes away the view
                // is left as is.
                mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                mTRTCCloud.startRemoteView(userId, mSubVideoView);
            }
        }
    };

    /**
     * Start true because initView starts both camera preview and audio; the toggle listeners read
     * and flip them.
     */
    public boolean isOpenCamera = true;
    public boolean isOpenVoice = true;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishVideoCall();
    }

    /**
     * Hangs up through the channel's controller and leaves the TRTC room.
     */
    private void finishVideoCall() {
        // The pad build is told apart by the "bczppad" APP_CHANNEL meta-data value; any other
        // value, including none, uses the phone controller.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(this, "APP_CHANNEL"))) {
            TRTCPADController.getInstance().hangup();
        } else {
            TRTCUIController.getInstance().hangup();
        }
        // Runs after the controller hangup, so both the controller and the room are closed for
        // every exit path that calls this.
        mTRTCCloud.exitRoom();
    }

    public ImageView mIvVideoChatHangout;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared TRTCListener from calling back into this finished screen.
        TRTCListener.getInstance().removeTRTCCloudListener(mTRTCCloudListener);
        // On the pad build, destroying the call screen stores the current time in milliseconds
        // under LOGIN_STATE.
        if ("bczppad".equals(AppSystemHelper.getAppMetaData(this, "APP_CHANNEL"))) {
            AppConfigHelper.setValue("LOGIN_STATE", AppTimeHelper.getNowMills());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }
}
