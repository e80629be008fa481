/*
 * Third step of resume completion during registration. It edits one work-experience entry
 * (company, position, start and end month, work content) held in a RegisterInfo and submits it
 * through the shared LoginViewModel. The RegisterInfo comes from the fragment arguments, or, if
 * those lack it, from a view-model fetch keyed by the account's resume serial. Both routes end in
 * the register-info LiveData, whose observer fills the views and wires their click handlers.
 * Company, position and content are edited in other activities, and onActivityResult writes each
 * result into both the view and mRegisterInfo.getJwWork(). Further observers drive the
 * blocked-company toggle, the optional skip button and finishing the host activity with RESULT_OK.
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
import bczp.activity.ui.login.activity.PerfectResumeStep3Activity;
import bczp.activity.ui.login.activity.SelectRegisterChannelActivity;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;

import com.flyco.roundview.RoundLinearLayout;

import java.util.List;

public class PerfectResumeStepFragment3 extends BaseViewModelFragment<LoginViewModel> {

    /**
     * Request codes passed to the editor activities and matched again in onActivityResult, so each
     * must stay distinct from the other two.
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB = 2;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT = 4;

    @BindView(R.id.ll_user_work_experience_company_name)
    AppBlankSpacesView mLLUserWorkExperienceCompanyName;
    @BindView(R.id.ll_user_work_experience_company_job)
    AppBlankSpacesView mLLUserWorkExperienceCompanyJob;
    @BindView(R.id.tv_start_time)
    TextView mTvWorkStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvWorkEndTime;
    @BindView(R.id.tb_block_ent)
    ToggleButton mToggleButton;
    @BindView(R.id.ll_action_next)
    RoundLinearLayout mLLActionNext;
    @BindView(R.id.ll_action_pass)
    TextView mLLActionPass;
    @BindView(R.id.ll_user_work_experience_work_content)
    AppBlankSpacesView mLLUserWorkExperienceWorkContent;
    @BindView(R.id.tv_step_tip)
    TextView mTvStepTip;

    /**
     * Work data being edited. It is set from the arguments or by the register-info observer, then
     * changed in place by the date pickers and onActivityResult, so the object that Next submits
     * carries every edit.
     */
    RegisterInfo mRegisterInfo;

    /**
     * The bundle may carry a RegisterInfo under
     * PerfectResumeStep3Activity.ARGUMENT_CLASS_REGISTERINFO; without one, initData loads it
     * through the view model.
     */
    public static PerfectResumeStepFragment3 newInstance(Bundle bundle) {
        PerfectResumeStepFragment3 perfectResumeStepFragment1 = new PerfectResumeStepFragment3();
        perfectResumeStepFragment1.setArguments(bundle);
        return perfectResumeStepFragment1;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.perfect_resume_step_fragment3;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Hides the title text of the white full title layout.
        mTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Null when the bundle has no such entry, which initData treats as a signal to fetch the
        // data.
        mRegisterInfo = (RegisterInfo) arguments.getSerializable(PerfectResumeStep3Activity.ARGUMENT_CLASS_REGISTERINFO);
    }

    @Override
    protected void initData() {
        super.initData();
        // Either branch publishes through the register-info LiveData, so the form setup in
        // initLifeCycles runs the same way for passed-in data and fetched data.
        if (mRegisterInfo == null) {
            mViewModel.getRegisterInfo(String.valueOf(AppAccountHelper.getAccount().getResSn()));
        } else {
            mViewModel.getRegisterInfoLiveData().setValue(mRegisterInfo);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Block list of companies. The toggle is on only when the list is non-empty, a company
        // name is entered and the list contains that exact name; every other case turns it off.
        mViewModel.getBlockEntListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {

                if (AppCollectionHelper.isEmpty(strings)) {
                    mToggleButton.setToggleOff();
                } else {
                    String companyName = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                    if (AppTextHelper.isEmpty(companyName)) {
                        mToggleButton.setToggleOff();
                    } else {

                        if (strings.contains(companyName)) {
                            mToggleButton.setToggleOn();
                        } else {
                            mToggleButton.setToggleOff();
                        }
                    }
                }

                // The click handler flips the toggle and adds or removes the current company name
                // in the view model. With no company entered it only shows an error toast and
                // leaves the toggle and the list alone.
                mToggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String companyName = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                        if (AppTextHelper.isEmpty(companyName)) {
                            AppToastHelper.error("请输入公司名称");
                        } else {
                            if (!mToggleButton.getToggleState()) {
                                mToggleButton.setToggleOn();
                                mViewModel.addBlockEnt(companyName);
                            } else {
                                mToggleButton.setToggleOff();
                                mViewModel.removeBlockEnt(companyName);
                            }
                        }
                    }
                });
            }
        });

        // Runs once data is available. It fills every field from getJwWork() and installs their
        // listeners, then requests the block list and the skip permission, so those two observers
        // only fire after the form has been filled.
        mViewModel.getRegisterInfoLiveData().observe(this, new Observer<RegisterInfo>() {
            @Override
            public void onChanged(RegisterInfo registerInfo) {
                PerfectResumeStepFragment3.this.mRegisterInfo = registerInfo;
                mLLUserWorkExperienceCompanyName.setBlankSpacesValue(mRegisterInfo.getJwWork().getCompany());
                mLLUserWorkExperienceCompanyName.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the company editor with an empty initial value; the chosen
                                // name comes back under request code 1.
                                ResumeInfoCompanyActivity.show(PerfectResumeStepFragment3.this, "", ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME);
                            }
                        }
                );

                mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(mRegisterInfo.getJwWork().getPosition());
                mLLUserWorkExperienceCompanyJob.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                                appBlankSpaces.setBlankSpacesName(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesNameString());
                                appBlankSpaces.setBlankSpacesValue(mRegisterInfo.getJwWork().getPosition());
                                // The position editor receives the field label and the current
                                // position; its answer returns in the "blank_spaces_value" extra.
                                AppBlankSpacesActivity.show(PerfectResumeStepFragment3.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB, appBlankSpaces);
                            }
                        }
                );

                mTvWorkStartTime.setText(mRegisterInfo.getJwWork().getHireDate());
                mTvWorkStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The start picker's upper bound is whatever text the end field shows, and
                        // an empty minimum string is passed for the lower bound. The dialog is
                        // seeded with the current start text.
                        AppYMTimeWheelPickerDialog birthdayDialog = new AppYMTimeWheelPickerDialog(getActivity());
                        birthdayDialog.setMinDateString("");
                        birthdayDialog.setMaxDateString(mTvWorkEndTime.getText().toString());
                        birthdayDialog.setSelectDateString(mTvWorkStartTime.getText().toString());
                        birthdayDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String timeInfoString) {
                                mTvWorkStartTime.setText(timeInfoString);
                                // The choice is written to both the label and the model, so Next
                                // validates the same value that it submits.
                                mRegisterInfo.getJwWork().setHireDate(timeInfoString);
                            }
                        });
                        birthdayDialog.showCustom();
                    }
                });
                mTvWorkEndTime.setText(mRegisterInfo.getJwWork().getQuitDate());
                mTvWorkEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppYMTimeWheelPickerDialog birthdayDialog = new AppYMTimeWheelPickerDialog(getActivity());
                        // The end picker's lower bound is the start field's text, which keeps the
                        // end from being chosen before the start. It also uses
                        // AppTimeWheelPickerMode.NOW.
                        birthdayDialog.setMinDateString(mTvWorkStartTime.getText().toString());
                        birthdayDialog.setMaxDateString("");
                        birthdayDialog.setSelectDateString(mTvWorkEndTime.getText().toString());
                        birthdayDialog.setMODE(AppTimeWheelPickerMode.NOW);

                        birthdayDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                            @Override
                            public void onTimeInfoSelect(String timeInfoString) {
                                mTvWorkEndTime.setText(timeInfoString);
                                mRegisterInfo.getJwWork().setQuitDate(timeInfoString);
                            }
                        });
                        birthdayDialog.showCustom();
                    }
                });


                mLLUserWorkExperienceWorkContent.setBlankSpacesValue(mRegisterInfo.getJwWork().getWorkContent());
                mLLUserWorkExperienceWorkContent.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The work-content editor receives the whole JwWork object; the
                                // edited text comes back in the "blank_spaces_large_value" extra.
                                ResumeInfoWorkContentModifyActivity.show(PerfectResumeStepFragment3.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT, mRegisterInfo.getJwWork());
                            }
                        }
                );

                mLLActionNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in form order and stop at the first empty field with a toast.
                        // Company and position are required only while their views are not GONE,
                        // whereas both dates and the content are always required.
                        if (AppTextHelper.isEmpty(mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString())
                                && (mLLUserWorkExperienceCompanyName.getVisibility() != View.GONE)) {
                            AppToastHelper.error("请输入公司名称");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesValueString())
                                && (mLLUserWorkExperienceCompanyJob.getVisibility() != View.GONE)) {
                            AppToastHelper.error("请输入担任职位");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mTvWorkStartTime.getText().toString())) {
                            AppToastHelper.error("请选择入职时间");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mTvWorkEndTime.getText().toString())) {
                            AppToastHelper.error("请选择离职时间");
                            return;
                        }
                        if (AppTextHelper.isEmpty(mLLUserWorkExperienceWorkContent.getTvBlankSpacesValueString())) {
                            AppToastHelper.error("请填写工作内容");
                            return;
                        }

                        // Submits mRegisterInfo with step marker "3"; success arrives through the
                        // action LiveData observed below.
                        mViewModel.updateResumeInfo(mRegisterInfo, "3");

                    }
                });

                // Loading the block list feeds the toggle observer, and getCanPass2 with "3"
                // decides whether the skip button is shown.
                mViewModel.loadBlockEnt();
                mViewModel.getCanPass2("3");
            }
        });


        mViewModel.getCanPass2LiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pass) {
                // The skip button is visible only when the view model reports true; pressing it
                // asks the view model to pass the work-info step.
                if (pass) {
                    mLLActionPass.setVisibility(View.VISIBLE);
                    mLLActionPass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.passResumeWorkInfo();
                        }
                    });
                } else {
                    mLLActionPass.setVisibility(View.GONE);
                }
            }
        });

        mViewModel.getPassWorkInfoLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pass) {
                // A successful skip finishes the host with RESULT_OK and an empty intent.
                if (pass) {
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a successful submit, the current account is signed in again, the
                // channel-selection screen opens with the edited RegisterInfo, and the host
                // finishes with RESULT_OK.
                if (aBoolean) {
                    AppAccountHelper.signIn(AppAccountHelper.getAccount());
                    SelectRegisterChannelActivity.show(getActivity(), mRegisterInfo);
                    Intent intent = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed editor result leaves the form and the model untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each branch copies the returned text into the view and into getJwWork(), which keeps the
        // displayed value and the submitted value in step.
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME) {
            String name = data.getStringExtra(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME);
            mLLUserWorkExperienceCompanyName.setBlankSpacesValue(name);
            mRegisterInfo.getJwWork().setCompany(name);
        }


        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB) {
            String name = data.getStringExtra("blank_spaces_value");
            mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(name);
            mRegisterInfo.getJwWork().setPosition(name);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT) {
            String workContent = data.getStringExtra("blank_spaces_large_value");
            mLLUserWorkExperienceWorkContent.setBlankSpacesValue(workContent);
            mRegisterInfo.getJwWork().setWorkContent(workContent);
        }

    }
}
