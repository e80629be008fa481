/*
 * Drives a one-to-one chat screen on top of the IM kit's ChatView, hiding its own title and input
 * bar and using the fragment's input row plus an AirPanel that switches between emoji,
 * quick-message, voice and more panels. Outgoing text, images, audio, locations and resume cards
 * go through sendMessage, while tips that stay on this device go through sendLocalMessage. Setup
 * runs initView for views and the presenter, initArguments for the chat info, initLifeCycles for
 * view-model and event-bus observers, then initData to load history and seed cards. The blacklist
 * flag, the two has-message flags and the pending recommend or interest card are shared across
 * callbacks. ObjectBox visit records, keyed per IM account, limit how often tips and openers
 * appear.
 */
package bczp.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.activity.AppWeixinNotificationActivity;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntSubAccountPostJobActivity;
import bczp.activity.ui.im.activity.IMQuickMessageListActivity;
import bczp.activity.ui.im.adapter.IMQuickMessageDialogItemAdapter;
import bczp.activity.ui.im.bean.IMChatAutoReplyMessage;
import bczp.activity.ui.im.bean.IMGlideEngine;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.im.dao.IMQuickMessageEntity;
import bczp.activity.ui.mission.LocalMissionHelper;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.activity.TIMMapActivity;
import bczp.activity.ui.tim.activity.TIMSelectJobActivity;
import bczp.activity.ui.tim.activity.TIMSendResumeActivity;
import bczp.activity.ui.tim.activity.TIMSettingActivity;
import bczp.activity.ui.tim.data.TIMCallPhone;
import bczp.activity.ui.tim.data.TIMChatSendAttachResume;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMLocation;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.data.TIMTipMsg;
import bczp.activity.ui.tim.helper.TIMMessageBuildHelper;
import bczp.activity.ui.tim.helper.TRTCUIController;
import bczp.activity.ui.tim.view.TIMAutoReplyEditDialog;
import bczp.activity.ui.tim.view.TIMCallPhoneDialog;
import bczp.activity.ui.tim.view.TIMWeiChatConfirmDialog;
import bczp.activity.ui.tim.view.TIMWeiChatEditTextDialog;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppOpenNotificationDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.widget.airpanel.AirPanel;
import cn.cytaria.framework.widget.emoji.EmojiEntity;
import cn.cytaria.framework.widget.emoji.EmojiView;
import cn.cytaria.framework.widget.emoji.EmoticonsDisplayUtils;
import cn.cytaria.framework.widget.emoji.EmoticonsEditText;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.record.AudioRecordManager;
import cn.cytaria.framework.widget.record.LineWaveVoiceView;
import cn.cytaria.framework.widget.record.VoiceInputPanelView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The type argument makes mViewModel a TIMViewModel, which supplies the quick-message, auto-reply,
 * supplement, phone, tip, user-info and WeChat-exchange data that the observers in initLifeCycles
 * render.
 */
public class TIMChatFragment extends BaseViewModelFragment<TIMViewModel> {
    /**
     * Bound by ButterKnife, then assigned again in initView from mRoot by the same id; several
     * callbacks null-check it before touching the chat.
     */
    @BindView(R.id.chat_layout)
    ChatView mChatLayout;


    /**
     * Hosts the four sub-panels below. Its open state decides whether back closes a panel first
     * and whether a panel button shows the keyboard instead of reopening the panel.
     */
    @BindView(R.id.lay_container)
    AirPanel.Boss mPanelBoss;

    /**
     * The emoji, more and quick-message buttons each make their own panel visible and set the
     * other three to GONE. Those three buttons use the GONE state of the other panels to tell
     * which panel is currently shown.
     */
    @BindView(R.id.ll_im_chat_emoji_panel)
    EmojiView mIMChatEmojiPanel;
    @BindView(R.id.ll_im_chat_more_panel)
    LinearLayout mIMChatMorePanel;
    @BindView(R.id.ll_im_chat_voice_panel)
    ConstraintLayout mIMChatVoicePanel;

    @BindView(R.id.ll_im_chat_quick_msg_panel)
    LinearLayout mIMChatQuickMsgPanel;
    @BindView(R.id.rv_quick_msg)
    RecyclerView mRvQuickMsg;
    /**
     * Its image is swapped between the keyboard icon and the quick-message icon by the panel and
     * soft-keyboard state callbacks in initView.
     */
    @BindView(R.id.iv_switch_panel)
    ImageView mIvSwitchPanel;

    /**
     * Its start, end and cancel callbacks drive AudioRecordManager. The finished recording comes
     * back through the record-finish listener and is sent as an audio message.
     */
    @BindView(R.id.voice_input_panel)
    VoiceInputPanelView mVoiceInputPanelView;

    @BindView(R.id.ll_tim_content)
    LinearLayout mLLTIMContent;
    @BindView(R.id.edit_message_content)
    EmoticonsEditText mEmoticonsEditText;

    /**
     * It shares its slot with mLLActionSendText. The text watcher shows this button while the
     * editor is empty and the send button once it has text.
     */
    @BindView(R.id.ll_action_more)
    ImageView mLLActionMore;
    @BindView(R.id.ll_action_send_emoji)
    ImageView mLLActionSendEmoji;
    @BindView(R.id.ll_action_send_voice)
    LinearLayout mLLActionSendVoice;
    @BindView(R.id.ll_action_send_text)
    TextView mLLActionSendText;
    @BindView(R.id.ll_action_send_pic)
    LinearLayout mLLActionSendPic;
    @BindView(R.id.ll_action_send_resume)
    FrameLayout mLLActionSendResume;
    @BindView(R.id.ll_action_send_telephone)
    LinearLayout mLLActionSendTelephone;
    @BindView(R.id.ll_action_send_location)
    LinearLayout mLLActionSendLocation;

    @BindView(R.id.ll_action_quick_message)
    FrameLayout mLLActionQuickMessage;

    /**
     * No click listener is set here at first. changeWeichatAction restyles the label and attaches
     * the exchange request only after both sides have at least one message in the recent history.
     */
    @BindView(R.id.ll_action_request_weichat_number)
    FrameLayout mLLActionRequestWeichatNumber;

    /**
     * Its icon, colour and click action are replaced every time the call-phone live data emits, so
     * it reflects only the latest server answer.
     */
    @BindView(R.id.ll_action_call_phone)
    TextView mLLActionCallPhone;

    @BindView(R.id.ll_action_send_camera)
    LinearLayout mLLActionCamera;

    @BindView(R.id.tv_action_request_weichat_number)
    TextView mTvActionRequestWeichatNumber;

    @BindView(R.id.ll_tim_input)
    LinearLayout mLLTIMInput;
    @BindView(R.id.ll_top_action_wrapper)
    LinearLayout mLLTopActionWrapper;

    @BindView(R.id.ll_action_close_tip)
    ImageView mLLActionCloseTip;
    /**
     * Shown when system notifications are off and the tip was not dismissed today; the dismissal
     * date is kept in an ObjectBox record.
     */
    @BindView(R.id.ll_app_notification_tip)
    ConstraintLayout mLLAppNotificationTip;
    @BindView(R.id.iv_weixin_close)
    ImageView mIvWeixinCLose;
    /**
     * Shown at most once per day, and only for a logged-in account without a bound WeChat; see
     * tipWeiChat.
     */
    @BindView(R.id.llWeixinTip)
    ConstraintLayout mLlWeixinTip;

    @BindView(R.id.line_wave_voice_view)
    LineWaveVoiceView mLineWaveVoiceView;

    /**
     * Opens a text editor for a new quick message, refused once the list holds ten entries.
     */
    @BindView(R.id.ll_action_add_quick_msg)
    FrameLayout mLLActionAddQuickMsg;
    @BindView(R.id.ll_action_modify_quick_msg)
    FrameLayout mLLActionModifyQucikMsg;

    /**
     * Starts with no data and an empty view; the quick-message live data replaces its list on each
     * emission.
     */
    IMQuickMessageDialogItemAdapter mImQuickMessageDialogItemAdapter;


