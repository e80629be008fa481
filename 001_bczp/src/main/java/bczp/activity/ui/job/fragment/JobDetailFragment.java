/*
 * Hosts the screen for one job posting: it reads the request parameters from its arguments,
 * observes the view model's LiveData streams and the app-wide LiveEventBus, and rebuilds its
 * content from stacked view holders whenever a job detail arrives. User actions (chat, apply,
 * collect, share, report) first pass a login check. Some of them then show resume warning dialogs
 * and call view-model requests, whose results come back through further observers that open chat
 * or result screens. The fragment also uses local ObjectBox records to show a one-time tip and to
 * count job views made while logged out. When the host is JobDetailsActivity, it forwards the
 * title fade and menu state to that activity.
 */
package bczp.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.AppVisitJobDetailEntity;
import bczp.activity.dao.AppVisitJobDetailEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.dao.component.App3MLoginComponent;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.home.home.viewholder.AppBannerViewHolder;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.job.activity.AppReportActivity;
import bczp.activity.ui.job.activity.JobDetailsActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.viewholder.JobDetailContactViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailEntInfoViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailEntQuestionViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailHeadViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailIntelligentViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailRecommendViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailRequireViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailRequireViewHolder2;
import bczp.activity.ui.job.viewholder.JobDetailScheduleViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailWelfareViewHolder;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.mission.LocalMissionHelper;
import bczp.activity.ui.personal.attention.activity.JobCollectGroupActivity;
import bczp.activity.ui.personal.resume.activity.JobApplyResultActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.personal.resume.bean.SendAutoReplyMessage;
import bczp.activity.ui.personal.resume.dialog.ResumeApplyTopDialog;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppShareJobBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBaseShadeActivity;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.UMShareAPI;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;

/**
 * The fragment keeps the current job in mViewModel.mJobDetailBean. Most handlers read that bean
 * without a null check, so they assume a detail response has already arrived.
 */
public class JobDetailFragment extends BaseDetailFragment<JobDetailViewModel> {

    /**
     * Request codes for screens this fragment starts for a result. onActivityResult handles the
     * resume-manage, hope-position and competition codes. Collect results use the literal code 3,
     * which showMenu passes to JobCollectGroupActivity.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_PERFECT_MANAGE = 1011;
    public static final int ARGUMENT_REQUEST_CODE_APPLY_JOB = 1012;
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION = 1013;
    public static final int ARGUMENT_REQUEST_CODE_JOB_COMPETITION = 1014;

    /**
     * The bundle must hold a serializable JobDetailRequestParams under "JOB_PARAMS", because
     * initArguments casts it and reads from it without a null check.
     */
    static public JobDetailFragment newInstance(Bundle args) {
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when the view model has not been created yet. Otherwise it returns the loaded
     * bean, which is itself null until the first detail response.
     */
    public JobDetailBean getJobDetail() {
        if(mViewModel == null) {
            return null;
        }
        return mViewModel.mJobDetailBean;
    }

    @BindView(R.id.sv_job_detail_view)
    AppScrollView mAppScrollView;
    @BindView(R.id.ll_job_detail_container)
    LinearLayout mLLJobDetailContainer;
    /**
     * These title-bar views are looked up by hand in initTitleBar rather than bound, because they
     * belong to the separate title layout returned by getTitleId.
     */
    ImageView mViewCollect;
    ImageView mViewShare;
    ImageView mViewReport;
    View mVTitleLine;

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The title starts blank. The scroll listener in initView fills in the job name only after
        // the user scrolls past a threshold.
        mTitle.setText("");
        mViewCollect = view.findViewById(R.id.iv_job_detail_collect);
        mViewReport = view.findViewById(R.id.iv_job_detail_report);
        mViewShare = view.findViewById(R.id.iv_job_detail_share);
        mVTitleLine = view.findViewById(R.id.v_title_line);
    }

