/*
 * Audience screen of a live recruiting stream: it plays the anchor's stream, shows room chat, job
 * cards and view counts, and lets the viewer request or accept a two-way video link with the
 * anchor. Loading starts in getContentData, which fetches the job list and room detail. The detail
 * observer then logs in and enters the room through mLiveRoom, and a successful entry starts a
 * five-second polling loop for counts through mHandlerComponent. Room callbacks feed chat lines,
 * invitations and numeric custom commands that switch the video between full-screen and split
 * layouts. State shared by these callbacks sits in mTIMLiveRoomDetail, mIsBeingLinkMic, mIsPlaying
 * and isOpenVideoPalyerListen, and a non-null mActivity is the guard that the fragment is still
 * attached. Leaving goes through onTurnBack, which may hand the room to the tim_show_flow_dialog
 * channel, and through stopPublish, which ends any link, announces the leave and exits the room.
 */
package bczp.activity.ui.live.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.App;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.adapter.TIMLiveRoomChatAdapter;
import bczp.activity.ui.live.data.LiveLinkMicExtraData;
import bczp.activity.ui.live.data.TIMLiveRoomChatMsg;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;
import bczp.activity.ui.live.view.TIMLiveAnchorLinkDialog;
import bczp.activity.ui.live.view.TIMLiveAnchorLinkWaitDialog;
import bczp.activity.ui.live.view.TIMLiveJobDialog;
import bczp.activity.ui.live.view.TIMLiveJobPKDialog;
import bczp.activity.ui.live.view.TIMLiveLinkMicDialog;
import bczp.activity.ui.live.view.TIMLiveResumeDialogFragment;
import bczp.activity.ui.live.view.TIMLiveRoomShareDialog;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.helper.TIMLVBLiveRoomListenerImpl;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.airpanel.AirPanel;
import cn.cytaria.framework.widget.airpanel.AirPanelLinearLayout;
import cn.cytaria.framework.widget.airpanel.AirPanelRelativeLayout;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.lvb.AnchorInfo;
import com.tencent.qcloud.lvb.IMLVBLiveRoomListener;
import com.tencent.qcloud.lvb.LoginInfo;
import com.tencent.qcloud.lvb.MLVBLiveRoomImpl;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The TIMLiveViewModel is reached through mViewModel; its live data, observed in initLifeCycles,
 * deliver the room detail, hot counts, attention state, job list and the entry acknowledgement.
 */
public class TIMLiveAudienceFragment extends BaseDetailFragment<TIMLiveViewModel> {

    /**
     * Panel layouts that coordinate the soft keyboard with the input area; initView sets up their
     * listener and their state callbacks.
     */
    @BindView(R.id.airPanelParentLayout)
    AirPanelLinearLayout mAirPanelParentLayout;
    @BindView(R.id.airPanelSubLayout)
    AirPanelRelativeLayout mAirPanelSubLayout;
    @BindView(R.id.root)
    ConstraintLayout mRoot;
    @BindView(R.id.tv_tim_live_job_state)
    TextView mTvTimLiveSpeakState;
    /**
     * Card for the job currently being explained, filled and shown by the job list observer.
     */
    @BindView(R.id.ll_tim_live_job_tip_wrapper)
    ConstraintLayout mLLLiveJobListTipWrapper;
    @BindView(R.id.tv_live_room_job_name)
    TextView mTvLiveRoomJobName;
    @BindView(R.id.tv_live_room_job_salary)
    TextView mTvLiveRoomJobSalary;
    @BindView(R.id.tv_job_address)
    TextView mTvJobAddress;
    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;
    @BindView(R.id.tv_job_edu_expr)
    TextView mTvJobEduExpr;
    @BindView(R.id.ll_action_close_job_tip)
    ImageView mLLActionCloseJobTip;
    @BindView(R.id.tv_action_job_list)
    TextView mLLActionJobList;
    @BindView(R.id.ll_action_start_linkmic)
    TextView mLLActionStartLinkMic;
    @BindView(R.id.ll_action_stop_linkmic)
    RoundLinearLayout mLLActionStopLinkMic;
    @BindView(R.id.ll_action_share)
    ImageView mLLActionShare;
    @BindView(R.id.ll_attention_ent_attended)
    RoundTextView mLLAttentionEntAttended;
    @BindView(R.id.edit_send_message)
    EditText mEditSendMessage;
    @BindView(R.id.ll_live_room_input)
    RoundTextView mLLLiveRoomInput;
    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;
    @BindView(R.id.ll_action_rotate)
    ImageView mLLActionRotate;
    @BindView(R.id.tim_live_room_name)
    TextView mTIMLiveRoomName;
    @BindView(R.id.tim_live_room_count)
    TextView mTIMLiveRoomcount;
    @BindView(R.id.tim_live_room_cover)
    ImageView mTIMLiveRoomCover;
    /**
     * Row holding the real edit field and send button, hidden until the rounded placeholder is
     * tapped.
     */
    @BindView(R.id.ll_action_send_message_wrappper)
    ConstraintLayout mLLActionSendMessageWrapper;
    @BindView(R.id.ll_controller_plan)
    ConstraintLayout mLLControllerPlan;
    @BindView(R.id.ll_action_send_message)
    ImageView mLLActionSendMessage;
    @BindView(R.id.rv_live_room)
    RecyclerView mRvLiveRoomChat;
    /**
     * Plays the anchor's remote stream; init and enterRoom bind the player to it, and
     * onConfigurationChanged resizes it and binds again.
     */
    @BindView(R.id.ll_main_video_view)
    TXCloudVideoView mMainVideoView;
    /**
     * Wrapper that the changeFullScreen methods resize between the full height and the half-width
     * split layout.
     */
    @BindView(R.id.ll_main_video_view_wrapper)
    FrameLayout mMainVideoViewWrapper;
    /**
     * Target of startLocalPreview while this viewer is linked to the anchor, so it shows the local
     * camera.
     */
    @BindView(R.id.ll_pk_video_view)
    TXCloudVideoView mPkVideoView;
    @BindView(R.id.ll_pk_video_view_wrapper)
    FrameLayout mPkVideoViewWrapper;
    @BindView(R.id.ll_pk_video_view_for_linkmic_audience_wrapper)
    ConstraintLayout mLLPKVideoViewForLinkMicAudienceWrapper;
    @BindView(R.id.ll_pk_video_view_for_normal_audience_wrapper)
    ConstraintLayout mLLPkVideoViewForNormalAudienceWrapper;
    /**
     * Switches between the loading, content and empty pages; play events, login errors, room end
     * and the link teardown decide which page shows.
     */
    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;


    /**
     * Set to true only when a shop-list refresh command arrives in onRecvRoomCustomMsg; nothing in
     * this class resets it.
     */
    public boolean isShowShopTip = false;
    /**
     * Gate for onPlayEvent. stopLinkMic clears it so that player events during the switch back to
     * plain playback do not change the page; it is set again when quitting fails, or four seconds
     * after quitting succeeds.
     */
    public boolean isOpenVideoPalyerListen = true;
    /**
     * Height of mRoot measured after the first layout pass in initView; the full-screen layouts
     * use it as the wrapper height, and it stays 0 until that post runs.
     */
    int mFullHeight = 0;
    /**
     * Screen width and height read once in initView; onConfigurationChanged swaps them for the
     * video view in landscape.
     */
    int mWidth = 0;
    int mHeight = 0;
    /**
     * Room id and enterprise serial from the arguments, passed to every view model request; mEntSn
     * falls back to "0" when absent.
     */
    String mTIMLiveRoomId;
    String mEntSn;
    /**
     * Host activity while attached, null after onDetach; asynchronous callbacks test it before
     * touching views.
     */
    Activity mActivity;
    /**
     * Latest job list from the view model; the dialogs opened from the buttons use the list
     * captured when their listeners were bound.
     */
    List<TIMLiveRoomJobData> mTimLiveJobDataList = new ArrayList<>();

