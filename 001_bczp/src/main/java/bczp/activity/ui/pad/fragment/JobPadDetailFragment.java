/*
 * Shows a job's details on the pad layout and offers three actions: call the employer, start a
 * video call and send a resume. Arguments supply JobDetailRequestParams, and getContentData() asks
 * JobDetailViewModel for the job and the resume state. LiveData observers registered in
 * initLifeCycles() render the results: the job detail observer rebuilds the section list and wires
 * the bottom buttons, while other observers handle a stopped job, the favorite state, the phone
 * number and the apply result. Each action calls the view model when the user is logged in;
 * otherwise it opens PadRegisterStep1Activity with the job bean tagged by action type.
 */
package bczp.activity.ui.pad.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.viewholder.JobDetailEntInfoViewHolder;
import bczp.activity.ui.job.viewholder.JobDetailScheduleViewHolder;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.pad.AppPadIDCardPhoneDialog;
import bczp.activity.ui.pad.JobPadDetailHeadViewHolder;
import bczp.activity.ui.pad.JobPadDetailRequireViewHolder;
import bczp.activity.ui.pad.JobPadDetailWelfareViewHolder;
import bczp.activity.ui.pad.TRTCPADController;
import bczp.activity.ui.pad.activity.PadRegisterStep1Activity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.EncryptUtil;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class JobPadDetailFragment extends BaseDetailFragment<JobDetailViewModel> {

    /**
     * Uses the caller's bundle as is; initArguments() later expects a JobDetailRequestParams under
     * "JOB_PARAMS".
     */
    public static JobPadDetailFragment newInstance(Bundle args) {
        JobPadDetailFragment fragment = new JobPadDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.sv_job_detail_view)
    AppScrollView mAppScrollView;
    @BindView(R.id.ll_job_detail_container)
    LinearLayout mLLJobDetailContainer;

    @Override
    protected int getTitleId() {
        return R.layout.job_pad_detail_activity_title_view;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_pad_detail_activity;
    }

    /**
     * These title bar views are looked up by hand in initTitleBar() because they live in the title
     * layout, not in the content that ButterKnife binds.
     */
    ImageView mViewCollect;
    ImageView mViewReport;
    ImageView mViewShare;
    View mVTitleLine;

    @Override
    protected void initTitleBar(View mTitleBarView) {
        super.initTitleBar(mTitleBarView);
        mTitle.setText("");
        mViewCollect = mTitleBarView.findViewById(R.id.iv_job_detail_collect);
        mViewReport = mTitleBarView.findViewById(R.id.iv_job_detail_report);
        mViewShare = mTitleBarView.findViewById(R.id.iv_job_detail_share);
        mVTitleLine = mTitleBarView.findViewById(R.id.v_title_line);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The view model keeps these params, and the send-resume button later reads mResumeId and
        // mJobSn from them.
        mViewModel.mJobParams = (JobDetailRequestParams) arguments.getSerializable("JOB_PARAMS");
    }

    @Override
    protected void initView() {
        super.initView();
        mAppScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Example: if 50 dp is 150 px, scrolling to y = 200 shows the job name and divider
                // in the title, and scrolling back to y = 100 clears them; this reads
                // mJobDetailBean, which the job detail load fills.
                if (Math.abs(y) * 1.0f > UIHelper.dpToPx(getContext(), 50)) {
                    mTitle.setText(mViewModel.mJobDetailBean.getJobName());
                    mVTitleLine.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setText("");
                    mVTitleLine.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Any LOGIN event re-runs initData() from the base class, since isLogin() decides which
        // branch each action button takes.
        LiveEventBus.get("LOGIN", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object login) {
                initData();
            }
        });

        LiveEventBus.get("APPLY_JOB_SUCCESS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Clears NeedApplyJobToLookEntContact only for a true value; false leaves it
                    // unchanged.
                    mViewModel.mJobDetailBean.NeedApplyJobToLookEntContact = false;
                }
            }
        });

        mViewModel.getJobDetailLiveData().observe(this, new Observer<JobDetailBean>() {
            @Override
            public void onChanged(JobDetailBean bean) {

                // Buttons and title are refreshed before the sections, and each refresh reads
                // mViewModel.mJobDetailBean rather than the observed bean.
                showBottomPanelData();
                showTitleData();

                // Clearing first keeps a reload, such as the one after a LOGIN event, from
                // stacking a second copy of each section.
                mLLJobDetailContainer.removeAllViews();

                // Sections are appended in a fixed order (head, welfare, schedule, requirements,
                // company info). Each is added only when its setData() returns true, so a section
                // with nothing to show is skipped without shifting the others.
                final JobPadDetailHeadViewHolder mJobDetailHeadViewHolder = new JobPadDetailHeadViewHolder(getContext());
                if (mJobDetailHeadViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mJobDetailHeadViewHolder.getView());
                }

                final JobPadDetailWelfareViewHolder mJobDetailWelfareViewHolder = new JobPadDetailWelfareViewHolder(getActivity());
                if (mJobDetailWelfareViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mJobDetailWelfareViewHolder.getView());
                }

                final JobDetailScheduleViewHolder mJobDetailScheduleViewHolder = new JobDetailScheduleViewHolder(getContext());
                if (mJobDetailScheduleViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mJobDetailScheduleViewHolder.getView());
                }

                final JobPadDetailRequireViewHolder mJobDetailRequireViewHolder = new JobPadDetailRequireViewHolder(JobPadDetailFragment.this);
                if (mJobDetailRequireViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mJobDetailRequireViewHolder.getView());
                }

                final JobDetailEntInfoViewHolder mJobDetailEntInfoViewHolder = new JobDetailEntInfoViewHolder(mFragment);
                if (mJobDetailEntInfoViewHolder.setData(mViewModel)) {
                    mLLJobDetailContainer.addView(mJobDetailEntInfoViewHolder.getView());
                }
            }
        });

        mViewModel.getJobStopLiveData().observe(this, new Observer<AppResponse<JobDetailBean>>() {
            @Override
            public void onChanged(AppResponse<JobDetailBean> stopBean) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.job_detail_stop_layout, null);
                TextView tvMessage = inflate.findViewById(R.id.tv_message);
                TextView tvAction = inflate.findViewById(R.id.tv_action);
                // Example: an empty or "0" ExtId hides the action but keeps its space with
                // INVISIBLE; an ExtId of "42" makes it open EntAccountPostJobActivity for "42" and
                // close this screen.
                if (AppTextHelper.isEmpty(stopBean.ExtId) || "0".equals(stopBean.ExtId)) {
                    tvAction.setVisibility(View.INVISIBLE);
                } else {
                    tvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EntAccountPostJobActivity.show(mFragment, stopBean.ExtId);
                            getActivity().finish();
                        }
                    });
                }
                tvMessage.setText(stopBean.getMessage());
                // The stop message replaces the page through the multiple-page view's empty state.
                mMultiplePageView.setEmptyView(inflate);
                mMultiplePageView.showEmpty();
            }
        });

        mViewModel.getJobCollectLiveData().observe(this, new Observer<AppResponse>() {
            @Override
            public void onChanged(AppResponse data) {
                // A success response always marks the job as not favorited and shows the empty
                // icon; the favorited state is set only in onActivityResult() for request code 3.
                if (data.isSuccessCode()) {
                    mViewModel.mJobDetailBean.IsFavor = false;
                    mViewCollect.setImageResource(R.drawable.ic_job_detail_collect);
                } else {
                    AppToastHelper.error(getString(R.string.network_error));
                }
            }
        });

        mViewModel.getMyResumeMutableLiveData().observe(this, new Observer<MyResumeList>() {
            @Override
            public void onChanged(MyResumeList myResumeList) {
                // Keeps the latest resume list the view model publishes.
                mMyResumeList = myResumeList;
            }
        });

        mViewModel.getApplyJobStateLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String states) {
                // The same toast shows whatever state string arrives.
                AppToastHelper.success("恭喜您应聘成功");
            }
        });

        mViewModel.getPhoneLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                AppPadIDCardPhoneDialog mAppPadPhoneDialog = new AppPadIDCardPhoneDialog(getActivity());
                // The phone arrives DES-encrypted. An empty decryption result shows the no-phone
                // notice instead of a number, and decryptDES runs twice on the same input.
                mAppPadPhoneDialog.setPhone(EncryptUtil.decryptDES(phone).equals("") ? "该企业暂无联系电话" : EncryptUtil.decryptDES(phone));
                mAppPadPhoneDialog.show();
            }
        });
    }

    MyResumeList mMyResumeList;

    /**
     * Runs on every job detail load, so the three title actions stay hidden even after a reload.
     */
    private void showTitleData() {
        //隐藏分享、收藏、举报
        mViewShare.setVisibility(View.GONE);
        mViewCollect.setVisibility(View.GONE);
        mViewReport.setVisibility(View.GONE);
    }

    private void showBottomPanelData() {
        // Listeners capture this bean instance; each job detail load calls this method again and
        // rebinds them to the new bean.
        JobDetailBean jobDetailBean = mViewModel.mJobDetailBean;

        //电话
        if (!AppTextHelper.isEmpty(jobDetailBean.getContactPhone())) {
            mLLActionCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppAccountHelper.isLogin()) {
                        mViewModel.getPhoneForJIUJIANG(jobDetailBean.getEntSn());
                    } else {
                        // The bean is tagged with the action type before registration step 1
                        // receives it; the IM and send-resume buttons do the same with IM and
                        // APPLYJOB.
                        jobDetailBean.setTYPE(JobDetailBean.TYPE.PHONE);
                        PadRegisterStep1Activity.show(mFragment, jobDetailBean);
                    }
                }
            });
            mLLActionCallPhone.setVisibility(View.VISIBLE);
        } else {
            mLLActionCallPhone.setVisibility(View.GONE);
        }

        //im
        mLLActionIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.isLogin()) {
                    // Example: an empty or "0" EntAccountId calls the company as "ent" + EntSn,
                    // e.g. "ent12", under the company name; an EntAccountId of "57" calls
                    // "sent57", named contact@company.
                    if (AppTextHelper.isEmpty(jobDetailBean.getEntAccountId()) || "0".equals(jobDetailBean.getEntAccountId())) {
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setId("ent" + jobDetailBean.getEntSn());
                        timChatInfo.setChatName(jobDetailBean.getEntName());
                        // The shared controller is initialized with this activity and given the
                        // chat info before createVideoCallRequest(), in the same order on both
                        // branches.
                        TRTCPADController.getInstance().init(getActivity());
                        TRTCPADController.getInstance().bindTIMChatInfo(timChatInfo);
                        TRTCPADController.getInstance().createVideoCallRequest();
                    } else {
                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        timChatInfo.setChatName(String.format("%s@%s", jobDetailBean.getContactPeople(), jobDetailBean.getEntName()));
                        timChatInfo.setId("sent" + jobDetailBean.getEntAccountId());
                        TRTCPADController.getInstance().init(getActivity());
                        TRTCPADController.getInstance().bindTIMChatInfo(timChatInfo);
                        TRTCPADController.getInstance().createVideoCallRequest();
                    }
                } else {
                    jobDetailBean.setTYPE(JobDetailBean.TYPE.IM);
                    PadRegisterStep1Activity.show(mFragment, jobDetailBean);
                }
            }
        });

        //发送简历
        mLLActionSendResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.isLogin()) {
                    // Uses the resume id and job serial from the JOB_PARAMS arguments, not from
                    // the loaded job bean.
                    mViewModel.applyJobForJIUJIANG(mViewModel.mJobParams.mResumeId, mViewModel.mJobParams.mJobSn);
                } else {
                    jobDetailBean.setTYPE(JobDetailBean.TYPE.APPLYJOB);
                    PadRegisterStep1Activity.show(mFragment, jobDetailBean);
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getJobDetail();
        mViewModel.getResumePerfectState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enabled before the result check, so the collect icon becomes clickable again even
        // when the started screen is cancelled.
        mViewCollect.setClickable(true);
        if (resultCode != Activity.RESULT_OK)
            return;
        // 收藏
        if (requestCode == 3) {
            // The else binds to the inner if: with a loaded bean, the extra
            // "job_collect_add_state" picks the filled or empty icon, and with no bean nothing
            // changes.
            if (mViewModel.mJobDetailBean != null)
                if (data.getBooleanExtra("job_collect_add_state", false)) {
                    mViewModel.mJobDetailBean.IsFavor = true;
                    mViewCollect.setImageResource(R.drawable.ic_job_detail_collected);
                } else {
                    mViewModel.mJobDetailBean.IsFavor = false;
                    mViewCollect.setImageResource(R.drawable.ic_job_detail_collect);
                }
        }
        //刷新简历获取状态
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_PERFECT_MANAGE) {
            mViewModel.getResumePerfectState();
        }
        //发送简历 添加简历成功
        if (requestCode == ARGUMENT_REQUEST_CODE_APPLY_JOB) {
            // After an application or a newly added resume, the whole job detail reloads, which
            // rebuilds the sections and buttons.
            mViewModel.getJobDetail();
        }
    }

    /**
     * Request codes checked in onActivityResult(); the favorite result uses the literal 3.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_PERFECT_MANAGE = 1011;
    public static final int ARGUMENT_REQUEST_CODE_APPLY_JOB = 1012;

    @BindView(R.id.tv_call_phone)
    RoundTextView mLLActionCallPhone;
    @BindView(R.id.tv_im)
    RoundTextView mLLActionIM;
    /**
     * The view with id tv_report carries the send-resume action set in showBottomPanelData().
     */
    @BindView(R.id.tv_report)
    RoundTextView mLLActionSendResume;
}
