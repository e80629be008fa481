/*
 * Shows and edits the settings for automatic resume delivery: an on/off toggle, which resume to
 * deliver, and that resume's target job categories, cities, experience, education and salary. Data
 * arrives from the view model through LiveData observers. The settings observer fills
 * mAutoDataBean. The resume-list observer finds the resume whose serial matches those settings,
 * overwrites its fields with the stored values and draws it with updateResumeView. Pickers, wheel
 * dialogs and child activities then edit mCurrentResume in place, and the save button posts it
 * back. mToggleShouldPost keeps toggle changes made by the code from being sent as requests.
 */
package bczp.activity.ui.personal.jobutils.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.jobutils.ResumeAutoViewModel;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverGuideActivity;
import bczp.activity.ui.personal.jobutils.adapter.ResumeListAdapter;
import bczp.activity.ui.personal.jobutils.data.ResumeAutoDataBean;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoPtSalaryBlankSpacesActivity;
import bczp.activity.ui.personal.resume.bean.Resume;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.JobInfoDataProvider;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.ExpandableLinearLayout;
import cn.cytaria.framework.view.PersonalSettingView;
import cn.cytaria.framework.view.ToggleButton;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResumeAutoDeliverFragment extends BaseDetailFragment<ResumeAutoViewModel> {

    /**
     * Starts false, so the first onToggle call only arms the flag. The code clears it again before
     * each toggle it makes itself, the revert on status -1 and the reload after payment, so those
     * changes are not posted back.
     */
    private boolean mToggleShouldPost = false;

    /**
     * The arguments bundle is empty; the fragment reads all its state from the view model.
     */
    public static ResumeAutoDeliverFragment newInstance() {
        Bundle args = new Bundle();
        ResumeAutoDeliverFragment fragment = new ResumeAutoDeliverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        // No title resource; the title views are looked up by id in initView.
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_auto_deliver_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mRvActivityTitle = mRoot.findViewById(R.id.rv_activity_title);
        // The title bar starts transparent and the scroll listener fades it in.
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity only when onTurnBack returns CLOSE; any other result
                // leaves the screen open.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mTitle = mRoot.findViewById(R.id.tv_activity_title);
        mRightTitle = mRoot.findViewById(R.id.tv_right_title);

        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha is scroll distance over bar height. For example, y = 60 with a 120px bar
                // gives 0.5, half faded in, and the bar colour is blended over the same range.
                float dy = Math.abs(y) * 1.0f;
                float fraction = dy / mRvActivityTitle.getHeight();
                mTitle.setAlpha(fraction);
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle,
                        dy, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_light_color);
            }
        });

        mLLActionToggleSetUp.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Only user-driven changes reach the view model; see mToggleShouldPost.
                if (mToggleShouldPost)
                    mViewModel.postIsResumeAutoData(on);

                mToggleShouldPost = true;
            }
        });

        mLLExpandContent.setExpandListener(new ExpandableLinearLayout.OnExpandListener() {
            @Override
            public void onExpand(boolean expand) {
                // Keeps the arrow on the pick-resume row in step with whether the list is
                // expanded.
                mTvResumeAutoPickResume.setRightDrawable(mContentRootView.getResources()
                        .getDrawable(expand ? R.drawable.ic_entdetail_look_more_up : R.drawable.ic_entdetail_look_more_down));
            }
        });
        mResumeListAdapter = new ResumeListAdapter();
        mRvResumeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvResumeList.setAdapter(mResumeListAdapter);
        mResumeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a resume makes it current and brings its fields into the same form that
                // the settings observer produces.
                mCurrentResume = mResumeListAdapter.getItem(position);
                // Rebuilds a missing salary code from the salary display text, so the salary wheel
                // can preselect a value.
                if (AppTextHelper.isEmpty(mCurrentResume.getSalaryCode()))
                    mCurrentResume.setSalaryCode(JobInfoDataProvider.getSalaryIdByValue(mCurrentResume.getSalaryStr()));

                // getArrayStr keeps an existing combined value. Only when it is empty does it join
                // the three separate parts, for both categories and cities.
                mCurrentResume.setJobCategory(getArrayStr(String.valueOf(mCurrentResume.getJobCategory1()),
                        String.valueOf(mCurrentResume.getJobCategory2()), String.valueOf(mCurrentResume.getJobCategory3()), mCurrentResume.getJobCategory()));
                mCurrentResume.setWorkCity(getArrayStr(String.valueOf(mCurrentResume.getWorkCity1()),
                        String.valueOf(mCurrentResume.getWorkCity2()), String.valueOf(mCurrentResume.getWorkCity3()), mCurrentResume.getWorkCity()));
                // A negotiable salary forces code "15" and zero part-time amount and unit.
                // Otherwise, a resume whose kind is not the literal builds its text from amount
                // plus unit name. A matching resume keeps its text.
                if (mCurrentResume.isSalaryDiscuss()) {
                    mCurrentResume.setSalaryStr("面议");
                    mCurrentResume.setSalaryCode("15");
                    mCurrentResume.setPtSalary("0");
                    mCurrentResume.setPtSalaryUnit("0");
                } else if (!"全职".equals(mCurrentResume.getJobKind()))
                    mCurrentResume.setSalaryStr(mCurrentResume.getPtSalary() + ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(mCurrentResume.getPtSalaryUnit()));

                // Redraws the form for the new resume, then collapses the list.
                updateResumeView();
                mLLExpandContent.shrink();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeAutoLiveData().observe(this, new Observer<ResumeAutoDataBean>() {
            @Override
            public void onChanged(ResumeAutoDataBean autoDataBean) {
                // Stores the settings for the list observer and updateResume paths, then refreshes
                // the toggle and validity text.
                mAutoDataBean = autoDataBean;
                updateView();
            }
        });
        mViewModel.getResumeListLiveData().observe(this, new Observer<ArrayList<Resume>>() {
            @Override
            public void onChanged(ArrayList<Resume> mResumes) {
                // The list replaces the adapter data, and the first resume whose serial equals the
                // stored one becomes current. Without a match, any earlier mCurrentResume is kept
                // as is.
                mResumeList = mResumes;
                mResumeListAdapter.setNewData(mResumeList);
                for (Resume resume : mResumeList) {
                    if (resume.getResSn().equals(mAutoDataBean.getResSn())) {
                        mCurrentResume = resume;
                        break;
                    }
                }

                // Nothing else to draw when no resume is current.
                if (mCurrentResume == null) return;

                // The stored auto-delivery settings override the resume's own values, so the form
                // shows what was saved for delivery.
                mCurrentResume.setSalaryCode(String.valueOf(mAutoDataBean.getSalaryRange()));
                mCurrentResume.setWorkExpr(String.valueOf(mAutoDataBean.getExprYears()));
                mCurrentResume.setWorkCity(mAutoDataBean.getWorkCity());
                mCurrentResume.setWorkCityStr(mAutoDataBean.getWorkCityCn());
                mCurrentResume.setEducation(String.valueOf(mAutoDataBean.getLearn()));
                mCurrentResume.setEducationStr(JobInfoDataProvider.getEducationByKey(String.valueOf(mAutoDataBean.getLearn())));
                // A face-talk setting uses the same fixed salary text, code "15" and zero
                // part-time values as the click handler.
                if (mAutoDataBean.isIsFaceTalk()) {
                    mCurrentResume.setSalaryStr("面议");
                    mCurrentResume.setSalaryCode("15");
                    mCurrentResume.setPtSalary("0");
                    mCurrentResume.setPtSalaryUnit("0");
                } else {
                    // A resume whose kind equals the literal gets its text from the salary table.
                    // Other kinds get amount plus the unit name.
                    if ("全职".equals(mCurrentResume.getJobKind()))
                        mCurrentResume.setSalaryStr(getSalaryStr(mAutoDataBean.getSalaryRange()));
                    else
                        mCurrentResume.setSalaryStr(mAutoDataBean.getPtSalary() + ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(String.valueOf(mAutoDataBean.getPtSalaryUnit())));
                    // All three salary fields are copied whatever the job kind, so switching rows
                    // later still has both values.
                    mCurrentResume.setSalaryCode(String.valueOf(mAutoDataBean.getSalaryRange()));
                    mCurrentResume.setPtSalary(String.valueOf(mAutoDataBean.getPtSalary()));
                    mCurrentResume.setPtSalaryUnit(String.valueOf(mAutoDataBean.getPtSalaryUnit()));
                }
                // Same fallback as on item click, for an empty salary code.
                if (AppTextHelper.isEmpty(mCurrentResume.getSalaryCode()))
                    mCurrentResume.setSalaryCode(JobInfoDataProvider.getSalaryIdByValue(mCurrentResume.getSalaryStr()));
                mCurrentResume.setJobCategory(mAutoDataBean.getJobCategory());
                mCurrentResume.setJobCategoryStr(mAutoDataBean.getJobCategoryCn());

                updateResumeView();
            }
        });
        mViewModel.getSetResumeAutoLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // 1 and 0 confirm on and off and show or hide the open-state section. -1 flips the
                // toggle back with posting disabled, so no second request goes out. Any other
                // value is ignored.
                if (status == 1) {
                    AppToastHelper.success("您已开启简历自动投递");
                    mLLAutoResumeOpen.setVisibility(View.VISIBLE);
                } else if (status == 0) {
                    AppToastHelper.success("您已关闭简历自动投递");
                    mLLAutoResumeOpen.setVisibility(View.GONE);
                } else if (status == -1) {
                    mToggleShouldPost = false;
                    mLLActionToggleSetUp.toggle();
                }
            }
        });
        mViewModel.getSaveResumeAutoLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a successful save closes the screen; a false result leaves the edits in
                // place.
                if (success) {
                    AppToastHelper.success("保存成功");
                    getActivity().finish();
                }
            }
        });
        // After a payment event the settings are reloaded with posting disabled, so the refreshed
        // toggle state is not sent back as a user change.
        LiveEventBus.get("RESUME_AUTO_PAY_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mToggleShouldPost = false;
                mViewModel.loadResumeAutoData(false);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Initial load; the payment reload passes false instead.
        mViewModel.loadResumeAutoData(true);
    }

    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;

    @BindView(R.id.ll_action_toggle_set_up)
    ToggleButton mLLActionToggleSetUp;
    @BindView(R.id.ll_auto_resume_open)
    LinearLayout mLLAutoResumeOpen;
    /**
     * Last settings received from the view model; null until the first arrives, and updateView
     * returns early while it is.
     */
    ResumeAutoDataBean mAutoDataBean;

    @BindView(R.id.tv_resume_auto_pick_resume)
    DrawableStateTextView mTvResumeAutoPickResume;
    @BindView(R.id.ll_expand_content)
    ExpandableLinearLayout mLLExpandContent;
    @BindView(R.id.rv_resume_list)
    RecyclerView mRvResumeList;
    ResumeListAdapter mResumeListAdapter;
    /**
     * Holds the adapter's data. mCurrentResume is the one being edited and saved, and every picker
     * and result handler writes into it.
     */
    ArrayList<Resume> mResumeList;
    Resume mCurrentResume;
    @BindView(R.id.tv_resume_auto_valid_date)
    TextView mTvResumeAutoValidDate;
    @BindView(R.id.tv_resume_incomplete_tip)
    DrawableStateTextView mTvResumeIncompleteTip;

    @BindView(R.id.tv_job_category)
    PersonalSettingView mTvJobCategory;
    @BindView(R.id.tv_job_work_place)
    PersonalSettingView mTvJobWorkPlace;
    @BindView(R.id.tv_job_work_expr)
    PersonalSettingView mTvJobWorkExpr;
    @BindView(R.id.tv_job_education)
    PersonalSettingView mTvJobEducation;
    @BindView(R.id.tv_job_salary)
    PersonalSettingView mTvJobSalary;
    @BindView(R.id.tv_job_pt_salary)
    PersonalSettingView mTvJobPtSalary;

    private void updateView() {
        if (mAutoDataBean == null) return;

        // Toggle state and section visibility both follow the stored setup flag.
        if (mAutoDataBean.isVoteResSetup()) {
            mLLActionToggleSetUp.toggleOn();
            mLLAutoResumeOpen.setVisibility(View.VISIBLE);
        } else {
            mLLActionToggleSetUp.toggleOff();
            mLLAutoResumeOpen.setVisibility(View.GONE);
        }
        // Fills the expiry date and the remaining day count into a fixed template through %s and
        // %d.
        mTvResumeAutoValidDate.setText(String.format(Locale.getDefault(), "有效期：%s （剩余%d天）", mAutoDataBean.getExpireDate(), mAutoDataBean.getRemaining()));
    }

    private void updateResumeView() {
        if (mCurrentResume == null) return;

        // Marks the resume in the list and writes its title with its job kind in parentheses.
        mResumeListAdapter.setSelectedResume(mCurrentResume);
        mTvResumeAutoPickResume.setText(mCurrentResume.getTitle() + "(" + mCurrentResume.getJobKind() + ")");
        // The completeness tip hides only above 80, so a mark of exactly 80 still shows it.
        if (mCurrentResume.getTotalMark() > 80)
            mTvResumeIncompleteTip.setVisibility(View.GONE);
        else
            mTvResumeIncompleteTip.setVisibility(View.VISIBLE);
        // A combined string, when present, wins over the three separate display names.
        mTvJobCategory.setSubTitle(getArrayStr(mCurrentResume.getJobCategoryCn1(), mCurrentResume.getJobCategoryCn2(), mCurrentResume.getJobCategoryCn3(), mCurrentResume.getJobCategoryStr()));
        mTvJobWorkPlace.setSubTitle(getArrayStr(mCurrentResume.getWorkCityCn1(), mCurrentResume.getWorkCityCn2(), mCurrentResume.getWorkCityCn3(), mCurrentResume.getWorkCityStr()));
        mTvJobWorkExpr.setSubTitle(JobInfoDataProvider.getJobWorkExprById(String.valueOf(mCurrentResume.getWorkExpr())));
        mTvJobEducation.setSubTitle(mCurrentResume.getEducationStr());
        // Both salary rows get the same text. The job-kind check below shows only one of them, the
        // first row for the literal kind and the part-time row otherwise.
        mTvJobSalary.setSubTitle(mCurrentResume.getSalaryStr());
        mTvJobPtSalary.setSubTitle(mCurrentResume.getSalaryStr());
        if ("全职".equals(mCurrentResume.getJobKind())) {
            mTvJobSalary.setVisibility(View.VISIBLE);
            mTvJobPtSalary.setVisibility(View.GONE);
        } else {
            mTvJobSalary.setVisibility(View.GONE);
            mTvJobPtSalary.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns t4 when it is not empty. Otherwise it joins the non-empty t1..t3 with commas. For
     * example, t1 "a", t2 "", t3 "c", t4 "" gives "a,c", and all empty gives "".
     */
    private String getArrayStr(String t1, String t2, String t3, String t4) {
        String t = "";
        if (!AppTextHelper.isEmpty(t4))
            t = t4;
        else {
            List<String> ts = new ArrayList<>();
            if (!AppTextHelper.isEmpty(t1))
                ts.add(t1);
            if (!AppTextHelper.isEmpty(t2))
                ts.add(t2);
            if (!AppTextHelper.isEmpty(t3))
                ts.add(t3);
            for (int i = 0; i < ts.size(); i++) {
                // t is empty only before the first item is appended, so commas go only between
                // items.
                if (!AppTextHelper.isEmpty(t))
                    t += ",";
                t += ts.get(i);
            }
        }
        return t;
    }

    /**
     * Linear search of the salary table by id as a string. For example, salaryRange 5 returns the
     * name of the entry with id "5", and no match returns a fixed fallback text.
     */
    private String getSalaryStr(int salaryRange) {
        List<DataInfo> values = JobInfoDataProvider.getJobInfoSalary();
        for (DataInfo value : values) {
            if (value.getId().equals(String.valueOf(salaryRange)))
                return value.getName();
        }
        return "不限";
    }

    @OnClick({R.id.tv_resume_auto_pick_resume, R.id.tv_resume_incomplete_tip, R.id.tv_right_title,
            R.id.tv_job_category, R.id.tv_job_work_place, R.id.tv_job_work_expr, R.id.tv_job_education, R.id.tv_job_salary, R.id.tv_job_pt_salary,
            R.id.tv_resume_auto_save})
    public void onViewClicked(View view) {
        // Every edit branch except pick-resume, the tip, guide and save first checks that a resume
        // is current and shows a prompt otherwise.
        switch (view.getId()) {
            case R.id.tv_resume_auto_pick_resume:
                mLLExpandContent.toggle();
                break;
            case R.id.tv_resume_incomplete_tip:
                // A successful return under 0x14 reloads the resume list in onActivityResult.
                ResumeEditActivity.show(ResumeAutoDeliverFragment.this, String.valueOf(mCurrentResume.getResSn()), ARGUMENT_INT_RESUME_MANEGE_QUEST_CODE);
                break;
            case R.id.tv_job_category:
                if (mCurrentResume == null) {
                    AppToastHelper.show("请选择你的代投简历");
                    return;
                }
                // The job kind of the adapter's selected resume picks the full-time or part-time
                // category screen. The current categories are passed for preselection.
                if ("全职".equals(mResumeListAdapter.getSelectedResume().getJobKind())) {
                    SelectIntentMultiJobActivity.show(ResumeAutoDeliverFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB,
                            mCurrentResume.getJobCategory(), false);
                } else {
                    SelectIntentPTMultiJobActivity.show(ResumeAutoDeliverFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB,
                            mCurrentResume.getJobCategory());
                }
                break;
            case R.id.tv_job_work_place:
                if (mCurrentResume == null) {
                    AppToastHelper.show("请选择你的代投简历");
                    return;
                }
                // Passes the current city codes plus the app's selected city; the picked result
                // comes back under code 2.
                PickMultiCityParams pickMultiCityParams = new PickMultiCityParams();
                pickMultiCityParams.setAddressCode(mCurrentResume.getWorkCity());
                pickMultiCityParams.setCityCode(AppConfig.getSelectCityCode());
                SelectCityActivity.show(mFragment, ARGUMENT_REQUEST_CODE_MULTICITY_SELECT, pickMultiCityParams);
                break;
            case R.id.tv_job_work_expr:
                if (mCurrentResume == null) {
                    AppToastHelper.show("请选择你的代投简历");
                    return;
                }
                // The wheel opens on the current experience. A selection writes the id into the
                // resume and the name into the row, and nothing is posted until save.
                AppWheelPickerDialog expr = new AppWheelPickerDialog(getActivity());
                expr.setDataInfo(new DataInfo(String.valueOf(mCurrentResume.getWorkExpr()), JobInfoDataProvider.getJobWorkExprById(String.valueOf(mCurrentResume.getWorkExpr()))));
                expr.setDataInfos(ResumeInfoDataProvider.getResumeWorkExperience());
                expr.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mCurrentResume.setWorkExpr(dataInfo.getId());
                        mTvJobWorkExpr.setSubTitle(dataInfo.getName());
                    }
                });
                expr.showCustom();
                break;
            case R.id.tv_job_education:
                if (mCurrentResume == null) {
                    AppToastHelper.show("请选择你的代投简历");
                    return;
                }
                AppWheelPickerDialog education = new AppWheelPickerDialog(getActivity());
                // Same pattern as experience, for education.
                education.setDataInfo(new DataInfo(String.valueOf(mCurrentResume.getEducation()), JobInfoDataProvider.getEducationByKey(String.valueOf(mCurrentResume.getEducation()))));
                education.setDataInfos(ResumeInfoDataProvider.getResumeInfoEducations());
                education.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mCurrentResume.setEducation(dataInfo.getId());
                        mTvJobEducation.setSubTitle(dataInfo.getName());
                    }
                });
                education.showCustom();
                break;
            case R.id.tv_job_salary:
                if (mCurrentResume == null) {
                    AppToastHelper.show("请选择你的代投简历");
                    return;
                }
                AppWheelPickerDialog salary = new AppWheelPickerDialog(getActivity());
                salary.setDataInfo(new DataInfo(String.valueOf(mCurrentResume.getSalaryCode()), JobInfoDataProvider.getResumeSalaryStr(String.valueOf(mCurrentResume.getSalaryCode()))));
                // This salary list includes the negotiable option, unlike the table getSalaryStr
                // searches.
                salary.setDataInfos(JobInfoDataProvider.getJobInfoSalaryWithTalk());
                salary.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mCurrentResume.setSalaryCode(dataInfo.getId());
                        mTvJobSalary.setSubTitle(dataInfo.getName());
                    }
                });
                salary.showCustom();
                break;
            case R.id.tv_job_pt_salary:
                if (mCurrentResume == null) {
                    AppToastHelper.show("请选择你的代投简历");
                    return;
                }
                // Hands over the whole resume; the edited amount and unit come back under code 4.
                ResumeInfoPtSalaryBlankSpacesActivity.show(ResumeAutoDeliverFragment.this,
                        ARGUMENT_REQUEST_CODE_RESUME_INTO_PTJOB_SALARY_MODIFY, mCurrentResume);
                break;
            case R.id.tv_right_title:
                ResumeAutoDeliverGuideActivity.show(getContext(), true);
                break;
            case R.id.tv_resume_auto_save:
                // Posts the current resume as the new settings; a successful save finishes the
                // screen through the save observer.
                mViewModel.postResumeAutoData(mCurrentResume);
                break;
        }
    }

    /**
     * Request codes must stay distinct; 0x14 is 20, clear of 1 to 4.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 1;
    public static final int ARGUMENT_REQUEST_CODE_MULTICITY_SELECT = 2;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB = 3;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INTO_PTJOB_SALARY_MODIFY = 4;
    public static final int ARGUMENT_INT_RESUME_MANEGE_QUEST_CODE = 0x14;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the resume keeps its values.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ARGUMENT_INT_RESUME_MANEGE_QUEST_CODE)
                mViewModel.getResumeList();
            if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB) {
                mCurrentResume.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
                mCurrentResume.setJobCategoryStr(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
                mTvJobCategory.setSubTitle(mCurrentResume.getJobCategoryStr());
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB) {
                mCurrentResume.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
                mCurrentResume.setJobCategoryStr(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
                mTvJobCategory.setSubTitle(mCurrentResume.getJobCategoryStr());
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_MULTICITY_SELECT) {
                // Stores the picked city codes and names on the resume and shows the names.
                PickMultiCityParams params = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
                mCurrentResume.setWorkCity(params.getAddressCode());
                mCurrentResume.setWorkCityStr(params.getAddressName());
                mTvJobWorkPlace.setSubTitle(params.getAddressName());
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INTO_PTJOB_SALARY_MODIFY) {
                Resume resume = (Resume) data.getSerializableExtra(ResumeInfoPtSalaryBlankSpacesActivity.ARGUMENT_CLASS_RESUME);
                // A part-time amount of "0" shows the fixed negotiable text and zeros both fields.
                // Any other amount shows amount plus unit name and copies both values.
                if ("0".equals(resume.getPtSalary())) {
                    mTvJobPtSalary.setSubTitle("面议");
                    mCurrentResume.setPtSalary("0");
                    mCurrentResume.setPtSalaryUnit("0");
                } else {
                    mTvJobPtSalary.setSubTitle(resume.getPtSalary() + ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(resume.getPtSalaryUnit()));
                    mCurrentResume.setPtSalary(resume.getPtSalary());
                    mCurrentResume.setPtSalaryUnit(resume.getPtSalaryUnit());
                }
            }
        }
    }
}