    /**
     * Detail from the latest detail response. It is null until the first response arrives, and
     * onTurnBack, the hot-count observer and the enter command skip their work while it is null.
     */
    TIMLiveRoomDetail mTIMLiveRoomDetail;

    /**
     * Live room object from sharedInstance; initData installs this fragment's listener on it and
     * stopPublish clears that listener.
     */
    private MLVBLiveRoomImpl mLiveRoom;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    TIMLiveRoomChatAdapter mTIMLiveRoomChatAdapter;
    /**
     * Delayed-message helper bound to the lifecycle; its listener dispatches on msg.what using the
     * ARGUMENT_ACTION constants.
     */
    private HandlerComponent mHandlerComponent;
    /**
     * Message codes for mHandlerComponent. Only UPDATE_VIEWER_COUNT, ULINKINGMIC and STOPLINKMIC
     * have branches in the handler; the job-list code is posted with no delay whenever the job
     * dialog opens.
     */
    public static final int ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG = 2;
    public static final int ARGUMENT_ACTION_DISMISS_PRODUCTLIST_DIALOG = 3;
    public static final int ARGUMENT_ACTION_DISMISS_PKCONFIRM_DIALOG = 4;
    public static final int ARGUMENT_ACTION_UPDATE_VIEWER_COUNT = 5;
    public static final int ARGUMENT_ACTION_DISMISS_LINKMICCONFIRM_DIALOG = 6;
    public static final int ARGUMENT_ACTION_ULINKINGMIC = 7;
    public static final int ARGUMENT_ACTION_STOPLINKMIC = 8;
    /**
     * Text inside the empty page. It holds the login error or the room-ended notice and is cleared
     * when the empty page is tapped to retry.
     */
    private TextView mTvLiveRoomTip;
    private View mEmptyView;
    /**
     * Invitation dialog from the most recent onRequestJoinAnchor, kept so that onCancelJoinAnchor
     * can dismiss it.
     */
    private TIMLiveLinkMicDialog mLiveLinkMicDialog;
    /**
     * True from startLinkMic until a join failure or a successful quit. It decides whether
     * stopPublish ends a link, whether going to the background stops one, and whether split-screen
     * room commands apply.
     */
    private boolean mIsBeingLinkMic = false;
    /**
     * Becomes true only on the player event that shows content; onTurnBack offers the small-window
     * hand-off only while it is true.
     */
    private boolean mIsPlaying = false;