    /**
     * It is bound to the btn1 view id despite the field name. It opens settings and is hidden for
     * system and customer-service chats in initArguments.
     */
    private ImageView mIvActivityRightBtn2;

    /**
     * Created in initView, given the chat info in initArguments, and detached in onDestroyView;
     * initArguments needs it to exist already.
     */
    private C2CChatPresenter mC2CChatPresenter;
    private MessageRecyclerView mMessageLayout;
    /**
     * Registered on the message adapter, so every full data-set change re-runs initWechatEvent
     * until both sides are known to have messages.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver;
    /**
     * Both has-message flags only ever go from false to true here; once both are true,
     * initWechatEvent stops reloading history.
     */
    private boolean mOtherHasMessage = false;//是否有对方的消息
    private boolean mIsSelfHasMessage = false;//是否有自己的消息

    /**
     * Parsed from the fragment arguments in initArguments. Most methods dereference it without a
     * null check, so the argument must be present.
     */
    private TIMChatInfo mTIMChatInfo;

    /**
     * Cleared in initData when the chat opens with a recommend or interest card; sendMessage then
     * records a visit and a statistic for the interest card on the first send.
     */
    protected boolean isActivateIM = true;
    /**
     * The raw flag, which is set from the blacklist in onResume. The method of the same name also
     * shows an error toast when it is true.
     */
    public boolean isBlackFriend = false;
    /**
     * Keeps the locally added blacklist tip so that onResume can remove that exact message after
     * the user is taken off the blacklist.
     */
    private TUIMessageBean mBlackTipMessage;


    /**
     * Stored by sendRecommendResume and sendInterestResume so that onActivityResult can attach the
     * chosen resume serial and confirm the card.
     */
    TIMRecommendJobMsg mImRecommend;
    TIMInterestMsg mIMInterest;


    /**
     * The bundle must carry the chat info as JSON under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO,
     * because initArguments parses it and uses it without a null check.
     */
    public static TIMChatFragment newInstance(Bundle args) {
        TIMChatFragment timChatFragment = new TIMChatFragment();
        timChatFragment.setArguments(args);
        return timChatFragment;
    }

