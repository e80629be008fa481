/*
 * Shows the signed-in job seeker's online resume as editable sections and opens a separate editor
 * activity when a section is tapped. getContentData asks the ResumeManageViewModel for the resume.
 * The online-resume observer stores it in mResume, asks for the attached works, fills every
 * section through updateDataView and then runs handleTaskJumpIntent. A posted ResumeChangeEvent
 * re-fetches the resume after 500 ms through HandlerComponent. The refreshed result comes back
 * through the same observer and redraws the page. Most click handlers read mResume, so they expect
 * at least one resume delivery to have happened.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeFileListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoBasicModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoContactModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoGoldTagActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopeJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopePTJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndividualFutureDirectionModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSkillInformationModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorksAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeStateActivity;
import bczp.activity.ui.personal.resume.activity.ResumeTemplateActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailEduExprAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailPrjExprAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailTrainExprAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeDetailWorkExprAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.bean.ResumeWorks;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppRvSpaceDecorator;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.view.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundLinearLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nex3z.flowlayout.FlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class ResumeEditFragment extends BaseDetailFragment<ResumeManageViewModel> {

    //请求兼职求职意向
    public static final int ARGUMENT_REQUESTCODE_MODIFY_PTJOB = 1;
    /**
     * Holds one inflated tag view per gold-tag string. updateDataView clears it and fills it again
     * on every delivery.
     */
    @BindView(R.id.fl_highlight)
    FlowLayout mFlHighlight;
    @BindView(R.id.tv_highlight)
    TextView mTvHighLight;
    @BindView(R.id.ll_contact)
    ConstraintLayout mLlContact;
    @BindView(R.id.ll_intent_job)
    ConstraintLayout mLlIntentJob;
    @BindView(R.id.tv_tip1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;
    @BindView(R.id.tv_resume_avatar_tip)
    TextView mTvResumeAvatarTip;
    @BindView(R.id.tv_resume_work_experience_tip)
    TextView mTvResumeWorkExperienceTip;

    @BindView(R.id.ll_self_assessment)
    ConstraintLayout mLlSelfAssessment;
    @BindView(R.id.iv_self_assessment_add)
    ImageView mIvSelfAssessmentAdd;
    @BindView(R.id.tv_self_assessment)
    TextView mTvSelfAssessment;
    @BindView(R.id.tv_self_assessment_tip)
    TextView mTvSelfAssessmentTip;

    @BindView(R.id.ll_future_direction)
    ConstraintLayout mLlFutureDirection;
    @BindView(R.id.iv_future_direct_add)
    ImageView mIvFutureDirectionAdd;
    @BindView(R.id.tv_future_direction)
    TextView mTvFutureDirection;

    /* 布局 */
    @BindView(R.id.llProject)
    ConstraintLayout llProject;
    @BindView(R.id.llSkillHighLight)
    LinearLayout llSkillHighLight;  //技能，亮点
    @BindView(R.id.llIntent)
    ConstraintLayout llIntent;
    @BindView(R.id.llEducate)
    ConstraintLayout llEducate;
    @BindView(R.id.llWork)
    ConstraintLayout llWork;

    @BindView(R.id.iv_resume_detail_contact_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_resume_detail_jw_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_resume_detail_jw_status)
    TextView mTvJobStatus;
    @BindView(R.id.tv_jw_name)
    TextView mTvJwName;
    @BindView(R.id.tv_jw_profile)
    TextView mTvJwProfile;
    @BindView(R.id.tv_profile_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_profile_email)
    TextView mTvEmail;
    @BindView(R.id.tv_profile_address)
    TextView mTvAddress;

    /* 意向求职 */
    @BindView(R.id.tv_intent_salary)
    TextView mTvIntentSalary;
    @BindView(R.id.tv_intent_job)
    TextView mTvIntentJob;
    @BindView(R.id.tv_intent_industry)
    TextView mTvIntentIndustry;

    /* 学历 */
    @BindView(R.id.rv_educate_experience)
    RecyclerView mRvEducateExperience;
    /**
     * Shows the education entries. It gets new data only when the list is non-empty; an empty list
     * hides the RecyclerView instead of clearing the adapter.
     */
    ResumeDetailEduExprAdapter mEduExprAdapter;

    /* 培训经历 */
    @BindView(R.id.rv_train_experience)
    RecyclerView mRvTrainExperience;
    ResumeDetailTrainExprAdapter mTrainExprAdapter;

    /* 工作经历 */
    @BindView(R.id.rv_work_experience)
    RecyclerView mRvWorkExperience;
    ResumeDetailWorkExprAdapter mWorkExprAdapter;

    /* 项目经验 */
    @BindView(R.id.rv_project_experience)
    RecyclerView mRvProjectExperience;
    ResumeDetailPrjExprAdapter mPrjExprAdapter;

    /* 专业技能 */
    @BindView(R.id.tv_skill)
    TextView mTvSkill;

    @BindView(R.id.sv_resume_detail_view)
    AppScrollView mScrollView;

    @BindView(R.id.ll_basic_info)
    ConstraintLayout mLlBasicInfo;
    @BindView(R.id.tv_unpassreason)
    TextView mTvUnpassreason;
    @BindView(R.id.tv_intent_pt_job)
    TextView mTvIntentPtJob;
    @BindView(R.id.tv_intent_pt_salary)
    TextView mTvIntentPtSalary;
    @BindView(R.id.tv_intent_pt_city)
    TextView mTvIntentPtCity;
    @BindView(R.id.ll_intent_pt_job)
    ConstraintLayout mLLIntentPtJob;
    @BindView(R.id.ll_intent_pt_job_wrapper)
    LinearLayout mLLIntentPtJobWrapper;
    @BindView(R.id.ll_action_toggle_parttime_job)
    ToggleButton mLLActionTogglePTJob;
    @BindView(R.id.ll_action_add_parttime_job)
    ImageView mLLActionAddParttimeJob;
    @BindView(R.id.ll_action_file_resume)
    LinearLayout mLLActionFileResume;
    @BindView(R.id.ll_action_resume_templete)
    LinearLayout mLLActionResumeTemplete;
    @BindView(R.id.ll_action_block)
    LinearLayout mLLActionBlock;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_skill)
    ConstraintLayout mLlSkill;
    @BindView(R.id.ll_highlight)
    ConstraintLayout mLlHighLight;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_tip_wrapper)
    RoundLinearLayout mLLTipWrapper;
    @BindView(R.id.ll_add_works)
    LinearLayout mLLAddWorks;
    @BindView(R.id.ll_resume_works)
    RoundLinearLayout mLLResumeWorks;
    @BindView(R.id.tv_works_count)
    TextView mTvWorksCount;
    @BindView(R.id.tv_works_title)
    TextView mTvWorksTitle;
    @BindView(R.id.tv_evaluate1)
    TextView mTvEvaluate1;
    @BindView(R.id.tv_evaluate2)
    TextView mTvEvaluate2;
    @BindView(R.id.iv_skill_add)
    ImageView mIvSkillAdd;
    @BindView(R.id.iv_highlight_add)
    ImageView mIvHighlightAdd;
    @BindView(R.id.iv_educate_add)
    ImageView mIvEducateAdd;
    @BindView(R.id.iv_train_add)
    ImageView mIvTrainAdd;
    @BindView(R.id.iv_work_add)
    ImageView mIvWorkAdd;
    @BindView(R.id.iv_project_add)
    ImageView mIvProjectAdd;
    /**
     * Latest resume from the online-resume observer. It stays null until the first delivery and is
     * replaced on each refresh. The click handlers and handleTaskJumpIntent read it at the moment
     * they run.
     */
    Resume mResume;
    /**
     * Created in initLifeCycles and tied to the fragment lifecycle. resumeChangeEvent uses it to
     * schedule a delayed refresh.
     */
    private HandlerComponent mHandlerComponent;

    /**
     * Stores the bundle as fragment arguments. handleTaskJumpIntent later reads an optional
     * "task_id" int from it.
     */
    public static ResumeEditFragment newInstance(Bundle bundle) {
        ResumeEditFragment fragment = new ResumeEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the host activity's result as RESULT_OK before the base back handling runs. The caller
     * therefore gets OK however the page is left.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }


    /**
     * Shows the right-hand title action. Tapping it opens the read-only resume detail, keyed by
     * the account's jwSn and the current resume's resSn.
     */
    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRvActivityTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("预览");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                params.setJwSn(AppAccountHelper.getAccount().getJwSn());
                // Reads mResume, so a preview only works after the resume has loaded.
                params.setResSn(mResume.getResSn());
                ResumeDetailActivity.show(ResumeEditFragment.this.getActivity(), params);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The two assessment links are shown only when AppConfig.isYunNan() is true. Elsewhere
        // they are GONE and their listeners never fire.
        mTvEvaluate1.setVisibility(AppConfig.isYunNan() ? View.VISIBLE : View.GONE);
        mTvEvaluate2.setVisibility(AppConfig.isYunNan() ? View.VISIBLE : View.GONE);
        // Both assessment links open the in-app web view with the same title and sharing turned
        // off. They differ only in the query string appended to BASE_URL_WEB_URL.
        mTvEvaluate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle("人才测评");
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ynzp/userevaluation.aspx?url=index2&entry=23&examId=15945");
                appWebViewParams.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });
        mTvEvaluate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setTitle("人才测评");
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ynzp/userevaluation.aspx?url=index2&entry=24&examId=16013");
                appWebViewParams.setNeedShare(false);
                AppShareWebViewActivity.show(getActivity(), appWebViewParams);
            }
        });
        // The edit screens opened through the fragment use request code 0. The part-time card set
        // up in the resume observer is the one place that passes 1.
        mLlBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoBasicModifyActivity.show(ResumeEditFragment.this, 0);
            }
        });
        mLlContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoContactModifyActivity.show(ResumeEditFragment.this, 0, mResume);
            }
        });
        mLlIntentJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The job kind decides which editor opens. Exactly "兼职" opens the part-time intent
                // editor and any other value opens the regular one. getJobKind() must not be null
                // here.
                if (mResume.getJobKind().equals("兼职")) {
                    //兼职
                    ResumeInfoHopePTJobModifyActivity.show(ResumeEditFragment.this, 0, mResume);
                } else {
                    ResumeInfoHopeJobModifyActivity.show(ResumeEditFragment.this, 0, mResume);
                }
            }
        });

        /* 教育经历 */
        mRvEducateExperience.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each of the four experience lists uses a vertical LinearLayoutManager with a 15 dp
        // spacing decoration converted to pixels for the current screen density.
        mRvEducateExperience.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 15)));
        mEduExprAdapter = new ResumeDetailEduExprAdapter();
        mRvEducateExperience.setAdapter(mEduExprAdapter);
        mIvEducateAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing education list opens the add screen straight away. Otherwise
                // the list screen opens so the user can pick or add an entry. Training, work and
                // project sections follow the same rule.
                if (AppCollectionHelper.isEmpty(mResume.getEducationList())) {
                    ResumeInfoEduExprAddActivity.show(ResumeEditFragment.this, 0);
                } else {
                    ResumeInfoEduExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                }
            }
        });
        // Tapping a row edits that entry directly. It is launched from the context, not the
        // fragment, so no request code comes back to this fragment.
        mEduExprAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeInfoEduExprModifyActivity.show(getContext(), mEduExprAdapter.getItem(position));
            }
        });

        /* 培训经历 */
        mRvTrainExperience.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvTrainExperience.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 15)));
        // Unlike the other three adapters, this one is built with a null list. Rows appear only
        // after setNewData in updateDataView.
        mTrainExprAdapter = new ResumeDetailTrainExprAdapter(null);
        mRvTrainExperience.setAdapter(mTrainExprAdapter);
        mIvTrainAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppCollectionHelper.isEmpty(mResume.getTrainList())) {
                    ResumeInfoTrainExprAddActivity.show(ResumeEditFragment.this, 0);
                } else {
                    ResumeInfoTrainExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                }
            }
        });
        mTrainExprAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeInfoTrainExprModifyActivity.show(getContext(), mTrainExprAdapter.getItem(position));
            }
        });

        /* 工作经历 */
        mRvWorkExperience.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvWorkExperience.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 15)));
        mWorkExprAdapter = new ResumeDetailWorkExprAdapter();
        mRvWorkExperience.setAdapter(mWorkExprAdapter);
        // The work add and list screens both get mResume; the education add screen above is opened
        // without it.
        mIvWorkAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppCollectionHelper.isEmpty(mResume.getExperienceList())) {
                    ResumeInfoWorkExprAddActivity.show(ResumeEditFragment.this, 0, mResume);
                } else {
                    ResumeInfoWorkExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                }
            }
        });
        mWorkExprAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeInfoWorkExprModifyActivity.show(getContext(), mWorkExprAdapter.getItem(position));
            }
        });

        /* 项目经验 */
        mRvProjectExperience.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvProjectExperience.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 15)));
        mPrjExprAdapter = new ResumeDetailPrjExprAdapter();
        mRvProjectExperience.setAdapter(mPrjExprAdapter);
        mIvProjectAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppCollectionHelper.isEmpty(mResume.getProjectList())) {
                    ResumeInfoProjectExprAddActivity.show(ResumeEditFragment.this, 0, mResume);
                } else {
                    ResumeInfoProjectExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                }
            }
        });
        mPrjExprAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeInfoProjectExprModifyActivity.show(getContext(), mPrjExprAdapter.getItem(position));
            }
        });

        // Skills, self-assessment and future-direction each open their own editor with the current
        // resume and request code 0.
        mLlSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoSkillInformationModifyActivity.show(ResumeEditFragment.this, 0, mResume);
            }
        });
        // The highlight editor is started from the host activity, without the resume and without a
        // request code.
        mLlHighLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoGoldTagActivity.show(getActivity());
            }
        });
        mLlSelfAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoSelfAssessmenModifyActivity.show(ResumeEditFragment.this, 0, mResume);
            }
        });
        mLlFutureDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoIndividualFutureDirectionModifyActivity.show(ResumeEditFragment.this, 0, mResume);
            }
        });

        mLlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeAutoRefreshActivity.show(getContext());
            }
        });

        // Opening the search-to-top screen needs two checks. getShowMgtSn() must equal 2, and the
        // resume must not be hidden. Each failed check shows a toast and stops there.
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResume.getShowMgtSn() != 2) {
                    // The message shown comes from the server-side resume, so its wording depends
                    // on that status.
                    AppToastHelper.error(mResume.getShowResumeMsg());
                    return;
                }

                if (mResume.isHidden()) {
                    AppToastHelper.error("请先公开您的简历");
                    return;
                }

                if (mResume.isHidden()) {
                    AppToastHelper.error("您的简历处于屏蔽状态,请公开简历后再开启置顶");
                    return;
                }
                ResumeSearchToTopActivity.show(getActivity());
            }
        });

        // Resume visibility, template choice and auto-refresh each open their own activity. None
        // of them take the resume or a request code.
        mLLActionBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeStateActivity.show(getActivity());
            }
        });


        mLLActionResumeTemplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeTemplateActivity.show(getActivity());
            }
        });

        // The "add works" button and the existing works card open the same works screen, whichever
        // of the two is visible.
        mLLAddWorks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoWorksAddActivity.show(mFragment);
            }
        });

        mLLResumeWorks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoWorksAddActivity.show(mFragment);
            }
        });

        // mFragment is a base-class field. It is used here, as for the works screen, to launch the
        // attachment list.
        mLLActionFileResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeFileListActivity.show(mFragment);
            }
        });
    }

    /**
     * No arguments are read here. The optional "task_id" is read later, once the resume has
     * arrived.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

    }

    /**
     * Sets up every data path for this page. These are the avatar broadcast, the delayed refresh,
     * and the view-model streams for works, resume and deletion. All are bound to this fragment's
     * lifecycle.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The "update_user_avatar" broadcast only reloads the avatar image. It uses the account's
        // current avatar URL and its sex for the placeholder, without fetching the resume again.
        LiveEventBus.get("update_user_avatar", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                AppImageHelper.setEmpFaceImageViewSrc(getContext(), mIvAvatar, AppAccountHelper.getIMSendUserAvatar(),
                        AppAccountHelper.getAccountInfo().getResSex()); //更新头像
            }
        });
        // The handler's message callback is what actually refreshes the resume. resumeChangeEvent
        // only schedules it, so every change event ends up in getResumeOnline2 here.
        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                mViewModel.getResumeOnline2(); //刷新简历
            }

            @Override
            public void onStart() {
            }
        });
        // Registering the component as a lifecycle observer lets it follow the fragment's
        // lifecycle. It must be added before any event calls startDelay.
        lifecycle.addObserver(mHandlerComponent);

        // Switches between the works card and the add button. Example: 3 composition items show
        // "包含3个文件" with the composition name. No data, or an empty item list, shows the add button
        // instead.
        mViewModel.getResumeInfoWorksLiveData().observe(this, new Observer<ResumeWorks>() {
            @Override
            public void onChanged(ResumeWorks entity) {
                if (entity.getData() != null) {
                    if (!AppCollectionHelper.isEmpty(entity.getData().getCompositionItems())) {
                        mTvWorksCount.setText(String.format("包含%s个文件", entity.getData().getCompositionItems().size()));
                        mTvWorksTitle.setText(entity.getData().getCompositionName());
                        mLLResumeWorks.setVisibility(View.VISIBLE);
                        mLLAddWorks.setVisibility(View.GONE);
                    } else {
                        mLLResumeWorks.setVisibility(View.GONE);
                        mLLAddWorks.setVisibility(View.VISIBLE);
                    }
                    // The rejection reason sits under the works data. It is shown only when that
                    // text is non-empty and hidden when there is no data at all.
                    if (!AppTextHelper.isEmpty(entity.getData().unPassReason)) {
                        mTvUnpassreason.setVisibility(View.VISIBLE);
                        mTvUnpassreason.setText(entity.getData().unPassReason);
                    } else {
                        mTvUnpassreason.setVisibility(View.GONE);
                    }
                } else {
                    mTvUnpassreason.setVisibility(View.GONE);
                    mLLResumeWorks.setVisibility(View.GONE);
                    mLLAddWorks.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs on every resume delivery, the first load and each refresh. Steps run in order:
        // fetch works, store mResume, set the review tip, redraw, set up the part-time views, then
        // handle a task jump. The jump must come last because it reads the stored resume.
        mViewModel.getResumeOnlineLiveData().observe(this, new Observer<Resume>() {
            @Override
            public void onChanged(Resume entity) {
                //获取附件简历信息
                mViewModel.getResumeInfoWorks();
                // Must be set before updateDataView and the part-time block below, since both read
                // mResume rather than the entity parameter.
                mResume = entity;
                /*审核*/
                XLog.e(entity.getResumeTip());
                // An empty review tip hides the whole tip box. Otherwise line one shows the tip.
                // Line two shows the support phone when the status string is "待审核", and the
                // rejection message in any other case.
                if (AppTextHelper.isEmpty(entity.getResumeTip())) {
                    mLLTipWrapper.setVisibility(View.GONE);
                } else {
                    mLLTipWrapper.setVisibility(View.VISIBLE);
                    mTvTip1.setText(entity.getResumeTip());
                    if ("待审核".equals(entity.getShowMgtSnStr())) {
                        mTvTip2.setText("如有疑问,请致电求职客服:" + entity.getResumePhone());
                    } else {
                        mTvTip2.setText("不通过原因:　" + entity.getShowResumeMsg());
                    }
                }
                // Redraws all sections from mResume. Part-time intent is handled separately below.
                updateDataView();
                // The part-time card shows only when the first part-time category is set. Cities
                // and categories are joined with spaces, three slots each. Showing the card hides
                // the add button, and hiding it shows the button.
                if (!AppTextHelper.isEmpty(mResume.getPtJobCategoryCn1())) {
                    mLLIntentPtJob.setVisibility(View.VISIBLE);
                    mTvIntentPtCity.setText(String.format("%s %s %s", mResume.getPtWorkCityCn1(), mResume.getPtWorkCityCn2(), mResume.getPtWorkCityCn3()));
                    mTvIntentPtJob.setText(String.format("%s %s %s", mResume.getPtJobCategoryCn1(), mResume.getPtJobCategoryCn2(), mResume.getPtJobCategoryCn3()));
                    mTvIntentPtSalary.setText(mResume.getPtSalaryStr());
                    // The card's editor uses request code 1, matching
                    // ARGUMENT_REQUESTCODE_MODIFY_PTJOB. A new listener replaces the old one on
                    // every delivery.
                    mLLIntentPtJob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResumeInfoHopePTJobModifyActivity.show(mFragment, 1, mResume);
                        }
                    });
                    mLLActionAddParttimeJob.setVisibility(View.GONE);
                } else {
                    mLLIntentPtJob.setVisibility(View.GONE);
                    mLLActionAddParttimeJob.setVisibility(View.VISIBLE);
                }

                // The add button's listener is attached only when part-time seeking is on. While
                // it is off, the button has no listener set here. Adding opens the editor with a
                // blank Resume.
                if (mResume.isFindPartTime()) {
                    mLLActionTogglePTJob.setToggleOn();
                    mLLIntentPtJobWrapper.setVisibility(View.VISIBLE);
                    mLLActionAddParttimeJob.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResumeInfoHopePTJobModifyActivity.show(mFragment, 0, new Resume());
                        }
                    });
                } else {
                    mLLIntentPtJobWrapper.setVisibility(View.GONE);
                }

                // The toggle listener is set after the initial setToggleOn. On each flip it asks
                // the view model to change part-time visibility, then shows or hides the wrapper
                // locally without waiting for a reply.
                mLLActionTogglePTJob.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        mViewModel.visiblePTJob();
                        if (on) {
                            mLLIntentPtJobWrapper.setVisibility(View.VISIBLE);
                            mLLActionAddParttimeJob.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ResumeInfoHopePTJobModifyActivity.show(mFragment, 0, new Resume());
                                }
                            });
                        } else {
                            mLLIntentPtJobWrapper.setVisibility(View.GONE);
                        }
                    }
                });

                // Runs after the views are filled, so the scroll targets and mResume are ready
                // when a task jump is handled.
                handleTaskJumpIntent();
            }
        });
        // A true deletion result posts a ResumeChangeEvent with mChangeItem 3 and closes the host
        // activity. A false result changes nothing on screen.
        mViewModel.getResumeDeleteStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ResumeChangeEvent event = new ResumeChangeEvent();
                    event.mChangeItem = 3;
                    EventBus.getDefault().post(event);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Starts the first load. The answer arrives through getResumeOnlineLiveData, and later
     * refreshes go through getResumeOnline2 instead.
     */
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getResumeOnline();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_edit_activity;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    /**
     * Returning true subscribes the fragment through the base class. resumeChangeEvent below only
     * receives events while it is subscribed.
     */
    @Override
    protected boolean isNeedEventBus() {
        return true;
    }


    /**
     * Copies mResume into the header, contact, intent and section views. Each list or text section
     * is either filled or hidden, and its add icon switches between "add" and "arrow" to show
     * whether it is empty.
     */
    @SuppressLint("SetTextI18n")
    private void updateDataView() {
        mTitle.setText(mResume.getTitle());
        mTvJwName.setText(mResume.getName());
        mIvGender.setImageResource("1".equals(mResume.getSex()) ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        // Builds the profile line from three parts. Example: age "0岁" becomes empty, education X
        // becomes "X / ", and work experience "0" becomes "无工作经验", giving "X / 无工作经验". A non-zero
        // age adds "<age> / " in front.
        String age = mResume.getAgeStr().equals("0岁") ? "" : mResume.getAgeStr() + " / ";
        String education = mResume.getEducationStr() + " / ";
        String workExpr = "0".equals(mResume.getWorkExpr()) ? "无工作经验" : mResume.getWorkExprStr() + "工作经验";
        mTvJwProfile.setText(age + education + workExpr);

        mTvJobStatus.setText(mResume.getJwActionStr());

        AppImageHelper.setEmpFaceImageViewSrc(getContext(), mIvAvatar, AppAccountHelper.getIMSendUserAvatar(), AppAccountHelper.getAccountInfo().getResSex()); //更新头像
        // The avatar tip shows only when the account avatar URL contains the "/jw/defpic/"
        // segment.
        if (AppAccountHelper.getIMSendUserAvatar().contains("/jw/defpic/")) {
            mTvResumeAvatarTip.setVisibility(View.VISIBLE);
        } else {
            mTvResumeAvatarTip.setVisibility(View.GONE);
        }
        // First sets the work-experience tip from the completeness flag. If there are work
        // entries, the check further down overrides this.
        if (mResume.getResumeCompeleteInfo().isWorkExper()) {
            mTvResumeWorkExperienceTip.setVisibility(View.GONE);
        } else {
            mTvResumeWorkExperienceTip.setVisibility(View.VISIBLE);
        }
        // Phone and email are hidden when empty. The text is still set, so the view holds the
        // current value either way.
        mTvPhone.setVisibility(TextUtils.isEmpty(mResume.getMobile()) ? View.GONE : View.VISIBLE);
        mTvPhone.setText(mResume.getMobile());
        mTvEmail.setVisibility(TextUtils.isEmpty(mResume.getEmail()) ? View.GONE : View.VISIBLE);
        mTvEmail.setText(mResume.getEmail());
        String address = mResume.getAddress();
        // With no street address, the living city and town are joined with no separator. The line
        // is hidden only if that combined text is also empty.
        if (TextUtils.isEmpty(address)) {
            address = mResume.getLivinCityStr() + mResume.getTownCn();
        }
        mTvAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        mTvAddress.setText(address);

        mTvIntentSalary.setText(mResume.getSalaryStr());
        // Main job intent lists its three category names separated by single spaces.
        mTvIntentJob.setText(String.format("%s %s %s", mResume.getJobCategoryCn1(), mResume.getJobCategoryCn2(), mResume.getJobCategoryCn3()));
        mTvIntentIndustry.setVisibility(TextUtils.isEmpty(mResume.getResIndustryName()) ? View.GONE : View.VISIBLE);
        mTvIntentIndustry.setText(mResume.getResIndustryName());

        // Each list section is hidden when empty. Otherwise the adapter gets the whole list,
        // replacing any earlier data.
        if (AppCollectionHelper.isEmpty(mResume.getTrainList())) {
            mRvTrainExperience.setVisibility(View.GONE);
        } else {
            mRvTrainExperience.setVisibility(View.VISIBLE);
            mTrainExprAdapter.setNewData(mResume.getTrainList());
        }

        if (AppCollectionHelper.isEmpty(mResume.getEducationList())) {
            mRvEducateExperience.setVisibility(View.GONE);
        } else {
            mRvEducateExperience.setVisibility(View.VISIBLE);
            mEduExprAdapter.setNewData(mResume.getEducationList());
        }

        if (AppCollectionHelper.isEmpty(mResume.getExperienceList())) {
            mRvWorkExperience.setVisibility(View.GONE);
        } else {
            mRvWorkExperience.setVisibility(View.VISIBLE);
            mWorkExprAdapter.setNewData(mResume.getExperienceList());
            // Only the first work entry is checked. Content under 50 characters (say 30) shows the
            // tip, and 50 or more hides it. This overrides the completeness flag above.
            if (mResume.getExperienceList().get(0).getContent().length() < 50) {
                mTvResumeWorkExperienceTip.setVisibility(View.VISIBLE);
            } else {
                mTvResumeWorkExperienceTip.setVisibility(View.GONE);
            }
        }

        if (AppCollectionHelper.isEmpty(mResume.getProjectList())) {
            mRvProjectExperience.setVisibility(View.GONE);
        } else {
            mRvProjectExperience.setVisibility(View.VISIBLE);
            mPrjExprAdapter.setNewData(mResume.getProjectList());
        }

        /* 专业技能 */
        mTvSkill.setText(mResume.getResAbility());
        // The skill text is always set. Only the add or arrow icon depends on whether it is empty.
        if (AppTextHelper.isEmpty(mResume.getResAbility())) {
            mIvSkillAdd.setImageResource(R.drawable.ic_resume_edit_add);
        } else {
            mIvSkillAdd.setImageResource(R.drawable.ic_app_arrow_right);
        }

        /* 个人亮点 */
        if (AppCollectionHelper.isEmpty(mResume.getGoldTagList())) {
            // With no tags, the placeholder text shows and the tag layout is hidden.
            mIvHighlightAdd.setImageResource(R.drawable.ic_resume_edit_add);
            mTvHighLight.setVisibility(View.VISIBLE);
            mFlHighlight.setVisibility(View.GONE);
        } else {
            mIvHighlightAdd.setImageResource(R.drawable.ic_app_arrow_right);
            mTvHighLight.setVisibility(View.GONE);
            mFlHighlight.setVisibility(View.VISIBLE);
            // Clearing first stops a refresh from adding the same tags twice. Each tag view is
            // inflated without being attached, then added once.
            mFlHighlight.removeAllViews();
            for (String item : mResume.getGoldTagList()) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.resume_detail_advantage_gradient_item, mFlHighlight, false);
                textView.setText(item);
                mFlHighlight.addView(textView);
            }
        }

        /* 自我评价 */
        mTvSelfAssessment.setText(mResume.getSelfIntro());
        // Empty self-intro hides the text and shows the add icon. The length tip is updated only
        // when there is text, and is shown for fewer than 50 characters.
        if (AppTextHelper.isEmpty(mResume.getSelfIntro())) {
            mIvSelfAssessmentAdd.setImageResource(R.drawable.ic_resume_edit_add);
            mTvSelfAssessment.setVisibility(View.GONE);
        } else {
            mIvSelfAssessmentAdd.setImageResource(R.drawable.ic_app_arrow_right);
            mTvSelfAssessment.setVisibility(View.VISIBLE);
            if (mResume.getSelfIntro().length() < 50) {
                mTvSelfAssessmentTip.setVisibility(View.VISIBLE);
            } else {
                mTvSelfAssessmentTip.setVisibility(View.GONE);
            }
        }

        /* 个人未来发展方向 */
        mTvFutureDirection.setText(mResume.getJobWant());
        // Future direction follows the same rule as self-intro but has no length tip.
        if (AppTextHelper.isEmpty(mResume.getJobWant())) {
            mIvFutureDirectionAdd.setImageResource(R.drawable.ic_resume_edit_add);
            mTvFutureDirection.setVisibility(View.GONE);
        } else {
            mIvFutureDirectionAdd.setImageResource(R.drawable.ic_app_arrow_right);
            mTvFutureDirection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread. It does not refresh right away; it schedules the handler message,
     * whose callback calls getResumeOnline2 after 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeChangeEvent(ResumeChangeEvent event) {
        mHandlerComponent.startDelay(500);
    }

    /**
     * Handles an optional jump to one resume section. Case 1 opens the basic-info editor straight
     * away. Cases 2 to 6 scroll to their section and open its editor, using the same add-or-list
     * choice as the matching click handler.
     */
    private void handleTaskJumpIntent() {
        if (getArguments() == null) {
            return;
        }
        // task_id defaults to 0 and only values 1 to 6 act; any other value does nothing. This
        // runs at the end of every resume delivery, and the argument is cleared once read, so
        // only the first delivery scrolls and jumps.
        int taskId = getArguments().getInt("task_id", 0);
        // Removing the key means a later refresh finds 0 and does nothing. This is why the jump
        // only ever happens after the first load.
        getArguments().remove("task_id");
        if (taskId > 0) {
            switch (taskId) {
                case 1://基本信息
                    ResumeInfoBasicModifyActivity.show(this, 0);
                    break;
                case 2://求职意向
                    // Posting to the scroll view runs the scroll after the current layout pass, so
                    // the section's getTop() has its laid-out position when it is read.
                    this.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls so the section's top edge is at the top of the scroll view,
                            // then opens the same editor the section's click handler would.
                            mScrollView.scrollTo(0, llIntent.getTop());
                            if (mResume.getJobKind().equals("兼职")) {
                                ResumeInfoHopePTJobModifyActivity.show(ResumeEditFragment.this, 0, mResume);
                            } else {
                                ResumeInfoHopeJobModifyActivity.show(ResumeEditFragment.this, 0, mResume);
                            }
                        }
                    });
                    break;
                case 3://教育经历
                    this.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, llEducate.getTop());
                            if (AppCollectionHelper.isEmpty(mResume.getEducationList())) {
                                ResumeInfoEduExprAddActivity.show(ResumeEditFragment.this, 0);
                            } else {
                                ResumeInfoEduExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                            }
                        }
                    });
                    break;
                case 4://工作经历
                    this.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, llWork.getTop());
                            if (AppCollectionHelper.isEmpty(mResume.getExperienceList())) {
                                ResumeInfoWorkExprAddActivity.show(ResumeEditFragment.this, 0, mResume);
                            } else {
                                ResumeInfoWorkExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                            }
                        }
                    });
                    break;
                case 5://项目经验
                    this.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, llProject.getTop());
                            if (AppCollectionHelper.isEmpty(mResume.getProjectList())) {
                                ResumeInfoProjectExprAddActivity.show(ResumeEditFragment.this, 0, mResume);
                            } else {
                                ResumeInfoProjectExprListActivity.show(ResumeEditFragment.this, 0, mResume);
                            }
                        }
                    });
                    break;
                case 6://专业技能
                    // Skills jump to the container that holds both skills and highlights. Only the
                    // skill editor is opened, not the highlight editor.
                    this.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollView.scrollTo(0, llSkillHighLight.getTop());
                            ResumeInfoSkillInformationModifyActivity.show(ResumeEditFragment.this, 0, mResume);
                        }
                    });
                    break;
            }
        }
    }
}
