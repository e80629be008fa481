/*
 * Collects the basic details for a new full-time or part-time resume and submits them through
 * ResumeManageViewModel. initData asks the view model for the user's basic info, and the observer
 * registered in initLifeCycles stores the result in mResumeInfoBasic and redraws the form through
 * updateView. Wheel pickers write their choices straight into mResumeInfoBasic, while the address
 * and job-type pickers are separate activities whose results come back through onActivityResult.
 * The submit button checks the required fields in a fixed order and then calls addResume. A true
 * add state from the view model sets RESULT_OK and finishes the host activity.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.ResumeInfoBasic;
import bczp.activity.ui.personal.resume.activity.ResumeAddActivity;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectAddressActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ResumeAddFragment
    extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_user_name)
    AppBlankSpacesView mLLUserNameSpacesView;

    @BindView(R.id.ll_user_birthday)
    AppBlankSpacesView mLLUserBirthdaySpacesView;

    @BindView(R.id.ll_user_sex)
    ConstraintLayout mLLUserSexSpacesView;
    @BindView(R.id.tv_resume_sex_male)
    RoundTextView mTvResumeSexMale;
    @BindView(R.id.tv_resume_sex_female)
    RoundTextView mTvResumeSexFemale;

    @BindView(R.id.ll_user_edu_experience_education)
    AppBlankSpacesView mLLUserEduExperienceEducation;

    @BindView(R.id.ll_user_live)
    AppBlankSpacesView mLLUserLiveSpacesView;

    @BindView(R.id.ll_user_work_experience)
    AppBlankSpacesView mLLUserWorkExperienceSpacesView;

    @BindView(R.id.ll_user_intent_jobtype)
    AppBlankSpacesView mLLUserIntetnJobType;

    @BindView(R.id.ll_action_add_resume)
    RoundLinearLayout mLLActionAddResume;
    @BindView(R.id.tv_action_add_resume)
    TextView mTvActionAddResume;
    /**
     * Starts as an empty bean so listeners have an object to write into before the load finishes.
     * The observer then replaces it with the loaded instance, and every listener reads this field
     * at event time rather than capturing the bean.
     */
    ResumeInfoBasic mResumeInfoBasic = new ResumeInfoBasic();
    /**
     * Selected job-type codes, returned by the job pickers and passed back to them as the current
     * selection so a reopened picker shows what was chosen.
     */
    public String mJobType = "";
    /**
     * Set from the "job_type" argument. It chooses the button and title text, the submit label,
     * and which job picker opens.
     */
    public int mResumeType;

    /**
     * Forwards args as the fragment arguments; initArguments reads the "job_type" entry from them.
     */
    public static ResumeAddFragment newInstance(Bundle args) {
        ResumeAddFragment resumeAddFragment = new ResumeAddFragment();
        resumeAddFragment.setArguments(args);
        return resumeAddFragment;
    }

    @Override protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override protected void initView() {
        super.initView();

        // Submit handler. It checks education, birthday, residence, work experience and job type
        // in that order, using the text currently shown in each row rather than the bean. It stops
        // at the first empty field with a toast, so only one error shows per tap. Name and sex are
        // not checked here, and sex always holds a value once updateView has run.
        mLLActionAddResume.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                if (AppTextHelper.isEmpty(mLLUserEduExperienceEducation.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择学历");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserBirthdaySpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择出生年月");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserLiveSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择现居住地");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserWorkExperienceSpacesView.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择工作经验");
                    return;
                }

                if (AppTextHelper.isEmpty(mLLUserIntetnJobType.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请选择职位类型");
                    return;
                }


                // Any value other than ARGUMENT_INT_NORMALRESUME, including an unexpected one,
                // submits with the part-time label.
                if (mResumeType == ResumeAddActivity.ARGUMENT_INT_NORMALRESUME) {
                    mViewModel.addResume(mResumeInfoBasic, "全职", mJobType);
                } else {
                    mViewModel.addResume(mResumeInfoBasic, "兼职", mJobType);
                }

            }
        });
    }

    /**
     * Reads mTvActionAddResume and mTitle, so both must already be set when the base class calls
     * this method. If "job_type" is missing, Bundle.getInt returns 0.
     */
    @Override protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResumeType = arguments.getInt("job_type");
        if (mResumeType == ResumeAddActivity.ARGUMENT_INT_NORMALRESUME) {
            mTvActionAddResume.setText("创建全职简历");
            mTitle.setText("创建全职简历");
        } else {
            mTvActionAddResume.setText("创建兼职简历");
            mTitle.setText("创建兼职简历");
        }
    }

    @Override protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emission replaces the bean and rebuilds the form. Any edits made to the previous
        // bean object are dropped.
        mViewModel.getResumeInfoBasicLiveData().observe(this, new Observer<ResumeInfoBasic>() {
            @Override public void onChanged(ResumeInfoBasic resumeInfoBasic) {
                mResumeInfoBasic = resumeInfoBasic;
                updateView();
            }
        });
        // Only a true value finishes the activity. False leaves the form open so the user can
        // retry.
        mViewModel.getResumeAddStateLiveData().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override protected int getContentLayoutId() {
        return R.layout.resume_add_fragment;
    }

    @Override protected void initData() {
        super.initData();
        // Starts the load. The data arrives through the observer on getResumeInfoBasicLiveData,
        // which must already be registered for the form to fill.
        mViewModel.getResumeInfoBasic();
    }

    /**
     * Copies the bean into the rows and attaches the pickers. Each call replaces the previous
     * listeners, so running it again after a new emission is harmless.
     */
    public void updateView() {
        mLLUserNameSpacesView.setBlankSpacesValue(mResumeInfoBasic.getJwName());
        // The row shows the stored timestamp formatted as year/month, for example "1995/06". A
        // pick stores the picker's string through setBirthday instead of a timestamp.
        mLLUserBirthdaySpacesView.setBlankSpacesValue(AppTimeHelper.millis2String(mResumeInfoBasic.getBirthdayTimeStamp(), new SimpleDateFormat("yyyy/MM")));
        mLLUserBirthdaySpacesView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppYMTimeWheelPickerDialog dateDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // Opens the picker on the date currently shown. The latest selectable date comes
                // from AppTimeHelper.getReduceYearDate(16).
                dateDialog.setSelectDateString(mLLUserBirthdaySpacesView.getTvBlankSpacesValueString());
                dateDialog.setMaxDateString(AppTimeHelper.getReduceYearDate(16));
                dateDialog.setMinDateString("");
                dateDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override public void onTimeInfoSelect(String timeStr) {
                        mResumeInfoBasic.setBirthday(timeStr);

                        mLLUserBirthdaySpacesView.setBlankSpacesValue(timeStr);
                    }
                });
                dateDialog.showCustom();
            }
        });

        mLLUserEduExperienceEducation.setBlankSpacesValue(mResumeInfoBasic.getLearnCn());
        mLLUserEduExperienceEducation.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Preselects the bean's current education id and name. A pick stores the id and
                // the display name together so they stay paired.
                dialog.setDataInfo(new DataInfo(mResumeInfoBasic.getLearn(), mResumeInfoBasic.getLearnCn()));
                ArrayList<DataInfo> dataInfoSpecial = ResumeInfoDataProvider.getResumeInfoEducations();
                dialog.setDataInfos(dataInfoSpecial);
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override public void onDataInfoSelect(DataInfo dataInfo) {
                        mResumeInfoBasic.setLearn(dataInfo.getId());
                        mResumeInfoBasic.setLearnCn(dataInfo.getName());
                        mLLUserEduExperienceEducation.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                dialog.showCustom();
            }
        });


        // Each sex button highlights itself, resets the other to the neutral colours, and writes
        // the code and display name into the bean. The view styling and the data therefore never
        // disagree.
        mTvResumeSexMale.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
                mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));

                mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
                mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
                mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));
                mResumeInfoBasic.setSex("1");
                mResumeInfoBasic.setSexCn("男");
            }
        });
        mTvResumeSexFemale.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mTvResumeSexMale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_color_white));
                mTvResumeSexMale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_eeeeee));
                mTvResumeSexMale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.color_aaaaaa));

                mTvResumeSexFemale.getDelegate().setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_b_color));
                mTvResumeSexFemale.getDelegate().setStrokeColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                mTvResumeSexFemale.setTextColor(ContextCompat.getColor(mFragment.getContext(), R.color.app_primary_color));
                mResumeInfoBasic.setSex("2");
                mResumeInfoBasic.setSexCn("女");
            }
        });
        // Apply the current selection once the listeners are in place
        if ("1".equals(mResumeInfoBasic.getSex())) {
            mTvResumeSexMale.performClick();
        } else {
            mTvResumeSexFemale.performClick();
        }


        // A null part is shown as empty. For example, livinCn "X" with townCn null shows "X"
        // rather than "Xnull".
        mLLUserLiveSpacesView.setBlankSpacesValue((mResumeInfoBasic.getLivinCn() == null ? "" : mResumeInfoBasic.getLivinCn())
                + (mResumeInfoBasic.getTownCn() == null ? "" : mResumeInfoBasic.getTownCn()));
        mLLUserLiveSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sends the current codes and names so the address picker opens on them. The
                // chosen values come back under ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY.
                SelectAddressActivity.show(mFragment, ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY, mResumeInfoBasic.getLivin(), mResumeInfoBasic.getLivinCn(), mResumeInfoBasic.getTown(), mResumeInfoBasic.getTownCn());
            }
        });
        mLLUserWorkExperienceSpacesView.setBlankSpacesValue(mResumeInfoBasic.getExprYearsCn());
        mLLUserWorkExperienceSpacesView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Same pattern as education: the picker is preselected with the bean's id and
                // name, and a pick writes both back along with the row text.
                dialog.setDataInfo(new DataInfo(mResumeInfoBasic.getExprYears(), mResumeInfoBasic.getExprYearsCn()));
                ArrayList<DataInfo> dataInfos = ResumeInfoDataProvider.getResumeWorkExperience();
                dialog.setDataInfos(dataInfos);
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override public void onDataInfoSelect(DataInfo dataInfo) {
                        mResumeInfoBasic.setExprYears(dataInfo.getId());
                        mResumeInfoBasic.setExprYearsCn(dataInfo.getName());
                        mLLUserWorkExperienceSpacesView.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                dialog.showCustom();
            }
        });

        // The resume type decides the picker and its request code. onActivityResult reads the
        // result extras with the constants of the picker that matches that code.
        mLLUserIntetnJobType.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mResumeType == ResumeAddActivity.ARGUMENT_INT_NORMALRESUME) {
                    SelectIntentMultiJobActivity.show(ResumeAddFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB, mJobType, false);
                } else {
                    SelectIntentPTMultiJobActivity.show(ResumeAddFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIPTJOB, mJobType);
                }
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing, so the bean and the rows keep their previous
        // values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Stores the region and town codes and names in the bean, and shows the two names joined
        // with no separator.
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY) {
            String Livin = data.getStringExtra("live_code");
            String LivinCn = data.getStringExtra("live_value");
            String town = data.getStringExtra("address_code");
            String townCn = data.getStringExtra("address_value");
            mResumeInfoBasic.setLivin(Livin);
            mResumeInfoBasic.setLivinCn(LivinCn);
            mResumeInfoBasic.setTown(town);
            mResumeInfoBasic.setTownCn(townCn);
            mLLUserLiveSpacesView.setBlankSpacesValue(LivinCn + townCn);
        }

        // Only mJobType and the row text change here. The bean does not hold the job type; submit
        // passes it separately.
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIPTJOB) {
            mJobType = data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            mLLUserIntetnJobType.setBlankSpacesValue(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB) {
            mJobType = data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            mLLUserIntetnJobType.setBlankSpacesValue(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }
    }

    /**
     * Request codes of the full-time job, part-time job and live-address pickers, used in the show
     * calls and in onActivityResult.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 0X01;
    /**
     * Each request code is distinct, so at most one branch in onActivityResult matches a given
     * result.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIPTJOB = 0X02;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_LIVE_MODIFY = 0X03;

}
