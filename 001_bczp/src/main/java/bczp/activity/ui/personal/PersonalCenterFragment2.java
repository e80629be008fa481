/*
 * Shows the job seeker's personal center tab: it copies account details from AppAccountHelper into
 * the header, sends taps on most entries through a login gate and then to an activity or web page,
 * and reacts to LiveData from PersonalCenterViewModel. initView builds the banner holder and the
 * views that depend on config. initLifeCycles registers that holder as a lifecycle observer and
 * subscribes to banners, ads, invitation counts, coupons and avatar events, so the holder must
 * already exist by then. initData and onTabRefresh start the loads. The avatar flow goes from an
 * upload prompt, to a camera, album or default choice, to the crop activity, and then to
 * onActivityResult, which posts the cropped file through the ViewModel.
 */
package bczp.activity.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.activity.AppWeixinNotificationActivity;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.home.home.viewholder.AppBannerViewHolder;
import bczp.activity.ui.home.qrcode.CaptureActivity;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.bean.IMGlideEngine;
import bczp.activity.ui.job.activity.AppReportListActivity;
import bczp.activity.ui.login.view.AccountAvatarDialog;
import bczp.activity.ui.login.view.AppSelectUserFaceDialog;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.personal.applyJob.activity.ApplyRecordActivity;
import bczp.activity.ui.personal.attention.activity.AttentionActivity;
import bczp.activity.ui.personal.feedback.FeedbackActivity;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeAcitivy;
import bczp.activity.ui.personal.invitation.activity.InvitationActivity;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.personal.photo.activity.AppCropPictureActivity;
import bczp.activity.ui.personal.question.activity.MyEntQuestionListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeFileListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoBasicModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeSelectActivity;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.setting.AppSettingActivity;
import bczp.activity.ui.personal.setting.AppSettingNoLoginActivity;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1MallActivity;
import bczp.activity.ui.personal.wallet.activity.MyWalletActivity;
import bczp.activity.ui.personal.whosee.activity.MeSeeWhoActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppBannerView;
import bczp.activity.view.AppCouponTipDialog;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.view.RoundImageView;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainNavigateTabBar.OnRefreshListener so the tab bar can call onTabRefresh when this
 * tab needs its header and ads reloaded.
 */
public class PersonalCenterFragment2 extends BaseViewModelFragment<PersonalCenterViewModel> implements MainNavigateTabBar.OnRefreshListener {
  public static final int ARGUMENT_REQUEST_CODE_SHADE = 0x02;
  /**
   * Request code passed to AppCropPictureActivity by both photo sources; onActivityResult acts
   * only on this code.
   */
  public static final int ARGUMENT_REQUEST_CODE_CROP = 6;

  @BindView(R.id.iv_user_face)
  ImageView mIvUserFace;
  @BindView(R.id.tv_user_name)
  TextView mTvUserName;
  @BindView(R.id.tv_user_not_vip_tip)
  View mNotVipTip;
  @BindView(R.id.ll_not_vip_action)
  View mNotVipAction;
  @BindView(R.id.tv_manage_resume)
  TextView mTvResumeManage;
  @BindView(R.id.tv_interview_notice_num)
  TextView mTvInterViewNoticeNum;
  @BindView(R.id.tv_apply_record_num)
  TextView mTvApplyRecordNum;
  @BindView(R.id.tv_invitation_count)
  TextView mTvInvitationCount;
  @BindView(R.id.iv_invation_red_hot)
  RoundImageView mTvInvationRedHot;
  @BindView(R.id.tv_my_look_num)
  TextView mTvMyLookNum;
  @BindView(R.id.bv_personalcenter_ad)
  AppBannerView mBvAd;
  @BindView(R.id.ll_task)
  TextView mLLMission;//任务中心布局

  @BindView(R.id.ll_personalcenter_ad)
  View mLLAd;
  @BindView(R.id.iv_user_vip_state)
  ImageView mIvUserVipState;
  @BindView(R.id.iv_user_vip_state1)
  ImageView mIvUserVipState1;
  @BindView(R.id.tv_vip_expire_date)
  TextView mTvVipExpireDate;

