/*
 * Hosts the app's four bottom tabs and routes launches, pushes and login changes to the right
 * screen. initView sets up the map and location SDKs and builds the tab bar, whose click listener
 * gates tabs on login and adjusts the status bar. It also registers every custom chat message
 * type. initArguments reads launch extras to open a chat-related target or select a tab.
 * initLifeCycles wires LiveData and LiveEventBus observers for the update check, unread badges,
 * account info, login/logout and the floating live view. initData relies on mAdViewModel, which
 * initAdViewModelLifeCycles creates there, and pending push data kept in AppConfig is consumed by
 * initData, onNewIntent or the tim_signin observer.
 */
package bczp.activity.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppUpdateCompoent;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.ad.AppAdHelper;
import bczp.activity.ui.ad.bean.AppAdListResponse;
import bczp.activity.ui.ad.bean.HomeAdBean;
import bczp.activity.ui.ad.viewmodel.AdViewModel;
import bczp.activity.ui.discovery.fragment.PolymerizationFragment;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.bean.MessageExt;
import bczp.activity.ui.job.activity.AppReportListActivity;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.view.TIMLiveFlowViewHolder;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.personal.PersonalCenterFragment2;
import bczp.activity.ui.personal.resume.activity.ResumeSelectActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.data.TIMAutoReplyMsg;
import bczp.activity.ui.tim.data.TIMAutoReplyMsgViewHolder;
import bczp.activity.ui.tim.data.TIMBigNewsMsg;
import bczp.activity.ui.tim.data.TIMBigNewsMsgViewHolder;
import bczp.activity.ui.tim.data.TIMBlackTipMsg;
import bczp.activity.ui.tim.data.TIMBlackTipMsgViewHolder;
import bczp.activity.ui.tim.data.TIMChatSendAttachResume;
import bczp.activity.ui.tim.data.TIMChatSendAttachViewHolder;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsgViewHolder;
import bczp.activity.ui.tim.data.TIMCommunicateResumeMsg;
import bczp.activity.ui.tim.data.TIMCommunicateResumeMsgViewHolder;
import bczp.activity.ui.tim.data.TIMDefraudMsg;
import bczp.activity.ui.tim.data.TIMDefraudMsgViewHolder;
import bczp.activity.ui.tim.data.TIMHeroCardMsg;
import bczp.activity.ui.tim.data.TIMHeroCardMsgViewHolder;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMInterestMsgViewHolder;
import bczp.activity.ui.tim.data.TIMJobInviteMsg;
import bczp.activity.ui.tim.data.TIMJobInviteMsgViewHolder;
import bczp.activity.ui.tim.data.TIMJobInviteResultMsg;
import bczp.activity.ui.tim.data.TIMJobInviteResultMsgViewHolder;
import bczp.activity.ui.tim.data.TIMLocation;
import bczp.activity.ui.tim.data.TIMLocationMsgViewHolder;
import bczp.activity.ui.tim.data.TIMNotifyMsg;
import bczp.activity.ui.tim.data.TIMNotifyMsgViewHolder;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.data.TIMRecommendJobMsgViewHolder;
import bczp.activity.ui.tim.data.TIMRecommendJobResultMsg;
import bczp.activity.ui.tim.data.TIMRecommendJobResultMsgViewHolder;
import bczp.activity.ui.tim.data.TIMRequestResumeMsg;
import bczp.activity.ui.tim.data.TIMRequestResumeMsgViewHolder;
import bczp.activity.ui.tim.data.TIMSendJobMsg;
import bczp.activity.ui.tim.data.TIMSendJobMsgViewHolder;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsgViewHolder;
import bczp.activity.ui.tim.data.TIMServiceAnswerMsg;
import bczp.activity.ui.tim.data.TIMServiceAnswerMsgViewHolder;
import bczp.activity.ui.tim.data.TIMServiceAnswerTipMsg;
import bczp.activity.ui.tim.data.TIMServiceAnswerTipMsgViewHolder;
import bczp.activity.ui.tim.data.TIMServiceQuestionListMsg;
import bczp.activity.ui.tim.data.TIMServiceQuestionListMsgViewHolder;
import bczp.activity.ui.tim.data.TIMServiceQuestionTypeMsg;
import bczp.activity.ui.tim.data.TIMServiceQuestionTypeMsgViewHolder;
import bczp.activity.ui.tim.data.TIMSmallNewsMsg;
import bczp.activity.ui.tim.data.TIMSmallNewsMsgViewHolder;
import bczp.activity.ui.tim.data.TIMTRTCMsg;
import bczp.activity.ui.tim.data.TIMTRTCMsgViewHoler;
import bczp.activity.ui.tim.data.TIMTipJobTagMsg;
import bczp.activity.ui.tim.data.TIMTipJobTagMsgViewHolder;
import bczp.activity.ui.tim.data.TIMTipTempleteMsg;
import bczp.activity.ui.tim.data.TIMTipTempleteMsgViewHolder;
import bczp.activity.ui.tim.data.TIMTipTopResumeMsg;
import bczp.activity.ui.tim.data.TIMTipTopResumeMsgViewHolder;
import bczp.activity.ui.tim.data.TIMVipTipMsg;
import bczp.activity.ui.tim.data.TIMVipTipMsgViewHolder;
import bczp.activity.ui.tim.data.TIMWeiChatMsg;
import bczp.activity.ui.tim.data.TIMWeiChatMsgViewHolder;
import bczp.activity.ui.tim.fragment.TIMConversationsFragment;
import bczp.activity.ui.tim.thirdpush.UMPushCustom;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.XgJumpHelper;
import bczp.activity.view.AppAdDialog;
import bczp.activity.view.AppExitDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.utils.AppDialogQueue;
import cn.cytaria.framework.utils.AppTextHelper;
import bczp.activity.ui.pad.FloatViewKit;
import cn.cytaria.framework.utils.SystemBarHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.FallOver;
import cn.cytaria.framework.widget.tip.animate.HangOver;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.umeng.socialize.UMShareAPI;

