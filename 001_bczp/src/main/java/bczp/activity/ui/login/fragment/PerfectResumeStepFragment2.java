/*
 * Shows and edits the education part of a RegisterInfo as one step of completing a resume, then
 * saves it through the shared LoginViewModel. The info comes from the fragment arguments or, if
 * absent, is fetched by account. Either way it reaches the register-info observer, which decides
 * which rows to show from the education code and wires each row's click handler. Pickers and
 * launched activities write their results back into mRegisterInfo's education object and the
 * matching row. Next checks the visible rows and asks the view model to save. The action observer
 * then opens step 3, and step 3's OK result finishes the host activity with OK.
 */
package bczp.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.login.activity.PerfectResumeStep2Activity;
import bczp.activity.ui.login.activity.PerfectResumeStep3Activity;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerEduDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import com.flyco.roundview.RoundLinearLayout;

public class PerfectResumeStepFragment2 extends BaseViewModelFragment<LoginViewModel> {
    /**
     * Shared state for this step: set from arguments, replaced on each register-info emission,
     * changed by pickers and returned results, and sent whole on Next.
     */
    RegisterInfo mRegisterInfo;
    @BindView(R.id.ll_user_edu_experience_profession)
    AppBlankSpacesView mLLUserEduExperienceProfession;
    @BindView(R.id.ll_user_edu_experience)
    AppBlankSpacesView mLLUserEduExperience;
    @BindView(R.id.ll_user_edu_experience_out_time)
    AppBlankSpacesView mLLUserEduExperienceOutTime;
    @BindView(R.id.ll_user_edu_experience_school_name)
    AppBlankSpacesView mLLUserEduExperienceSchoolName;
    @BindView(R.id.ll_user_edu_experience_education)
    AppBlankSpacesView mLLUserEduExperienceEducation;
    @BindView(R.id.ll_action_next)
    RoundLinearLayout mLLActionNext;
    @BindView(R.id.ll_action_pass)
    TextView mLLActionPass;
    @BindView(R.id.tv_tip)
    TextView mTvStepTip;
    /**
     * Request codes that onActivityResult uses to tell the launched activities apart; code 4 is
     * used by both the Next and the skip path to step 3.
     */
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION = 2;
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT = 3;
    public static final int ARGEMENT_REQUEST_CODE_NEXT = 4;