  @BindView(R.id.ll_content)
  LinearLayout mLLHeader;//头部布局
  @BindView(R.id.ll_action_qrcode)
  ImageView mLLActionQrcode;//二维码
  @BindView(R.id.iv_app_system_setting)
  ImageView mIvAppSystemSetting;//设置
  @BindView(R.id.ll_personalcenter_new_discount)
  View mLLNewUserDiscount;//新用户优惠券
  @BindView(R.id.tv_not_login_tip)
  TextView mTvNotLoginTip;
  @BindView(R.id.iv_app_service)
  ImageView mIvAppService;
  @BindView(R.id.ll_jump_live)
  ImageView mLLJumpLive;
  @BindView(R.id.tv_weixin)
  TextView mTvWeiXin;
  @BindView(R.id.ll_person_evaluate)
  LinearLayout mLlPersonEvaluate;
  @BindView(R.id.ll_resume_download)
  LinearLayout mLlResumeDownload;

  /**
   * Created in initView, its view is appended to mLLHeader, it is registered as a lifecycle
   * observer in initLifeCycles, and it is fed every banner list the ViewModel emits.
   */
  AppBannerViewHolder mAppBannerViewHolder;


  /**
   * Runs on the main thread, so it may touch the TextView directly; it refreshes only the
   * displayed name, not the counts, VIP state or avatar.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void resumeChangeEvent(ResumeChangeEvent event) {
    mTvUserName.setText(AppAccountHelper.getAccountInfo().getJwName());
  }

  @Override
  protected void initView() {
    super.initView();
    // The holder's view is added at the end of mLLHeader's existing children, and it must exist
    // before initLifeCycles registers it.
    mAppBannerViewHolder = new AppBannerViewHolder(getActivity());
    mLLHeader.addView(mAppBannerViewHolder.getView());
    mLLActionQrcode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The scanner opens only when every requested permission is granted; a denial is silently
        // ignored.
        XXPermissions.with(getActivity())
            .permission(Permission.CAMERA)
            .interceptor(new PermissionInterceptor())
            .request(new OnPermissionCallback() {
              @Override
              public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                  CaptureActivity.show(getActivity());
                }
              }

              @Override
              public void onDenied(List<String> permissions, boolean never) {

              }
            });

      }
    });
    // Hidden for the YunNan config; bindEmployeeInfo shows or hides it again for other configs
    // depending on the login and WeChat binding state.
    showColumnView(mTvWeiXin, !AppConfig.isYunNan());

    mIvAppService.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
    mLlPersonEvaluate.setVisibility(AppConfig.isYunNan() ? View.VISIBLE : View.GONE);
    // Only the YiChang config hides the task center entry; for other configs it keeps its layout
    // visibility.
    if (AppConfig.isYiChang())
      mLLMission.setVisibility(View.GONE);
    //设置
    mIvAppSystemSetting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlike the entries in onViewClicked, settings is reachable without logging in; the login
        // state only chooses which settings screen opens.
        if (AppAccountHelper.isLogin()) {
          AppSettingActivity.show(getActivity());
        } else {
          AppSettingNoLoginActivity.show(getActivity());
        }
      }
    });
  }

  /**
   * Maps a boolean to VISIBLE or GONE, so hidden views take no layout space.
   */
  private void showColumnView(View view, boolean isShow) {
    if (isShow) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  @OnClick({
      R.id.tv_feedback,
      R.id.tv_order,
      R.id.tv_wallet,
      R.id.ll_interview_notice,
      R.id.ll_apply_record,
      R.id.ll_collect,
      R.id.tv_report,
      R.id.ll_invitation,
      R.id.tv_manage_resume,
      R.id.ll_resume_auto,
      R.id.ll_resume_refresh,
      R.id.ll_tools_more,
      R.id.ll_user_look,
      R.id.ll_resume_perfect,
      R.id.tv_question,
      R.id.ll_resume_top,
      R.id.ll_resume_file,
      R.id.ll_resume_download,
      R.id.iv_user_face,
      R.id.tv_user_name,
      R.id.ll_task,
      R.id.ll_person_evaluate,
      R.id.iv_user_vip_state,
      R.id.ll_personalcenter_vip,
      R.id.iv_app_service,
      R.id.tv_weixin,
      R.id.llOtherFunc})
  public void onViewClicked(View view) {

    // Every id listed above passes through this gate first, including the debug-only llOtherFunc;
    // when triggerlogin returns false, nothing below runs.
    if (!AppAccountHelper.triggerlogin(getActivity())) {
      return;
    }

    switch (view.getId()) {
      case R.id.iv_user_vip_state:
      // The VIP badge and the VIP row both lead to the same VIP service page.
      case R.id.ll_personalcenter_vip://vip
        AppJumpHelper.jumpVipServer(getContext());
        break;

      case R.id.ll_person_evaluate://人才测评
        // The test page is built on AppConfig.BASE_URL_WEB_URL and opened in the in-app web view
        // with sharing turned off.
        AppWebViewParams params = new AppWebViewParams();
        params.setTitle("人才测评");
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ynzp/userevaluation.aspx?url=index&entry=17");
        params.setNeedShare(false);
        AppShareWebViewActivity.show(getActivity(), params);
        break;
      case R.id.llOtherFunc:
        // Outside debug mode this tap does nothing after the login gate.
        if (AppConfig.getDebugMode()) {
          AppWebViewParams params2 = new AppWebViewParams();
          params2.setTitle("人才测评");
          params2.setJumpUrl("https://webtest.jobsite.example/activity/Test/index.aspx");
          params2.setNeedShare(false);
          AppShareWebViewActivity.show(getActivity(), params2);
        }
        break;
      case R.id.ll_resume_download:
        ResumeTemplate1MallActivity.show(getContext());
        break;
      case R.id.iv_app_service:
        TIMChatInfo timChatInfo = new TIMChatInfo();
        timChatInfo.setId("sys_service");
        IMJumpHelper.jumpTIMChatActivity(getActivity(), timChatInfo);
        break;
      case R.id.ll_task://任务中心
        MissionActivity.show(getActivity());
        break;
      case R.id.iv_user_face://头像
      case R.id.tv_user_name://用户名
        // Avatar and name both open basic info editing, launched from the fragment rather than the
        // activity.
        ResumeInfoBasicModifyActivity.show(mFragment, 0);
        break;
      case R.id.ll_collect://我的收藏
        AttentionActivity.show(getActivity());
        break;
      case R.id.tv_report://职位举报
        AppReportListActivity.show(mFragment);
        break;
      case R.id.ll_interview_notice://面试通知
        InterviewNoticeAcitivy.show(getActivity());
        break;
      case R.id.ll_apply_record://我的应聘
        ApplyRecordActivity.show(getActivity());
        break;
      case R.id.ll_invitation://我的邀约
        InvitationActivity.show(getActivity());
        break;
      case R.id.ll_user_look://谁看过我
        MeSeeWhoActivity.show(getActivity());
        break;
      case R.id.ll_tools_more://更多工具
        JobUtilsActivity.show(getActivity());
        break;
      case R.id.tv_manage_resume://简历编辑
        // Users with two or more resumes first pick one; a count of 0 or 1 goes straight to the
        // editor. For example, a count of 2 opens ResumeSelectActivity and a count of 1 opens
        // ResumeEditActivity.
        if (AppAccountHelper.getAccountInfo().getResumeCount() > 1) {
          ResumeSelectActivity.show(getActivity());
        } else {
          ResumeEditActivity.show(mFragment);
        }
        break;
      case R.id.ll_resume_file://我的简历
        ResumeFileListActivity.show(mFragment);
        break;
      case R.id.ll_resume_perfect://简历优化
        AppWebViewParams params3 = new AppWebViewParams();
        params3.setTitle("简历优化");
        params3.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/ResumeBetter/index.aspx");
        params3.setNeedShare(false);
        AppShareWebViewActivity.show(getActivity(), params3);
        break;
      case R.id.ll_resume_auto://自动投简历
        // Receives the fragment itself and decides inside judgeAndShow whether to open the
        // auto-delivery screen.
        ResumeAutoDeliverActivity.judgeAndShow(this);
        break;
      case R.id.ll_resume_refresh://简历刷新
        ResumeAutoRefreshActivity.show(getContext());
        break;
      case R.id.tv_order://我的订单
        OrderActivity.show(getActivity());
        break;
      case R.id.ll_resume_top://简历置顶
        ResumeSearchToTopActivity.show(getActivity());
        break;
      case R.id.tv_wallet://我的钱包
        MyWalletActivity.show(getActivity());
        break;
      case R.id.tv_feedback://意见反馈
        FeedbackActivity.show(getActivity());
        break;
      case R.id.tv_question://我的问答
        MyEntQuestionListActivity.show(getActivity());
        break;
      case R.id.tv_weixin://微信服务通知
        AppWeixinNotificationActivity.show(getActivity());
        break;
      default:
        break;
    }
  }


  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    // Lets the banner holder follow this fragment's lifecycle events.
    lifecycle.addObserver(mAppBannerViewHolder);

    // Sticky observation delivers the last ResumePrefect posted, even one posted before this
    // fragment subscribed, so the resume tip matches the current state as soon as the view exists.
    LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT, ResumePrefect.class)
        .observeSticky(this, new Observer<ResumePrefect>() {
          @Override
          public void onChanged(ResumePrefect resumePrefect) {
            if (resumePrefect.getShowShortExpr()) {
              $(R.id.ll_resume_tip).setVisibility(View.VISIBLE);
            } else {
              $(R.id.ll_resume_tip).setVisibility(View.GONE);
            }
          }
        });
    // The banner list is handed over unchanged; filtering and empty handling are left to the
    // holder.
    mViewModel.getBannerLiveData().observe(this, new Observer<ArrayList<Banner>>() {
      @Override
      public void onChanged(ArrayList<Banner> banners) {
        mAppBannerViewHolder.setData(banners);
      }
    });