import skin.support.content.res.SkinCompatResources;

/**
 * mViewModel is typed as MainViewModel through the generic parameter and supplies most of the
 * LiveData observed below.
 */
public class MainActivity extends BaseViewModelActivity<MainViewModel> {

    /**
     * Created in initAdViewModelLifeCycles and null before it, so initData and SignIn may only run
     * after initLifeCycles has registered the ad observers.
     */
    private AdViewModel mAdViewModel;
    /**
     * Intent extra key read by initArguments; its value is one of the ARGUMENT_REQUEST_CODE_*
     * constants below.
     */
    public static final String ARGUMENT_JUMP_ACTION = "jump_action";
    /**
     * Default used when the extra is absent; initArguments then selects the home tab.
     */
    public static final int ARGUMENT_REQUEST_CODE_HOME = 0;
    public static final int ARGUMENT_REQUEST_CODE_CHANGE_MODE = 1;
    /**
     * initArguments has no case for CIRCLE_REAL, CIRCLE_ANONYMOUS or DISCOVER_FOUND, so those
     * codes select no tab and leave the tab bar on its current selection.
     */
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_REAL = 2;
    public static final int ARGUMENT_REQUEST_CODE_CIRCLE_ANONYMOUS = 3;
    public static final int ARGUMENT_REQUEST_CODE_IM = 4;
    public static final int ARGUMENT_REQUEST_CODE_PERSONAL = 5;
    public static final int ARGUMENT_REQUEST_CODE_DISCOVER_FOUND = 6;
    public static final int ARGUMENT_REQUEST_CODE_DISCOVER_VIDEO = 7;
    public static final int ARGUMENT_REQUEST_CODE_IM_HEROCARD = 8;
    public static final int ARGUMENT_REQUEST_CODE_IM_RECOMMEND = 9;

    @BindView(R.id.main_container)
    FrameLayout mMainContainer;
    /**
     * Owns the four tab fragments; tabs are addressed everywhere by the TAB_PAGE_* strings used as
     * their tags.
     */
    @BindView(R.id.main_navigate_tabbar)
    MainNavigateTabBar mNavigateTabBar;

    /**
     * Slides together with the tab bar in onTwoLevelStatusChange.
     */
    @BindView(R.id.imageView)
    ImageView mImageView;
    /**
     * Assigned inside the addObserver call in initLifeCycles; the update-check observer and
     * onResume both dereference it, so it must exist before either fires.
     */
    private AppUpdateCompoent mAppUpdateCompoent;
    /**
     * Built in initView; its view is what FloatViewKit shows when a tim_show_flow_dialog event
     * arrives.
     */
    private TIMLiveFlowViewHolder mTIMLiveFlowViewHolder;
    /**
     * Ad dialogs are handed to this queue instead of being shown directly, so they are displayed
     * through the queue registered as a lifecycle observer.
     */
    public AppDialogQueue mDialogQueue;