    /**
     * The bundle should hold a serialized RegisterInfo under
     * PerfectResumeStep2Activity.ARGUMENT_CLASS_REGISTERINFO; without it the fragment loads the
     * info itself in initData.
     */
    public static PerfectResumeStepFragment2 newInstance(Bundle bundle) {
        PerfectResumeStepFragment2 fragment = new PerfectResumeStepFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.perfect_resume_step_fragment2;
    }


    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        mTitle.setVisibility(View.GONE);
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getSerializable yields null when the key is absent, which initData treats as "fetch from
        // the server".
        mRegisterInfo = (RegisterInfo) bundle.getSerializable(PerfectResumeStep2Activity.ARGUMENT_CLASS_REGISTERINFO);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both branches end in the same LiveData, so the observer in initLifeCycles renders
        // fetched and passed-in info alike; LiveData hands the latest value to an observer once it
        // becomes active, so setting it here before observing is not lost.
        if (mRegisterInfo == null) {
            mViewModel.getRegisterInfo(String.valueOf(AppAccountHelper.getAccount().getResSn()));
        } else {
            mViewModel.getRegisterInfoLiveData().setValue(mRegisterInfo);
        }
        // Asks whether this step may be skipped; the answer arrives in getCanPass2LiveData and
        // toggles the skip button.
        mViewModel.getCanPass2("2");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Opens step 3 with the current info whenever the view model emits true; false does
        // nothing.
        mViewModel.getActionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canPass) {
                if (canPass) {
                    PerfectResumeStep3Activity.show(mFragment, ARGEMENT_REQUEST_CODE_NEXT, mRegisterInfo);
                }
            }

        });
        mViewModel.getRegisterInfoLiveData().observe(this, new Observer<RegisterInfo>() {
            @Override
            public void onChanged(RegisterInfo mRegisterInfo) {
                // The parameter shadows the field, so the field is updated explicitly; the
                // listeners created below capture the parameter, which is the same object the
                // field now holds.
                PerfectResumeStepFragment2.this.mRegisterInfo = mRegisterInfo;
                // All optional rows start hidden and are revealed only by the code checks below,
                // so a new emission never keeps rows from a previous level.
                mLLUserEduExperienceOutTime.setVisibility(View.GONE);
                mLLUserEduExperienceSchoolName.setVisibility(View.GONE);
                mLLUserEduExperienceProfession.setVisibility(View.GONE);
                mLLUserEduExperience.setVisibility(View.GONE);
                mTvStepTip.setVisibility(View.GONE);
                // Education code "30" shows only graduation time and school name; any other code
                // above 20 (say "50") also shows major, school experience and the tip; 20 or
                // below, or an empty code, shows none of them. A non-numeric code throws
                // NumberFormatException here.
                if (!AppTextHelper.isEmpty(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEdu()) && Integer.parseInt(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEdu()) > 20) {
                    if (Integer.parseInt(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEdu()) == 30) {
                        mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                        mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                    } else {
                        mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                        mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                        mLLUserEduExperienceProfession.setVisibility(View.VISIBLE);
                        mLLUserEduExperience.setVisibility(View.VISIBLE);
                        mTvStepTip.setVisibility(View.VISIBLE);
                    }
                }
                // The academic structure is appended as "name • structure" only for codes above 40
                // with a non-empty structure; otherwise just the level name shows.
                if (!AppTextHelper.isEmpty(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEdu()) && Integer.valueOf(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEdu()) > 40 && !AppTextHelper.isEmpty(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getAcademicStructure())) {
                    mLLUserEduExperienceEducation.setBlankSpacesValue(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEduName() + " • " + PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getAcademicStructure());
                } else {
                    mLLUserEduExperienceEducation.setBlankSpacesValue(PerfectResumeStepFragment2.this.mRegisterInfo.getJwEdu().getEduName());
                }

                if (!AppTextHelper.isEmpty(PerfectResumeStepFragment2.this.mRegisterInfo.getBirthday())) {
                    // Age is the current year minus the birth year, ignoring month and day, so
                    // someone whose birthday has not yet come this year counts one year older; it
                    // feeds the default graduation date chosen below.
                    int age = AppTimeHelper.getNowYear() - AppTimeHelper.getYear(AppTimeHelper.string2Millis(PerfectResumeStepFragment2.this.mRegisterInfo.getBirthday(), AppTimeHelper.SIMPLE_FORMAT4));
                    PerfectResumeStepFragment2.this.mRegisterInfo.setAge(age);
                }
                // setOnClickListener replaces any earlier listener, so re-wiring on every emission
                // does not stack handlers.
                mLLUserEduExperienceEducation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens preset to the current level and academic structure.
                        AppWheelPickerEduDialog dialog = new AppWheelPickerEduDialog(getActivity());
                        dialog.setDataInfo(new DataInfo(mRegisterInfo.getJwEdu().getEdu(), mRegisterInfo.getJwEdu().getEduName()));
                        dialog.setDataInfo2(new DataInfo(mRegisterInfo.getJwEdu().getAcademicStructureId(), mRegisterInfo.getJwEdu().getAcademicStructure()));
                        dialog.setOnDataInfoSelectListener(new AppWheelPickerEduDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo, DataInfo dataInfo2) {
                                mLLUserEduExperienceOutTime.setVisibility(View.GONE);
                                mLLUserEduExperienceSchoolName.setVisibility(View.GONE);
                                mLLUserEduExperienceProfession.setVisibility(View.GONE);
                                mLLUserEduExperience.setVisibility(View.GONE);
                                mTvStepTip.setVisibility(View.GONE);
                                // Changing the level clears school, major and school experience in
                                // both the model and the rows, since what was entered for the old
                                // level may not fit; the same visibility rules as above are then
                                // applied to the picked code.
                                mRegisterInfo.getJwEdu().setSchoolName("");
                                mRegisterInfo.getJwEdu().setMajor("");
                                mRegisterInfo.getJwEdu().setSchoolExpr("");
                                PerfectResumeStepFragment2.this.mLLUserEduExperience.setBlankSpacesValue("");
                                PerfectResumeStepFragment2.this.mLLUserEduExperienceProfession.setBlankSpacesValue("");
                                PerfectResumeStepFragment2.this.mLLUserEduExperienceSchoolName.setBlankSpacesValue("");
                                if (Integer.valueOf(dataInfo.getId()) > 20) {
                                    if (Integer.valueOf(dataInfo.getId()) == 30) {
                                        mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                                        mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                                    } else {
                                        mLLUserEduExperienceOutTime.setVisibility(View.VISIBLE);
                                        mLLUserEduExperienceSchoolName.setVisibility(View.VISIBLE);
                                        mLLUserEduExperienceProfession.setVisibility(View.VISIBLE);
                                        mLLUserEduExperience.setVisibility(View.VISIBLE);
                                        mTvStepTip.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The structure id is stored only for codes above 40; at or below
                                // 40 it is forced to "0" so no stale structure is saved.
                                if (Integer.valueOf(dataInfo.getId()) > 40) {
                                    mRegisterInfo.getJwEdu().setAcademicStructureId(dataInfo2.getId());
                                    mLLUserEduExperienceEducation.setBlankSpacesValue(dataInfo.getName() + " • " + dataInfo2.getName());
                                } else {
                                    mRegisterInfo.getJwEdu().setAcademicStructureId("0");
                                    mLLUserEduExperienceEducation.setBlankSpacesValue(dataInfo.getName());
                                }
                                mRegisterInfo.getJwEdu().setEdu(dataInfo.getId());
                                mRegisterInfo.getJwEdu().setEduName(dataInfo.getName());

                                // A new level also resets the graduation date to a default
                                // computed from the level code and the age set above, overwriting
                                // any date the user picked earlier.
                                String graduationDate = ResumeInfoDataProvider.getResumeInfoEducationOutTime(dataInfo.getId(), mRegisterInfo.getAge());
                                mLLUserEduExperienceOutTime.setBlankSpacesValue(graduationDate);
                                mRegisterInfo.getJwEdu().setGraduationDate(graduationDate);
                            }
                        });
                        dialog.showCustom();
                    }
                });

                mLLUserEduExperienceSchoolName.setBlankSpacesValue(mRegisterInfo.getJwEdu().getSchoolName());
                mLLUserEduExperienceSchoolName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResumeInfoSchoolActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME);
                    }
                });
                mLLUserEduExperienceProfession.setBlankSpacesValue(mRegisterInfo.getJwEdu().getMajor());
                mLLUserEduExperienceProfession.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A major can only be picked after a level is shown in the education row;
                        // this checks the displayed text, not the model.
                        if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请选择学历");
                            return;
                        }
                        ResumeInfoSelectMajorActivity.show(mFragment, mRegisterInfo.getJwEdu().getMajor(), ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION);
                    }
                });
                mLLUserEduExperience.setBlankSpacesValue(mRegisterInfo.getJwEdu().getSchoolExpr());
                mLLUserEduExperience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current experience text is passed in so the editor opens with it;
                        // the edited text returns under request code 3.
                        ResumeInfoEduContentModifyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT, mLLUserEduExperience.getTvBlankSpacesValueString());
                    }
                });

                mLLUserEduExperienceOutTime.setBlankSpacesValue(mRegisterInfo.getJwEdu().getGraduationDate());
                mLLUserEduExperienceOutTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The month picker opens on the saved graduation date; its upper bound
                        // comes from AppTimeHelper.getReduceYearDate(-5), with no lower bound.
                        AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                        dialog.setMinDateString("");
                        dialog.setMaxDateString(AppTimeHelper.getReduceYearDate(-5));
                        dialog.setSelectDateString(mRegisterInfo.getJwEdu().getGraduationDate());
                        dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String datatime) {
                                mLLUserEduExperienceOutTime.setBlankSpacesValue(datatime);
                                mRegisterInfo.getJwEdu().setGraduationDate(datatime);
                            }
                        });
                        dialog.showCustom();
                    }
                });

                mLLActionNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and stop at the first failure; a hidden row is
                        // never required. The education row is never hidden here, so it is always
                        // required.
                        if (AppTextHelper.isEmpty(mLLUserEduExperienceSchoolName.getTvBlankSpacesValueString()) && mLLUserEduExperienceSchoolName.getVisibility() != View.GONE) {
                            AppToastHelper.error("请输入学校名称");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString()) && mLLUserEduExperienceEducation.getVisibility() != View.GONE) {
                            AppToastHelper.error("请选择学历");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mLLUserEduExperienceProfession.getTvBlankSpacesValueString()) && mLLUserEduExperienceProfession.getVisibility() != View.GONE) {
                            AppToastHelper.error("请输入专业名称");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mLLUserEduExperienceOutTime.getTvBlankSpacesValueString()) && mLLUserEduExperienceOutTime.getVisibility() != View.GONE) {
                            AppToastHelper.error("请选择毕业年份");
                            return;
                        }
                        // Saving sends the whole info with the same "2" used for the skip check;
                        // moving on to step 3 is left to the action observer.
                        mViewModel.updateResumeInfo(mRegisterInfo, "2");
                    }
                });
            }
        });


        mViewModel.getCanPass2LiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canPass) {
                // The skip button opens step 3 without passing mRegisterInfo, unlike the Next
                // path.
                if (canPass) {
                    mLLActionPass.setVisibility(View.VISIBLE);
                    mLLActionPass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PerfectResumeStep3Activity.show(mFragment, ARGEMENT_REQUEST_CODE_NEXT);
                        }
                    });
                } else {
                    mLLActionPass.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing; for OK results data is assumed non-null.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_SCHOOL_NAME) {
            String schoolName = data.getStringExtra(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME);
            mLLUserEduExperienceSchoolName.setBlankSpacesValue(schoolName);
            mRegisterInfo.getJwEdu().setSchoolName(schoolName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION) {
            String professionName = data.getStringExtra(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
            mRegisterInfo.getJwEdu().setMajor(professionName);
            mLLUserEduExperienceProfession.setBlankSpacesValue(professionName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EDU_EXPR_CONTENT) {
            // The content editor returns its text under the literal key "blank_spaces_large_value"
            // rather than a constant.
            String eduContent = data.getStringExtra("blank_spaces_large_value");
            mRegisterInfo.getJwEdu().setSchoolExpr(eduContent);
            mLLUserEduExperience.setBlankSpacesValue(eduContent);
        }
        // Step 3 returning OK finishes this host with OK as well, passing completion back down the
        // activity chain.
        if (requestCode == ARGEMENT_REQUEST_CODE_NEXT) {
            Intent login = new Intent();
            getActivity().setResult(Activity.RESULT_OK, login);
            getActivity().finish();
        }
    }
}