    // Each AdRouterBean becomes an AppBanner built from its image and mobile URL. When isIsAppPage
    // is true, the app route replaces the web URL, so the click handler below treats it as an
    // in-app jump. A null or empty list hides the whole ad block.
    mViewModel.getAdPersonalsLiveData().observe(this, new Observer<List<AdRouterBean>>() {
      @Override
      public void onChanged(List<AdRouterBean> adRecruits) {
        if (adRecruits != null && adRecruits.size() > 0) {
          mLLAd.setVisibility(View.VISIBLE);
          List<AppBanner> bannerList = new ArrayList<>();
          AppBanner banner;
          for (AdRouterBean bean : adRecruits) {
            banner = new AppBanner(bean.getImgUrl(), bean.getMobileUrl());
            if (bean.isIsAppPage()) {
              banner.setWebUrl(bean.getAppUrl());
            }
            bannerList.add(banner);
          }

          // The source is replaced and scrolling restarts on every emission, and the item listener
          // below is set again each time, replacing the previous one.
          mBvAd.setSource(bannerList)
              .startScroll();
          mBvAd.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(Object itemData) {
              AppBanner appBanner = (AppBanner) itemData;
              String webUrl = appBanner.getWebUrl();
              // An empty URL does nothing. One starting with "http", which also covers "https",
              // opens the in-app web view. Any other value is treated as an app route, so an
              // app-page ad whose appUrl is not an http link goes to jumpToActivity.
              if (!AppTextHelper.isEmpty(webUrl)) {
                if (webUrl.startsWith("http")) {
                  AppWebViewParams params = new AppWebViewParams();
                  params.setJumpUrl(webUrl);
                  params.setNeedShare(false);
                  AppShareWebViewActivity.show(getContext(), params);
                } else {
                  AppJumpHelper.jumpToActivity(getActivity(), webUrl);
                }
              }
            }
          });
        } else {
          mLLAd.setVisibility(View.GONE);
        }
      }
    });
    // Keyed by the plain string "update_user_avatar"; the payload is ignored, and the face is
    // reloaded from the current avatar URL and sex stored in AppAccountHelper.
    LiveEventBus.get("update_user_avatar", Object.class).observe(this,
        new Observer<Object>() {
          @Override
          public void onChanged(Object o) {
            AppImageHelper.setEmpFaceImageViewSrc(getContext(), mIvUserFace, AppAccountHelper.getIMSendUserAvatar(),
                AppAccountHelper.getAccountInfo().getResSex());
          }
        });
    mViewModel.getInvitationMsgCountLiveData().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // Any positive count shows the red dot; zero or less hides it.
        if (integer > 0)
          mTvInvationRedHot.setVisibility(View.VISIBLE);
        else
          mTvInvationRedHot.setVisibility(View.GONE);
      }
    });

    mViewModel.getCouponListDataLiveData().observe(this, new Observer<CouponListData>() {
      @Override
      public void onChanged(CouponListData datas) {
        // Only the coupon with id 1 matters, and the loop stops at the first match. When no entry
        // has that id, the new-user coupon row keeps whatever visibility it had.
        if (datas != null && datas.getDatas() != null) {
          for (int i = 0; i < datas.getDatas().size(); i++) {
            CouponListData.CouponData couponData = datas.getDatas().get(i);
            if (couponData.getCouponId() == 1) {

              // An unreceived coupon shows the row, binds its click, and also pops the tip dialog
              // at once, so each emission with an unreceived coupon shows the dialog again.
              if (!couponData.isIsReceive()) {
                mLLNewUserDiscount.setVisibility(View.VISIBLE);

                mLLNewUserDiscount.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    // Both the row click and the dialog confirm claim the same coupon id through
                    // the ViewModel; the outcome comes back through getCouponObtainLiveData.
                    mViewModel.obtainJwCoupon(couponData.getCouponId());
                  }
                });

                AppCouponTipDialog appCouponTipDialog =
                    new AppCouponTipDialog(getActivity());
                appCouponTipDialog.setOnConfirmListener(new AppCouponTipDialog.OnConfirmListener() {
                  @Override
                  public void confirm() {
                    mViewModel.obtainJwCoupon(couponData.getCouponId());
                  }
                });
                new XPopup.Builder(getContext()).asCustom(appCouponTipDialog).show();
              } else {
                mLLNewUserDiscount.setVisibility(View.GONE);
              }
              break;
            }
          }
        }
      }
    });

    mViewModel.getCouponObtainLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean obtain) {
        // On success the user is taken to the coupon list and the new-user row is hidden; a false
        // result changes nothing on screen.
        if (obtain) {
          CouponListActivity.show(getActivity());
          mLLNewUserDiscount.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void initData() {

    // Order of work: attach the invitation listener, request banners, fill the header from stored
    // account data, and then, only when logged in, load coupons and maybe prompt for a real
    // avatar.
    mViewModel.bindInvitationListener();
    //加载顶部轮播图
    mViewModel.getBanner();

    bindEmployeeInfo();

    if (AppAccountHelper.isLogin()) {
      mViewModel.loadJwCoupon();

      // An avatar URL containing "jw_man" or "jw_women" counts as a default avatar and triggers
      // the upload prompt. An empty URL, or one without either marker, shows no prompt.
      if (!AppTextHelper.isEmpty(AppAccountHelper.getIMSendUserAvatar()) &&
          (AppAccountHelper.getIMSendUserAvatar().contains("jw_man") || AppAccountHelper.getIMSendUserAvatar().
              contains("jw_women"))) {
        AppUploadLogoTipDialog appUploadLogoTipDialog = new AppUploadLogoTipDialog(getContext());
        appUploadLogoTipDialog.setOnUploadClickListener(new AppUploadLogoTipDialog.OnUploadClickListener() {
          @Override
          public void onUpload() {
            // Positions 0, 1 and 2 in this array map to camera, album and default avatar in the
            // item click handler below.
            final String[] ITEMS_DEBUG = new String[]{"拍照", "从相册中选择", "默认头像"};
            final AppSelectUserFaceDialog appSelectUserFaceDialog =
                new AppSelectUserFaceDialog(getActivity(), ITEMS_DEBUG, null);
            appSelectUserFaceDialog.title("请选择头像");
            appSelectUserFaceDialog
                .setOnOperItemClickL(new OnOperItemClickL() {
                  @Override
                  public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Camera capture needs every requested permission; the first returned photo's
                    // path goes to the crop activity, whose result comes back through
                    // onActivityResult with ARGUMENT_REQUEST_CODE_CROP.
                    if (position == 0) {
                      XXPermissions.with(getActivity())
                          .permission(Permission.CAMERA)
                          .interceptor(new PermissionInterceptor())
                          .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                              if (all) {
                                EasyPhotos.createCamera(getActivity(), false)
                                    .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                    .start(new SelectCallback() {
                                      @Override
                                      public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        AppCropPictureActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP, photos.get(0).path);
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

                    // The album allows one selection (setCount(1)) with the puzzle and clean menus
                    // off, so the first photo in the result is the chosen one.
                    if (position == 1) {
                      XXPermissions.with(getActivity())
                          .permission(Permission.Group.STORAGE)
                          .interceptor(new PermissionInterceptor())
                          .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                              if (all) {
                                EasyPhotos.createAlbum(getActivity(), false, false,
                                    IMGlideEngine.getInstance())
                                    .setCount(1)
                                    .setPuzzleMenu(false)
                                    .setCleanMenu(false)
                                    .start(new SelectCallback() {
                                      @Override
                                      public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        AppCropPictureActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP, photos.get(0).path);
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
                    // The default-avatar dialog reports a sex and an image URL, which are posted
                    // directly without going through the crop activity.
                    if (position == 2) {
                      AccountAvatarDialog dialog = new AccountAvatarDialog(getActivity());
                      dialog.setOnAccountAvatarClickLisenster(new AccountAvatarDialog.onAccountAvatarClickLisenster() {
                        @Override
                        public void lisenter(String resSex, String imgUrl) {
                          mViewModel.postPic(resSex, imgUrl);
                        }
                      });
                      dialog.show();
                    }
                    // The chooser closes right after any item is tapped, before the permission or
                    // picker callbacks arrive.
                    appSelectUserFaceDialog.dismiss();
                  }
                });
            appSelectUserFaceDialog.show();
          }
        });
        // The upload prompt is shown through XPopup, and the avatar chooser opens only when its
        // upload action is tapped.
        new XPopup.Builder(getContext()).asCustom(appUploadLogoTipDialog).show();
      }
    }

  }


  /**
   * Both branches write the same header views (login tip, resume entry, VIP icons and date, the
   * not-VIP views, name, four counts, avatar), so calling it again from onTabRefresh after a login
   * change leaves no stale values.
   */
  private void bindEmployeeInfo() {
    if (AppAccountHelper.isLogin()) {
      mTvNotLoginTip.setVisibility(View.GONE);
      mTvResumeManage.setVisibility(View.VISIBLE);
      // For configs other than YunNan the WeChat entry is shown first and then hidden if the
      // account has already bound WeChat.
      if (!AppConfig.isYunNan()) {
        showColumnView(mTvWeiXin, true);
        if (AppAccountHelper.getAccountInfo().isHasBindWx()) {
          showColumnView(mTvWeiXin, false);
        }
      }


      // A non-empty VIP2 expiry string alone marks the user as VIP. The stored string is parsed
      // and shown again in the yyyy-MM-dd pattern inside the "有效期至：%s >>" text.
      if (!AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getVip2ExpireDate())) {
        mIvUserVipState.setImageResource(R.drawable.ic_personalcenter_isvip);
        mIvUserVipState1.setImageResource(R.drawable.ic_personalcenter_vip);
        mTvVipExpireDate.setVisibility(View.VISIBLE);
        mNotVipAction.setVisibility(View.GONE);
        mNotVipTip.setVisibility(View.GONE);
        mTvVipExpireDate.setText(String.format("有效期至：%s >>", AppTimeHelper.date2String(AppTimeHelper.string2Date(
            AppAccountHelper.getAccountInfo().getVip2ExpireDate()), new SimpleDateFormat("yyyy-MM-dd"))));
      } else {
        mIvUserVipState.setImageResource(R.drawable.ic_personalcenter_notvip);
        mIvUserVipState1.setImageResource(R.drawable.ic_personalcenter_vip_tip);
        mTvVipExpireDate.setVisibility(View.GONE);
        mNotVipAction.setVisibility(View.VISIBLE);
        mNotVipTip.setVisibility(View.VISIBLE);
      }
      mTvUserName.setText(AppAccountHelper.getAccountInfo().getJwName());
      // The interview, apply and invitation counts are set as the account's own values, while the
      // browse count is numeric and converted with String.valueOf.
      mTvInterViewNoticeNum.setText(AppAccountHelper.getAccountInfo().getRecwant());
      mTvApplyRecordNum.setText(AppAccountHelper.getAccountInfo().getJobApply());
      mTvInvitationCount.setText(AppAccountHelper.getAccountInfo().getRecinv());
      mTvMyLookNum.setText(String.valueOf(AppAccountHelper.getAccountInfo().getBrowseCount()));

      AppImageHelper.setEmpFaceImageViewSrc(getContext(), mIvUserFace, AppAccountHelper.getIMSendUserAvatar(), AppAccountHelper.getAccountInfo().getResSex());
    } else {
      // Logged-out users see the login/register label, zero counts, no VIP details and the bundled
      // default logo.
      mTvUserName.setText("登录/注册");

      mTvNotLoginTip.setVisibility(View.VISIBLE);
      mTvResumeManage.setVisibility(View.GONE);
      mIvUserVipState.setImageResource(R.drawable.ic_personalcenter_notvip);
      mIvUserVipState1.setImageResource(R.drawable.ic_personalcenter_vip_tip);
      mTvVipExpireDate.setVisibility(View.GONE);
      mNotVipAction.setVisibility(View.GONE);
      mNotVipTip.setVisibility(View.GONE);
      mTvInterViewNoticeNum.setText("0");
      mTvApplyRecordNum.setText("0");
      mTvInvitationCount.setText("0");
      mTvMyLookNum.setText("0");
      if (!AppConfig.isYunNan()) {
        showColumnView(mTvWeiXin, true);
      }
      GlideApp.with(getContext())
          .load(R.drawable.ic_app_default_emp_logo)
          .placeholder(R.drawable.ic_app_default_emp_logo)
          .into(mIvUserFace);
    }
  }

  @Override
  protected int getContentLayoutId() {
    // Layout whose ids the @BindView fields and the @OnClick list refer to.
    return R.layout.personal_center_fragment2;
  }

  @Override
  protected int getTitleId() {
    return 0;
  }

  @Override
  protected boolean isNeedEventBus() {
    // Opts into EventBus, which resumeChangeEvent above needs in order to receive
    // ResumeChangeEvent posts.
    return true;
  }


  @Override
  public void onTabRefresh() {
    // Header data is always rebound, but personal ads are requested only for logged-in users;
    // banners and coupons are not reloaded here.
    bindEmployeeInfo();
    if (AppAccountHelper.isLogin()) {
      mViewModel.getAppPersonalAdData();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed results are dropped here, so the crop path is read only after RESULT_OK.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    if (requestCode == ARGUMENT_REQUEST_CODE_CROP) {
      // The cropped file path comes back in the "crop_path" extra and is posted with an empty
      // second argument.
      String resultPath = data.getStringExtra("crop_path");

      mViewModel.postPic(resultPath, "");
    }
  }


  @Override
  public void onDestroy() {
    // Only delegates to the base class.
    super.onDestroy();
  }
}
