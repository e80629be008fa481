/*
 * Shows the signed-in user's resumes as a horizontally scrolling, snapping card list, with a
 * second horizontal indicator list kept in step with it. Taps on parts of a card either open an
 * editor screen for that section with a request code, or open a dialog whose result goes to the
 * view model (rename, public/hidden switch, delete). The view model's LiveData observers then
 * update the adapter at mPosition, which the card tap recorded, so mPosition is the state shared
 * between the click handler and those observers. The list is loaded once in getContentData and
 * reloaded after a delay when a new resume is created or a ResumeChangeEvent arrives. The list
 * observer also runs one-shot scroll targets: an industry prompt, a resume serial from the
 * arguments, or the newly added last card.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoBasicModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoContactModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoGoldTagActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopeJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopePTJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndividualFutureDirectionModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelfAssessmenModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSkillInformationModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeManageAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeManageIndicatorAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.bean.ResumeOpenState;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.view.FixPagerSnaperHelper;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for managing several resumes, built on a base list fragment without pull-to-refresh or
 * load-more; the base class supplies mRecyclerView, mBaseAdapter, mLayoutManager and mViewModel.
 */
public class ResumeManageFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {


    /**
     * Request codes given to the screens started from here; their values run from 1 to 17 and are
     * all distinct, but onActivityResult below acts only on ADD_RESUME, ADD_PTRESUME and
     * EDUEXPR_LIST_ADD_PERFECT.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_MANAGE_SHADE = 0X001;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_MANAGE_SHADE2 = 0X002;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_MODIFY = 0X003;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_MODIFY = 0X004;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_HOPE_JOB_MODIFY = 0X005;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_HOPE_PARTTIME_JOB_MODIFY = 0X006;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_SKILL_INFORMMATION_MODIFY = 0X007;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_SELF_ASSESSMEN_MODIFY = 0X008;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_MODIFY = 0X009;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD = 10;


    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_MODIFY = 11;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_ADD = 12;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_RESUME = 13;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_PTRESUME = 14;

    //项目经历
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_PROJECTEXPR_LIST_MODIFY = 15;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_PROJECTEXPR_LIST_ADD = 16;
    //新建简历, 返回完善模块信息（添加工作经历）
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD_PERFECT = 17;

    /**
     * Title typed in the rename dialog, kept so the title-modify observer can write it into the
     * card at mPosition once the change succeeds.
     */
    String mEditTitle;

    @BindView(R.id.iv_resume_add)
    ImageView mIvResumeAdd;

    @BindView(R.id.rv_indicator)
    RecyclerView mRvIndicator;
    /**
     * Set from the "tip_industry" argument; while true, the next list delivery opens the
     * intended-job editor for a full-time resume with no industry, then clears the flag.
     */
    private boolean mIsTipIndustry;
    private ResumeManageIndicatorAdapter mResumeManageIndicatorAdapter;
    /**
     * Serial of a resume to scroll to on the next list delivery, read from the "resume_ressn"
     * argument and reset to an empty string after use.
     */
    private String mResSn;
    /**
     * Drives delayed reloads: its message listener calls getResumeList2, and startDelay(500) is
     * called after a resume is created or changed.
     */
    HandlerComponent mHanderComponent;

    /**
     * Set when a create screen returns OK, so the next list delivery scrolls to the last card;
     * cleared as soon as that scroll is issued.
     */
    public boolean mIsAdd = false;


    /**
     * Marks the host activity's result as OK before normal back handling, so whoever started the
     * host gets RESULT_OK however the user leaves.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }

    /**
     * Factory that passes the argument bundle unchanged; initArguments reads "resume_ressn" and
     * "tip_industry" from it.
     */
    public static ResumeManageFragment newInstance(Bundle argument) {
        ResumeManageFragment resumeManageFragment = new ResumeManageFragment();
        resumeManageFragment.setArguments(argument);
        return resumeManageFragment;
    }

