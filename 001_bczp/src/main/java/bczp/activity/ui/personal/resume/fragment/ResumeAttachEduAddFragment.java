/*
 * Handles one step of a multi-tab flow that reviews education entries parsed from an attached
 * resume. initArguments builds a Resume.EducationListBean from the parsed item, initData shows its
 * fields and wires the pickers and sub-screens that edit it, and onActivityResult writes their
 * picks back into both the bean and the views. Submit checks the required fields and sends the
 * bean to the view model. The observed add result stores the returned id, records the step and
 * moves the hosting activity to the next tab. Cancel moves on the same way without saving. The
 * host is expected to be ResumeAttachAnalyseResultActivity, because initArguments casts to it.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.login.data.ImportAttachResumeInfo;
import bczp.activity.ui.personal.resume.activity.ResumeAttachAnalyseResultActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

public class ResumeAttachEduAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_user_edu_experience_school_name)
    AppBlankSpacesView mLLUserEduExperienceSchoolName;
    @BindView(R.id.ll_user_edu_experience_education)
    AppBlankSpacesView mLLUserEduExperienceEducation;
    @BindView(R.id.ll_user_edu_experience_profession)
    AppBlankSpacesView mLLUserEduExperienceProfession;
    @BindView(R.id.ll_user_edu_experience_out_time)
    AppBlankSpacesView mLLUserEduExperienceOutTime;
    @BindView(R.id.ll_user_edu_expr)
    AppBlankSpacesView mLLUserEduExpr;

    @BindView(R.id.tvStep)
    TextView tvStep;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_attach_edu_expr_add_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel skips this entry: nothing is saved and no step is recorded; the host only
                // switches to tab mPosition + 1.
                if (getActivity() instanceof ResumeAttachAnalyseResultActivity) {
                    ((ResumeAttachAnalyseResultActivity) getActivity()).nextTab(mPosition + 1);
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order and stop at the first empty field, so at most one
                // error toast is shown per tap.
                if (AppTextHelper.isEmpty(mLLUserEduExperienceSchoolName.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择学校");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择学历");
                    return;
                }

                // Uses the bean's education id, not the label, parsed as an integer: an id of "40"
                // skips the major check, while "50" or more requires a major.
                if (Integer.valueOf(mEducationListBean.getEducationalId()) >= 50) {
                    if (AppTextHelper.isEmpty(mLLUserEduExperienceProfession.getTvBlankSpacesValueString())) {
                        AppToastHelper.error("请输入专业");
                        return;
                    }

                }

                // The experience text in mLLUserEduExpr is never checked, so it may be submitted
                // empty.
                if (AppTextHelper.isEmpty(mLLUserEduExperienceOutTime.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择毕业年份");
                    return;
                }

                // Only the request is sent here; moving to the next tab happens in the observer
                // set up in initLifeCycles once the add result arrives.
                mViewModel.addResumeInfoEduExpr(mEducationListBean);
            }
        });
    }

    public static final String ARGUMENT_CLASS_ATTACH_RESUME_EDU = "attach_edu";

    /**
     * Zero-based index of this tab; the step shown and recorded is mPosition + 1.
     */
    int mPosition;
    String mResumeSn;
    String mAttachResumeId;
    ImportAttachResumeInfo.Edu mAttachEduItem;
    /**
     * Entry count taken from the host activity, shown as the denominator of the step text.
     */
    int mTotalSize;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        // A missing position falls back to 0, the first tab.
        mPosition = arguments.getInt("position", 0);
        mResumeSn = arguments.getString("resumeSn");
        mAttachEduItem = (ImportAttachResumeInfo.Edu) arguments.getSerializable(ARGUMENT_CLASS_ATTACH_RESUME_EDU);
        mAttachResumeId = arguments.getString("attach_Id");

        mEducationListBean = new Resume.EducationListBean();
        mEducationListBean.setResSn(mResumeSn);
        mEducationListBean.setSchool(mAttachEduItem.getSchoolName());
        mEducationListBean.setSpecialty(mAttachEduItem.getMajor());
        mEducationListBean.setGraduationDateStr(mAttachEduItem.getGraduationDate());
        mEducationListBean.setGraduationDate(mAttachEduItem.getGraduationDate());
        // When the parsed item has no education, the id and name stay unset until the user picks
        // one in the wheel dialog, which the Submit check requires before the id is read.
        if (mAttachEduItem.getEdu() != null) {
            mEducationListBean.setEducationalId(String.valueOf(mAttachEduItem.getEdu()));
            // The name is looked up from the same id through ResumeInfoDataProvider, so label and
            // id match.
            mEducationListBean.setEducational(ResumeInfoDataProvider.getEducationById(String.valueOf(mAttachEduItem.getEdu())));
            mEducationListBean.setSchoolExpr("");
        }


        // Example: mPosition 0 with three entries gives the text "1/3", with "1" passed as the
        // keyword to color in the primary color.
        final String position = String.valueOf(mPosition + 1);
        mTotalSize = ((ResumeAttachAnalyseResultActivity) getActivity()).getTotalSize();
        tvStep.setText(SpanableHelper.setLightKeyWordFirst(ContextCompat.getColor(getContext(), R.color.app_primary_color), position + "/" + mTotalSize, position));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // On success the server's id is copied into the bean, progress is recorded as mPosition +
        // 1 (step 1 after the first entry), then the host advances to the next tab.
        mViewModel.getResumeInfoEduExprAddStateLiveData().observe(this, new Observer<Resume.EducationListBean>() {
            @Override
            public void onChanged(Resume.EducationListBean educationListBean) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                mEducationListBean.setId(educationListBean.getId());
                mViewModel.recordAttachResumeStep(mResumeSn, mAttachResumeId, mPosition + 1);
                if (getActivity() instanceof ResumeAttachAnalyseResultActivity) {
                    ((ResumeAttachAnalyseResultActivity) getActivity()).nextTab(mPosition + 1);
                }
            }
        });
    }

    /**
     * Holds what Submit sends; every picker and result handler updates both this bean and its
     * view, so the saved values match what is shown.
     */
    Resume.EducationListBean mEducationListBean;

    @Override
    protected void initData() {
        super.initData();

        // Relies on the bean built in initArguments to fill each field's starting value.
        mLLUserEduExperienceSchoolName.setBlankSpacesValue(mEducationListBean.getSchool());
        mLLUserEduExperienceSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoSchoolActivity.show(ResumeAttachEduAddFragment.this, ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME);
            }
        });

        mLLUserEduExperienceOutTime.setBlankSpacesValue(mEducationListBean.getGraduationDateStr());
        mLLUserEduExperienceOutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // Passes an empty string as the lower bound and a value from
                // AppTimeHelper.getReduceYearDate(-5) as the upper bound.
                appYMTimeWheelPickerDialog.setMinDateString("");
                appYMTimeWheelPickerDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-5));
                if (AppTextHelper.isEmpty(mEducationListBean.getGraduationDateStr())) {
                    // With no date yet, the wheel starts at month 07 of the current year.
                    appYMTimeWheelPickerDialog.setSelectDateString(AppTimeHelper.getNowYear() + "/07");
                } else {
                    appYMTimeWheelPickerDialog.setSelectDateString(mEducationListBean.getGraduationDateStr());
                }
                appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String dateString) {
                        // The picked string is stored in both date fields of the bean, so they
                        // keep the same value.
                        mEducationListBean.setGraduationDateStr(dateString);
                        mEducationListBean.setGraduationDate(dateString);
                        mLLUserEduExperienceOutTime.setBlankSpacesValue(dateString);
                    }
                });
                appYMTimeWheelPickerDialog.showCustom();
            }
        });

        mLLUserEduExperienceEducation.setBlankSpacesValue(mEducationListBean.getEducational());
        mLLUserEduExperienceEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                // Preselects the bean's current id and name within the education list from
                // ResumeInfoDataProvider.
                appWheelPickerDialog.setDataInfo(new DataInfo(mEducationListBean.getEducationalId(), mEducationListBean.getEducational()));
                appWheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoEducations());
                appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // the major is only required from education id 50 upwards
                        if (Integer.valueOf(dataInfo.getId()) < 50) {
                            mLLUserEduExperienceProfession.setBlankSpacesRequire(false);
                        } else {
                            mLLUserEduExperienceProfession.setBlankSpacesRequire(true);
                        }

                        // Changing education only toggles the required marker; a major already
                        // entered is kept, even for ids below 50.
                        mEducationListBean.setEducationalId(dataInfo.getId());
                        mEducationListBean.setEducational(dataInfo.getName());
                        mLLUserEduExperienceEducation.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                appWheelPickerDialog.showCustom();
            }
        });

        mLLUserEduExperienceProfession.setBlankSpacesValue(mEducationListBean.getSpecialty());
        mLLUserEduExperienceProfession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current major to the selection screen; its answer comes back to
                // onActivityResult under request code 2.
                ResumeInfoSelectMajorActivity.show(ResumeAttachEduAddFragment.this, mEducationListBean.getSpecialty(), ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION);
            }
        });

        mLLUserEduExpr.setBlankSpacesValue(mEducationListBean.getSchoolExpr());
        mLLUserEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is read from the view rather than the bean; the edited text
                // returns under the "blank_spaces_large_value" extra.
                ResumeInfoEduContentModifyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT, mLLUserEduExpr.getTvBlankSpacesValueString());
            }
        });
    }

    /**
     * These three codes route sub-screen results in onActivityResult, so each must stay distinct
     * within this fragment.
     */
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION = 2;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled sub-screen leaves the bean and the views unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each branch writes the returned string into the bean and its view alike, keeping the two
        // in step for Submit.
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME) {
            final String schoolName = data.getStringExtra(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME);
            mEducationListBean.setSchool(schoolName);
            mLLUserEduExperienceSchoolName.setBlankSpacesValue(schoolName);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION) {
            final String majorName = data.getStringExtra(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
            mEducationListBean.setSpecialty(majorName);
            mLLUserEduExperienceProfession.setBlankSpacesValue(majorName);
        }


        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT) {
            final String eduExprContent = data.getStringExtra("blank_spaces_large_value");
            mEducationListBean.setSchoolExpr(eduExprContent);
            mLLUserEduExpr.setBlankSpacesValue(eduExprContent);
        }
    }

}
