/*
 * Shows one step of a multi-step resume form and edits a RegisterInfo taken from the base view
 * model. The AppRegisterConfig at this fragment's position decides the step's title, tip and
 * visible rows. initLifeCycles loads that RegisterInfo, fills every row from it and wires each row
 * to a wheel picker dialog or to a picker activity; picker activities answer through
 * onActivityResult, which copies the returned codes and names into RegisterInfo and the row.
 * initArguments indexes the config list of the RegisterInfo already loaded in initLifeCycles, so
 * it must run after it; it then sets up the top action, the rows and the next/finish button. That
 * button, also reached through onNext, validates only rows that are not GONE and submits through a
 * fragment-scoped LoginViewModel, whose action LiveData lead to the next tab, to sign-in or to
 * sign-out.
 */
package bczp.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.activity.PerfectResumeStepActivity;
import bczp.activity.ui.login.data.AppRegisterConfig;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.listener.OnNextListener;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndustryListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectAddressActivity;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * mViewModel, inherited from the base class, supplies RegisterInfo and the can-post flag, while a
 * second LoginViewModel instance created in initLifeCycles carries the submit, save and skip
 * calls.
 */
public class PerfectResumeStep1Fragment extends BaseViewModelFragment<LoginViewModel> implements OnNextListener {

    /**
     * Filled from the step's config in initArguments, together with the tip below.
     */
    @BindView(R.id.tv_step_title)
    TextView mTvStepTitle;
    @BindView(R.id.tv_step_tip)
    TextView mTvStepTip;
    /**
     * Typed as a TextView; on step 0 it is the sign-out action, and on steps 2 and 3 it can become
     * a skip action whose click listener is replaced each time the can-post flag changes.
     */
    @BindView(R.id.ll_action_signout)
    TextView mLLActionSignOut;

    /**
     * Holds the AppBlankSpacesView rows; initArguments finds rows here by their label text and
     * reorders the ones it shows.
     */
    @BindView(R.id.ll_inflate)
    LinearLayout mLLInflate;

    //姓名
    @BindView(R.id.ll_user_name)
    AppBlankSpacesView mLLUserName;

    //性别
    @BindView(R.id.ll_user_sex)
    ConstraintLayout mLLUserSex;
    /**
     * The two sex chips act as a single choice: each click handler restyles both chips and writes
     * the sex code.
     */
    @BindView(R.id.tv_resume_sex_male)
    RoundTextView mTvResumeSexMale;
    @BindView(R.id.tv_resume_sex_female)
    RoundTextView mTvResumeSexFemale;

    //出生年月
    @BindView(R.id.ll_user_birthday)
    AppBlankSpacesView mLLUserBirthday;

    //现居住地
    @BindView(R.id.ll_user_live)
    AppBlankSpacesView mLLUserLiveSpacesView;

    //最高学历
    @BindView(R.id.ll_user_work_edu_highest)
    AppBlankSpacesView mLLUserEduHighest;

    //工作经验
    @BindView(R.id.ll_user_work_experience)
    AppBlankSpacesView mLLUserWorkExperience;

    //期望岗位
    @BindView(R.id.ll_user_hope_jobcategory)
    AppBlankSpacesView mLLUserHopeJobCategory;

    //期望薪资
    @BindView(R.id.ll_user_intent_salary)
    AppBlankSpacesView mLLUserIntentSalary;

    //期望工作地点
    @BindView(R.id.ll_user_intent_work_place)
    AppBlankSpacesView mLLUserIntentWorkPlace;

    //期望行业
    @BindView(R.id.ll_user_intent_industry)
    AppBlankSpacesView mLLUserIntentIndustry;

    //学校名称
    @BindView(R.id.ll_user_edu_experience_school_name)
    AppBlankSpacesView mLLUserEduExperienceSchoolName;

    //学历
    @BindView(R.id.ll_user_edu_experience_education)
    AppBlankSpacesView mLLUserEduExperienceEducation;

    //专业
    @BindView(R.id.ll_user_edu_experience_profession)
    AppBlankSpacesView mLLUserEduExperienceProfession;

    //毕业时间
    @BindView(R.id.ll_user_edu_experience_out_time)
    AppBlankSpacesView mLLUserEduExperienceOutTime;

    //工作经验-公司名称
    @BindView(R.id.ll_user_work_experience_company_name)
    AppBlankSpacesView mLLUserWorkExperienceCompanyName;

    //工作经验-担任岗位
    @BindView(R.id.ll_user_work_experience_company_job)
    AppBlankSpacesView mLLUserWorkExperienceCompanyJob;

    //工作经验-入职时间
    @BindView(R.id.ll_user_work_experience_in_time)
    AppBlankSpacesView mLLUserWorkExperienceInTime;

    //工作经验-离职时间
    @BindView(R.id.ll_user_work_experience_out_time)
    AppBlankSpacesView mLLUserWorkExperienceOutTime;