    @Override
    protected int getTitleId() {
        return R.layout.job_detail_activity_title_view;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_detail_activity;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The parameters are stored on the view model so that detail and apply requests can read
        // mJobSn and the display mode from there.
        mViewModel.mJobParams = (JobDetailRequestParams) arguments.getSerializable("JOB_PARAMS");
        mIvLeftBack.setVisibility(mViewModel.mJobParams.mShowBack ? View.VISIBLE : View.INVISIBLE);
        // In viewpager mode the fragment's own title bar is removed entirely, presumably because
        // the pager's host shows its own, and the collect, share and report icons in it go with
        // it.
        if (mViewModel.mJobParams.isViewpagerMode()) {
            mRvActivityTitle.setVisibility(View.GONE);
        } else {
            mRvActivityTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading state stays up until either the detail observer fills the container or the
        // job-stop observer swaps in the empty view.
        mMultiplePageView.showLoading();

        mAppScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The scroll offset is used directly as the fade value. In a standalone host the
                // title switches at 50dp. For example, with 3 px per dp the threshold is 150 px,
                // so y = 151 shows the job name and the divider, and y = 150 hides them.
                float alpha = Math.abs(y) * 1.0f;
                if (getActivity() instanceof JobDetailsActivity) {
                    ((JobDetailsActivity) getActivity()).showTitle(alpha);
                } else {
                    // This branch reads mJobDetailBean.getJobName(), so it relies on a detail
                    // having loaded before the user can scroll.
                    if (alpha > UIHelper.dpToPx(getContext(), 50)) {
                        mTitle.setText(mViewModel.mJobDetailBean.getJobName());
                        mVTitleLine.setVisibility(View.VISIBLE);
                    } else {
                        mTitle.setText("");
                        mVTitleLine.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @BindView(R.id.iv_im_call_phone_tip_close)
    ImageView mIvIMCallPhoneTipClose;
    @BindView(R.id.ll_im_call_phone_tip)
    ConstraintLayout mLLIMCallPhoneTip;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Receives the user's resumes for starting a chat. It picks the first resume whose
        // JW_IsHidden is false, and uses data.get(0) only when every resume is hidden. An empty or
        // null list starts no chat.
        mViewModel.getIMChatResumesLiveData().observe(this, new Observer<ArrayList<TIMSendResumeMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMSendResumeMsg> data) {
                if (AppCollectionHelper.isEmpty(data)) {
                    return;
                }
                // The flag stays true only when the loop finds no visible resume. This guarantees
                // startChat runs exactly once for a non-empty list.
                boolean isNeedToStartChat = true;
                for (TIMSendResumeMsg msg : data) {
                    //匹配简历ID(不隐藏)
                    if (!msg.getJW_IsHidden()) {
                        isNeedToStartChat = false;
                        startChat(msg, mViewModel.mJobDetailBean);
                        break;
                    }
                }
                //没有不隐藏的简历时取第一条
                if (isNeedToStartChat) {
                    startChat(data.get(0), mViewModel.mJobDetailBean);
                }
            }
        });

        // Banner data is requested at the end of the detail observer, after mAppBannerViewHolder
        // has been created. The null check covers banner data that arrives while no holder exists.
        mViewModel.getBannerLiveData().observe(this, new Observer<ArrayList<Banner>>() {
            @Override
            public void onChanged(ArrayList<Banner> data) {
                if (mAppBannerViewHolder != null) {
                    mAppBannerViewHolder.setData(data);
                }
            }
        });

        // A login anywhere in the app re-runs initData, so the page reloads with the logged-in
        // user's state.
        LiveEventBus
                .get("LOGIN", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object data) {
                        initData();
                    }
                });