    /**
     * Starts empty; the resume-list observer fills it with setNewData.
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeManageAdapter(null);
    }

    /**
     * Snap helper attached to the card list; onActivityResult asks it which card is currently
     * snapped, to find the resume on screen.
     */
    FixPagerSnaperHelper mSnapHelper;
    @Override
    protected void initView() {
        // Must run first, because the base set-up provides mRecyclerView and mBaseAdapter, which
        // the code below uses.
        super.initView();


        // Replaces the layout manager with a horizontal one so resumes are laid out side by side
        // as cards.
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //设置 mSnapHelper
        mSnapHelper = new FixPagerSnaperHelper();
        mSnapHelper.attachToRecyclerView(mRecyclerView);

        mIvResumeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most four resumes may exist; with 0 to 3 the user chooses part-time (item 0)
                // or full-time (item 1), and with 4 only a toast appears.
                if (mBaseAdapter.getData().size() < 4) {
                    final String[] items = new String[]{"兼职简历", "全职简历"};
                    final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), items, null);
                    iosActionMenuDialog.title("创建新简历");
                    iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            iosActionMenuDialog.dismiss();
                            if (position == 0) {
                                // Each kind uses its own request code, but onActivityResult
                                // handles both the same way: it flags mIsAdd and schedules a
                                // reload.
                                ResumeAddActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_PTRESUME, ResumeAddActivity.ARGUMENT_INT_PTRESUME);
                            } else {
                                ResumeAddActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_RESUME, ResumeAddActivity.ARGUMENT_INT_NORMALRESUME);
                            }
                        }
                    });
                    iosActionMenuDialog.show();
                } else {
                    AppToastHelper.show("最多创建4份简历");
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Keeps the indicator on the first visible card. Idle and dragging states update
                // it and then fall into the settling case, which only returns, so settling on its
                // own changes nothing.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:{
                        mResumeManageIndicatorAdapter.setSelectPosition(mLayoutManager.findFirstVisibleItemPosition());
                        mResumeManageIndicatorAdapter.notifyDataSetChanged();
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING:{
                        return;
                    }
                }
            }
        });

        // The indicator list gets its own horizontal layout manager and the same resume list as
        // the cards, set in the list observer.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvIndicator.setLayoutManager(linearLayoutManager);
        mResumeManageIndicatorAdapter = new ResumeManageIndicatorAdapter(null);
        mResumeManageIndicatorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an indicator selects it at once and smooth-scrolls the cards; the scroll
                // listener then re-syncs the selection when the scroll goes idle.
                mResumeManageIndicatorAdapter.setSelectPosition(position);
                mResumeManageIndicatorAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(position);
            }
        });
        mRvIndicator.setAdapter(mResumeManageIndicatorAdapter);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered for the rename, open-state and delete observers, which update the
                // card at this index when the view model reports back.
                mPosition = position;

                final Resume resume = (Resume) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.fl_resume_lock: {
                        //简历 隐私设置
                        final String[] items = new String[]{"公开简历", "屏蔽简历"};
                        final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), items, null);
                        iosActionMenuDialog.title("隐私设置");
                        iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                iosActionMenuDialog.dismiss();
                                // The request is sent only when the chosen option differs from the
                                // current state: "public" (item 0) on a hidden resume, or "hidden"
                                // (item 1) on a visible one. Choosing the state the resume already
                                // has does nothing.
                                if (position == 0) {
                                    if (resume.isHidden()) {
                                        mViewModel.modifyResumeOpenState(resume.getResSn());
                                    }
                                } else {
                                    if (!resume.isHidden()) {
                                        mViewModel.modifyResumeOpenState(resume.getResSn());
                                    }
                                }
                            }
                        });
                        iosActionMenuDialog.show();
                        break;
                    }
                    case R.id.fl_resume_preview: {
                        //预览简历
                        ResumeDetailRequestParams resumeDetailRequestParams = new ResumeDetailRequestParams();
                        // Preview needs both the account serial and the resume serial to request
                        // the detail page.
                        resumeDetailRequestParams.setJwSn(AppAccountHelper.getAccount().getJwSn());
                        resumeDetailRequestParams.setResSn(resume.getResSn());
                        ResumeDetailActivity.show(getActivity(), resumeDetailRequestParams);
                        break;
                    }
                    case R.id.fl_resume_refresh: {
                        //刷新(自动刷新)
                        ResumeAutoRefreshActivity.show(getContext());
                        break;
                    }
                    case R.id.fl_resume_top: {
                        // 简历置顶
                        if (resume.getShowMgtSn() != 2) {
                            AppToastHelper.error(resume.getShowResumeMsg());
                            return;
                        }

                        //如果当前页面的简历是隐藏状态, 提示先公开简历
                        if (resume.isHidden()) {
                            AppToastHelper.error("请先公开您的简历");
                            return;
                        }
                        if (resume.isHidden()) {
                            AppToastHelper.error("您的简历处于屏蔽状态,请公开简历后再开启置顶");
                            return;
                        }
                        // Passes no resume; the pin screen is opened only after both checks above
                        // pass.
                        ResumeSearchToTopActivity.show(getActivity());
                        break;
                    }
                    case R.id.ll_resume_prefect_basic:
                    case R.id.ll_resume_basic: {
                        ResumeInfoBasicModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_BASIC_MODIFY);
                        break;
                    }
                    case R.id.ll_resume_homepage: {
                        // Opens the account's own home page; the sn is the account serial with sn
                        // type 0, not the resume serial.
                        HomePageInfo homePageInfo = new HomePageInfo();
                        homePageInfo.setSn(AppAccountHelper.getAccount().getJwSn());
                        homePageInfo.setSnType(0);
                        HomePageActivity.show(getContext(), homePageInfo);
                        break;
                    }
                    case R.id.ll_individual_future_direction:
                    case R.id.ll_resume_prefect_individual_future_direction:
                    case R.id.ll_individual_future_direction_add: {
                        // Three entry points open the future-direction editor; it is started with
                        // the same request code as the skill editor, and onActivityResult here
                        // reacts to neither.
                        ResumeInfoIndividualFutureDirectionModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_SKILL_INFORMMATION_MODIFY, resume);
                        break;
                    }
                    //编辑人才标签
                    case R.id.ll_resume_gold_tags_add:
                    case R.id.ll_resume_gold_tags: {
                        // Talent tags are edited without a request code, so nothing is refreshed
                        // here when that screen closes.
                        ResumeInfoGoldTagActivity.show(getActivity());
                        break;
                    }
                    //编辑简历名称
                    case R.id.ll_resume_name: {
                        final AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity());
                        appBaseEditDialog.title("修改简历名称");
                        appBaseEditDialog.hint("请输入简历名称");
                        // Pre-fills the dialog with the current title so the user edits it rather
                        // than retyping it.
                        appBaseEditDialog.content(resume.getTitle());
                        appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                            // 取消
                            @Override
                            public void onBtnClick() {
                                appBaseEditDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            //确定
                            @Override
                            public void onBtnClick() {
                                // The typed text is stored before validation. An empty title shows
                                // an error and leaves the dialog open; only a non-empty one closes
                                // it and is sent to the view model.
                                mEditTitle = appBaseEditDialog.getContentText();
                                if (AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                                    AppToastHelper.error("简历名称不能为空");
                                } else {
                                    appBaseEditDialog.dismiss();
                                    mViewModel.modifyResumeTitle(resume.getResSn(), appBaseEditDialog.getContentText());
                                }
                            }
                        });
                        appBaseEditDialog.show();
                        break;
                    }
                    case R.id.ll_resume_prefect_contact:
                    case R.id.ll_resume_contact_information: {
                        ResumeInfoContactModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_CONTACT_MODIFY, resume);
                        break;
                    }
                    case R.id.ll_resume_hope_job:
                    case R.id.ll_resume_prefect_hope_job: {
                        //如果是全职, 跳转全职简历
                        //兼职跳转至兼职简历
                        if (resume.getJobKind().equals("兼职")) {
                            ResumeInfoHopePTJobModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_HOPE_PARTTIME_JOB_MODIFY, resume);
                        } else {
                            ResumeInfoHopeJobModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_HOPE_JOB_MODIFY, resume);
                        }
                        break;
                    }
                    case R.id.ll_resume_skill_information_add:
                    case R.id.ll_resume_prefect_skill:
                    case R.id.ll_resume_skill_information: {
                        ResumeInfoSkillInformationModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_SKILL_INFORMMATION_MODIFY, resume);
                        break;
                    }
                    case R.id.ll_resume_self_assessment_add:
                    case R.id.ll_resume_prefect_self_assessment:
                    case R.id.ll_resume_self_assessmen:
                        ResumeInfoSelfAssessmenModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_SELF_ASSESSMEN_MODIFY, resume);
                        break;
                    case R.id.ll_resume_project_add:
                    case R.id.ll_resume_project: {
                        // For project, education and work history alike, an empty list opens the
                        // add screen directly, and a non-empty one opens the list screen with its
                        // own modify code.
                        if (AppCollectionHelper.isEmpty(resume.getProjectList())) {
                            ResumeInfoProjectExprAddActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_PROJECTEXPR_LIST_ADD, resume);
                        } else {
                            ResumeInfoProjectExprListActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_PROJECTEXPR_LIST_MODIFY, resume);
                        }
                        break;
                    }
                    case R.id.ll_resume_education_add:

                    case R.id.ll_resume_prefect_edu_expr:
                    case R.id.ll_resume_education: {
                        if (AppCollectionHelper.isEmpty(resume.getEducationList())) {
                            // Unlike the project and work add screens, the education add screen is
                            // started without the resume.
                            ResumeInfoEduExprAddActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD);
                        } else {
                            ResumeInfoEduExprListActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_MODIFY, resume);
                        }
                        break;
                    }
                    case R.id.ll_resume_work_exper_add:
                    case R.id.ll_resume_prefect_work_expr:
                    case R.id.ll_resume_work_exper: {
                        if (AppCollectionHelper.isEmpty(resume.getExperienceList())) {
                            ResumeInfoWorkExprAddActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_ADD, resume);
                        } else {
                            ResumeInfoWorkExprListActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_MODIFY, resume);
                        }
                        break;
                    }
                    case R.id.tv_resume_integrity: {
                        // Only a total mark above 80 leads to the VIP page: 81 jumps there, while
                        // 80 or below does nothing.
                        if(resume.getTotalMark()>80){
                            AppJumpHelper.jumpVipServer(getActivity());
                        }
                    }
                    break;


                    case R.id.ll_action_delete_resume: {
                        final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext());
                        // Deletion needs a confirmation; "取消" (cancel) only closes the dialog,
                        // while "确定" (confirm) closes it and asks the view model to delete by
                        // serial.
                        mAppBaseConfirmDialog.title("请确认").content("是否删除选中简历").showAnim(new Swing()).btnText("取消", "确定");
                        mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                                mViewModel.deleteResume(String.valueOf(resume.getResSn()));
                            }
                        });
                        mAppBaseConfirmDialog.show();
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Both keys are optional in practice: a missing serial leaves mResSn null and skips the
        // scroll, and the industry flag defaults to false.
        mResSn = bundle.getString("resume_ressn");
        mIsTipIndustry = bundle.getBoolean("tip_industry", false);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Registered as a lifecycle observer, so the handler follows this fragment's lifecycle;
        // its only job is to call getResumeList2 when a message arrives.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void handleMessageListener(Message msg) {
                mViewModel.getResumeList2();
            }
        });
        lifecycle.addObserver(mHanderComponent);

        /**
         * 简历列表
         */
        mViewModel.getResumeListLiveData().observe(this, new Observer<List<Resume>>() {
            @Override
            public void onChanged(List<Resume> resumes) {
                // Both adapters get the same list, so card index i and indicator index i always
                // refer to the same resume.
                mBaseAdapter.setNewData(resumes);
                mResumeManageIndicatorAdapter.setNewData(resumes);
                // The industry prompt takes precedence. When it runs, it clears the flag and
                // returns, so the mResSn and mIsAdd scrolls wait for a later delivery.
                if (mIsTipIndustry) {
                    boolean jump = false;
                    // The first pass prefers a visible full-time resume with no industry. For
                    // example, with [hidden full-time without industry, visible full-time without
                    // industry], index 1 is picked.
                    for (int i = 0; i < resumes.size(); i++) {
                        Resume resume = resumes.get(i);
                        if (AppTextHelper.isEmpty(resume.getResIndustryName())&&!resume.isHidden()&&resume.getJobKind().equals("全职")) {
                            jump = true;
                            //跳转修改意向工作页面修改意向行业
                            ResumeInfoHopeJobModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_HOPE_JOB_MODIFY, resume, true);
                            mRecyclerView.smoothScrollToPosition(i);
                            break;
                        }
                    }
                    if (!jump) {
                        // The second pass runs only if the first found nothing, and accepts hidden
                        // full-time resumes too; in the example above with only index 0 left,
                        // index 0 is picked.
                        for (int i = 0; i < resumes.size(); i++) {
                            Resume resume = resumes.get(i);
                            if (AppTextHelper.isEmpty(resume.getResIndustryName())&&resume.getJobKind().equals("全职")) {
                                jump = true;
                                //跳转修改意向工作页面修改意向行业
                                ResumeInfoHopeJobModifyActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_HOPE_JOB_MODIFY, resume, true);
                                mRecyclerView.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }
                    mIsTipIndustry = false;
                    return;
                }


                // Scrolls to every card whose serial matches; with unique serials that is one
                // scroll. Resetting mResSn afterwards keeps later reloads from jumping back to
                // that card.
                if (!AppTextHelper.isEmpty(mResSn)) {

                    for (int i = 0; i < resumes.size(); i++) {
                        if (resumes.get(i).getResSn().equals(mResSn)) {
                            mRecyclerView.smoothScrollToPosition(i);
                        }
                    }
                    mResSn = "";
                }
                if(mIsAdd){
                    mIsAdd = false;
                    // Scrolls to position size-1, the last card; for example, with 3 resumes it
                    // scrolls to index 2.
                    mRecyclerView.smoothScrollToPosition(resumes.size()-1);
                }

            }
        });
        mViewModel.getResumeDeleteStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // Removes the card at the index recorded on tap, so mPosition must still point
                    // at the deleted resume when this arrives.
                    mBaseAdapter.getData().remove(mPosition);
                    // Clears the attached card views before the adapter is given the trimmed list
                    // again.
                    mRecyclerView.removeAllViews();
                    mBaseAdapter.setNewData(mBaseAdapter.getData());
                    // The indicator selection is reset to the first card, since the deleted card
                    // may have been the selected one.
                    mResumeManageIndicatorAdapter.setSelectPosition(0);
                    mResumeManageIndicatorAdapter.setNewData(mBaseAdapter.getData());
                }
            }
        });
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                if (state) {
                    AppToastHelper.success("修改简历标题成功");
                    ((Resume) mBaseAdapter.getData().get(mPosition)).setTitle(mEditTitle);
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    AppToastHelper.error("修改简历标题失败");
                }
            }
        });
        mViewModel.getResumeModifyOpenStateLiveData().observe(this, new Observer<ResumeOpenState>() {
            @Override
            public void onChanged(ResumeOpenState state) {
                // The open-state change counts as failed if either education or work history is
                // incomplete; a general error toast is shown, followed by one toast for each
                // missing section.
                if (!state.isEducationStatus() || !state.isWorkExprStatus()) {
                    AppToastHelper.error("更新公开状态失败");
                    if (!state.isEducationStatus()) {
                        AppToastHelper.error("请先完善教育经历");
                    }
                    if (!state.isWorkExprStatus()) {
                        AppToastHelper.error("请先完善工作经历");
                    }
                } else {
                    AppToastHelper.success("更新公开状态成功");
                    ((ResumeManageAdapter)mBaseAdapter).changeOpenState(mPosition);
                }
            }
        });
    }

    /**
     * Index of the last card whose child view was tapped; the observers above read it.
     */
    private int mPosition;

    @Override
    protected void getContentData() {
        super.getContentData();
        // Initial load uses getResumeList, while later delayed reloads go through getResumeList2
        // from the handler component.
        mViewModel.getResumeList();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_manage_fragment;
    }

    @Override
    protected boolean isNeedEventBus() {
        // Opts this fragment into the base class's EventBus handling, which the @Subscribe method
        // below relies on to receive ResumeChangeEvent.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; cancelled editor screens leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD_PERFECT){
                //当前在位读取
                View curView = mSnapHelper.findSnapView(mLayoutManager);
                if (curView == null) return ;
                int curPosition = mLayoutManager.getPosition(curView);

                Resume resume = (Resume) mBaseAdapter.getItem(curPosition);
                //如果工作经历为空 跳转添加工作经历
                if(AppCollectionHelper.isEmpty(resume.getExperienceList())){
                    ResumeInfoWorkExprAddActivity.show(ResumeManageFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_ADD, resume);
                }
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_PTRESUME || requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_RESUME) {
                // Flags the scroll to the last card and reloads after a delay instead of inserting
                // the new resume locally.
                mIsAdd = true;
                mHanderComponent.startDelay(500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeChangeEvent(ResumeChangeEvent resumeChangeEvent) {
        mHanderComponent.startDelay(500);
    }
}