    //工作经验-离职原因
    @BindView(R.id.ll_user_work_experience_reason)
    AppBlankSpacesView mLLUserWorkExperienceReason;

    /**
     * Shows "完成" on the last step and "下一步" on earlier ones; the container below carries the
     * validating click handler.
     */
    @BindView(R.id.tv_action_prefect_resume_step)
    TextView mTvActionPrefectResumeStep;
    @BindView(R.id.ll_action_prefect_resume_step)
    RoundLinearLayout mLLActionPrefectResumeStep;

    /**
     * Every picker callback and result writes into this object directly, and submit, save and skip
     * all send this same instance.
     */
    RegisterInfo mRegisterInfo;
    /**
     * Config entry for this step, giving its title, tip and the list of row labels to show.
     */
    private AppRegisterConfig mAppRegisterConfig;

    /**
     * Request codes 1 through 10 are distinct so onActivityResult can tell which picker activity
     * answered; each is passed with the matching show call.
     */
    public static final int ARGUMENT_REQUEST_CODE_NAME = 1;//姓名
    public static final int ARGUMENT_REQUEST_CODE_LIVE = 2;//现居住地
    public static final int ARGUMENT_REQUEST_CODE_SELECT_INTENT_MULTIJOB = 3;
    public static final int ARGUMENT_REQUEST_CODE_SELECT_MULTICITY = 4;
    public static final int ARGUMENT_REQUEST_CODE_SELECT_INDUSTRY = 5;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME = 6;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION = 7;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME = 8;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB = 9;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON = 10;
    /**
     * Zero-based index of this step in the config list; the step number sent to the view model is
     * this plus one.
     */
    private int mPosition;

    /**
     * The bundle must carry an int "position", read in initArguments; a missing key reads as 0 and
     * makes the fragment act as the first step.
     */
    public static PerfectResumeStep1Fragment newInstance(Bundle bundle) {
        PerfectResumeStep1Fragment fragment = new PerfectResumeStep1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives the base class the hosting activity's class; getActivity() must be non-null when this
     * is called.
     */
    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        return getActivity().getClass();
    }