    /**
     * Back first closes an open panel and cancels the close; only a second back with no panel open
     * closes the screen.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mPanelBoss.isOpen()) {
            mPanelBoss.closePanel();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_chat_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_with_icon_full;
    }


    /**
     * Reuses the base title bar and turns its right icon into a settings shortcut that passes the
     * current mTIMChatInfo when clicked.
     */
    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        mIvActivityRightBtn2 = root.findViewById(R.id.iv_activity_right_btn1);
        mIvActivityRightBtn2.setImageResource(R.drawable.ic_im_chat_account);
        mIvActivityRightBtn2.setVisibility(View.VISIBLE);
        mIvActivityRightBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMSettingActivity.show(getActivity(), mTIMChatInfo);
            }
        });
    }

    /**
     * Wires every view and listener but sends nothing; the chat info is not available until
     * initArguments runs afterwards.
     */
    @Override
    protected void initView() {
        initNotification();

        mRvQuickMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        mImQuickMessageDialogItemAdapter = new IMQuickMessageDialogItemAdapter(null);
        mRvQuickMsg.setAdapter(mImQuickMessageDialogItemAdapter);
        mImQuickMessageDialogItemAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.im_quick_message_dialog_empty, null));
        // Tapping a quick message replaces the editor text with it instead of sending, so the user
        // can still edit the text or press send.
        mImQuickMessageDialogItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                IMQuickMessageEntity entity = (IMQuickMessageEntity) data.get(position);
                String quickMessage = entity.getQuickMessage();
                mEmoticonsEditText.setText(quickMessage);
            }
        });

        // onChanged fires only on notifyDataSetChanged-style updates, and each call may start
        // another history load in initWechatEvent.
        mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                initWechatEvent();
            }
        };
        mChatLayout = mRoot.findViewById(R.id.chat_layout);
        mMessageLayout = mChatLayout.getMessageLayout();

        // The data observer is registered after initDefault, on the adapter the message layout
        // holds at that point.
        mChatLayout.initDefault();
        mMessageLayout.getAdapter().registerAdapterDataObserver(mAdapterDataObserver);
        // The kit's own title and input bar are hidden because the fragment's title bar and input
        // row, mLLTIMInput, take their place.
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.getInputLayout().setVisibility(View.GONE);

        // The presenter is created here and handed to the chat view; initArguments later gives it
        // the chat info and starts its listeners.
        mC2CChatPresenter = new C2CChatPresenter();
        mChatLayout.setPresenter(mC2CChatPresenter);

        mMessageLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));

        // Sent messages use the blue bubble with white text and received ones the plain bubble
        // with grey text, and avatars get a corner radius of 40.
        mMessageLayout.setRightBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_send_user_blue));
        mMessageLayout.setLeftBubble(ContextCompat.getDrawable(getActivity(), R.drawable.ic_im_chat_pic_receiver_user));

        mMessageLayout.setRightChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.app_color_white));
        mMessageLayout.setLeftChatContentFontColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        mMessageLayout.setAvatarRadius(40);
        // As soon as the user starts dragging the list, any open panel and the soft keyboard are
        // closed so that the messages get the full height.
        mMessageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mPanelBoss.closePanel();
                    AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
                }
            }
        });
        mMessageLayout.setEmptySpaceClickListener(new MessageRecyclerView.OnEmptySpaceClickListener() {
            @Override
            public void onClick() {
                // While the voice panel is visible a tap on empty space leaves the panel open, so
                // a recording panel is not dismissed by accident; the keyboard is hidden in every
                // case.
                if (mIMChatVoicePanel.getVisibility() != View.VISIBLE)
                    mPanelBoss.closePanel();
                AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
            }
        });

        // AirPanel asks the fragment to hide the keyboard when it opens a panel, which keeps the
        // panel and the keyboard from showing at the same time.
        mPanelBoss.setup(new AirPanel.PanelListener() {
            @Override
            public void requestHideSoftKeyboard() {
                AppSystemHelper.hideSoftKeyboard(getContext(), mEmoticonsEditText);
            }
        });
        mPanelBoss.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean isOpen) {
                // Opening a panel or the keyboard scrolls to the last item (item count minus one),
                // so the newest message stays visible above the input row.
                if (isOpen) {
                    mMessageLayout.scrollToPosition(mMessageLayout.getAdapter().getItemCount() - 1);
                    mIvSwitchPanel.setImageResource(R.drawable.ic_im_chat_keyborad);

                } else {
                    mIvSwitchPanel.setImageResource(R.drawable.ic_im_chat_quick_msg);
                }
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean isShow) {
                if (isShow) {
                    mMessageLayout.scrollToPosition(mMessageLayout.getAdapter().getItemCount() - 1);
                    mIvSwitchPanel.setImageResource(R.drawable.ic_im_chat_keyborad);
                } else {
                    mIvSwitchPanel.setImageResource(R.drawable.ic_im_chat_quick_msg);
                }
            }
        });

        mLLActionSendEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This acts as a toggle. If the panel is open and only the emoji panel is showing,
                // the keyboard comes back; otherwise the panel opens with emoji alone visible.
                if (mPanelBoss.isOpen() && mIMChatMorePanel.getVisibility() == View.GONE && mIMChatVoicePanel.getVisibility() == View.GONE && mIMChatQuickMsgPanel.getVisibility() == View.GONE) {
                    AppSystemHelper.showSoftKeyboard(getActivity());
                } else {
                    mPanelBoss.openPanel();
                    mIMChatEmojiPanel.setVisibility(View.VISIBLE);
                    mIMChatMorePanel.setVisibility(View.GONE);
                    mIMChatVoicePanel.setVisibility(View.GONE);
                    mIMChatQuickMsgPanel.setVisibility(View.GONE);
                }
            }
        });

        mLLActionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for the more panel: a second tap while it is the only one
                // showing brings the keyboard back instead.
                if (mPanelBoss.isOpen() && mIMChatEmojiPanel.getVisibility() == View.GONE && mIMChatVoicePanel.getVisibility() == View.GONE && mIMChatQuickMsgPanel.getVisibility() == View.GONE) {
                    AppSystemHelper.showSoftKeyboard(getActivity());
                } else {
                    mPanelBoss.openPanel();
                    mIMChatEmojiPanel.setVisibility(View.GONE);
                    mIMChatMorePanel.setVisibility(View.VISIBLE);
                    mIMChatVoicePanel.setVisibility(View.GONE);
                    mIMChatQuickMsgPanel.setVisibility(View.GONE);
                }
            }
        });

        mLLActionSendVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blacklisted chat stops here with a toast before any permission is asked.
                if (isBlackFriend()) {
                    return;
                }

                XXPermissions.with(getActivity())
                        .permission(Permission.RECORD_AUDIO)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant switches from the more panel to the voice
                                // panel; a partial grant or a denial leaves the panels unchanged.
                                if (all) {
                                    mIMChatMorePanel.setVisibility(View.GONE);
                                    mIMChatVoicePanel.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });

        mIMChatEmojiPanel.setOnItemSelectListener(new EmojiView.OnItemSelectListener() {
            @Override
            public void onEmoticonClick(EmojiEntity o, boolean isDel) {
                // The delete key removes through EmoticonsDisplayUtils; other items insert their
                // content at the cursor. For example, with "ab|c" the emoji goes in at index 2,
                // giving "ab😀c".
                if (isDel) {
                    EmoticonsDisplayUtils.delClick(mEmoticonsEditText);
                } else {
                    int index = mEmoticonsEditText.getSelectionStart();
                    Editable editable = mEmoticonsEditText.getText();
                    editable.insert(index, o.getContent());
                }
            }
        });

        mEmoticonsEditText.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty editor shows the more button and hides the send button; any text swaps
                // them. INVISIBLE keeps the slot size so the row does not shift.
                if (AppTextHelper.isEmpty(s.toString())) {
                    mLLActionMore.setVisibility(View.VISIBLE);
                    mLLActionSendText.setVisibility(View.INVISIBLE);
                } else {
                    mLLActionMore.setVisibility(View.INVISIBLE);
                    mLLActionSendText.setVisibility(View.VISIBLE);
                }
            }
        });

        mLLActionSendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is blocked for a blacklisted chat and for empty text; the editor is
                // cleared once the message has been handed to sendMessage.
                if (isBlackFriend()) {
                    return;
                }
                if (AppTextHelper.isEmpty(mEmoticonsEditText.getText().toString())) {
                    return;
                }
                TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(mEmoticonsEditText.getText().toString());
                sendMessage(textMessageBean, false);
                mEmoticonsEditText.setText("");
            }
        });

        mLLActionSendResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blacklist check happens inside sendResume, so this button needs none of its
                // own.
                sendResume();
            }
        });

        mLLActionSendTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button starts a video call through TRTCUIController, which needs both
                // camera and microphone; nothing happens unless both are granted.
                if (isBlackFriend()) {
                    return;
                }
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA)
                        .permission(Permission.RECORD_AUDIO)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    TRTCUIController.getInstance().createVideoCallRequest();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });

        mLLActionSendLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBlackFriend()) {
                    return;
                }
                XXPermissions.with(getActivity())
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // The map screen returns its pick through onActivityResult
                                    // under the send-location request code, where the location
                                    // message is built and sent.
                                    TIMMapActivity.show(mFragment, TIMConfig.ARGUMENT_REQUEST_CODE_SEND_LOCATION);

                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });

        mLLActionSendPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBlackFriend()) {
                    return;
                }
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // The album allows up to five photos, with the puzzle and
                                    // clean menus turned off; camera capture is handled by the
                                    // separate camera button.
                                    EasyPhotos.createAlbum(TIMChatFragment.this, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setCount(5)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    // Each selected photo becomes its own image message,
                                                    // sent one after another in the order the album
                                                    // returns them.
                                                    for (Photo photo : resultPhotos) {
                                                        TUIMessageBean mMessageInfo = ChatMessageBuilder.buildImageMessage(photo.uri);
                                                        sendMessage(mMessageInfo, false);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });

        mLLActionCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBlackFriend()) {
                    return;
                }
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // Camera capture uses the same file-provider authority as the
                                    // album and sends each returned photo as a separate image
                                    // message.
                                    EasyPhotos.createCamera(mFragment, false)
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                                    for (Photo photo : resultPhotos) {
                                                        TUIMessageBean mMessageInfo = ChatMessageBuilder.buildImageMessage(photo.uri);
                                                        sendMessage(mMessageInfo, false);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });

        mLLActionQuickMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blacklisted chats cannot open quick messages. Otherwise this is the same toggle
                // as the emoji and more buttons, showing only the quick-message panel.
                if (isBlackFriend()) {
                    return;
                }
                if (mPanelBoss.isOpen() && mIMChatMorePanel.getVisibility() == View.GONE && mIMChatVoicePanel.getVisibility() == View.GONE && mIMChatEmojiPanel.getVisibility() == View.GONE) {
                    AppSystemHelper.showSoftKeyboard(getActivity());
                } else {
                    mPanelBoss.openPanel();
                    mIMChatEmojiPanel.setVisibility(View.GONE);
                    mIMChatMorePanel.setVisibility(View.GONE);
                    mIMChatVoicePanel.setVisibility(View.GONE);
                    mIMChatQuickMsgPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        mLLActionAddQuickMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is for exactly ten entries: with ten saved, a toast refuses the add;
                // with nine, the editor opens and allows up to 150 characters.
                if (mImQuickMessageDialogItemAdapter.getData().size() == 10) {
                    AppToastHelper.error("最多添加10条常用语");
                    return;
                }


                AppBlankSpacesLarge blankSpaces = new AppBlankSpacesLarge();
                blankSpaces.setBlankSpacesName("添加常用语");
                blankSpaces.setBlankSpacesValue("");
                blankSpaces.setBlankSpacesValueMaxCount(150);
                // The new text comes back in onActivityResult under
                // ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD and is passed to the view model.
                AppBlankSpacesLargeActivity.show(mFragment, TIMConfig.ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD, blankSpaces);
            }
        });

        mLLActionModifyQucikMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing and deleting happen in the list screen; the quick-message live data then
                // refreshes the panel.
                IMQuickMessageListActivity.show(getActivity());
            }
        });


        // 聊天语音消息相关
        AudioRecordManager.getInstance().setRecordFinishListener(new AudioRecordManager.RecordFinishListener() {
            @Override
            public void onRecording(int second, float value) {
                // From the sixtieth second on, the panel reset is posted through the view so it
                // runs on the main thread. Below that the wave view is refreshed directly with the
                // second and level.
                if (second > 59) {//超过59s就结束录制
                    mVoiceInputPanelView.post(new Runnable() {
                        @Override
                        public void run() {
                            mVoiceInputPanelView.resetUI();
                        }
                    });
                } else {
                    mLineWaveVoiceView.refreshUI(second, value);
                }
            }

            @Override
            public void onFinish(String recordPath, int duration) {
                // The finished file path and duration become one audio message, sent like any
                // other message and so subject to the same login and IM-state checks.
                TUIMessageBean mMessageInfo = ChatMessageBuilder.buildAudioMessage(recordPath, duration);
                sendMessage(mMessageInfo, false);
            }
        });
        mVoiceInputPanelView.setVoiceInputListener(new VoiceInputPanelView.VoiceInputListener() {
            @Override
            public void start() {
                mLineWaveVoiceView.setVisibility(View.VISIBLE);
                AudioRecordManager.getInstance().startRecord();
            }

            @Override
            public void end() {
                // end finishes the recording, which leads to onFinish and a send; cancel discards
                // it. Both hide and reset the wave view.
                AudioRecordManager.getInstance().end();
                mLineWaveVoiceView.resetUI();
                mLineWaveVoiceView.setVisibility(View.GONE);
            }

            @Override
            public void cancel() {
                AudioRecordManager.getInstance().cancelRecord();
                mLineWaveVoiceView.resetUI();
                mLineWaveVoiceView.setVisibility(View.GONE);
            }

            @Override
            public void willCancelRecord() {
                // These only toggle the wave view while the finger moves in and out of the cancel
                // area; the recording itself keeps running.
                mLineWaveVoiceView.setVisibility(View.GONE);
            }

            @Override
            public void continueRecord() {
                mLineWaveVoiceView.setVisibility(View.VISIBLE);
            }
        });

        mChatLayout.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
                // A long press opens the kit's pop menu for the message; its actions land in the
                // pop-action listener set below.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageBean, view);
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {
                super.onUserIconClick(view, position, messageBean);

                // Only the other party's avatar, in a recruit-relation chat, opens a job list. The
                // id passed is the chat id with its first four characters removed for a sub
                // account, or the first three otherwise; for "abcd12" these give "12" and "d12".
                if (!messageBean.isSelf() && mTIMChatInfo.isRecruitRelation()) {
                    if (mTIMChatInfo.isSubEnt()) {
                        EntSubAccountPostJobActivity.show(getActivity(), "0", mTIMChatInfo.getId().substring(4));

                    } else {
                        EntAccountPostJobActivity.show(getActivity(), mTIMChatInfo.getId().substring(3));
                    }
                }
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
                super.onReEditRevokeMessage(view, position, messageBean);
                XLog.e("触发重新编辑" + GsonConvert.toJson(messageBean));

                // Only text messages can be re-edited; their text goes back into the editor with
                // the cursor placed at the end.
                if (messageBean == null) {
                    return;
                }
                XLog.e("触发重新编辑");

                if (messageBean instanceof TextMessageBean) {
                    TextMessageBean textMessageBean = (TextMessageBean) messageBean;
                    if (AppTextHelper.isNoEmpty(textMessageBean.getText())) {
                        mEmoticonsEditText.setText(textMessageBean.getText());
                        mEmoticonsEditText.setSelection(textMessageBean.getText().length());
                    }
                }
            }
        });

        mChatLayout.getMessageLayout().setPopActionClickListener(new MessageRecyclerView.OnPopActionClickListener() {
            @Override
            public void onCopyClick(TUIMessageBean messageBean) {
                // Copying works only for text messages. Other message types, or a missing
                // clipboard service, return without a toast.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) {
                    return;
                }

                if (messageBean == null) {
                    return;
                }

                if (messageBean instanceof TextMessageBean) {
                    TextMessageBean textMessageBean = (TextMessageBean) messageBean;
                    ClipData clipData = ClipData.newPlainText("message", textMessageBean.getText());
                    clipboard.setPrimaryClip(clipData);

                    AppToastHelper.success("复制成功");
                }
            }

            // The delete, multi-select, forward, reply and quote actions have empty handlers here,
            // so choosing them does nothing.
            @Override
            public void onDeleteMessageClick(TUIMessageBean messageBean) {

            }

            @Override
            public void onSendMessageClick(TUIMessageBean messageBean, boolean retry) {
                // Resend and revoke are passed straight to the chat view.
                mChatLayout.sendMessage(messageBean, retry);
            }

            @Override
            public void onRevokeMessageClick(TUIMessageBean messageBean) {
                mChatLayout.revokeMessage(messageBean);
            }

            @Override
            public void onAddQuickMessageClick(TUIMessageBean messageBean) {
                // The extra's string form is saved as a new quick message through the view model,
                // bypassing the ten-entry check used by the add button.
                String s = messageBean.getExtra().toString();
                mViewModel.addQuickMessage(s);
            }

            @Override
            public void onMultiSelectMessageClick(TUIMessageBean messageBean) {

            }

            @Override
            public void onForwardMessageClick(TUIMessageBean messageBean) {

            }

            @Override
            public void onReplyMessageClick(TUIMessageBean messageBean) {

            }

            @Override
            public void onQuoteMessageClick(TUIMessageBean messageBean) {

            }
        });


    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // The parsed chat info drives the title and the presenter. initView must already have run,
        // because mC2CChatPresenter and mChatLayout are used here.
        mTIMChatInfo = GsonConvert.fromJson(bundle.getString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO), TIMChatInfo.class);

        mTitle.setText(mTIMChatInfo.getChatName());
        // The presenter needs the chat info before initListener, and TRTCUIController receives the
        // chat view so a video call can be tied to this chat.
        mC2CChatPresenter.setChatInfo(mTIMChatInfo);
        mC2CChatPresenter.initListener();
        mChatLayout.setChatInfo(mTIMChatInfo);
        TRTCUIController.getInstance().setChatView(mChatLayout);


        // The matching unBindChatId is in onDestroyView.
        TIMServiceHelper.getInstance().bindChatId(mTIMChatInfo.getId());

        // The order matters. System chats hide the input and settings, and the later
        // customer-service check shows the input again but keeps settings hidden.
        if (mTIMChatInfo.isSystem()) {
            mLLTIMInput.setVisibility(View.GONE);
            mIvActivityRightBtn2.setVisibility(View.GONE);
        } else {
            mLLTIMInput.setVisibility(View.VISIBLE);
            mIvActivityRightBtn2.setVisibility(View.VISIBLE);
        }

        if (mTIMChatInfo.isCustomService()) {
            mLLTIMInput.setVisibility(View.VISIBLE);
            mIvActivityRightBtn2.setVisibility(View.GONE);
        }

        // The top action row, quick messages, video call and location are offered only in chats
        // that have a recruiting relation.
        if (mTIMChatInfo.isRecruitRelation()) {
            mLLTopActionWrapper.setVisibility(View.VISIBLE);
            mLLActionQuickMessage.setVisibility(View.VISIBLE);
            mLLActionSendTelephone.setVisibility(View.VISIBLE);
            mLLActionSendLocation.setVisibility(View.VISIBLE);
        } else {
            mLLTopActionWrapper.setVisibility(View.GONE);
            mLLActionQuickMessage.setVisibility(View.GONE);
            mLLActionSendTelephone.setVisibility(View.GONE);
            mLLActionSendLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Marking the chat as not shown lets the presenter treat incoming messages differently
        // while the screen is paused; any voice message still playing is stopped.
        super.onPause();
        if (mC2CChatPresenter != null) {
            mC2CChatPresenter.setChatFragmentShow(false);
        }
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mC2CChatPresenter != null) {
            // The blacklist is fetched again on each resume, so a change made in the settings
            // screen takes effect when the user returns.
            mC2CChatPresenter.setChatFragmentShow(true);
        }
        // 更新是否是黑名单人

        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                // The callback is asynchronous, so it returns if the view is already gone.
                if (mChatLayout == null) {
                    return;
                }
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfos) {
                        // On a match the local blacklist tip is added only once, because the flag
                        // guards against adding it again on a later resume.
                        if (v2TIMFriendInfo.getUserID().equals(mTIMChatInfo.getId())) {

                            if (!isBlackFriend) {
                                TUIMessageBean messageBean = TIMMessageBuildHelper.buildBLackTipMessage(mTIMChatInfo);
                                mC2CChatPresenter.addMessageInfo(messageBean);
                                mBlackTipMessage = messageBean;
                                isBlackFriend = true;
                            }
                            return;
                        }
                    }
                }
                // Un-blacklisting removes the local blacklist tip added above, if it is still in
                // the list.
                if (isBlackFriend) {
                    isBlackFriend = false;
                    if (mChatLayout != null) {
                        if (mChatLayout != null) {
                            if (mChatLayout.getMessageLayout() != null) {
                                if (mChatLayout.getMessageLayout().getAdapter() != null) {
                                    List<TUIMessageBean> list = mChatLayout.getMessageLayout().getAdapter().getDataSource();
                                    if (mBlackTipMessage != null && list.contains(mBlackTipMessage)) {
                                        mC2CChatPresenter.onMessageDeleted(mBlackTipMessage);
                                    }
                                    mBlackTipMessage = null;
                                }
                            }
                        }
                    }
                }
            }

            // A failed lookup leaves the current flag and tip as they were.
            @Override
            public void onError(int i, String s) {
                // 获取失败
            }
        });
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Event-bus observers are bound to this fragment's lifecycle, so events are delivered only
        // while it is active and are dropped with it.
        LiveEventBus.get("im_request_resume", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                sendResume();
            }
        });

        LiveEventBus.get("im_request_interest", TIMInterestMsg.class).observe(this, new Observer<TIMInterestMsg>() {
            @Override
            public void onChanged(TIMInterestMsg interestMsg) {
                sendInterestResume(interestMsg);
            }
        });

        LiveEventBus.get("im_request_recommend", TIMRecommendJobMsg.class).observe(this, new Observer<TIMRecommendJobMsg>() {
            @Override
            public void onChanged(TIMRecommendJobMsg recommendJobMsg) {
                sendRecommendResume(recommendJobMsg);
            }
        });

        LiveEventBus.get("tim_viptip", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // VIP tips are routed by chat id, so only the chat whose id matches the event
                // shows the local tip.
                if (mTIMChatInfo.getId().equals(s)) {
                    if (mChatLayout != null) {
                        sendLocalMessage(TIMMessageBuildHelper.buildVIPtipMessage());
                    }
                }
            }
        });

        LiveEventBus.get("APPLY_JOB_SUCCESS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a successful application the phone state is fetched again, because calling
                // may depend on having applied first.
                if (aBoolean) {
                    // 更新电话状态
                    mViewModel.getIMCallPhone(mTIMChatInfo.getId());
                }
            }
        });

        // The quick-message source is bound before its live data is observed; each emission
        // replaces the whole panel list.
        mViewModel.bindQuickMessages();
        mViewModel.getIMQuickeMessagesLiveData().observe(this, new Observer<ArrayList<IMQuickMessageEntity>>() {
            @Override
            public void onChanged(ArrayList<IMQuickMessageEntity> IMQuickMessageEntities) {
                if (mImQuickMessageDialogItemAdapter != null) {
                    mImQuickMessageDialogItemAdapter.setNewData(IMQuickMessageEntities);
                }
            }
        });

        mViewModel.getSupplementMessageLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty supplement text does nothing. Otherwise the reply bar fades in from
                // alpha 0 to 1 over 1000 ms.
                if (AppTextHelper.isEmpty(s)) {
                    return;
                }
                mLLSencondSendAutoReply.setAlpha(0);
                mLLSencondSendAutoReply.setVisibility(View.VISIBLE);
                mLLSencondSendAutoReply.animate().alpha(1f).setDuration(1000);

                // The send and edit listeners are replaced on each emission and capture that
                // emission's text s, so they always send the newest supplement.
                mLLActionSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(s);
                        sendMessage(textMessageBean, false);
                        mLLSencondSendAutoReply.setVisibility(View.GONE);
                    }
                });

                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_im_chat_quick_msg_edit);

                // The bar shows the text followed by the edit label, with the label replaced by an
                // image span whose last argument is 15.
                SpannableString spannableString = SpanableHelper.setImageSpan(drawable, s + "编辑快捷用语", "编辑快捷用语", 15);
                mTvAutoReplyMessageContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TIMAutoReplyEditDialog timAutoReplyEditDialog = new TIMAutoReplyEditDialog(getContext());
                        timAutoReplyEditDialog.setEditContent(s);
                        timAutoReplyEditDialog.setOnSendClickListener(new TIMAutoReplyEditDialog.OnSendClickListener() {
                            @Override
                            public void onClick(String sendContent) {
                                // An edited reply is saved as the new supplement text and sent at
                                // once, then the bar is hidden.
                                mViewModel.modifySupplementMessage(sendContent);
                                TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(sendContent);
                                sendMessage(textMessageBean, false);
                                mLLSencondSendAutoReply.setVisibility(View.GONE);
                            }
                        });
                        new XPopup.Builder(getContext()).asCustom(timAutoReplyEditDialog).show();
                    }
                });
                mTvAutoReplyMessageContent.setText(spannableString);

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLLSencondSendAutoReply.setVisibility(View.GONE);
                    }
                });
            }
        });

        mViewModel.getAutoReplyMessagesLiveData().observe(this, new Observer<IMChatAutoReplyMessage>() {
            @Override
            public void onChanged(IMChatAutoReplyMessage imChatAutoReplyMessage) {
                // When auto-reply is on, the item whose id equals the selected key is sent after
                // replacing a fixed sample job title with the chat job's name, and the supplement
                // text is then requested.
                if (imChatAutoReplyMessage.isIsOpen()) {

                    List<IMChatAutoReplyMessage.ItemsBean> items = imChatAutoReplyMessage.getItems();
                    for (IMChatAutoReplyMessage.ItemsBean itemsBean : items) {
                        String id = itemsBean.getId();
                        String selectKey = imChatAutoReplyMessage.getSelectKey();
                        if (id.equals(selectKey)) {
                            TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildAutoReplyMessage(itemsBean.getContent().replaceAll("产品经理职位（示例职位）",
                                    mTIMChatInfo.getIMChatJob().getJobName()));
                            if (mChatLayout != null) {
                                sendMessage(tuiMessageBean, false);
                                mViewModel.getSupplementMessage();
                            }
                        }
                    }
                }
                // The defraud notice is sent on every emission, whether or not auto-reply is on.
                TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildDefraudMessage();
                sendMessage(tuiMessageBean, false);
            }
        });

        mViewModel.getTIMCallPhoneLiveData().observe(this, new Observer<TIMCallPhone>() {
            @Override
            public void onChanged(TIMCallPhone timCallPhone) {
                // There are three outcomes. With no phone number the button greys out and shows a
                // toast. If an application is needed first, a dialog offers to start the resume
                // flow. Otherwise the button turns active and opens the call dialog.
                if (timCallPhone.isIsHaveMobile()) {//有电话

                    if (timCallPhone.isNeedApplyJob()) {
                        // 需先投递简历才能打电话
                        mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext())
                                        .title("提示")
                                        .content("拨打电话需要先投递一份简历哦~")
                                        .showAnim(new Swing());
                                mAppBaseConfirmDialog.btnText("取消", "去投递");
                                mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                mAppBaseConfirmDialog.dismiss();
                                            }
                                        },
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                mAppBaseConfirmDialog.dismiss();
                                                // Choosing to apply clicks the resume button, which
                                                // goes through sendResume and its blacklist check.
                                                mLLActionSendResume.performClick();
                                            }
                                        });
                                mAppBaseConfirmDialog.show();
                            }
                        });
                    } else {
                        mLLActionCallPhone.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_im_call_phone, 0, 0);
                        mLLActionCallPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                        // 打电话
                        mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TIMCallPhoneDialog timCallPhoneDialog = new TIMCallPhoneDialog(getActivity());
                                timCallPhoneDialog.setTIMCallPhone(timCallPhone);
                                timCallPhoneDialog.show();
                            }
                        });
                    }
                } else {//无电话
                    mLLActionCallPhone.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_im_call_phone_disable, 0, 0);
                    mLLActionCallPhone.setTextColor(Color.parseColor("#D1D1D1"));
                    mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppToastHelper.error("很抱歉！该企业暂无联系电话。");
                        }
                    });
                }
            }
        });

        mViewModel.getV2TIMUserFullInfoLiveData().observe(this, new Observer<V2TIMUserFullInfo>() {
            @Override
            public void onChanged(V2TIMUserFullInfo v2TIMUserFullInfo) {
                // The chat info takes the latest avatar and nickname from the server profile; the
                // title text set in initArguments is left as it was.
                mTIMChatInfo.setFaceUrl(v2TIMUserFullInfo.getFaceUrl());
                mTIMChatInfo.setChatName(v2TIMUserFullInfo.getNickName());
            }
        });

        mViewModel.getIMTipLiveData().observe(this, new Observer<TIMTipMsg>() {
            @Override
            public void onChanged(TIMTipMsg timTipMsg) {

                // All three purchase flags are cleared first. As a result, a chat whose job tag is
                // unset goes to tipJobTag, and every other chat goes to tipVip.
                timTipMsg.setHasBuyVip(false);
                timTipMsg.setHasBuyTemplete(false);
                timTipMsg.setHasBuyTopResume(false);
                if (timTipMsg.isHasSetJobTag()) {
                    if (timTipMsg.isHasBuyVip()) {
                        if (timTipMsg.isHasBuyTemplete()) {
                            if (!timTipMsg.isHasBuyTopResume()) {
                                tipTopResume(timTipMsg);
                            }
                        } else {
                            tipTemplete(timTipMsg);
                        }
                    } else {
                        tipVip(timTipMsg);
                    }
                } else {
                    tipJobTag(timTipMsg);
                }
            }
        });

        mViewModel.getCheckCanExchangeLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Every emission opens the confirm dialog whatever its Boolean value. Confirming
                // fetches the user's current WeChat id and then asks for the id to send.
                TIMWeiChatConfirmDialog appBaseConfirmDialog = new TIMWeiChatConfirmDialog(getActivity());
                appBaseConfirmDialog.setOnConfirmListener(new TIMWeiChatConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {

                        TIMApi.getWeiChat(new TIMApi.TIMWeiChatRunnable() {
                            @Override
                            public void run(String wechat) {
                                // The WeChat id arrives asynchronously, so the edit dialog is
                                // shown only if the activity still exists and is not finishing.
                                if (getActivity() == null) {
                                    return;
                                }
                                if (getActivity().isFinishing()) {
                                    return;
                                }
                                TIMWeiChatEditTextDialog appBaseEditDialog = new TIMWeiChatEditTextDialog(getActivity());
                                appBaseEditDialog.title("输入微信").hint("微信号").content(wechat);
                                appBaseEditDialog.btnText("取消", "确定");
                                appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appBaseEditDialog.dismiss();
                                            }
                                        },
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                // The request carries the id the user typed, which
                                                // starts as the fetched value, and is sent for the
                                                // chat id held by the chat view.
                                                TIMApi.sendRequestWeiChat(mChatLayout.getChatInfo().getId(), appBaseEditDialog.getContentText());
                                                appBaseEditDialog.dismiss();
                                            }
                                        });
                                appBaseEditDialog.show();
                            }
                        });

                        // The confirm dialog closes as soon as the fetch starts, without waiting
                        // for it to return.
                        appBaseConfirmDialog.dismiss();
                    }
                });
                new XPopup.Builder(getContext()).asCustom(appBaseConfirmDialog).show();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // A recommend or interest card passed in with the chat is shown only on this device, and
        // isActivateIM is cleared so that sendMessage handles the first real send.
        if (mTIMChatInfo.getIMRecommend() != null) {
            TIMRecommendJobMsg recommendJobMsg = mTIMChatInfo.getIMRecommend();
            isActivateIM = false;
            TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildRecommendMessage(recommendJobMsg);
            if (mChatLayout != null) {
                sendLocalMessage(tuiMessageBean);
            }
        }
        if (mTIMChatInfo.getIMInterest() != null) {
            TIMInterestMsg imInterest = mTIMChatInfo.getIMInterest();
            isActivateIM = false;
            TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildInterestMessage(imInterest);
            if (mChatLayout != null) {
                sendLocalMessage(tuiMessageBean);
            }
        }

        // Loads up to ten recent messages only to learn whether the chat is empty; the view itself
        // loads its own history.
        mC2CChatPresenter.getProvider().loadHistoryMessageList(mTIMChatInfo.getId(), false, 10, null, 0, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                super.onSuccess(data);
                try {


                    // In an empty chat with a job attached, the job card is sent only if this
                    // account has no visit record for the job serial. A record is then stored and
                    // auto-reply info is requested.
                    if (AppCollectionHelper.isEmpty(data)) {
                        if (mTIMChatInfo.getIMChatJob() != null) {
                            Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
                            AppVisitEntity visitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, mTIMChatInfo.getIMChatJob().getJobSn()).equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
                            if (visitEntity == null) {
                                TUIMessageBean communicateJobMessage = TIMMessageBuildHelper.buildCommunicateJobMessage(mTIMChatInfo.getIMChatJob());
                                sendMessage(communicateJobMessage, false);

                                AppVisitEntity appVisitEntity = new AppVisitEntity();
                                appVisitEntity.setAccountId(AppAccountHelper.getIMID());
                                appVisitEntity.setName(mTIMChatInfo.getIMChatJob().getJobSn());
                                appVisitEntity.setDateString(AppTimeHelper.getNowString());
                                appVisitEntityBox.put(appVisitEntity);

                                mViewModel.getAutoReplyMessageInfo();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        List<String> uiUsers = new ArrayList<>();
        uiUsers.add(mTIMChatInfo.getId());


        // Quick messages and the chat partner's profile are always loaded; the phone state is
        // loaded only for company chats.
        mViewModel.getQuickMessages();

        mViewModel.getChatInfo(mTIMChatInfo);

        if (mTIMChatInfo.isEnt()) {
            mViewModel.getIMCallPhone(mTIMChatInfo.getId());
        }

        if (mTIMChatInfo.isRecruitRelation()) {
            // The tip check runs 3000 ms after setup, and only for recruit-relation chats; its
            // result goes to the tip observer in initLifeCycles.
            mRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewModel.getIMTip();
                }
            }, 3000);
        }
    }

    /**
     * The card is kept in mImRecommend and the picker is opened for online resumes under its own
     * request code, so onActivityResult can confirm the card.
     */
    public void sendRecommendResume(TIMRecommendJobMsg recommendJobMsg) {
        if (isBlackFriend()) {
            return;
        }

        mImRecommend = recommendJobMsg;
        TIMCommunicateJobMsg timCommunicateJobMsg = new TIMCommunicateJobMsg();
        timCommunicateJobMsg.mIsOnlyOnlineResume = true;
        TIMSendResumeActivity.show(TIMChatFragment.this, TIMConfig.ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME_RECOMMEND, timCommunicateJobMsg);
    }

    /**
     * The interest variant of sendRecommendResume; its result is handled in the interest branch of
     * onActivityResult.
     */
    public void sendInterestResume(TIMInterestMsg interestMsg) {
        if (isBlackFriend()) {
            return;
        }

        mIMInterest = interestMsg;
        TIMCommunicateJobMsg timCommunicateJobMsg = new TIMCommunicateJobMsg();
        timCommunicateJobMsg.mIsOnlyOnlineResume = true;
        TIMSendResumeActivity.show(TIMChatFragment.this, TIMConfig.ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME_INTEREST, timCommunicateJobMsg);
    }

    public void sendResume() {
        if (isBlackFriend()) {
            return;
        }
        // Opens job selection with the chat info; the result comes back in the send-resume branch
        // of onActivityResult.
        TIMSelectJobActivity.show(TIMChatFragment.this, TIMConfig.ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME, mTIMChatInfo);
    }

    /**
     * These views make up the floating auto-reply bar that the supplement-message observer fills
     * in and shows.
     */
    @BindView(R.id.tv_auto_reply_message_content)
    TextView mTvAutoReplyMessageContent;
    @BindView(R.id.ll_sencond_send_autoreply)
    RoundConstraintLayout mLLSencondSendAutoReply;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_action_send)
    RoundTextView mLLActionSend;


    private void initWechatEvent() {
        // Once both sides are known to have messages the WeChat action is final, so later adapter
        // changes skip the history load.
        if (mOtherHasMessage && mIsSelfHasMessage) {
            return;
        }
        // Checks up to fifty recent messages. For example, if one of them is from the other side
        // and one from the user, both flags become true and the loop stops early after enabling
        // the action.
        mC2CChatPresenter.getProvider().loadHistoryMessageList(mTIMChatInfo.getId(), false, 50, null, 0, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                super.onSuccess(data);
                for (TUIMessageBean tuiMessageBean : data) {
                    if (!tuiMessageBean.isSelf()) {
                        mOtherHasMessage = true;
                    }
                    if (tuiMessageBean.isSelf()) {
                        mIsSelfHasMessage = true;
                    }
                    if (mOtherHasMessage && mIsSelfHasMessage) {
                        changeWeichatAction();
                        return;
                    }
                }
            }
        });
    }

    public void changeWeichatAction() {
        if (mLLActionRequestWeichatNumber != null) {
            // The label is restyled with the active WeChat icon and grey text, and a click asks
            // the view model whether the numbers can be exchanged.
            mTvActionRequestWeichatNumber.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_im_chat_weichat, 0, 0);
            mTvActionRequestWeichatNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            mLLActionRequestWeichatNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the field rather than calling isBlackFriend(), so a blacklisted
                    // chat ignores the tap without a toast.
                    if (isBlackFriend) {
                        return;
                    }

                    if (getActivity() == null) {
                        return;
                    }
                    mViewModel.checkCanExchange(mTIMChatInfo.getId());
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; each request code below reads its own extras from
        // the returned intent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A resume card is sent first, then the attachment card if one was chosen, and finally the
        // job application is made with the resume and job serials.
        if (requestCode == TIMConfig.ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME) {
            // 发送简历
            TIMSendResumeMsg timSendResumeMsg = (TIMSendResumeMsg) data.getSerializableExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_SENDRESUME);
            TIMChatSendAttachResume timAttachResume = (TIMChatSendAttachResume) data.getSerializableExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_SEND_ATTACH_RESUME);
            TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildSendResumeMessage(timSendResumeMsg);
            sendMessage(tuiMessageBean, false);
            if (timAttachResume != null) {
                TUIMessageBean tuiMessageBean1 = TIMMessageBuildHelper.buildSendAttachResumeMessage(timAttachResume);
                sendMessage(tuiMessageBean1, false);
            }

            mViewModel.applyJob(timSendResumeMsg.getRessn(), timSendResumeMsg.getCommunicateJobSn());

        }
        // Nothing is sent to the chat here. The stored recommend card gets the chosen resume
        // serial, is confirmed through TIMApi, and the job is applied for.
        if (requestCode == TIMConfig.ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME_RECOMMEND) {
            TIMSendResumeMsg timSendResumeMsg = (TIMSendResumeMsg) data.getSerializableExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_SENDRESUME);

            mImRecommend.setResSn(timSendResumeMsg.getRessn());
            TIMApi.agreeRecommend(mImRecommend);
            mViewModel.applyJob(timSendResumeMsg.getRessn(), timSendResumeMsg.getCommunicateJobSn());
        }
        // The interest branch works like the recommend branch but completes the stored mIMInterest
        // card.
        if (requestCode == TIMConfig.ARGUMENT_REQUEST_CODE_TIMCHAT_SENDRESUME_INTEREST) {
            TIMSendResumeMsg timSendResumeMsg = (TIMSendResumeMsg) data.getSerializableExtra(TIMConfig.ARGUMENT_CLASS_TIMCHAT_SENDRESUME);
            mIMInterest.setResSn(timSendResumeMsg.getRessn());
            TIMApi.agreeInterest(mIMInterest);

            mViewModel.applyJob(timSendResumeMsg.getRessn(), timSendResumeMsg.getCommunicateJobSn());
        }

        if (requestCode == TIMConfig.ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_large_value");
            mViewModel.addQuickMessage(blankSpacesValue);
        }
        // The location chosen on the map screen is turned into a location message and sent.
        if (requestCode == TIMConfig.ARGUMENT_REQUEST_CODE_SEND_LOCATION) {
            TIMLocation location = data.getParcelableExtra(TIMMapActivity.ARGUMENT_CLASS_LATLNG);
            TUIMessageBean tuiMessageBean = TIMMessageBuildHelper.buildSendLocationMessage(location);
            sendMessage(tuiMessageBean, false);
        }
    }

    public boolean isBlackFriend() {
        // Shows the blacklist toast as a side effect, so every send action that calls this tells
        // the user why nothing was sent.
        if (isBlackFriend) {
            AppToastHelper.error("您已将对方加入黑名单，无法发送消息");
            return true;
        }
        return false;
    }

    public void sendMessage(TUIMessageBean messageInfo, boolean isResend) {
        // A logged-out user triggers a login call, but sending goes on without waiting for it.
        if (!TUILogin.isUserLogined()) {
            TIMApi.Login();
        }
        if (mChatLayout != null) {
            // If the IM state check fails, the message is dropped without being queued.
            if (!TIMApi.checkIMUtilState()) {
                return;
            }
            // On the first send in a chat opened with an interest card, a visit record with count
            // 3 is stored and a statistic is sent; once the record exists, later sends skip both.
            if (!isActivateIM) {

                if (mTIMChatInfo.getIMInterest() != null) {
                    Box<IMMessageVisitEntity> messageVisitEntityBox = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
                    IMMessageVisitEntity interestMessageVisitEntity = messageVisitEntityBox.query().equal(IMMessageVisitEntity_.name, String.valueOf(mTIMChatInfo.getIMInterest().getID()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
                    if (interestMessageVisitEntity == null) {
                        interestMessageVisitEntity = new IMMessageVisitEntity();
                        interestMessageVisitEntity.setName(String.valueOf(mTIMChatInfo.getIMInterest().getID()));
                        interestMessageVisitEntity.setAccountId(AppAccountHelper.getIMID());
                        interestMessageVisitEntity.setCount(3);
                        messageVisitEntityBox.put(interestMessageVisitEntity);
                        // 统计访问
                        mViewModel.staticHeroCard(String.valueOf(mTIMChatInfo.getIMInterest().getID()));
                    }
                }
            }
            // Emptiness is checked before sending, because afterwards the list already contains
            // the new message. A send into an empty chat asks the company side to run its
            // auto-response.
            boolean isChatEmpty = false;
            if (mMessageLayout.getAdapter() == null || mChatLayout.getMessageLayout().getAdapter().getDataSource().size() == 0) {
                isChatEmpty = true;
            }
            mChatLayout.sendMessage(messageInfo, false);
            if (isChatEmpty) {
                // 调用企业的自动回复
                mViewModel.setupEntAutoResponse(mTIMChatInfo.getId(), AppAccountHelper.getIMID());
            }
            // The local task update happens only once the other side is known to have sent a
            // message.
            if (mOtherHasMessage) {
                LocalMissionHelper.getHelper().updateTask(23);
            }
        }
    }

    public void sendLocalMessage(TUIMessageBean messageInfo) {
        // Adds the message to the presenter's list only; it is neither sent nor stored, so it
        // disappears when the chat is reloaded.
        mC2CChatPresenter.addMessageInfo(messageInfo);
    }

    public void sendSQLMessage(TUIMessageBean messageBean) {
        // The message is stored as a one-to-one message in the SDK's local storage under this chat
        // and the current IM id, and is shown only after the insert succeeds; errors are ignored.
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageBean.getV2TIMMessage(), mTIMChatInfo.getId()
                , AppAccountHelper.getIMID(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        sendLocalMessage(messageBean);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }


    public void initNotification() {
        // The notification-tip record is looked up by the dialog class's canonical name and
        // without an account filter, so it covers all accounts on the device.
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        AppVisitEntity notificationVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, AppOpenNotificationDialog.class.getCanonicalName()).build().findFirst();
        // With notifications off, the tip shows unless it was dismissed today; for example,
        // dismissed yesterday means shown again. The WeChat tip is checked only when the
        // notification tip stays hidden.
        if (!AppSystemHelper.isOpenNotification(getActivity())) {

            if (notificationVisitEntity != null) {
                String dateString = notificationVisitEntity.getDateString();
                Date date = AppTimeHelper.string2Date(dateString);
                if (!AppTimeHelper.isToday(date)) {
                    mLLAppNotificationTip.setVisibility(View.VISIBLE);
                } else {
                    mLLAppNotificationTip.setVisibility(View.GONE);
                    tipWeiChat();
                }
            } else {
                mLLAppNotificationTip.setVisibility(View.VISIBLE);
            }
        } else {
            mLLAppNotificationTip.setVisibility(View.GONE);
            tipWeiChat();
        }


        mLLAppNotificationTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap hides the tip and opens the system notification settings without storing a
                // date, so the tip can show again on the next visit.
                mLLAppNotificationTip.setVisibility(View.GONE);
                AppJumpHelper.jumpSystemNotification(getActivity());
            }
        });

        mLLActionCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppVisitEntity notificationVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, AppOpenNotificationDialog.class.getCanonicalName()).build().findFirst();
                // The record read at start-up is updated; a new one is stored only if none exists.
                if (notificationVisitEntity == null) {
                    notificationVisitEntity = new AppVisitEntity();
                }
                // The current time is saved to the record and the tip hidden, which keeps it away
                // for the rest of the day.
                notificationVisitEntity.setDateString(AppTimeHelper.getNowString());
                notificationVisitEntity.setName(AppOpenNotificationDialog.class.getCanonicalName());
                appVisitEntityBox.put(notificationVisitEntity);
                mLLAppNotificationTip.setVisibility(View.GONE);
            }
        });
    }

    public void tipWeiChat() {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        // The WeChat-tip record is kept per IM account, and its date holds the last time the tip
        // was tapped or closed.
        AppVisitEntity appVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, "bing_wx_tip").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
        if (appVisitEntity == null) {
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setName("bing_wx_tip");
        }

        // The tip is due when no date is stored or the stored date is not today; for example,
        // closed yesterday means due again today.
        boolean isShowWeichatTip = AppTextHelper.isEmpty(appVisitEntity.getDateString()) || !AppTimeHelper.isToday(AppTimeHelper.string2Date(appVisitEntity.getDateString()));

        if (AppAccountHelper.isLogin() && !AppAccountHelper.getAccountInfo().isHasBindWx() && isShowWeichatTip) {
            mLlWeixinTip.setVisibility(View.VISIBLE);
            final AppVisitEntity finalAppVisitEntity = appVisitEntity;
            mLlWeixinTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the tap and the close button save the current time, so the tip does not
                    // show again the same day.
                    mLlWeixinTip.setVisibility(View.GONE);
                    AppWeixinNotificationActivity.show(getActivity());

                    finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                    appVisitEntityBox.put(finalAppVisitEntity);
                }
            });


            mIvWeixinCLose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLlWeixinTip.setVisibility(View.GONE);
                    finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                    appVisitEntityBox.put(finalAppVisitEntity);
                }
            });

        } else {
            mLlWeixinTip.setVisibility(View.GONE);
        }


        final AppVisitEntity finalAppVisitEntity = appVisitEntity;
        mLlWeixinTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlWeixinTip.setVisibility(View.GONE);
                AppWeixinNotificationActivity.show(getActivity());

                finalAppVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntityBox.put(finalAppVisitEntity);
            }
        });

    }

    /**
     * Detaches the presenter and the call controller from this chat before the view is destroyed,
     * and unbinds its chat id so that message notifications show again.
     */
    @Override
    public void onDestroyView() {
        if (mChatLayout != null) {
            TRTCUIController.getInstance().forgetChatView(mChatLayout);
            mC2CChatPresenter.setChatInfo(null);
            mC2CChatPresenter.setNewMsgListener(null);
        }
        TIMServiceHelper.getInstance().unBindChatId();
        super.onDestroyView();
    }

    /**
     * Each stage's record, found by name and account, holds a count. The first call stores count
     * 1, the next two calls raise it to 2 and 3, and each of these shows the tip, so a stage
     * appears three times.
     */
    public void tipJobTag(TIMTipMsg timTipMsg) {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        AppVisitEntity appVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, "imtip_JobTag").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
        if (appVisitEntity == null) {
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setName("imtip_JobTag");
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setDateString(AppTimeHelper.getNowString());
            appVisitEntity.setCount(1);
            appVisitEntityBox.put(appVisitEntity);
            sendLocalMessage(TIMMessageBuildHelper.buildTipJobTagMessage());
        } else {
            // With the count above 2 this stage is done and the chain moves on: to top resume if a
            // template was bought, otherwise to template, and to VIP if VIP was not bought.
            if (appVisitEntity.getCount() > 2) {
                if (timTipMsg.isHasBuyVip()) {
                    if (timTipMsg.isHasBuyTemplete()) {
                        if (!timTipMsg.isHasBuyTopResume()) {
                            tipTopResume(timTipMsg);
                        }
                    } else {
                        tipTemplete(timTipMsg);
                    }
                } else {
                    tipVip(timTipMsg);
                }
            } else {
                appVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntity.setCount(appVisitEntity.getCount() + 1);
                appVisitEntityBox.put(appVisitEntity);
                sendLocalMessage(TIMMessageBuildHelper.buildTipJobTagMessage());
            }
        }
    }

    /**
     * This is the VIP stage of the same three-showing cycle; once its count is above 2 it hands
     * off to the template or top-resume stage.
     */
    public void tipVip(TIMTipMsg timTipMsg) {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        AppVisitEntity appVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, "imtip_vip").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
        if (appVisitEntity == null) {
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setName("imtip_vip");
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setDateString(AppTimeHelper.getNowString());
            appVisitEntity.setCount(1);
            appVisitEntityBox.put(appVisitEntity);
            sendLocalMessage(TIMMessageBuildHelper.buildVIPtipMessage());
        } else {
            if (appVisitEntity.getCount() > 2) {
                if (timTipMsg.isHasBuyTemplete()) {
                    if (!timTipMsg.isHasBuyTopResume()) {
                        tipTopResume(timTipMsg);
                    }
                } else {
                    tipTemplete(timTipMsg);
                }
            } else {
                appVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntity.setCount(appVisitEntity.getCount() + 1);
                appVisitEntityBox.put(appVisitEntity);
                sendLocalMessage(TIMMessageBuildHelper.buildVIPtipMessage());
            }
        }

    }

    /**
     * This is the template stage. When the record it finds has a count above 2, the top-resume tip
     * follows unless top resume was bought; otherwise the count is raised and the template tip
     * shown.
     */
    public void tipTemplete(TIMTipMsg timTipMsg) {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        AppVisitEntity appVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, "imtip_templete").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
        if (appVisitEntity == null) {
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setName("imtip_Templete");
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setDateString(AppTimeHelper.getNowString());
            appVisitEntity.setCount(1);
            appVisitEntityBox.put(appVisitEntity);
            sendLocalMessage(TIMMessageBuildHelper.buildTipTempleteMessage());
        } else {
            if (appVisitEntity.getCount() > 2) {
                if (!timTipMsg.isHasBuyTopResume()) {
                    tipTopResume(timTipMsg);
                }
            } else {
                appVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntity.setCount(appVisitEntity.getCount() + 1);
                appVisitEntityBox.put(appVisitEntity);
                sendLocalMessage(TIMMessageBuildHelper.buildTipTempleteMessage());
            }
        }

    }

    /**
     * This is the last stage. After it has been shown three times, the next call resets every tip
     * stage for the account.
     */
    public void tipTopResume(TIMTipMsg timTipMsg) {
        Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        AppVisitEntity appVisitEntity = appVisitEntityBox.query().equal(AppVisitEntity_.name, "imtip_topResume").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID()).build().findFirst();
        if (appVisitEntity == null) {
            appVisitEntity = new AppVisitEntity();
            appVisitEntity.setName("imtip_topResume");
            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
            appVisitEntity.setDateString(AppTimeHelper.getNowString());
            appVisitEntity.setCount(1);
            appVisitEntityBox.put(appVisitEntity);
            sendLocalMessage(TIMMessageBuildHelper.buildTipTopResumeMessage());
        } else {
            if (appVisitEntity.getCount() > 2) {
                // 重置所有提示记录，重新从第一条提示开始
                QueryBuilder<AppVisitEntity> visitEntityQueryBuilder = appVisitEntityBox.query().startsWith(AppVisitEntity_.name, "imtip").equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID());
                // The query finds every record whose name starts with imtip for this account and
                // deletes them all, so the tipJobTag call that follows starts again at count 1.
                List<AppVisitEntity> find = visitEntityQueryBuilder.build().find();
                appVisitEntityBox.remove(find);
                tipJobTag(timTipMsg);
            } else {
                appVisitEntity.setDateString(AppTimeHelper.getNowString());
                appVisitEntity.setCount(appVisitEntity.getCount() + 1);
                appVisitEntityBox.put(appVisitEntity);
                sendLocalMessage(TIMMessageBuildHelper.buildTipTopResumeMessage());
            }
        }

    }

}