    /**
     * These titles double as tab tags, compared in the click listener, in setCurrentSelectedTab
     * calls and against HomeAdBean.mTag, so changing the text changes every lookup key.
     */
    public static final String TAB_PAGE_HOME = "职位";
    public static final String TAB_PAGE_IM = "消息";
    public static final String TAB_PAGE_DISCOVER = "发现";
    public static final String TAB_PAGE_PERSON = "我的";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-activity Context, such as a service or
     * receiver, start this screen.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the action code under ARGUMENT_JUMP_ACTION; for example show(ctx,
     * ARGUMENT_REQUEST_CODE_IM) makes initArguments open the message tab at its first sub-page.
     */
    public static void show(Context context, int action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARGUMENT_JUMP_ACTION, action);
        context.startActivity(intent);
    }

    /**
     * The Uri is attached as the intent data rather than as an extra.
     */
    public static void show(Context context, Uri uri) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Restores the tab bar's selection from the bundle written by onSave.
     */
    @Override
    protected void onRestore(Bundle saved) {
        super.onRestore(saved);
        mNavigateTabBar.onRestoreInstanceState(saved);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs SDK setup first, then the tab bar, then registers the custom chat message types, so the
     * type lookups in initArguments can find the registered bean classes.
     */
    @Override
    protected void initView() {
        // The privacy consent flag is passed to both the map SDK and the location client before
        // initialize is called.
        SDKInitializer.setAgreePrivacy(App.getApplication(), AppConfig.getPrivacyAgree());
        LocationClient.setAgreePrivacy(AppConfig.getPrivacyAgree());
        // A BaiduMapSDKException from initialize or setCoordType is swallowed, and it also skips
        // AppDataProvider.init because that call sits inside the same try.
        try {
            SDKInitializer.initialize(App.getApplication());
            SDKInitializer.setCoordType(CoordType.BD09LL);
            AppDataProvider.getInstance().init();
        } catch (BaiduMapSDKException e) {
        }

        //快速登录预结果
        RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {

            }

            @Override
            public void onPreLoginFailure(String s) {

            }
        });

        // Created once per activity and reused for every floating live-room window; onDestroy
        // clears its detail.
        mTIMLiveFlowViewHolder = new TIMLiveFlowViewHolder(mActivity);
        // 初始化主页面tab数据
        mNavigateTabBar.addTab(HomeFragment.class, new MainNavigateTabBar.TabParam(R.drawable.ic_app_home_unselect, R.drawable.ic_app_home_select, TAB_PAGE_HOME));
        // Tabs are added in display order: home, messages, discover, personal.
        mNavigateTabBar.addTab(TIMConversationsFragment.class, new MainNavigateTabBar.TabParam(R.drawable.ic_app_im_unselect, R.drawable.ic_app_im_select, TAB_PAGE_IM));
        mNavigateTabBar.addTab(PolymerizationFragment.class, new MainNavigateTabBar.TabParam(R.drawable.ic_app_discover_unselect, R.drawable.ic_app_discover_select, TAB_PAGE_DISCOVER));
        mNavigateTabBar.addTab(PersonalCenterFragment2.class, new MainNavigateTabBar.TabParam(R.drawable.ic_app_personal_unselect, R.drawable.ic_app_personal_select, TAB_PAGE_PERSON));
        // The return value tells the tab bar whether to accept the click; false is returned only
        // when a logged-out user taps a tab that needs login and the login screen is opened
        // instead.
        mNavigateTabBar.setTabClickListener(new MainNavigateTabBar.OnTabClickListener() {
            @Override
            public boolean onTabClick(MainNavigateTabBar.ViewHolder holder) {
                //因为TAB切换过程中，状态栏会发生变化，所以需要修改状态栏字体颜色
                if (TAB_PAGE_HOME.equals(holder.getTag())) {
                    // calculateLuminance yields 0 to 1. A background such as 0.2 counts as dark
                    // and picks setStatusBarLightMode, while a white background at 1.0 picks
                    // setStatusBarDarkMode, so the status bar text stays readable over the home
                    // tab's skin color.
                    int color = SkinCompatResources.getColor(mActivity, R.color.skin_home_tab_layout_bg_color);
                    boolean isDark = ColorUtils.calculateLuminance(color) < 0.5;  // 根据TabLayout背景计算对比色调整
                    if (isDark) {
                        SystemBarHelper.setStatusBarLightMode(mActivity);
                    } else {
                        SystemBarHelper.setStatusBarDarkMode(mActivity);
                    }
                    // The home tab is reachable without login; the chat unbind only applies when a
                    // session exists.
                    if (AppAccountHelper.isLogin()) {
                        TIMServiceHelper.getInstance().unBindChat();
                    }
                    return true;
                }
                //检查是否登录
                if (AppAccountHelper.isLogin()) {
                    if (TAB_PAGE_HOME.equals(holder.getTag())) {
                        TIMServiceHelper.getInstance().unBindChat();
                    }
                    // Leaving for discover unbinds chat and switches the status bar to dark mode.
                    if (TAB_PAGE_DISCOVER.equals(holder.getTag())) {
                        TIMServiceHelper.getInstance().unBindChat();
                        SystemBarHelper.setStatusBarDarkMode(mActivity);
                    }
                    // The messages tab is the only tab here that binds chat; every other logged-in
                    // tab unbinds it.
                    if (TAB_PAGE_IM.equals(holder.getTag())) {
                        TIMServiceHelper.getInstance().bindChat();
                        SystemBarHelper.setStatusBarDarkMode(mActivity);
                    }
                    // Opening the personal tab refreshes account info, which fires the AccountInfo
                    // observer in initLifeCycles and updates that fragment.
                    if (TAB_PAGE_PERSON.equals(holder.getTag())) {
                        TIMServiceHelper.getInstance().unBindChat();
                        mViewModel.getAccountInfo();
                        SystemBarHelper.setStatusBarLightMode(mActivity);
                    }
                    return true;
                } else {
                    //跳转登录页面
                    if (TAB_PAGE_PERSON.equals(holder.getTag())) {
                        // A logged-out user may still open the personal tab; any other tab except
                        // home triggers login and rejects the switch.
                        SystemBarHelper.setStatusBarDarkMode(mActivity);
                        return true;
                    } else {
                        AppAccountHelper.triggerlogin(mActivity);
                        return false;
                    }
                }
            }
        });
        // Called after all addTab calls so the fragment manager receives the complete tab list.
        mNavigateTabBar.init(getSupportFragmentManager());
        // Each call maps a message type key, given as a decimal string, to a bean class and the
        // view holder that renders it; initArguments later resolves the bean class through
        // getMessageBeanClass with the same string form.
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(10030), TIMHeroCardMsg.class, TIMHeroCardMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1003), TIMCommunicateJobMsg.class, TIMCommunicateJobMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1004), TIMCommunicateResumeMsg.class, TIMCommunicateResumeMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1001), TIMSendResumeMsg.class, TIMSendResumeMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1002), TIMSendJobMsg.class, TIMSendJobMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(10016), TIMRecommendJobMsg.class, TIMRecommendJobMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(10018), TIMRecommendJobResultMsg.class, TIMRecommendJobResultMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(10020), TIMInterestMsg.class, TIMInterestMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1006), TIMSmallNewsMsg.class, TIMSmallNewsMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1005), TIMBigNewsMsg.class, TIMBigNewsMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1008), TIMTRTCMsg.class, TIMTRTCMsgViewHoler.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1009), TIMAutoReplyMsg.class, TIMAutoReplyMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(10014), TIMJobInviteMsg.class, TIMJobInviteMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(10015), TIMJobInviteResultMsg.class, TIMJobInviteResultMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1007), TIMNotifyMsg.class, TIMNotifyMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1014), TIMLocation.class, TIMLocationMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1011), TIMWeiChatMsg.class, TIMWeiChatMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1020), TIMBlackTipMsg.class, TIMBlackTipMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1010), TIMDefraudMsg.class, TIMDefraudMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1012), TIMChatSendAttachResume.class, TIMChatSendAttachViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1013), TIMRequestResumeMsg.class, TIMRequestResumeMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1040), TIMServiceQuestionTypeMsg.class, TIMServiceQuestionTypeMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1041), TIMServiceQuestionListMsg.class, TIMServiceQuestionListMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1042), TIMServiceAnswerMsg.class, TIMServiceAnswerMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1043), TIMServiceAnswerTipMsg.class, TIMServiceAnswerTipMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(1060), TIMVipTipMsg.class, TIMVipTipMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(100), TIMTipTempleteMsg.class, TIMTipTempleteMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(102), TIMTipJobTagMsg.class, TIMTipJobTagMsgViewHolder.class);
        TUIChatService.getInstance().addCustomMessageType(String.valueOf(101), TIMTipTopResumeMsg.class, TIMTipTopResumeMsgViewHolder.class);
    }

    @Override
    protected void onSave(Bundle saved) {
        // Pairs with onRestore: the tab bar writes its own state into the bundle.
        super.onSave(saved);
        mNavigateTabBar.onSaveInstanceState(saved);
    }

    /**
     * Two exclusive paths: if a TIMChatInfo JSON under TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO
     * parses to an object, a chat-related screen opens; otherwise the ARGUMENT_JUMP_ACTION code
     * picks a tab.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        String data = arguments.getString(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO);
        TIMChatInfo info = GsonConvert.fromJson(data, TIMChatInfo.class);
        if (info != null) {
            // Without a message type nothing is opened, not even the chat screen.
            if (info.getTIMMsgType() != null) {
                // The key is the message type number turned into a string, matching the keys
                // registered in initView; unregistered types yield null and are ignored.
                Class tuiMessageBeanClass = TUIChatService.getInstance().getMessageBeanClass(String.valueOf(info.getTIMMsgType().getMessageType()));
                if (tuiMessageBeanClass != null) {
                    try {
                        // A blank bean is created via its no-argument constructor and then filled
                        // by onProcessMessage from the carried message; any exception in this
                        // block, such as an empty exts list, is caught and the launch does
                        // nothing.
                        TUIMessageBean tuiMessageBean = (TUIMessageBean) tuiMessageBeanClass.newInstance();
                        XLog.e(GsonConvert.toJson(tuiMessageBean));
                        if (tuiMessageBean instanceof TIMBigNewsMsg) {
                            tuiMessageBean.onProcessMessage(info.getTIMMsgType());
                            TIMBigNewsMsg msg = ((TIMBigNewsMsg) tuiMessageBean);
                            if (msg.getExts().get(0).getUrl().contains("notification://jwreportlist")) {
                                AppReportListActivity.show(mActivity);
                            } else {
                                AppWebViewParams params = new AppWebViewParams();
                                params.setShareTitle(msg.getExts().get(0).getTitle());
                                params.setJumpUrl(msg.getExts().get(0).getUrl());
                                params.setDescript(msg.getExts().get(0).Description);
                                AppShareWebViewActivity.show(mActivity, params);
                            }
                        } else if (tuiMessageBean instanceof TIMSmallNewsMsg) {
                            tuiMessageBean.onProcessMessage(info.getTIMMsgType());
                            // Small-news messages delegate routing of their first ext to
                            // IMJumpHelper.
                            MessageExt messageExt = ((TIMSmallNewsMsg) tuiMessageBean).getExts().get(0);
                            IMJumpHelper.jumpToActivity(mActivity, messageExt);
                        } else {
                            // Every other registered type opens the chat screen for the
                            // conversation described by info.
                            TIMChatActivity.show(mActivity, info);
                        }
                    } catch (Exception exception) {
                    }
                }
            }
        } else {
            // Missing extras fall back to HOME. As an example, action 8 stores IM tab position 1
            // and selects the messages tab, and action 9 stores position 2.
            int action = arguments.getInt(ARGUMENT_JUMP_ACTION, ARGUMENT_REQUEST_CODE_HOME);
            if (action != ARGUMENT_REQUEST_CODE_HOME) {
                switch (action) {
                    case ARGUMENT_REQUEST_CODE_CHANGE_MODE:
                        // Change-mode swaps in a fresh HomeFragment for the home tag instead of
                        // just selecting a tab.
                        mNavigateTabBar.setTabFragment(HomeFragment.class, TAB_PAGE_HOME);
                        break;
                    case ARGUMENT_REQUEST_CODE_IM:
                        //消息首页
                        AppConfig.setIMTabPosition(0);
                        mNavigateTabBar.setCurrentSelectedTab(TAB_PAGE_IM);
                        break;
                    case ARGUMENT_REQUEST_CODE_PERSONAL:
                        //个人首页
                        mNavigateTabBar.setCurrentSelectedTab(TAB_PAGE_PERSON);
                        break;
                    case ARGUMENT_REQUEST_CODE_IM_HEROCARD:
                        //英雄卡
                        AppConfig.setIMTabPosition(1);
                        mNavigateTabBar.setCurrentSelectedTab(TAB_PAGE_IM);
                        break;
                    case ARGUMENT_REQUEST_CODE_IM_RECOMMEND:
                        //推荐职位
                        AppConfig.setIMTabPosition(2);
                        mNavigateTabBar.setCurrentSelectedTab(TAB_PAGE_IM);
                        break;
                    case ARGUMENT_REQUEST_CODE_DISCOVER_VIDEO:
                        mNavigateTabBar.setCurrentSelectedTab(TAB_PAGE_DISCOVER);
                        break;
                }
            } else {
                //首页
                mNavigateTabBar.setCurrentSelectedTab(TAB_PAGE_HOME);
            }
        }


    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        // Observers are registered with this activity as owner, so they stop with it; LiveEventBus
        // keys used below are plain strings that posters must match exactly.
        super.initLifeCycles(lifecycle);
        //App版本更新
        mViewModel.getChechApkLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true starts the update component; false shows a confirm dialog that cannot be
                // dismissed by back or outside taps, and confirming finishes the activity.
                if (aBoolean) {
                    mAppUpdateCompoent.start(true);
                } else {
                    new XPopup.Builder(mActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("警告", "App存在二次篡改和打包风险,请前往官网或应用市场下载正确的版本", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            }, null, true)
                            .show();
                }
            }
        });
        // Debug builds skip checkApk here; onResume instead starts the update component directly
        // when debug mode is on.
        lifecycle.addObserver(mAppUpdateCompoent = new AppUpdateCompoent(this));
        //检测Apk更新
        if (!AppConfig.getDebugMode())
            mViewModel.checkApk();
        //[处理对话框队列]
        lifecycle.addObserver(mDialogQueue = new AppDialogQueue());
        //[广告]
        initAdViewModelLifeCycles();
        //未读消息
        mViewModel.getIMUnReadMsgCountLiveData().observe(this, new Observer<Integer>() {
            // Shows the unread count as the badge on the messages tab.
            @Override
            public void onChanged(Integer integer) {
                //消息红点
                mNavigateTabBar.showMsgView(TAB_PAGE_IM, integer);
            }
        });
        mViewModel.getPersonUnReadMsgCountLiveData().observe(this, new Observer<Integer>() {
            // The personal tab uses a separate badge style, showMsgView2, for its unread
            // notifications.
            @Override
            public void onChanged(Integer integer) {
                //显示个人通知未读
                mNavigateTabBar.showMsgView2(TAB_PAGE_PERSON, integer);
            }
        });
        mViewModel.getAccountInfoLiveData().observe(this, new Observer<AccountInfo>() {
            // The check reads AppAccountHelper's stored account rather than the emitted value. For
            // example, a resume count of 2 opens ResumeSelectActivity, while 1 or 0 only refreshes
            // the personal fragment.
            @Override
            public void onChanged(AccountInfo accountInfo) {
                if (AppAccountHelper.getAccountInfo().getResumeCount() > 1) {
                    //主动选择简历
                    ResumeSelectActivity.show(mActivity);
                }
                //刷新个人中心
                mNavigateTabBar.updateFragment(TAB_PAGE_PERSON);
            }
        });
        mViewModel.getStepLiveData().observe(this, new Observer<Integer>() {
            // The emitted step is passed through so PerfectResumeStep1Activity starts at that step
            // of resume completion.
            @Override
            public void onChanged(Integer step) {
                //完善简历
                PerfectResumeStep1Activity.show(mActivity, step);
            }
        });
        // A login event runs SignIn, which repeats the logged-in part of initData without the push
        // handling.
        LiveEventBus.get("LOGIN", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //登录IM
                SignIn();
            }
        });
        // Logout unbinds the count listeners, clears every badge and rebuilds the fragments.
        LiveEventBus.get("LOGOUT", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                SignOut();
            }
        });
        // Other screens post REFRESH_ACCOUNT to reload account info, which reaches the AccountInfo
        // observer.
        LiveEventBus.get("REFRESH_ACCOUNT", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mViewModel.getAccountInfo();
            }
        });
        // Fires once the chat SDK has signed in: unread counts are bound first, then any pending
        // push payload is jumped to and overwritten so no other path handles it again.
        LiveEventBus.get("tim_signin", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //绑定消息未读数
                mViewModel.bindIMConversationMsgCount();
                if (!AppTextHelper.isEmpty(AppConfig.getAppUMPushData())) {
                    UMPushCustom pushCustom = GsonConvert.fromJson(AppConfig.getAppUMPushData(), UMPushCustom.class);
                    XgJumpHelper.jumpToActivity(MainActivity.this, pushCustom, true);
                    AppConfig.setAppUMPushData("");
                }
            }
        });
        LiveEventBus.get("tim_show_flow_dialog", TIMLiveRoomDetail.class).observe(this, new Observer<TIMLiveRoomDetail>() {
            // The existing float is removed before init so only one live-room window exists; the
            // detail is set after showKit, and any exception leaves the float as far as it got.
            @Override
            public void onChanged(TIMLiveRoomDetail timLiveRoomDetail) {
                try {
                    FloatViewKit.getKit().exitKit();
                    FloatViewKit.getKit().init(mActivity, mTIMLiveFlowViewHolder.getView());
                    FloatViewKit.getKit().showKit();
                    mTIMLiveFlowViewHolder.setTIMLiveRoomDetail(timLiveRoomDetail);
                } catch (Exception exception) {
                }
            }
        });
        LiveEventBus.get("tim_stop_flow_dialog", TIMLiveRoomDetail.class).observe(this, new Observer<TIMLiveRoomDetail>() {
            // Clears the holder's room detail before removing the float; exceptions are ignored.
            @Override
            public void onChanged(TIMLiveRoomDetail timLiveRoomDetail) {
                try {
                    mTIMLiveFlowViewHolder.setTIMLiveRoomDetail(null);
                    FloatViewKit.getKit().exitKit();
                } catch (Exception exception) {
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    /**
     * The ad view model is scoped to this activity. A pop-ad response asks it to decide on a
     * dialog for the current tab, and the resulting image arrives through getAdDrawableLiveData.
     */
    private void initAdViewModelLifeCycles() {
        mAdViewModel = new ViewModelProvider(this).get(AdViewModel.class);
        mAdViewModel.getPopAdLiveData().observe(this, new Observer<AppAdListResponse>() {
            @Override
            public void onChanged(AppAdListResponse appAdListResponse) {
                mAdViewModel.handleAdDialog(mNavigateTabBar.getCurrentTag());
            }
        });
        mAdViewModel.getAdDrawableLiveData().observe(this, new Observer<HomeAdBean>() {
            @Override
            public void onChanged(HomeAdBean homeAdBean) {
                // The ad is shown only if the user is still on the tab it was made for. For
                // example, an ad tagged for the home tab that arrives while the messages tab is
                // selected is dropped and its display count is not updated.
                if (mNavigateTabBar.getCurrentTag().equals(homeAdBean.mTag)) {
                    //触发更新次数
                    mAdViewModel.updateAdDialogCount(homeAdBean.mTag);
                    AppAdDialog builder = new AppAdDialog(mActivity);
                    builder.setData(AppAdHelper.get().getAdData(homeAdBean.mTag), homeAdBean.mDrawable);
                    builder.showAnim(new FallOver());
                    builder.dismissAnim(new HangOver());
                    mDialogQueue.showDialog(builder);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * When logged in, a pending push is left in AppConfig here and consumed by the tim_signin
     * observer after TIMApi.Login succeeds; a chat-page push only pre-binds chat. When logged out,
     * the push is jumped to at once and overwritten.
     */
    @Override
    protected void initData() {
        //检测是否登录
        if (AppAccountHelper.isLogin()) {
            //UM推送
            if (!AppTextHelper.isEmpty(AppConfig.getAppUMPushData())) {
                // A push whose action equals XgJumpHelper.Action.PAGE_CHAT's id binds chat before
                // the SDK login starts.
                UMPushCustom pushCustom = GsonConvert.fromJson(AppConfig.getAppUMPushData(), UMPushCustom.class);
                if (XgJumpHelper.Action.PAGE_CHAT.getId().equals(pushCustom.getAction())) {
                    TIMServiceHelper.getInstance().bindChat();
                }
            }
            //登录IMSDK
            TIMApi.Login();
            //[绑定监听]
            mViewModel.bindMsgCountListener();
            //获取个人信息
            mViewModel.getAccountInfo();
            //检测是否完善简历
            mViewModel.getUnRegUnCompleteStep();
            //获取消息弹窗广告
            mAdViewModel.getAppPopAdData();
            //获取开屏广告
            mAdViewModel.getOpenAd();
        } else {
            //UM推送
            if (!AppTextHelper.isEmpty(AppConfig.getAppUMPushData())) {
                // Without login there is no chat sign-in event to wait for, so the jump happens
                // here.
                UMPushCustom pushCustom = GsonConvert.fromJson(AppConfig.getAppUMPushData(), UMPushCustom.class);
                XgJumpHelper.jumpToActivity(this, pushCustom, true);
                AppConfig.setAppUMPushData("");
            }
            //快速登录预结果
            RichAuth.getInstance().preLogin(this, new PreLoginCallback() {
                @Override
                public void onPreLoginSuccess() {
                }

                @Override
                public void onPreLoginFailure(String s) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen: refreshes the resume completion state and IM send
        // permission, and in debug mode starts the update component each time.
        super.onResume();
        //获取简历完善状态
        mViewModel.getResumePerfectState();
        //更新IM发送消息权限
        TIMApi.updateIMUtilState();
        //App调试时检测更新
        if (AppConfig.getDebugMode())
            mAppUpdateCompoent.start(true);
    }

    /**
     * Mirrors the logged-in branch of initData and then refreshes all tab fragments so they redraw
     * with the new session.
     */
    public void SignIn() {
        TIMApi.Login();
        mViewModel.bindMsgCountListener();
        mViewModel.getAccountInfo();
        mAdViewModel.getAppPopAdData();
        mViewModel.getUnRegUnCompleteStep();
        //获取开屏广告
        mAdViewModel.getOpenAd();
        mNavigateTabBar.updateAllFragment();
    }

    /**
     * Only the view model listeners and badges are reset here; chat binding is left unchanged.
     */
    public void SignOut() {
        mViewModel.unbindMsgCountListener();
        mNavigateTabBar.clearAllMsgView();
        mNavigateTabBar.updateAllFragment();
    }

    /**
     * true slides the tab bar and image down by the bar's height, and false returns them to 0. For
     * example, a 150 px bar animates to translationY 150 over 350 ms.
     */
    public void onTwoLevelStatusChange(boolean isTwo) {
        Object v = isTwo ? mNavigateTabBar.getHeight() : 0;
        mNavigateTabBar.animate().translationY(Float.parseFloat(v.toString())).setDuration(350).start();
        mImageView.animate().translationY(Float.parseFloat(v.toString())).setDuration(350).start();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back first leaves full-screen video if one is shown, and that press does nothing else.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        // The first button handler dismisses the dialog and finishes the activity, while the
        // second only dismisses it.
        AppExitDialog appExitDialog = new AppExitDialog(this);
        appExitDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                appExitDialog.dismiss();
                finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                appExitDialog.dismiss();
            }
        });
        appExitDialog.show();
        // CANCEL is returned on both paths, so back never closes the screen by itself; only the
        // dialog's exit button finishes it.
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share and auth flows started from this screen get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read here; only the push payload stored in AppConfig is
        // handled, then overwritten so it is not replayed.
        super.onNewIntent(intent);
        //跳转页面
        if (!AppTextHelper.isEmpty(AppConfig.getAppUMPushData())) {
            UMPushCustom pushCustom = GsonConvert.fromJson(AppConfig.getAppUMPushData(), UMPushCustom.class);
            XgJumpHelper.jumpToActivity(this, pushCustom, true);
            AppConfig.setAppUMPushData("");
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the holder's room detail and removes the floating window so the float does not
        // outlive the activity that created it.
        super.onDestroy();
        mTIMLiveFlowViewHolder.setTIMLiveRoomDetail(null);
        FloatViewKit.getKit().exitKit();
    }
}