    /**
     * Created with ViewModelProvider(this), so it is scoped to this fragment and each step
     * fragment gets its own instance, separate from mViewModel.
     */
    private LoginViewModel mLoginViewModel;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Registers the three action observers first, then loads RegisterInfo and binds every row; if
     * an action LiveData already holds a value when observed, LiveData delivers it at once.
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Fires after a step is saved; the Boolean value is ignored, so any emission advances.
        mLoginViewModel.getPerfectResumeActionLiveData1().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only steps 0 and 1 ask mViewModel.getCanPass with the current job category
                // before moving on.
                if (mPosition == 0 || mPosition == 1) {
                    XLog.e("触发是否跳过");
                    mViewModel.getCanPass(mRegisterInfo.getJobCategory());
                }
                // Opens the next tab while a later config exists, otherwise signs in and closes;
                // with 3 configs, position 1 checks 3 > 2 and opens tab 2, while position 2 checks
                // 3 > 3, which fails, and finishes.
                if (mRegisterInfo.getAppRegisterConfigArrayList().size() > mPosition + 1)
                    ((PerfectResumeStepActivity) getActivity()).NextTab(mPosition + 1);
                else {
                    AppAccountHelper.signIn(AppAccountHelper.getAccount());
                    getActivity().finish();
                }
            }
        });
        // Any emission signs out and closes the activity.
        mLoginViewModel.getPerfectResumeActionLiveData2().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AppAccountHelper.signOut();
                getActivity().finish();
            }
        });
        // Any emission signs in with the current account and closes, without checking for further
        // steps.
        mLoginViewModel.getPerfectResumeActionLiveData4().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AppAccountHelper.signIn(AppAccountHelper.getAccount());
                getActivity().finish();
            }
        });

        // Read once, so all later edits go to this object; it must be non-null here because the
        // lines below dereference it at once.
        mRegisterInfo = mViewModel.getRegisterInfoLiveData().getValue();

        // Each row is first filled from RegisterInfo so it shows values already held there.
        mLLUserName.setBlankSpacesValue(mRegisterInfo.getName());

        // Opens a text input activity prefilled with the current name and marked not required; the
        // result returns with ARGUMENT_REQUEST_CODE_NAME under "blank_spaces_value".
        mLLUserName.setOnClickListener(v -> {
            AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
            appBlankSpaces.setBlankSpacesName(mLLUserName.getTvBlankSpacesNameString());
            appBlankSpaces.setBlankSpacesRequire(false);
            appBlankSpaces.setBlankSpacesValue(mRegisterInfo.getName());
            AppBlankSpacesActivity.show(mFragment, ARGUMENT_REQUEST_CODE_NAME, appBlankSpaces);
        });

        // Highlights the male chip with primary colors, resets the female chip to white with grey
        // stroke and text, then stores code "1" and its text.
        mTvResumeSexMale.setOnClickListener(v -> {
            //修改男的状态
            mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
            mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
            mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
            mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
            mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
            mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));

            mRegisterInfo.setSex("1");
            mRegisterInfo.setSexStr("男");
        });

        // Mirror of the male handler: swaps the styling and stores code "2".
        mTvResumeSexFemale.setOnClickListener(v -> {
            //修改女的状态
            mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
            mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
            mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));
            mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
            mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
            mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));

            mRegisterInfo.setSex("2");
            mRegisterInfo.setSexStr("女");
        });
        // Restores a saved choice by clicking the matching chip, which styles it and rewrites the
        // sex text; any other code, such as "0", leaves both chips unselected, and submit then
        // rejects "0" while the sex row is visible.
        if ("1".equals(mRegisterInfo.getSex())) {
            mTvResumeSexMale.performClick();
        }
        if ("2".equals(mRegisterInfo.getSex())) {
            mTvResumeSexFemale.performClick();
        }

        mLLUserBirthday.setBlankSpacesValue(mRegisterInfo.getBirthday());
        mLLUserBirthday.setOnClickListener(v -> {
            AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
            // An empty birthday starts the wheel at "1990/1/1"; the latest selectable date comes
            // from getReduceYearDate(16).
            appYMTimeWheelPickerDialog.setSelectDateString(AppTextHelper.isEmpty(mRegisterInfo.getBirthday()) ? "1990/1/1" : mRegisterInfo.getBirthday());
            appYMTimeWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(16));
            appYMTimeWheelPickerDialog.setMinDateString("");
            appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                @Override
                public void onTimeInfoSelect(String dateString) {
                    // A pick updates the row and RegisterInfo together so the two stay in step.
                    mLLUserBirthday.setBlankSpacesValue(dateString);
                    mRegisterInfo.setBirthday(dateString);
                }
            });
            appYMTimeWheelPickerDialog.show();
        });

        // The row shows city text and town text joined with no separator, the same form
        // onActivityResult stores in address.
        mLLUserLiveSpacesView.setBlankSpacesValue(mRegisterInfo.getLivinCityStr() + mRegisterInfo.getTownCn());
        mLLUserLiveSpacesView.setOnClickListener(v -> {
            // When both city and town codes are "0", they count as unset and the picker opens with
            // "0" codes, empty names and AppConfig's location city code; otherwise it opens on the
            // saved city and town.
            if ("0".equals(mRegisterInfo.getLivinCity()) && "0".equals(mRegisterInfo.getTown()))
                SelectAddressActivity.show(mFragment, ARGUMENT_REQUEST_CODE_LIVE, "0", "", "0", "", AppConfig.getLocationCityCode());
            else
                SelectAddressActivity.show(mFragment, ARGUMENT_REQUEST_CODE_LIVE, mRegisterInfo.getLivinCity(), mRegisterInfo.getLivinCityStr(), mRegisterInfo.getTown(), mRegisterInfo.getTownCn());
        });

        mLLUserEduHighest.setBlankSpacesValue(mRegisterInfo.getEducationStr());
        mLLUserEduHighest.setOnClickListener(v -> {
            AppWheelPickerDialog mAppWheelPickerDialog = new AppWheelPickerDialog(getActivity());
            mAppWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoEducations());
            // The current id and name go in as a DataInfo so the wheel starts on them; the
            // callback writes the picked name and id back.
            mAppWheelPickerDialog.setDataInfo(new DataInfo(mRegisterInfo.getEducation(), mRegisterInfo.getEducationStr()));
            mAppWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                @Override
                public void onDataInfoSelect(DataInfo mResumeInfoParams) {
                    mLLUserEduHighest.setBlankSpacesValue(mResumeInfoParams.getName());
                    mRegisterInfo.setEducationStr(mResumeInfoParams.getName());
                    mRegisterInfo.setEducation(mResumeInfoParams.getId());
                }
            });
            mAppWheelPickerDialog.show();
        });

        // Same wheel pattern for work experience; its id is read later by the step-3 skip rule,
        // where "0" allows skipping.
        mLLUserWorkExperience.setBlankSpacesValue(mRegisterInfo.getWorkExprStr());
        mLLUserWorkExperience.setOnClickListener(v -> {
            AppWheelPickerDialog mAppWheelPickerDialog = new AppWheelPickerDialog(getActivity());
            mAppWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeWorkExperience());
            mAppWheelPickerDialog.setDataInfo(new DataInfo(mRegisterInfo.getWorkExpr(), mRegisterInfo.getWorkExprStr()));
            mAppWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                @Override
                public void onDataInfoSelect(DataInfo mResumeInfoParams) {
                    mLLUserWorkExperience.setBlankSpacesValue(mResumeInfoParams.getName());
                    mRegisterInfo.setWorkExpr(mResumeInfoParams.getId());
                    mRegisterInfo.setWorkExprStr(mResumeInfoParams.getName());
                }
            });
            mAppWheelPickerDialog.show();
        });

        mLLUserHopeJobCategory.setBlankSpacesValue(mRegisterInfo.getJobCategoryStr());
        // Passes the current job category codes and false to the multi-job picker; codes and names
        // return under ARGUMENT_SELECT_JOB_TYPE and ARGUMENT_SELECT_JOB_NAME.
        mLLUserHopeJobCategory.setOnClickListener(v -> {
            SelectIntentMultiJobActivity.show(mFragment, ARGUMENT_REQUEST_CODE_SELECT_INTENT_MULTIJOB, mRegisterInfo.getJobCategory(), false);
        });

        //薪资意向
        mLLUserIntentSalary.setBlankSpacesValue("15".equals(mRegisterInfo.getResMoney()) ? "面议" : mRegisterInfo.getResMoneyStr());
        // The row above shows "面议" instead of the stored text when the salary code is "15"; a new
        // pick writes code, text and row together, so the row then shows the picked name.
        mLLUserIntentSalary.setOnClickListener(v -> {
            AppWheelPickerDialog mAppWheelPickerDialog = new AppWheelPickerDialog(getActivity());
            mAppWheelPickerDialog.setDataInfo(new DataInfo(mRegisterInfo.getResMoney(), mRegisterInfo.getResMoneyStr()));
            mAppWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
            mAppWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                @Override
                public void onDataInfoSelect(DataInfo resumeInfoParams) {
                    mRegisterInfo.setResMoney(resumeInfoParams.getId());
                    mRegisterInfo.setResMoneyStr(resumeInfoParams.getName());
                    mLLUserIntentSalary.setBlankSpacesValue(resumeInfoParams.getName());
                }
            });
            mAppWheelPickerDialog.show();
        });

        mLLUserIntentWorkPlace.setBlankSpacesValue(mRegisterInfo.getWorkCityStr());
        mLLUserIntentWorkPlace.setOnClickListener(v -> {
            // Builds the picker params from the saved work city code and AppConfig's selected
            // city, with a tip line enabled; the picker returns a PickMultiCityParams.
            PickMultiCityParams params = new PickMultiCityParams();
            params.setAddressCode(mRegisterInfo.getWorkCity());
            params.setCityCode(AppConfig.getSelectCityCode());
            params.setShowTip(true);
            params.setTip("工作地点选择到区会获得更精准的职位推荐哦~");
            SelectCityActivity.show(mFragment, ARGUMENT_REQUEST_CODE_SELECT_MULTICITY, params);
        });

        mLLUserIntentIndustry.setBlankSpacesValue(mRegisterInfo.getResIndustryName());
        // The saved industry code is passed in; code and name return under the list's
        // ARGUMENT_SELECT_INDUSTRY constants.
        mLLUserIntentIndustry.setOnClickListener(v -> {
            ResumeInfoIndustryListActivity.show(mFragment, ARGUMENT_REQUEST_CODE_SELECT_INDUSTRY, mRegisterInfo.getResIndustryCode());
        });

        // School, degree, major and graduation date live in the nested JwEdu object, not on
        // RegisterInfo itself.
        mLLUserEduExperienceSchoolName.setBlankSpacesValue(mRegisterInfo.getJwEdu().getSchoolName());
        mLLUserEduExperienceSchoolName.setOnClickListener(v -> {
            // The school picker gets no current value; the chosen name returns under
            // ARGUMENT_STRING_SCHOOL_NAME.
            ResumeInfoSchoolActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME);
        });

        mLLUserEduExperienceEducation.setBlankSpacesValue(mRegisterInfo.getJwEdu().getEduName());
        mLLUserEduExperienceEducation.setOnClickListener(v -> {
            AppWheelPickerDialog mAppWheelPickerDialog = new AppWheelPickerDialog(getActivity());
            mAppWheelPickerDialog.setDataInfo(new DataInfo(mRegisterInfo.getJwEdu().getEdu(), mRegisterInfo.getJwEdu().getEduName()));
            mAppWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoEducations());
            mAppWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                @Override
                public void onDataInfoSelect(DataInfo mResumeInfoParams) {
                    // Ids below 50 make the major optional and 50 or more make it required, so
                    // "40" clears the flag and "60" sets it; ids must parse as integers for
                    // Integer.valueOf.
                    if (Integer.valueOf(mResumeInfoParams.getId()) < 50)
                        mLLUserEduExperienceProfession.setBlankSpacesRequire(false);
                    else
                        mLLUserEduExperienceProfession.setBlankSpacesRequire(true);
                    mRegisterInfo.getJwEdu().setEdu(mResumeInfoParams.getId());
                    mRegisterInfo.getJwEdu().setEduName(mResumeInfoParams.getName());
                    mLLUserEduExperienceEducation.setBlankSpacesValue(mResumeInfoParams.getName());
                }
            });
            mAppWheelPickerDialog.show();
        });

        // Applies the same 50 threshold to the saved degree when the form opens; the empty check
        // runs first, so an empty id leaves the major optional and never reaches parseInt.
        if (!AppTextHelper.isEmpty(mRegisterInfo.getJwEdu().getEdu()) && Integer.parseInt(mRegisterInfo.getJwEdu().getEdu()) >= 50)
            mLLUserEduExperienceProfession.setBlankSpacesRequire(true);
        else
            mLLUserEduExperienceProfession.setBlankSpacesRequire(false);

        mLLUserEduExperienceProfession.setBlankSpacesValue(mRegisterInfo.getJwEdu().getMajor());
        mLLUserEduExperienceProfession.setOnClickListener(v -> {
            // The major list needs a degree, so the click is refused with a toast while the degree
            // row's text is empty; the check reads the row, not JwEdu.
            if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString())) {
                AppToastHelper.error("请选择学历");
                return;
            }
            ResumeInfoSelectMajorActivity.show(mFragment, mRegisterInfo.getJwEdu().getMajor(), ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION);
        });

        mLLUserEduExperienceOutTime.setBlankSpacesValue(mRegisterInfo.getJwEdu().getGraduationDate());
        mLLUserEduExperienceOutTime.setOnClickListener(v -> {
            AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
            appYMTimeWheelPickerDialog.setMinDateString("");
            // The cap here is getReduceYearDate(-5), the opposite sign of the birthday picker's
            // 16, and the wheel starts on the saved graduation date.
            appYMTimeWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-5));
            appYMTimeWheelPickerDialog.setSelectDateString(mRegisterInfo.getJwEdu().getGraduationDate());
            appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                @Override
                public void onTimeInfoSelect(String dateString) {
                    mLLUserEduExperienceOutTime.setBlankSpacesValue(dateString);
                    mRegisterInfo.getJwEdu().setGraduationDate(dateString);
                }
            });
            appYMTimeWheelPickerDialog.show();
        });


        // Work fields live in the nested JwWork object; the company picker receives the current
        // name and returns it under ARGUMENT_STRING_COMPANY_NAME.
        mLLUserWorkExperienceCompanyName.setBlankSpacesValue(mRegisterInfo.getJwWork().getCompany());
        mLLUserWorkExperienceCompanyName.setOnClickListener(v -> {
            ResumeInfoCompanyActivity.show(mFragment, mRegisterInfo.getJwWork().getCompany(), ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME);
        });

        mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(mRegisterInfo.getJwWork().getPosition());

        // Free-text position through the same blank-space activity as the name; unlike the name,
        // no require flag is set, so the activity's default applies.
        mLLUserWorkExperienceCompanyJob.setOnClickListener(v -> {
            AppBlankSpaces blankSpaces = new AppBlankSpaces();
            blankSpaces.setBlankSpacesName(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesNameString());
            blankSpaces.setBlankSpacesValue(mRegisterInfo.getJwWork().getPosition());
            AppBlankSpacesActivity.show(mFragment, ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB, blankSpaces);
        });

        // Start and end pickers bound each other by reading the other row's shown text: the start
        // picker's max is the current end date and the end picker's min is the current start date,
        // so an empty other row passes an empty bound.
        mLLUserWorkExperienceInTime.setBlankSpacesValue(mRegisterInfo.getJwWork().getHireDate());
        mLLUserWorkExperienceInTime.setOnClickListener(v -> {
            AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
            appYMTimeWheelPickerDialog.setMinDateString("");
            appYMTimeWheelPickerDialog.setMaxDateString(mLLUserWorkExperienceOutTime.getTvBlankSpacesValueString());
            appYMTimeWheelPickerDialog.setSelectDateString(mLLUserWorkExperienceInTime.getTvBlankSpacesValueString());
            appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                @Override
                public void onTimeInfoSelect(String dateString) {
                    mLLUserWorkExperienceInTime.setBlankSpacesValue(dateString);
                    mRegisterInfo.getJwWork().setHireDate(dateString);
                }
            });
            appYMTimeWheelPickerDialog.show();
        });

        mLLUserWorkExperienceOutTime.setBlankSpacesValue(mRegisterInfo.getJwWork().getQuitDate());
        mLLUserWorkExperienceOutTime.setOnClickListener(v -> {
            AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
            appYMTimeWheelPickerDialog.setMinDateString(mLLUserWorkExperienceInTime.getTvBlankSpacesValueString());
            appYMTimeWheelPickerDialog.setMaxDateString("");
            appYMTimeWheelPickerDialog.setSelectDateString(mLLUserWorkExperienceOutTime.getTvBlankSpacesValueString());
            // Only the end picker sets mode NOW, and its max string is empty.
            appYMTimeWheelPickerDialog.setMODE(AppTimeWheelPickerMode.NOW);
            appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                @Override
                public void onTimeInfoSelect(String dateString) {
                    mLLUserWorkExperienceOutTime.setBlankSpacesValue(dateString);
                    mRegisterInfo.getJwWork().setQuitDate(dateString);
                }
            });
            appYMTimeWheelPickerDialog.show();
        });

        // Leaving reason goes through the large text activity with a 50-character limit and is not
        // required; submit never checks it, and the text returns under "blank_spaces_large_value".
        mLLUserWorkExperienceReason.setBlankSpacesValue(mRegisterInfo.getJwWork().getReason());
        mLLUserWorkExperienceReason.setOnClickListener(v -> {
            AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
            appBlankSpacesLarge.setBlankSpacesName(mLLUserWorkExperienceReason.getTvBlankSpacesNameString());
            appBlankSpacesLarge.setBlankSpacesValue(mLLUserWorkExperienceReason.getTvBlankSpacesValueString());
            appBlankSpacesLarge.setBlankSpacesRequire(false);
            appBlankSpacesLarge.setBlankSpacesValueMaxCount(50);
            AppBlankSpacesLargeActivity.show(mFragment, ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON, appBlankSpacesLarge);
        });
    }

    /**
     * Lays out this step: reads the position, picks its config, sets the top action, title and
     * tip, shows the configured rows, labels and wires the bottom button, and watches the skip
     * flag.
     */
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mPosition = bundle.getInt("position");
        // Depends on mRegisterInfo from initLifeCycles; the position must be a valid index into
        // the config list or get throws IndexOutOfBoundsException.
        mAppRegisterConfig = mRegisterInfo.getAppRegisterConfigArrayList().get(mPosition);
        // Only the first step gets the sign-out action; other steps hide it here and may show it
        // later as a skip action.
        if (mPosition == 0) {
            mLLActionSignOut.setVisibility(View.VISIBLE);
            mLLActionSignOut.setText("退出登录");
            mLLActionSignOut.setOnClickListener(v -> {
                AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                // The dialog body is RegisterInfo's leave message when non-empty, otherwise a
                // fixed prompt.
                mAppBaseConfirmDialog.content(AppTextHelper.isEmpty(mRegisterInfo.getLeaveMessage()) ? "您的求职账号已创建！1分钟完善信息，高薪工作一键开启~" : mRegisterInfo.getLeaveMessage());
                // The first button only dismisses; the second saves the current answers through
                // updateResumeInfo2 with the one-based step number, so step 0 sends "1".
                mAppBaseConfirmDialog.btnText("继续完善", "先保存，下次再说");
                mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mAppBaseConfirmDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mLoginViewModel.updateResumeInfo2(mRegisterInfo, String.valueOf(mPosition + 1));
                    }
                });
                mAppBaseConfirmDialog.show();
            });
        } else
            mLLActionSignOut.setVisibility(View.GONE);

        mTvStepTitle.setText(mAppRegisterConfig.getTitle());
        mTvStepTip.setText(mAppRegisterConfig.getTip());

        // Each config item is a row label: "性别" shows the sex layout, which is not an
        // AppBlankSpacesView, and any other label is matched against the name text of the rows in
        // mLLInflate.
        for (String string : mAppRegisterConfig.getItems()) {
            if (string.equals("性别")) {
                mLLUserSex.setVisibility(View.VISIBLE);
                mLLUserSex.bringToFront();
                continue;
            }
            // Scans children from last to first and stops at the first label match, so with
            // duplicate labels only the later row is shown; a label with no matching row shows
            // nothing.
            for (int i = mLLInflate.getChildCount() - 1; i >= 0; i--) {
                View childAt = mLLInflate.getChildAt(i);
                if (childAt instanceof AppBlankSpacesView) {
                    AppBlankSpacesView mAppBlankSpacesView = (AppBlankSpacesView) childAt;
                    if (mAppBlankSpacesView.getTvBlankSpacesNameString().equals(string)) {
                        childAt.setVisibility(View.VISIBLE);
                        // bringToFront moves the child to the end of the LinearLayout's child
                        // list, so matched rows end up in config order after the others; for items
                        // name, birthday, live, the live row ends up last.
                        childAt.bringToFront();
                        break;
                    }
                }
            }
        }

        // The last step gets "完成"; with 4 configs, position 3 gives 4 == 3 + 1 and shows "完成".
        if (mRegisterInfo.getAppRegisterConfigArrayList().size() == mPosition + 1)
            mTvActionPrefectResumeStep.setText("完成");
        else
            mTvActionPrefectResumeStep.setText("下一步");

        // Checks rows top to bottom and stops at the first failure with a toast; a row counts only
        // when it is not GONE, so rows hidden for this step never block it. Salary, work city and
        // industry are checked on RegisterInfo fields, the rest on the text shown in the row.
        mLLActionPrefectResumeStep.setOnClickListener(v -> {
            //名称
            if (AppTextHelper.isEmpty(mLLUserName.getTvBlankSpacesValueString()) && mLLUserName.getVisibility() != View.GONE) {
                AppToastHelper.error("请输入姓名");
                return;
            }

            //性别
            if ("0".equals(mRegisterInfo.getSex()) && mLLUserSex.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择性别");
                return;
            }

            //出生年月
            if (AppTextHelper.isEmpty(mLLUserBirthday.getTvBlankSpacesValueString()) && mLLUserBirthday.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择出生年月");
                return;
            }

            //现居住地
            if (AppTextHelper.isEmpty(mLLUserLiveSpacesView.getTvBlankSpacesValueString()) && mLLUserLiveSpacesView.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择现居住地");
                return;
            }

            //最高学历
            if (AppTextHelper.isEmpty(mLLUserEduHighest.getTvBlankSpacesValueString()) && mLLUserEduHighest.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择最高学历");
                return;
            }

            //工作经验
            if (AppTextHelper.isEmpty(mLLUserWorkExperience.getTvBlankSpacesValueString()) && mLLUserWorkExperience.getVisibility() != View.GONE) {
                AppToastHelper.error("工作经验");
                return;
            }

            //期望岗位
            if (AppTextHelper.isEmpty(mLLUserHopeJobCategory.getTvBlankSpacesValueString()) && mLLUserHopeJobCategory.getVisibility() != View.GONE) {
                AppToastHelper.error("请先选择期望岗位");
                return;
            }

            //薪资意向
            if (AppTextHelper.isEmpty(mRegisterInfo.getResMoneyStr()) && mLLUserIntentSalary.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择薪资要求");
                return;
            }

            //期望工作地点
            if (AppTextHelper.isEmpty(mRegisterInfo.getWorkCityStr()) && mLLUserIntentWorkPlace.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择期望工作地点");
                return;
            }

            //期望行业
            if (AppTextHelper.isEmpty(mRegisterInfo.getResIndustryCode()) && mLLUserIntentIndustry.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择期望行业");
                return;
            }

            //学校名称
            if (AppTextHelper.isEmpty(mLLUserEduExperienceSchoolName.getTvBlankSpacesValueString()) && mLLUserEduExperienceSchoolName.getVisibility() != View.GONE) {
                AppToastHelper.error("请输入学校名称");
                return;
            }

            //学历
            if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString()) && mLLUserEduExperienceEducation.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择学历");
                return;
            }

            //专业
            if (!AppTextHelper.isEmpty(mRegisterInfo.getJwEdu().getEdu()) && Integer.valueOf(mRegisterInfo.getJwEdu().getEdu()) >= 50 && AppTextHelper.isEmpty(mLLUserEduExperienceProfession.getTvBlankSpacesValueString()) && mLLUserEduExperienceProfession.getVisibility() != View.GONE) {
                // Major is required only when the degree id is 50 or more, matching the flag the
                // degree picker sets.
                AppToastHelper.error("请输入专业");
                return;
            }

            //毕业时间
            if (AppTextHelper.isEmpty(mLLUserEduExperienceOutTime.getTvBlankSpacesValueString()) && mLLUserEduExperienceOutTime.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择毕业年份");
                return;
            }

            //公司名称
            if (AppTextHelper.isEmpty(mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString()) && mLLUserWorkExperienceCompanyName.getVisibility() != View.GONE) {
                AppToastHelper.error("请输入公司名称");
                return;
            }

            //担任职位
            if (AppTextHelper.isEmpty(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesValueString()) && mLLUserWorkExperienceCompanyJob.getVisibility() != View.GONE) {
                AppToastHelper.error("请输入担任职位");
                return;
            }

            //入职时间
            if (AppTextHelper.isEmpty(mLLUserWorkExperienceInTime.getTvBlankSpacesValueString()) && mLLUserWorkExperienceInTime.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择入职时间");
                return;
            }

            //离职时间
            if (AppTextHelper.isEmpty(mLLUserWorkExperienceOutTime.getTvBlankSpacesValueString()) && mLLUserWorkExperienceOutTime.getVisibility() != View.GONE) {
                AppToastHelper.error("请选择离职时间");
                return;
            }

            // With every visible check passed, sends the whole RegisterInfo with the one-based
            // step number; the move onward is left to the observer of
            // getPerfectResumeActionLiveData1.
            mLoginViewModel.updateResumeInfo(mRegisterInfo, String.valueOf(mPosition + 1));
        });

        //是否显示跳过当前步骤
        mViewModel.getCanPostLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            // Runs on each change of the can-post flag, so the top action is reconfigured every
            // time.
            @Override
            public void onChanged(Boolean aBoolean) {
                // This observer is registered with the fragment's view lifecycle as owner, so it
                // is removed when that view is destroyed. Every step instance adds its own. Steps
                // 0 and 1 return early, which keeps step 0's sign-out button untouched. aBoolean
                // is unboxed, so the LiveData must carry non-null values.
                if (mPosition == 0 || mPosition == 1) return;
                // Step 2 offers a skip when the flag is true or the highest education id parses to
                // 20 or less, so "20" shows skip even with a false flag; that id must parse as an
                // integer. This skip only moves on, using the same next-tab-or-finish rule as the
                // step-saved observer.
                if (mPosition == 2 && (aBoolean || Integer.parseInt(mRegisterInfo.getEducation()) <= 20)) {
                    mLLActionSignOut.setText("跳过>>");
                    mLLActionSignOut.setVisibility(View.VISIBLE);
                    mLLActionSignOut.setOnClickListener(v -> {
                        if (mRegisterInfo.getAppRegisterConfigArrayList().size() > mPosition + 1)
                            ((PerfectResumeStepActivity) getActivity()).NextTab(mPosition + 1);
                        else {
                            AppAccountHelper.signIn(AppAccountHelper.getAccount());
                            getActivity().finish();
                        }
                    });
                } else if (mPosition == 3 && (aBoolean || "0".equals(mRegisterInfo.getWorkExpr()))) {
                    // Step 3 offers a skip when the flag is true or the work experience code is
                    // "0"; this skip calls passResumeWorkInfo instead of changing tabs itself.
                    mLLActionSignOut.setText("跳过>>");
                    mLLActionSignOut.setVisibility(View.VISIBLE);
                    mLLActionSignOut.setOnClickListener(v -> {
                        mLoginViewModel.passResumeWorkInfo(mRegisterInfo);
                    });
                } else
                    mLLActionSignOut.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Routes each picker result by request code into RegisterInfo and its row; the codes are
     * distinct, so at most one branch runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results leave the form unchanged; an OK result must carry a non-null Intent,
        // since every branch reads from data.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_NAME) {
            String nameString = data.getStringExtra("blank_spaces_value");
            mLLUserName.setBlankSpacesValue(nameString);
            mRegisterInfo.setName(nameString);
        }
        // Stores city and town codes and names, and sets address and the row to the two names
        // joined with no separator.
        if (requestCode == ARGUMENT_REQUEST_CODE_LIVE) {
            //SelectAddressActivity
            String liveCode = data.getStringExtra("live_code");
            String liveValue = data.getStringExtra("live_value");
            String addressCode = data.getStringExtra("address_code");
            String addressValue = data.getStringExtra("address_value");
            mRegisterInfo.setLivinCity(liveCode);
            mRegisterInfo.setLivinCityStr(liveValue);
            mRegisterInfo.setTown(addressCode);
            mRegisterInfo.setTownCn(addressValue);
            mRegisterInfo.setAddress(liveValue + addressValue);
            mLLUserLiveSpacesView.setBlankSpacesValue(liveValue + addressValue);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_SELECT_INTENT_MULTIJOB) {
            // The type extra holds the job category codes and the name extra the text shown in the
            // row.
            mRegisterInfo.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mRegisterInfo.setJobCategoryStr(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
            mLLUserHopeJobCategory.setBlankSpacesValue(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_SELECT_MULTICITY) {
            // The multi-city picker returns one serialized PickMultiCityParams instead of separate
            // strings; its address code and name become the work city.
            PickMultiCityParams mMultiCityParams = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            mRegisterInfo.setWorkCity(mMultiCityParams.getAddressCode());
            mRegisterInfo.setWorkCityStr(mMultiCityParams.getAddressName());
            mLLUserIntentWorkPlace.setBlankSpacesValue(mRegisterInfo.getWorkCityStr());
        }

        // Industry code and name are both stored, and submit checks the code, not the row text.
        if (requestCode == ARGUMENT_REQUEST_CODE_SELECT_INDUSTRY) {
            mRegisterInfo.setResIndustryCode(data.getStringExtra(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_CODE));
            mRegisterInfo.setResIndustryName(data.getStringExtra(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_NAME));
            mLLUserIntentIndustry.setBlankSpacesValue(data.getStringExtra(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_NAME));
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME) {
            String company = data.getStringExtra(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME);
            mRegisterInfo.getJwWork().setCompany(company);
            mLLUserWorkExperienceCompanyName.setBlankSpacesValue(company);
        }

        // Position text returns under the same "blank_spaces_value" key as the name; only the
        // request code tells them apart.
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB) {
            String NameString = data.getStringExtra("blank_spaces_value");
            mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(NameString);
            mRegisterInfo.getJwWork().setPosition(NameString);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON) {
            String reason = data.getStringExtra("blank_spaces_large_value");
            mLLUserWorkExperienceReason.setBlankSpacesValue(reason);
            mRegisterInfo.getJwWork().setReason(reason);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME) {
            String school = data.getStringExtra(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME);
            mLLUserEduExperienceSchoolName.setBlankSpacesValue(school);
            mRegisterInfo.getJwEdu().setSchoolName(school);
        }

        // Only the major name is stored; the row's required flag stays as the degree set it.
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION) {
            String major = data.getStringExtra(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
            mRegisterInfo.getJwEdu().setMajor(major);
            mLLUserEduExperienceProfession.setBlankSpacesValue(major);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.perfect_resume_step_all_fragment;
    }

    @Override
    public void onNext() {
        // Clicks the bottom button so an external next request goes through the same validation
        // and submit.
        mLLActionPrefectResumeStep.performClick();
    }
}
