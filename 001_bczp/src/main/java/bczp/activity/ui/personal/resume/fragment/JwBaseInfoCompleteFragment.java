/*
 * Shows only the rows the JwBaseInfoComplete argument marks as incomplete, lets the user fill them
 * through wheel-picker dialogs, and checks them on submit before calling the view model's
 * completeBaseInfo. The picked birth month and education id live in two string fields that the
 * picker callbacks write and the submit handler reads. The view model's completion LiveData closes
 * the host activity once it reports true. initArguments must run before initView, since each row's
 * visibility is read from the parsed argument.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.JwBaseInfoCompleteActivity;
import bczp.activity.ui.personal.resume.bean.JwBaseInfoComplete;
import bczp.activity.ui.personal.resume.viewmodel.JwBaseInfoCompleteViewModel;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

/**
 * 完善基本信息: asks for what the account still lacks, the birth month and/or the education, and
 * saves them (/Jw/JwCompleteInfo.ashx). Only the missing items are shown, each is required, and a
 * successful save closes the screen.
 */
public class JwBaseInfoCompleteFragment extends BaseViewModelFragment<JwBaseInfoCompleteViewModel> {

    /**
     * Never null after initArguments: when the bundle holds no bean, a new JwBaseInfoComplete
     * takes its place, and its completeness flags then decide which rows show and which checks
     * apply.
     */
    private JwBaseInfoComplete mBaseInfoComplete;
    private AppBlankSpacesView mLLBirthday;
    private AppBlankSpacesView mLLEducation;
    /**
     * Both start empty so that submit can tell nothing was picked; an item that is already
     * complete keeps its empty value and is still sent as "" to completeBaseInfo.
     */
    private String mBirthday = "";
    private String mEducationId = "";

    public static JwBaseInfoCompleteFragment newInstance(Bundle bundle) {
        JwBaseInfoCompleteFragment fragment = new JwBaseInfoCompleteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.jw_base_info_complete_fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mBaseInfoComplete = (JwBaseInfoComplete) bundle.getSerializable(JwBaseInfoCompleteActivity.ARGUMENT_CLASS_JW_BASE_INFO_COMPLETE);
        // Without this fallback, initView would fail on the completeness checks whenever the
        // activity passed no bean.
        if (mBaseInfoComplete == null) {
            mBaseInfoComplete = new JwBaseInfoComplete();
        }
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("完善基本信息");
    }

    @Override
    protected void initView() {
        super.initView();
        mLLBirthday = mRoot.findViewById(R.id.ll_jw_base_info_birthday);
        mLLEducation = mRoot.findViewById(R.id.ll_jw_base_info_education);
        // Rows for items already complete are hidden, and the same flags exempt those items from
        // the required checks in the submit handler.
        mLLBirthday.setVisibility(mBaseInfoComplete.isBirthDayIsComplete() ? View.GONE : View.VISIBLE);
        mLLEducation.setVisibility(mBaseInfoComplete.isEducationIsComplete() ? View.GONE : View.VISIBLE);

        mLLBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                // Reopening the picker starts at the month chosen last time; before any pick, the
                // stored value is still empty.
                dialog.setSelectDateString(mBirthday);
                // At least 16 years old, as on the basic info form.
                dialog.setMaxDateString(AppTimeHelper.getReduceYearDate(16));
                dialog.setMinDateString("");
                dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeinfo) {
                        // The picked text is both stored for submit and shown in the row, so what
                        // the user sees is what is sent.
                        mBirthday = timeinfo;
                        mLLBirthday.setBlankSpacesValue(timeinfo);
                    }
                });
                dialog.showCustom();
            }
        });
        mLLEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // The current selection is rebuilt from the stored id, so the wheel reopens on the
                // education picked before.
                dialog.setDataInfo(new DataInfo(mEducationId, ResumeInfoDataProvider.getEducationById(mEducationId)));
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoEducations());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        mEducationId = dataInfo.getId();
                        mLLEducation.setBlankSpacesValue(dataInfo.getName());
                    }
                });
                dialog.showCustom();
            }
        });
        mRoot.findViewById(R.id.tv_action_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each required check applies only to an item the argument marks incomplete; the
                // first missing item shows its toast and stops the submit, so at most one error
                // appears per tap.
                if (!mBaseInfoComplete.isBirthDayIsComplete() && AppTextHelper.isEmpty(mBirthday)) {
                    AppToastHelper.error("请选择出生年月");
                    return;
                }
                if (!mBaseInfoComplete.isEducationIsComplete() && AppTextHelper.isEmpty(mEducationId)) {
                    AppToastHelper.error("请选择学历");
                    return;
                }
                // Both values are always passed; for an item whose row was hidden, its value is
                // still the empty string.
                mViewModel.completeBaseInfo(mBirthday, mEducationId);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompleteResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean complete) {
                // Only a true result closes the screen; false leaves the form open for another
                // try, and nothing happens when the fragment no longer has an activity.
                if (complete && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