    /**
     * The arguments must carry tim_room_id and may carry tim_room_entsn; initArguments reads both.
     */
    public static TIMLiveAudienceFragment newInstance(Bundle args) {
        TIMLiveAudienceFragment fragment = new TIMLiveAudienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns CLOSE to let the caller close normally, and CANCEL when this method has taken over,
     * either by showing the small-window prompt or by finishing the activity itself. The hand-off
     * path runs only while a room is loaded and playing.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {

        if (mTIMLiveRoomDetail != null && mIsPlaying) {

            //如果未开启悬浮权限，弹出提示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
                Box<AppVisitEntity> boxAccount = ObjectBox.get().boxFor(AppVisitEntity.class);

                // Looks up the record keyed by the IM account id and, as its name, the overlay
                // settings action string.
                AppVisitEntity appVisitEntity =
                        boxAccount
                                .query()
                                .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                                .equal(AppVisitEntity_.name, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                                .build()
                                .findFirst();

                // When a record exists, its date decides. A date from today means the user was
                // already asked, so back closes straight away. Otherwise the date is set to now
                // before the prompt, so a second back press on the same day closes without asking.
                if (appVisitEntity != null) {
                    //如果有记录了时间的，判断是不是今天，如果是今天就直接关闭
                    if (!AppTextHelper.isEmpty(appVisitEntity.getDateString()) && AppTimeHelper.isToday(appVisitEntity.getDateString())) {
                        return AppTurnBackHelper.BackPress.CLOSE;
                    } else {
                        appVisitEntity.setDateString(AppTimeHelper.getNowString());
                        boxAccount.put(appVisitEntity);
                        final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(mActivity);
                        appBaseConfirmDialog.content("是否开启小窗口播放");
                        appBaseConfirmDialog.btnText("取消", "确定");
                        // The first listener is the cancel button and the second the confirm
                        // button, matching the order given to btnText.
                        appBaseConfirmDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // Cancel returns the screen to portrait if needed, then
                                        // closes it without any hand-off.
                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                                        }
                                        appBaseConfirmDialog.dismiss();
                                        getActivity().finish();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                                        }
                                        appBaseConfirmDialog.dismiss();

                                        // Confirm: if the permission is still missing, it opens
                                        // the overlay settings page for this package with request
                                        // code 2 and leaves the activity open. If the permission
                                        // is held, it hands the room detail to the
                                        // tim_show_flow_dialog channel and finishes.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            if (!Settings.canDrawOverlays(getActivity())) {
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                                                mFragment.startActivityForResult(intent, 2);
                                            } else {
                                                LiveEventBus
                                                        .get("tim_show_flow_dialog")
                                                        .post(mTIMLiveRoomDetail);
                                                getActivity().finish();
                                            }
                                        } else {
                                            LiveEventBus
                                                    .get("tim_show_flow_dialog")
                                                    .post(mTIMLiveRoomDetail);
                                            getActivity().finish();
                                        }
                                    }
                                });
                        appBaseConfirmDialog.show();
                    }
                } else {

                    // First back press for this account: a record dated now is stored, so later
                    // back presses today skip the prompt.
                    AppVisitEntity newAppVisitEntity = new AppVisitEntity();
                    newAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                    newAppVisitEntity.setAccountId(AppAccountHelper.getIMID());
                    newAppVisitEntity.setName(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    boxAccount.put(newAppVisitEntity);

                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(mActivity);
                    appBaseConfirmDialog.content("是否开启小窗口播放");
                    appBaseConfirmDialog.btnText("取消", "确定");
                    // Same two buttons as above, without the switch back to portrait.
                    appBaseConfirmDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    appBaseConfirmDialog.dismiss();
                                    getActivity().finish();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    appBaseConfirmDialog.dismiss();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (!Settings.canDrawOverlays(getActivity())) {
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                                            mFragment.startActivityForResult(intent, 2);
                                        } else {
                                            LiveEventBus
                                                    .get("tim_show_flow_dialog")
                                                    .post(mTIMLiveRoomDetail);
                                            getActivity().finish();
                                        }
                                    } else {
                                        LiveEventBus
                                                .get("tim_show_flow_dialog")
                                                .post(mTIMLiveRoomDetail);
                                        getActivity().finish();
                                    }
                                }
                            });
                    appBaseConfirmDialog.show();
                }
            } else {
                // If the permission is already held, or the device is below Android 6.0 where no
                // runtime overlay check exists, the room goes to the tim_show_flow_dialog channel
                // and the activity finishes at once.
                LiveEventBus
                        .get("tim_show_flow_dialog")
                        .post(mTIMLiveRoomDetail);
                getActivity().finish();
            }

            // Apart from the asked-today case, which returned CLOSE above, the playing branch ends
            // here with CANCEL, so the close button does not run its own stopPublish and finish
            // afterwards.
            return AppTurnBackHelper.BackPress.CANCEL;
        }

        return AppTurnBackHelper.BackPress.CLOSE;
    }

    /**
     * Both attach overloads store the host, so mActivity is set whichever one the framework calls.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Clearing mActivity here makes the null checks in the SDK and request callbacks skip view
     * work once the fragment has left its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Runs when the activity handles rotation itself. Landscape swaps the sizes read in initView:
     * on a 1080 by 2340 screen the video view becomes 2340 wide by 1080 high, and portrait
     * restores 1080 by 2340. The rotate icon shows the orientation that a tap switches to.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLLActionRotate.setImageResource(R.drawable.ic_tim_live_rotate_portrait);
            //修改全屏模式为高乘宽
            ViewGroup.LayoutParams layoutParams = mMainVideoView.getLayoutParams();
            layoutParams.width = mHeight;
            layoutParams.height = mWidth;
            mMainVideoView.setLayoutParams(layoutParams);
        } else {
            mLLActionRotate.setImageResource(R.drawable.ic_tim_live_rotate_landscape);

            ViewGroup.LayoutParams layoutParams = mMainVideoView.getLayoutParams();
            layoutParams.width = mWidth;
            layoutParams.height = mHeight;
            mMainVideoView.setLayoutParams(layoutParams);
        }

        // The player is rebound to the resized view after every rotation. Until
        // mTIMLiveRoomDetail has loaded this is skipped, and the detail observer binds it instead.
        if (mTIMLiveRoomDetail != null) {
            mLiveRoom.init(mTIMLiveRoomDetail.getRoomId(), mTIMLiveRoomDetail.getPlayRtmpUrl(), mMainVideoView);
        }
    }

    /**
     * Wires the controls that need no room data. Handlers that depend on the detail or the job
     * list are installed later by the view model observers.
     */
    @Override
    protected void initView() {
        super.initView();

        // Screen size captured here, before any rotation, for use in onConfigurationChanged.
        mWidth = UIHelper.getScreenWidth(mActivity);
        mHeight = UIHelper.getScreenHeight(mActivity);

        // Toggles the requested orientation; the video view is resized afterwards in
        // onConfigurationChanged.
        mLLActionRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
                }
            }
        });

        // Posts null on tim_stop_flow_dialog as the screen opens, the counterpart of the
        // tim_show_flow_dialog hand-off in onTurnBack.
        LiveEventBus
                .get("tim_stop_flow_dialog")
                .post(null);

        // The close button reuses onTurnBack. Only a CLOSE result leads to stopPublish and
        // finishing here, since CANCEL means onTurnBack already showed a prompt or finished the
        // activity.
        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                    }
                    stopPublish();
                    getActivity().finish();
                }
            }
        });

        // The adapter starts with no data; stackFromEnd keeps the list anchored at the bottom so
        // new chat lines appear there.
        mTIMLiveRoomChatAdapter = new TIMLiveRoomChatAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        mRvLiveRoomChat.setLayoutManager(layoutManager);
        mRvLiveRoomChat.setAdapter(mTIMLiveRoomChatAdapter);

        // The rounded placeholder only opens the real input row and the keyboard; typing happens
        // in mEditSendMessage.
        mLLLiveRoomInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRealInput();
            }
        });

        // The keyboard's send key is routed through the send button, so both paths share the same
        // checks. Returning true consumes every editor action, not only send.
        mEditSendMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mLLActionSendMessage.performClick();
                }
                return true;
            }
        });

        // Watches layout changes to notice the keyboard closing in landscape, where the input row
        // must disappear with it. isShow starts true, so the first landscape layout without a
        // keyboard also hides the input.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isShow = true;

            @Override
            public void onGlobalLayout() {

                if (
                        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    // Height taken by the keyboard and system bars: a 1080 pixel root view over a
                    // 480 pixel mRoot gives 600, which is above the 100 threshold, so the keyboard
                    // counts as shown. This local shadows the mHeight field, which stays
                    // unchanged.
                    int mHeight = mRoot.getRootView().getHeight() - mRoot.getHeight();

                    if (mHeight > 100) {
                        if (!isShow) {
                            isShow = true;

                        }
                    } else {
                        if (isShow) {
                            isShow = false;
                            hideRealInput();
                        }
                    }
                }

            }
        };
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        // In landscape the input row is hidden before sending. Empty text returns with nothing
        // sent; otherwise the message goes out and the field clears at once, while the chat line
        // itself is added only when sending succeeds.
        mLLActionSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    hideRealInput();
                }

                String editableText = mEditSendMessage.getEditableText().toString();

                if (AppTextHelper.isEmpty(editableText)) {
                    return;
                }
                sendLiveRoomTextMsg(editableText);
                mEditSendMessage.setText("");
            }
        });

        // Posted so that mRoot has been measured. The wrapper gets that full height, and
        // mFullHeight is stored for later switches back to full screen.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                mFullHeight = mRoot.getHeight();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
                layoutParams.height = mFullHeight;
                mMainVideoViewWrapper.setLayoutParams(layoutParams);
            }
        });

        // AirPanel calls back here whenever it needs the soft keyboard hidden.
        mAirPanelParentLayout.setup(new AirPanel.PanelListener() {
            @Override
            public void requestHideSoftKeyboard() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditSendMessage);
            }
        });

        // Any change of the panel or the keyboard scrolls the chat to its last item, so the newest
        // line stays in view.
        mAirPanelParentLayout.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean visible) {
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean visible) {
                if (visible) {
                    changeChatLayoutSize(true);
                } else {
                    changeChatLayoutSize(false);
                }
                mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
            }
        });

    }

    /**
     * Registers the handler component and all view model and event observers against this
     * fragment's lifecycle, so they stop delivering once it is destroyed.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // UPDATE_VIEWER_COUNT requests fresh counts, and the hot-count observer
                // reschedules it, which forms the polling loop. ULINKINGMIC restores the
                // full-screen viewer layout. STOPLINKMIC ends the four-second wait after quitting
                // a link by showing content and re-enabling play events.
                if (msg != null) {
                    if (msg.what == ARGUMENT_ACTION_UPDATE_VIEWER_COUNT) {
                        mViewModel.getTIMLiveHot(mTIMLiveRoomId, mEntSn);
                    }
                    if (msg.what == ARGUMENT_ACTION_ULINKINGMIC) {
                        changeFullScreenVideoViewSizeForViewer(true);
                    }
                    if (msg.what == ARGUMENT_ACTION_STOPLINKMIC) {
                        mMultiplePageView.showContent();
                        isOpenVideoPalyerListen = true;
                    }
                }
            }

            @Override
            public void onStart() {

            }
        });
        lifecycle.addObserver(mHandlerComponent);

        // Merges the view and link counts into the loaded detail and rewrites the label: 120 views
        // with 0 links reads 120热度, and with 3 links it reads 120热度  |  3连麦. The next poll is
        // scheduled five seconds later only inside this branch, so the loop stops while no detail
        // is loaded.
        mViewModel.getTIMLiveHotLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail model) {

                if (mTIMLiveRoomDetail != null) {
                    mTIMLiveRoomDetail.setViewCount(model.getViewCount());
                    mTIMLiveRoomDetail.setCollCount(model.getCollCount());
                    if (model.getCollCount() == 0) {
                        mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetail.getViewCount()));
                    } else {
                        mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetail.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetail.getCollCount()));
                    }
                    mHandlerComponent.startDelay(ARGUMENT_ACTION_UPDATE_VIEWER_COUNT, 5 * 1000L);
                }
            }
        });

        // Result of attendEnt or unAttendEnt. The new state is stored so that the next tap on the
        // button toggles the right way.
        mViewModel.getAttenEntLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAttention) {
                mTIMLiveRoomDetail.setAttention(isAttention);
                if (isAttention) {
                    mLLAttentionEntAttended.setText("已关注");
                } else {
                    mLLAttentionEntAttended.setText("关注");
                }
            }
        });

        // Fires for each detail response, including the re-fetch after a failed room entry. It
        // refreshes the header, rebinds the share and follow buttons to the new detail, then binds
        // the player, logs in and enters the room, in that order.
        mViewModel.getTIMLiveItemLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(TIMLiveRoomDetail model) {

                mTIMLiveRoomDetail = model;
                mTIMLiveRoomName.setText(model.getEntName());
                if (model.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetail.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetail.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetail.getCollCount()));
                }

                GlideApp.with(getContext())
                        .load(model.getEntLogo())
                        .into(mTIMLiveRoomCover);

                // Share always returns the screen to portrait first, then fills the dialog from
                // the current detail: the title, the tag as description, the share link and the
                // cover picture.
                mLLActionShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                        }
                        TIMLiveRoomShareDialog timLiveRoomShareDialog = new TIMLiveRoomShareDialog(mActivity);
                        timLiveRoomShareDialog.setTIMLiveRoomDetail(mTIMLiveRoomDetail);
                        timLiveRoomShareDialog.title(mTIMLiveRoomDetail.getTitle());
                        timLiveRoomShareDialog.description(mTIMLiveRoomDetail.getTag());
                        timLiveRoomShareDialog.jumpUrl(mTIMLiveRoomDetail.getShareUrl());
                        timLiveRoomShareDialog.imageUrl(mTIMLiveRoomDetail.getCoverPicUrl());
                        timLiveRoomShareDialog.show();
                    }
                });

                if (mTIMLiveRoomDetail.isAttention()) {
                    mLLAttentionEntAttended.setText("已关注");
                } else {
                    mLLAttentionEntAttended.setText("关注");
                }

                // Tapping follows or unfollows the enterprise according to the stored state; the
                // label changes only when the attention live data answers.
                mLLAttentionEntAttended.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mTIMLiveRoomDetail.isAttention()) {
                            mViewModel.unAttendEnt(mTIMLiveRoomDetail.getEntSn());
                        } else {
                            mViewModel.attendEnt(mTIMLiveRoomDetail.getEntSn());
                        }
                    }
                });


                // Parameters handed to the live room before init: the detail id, the room id, the
                // play and accelerate URLs, and the enterprise serial as user id.
                TIMLiveRoomParams timLiveRoomParams = new TIMLiveRoomParams();
                timLiveRoomParams.setId(mTIMLiveRoomDetail.getId());
                timLiveRoomParams.setRoomId(mTIMLiveRoomDetail.getRoomId());
                timLiveRoomParams.setPlayUrl(mTIMLiveRoomDetail.getPlayRtmpUrl());
                timLiveRoomParams.setAccelerateUrl(mTIMLiveRoomDetail.getAccelerateUrl());
                timLiveRoomParams.setUserId(mTIMLiveRoomDetail.getEntSn());
                mLiveRoom.setTIMLiveRoomParams(timLiveRoomParams);

                //登录腾讯云直播
                LoginInfo loginInfo = new LoginInfo();

                loginInfo.sdkAppID = 0L; // Tencent Cloud SDKAppID goes here
                // Login uses the current account's IM id, signature, name and avatar.
                loginInfo.userID = AppAccountHelper.getIMID();
                loginInfo.userSig = AppAccountHelper.getAccountInfo().getUserSig();
                loginInfo.userName = AppAccountHelper.getIMSendUserName();
                loginInfo.userAvatar = AppAccountHelper.getIMSendUserAvatar();

                // The player is bound to the main video view before login, and enterRoom binds it
                // again once login succeeds.
                mLiveRoom.init(mTIMLiveRoomDetail.getRoomId(), mTIMLiveRoomDetail.getPlayRtmpUrl(), mMainVideoView);
                // A login error shows the empty page with the SDK's message. On success the room
                // is entered. A successful entry starts the hot-count polling and asks the view
                // model to record the entry, whose result then broadcasts the enter command. A
                // failed entry fetches the detail again, which re-runs this whole observer.
                mLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (mActivity != null) {

                            mTvLiveRoomTip.setText(errMsg);
                            mMultiplePageView.showEmpty();

                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (mActivity != null) {
                            mLiveRoom.enterRoom(mTIMLiveRoomDetail.getRoomId(), mTIMLiveRoomDetail.getPlayRtmpUrl(), mMainVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
                                @Override
                                public void onSuccess() {
                                    if (mActivity != null) {
                                        mViewModel.getTIMLiveHot(mTIMLiveRoomId, mEntSn);
                                        mViewModel.addLiveRoomEnterMsg(mTIMLiveRoomId, mEntSn);
                                    }
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    if (mActivity != null) {
                                        mViewModel.getTIMLiveRoomDetail(mTIMLiveRoomId, mEntSn);
                                    }
                                }
                            });
                        }
                    }
                });

            }
        });

        // Each job list response stores the list and shows the first job being explained in the
        // tip card. It also rebinds the job-list, link and stop buttons, so their dialogs work on
        // this list.
        mViewModel.getTIMLiveRoomJobLiveData().observe(this, new Observer<List<TIMLiveRoomJobData>>() {
            @Override
            public void onChanged(List<TIMLiveRoomJobData> models) {

                mTimLiveJobDataList = models;

                // Only the first job whose explaining status is 1 fills the card; when none
                // matches, the card keeps whatever visibility it already had.
                if (!AppCollectionHelper.isEmpty(models)) {
                    for (TIMLiveRoomJobData timLiveRoomJobData : models) {
                        if (timLiveRoomJobData.getExplainingStatus() == 1) {
                            mTvLiveRoomJobName.setText(timLiveRoomJobData.getJobName());
                            mTvLiveRoomJobSalary.setText(timLiveRoomJobData.getMoney());
                            mTvJobAddress.setText(timLiveRoomJobData.getWorkplace());
                            mTvJobAge.setText(timLiveRoomJobData.getExprYears());
                            mTvJobEduExpr.setText(timLiveRoomJobData.getLearn());
                            mLLLiveJobListTipWrapper.setVisibility(View.VISIBLE);

                            mLLLiveJobListTipWrapper.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JobDetailActivity.show(getActivity(), String.valueOf(timLiveRoomJobData.getJobSn()));
                                }
                            });

                            mLLActionCloseJobTip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLLLiveJobListTipWrapper.setVisibility(View.GONE);
                                }
                            });

                            break;
                        }
                    }

                }

                // Opens the job dialog over the captured list. From it the viewer can ask in chat
                // for a job to be explained, open a job's detail, or apply. A job already applied
                // for leads to the permission request and the link confirmation; any other job
                // opens the resume dialog, after which the list is fetched again.
                mLLActionJobList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandlerComponent.startDelay(ARGUMENT_ACTION_DISMISS_JOBLIST_DIALOG, 0L);

                        TIMLiveJobDialog twiceJobListDialog = new TIMLiveJobDialog(getActivity());
                        twiceJobListDialog.setOnItemClick(new TIMLiveJobDialog.OnItemClick() {
                            @Override
                            public void onIntroduceClick(TIMLiveRoomJobData timLiveRoomJobData) {
                                // The chat text is the account's name, then 求讲解, then the job
                                // name.
                                sendLiveRoomTextMsg(String.format("%s求讲解%s", AppAccountHelper.getAccount().getJwName(), timLiveRoomJobData.getJobName()));
                            }

                            @Override
                            public void onItemClick(TIMLiveRoomJobData timLiveRoomJobData) {
                                JobDetailActivity.show(getActivity(), String.valueOf(timLiveRoomJobData.getJobSn()));
                            }

                            @Override
                            public void onApplyJobClick(TIMLiveRoomJobData timLiveRoomJobData) {
                                if (timLiveRoomJobData.isIsApply()) {
                                    // Both camera and microphone must be granted. With all
                                    // granted, the screen returns to portrait and the link
                                    // confirmation dialog appears; a denial does nothing.
                                    XXPermissions.with(getActivity())
                                            .permission(Manifest.permission.CAMERA)
                                            .permission(Manifest.permission.RECORD_AUDIO)
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                                                        }

                                                        TIMLiveAnchorLinkDialog timLiveAnchorLinkDialog = new TIMLiveAnchorLinkDialog(getActivity());
                                                        timLiveAnchorLinkDialog.setOnLinkMicClick(new TIMLiveAnchorLinkDialog.OnLinkMicClick() {
                                                            @Override
                                                            public void onLinkMicClick() {
                                                                requestLinkMic(timLiveRoomJobData.getJobName(), timLiveRoomJobData.getJobSn());
                                                            }
                                                        });
                                                        timLiveAnchorLinkDialog.show();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                }
                                            });
                                } else {
                                    TIMLiveResumeDialogFragment.showDialog(getChildFragmentManager(), timLiveRoomJobData.getJobSn(),
                                            mTIMLiveRoomId,
                                            new TIMLiveResumeDialogFragment.OnApplyJobListener() {
                                                @Override
                                                public void onApplyJob() {
                                                    mViewModel.getTIMLiveRoomJobList(mTIMLiveRoomId, mEntSn);
                                                }
                                            });
                                }
                            }
                        });
                        twiceJobListDialog.setData(models);
                        twiceJobListDialog.show();
                    }
                });

                //pk
                mLLActionStartLinkMic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a job in the PK dialog starts the same permission and
                        // confirmation flow when the viewer has applied for it. Otherwise a toast
                        // asks for a resume first and the resume dialog opens. Once a resume is
                        // submitted, the permission request starts at once and the job list is
                        // requested again in parallel.
                        TIMLiveJobPKDialog timLiveJobPKDialog = new TIMLiveJobPKDialog(getActivity());
                        timLiveJobPKDialog.setData(models);
                        timLiveJobPKDialog.setOnLinkMicClick(new TIMLiveJobPKDialog.OnLinkMicClick() {
                            @Override
                            public void onLinkMicClick(TIMLiveRoomJobData timLiveRoomJobData) {
                                if (timLiveRoomJobData.isIsApply()) {
                                    XXPermissions.with(getActivity())
                                            .permission(Manifest.permission.CAMERA)
                                            .permission(Manifest.permission.RECORD_AUDIO)
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
                                                        }

                                                        TIMLiveAnchorLinkDialog timLiveAnchorLinkDialog = new TIMLiveAnchorLinkDialog(getActivity());
                                                        timLiveAnchorLinkDialog.setOnLinkMicClick(new TIMLiveAnchorLinkDialog.OnLinkMicClick() {
                                                            @Override
                                                            public void onLinkMicClick() {
                                                                requestLinkMic(timLiveRoomJobData.getJobName(), timLiveRoomJobData.getJobSn());
                                                            }
                                                        });
                                                        timLiveAnchorLinkDialog.show();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                }
                                            });
                                } else {
                                    AppToastHelper.error("连麦前请先投递一份简历");
                                    TIMLiveResumeDialogFragment.showDialog(getChildFragmentManager(), timLiveRoomJobData.getJobSn(),
                                            mTIMLiveRoomId,
                                            new TIMLiveResumeDialogFragment.OnApplyJobListener() {
                                                @Override
                                                public void onApplyJob() {
                                                    XXPermissions.with(getActivity())
                                                            .permission(Manifest.permission.CAMERA)
                                                            .permission(Manifest.permission.RECORD_AUDIO)
                                                            .interceptor(new PermissionInterceptor())
                                                            .request(new OnPermissionCallback() {
                                                                @Override
                                                                public void onGranted(List<String> permissions, boolean all) {
                                                                    if (all) {
                                                                        // After a resume is submitted, the confirmation
                                                                        // appears without the switch to portrait used in the
                                                                        // other paths.
                                                                        TIMLiveAnchorLinkDialog timLiveAnchorLinkDialog = new TIMLiveAnchorLinkDialog(getActivity());
                                                                        timLiveAnchorLinkDialog.setOnLinkMicClick(new TIMLiveAnchorLinkDialog.OnLinkMicClick() {
                                                                            @Override
                                                                            public void onLinkMicClick() {
                                                                                requestLinkMic(timLiveRoomJobData.getJobName(), timLiveRoomJobData.getJobSn());
                                                                            }
                                                                        });
                                                                        timLiveAnchorLinkDialog.show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onDenied(List<String> permissions, boolean never) {

                                                                }
                                                            });
                                                    mViewModel.getTIMLiveRoomJobList(mTIMLiveRoomId, mEntSn);
                                                }
                                            });
                                }
                            }
                        });
                        timLiveJobPKDialog.show();
                    }
                });

                // The stop button ends the current link; it is also clicked from code when the app
                // goes to the background.
                mLLActionStopLinkMic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stopLinkMic();
                    }
                });


            }
        });

        // Any result from addLiveRoomEnterMsg, true or false, broadcasts the enter command to the
        // room.
        mViewModel.getAddLiveRoomEnterMsgLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                sendLiveRoomEnterMsg();
            }
        });

        //app前后台监听
        LiveEventBus
                .get(LiveEventConfig.EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    // A viewer who is linked when the app moves to the background has the link
                    // stopped through the stop button.
                    @Override
                    public void onChanged(Boolean isInBackground) {
                        if (isInBackground) {
                            if (mIsBeingLinkMic) {
                                mLLActionStopLinkMic.performClick();
                            }
                        }
                    }
                });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_audience_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * The room id has no default, while the enterprise serial defaults to "0".
     */
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mTIMLiveRoomId =
                bundle.getString("tim_room_id");
        mEntSn = bundle.getString("tim_room_entsn", "0");
    }

    /**
     * Sets up the empty page and the live room listener, then shows loading until a play event or
     * an error changes the page.
     */
    @Override
    protected void initData() {
        super.initData();

        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.tim_live_room_empty_page, null);
        RoundFrameLayout mRoundFrameLayout = mEmptyView.findViewById(R.id.ll_live_room_tip_wrapper);
        mTvLiveRoomTip = mEmptyView.findViewById(R.id.tv_live_room_tip);
        mMultiplePageView.setEmptyView(mEmptyView);
        // Retry clears the tip and runs this method again, which inflates a fresh empty page and
        // installs a new listener on the live room.
        mRoundFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvLiveRoomTip.setText("");
                initData();
            }
        });

        mMultiplePageView.showLoading();

        mLiveRoom = MLVBLiveRoomImpl.sharedInstance(App.getContext());
        // Routes every room callback to this fragment until stopPublish sets the listener to null.
        mLiveRoom.setListener(new TIMLVBLiveRoomListenerImpl() {
            @Override
            public void onVideoResolutionRatio(int videoWidth, int videoHeight) {
                super.onVideoResolutionRatio(videoWidth, videoHeight);
                // The rotate button appears only for video wider than it is tall: 1280 by 720
                // shows it, and 720 by 1280 hides it.
                if (videoWidth > videoHeight) {
                    mLLActionRotate.setVisibility(View.VISIBLE);
                } else {
                    mLLActionRotate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayEvent(int event, String param, Bundle extraInfo) {
                super.onPlayEvent(event, param, extraInfo);
                // Ignored while isOpenVideoPalyerListen is false. Event 2007 returns the page to
                // loading, -2301 shows the empty page and 2004 shows content; only the last sets
                // mIsPlaying, which onTurnBack needs before it offers the small window.
                if (isOpenVideoPalyerListen) {
                    if (event == 2007) {
                        mMultiplePageView.showLoading();
                        mIsPlaying = false;
                    } else if (event == -2301) {
                        mMultiplePageView.showEmpty();
                        mIsPlaying = false;
                    } else if (event == 2004) {
                        mMultiplePageView.showContent();
                        mIsPlaying = true;
                    }
                }
            }

            @Override
            public void onRequestJoinAnchor(final AnchorInfo anchorInfo, final String s, String extraData) {
                // Invitation from the anchor, posted to mRoot so the dialog is built on the main
                // thread. The extra data is JSON in the LiveLinkMicExtraData shape that
                // requestLinkMic sends, and an empty object is used when parsing yields null.
                if (mActivity != null) {
                    mRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            LiveLinkMicExtraData liveLinkMicExtraData = GsonConvert
                                    .fromJson(extraData,
                                            LiveLinkMicExtraData.class);
                            if (liveLinkMicExtraData == null) {
                                liveLinkMicExtraData = new LiveLinkMicExtraData();
                            }

                            mLiveLinkMicDialog = new TIMLiveLinkMicDialog(getActivity());
                            mLiveLinkMicDialog.setAnchorInfo(anchorInfo);
                            // The dialog cannot be closed by touch or by back, so the invitation
                            // ends only through its buttons or a cancel from the anchor.
                            mLiveLinkMicDialog.setCanceledOnTouchOutside(false);
                            mLiveLinkMicDialog.setCancelable(false);

                            mLiveLinkMicDialog.setData(liveLinkMicExtraData.jobname);
                            final LiveLinkMicExtraData finalExtra = liveLinkMicExtraData;
                            mLiveLinkMicDialog.setLinkMicClick(new TIMLiveLinkMicDialog.LinkMicClick() {
                                @Override
                                public void onAccept() {
                                    // Accepting needs the camera and microphone. With both
                                    // granted, the success is reported with the room id, job
                                    // serial, account serial and job name, the anchor is told yes,
                                    // and the local link starts. A denial sends a refusal instead.
                                    XXPermissions.with(getActivity())
                                            .permission(Manifest.permission.CAMERA)
                                            .permission(Manifest.permission.RECORD_AUDIO)
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        mViewModel.linkMicSuccess(mTIMLiveRoomId,
                                                                finalExtra.jobsn,
                                                                AppAccountHelper.getAccount().getJwSn(),
                                                                finalExtra.jobname
                                                        );
                                                        mLiveRoom.responseJoinAnchor(anchorInfo.userID, true, "");
                                                        startLinkMic();
                                                        mLiveLinkMicDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "求职者拒绝了您的连麦请求");
                                                    mLiveLinkMicDialog.dismiss();
                                                }
                                            });
                                }

                                @Override
                                public void onReject() {
                                    // Reject sends the refusal with the fixed reason text to the
                                    // inviting user.
                                    mLiveRoom.responseJoinAnchor(anchorInfo.userID, false, "求职者拒绝了您的连麦请求");
                                    mLiveLinkMicDialog.dismiss();
                                }
                            });
                            mLiveLinkMicDialog.show();
                            mHandlerComponent.startDelay(10 * 1000L);
                        }
                    });
                }
            }

            @Override
            public void onCancelJoinAnchor(AnchorInfo anchorInfo, String s, String extraData) {
                // The anchor withdrew the invitation before the viewer answered.
                if (mLiveLinkMicDialog != null) {
                    mLiveLinkMicDialog.dismiss();
                }
            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {
                super.onAnchorEnter(anchorInfo);
            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {

            }

            @Override
            public void onKickoutJoinAnchor() {
                // Being removed from the link by the anchor runs the same teardown as the stop
                // button.
                stopLinkMic();
            }

            @Override
            public void onRoomDestroy(String roomID) {
                // Room ended. The empty page text and a one-button, non-cancelable dialog name the
                // room title, which is left blank when no detail has loaded; the button finishes
                // the activity.
                if (mActivity != null) {

                    mTvLiveRoomTip.setText(String.format("直播间【%s】已结束", mTIMLiveRoomDetail != null ? mTIMLiveRoomDetail.getTitle() : ""));

                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.title("系统消息");
                    appBaseConfirmDialog.content(String.format("直播间【%s】已结束", mTIMLiveRoomDetail != null ? mTIMLiveRoomDetail.getTitle() : ""));
                    appBaseConfirmDialog.btnText("返回");
                    appBaseConfirmDialog.btnNum(1);
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.setCancelable(false);
                    appBaseConfirmDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    getActivity().finish();
                                }
                            });

                    appBaseConfirmDialog.show();
                }
            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String
                    userName, String userAvatar, String message) {
                // Text messages from other users go straight into the chat list.
                addLiveRoomTextMsg(userID, userName, message);
            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String
                    userName, String userAvatar, String cmd, String message) {
                // Custom commands are numeric strings; a command that fails to parse is dropped.
                int cmdCode;
                try {
                    cmdCode = Integer.parseInt(cmd);
                } catch (NumberFormatException e) {
                    return;
                }
                switch (cmdCode) {
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_ENTER:
                        // Enter adds a chat line and raises the local view count by one, so the
                        // label moves between five-second polls: 120 becomes 121. The count update
                        // is skipped when no detail is loaded.
                        addLiveRoomEnterMsg(userID, userName, message);
                        if (mTIMLiveRoomDetail != null) {
                            mTIMLiveRoomDetail.setViewCount(mTIMLiveRoomDetail.getViewCount() + 1);
                            if (mTIMLiveRoomDetail.getCollCount() == 0) {
                                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetail.getViewCount()));
                            } else {
                                mTIMLiveRoomcount.setText(String.format("%s热度", mTIMLiveRoomDetail.getViewCount()) + "  |  " + String.format("%s连麦", mTIMLiveRoomDetail.getCollCount()));
                            }
                        }
                        break;
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_RERESH_JOB_LIST:
                        mViewModel.getTIMLiveRoomJobList(mTIMLiveRoomId, mEntSn);
                        break;
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_RERESH_SHOP_LIST:
                        isShowShopTip = true;
                        break;
                    // PK and PKING switch to the split viewer layout, and UPK returns to full
                    // screen.
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_PK:
                        changeFullScreenVideoViewSizeForViewer(false);
                        break;
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_UPK:
                        changeFullScreenVideoViewSizeForViewer(true);
                        break;
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_PKING:
                        changeFullScreenVideoViewSizeForViewer(false);
                        break;
                    // Link changes between the anchor and other viewers affect the layout only
                    // while this viewer is not linked, since its own link uses the anchor layout.
                    // Unlinking goes through the handler with no delay.
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_LINKING:
                        if (!mIsBeingLinkMic) {
                            changeFullScreenVideoViewSizeForViewer(false);
                        }
                        break;
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_ULINKING:
                        if (!mIsBeingLinkMic) {
                            mHandlerComponent.startDelay(ARGUMENT_ACTION_ULINKINGMIC, 0L);
                        }
                        break;
                    // When the anchor re-enters, the job list and detail are reloaded, which logs
                    // in and enters the room again, unless this viewer is linked.
                    case TIMConfig.TIM_LIVEROOM_MSG_TYPE_ANCHOR_ENTER:
                        if (!mIsBeingLinkMic) {
                            getContentData();
                        }
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Requests the job list and the room detail; the detail observer then starts playback and room
     * entry.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getTIMLiveRoomJobList(mTIMLiveRoomId, mEntSn);
        mViewModel.getTIMLiveRoomDetail(mTIMLiveRoomId, mEntSn);
    }

    /**
     * Layout for this viewer's own link. Full screen uses 100 percent width and mFullHeight, puts
     * the left, top and right constraints on the current top constraint target, removes margins
     * and hides both link views. Split uses half width, a height of screen width / 2 × 1.8 (1080
     * pixels gives 972), a 102 dp top margin, and shows both link views.
     */
    private void changeFullScreenVideoViewSizeForAnchor(boolean fullScreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (fullScreen) {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 1.0f;
            layoutParams.height = mFullHeight;
            layoutParams.topToTop = topToTop;
            layoutParams.leftToLeft = topToTop;
            layoutParams.rightToRight = topToTop;
            layoutParams.setMargins(0, 0, 0, 0);

            mLLPKVideoViewForLinkMicAudienceWrapper.setVisibility(View.GONE);
            mPkVideoViewWrapper.setVisibility(View.GONE);
        } else {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 0.5f;
            layoutParams.height = (int) ((UIHelper.getScreenWidth(getActivity()) / 2.0f) * 1.8);
            layoutParams.leftToLeft = topToTop;
            layoutParams.topToTop = topToTop;
            // -1 is ConstraintLayout's unset value, so the half-width view stays pinned on the
            // left only.
            layoutParams.rightToRight = -1;
            layoutParams.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);

            mLLPKVideoViewForLinkMicAudienceWrapper.setVisibility(View.VISIBLE);
            mPkVideoViewWrapper.setVisibility(View.VISIBLE);
        }
        mMainVideoViewWrapper.setLayoutParams(layoutParams);
    }

    /**
     * Same geometry as the anchor layout, used when watching another viewer's link or a PK; only
     * the normal-audience wrapper is toggled, and the local preview views are left alone.
     */
    private void changeFullScreenVideoViewSizeForViewer(boolean fullScreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMainVideoViewWrapper.getLayoutParams();
        if (fullScreen) {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 1.0f;
            layoutParams.height = mFullHeight;
            layoutParams.topToTop = topToTop;
            layoutParams.leftToLeft = topToTop;
            layoutParams.rightToRight = topToTop;
            layoutParams.setMargins(0, 0, 0, 0);

            mLLPkVideoViewForNormalAudienceWrapper.setVisibility(View.GONE);
        } else {
            int topToTop = layoutParams.topToTop;
            layoutParams.matchConstraintPercentWidth = 0.5f;
            layoutParams.height = (int) ((UIHelper.getScreenWidth(getActivity()) / 2.0f) * 1.8);
            layoutParams.topToTop = topToTop;
            layoutParams.leftToLeft = topToTop;
            layoutParams.rightToRight = -1;
            layoutParams.setMargins(0, UIHelper.dpToPx(getContext(), 102), 0, 0);
            mLLPkVideoViewForNormalAudienceWrapper.setVisibility(View.VISIBLE);
        }
        mMainVideoViewWrapper.setLayoutParams(layoutParams);
    }

    /**
     * A closing keyboard also hides the input row; either way the chat scrolls to its end,
     * counting header rows.
     */
    private void changeChatLayoutSize(boolean isShow) {
        if (!isShow) {
            hideRealInput();
        }
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() + mTIMLiveRoomChatAdapter.getHeaderLayoutCount());
    }

    /**
     * The sender's own line is added only on success. Error 10017 adds the line with the
     * forbidden-text type instead, and other errors leave nothing in the list.
     */
    public void sendLiveRoomTextMsg(final String msg) {
        mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (errCode == 10017) {
                    addLiveRoomForbiddenMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), msg);
                }
            }

            @Override
            public void onSuccess() {
                addLiveRoomTextMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), msg);
            }
        });
    }

    /**
     * Builds a left-aligned text line stamped with the local time as HH:mm, appends it and scrolls
     * to it. SimpleDateFormat is not thread-safe, so a new one per call is never shared.
     */
    public void addLiveRoomTextMsg(String uid, String userName, String msg) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        TIMLiveRoomChatMsg timLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        timLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomChatMsg.setMsg(msg);
        timLiveRoomChatMsg.setUserId(uid);
        timLiveRoomChatMsg.setName(userName);
        timLiveRoomChatMsg.setTime(formatter.format(new Date()));
        timLiveRoomChatMsg.setMsgType(TIMLiveRoomChatMsg.MSG_TYPE_TEXT);

        mTIMLiveRoomChatAdapter.addData(timLiveRoomChatMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }

    /**
     * Same as a text line, but typed as forbidden text, so the adapter receives it apart from
     * plain text.
     */
    public void addLiveRoomForbiddenMsg(String uid, String userName, String msg) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        TIMLiveRoomChatMsg timLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        timLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomChatMsg.setMsg(msg);
        timLiveRoomChatMsg.setUserId(uid);
        timLiveRoomChatMsg.setName(userName);
        timLiveRoomChatMsg.setTime(formatter.format(new Date()));
        timLiveRoomChatMsg.setMsgType(TIMConfig.TIM_LIVEROOM_MSG_TYPE_FORBIDDEN_TEXT);

        mTIMLiveRoomChatAdapter.addData(timLiveRoomChatMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }


    /**
     * Broadcasts the enter command with an empty payload. The code is sent as its decimal string
     * because receivers parse it with Integer.parseInt. This viewer sees its own enter line only
     * on success.
     */
    public void sendLiveRoomEnterMsg() {
        mLiveRoom.sendRoomCustomMsg(String.valueOf(TIMConfig.TIM_LIVEROOM_MSG_TYPE_ENTER), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
                addLiveRoomEnterMsg(AppAccountHelper.getIMID(), AppAccountHelper.getIMSendUserName(), "");
            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    /**
     * Enter lines carry the enter command code as their message type, and usually empty text.
     */
    public void addLiveRoomEnterMsg(String uid, String userName, String msg) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        TIMLiveRoomChatMsg timLiveRoomChatMsg = new TIMLiveRoomChatMsg();
        timLiveRoomChatMsg.setAligment(TIMLiveRoomChatMsg.Aligment.LEFT);
        timLiveRoomChatMsg.setMsg(msg);
        timLiveRoomChatMsg.setUserId(uid);
        timLiveRoomChatMsg.setName(userName);
        timLiveRoomChatMsg.setTime(formatter.format(new Date()));
        timLiveRoomChatMsg.setMsgType(TIMConfig.TIM_LIVEROOM_MSG_TYPE_ENTER);

        mTIMLiveRoomChatAdapter.addData(timLiveRoomChatMsg);
        mRvLiveRoomChat.scrollToPosition(mTIMLiveRoomChatAdapter.getItemCount() - 1);
    }


    /**
     * Leave command with an empty payload. stopPublish sends it before exiting, and its result is
     * ignored.
     */
    public void sendLiveRoomLeaveMsg() {
        mLiveRoom.sendRoomCustomMsg(String.valueOf(TIMConfig.TIM_LIVEROOM_MSG_TYPE_LEAVE), "", new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    /**
     * Shows the input row and opens the keyboard on the edit field.
     */
    public void showRealInput() {
        mLLActionSendMessageWrapper.setVisibility(View.VISIBLE);
        AppSystemHelper.showSoftKeyboard(getActivity(), mEditSendMessage);
    }

    /**
     * Hides the row and the keyboard. It is called when sending in landscape, when the keyboard
     * closes, and from the layout watcher.
     */
    public void hideRealInput() {
        mLLActionSendMessageWrapper.setVisibility(View.GONE);
        AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSendMessage);
    }

    /**
     * The global layout listener is removed before the view is torn down, so it no longer fires
     * against this root.
     */
    @Override
    public void onDestroyView() {
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        super.onDestroyView();
    }


    /**
     * Destroying the fragment tears the room down through stopPublish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPublish();
    }

    /**
     * Ends an active link first, then sends the leave command while still in the room, then exits.
     * The listener is cleared last, so no later room callback reaches this fragment.
     */
    protected void stopPublish() {

        if (mIsBeingLinkMic) {
            stopLinkMic();
        }

        sendLiveRoomLeaveMsg();

        mLiveRoom.exitRoom(false, new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });
        mLiveRoom.setListener(null);
    }


    /**
     * Starts this viewer's link. It sets the flag, switches to the split layout, sets the beauty
     * levels, unmutes audio, and shows the local camera in mPkVideoView with a pause image for a
     * muted camera, then joins. The flag is set before joining, so backgrounding or stopPublish
     * can end a half-started link.
     */
    private void startLinkMic() {
        if (mActivity != null) {
            mIsBeingLinkMic = true;
            changeFullScreenVideoViewSizeForAnchor(false);

            mLiveRoom.getBeautyManager().setBeautyLevel(5);
            mLiveRoom.getBeautyManager().setWhitenessLevel(3);
            mLiveRoom.getBeautyManager().setRuddyLevel(2);
            mLiveRoom.getBeautyManager().setBeautyStyle(0);

            mLiveRoom.muteLocalAudio(false);

            mLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
            mLiveRoom.startLocalPreview(true, mPkVideoView);
            // A join failure clears the flag and returns to full screen; success swaps the start
            // button for the stop button.
            mLiveRoom.joinAnchor(new IMLVBLiveRoomListener.JoinAnchorCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    if (mActivity != null) {
                        mIsBeingLinkMic = false;

                        changeFullScreenVideoViewSizeForAnchor(true);
                    }
                }

                @Override
                public void onSuccess() {
                    if (mActivity != null) {
                        mIsBeingLinkMic = true;
                        changeLinkMicBtn(true);
                    }
                }
            });
        }
    }

    /**
     * Asks the anchor, addressed by the detail's IM id, for a link on the given job and shows a
     * waiting dialog. The job name and serial travel as JSON in the shape that onRequestJoinAnchor
     * parses. Cancel in the dialog withdraws the request.
     */
    private void requestLinkMic(final String jobname, final String jobsn) {
        final TIMLiveAnchorLinkWaitDialog timLiveAnchorLinkWaitDialog = new TIMLiveAnchorLinkWaitDialog(getActivity());
        timLiveAnchorLinkWaitDialog.setCancelCall(new TIMLiveAnchorLinkWaitDialog.CancelCall() {
            @Override
            public void onCancel() {
                timLiveAnchorLinkWaitDialog.dismiss();
                mLiveRoom.cancelJoinAnchor(mTIMLiveRoomDetail.getIMID(), null);
            }
        });
        timLiveAnchorLinkWaitDialog.show();

        LiveLinkMicExtraData liveLinkMicExtraData = new LiveLinkMicExtraData();
        liveLinkMicExtraData.jobname = jobname;
        liveLinkMicExtraData.jobsn = jobsn;

        mLiveRoom.requestJoinAnchor(mTIMLiveRoomDetail.getIMID(), "", GsonConvert.toJson(liveLinkMicExtraData), new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
            // Accept starts the local link. Reject and error show the text they are given, and a
            // timeout shows a fixed notice and also withdraws the request. Every outcome closes
            // the waiting dialog.
            @Override
            public void onAccept() {
                if (mActivity != null) {
                    timLiveAnchorLinkWaitDialog.dismiss();

                    startLinkMic();
                }
            }

            @Override
            public void onReject(String reason) {
                if (mActivity != null) {
                    AppToastHelper.error(reason);
                    timLiveAnchorLinkWaitDialog.dismiss();
                }
            }

            @Override
            public void onTimeOut() {
                if (mActivity != null) {
                    AppToastHelper.error("连麦请求超时，主播没有做出回应");
                    timLiveAnchorLinkWaitDialog.dismiss();
                    mLiveRoom.cancelJoinAnchor(mTIMLiveRoomDetail.getIMID(), null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mActivity != null) {
                    AppToastHelper.error(msg);
                    timLiveAnchorLinkWaitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Turns off play-event handling first, stops the camera preview, then quits. On success the
     * buttons swap back and the page shows loading over the full-screen layout. Four seconds
     * later, STOPLINKMIC shows content and turns play events back on. A failed quit only turns
     * play events back on.
     */
    private void stopLinkMic() {
        isOpenVideoPalyerListen = false;
        mLiveRoom.stopLocalPreview();
        mLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                isOpenVideoPalyerListen = true;
            }

            @Override
            public void onSuccess() {
                if (mActivity != null) {
                    mIsBeingLinkMic = false;
                    changeLinkMicBtn(false);

                    mMultiplePageView.showLoading();
                    changeFullScreenVideoViewSizeForAnchor(true);

                    mHandlerComponent.startDelay(ARGUMENT_ACTION_STOPLINKMIC, 4 * 1000L);

                }
            }
        });
    }

    /**
     * Shows exactly one of the start and stop link buttons, according to the argument.
     */
    public void changeLinkMicBtn(boolean isBeingLinkMic) {
        if (isBeingLinkMic) {
            mLLActionStopLinkMic.setVisibility(View.VISIBLE);
            mLLActionStartLinkMic.setVisibility(View.GONE);
        } else {
            mLLActionStopLinkMic.setVisibility(View.GONE);
            mLLActionStartLinkMic.setVisibility(View.VISIBLE);
        }
    }
}
