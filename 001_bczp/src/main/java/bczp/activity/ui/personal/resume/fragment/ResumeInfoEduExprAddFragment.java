/*
 * Collects one new education entry for a resume and submits it to the ResumeManageViewModel.
 * initData creates an empty EducationListBean and wires each row to a picker dialog or to a
 * selection activity. Dialog callbacks and onActivityResult write into that same bean and the
 * row's displayed text. Choosing an education level clears the other fields, fills in a default
 * graduation date and decides which rows are shown. The save button checks only the visible rows;
 * once the view model reports success, the observer returns the bean to the calling activity and
 * finishes it.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerEduDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are bound by id through the matching _ViewBinding class, so they are only usable after
 * binding and before unbind.
 */
public class ResumeInfoEduExprAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    @BindView(R.id.ll_user_edu_experience_school_name)
    AppBlankSpacesView mLLUserEduExperienceSchoolName;
    @BindView(R.id.ll_user_edu_experience_profession)
    AppBlankSpacesView mLLUserEduExperienceProfession;
    @BindView(R.id.ll_user_edu_experience_out_time)
    AppBlankSpacesView mLLUserEduExperienceOutTime;
    @BindView(R.id.ll_user_edu_experience_education)
    AppBlankSpacesView mLLUserEduExperienceEducation;
    @BindView(R.id.ll_user_edu_expr)
    AppBlankSpacesView mLLUserEduExpr;
    @BindView(R.id.tv_step_tip)
    TextView mTvStepTip;

    /**
     * The single entry being edited; created in initData, changed by every picker and result
     * handler, and passed as-is to addResumeInfoEduExpr on save.
     */
    Resume.EducationListBean mEducationListBean;

    public static ResumeInfoEduExprAddFragment newInstance() {
        return new ResumeInfoEduExprAddFragment();
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        // The white title layout's right-hand text becomes the save action; all validation and
        // submission hang off this click.
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check is skipped when its row is GONE, and checks run in order (school,
                // education, major, graduation year), so only the first missing field is reported.
                // Validation reads the text shown in the row, not the bean.
                if (AppTextHelper.isEmpty(mLLUserEduExperienceSchoolName.getTvBlankSpacesValueString()) && mLLUserEduExperienceSchoolName.getVisibility() != View.GONE) {
                    AppToastHelper.error("请选择学校");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString()) && mLLUserEduExperienceEducation.getVisibility() != View.GONE) {
                    AppToastHelper.error("请选择学历");
                    return;
                }
                // The major row starts hidden and is only shown for some education levels, so for
                // most levels this check never fires.
                if (mLLUserEduExperienceProfession.getVisibility() != View.GONE && (AppTextHelper.isEmpty(mLLUserEduExperienceProfession.getTvBlankSpacesValueString()))) {
                    AppToastHelper.error("请输入专业");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserEduExperienceOutTime.getTvBlankSpacesValueString()) && mLLUserEduExperienceOutTime.getVisibility() != View.GONE) {
                    AppToastHelper.error("请选择毕业年份");
                    return;
                }
                // The outcome is not handled here; it arrives through the LiveData observed in
                // initLifeCycles.
                mViewModel.addResumeInfoEduExpr(mEducationListBean);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Runs after a successful add. The bean returned by the view model is only used for its
        // id; every other field is sent back from the local bean.
        mViewModel.getResumeInfoEduExprAddStateLiveData().observe(this, new Observer<Resume.EducationListBean>() {
            @Override
            public void onChanged(Resume.EducationListBean educationListBean) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                // Copies the id into the local bean so the caller gets an entry it can later
                // modify or delete.
                mEducationListBean.setId(educationListBean.getId());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ResumeInfoEduExprModifyActivity.ARGUMENT_CLASS_EDUCATIONLISTBEAN, mEducationListBean);
                intent.putExtras(bundle);
                ResumeChangeEvent resumeChangeEvent = new ResumeChangeEvent();
                // Change item 1 is posted on the default EventBus so other screens can react to
                // the resume changing.
                resumeChangeEvent.mChangeItem = 1;
                EventBus.getDefault().post(resumeChangeEvent);
                // The result has to be set before finish() for the calling fragment to receive
                // RESULT_OK and the bundle in its onActivityResult.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_edu_expr_add_fragment;
    }


    @Override
    protected void initData() {
        super.initData();
        // A new bean each time, so the row values set just below come from an empty entry rather
        // than an existing one.
        mEducationListBean = new Resume.EducationListBean();
        // Major, school-experience text and the step tip stay hidden until an education level that
        // shows them is picked.
        mLLUserEduExperienceProfession.setVisibility(View.GONE);
        mLLUserEduExpr.setVisibility(View.GONE);
        mTvStepTip.setVisibility(View.GONE);

        mLLUserEduExperienceSchoolName.setBlankSpacesValue(mEducationListBean.getSchool());
        mLLUserEduExperienceSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen school comes back in onActivityResult under request code 1.
                ResumeInfoSchoolActivity.show(ResumeInfoEduExprAddFragment.this, ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME);
            }
        });

        mLLUserEduExperienceOutTime.setBlankSpacesValue(mEducationListBean.getGraduationDateStr());
        mLLUserEduExperienceOutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // No lower bound is set; the upper bound comes from
                // AppTimeHelper.getReduceYearDate with -5.
                appYMTimeWheelPickerDialog.setMinDateString("");
                appYMTimeWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-5));
                // With no date yet, the wheel opens on the current year with month 07; otherwise
                // it opens on the date already stored.
                if (AppTextHelper.isEmpty(mEducationListBean.getGraduationDateStr())) {
                    appYMTimeWheelPickerDialog.setSelectDateString(AppTimeHelper.getNowYear() + "/07");
                } else {
                    appYMTimeWheelPickerDialog.setSelectDateString(mEducationListBean.getGraduationDateStr());
                }
                appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String date) {
                        // The picked string goes into both date fields and the row, so the bean
                        // and the display stay in step.
                        mEducationListBean.setGraduationDateStr(date);
                        mEducationListBean.setGraduationDate(date);
                        mLLUserEduExperienceOutTime.setBlankSpacesValue(date);
                    }
                });
                appYMTimeWheelPickerDialog.showCustom();
            }
        });

        mLLUserEduExperienceEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppWheelPickerEduDialog appEduDialogBuilder = new AppWheelPickerEduDialog(getActivity());
                // Preselects the wheel with the level and academic structure already stored in the
                // bean.
                appEduDialogBuilder.setDataInfo(new DataInfo(mEducationListBean.getEducationalId(), mEducationListBean.getEducational()));
                appEduDialogBuilder.setDataInfo2(new DataInfo(mEducationListBean.getAcademicStructure(), mEducationListBean.getAcademicStructure()));
                appEduDialogBuilder.setOnDataInfoSelectListener(new AppWheelPickerEduDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo, DataInfo dataInfo2) {
                        // A new education level invalidates what was entered before, so these rows
                        // are hidden and school, dates, major and experience are cleared in both
                        // the bean and the rows.
                        mLLUserEduExperienceProfession.setVisibility(View.GONE);
                        mLLUserEduExpr.setVisibility(View.GONE);

                        mEducationListBean.setSchool("");
                        mEducationListBean.setGraduationDate("");
                        mEducationListBean.setGraduationDateStr("");
                        mEducationListBean.setSpecialty("");
                        mEducationListBean.setSchoolExpr("");
                        mLLUserEduExperienceSchoolName.setBlankSpacesValue("");
                        mLLUserEduExperienceProfession.setBlankSpacesValue("");
                        mLLUserEduExpr.setBlankSpacesValue("");
                        // The id is parsed as an integer, so a non-numeric id throws
                        // NumberFormatException. Trace: id 30 shows graduation time and school
                        // only; id 25 or 50 also shows major, experience and the step tip; an id
                        // of 20 or less leaves school and graduation time as they were, with major
                        // and experience still hidden.
                        if (Integer.valueOf(dataInfo.getId()) > 20) {
                            if (Integer.valueOf(dataInfo.getId()) == 30) {
                                mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                                mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                            } else {
                                mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                                mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                                mLLUserEduExperienceProfession.setVisibility(View.VISIBLE);
                                mLLUserEduExpr.setVisibility(View.VISIBLE);
                                mTvStepTip.setVisibility(View.VISIBLE);
                            }
                        }
                        // Only ids above 40 use the second wheel. For example, id 50 stores
                        // dataInfo2's id and name and shows "first • second"; id 30 stores
                        // academic structure id "0", an empty name, and shows the first name only.
                        if (Integer.valueOf(dataInfo.getId()) > 40) {
                            mEducationListBean.setAcademicStructureId(dataInfo2.getId());
                            mLLUserEduExperienceEducation.setBlankSpacesValue(dataInfo.getName() + " • " + dataInfo2.getName());
                            mEducationListBean.setAcademicStructure(dataInfo2.getName());
                        } else {
                            mEducationListBean.setAcademicStructureId("0");
                            mEducationListBean.setAcademicStructure("");
                            mLLUserEduExperienceEducation.setBlankSpacesValue(dataInfo.getName());
                        }
                        // The default graduation date comes from the chosen level's id and the
                        // account holder's age. It overwrites the date cleared above, so the user
                        // can change it later with the year-month picker.
                        String outTime = ResumeInfoDataProvider.getResumeInfoEducationOutTime(dataInfo.getId(), AppAccountHelper.getAccountInfo().getAge());
                        mLLUserEduExperienceOutTime.setBlankSpacesValue(outTime);
                        mEducationListBean.setGraduationDate(outTime);
                        mEducationListBean.setGraduationDateStr(outTime);
                        mEducationListBean.setEducational(dataInfo.getName());
                        mEducationListBean.setEducationalId(dataInfo.getId());
                    }
                });
                appEduDialogBuilder.showCustom();
            }
        });

        // Mirrors the new bean's experience text; this row is edited on a separate content screen.
        mLLUserEduExpr.setBlankSpacesValue(mEducationListBean.getSchoolExpr());
        mLLUserEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current row text is passed so the content screen opens with what is already
                // written; the edited text returns under request code 3.
                ResumeInfoEduContentModifyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT, mLLUserEduExpr.getTvBlankSpacesValueString());
            }
        });

        mLLUserEduExperienceProfession.setBlankSpacesValue(mEducationListBean.getSpecialty());
        mLLUserEduExperienceProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The currently stored major is passed so the major picker can start from it; the
                // result returns under request code 2.
                ResumeInfoSelectMajorActivity.show(ResumeInfoEduExprAddFragment.this, mEducationListBean.getSpecialty(), ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION);
            }
        });
    }

    /**
     * Request codes used to tell apart the three screens this fragment opens for a result in
     * onActivityResult.
     */
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION = 2;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the bean and rows keep their previous
        // values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME) {
                String school = data.getStringExtra(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME);
                mEducationListBean.setSchool(school);
                mLLUserEduExperienceSchoolName.setBlankSpacesValue(school);
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION) {
                String major = data.getStringExtra(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
                mEducationListBean.setSpecialty(major);
                mLLUserEduExperienceProfession.setBlankSpacesValue(major);
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT) {
                // The content screen's text is read under this literal key, so it has to match the
                // key that screen puts in its result intent.
                String expr = data.getStringExtra("blank_spaces_large_value");
                mEducationListBean.setSchoolExpr(expr);
                mLLUserEduExpr.setBlankSpacesValue(expr);
            }
        }
    }
}