        // observeSticky delivers the most recent ResumePrefect even if it was posted before this
        // fragment subscribed. mResumePrefect is therefore usually set without a fresh request.
        LiveEventBus
                .get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT, ResumePrefect.class)
                .observeSticky(this, new Observer<ResumePrefect>() {
                    @Override
                    public void onChanged(@Nullable ResumePrefect data) {
                        mResumePrefect = data;
                    }
                });

        // After a successful application the contact section no longer needs to require applying
        // first. Only the bean flag changes here, and the already-built views are not rebuilt.
        LiveEventBus.get("APPLY_JOB_SUCCESS", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            mViewModel.mJobDetailBean.NeedApplyJobToLookEntContact = false;
                        }
                    }
                });

        // Runs for every detail response, including reloads after login and after
        // ARGUMENT_REQUEST_CODE_JOB_COMPETITION. Each run rebuilds the whole content column from
        // scratch.
        mViewModel.getJobDetailLiveData().observe(this, new Observer<JobDetailBean>() {
            @Override
            public void onChanged(JobDetailBean data) {
                // The viewpager swipe tip is shown at most once per install. The flag is cleared
                // before the overlay opens.
                if (AppConfig.getIsNeedViewPagerTip() && mViewModel.mJobParams.isViewpagerMode()) {
                    AppConfig.setNeedViewpagerTip(false);
                    AppBaseShadeActivity.show(getActivity(), R.layout.app_detail_viewpager_tip);
                }
                // For a logged-out user, the job's experience, education, category and salary are
                // translated into lookup ids and saved as a draft registration resume, so a later
                // sign-up can start from this job's values.
                if (!AppAccountHelper.isLogin()) {
                    RegisterInfo registerInfo = new RegisterInfo();
                    DataInfo workExpience = ResumeInfoDataProvider.getWorkExprByName(data.getExpr());
                    registerInfo.setWorkExpr(workExpience.getId());
                    registerInfo.setWorkExprStr(workExpience.getName());

                    DataInfo education = ResumeInfoDataProvider.getEducationByName(data.getEdu());
                    registerInfo.setEducation(education.getId());
                    registerInfo.setEducationStr(education.getName());

                    // The category is copied only when the provider knows a name for the job's
                    // category id. Otherwise the draft keeps its default category.
                    String jobCategoryName = AppDataProvider.getInstance().getJobCategoryNameById(data.getJobCategory());
                    if (!AppTextHelper.isEmpty(jobCategoryName)) {
                        registerInfo.setJobCategory(data.getJobCategory());
                        registerInfo.setJobCategoryStr(data.getShowJobCategory());
                    }

                    DataInfo salary = ResumeInfoDataProvider.getSalaryIdByValue(data.getAvgMoney());
                    registerInfo.setSalaryCode(salary.getId());
                    registerInfo.setSalaryStr(salary.getName());
                    AppConfig.setRegisterResume(registerInfo);
                }

                // showBottomPanelData also triggers getIsDeliver, whose observer sets up the apply
                // button. The button is therefore configured only after a detail has loaded.
                showBottomPanelData();
                showMenu();
                // Clearing first keeps the container from piling up duplicate sections when the
                // observer fires again.
                mLLJobDetailContainer.removeAllViews();

                mHeadViewHolder = new JobDetailHeadViewHolder(getContext());
                // Each holder's setData returns whether it has anything to show. A section is
                // added only on true, so the section order in the column is fixed by the order of
                // these blocks.
                if (mHeadViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mHeadViewHolder.getView());
                }

                JobDetailContactViewHolder contactViewHolder = new JobDetailContactViewHolder(JobDetailFragment.this);
                if (contactViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(contactViewHolder.getView());
                }

                JobDetailRequireViewHolder2 require2 = new JobDetailRequireViewHolder2(JobDetailFragment.this);
                if (require2.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(require2.getView());
                }

                JobDetailRequireViewHolder requireViewHolder = new JobDetailRequireViewHolder(JobDetailFragment.this);
                if (requireViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(requireViewHolder.getView());
                }

                // The welfare section is built only when the bean has a non-empty Medals string.
                if (!AppTextHelper.isEmpty(mViewModel.mJobDetailBean.Medals)) {
                    JobDetailWelfareViewHolder welfareViewHolder = new JobDetailWelfareViewHolder(mFragment);
                    if (welfareViewHolder.setData(mViewModel)) {
                        mLLJobDetailContainer.addView(welfareViewHolder.getView());
                    }
                }

                // The schedule section appears only for part-time jobs.
                if (mViewModel.mJobDetailBean.isPartTime()) {
                    JobDetailScheduleViewHolder scheduleViewHolder = new JobDetailScheduleViewHolder(getContext());
                    if (scheduleViewHolder.setData(mViewModel)) {
                        mLLJobDetailContainer.addView(scheduleViewHolder.getView());
                    }
                }

                // The enterprise holder is kept in a field so that onActivityResult can rebind it
                // after the hope-position screen returns.
                mEntInfoHolder = new JobDetailEntInfoViewHolder(mFragment);
                if (mEntInfoHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mEntInfoHolder.getView());
                }

                // The Q&A holder takes the raw QAData and enterprise fields instead of the view
                // model. It is built only when the question section is open. QAData is
                // dereferenced here without a null check.
                if (mViewModel.mJobDetailBean.QAData.isIsOpen()) {
                    JobDetailEntQuestionViewHolder entQuestionViewHolder = new JobDetailEntQuestionViewHolder(JobDetailFragment.this);
                    if (entQuestionViewHolder.setData(mViewModel.mJobDetailBean.QAData
                            , mViewModel.mJobDetailBean.EntSn
                            , mViewModel.mJobDetailBean.EntName
                            , mViewModel.mJobDetailBean.EntLogo)) {
                        mLLJobDetailContainer.addView(entQuestionViewHolder.getView());
                    }
                }

                // Unlike the other sections, the banner is added unconditionally. Its content
                // arrives later through getBannerLiveData.
                mAppBannerViewHolder = new AppBannerViewHolder(getActivity());
                mLLJobDetailContainer.addView(mAppBannerViewHolder.getView());

                JobDetailRecommendViewHolder recommendViewHolder = new JobDetailRecommendViewHolder(getContext());
                if (recommendViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(recommendViewHolder.getView());
                }

                // The related-jobs section is considered only when OtherJob has at least one
                // entry.
                if (!AppCollectionHelper.isEmpty(mViewModel.mJobDetailBean.OtherJob)) {
                    JobDetailIntelligentViewHolder intelligentViewHolder = new JobDetailIntelligentViewHolder(getContext());
                    if (intelligentViewHolder.setData(mViewModel)) {
                        mLLJobDetailContainer.addView(intelligentViewHolder.getView());
                    }
                }
                // showMenu runs again after the sections are built, and the banner request is sent
                // last so its result has a holder to fill.
                showMenu();
                mViewModel.getBanner();
            }
        });

        // A stopped or removed job replaces the whole page with an inflated message view and hides
        // the title menu.
        mViewModel.getJobStopLiveData().observe(this, new Observer<AppResponse<JobDetailBean>>() {
            @Override
            public void onChanged(AppResponse<JobDetailBean> dataAppResponse) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.job_detail_stop_layout, null);
                TextView msg = view.findViewById(R.id.tv_message);
                TextView action = view.findViewById(R.id.tv_action);
                // The action link is hidden when ExtId is empty or "0". Any other ExtId makes it
                // open EntAccountPostJobActivity with that id and close the current activity.
                if (AppTextHelper.isEmpty(dataAppResponse.ExtId) || "0".equals(dataAppResponse.ExtId)) {
                    action.setVisibility(View.INVISIBLE);
                } else {
                    action.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EntAccountPostJobActivity.show(getActivity(), dataAppResponse.ExtId);
                            getActivity().finish();
                        }
                    });
                }
                msg.setText(dataAppResponse.getMessage());
                mMultiplePageView.setEmptyView(view);
                mMultiplePageView.showEmpty();
                hideMenu();
            }
        });

        // Handles the result of unCollect. A success clears IsFavor and restores the uncollected
        // icon, and any other code shows a network-error toast.
        mViewModel.getJobCollectLiveData().observe(this, new Observer<AppResponse>() {
            @Override
            public void onChanged(@Nullable AppResponse dataAppResponse) {
                if (dataAppResponse.isSuccessCode()) {
                    mViewModel.mJobDetailBean.IsFavor = false;
                    mViewCollect.setImageResource(R.drawable.ic_job_detail_collect);
                    // showMenu re-reads IsFavor, so the next tap on the collect icon goes to the
                    // collect-group screen instead of un-collecting again.
                    showMenu();
                } else {
                    AppToastHelper.error(getString(R.string.network_error));
                }
            }
        });

        // The stored resume list is not read anywhere else in this fragment.
        mViewModel.getMyResumeMutableLiveData().observe(this, new Observer<MyResumeList>() {
            @Override
            public void onChanged(@Nullable MyResumeList data) {
                mMyResumeList = data;
            }
        });

        // Result of applyJob. When the job has an enterprise number, the fragment sends an
        // auto-reply request and opens a chat whose id is "ent" + EntSn.
        mViewModel.getApplyJobStateLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String resId) {
                // When EntSn is empty, only the delivered state is refreshed.
                if (!AppTextHelper.isEmpty(mViewModel.mJobDetailBean.getEntSn())) {
                    SendAutoReplyMessage sendAutoReplyMessage = new SendAutoReplyMessage();
                    sendAutoReplyMessage.setJobSn(mViewModel.mJobDetailBean.getJobSn());
                    // This assumes mResumePrefect is set. It was set by the sticky resume event
                    // before the apply path could start.
                    sendAutoReplyMessage.setResSn(String.valueOf(mResumePrefect.getResSn()));
                    sendAutoReplyMessage.setUserId(AppAccountHelper.getIMID());
                    sendAutoReplyMessage.setToUserId(mViewModel.mJobDetailBean.getEntSn());
                    sendAutoReplyMessage.setUserName(mViewModel.mJobDetailBean.getEntName());
                    mViewModel.sendAutoReplyMessageInfo(sendAutoReplyMessage);
                    TIMChatInfo timChatInfo = new TIMChatInfo();
                    timChatInfo.setId("ent" + mViewModel.mJobDetailBean.getEntSn());
                    timChatInfo.setChatName(mViewModel.mJobDetailBean.getEntName());
                    TIMChatActivity.show(getActivity(), timChatInfo);
                }
                // Re-querying the delivered state makes the deliver observer restyle the button
                // and swap its click handler.
                mViewModel.getIsDeliver();
            }
        });

        // Result of applyJob2. Instead of chatting, it opens the apply-result screen with the job
        // number and the returned string, then refreshes the delivered state.
        mViewModel.getApplyJobStateLiveData2().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                JobApplyResultActivity.show(getActivity(), mViewModel.mJobDetailBean.JobSn, s);
                mViewModel.getIsDeliver();
            }
        });

        // The apply button has two states. When delivered, it is greyed and its tap only shows a
        // toast about not re-applying within ten days. Otherwise it starts the apply flow.
        mViewModel.getDeliverLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    mLLActionSendResume.getDelegate().setBackgroundColor(Color.parseColor("#FAFAFA"));
                    mLLActionSendResume.getDelegate().setStrokeColor(Color.parseColor("#DEDEDE"));
                    mLLActionSendResume.setTextColor(Color.parseColor("#333333"));
                    mLLActionSendResume.setText("已投递");
                    mLLActionSendResume.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppToastHelper.error("十天内不能重复投递同一岗位，\n和TA聊聊可以增加成功率哦~");
                        }
                    });
                } else {
                    mLLActionSendResume.getDelegate().setBackgroundColor(Color.parseColor("#ECEEFF"));
                    mLLActionSendResume.getDelegate().setStrokeColor(Color.parseColor("#7674F3"));
                    mLLActionSendResume.setTextColor(Color.parseColor("#7674F3"));
                    mLLActionSendResume.setText("投递简历");
                    // AppOnQuickClickListener is used for the apply path, unlike the plain
                    // listener of the delivered state.
                    mLLActionSendResume.setOnClickListener(new AppOnQuickClickListener() {
                        @Override
                        public void onFastClick(View v) {
                            // triggerlogin is called with false here and true for the menu icons.
                            // The call returns true only when the user may continue.
                            if (AppAccountHelper.triggerlogin(getActivity(), false)) {
                                // When the resume state has not arrived, the tap does nothing. The
                                // chat button instead falls through to getIMResume.
                                if (mResumePrefect != null) {
                                    // A rejected resume is checked first, and a low completeness
                                    // tip second. In each dialog the confirm button opens the
                                    // resume manager, and the cancel button continues with the
                                    // application.
                                    if (mResumePrefect.isUnPass()) {
                                        new XPopup.Builder(getContext())
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .asConfirm("建议修改简历", "您的简历未通过审核,企业将无法查看您的简历,请根据审核原因修改简历",
                                                        "任性继续", "去修改",
                                                        new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                ResumeManageActivity1.show(getActivity());
                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {
                                                                // Continuing past a rejected resume calls the
                                                                // two-argument applyJob directly and skips the
                                                                // top-position dialog. The other two paths go
                                                                // through getApplyOnTopCount.
                                                                mViewModel.applyJob(mResumePrefect.getResSn(), mViewModel.mJobParams.mJobSn);

                                                            }
                                                        }, false)
                                                .show();
                                    } else if (mResumePrefect.isShowResumeCompeteTip()) {
                                        new XPopup.Builder(getContext())
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .asConfirm("建议完善简历", "您的简历完善度较低，会极大影响您的求职效果，完善的简历更能突显您的专业能力，更容易获得面试机会",
                                                        "任性继续", "去完善",
                                                        new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                ResumeManageActivity1.show(getActivity());
                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {
                                                                // Continuing past the completeness warning goes
                                                                // through the same top-count request as a resume
                                                                // without warnings.
                                                                mViewModel.getApplyOnTopCount();
                                                            }
                                                        }, false)
                                                .show();
                                    } else {
                                        mViewModel.getApplyOnTopCount();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        // The count returned by getApplyOnTopCount is passed to ResumeApplyTopDialog. The dialog's
        // choice is routed through apply(), which picks between applyJob and applyJob2.
        mViewModel.getApplyToTopLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                new ResumeApplyTopDialog(getContext()
                        , new ResumeApplyTopDialog.ClickListener() {
                    @Override
                    public void onConfirm(boolean isNormal, boolean isTop) {
                        apply(isNormal, isTop);
                    }
                }, integer).show();
            }
        });

        // A visit record keyed by IM id and the JobDetailsActivity class name marks that this
        // account has dismissed the call/IM tip. Without such a record the tip is shown.
        final Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        Query<AppVisitEntity> tipQuery = appVisitEntityBox.query()
                .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                .equal(AppVisitEntity_.name, JobDetailsActivity.class.getCanonicalName())
                .build();
        // The query is closed right after its single lookup, and the box is kept as a final local
        // so the close listener can write to it later.
        AppVisitEntity tip = tipQuery.findFirst();
        tipQuery.close();
        if (tip == null) {
            mLLIMCallPhoneTip.setVisibility(View.VISIBLE);
            mIvIMCallPhoneTipClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLLIMCallPhoneTip.setVisibility(View.GONE);
                    AppVisitEntity appVisitEntity = new AppVisitEntity();
                    appVisitEntity.setAccountId(AppAccountHelper.getIMID());
                    appVisitEntity.setName(JobDetailsActivity.class.getCanonicalName());
                    // Storing the record only when the tip is closed means the tip keeps showing
                    // on every visit until the user dismisses it once for this account.
                    appVisitEntityBox.put(appVisitEntity);
                }
            });
        } else {
            mLLIMCallPhoneTip.setVisibility(View.GONE);
        }
    }

    private JobDetailEntInfoViewHolder mEntInfoHolder;

    /**
     * Safe to call before views are bound: it returns when the scroll view is still null.
     */
    public void scrollToTop() {
        if (mAppScrollView == null)
            return;
        mAppScrollView.scrollTo(0, 0);
    }

    /**
     * Binds the share, collect and report icons to the current bean. The fragment calls it after
     * each detail load, after un-collecting and on each resume with a loaded bean.
     */
    private void showMenu() {
        // The listeners capture this bean instance. A later detail response replaces the bean, and
        // the listeners move to the new instance only when showMenu runs again.
        final JobDetailBean jobDetailBean = mViewModel.mJobDetailBean;
        if (!AppTextHelper.isEmpty(jobDetailBean.ShareMsg)) {
            mViewShare.setVisibility(View.VISIBLE);
            mViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                        // The title is taken from the second "#"-separated part. The link is
                        // rebuilt from the second and third ":"-separated parts joined by ":". For
                        // example, "a:b:c#d" gives the title "d" and the link "b:c#d".
                        String []jumpUrls = jobDetailBean.ShareMsg.split("#");
                        String []jumpUrls1= jobDetailBean.ShareMsg.split(":");

                        String a = jumpUrls1[1].concat(":");
                        String share = a.concat(jumpUrls1[2]);
                        new AppShareJobBottomDialog(getActivity())
                                .jumpUrl(share)
                                .title(jumpUrls[1])
                                .description(jobDetailBean.ShareMsg)
                                .jobSn(jobDetailBean.getJobSn())
                                .show();
                    }
                }
            });
        } else {
            mViewShare.setVisibility(View.GONE);
        }

        // The collect icon is always shown, and its image mirrors IsFavor at the time showMenu
        // runs.
        mViewCollect.setVisibility(View.VISIBLE);
        if (jobDetailBean.IsFavor) {
            mViewCollect.setImageResource(R.drawable.ic_job_detail_collected);
        } else {
            mViewCollect.setImageResource(R.drawable.ic_job_detail_collect);
        }
        mViewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    // A favorited job is removed directly through unCollect. Otherwise the
                    // collect-group screen opens with request code 3, and onActivityResult applies
                    // its outcome.
                    if (jobDetailBean.IsFavor) {
                        mViewModel.unCollect(jobDetailBean.JobSn);
                    } else {
                        JobCollectGroupActivity.show(JobDetailFragment.this
                                , 3, jobDetailBean.JobSn);
                    }
                }
            }
        });

        mViewReport.setVisibility(View.VISIBLE);
        mViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    // The tapped position indexes this same array, so the reason passed to
                    // AppReportActivity is the label the user chose. The report targets the
                    // enterprise number, not the job.
                    final String[] stringItems = {"传播病毒", "诈骗", "骚扰", "勒索", "其他"};
                    final IOSActionMenuDialog dialog = new IOSActionMenuDialog(getActivity(), stringItems, null);
                    dialog.title("请选择举报理由");
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AppReportActivity.show(getActivity()
                                    , mViewModel.mJobDetailBean.EntSn
                                    , stringItems[position]);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // When the fragment sits in JobDetailsActivity, the activity gets the bean so it can
        // mirror the menu state.
        if (getActivity() != null && getActivity() instanceof JobDetailsActivity) {
            ((JobDetailsActivity) getActivity()).showMenu(jobDetailBean);
        }
    }

    /**
     * Called when the job is stopped. It hides all three icons and asks a JobDetailsActivity host
     * to hide its copy.
     */
    public void hideMenu() {
        mViewCollect.setVisibility(View.GONE);
        mViewShare.setVisibility(View.GONE);
        mViewReport.setVisibility(View.GONE);
        if (getActivity() != null && getActivity() instanceof JobDetailsActivity) {
            ((JobDetailsActivity) getActivity()).hideMenu();
        }
    }

    /**
     * Set only by the sticky resume event. Both action buttons and apply() read it to decide on
     * warnings and to get the resume number.
     */
    ResumePrefect mResumePrefect;
    MyResumeList mMyResumeList;
    @BindView(R.id.tv_im)
    RoundTextView mLLActionIM;
    @BindView(R.id.tv_report)
    RoundTextView mLLActionSendResume;

    /**
     * Sets up the chat button and asks for the delivered state. The deliver observer then
     * configures the apply button.
     */
    private void showBottomPanelData() {
        mLLActionIM.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                if (AppAccountHelper.triggerlogin(getActivity(), false)) {
                    // The chat button uses the same warning order as the apply button. Every
                    // continue path and the no-resume-state path call getIMResume, whose observer
                    // picks a resume and calls startChat.
                    if (mResumePrefect != null) {
                        if (mResumePrefect.isUnPass()) {
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asConfirm("建议修改简历", "您的简历未通过审核,企业将无法查看您的简历,请根据审核原因修改简历",
                                            "任性继续", "去修改",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    ResumeManageActivity1.show(getActivity());
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    mViewModel.getIMResume();
                                                }
                                            }, false)
                                    .show();
                        } else if (mResumePrefect.isShowResumeCompeteTip()) {
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asConfirm("建议完善简历", "您的简历完善度较低，会极大影响您的求职效果，完善的简历更能突显您的专业能力，更容易获得面试机会",
                                            "任性继续", "去完善",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    ResumeManageActivity1.show(getActivity());
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    mViewModel.getIMResume();
                                                }
                                            }, false)
                                    .show();
                        } else {
                            mViewModel.getIMResume();
                        }
                    } else {
                        mViewModel.getIMResume();
                    }
                }
            }
        });
        mViewModel.getIsDeliver();
    }

    /**
     * Opens a chat about this job and attaches a job card built from the bean, with the chosen
     * resume included.
     */
    private void startChat(TIMSendResumeMsg msg, JobDetailBean data) {
        // An enterprise account id other than empty or "0" means a specific contact can be
        // messaged. Otherwise the chat goes to the enterprise itself.
        if (!AppTextHelper.isEmpty(data.getEntAccountId())
                && !"0".equals(data.getEntAccountId())) {
            // 有企业账号：与联系人会话
            TIMChatInfo timChatInfo = new TIMChatInfo();
            // A contact chat is named "contact@enterprise" and uses the id "sent" + EntAccountId.
            timChatInfo.setChatName(String.format("%s@%s", data.getContactPeople(), data.getEntName()));
            timChatInfo.setId("sent" + data.getEntAccountId());
            TIMCommunicateJobMsg TIMCommunicateJobMsg = new TIMCommunicateJobMsg();
            TIMCommunicateJobMsg.setEntSn(data.getEntSn());
            TIMCommunicateJobMsg.setCompanyName(data.getEntName());
            TIMCommunicateJobMsg.setEntContactPeople(data.getContactPeople());
            // The contact branch shows the contact's own logo, while the enterprise branch below
            // shows the enterprise logo.
            TIMCommunicateJobMsg.setEntContactAvatar(data.getContactLogo());
            TIMCommunicateJobMsg.setEntContactIdentity(data.getContactPosition());
            TIMCommunicateJobMsg.setJobWorkPlace(data.getWorkPlace());
            TIMCommunicateJobMsg.setJobSn(data.getJobSn());
            TIMCommunicateJobMsg.setJobName(data.getJobName());
            TIMCommunicateJobMsg.setJobEduExpr(data.getEdu());
            TIMCommunicateJobMsg.setJobWorkExpr(data.getExpr());
            TIMCommunicateJobMsg.setJobSalary(data.getShowMoney());
            TIMCommunicateJobMsg.setCommunicateTime(AppTimeHelper.getNowString());
            TIMCommunicateJobMsg.setTIMSendResumeMsg(msg);
            timChatInfo.setIMChatJob(TIMCommunicateJobMsg);
            // Both branches set EntSn with the same "ent" prefix, so the chat can be tied back to
            // the enterprise in either case.
            timChatInfo.setEntSn("ent" + data.getEntSn());
            IMJumpHelper.jumpTIMChatActivity(getActivity(), timChatInfo);
        } else {
            // 无企业账号：直接与企业会话
            TIMChatInfo timChatInfo = new TIMChatInfo();
            // The enterprise chat uses "ent" + EntSn as its id, the same id the apply-success
            // observer opens.
            timChatInfo.setId("ent" + data.getEntSn());
            timChatInfo.setChatName(data.getEntName());

            TIMCommunicateJobMsg TIMCommunicateJobMsg = new TIMCommunicateJobMsg();
            TIMCommunicateJobMsg.setEntSn(data.getEntSn());
            TIMCommunicateJobMsg.setCompanyName(data.getEntName());
            TIMCommunicateJobMsg.setEntContactPeople(data.getContactPeople());
            TIMCommunicateJobMsg.setEntContactAvatar(data.getEntLogo());
            TIMCommunicateJobMsg.setEntContactIdentity(data.getContactPosition());
            TIMCommunicateJobMsg.setJobWorkPlace(data.getWorkPlace());
            TIMCommunicateJobMsg.setJobSn(data.getJobSn());
            TIMCommunicateJobMsg.setJobName(data.getJobName());
            TIMCommunicateJobMsg.setJobEduExpr(data.getEdu());
            TIMCommunicateJobMsg.setJobWorkExpr(data.getExpr());
            TIMCommunicateJobMsg.setJobSalary(data.getShowMoney());
            TIMCommunicateJobMsg.setCommunicateTime(AppTimeHelper.getNowString());
            TIMCommunicateJobMsg.setTIMSendResumeMsg(msg);
            timChatInfo.setIMChatJob(TIMCommunicateJobMsg);
            timChatInfo.setEntSn("ent" + data.getEntSn());
            IMJumpHelper.jumpTIMChatActivity(getActivity(), timChatInfo);
        }
    }

    AppBannerViewHolder mAppBannerViewHolder;
    JobDetailHeadViewHolder mHeadViewHolder;

    @Override
    protected void getContentData() {
        super.getContentData();
        // The resume state is requested with each content load, so mResumePrefect is refreshed
        // alongside the job.
        mViewModel.getResumePerfectState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records which job is currently shown. onDestroy clears it only if it still points at
        // this job.
        AppConfig.mRegJobSn = mViewModel.mJobParams.mJobSn;
        // A null bean means this is the first resume of the fragment, so the detail is fetched and
        // the view task is reported. Later resumes only refresh the WeChat row and the menu.
        if (mViewModel.mJobDetailBean == null) {
            mViewModel.getJobDetail();
            LocalMissionHelper.getHelper().updateTaskJob(mViewModel.mJobParams.mJobSn);
            if (!AppAccountHelper.isLogin()) {
                // Logged-out job views are counted in a single record keyed by the entity's class
                // name. The first view creates count 1, and the second and third raise it to 2 and
                // 3. The fourth finds 3 > 2, starts login and closes the activity.
                Box<AppVisitJobDetailEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitJobDetailEntity.class);
                Query<AppVisitJobDetailEntity> visitQuery =
                        appVisitEntityBox.query()
                                .equal(AppVisitJobDetailEntity_.name, AppVisitJobDetailEntity.class.getCanonicalName())
                                .build();
                AppVisitJobDetailEntity appVisitEntity = visitQuery.findFirst();
                visitQuery.close();
                if (appVisitEntity != null) {
                    if (appVisitEntity.count > 2) {
                        App3MLoginComponent.getInstance().triggerlogin(getActivity());
                        getActivity().finish();
                    } else {
                        // The count is written back at once, so the limit holds across app
                        // restarts.
                        appVisitEntity.count++;
                        appVisitEntityBox.put(appVisitEntity);
                    }
                } else {
                    appVisitEntity = new AppVisitJobDetailEntity();
                    appVisitEntity.name = AppVisitJobDetailEntity.class.getCanonicalName();
                    appVisitEntity.count = 1;
                    appVisitEntityBox.put(appVisitEntity);
                }
            }
        } else {
            // Returning from another screen may have changed the WeChat contact state, so the head
            // holder refreshes that part without a full rebuild.
            if (mHeadViewHolder != null) {
                mHeadViewHolder.updateWeiXin();
            }
            showMenu();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing only on a match means that if another job screen has set mRegJobSn since, its
        // value survives this fragment's destruction.
        if (!TextUtils.isEmpty(AppConfig.mRegJobSn)
                && mViewModel.mJobParams != null
                && AppConfig.mRegJobSn.equals(mViewModel.mJobParams.mJobSn)) {
            AppConfig.mRegJobSn = "";
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because of this early return, cancelled results are ignored entirely, including the
        // UMShareAPI forwarding at the end.
        if (resultCode != Activity.RESULT_OK) return;
        // Code 3 is the collect-group screen. Its boolean extra sets IsFavor and the icon
        // directly, without reloading the detail.
        if (requestCode == 3) {
            if (mViewModel.mJobDetailBean != null) {
                if (data.getBooleanExtra("job_collect_add_state", false)) {
                    mViewModel.mJobDetailBean.IsFavor = true;
                    mViewCollect.setImageResource(R.drawable.ic_job_detail_collected);
                } else {
                    mViewModel.mJobDetailBean.IsFavor = false;
                    mViewCollect.setImageResource(R.drawable.ic_job_detail_collect);
                }
            }
        } else if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_PERFECT_MANAGE) {
            // The resume state is reloaded so the warning checks use the edited resume.
            mViewModel.getResumePerfectState();
        } else if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_POSITION) {
            // Rebinding the existing enterprise holder updates that section in place, without
            // rebuilding the page.
            if (mEntInfoHolder != null) {
                mEntInfoHolder.setData(mViewModel);
            }
        } else if (requestCode == ARGUMENT_REQUEST_CODE_JOB_COMPETITION) {
            // A fresh detail response rebuilds the whole column through the detail observer.
            mViewModel.getJobDetail();
        }
        // The share SDK needs activity results forwarded so that its share callbacks can finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These let a host activity trigger the icon actions through performClick, so they behave like
     * taps on the icons and use the listeners set in showMenu.
     */
    public void triggerCollect() {
        mViewCollect.performClick();
    }

    public void triggerShare() {
        mViewShare.performClick();
    }

    public void triggerReport() {
        mViewReport.performClick();
    }

    /**
     * The dialog's isNormal choice selects applyJob, which leads to the chat-opening observer, or
     * applyJob2, which leads to the result screen. Both pass the resume number as a string and the
     * top-position flag.
     */
    private void apply(boolean isNormalApply, boolean isTop) {
        if (isNormalApply) {
            mViewModel.applyJob(String.valueOf(mResumePrefect.getResSn())
                    , mViewModel.mJobDetailBean.getJobSn(), isTop);
        } else {
            mViewModel.applyJob2(String.valueOf(mResumePrefect.getResSn())
                    , mViewModel.mJobDetailBean.getJobSn(), isTop);
        }
    }

}
