/*
 * Shows one project-experience entry parsed from an attached resume, lets the user edit it, and
 * submits it as a new project entry. initArguments copies the parsed item into a
 * Resume.ProjectListBean. initData then fills the views from that bean, so it needs initArguments
 * to have run first. Picker dialogs and editor screens write each change into both the view and
 * the bean. Submit checks the view texts and hands the bean to the view model. When the view
 * model's add-state LiveData emits, the fragment keeps the returned id, records the step and asks
 * the host activity to open the next tab; Cancel goes to that tab without saving.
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
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;

/**
 * 简历附件-添加项目经验
 */

public class ResumeAttachProjectAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_user_project_expr_name)//项目名称
    AppBlankSpacesView mLLUserProjectExprName;
    @BindView(R.id.tv_start_time)//开始时间
            TextView mTvStartTime;
    @BindView(R.id.tv_end_time)//结束时间
            TextView mTvEndTime;
    @BindView(R.id.ll_user_project_expr_identity)//担任职务
    AppBlankSpacesView mLLUserProjectExprIdentity;
    @BindView(R.id.ll_user_project_expr_introduce)//项目介绍
    AppBlankSpacesView mLLUserProjectExprIntroduce;
    @BindView(R.id.tvStep)
    TextView tvStep;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Index of this entry among the parsed items, treated as zero-based: it is displayed as
     * mPosition+1, and mPosition+1 is what gets recorded and passed to nextTab.
     */
    int mPosition;
    /**
     * Read from the host activity and used only as the denominator of the step label.
     */
    int mTotalSize;
    /**
     * The "" default is replaced in initArguments by getString, which returns null when the
     * "resumeSn" key is absent.
     */
    String mResumeSn = "";
    String mAttachResumeId;
    ImportAttachResumeInfo.Project mAttachProjectItem;//简历附件-项目经验
    /**
     * The model that is actually submitted. Every edit path updates it together with the matching
     * view, so validation of the views also reflects this bean.
     */
    Resume.ProjectListBean mProjectListBean;

    public static final String ARGUMENT_CLASS_ATTACH_RESUME_PROJECT = "attach_project";//简历解析结果
    /**
     * Request codes that tell onActivityResult which editor screen returned a value.
     */
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME = 1;//项目名称
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY = 2;//担任职务
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE = 3;//项目介绍

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_attach_project_expr_add_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Cancel neither saves nor records a step; it only advances when the host is
        // ResumeAttachAnalyseResultActivity.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() instanceof ResumeAttachAnalyseResultActivity){
                    ((ResumeAttachAnalyseResultActivity) getActivity()).nextTab(mPosition+1);
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reads the displayed texts in a fixed order, and the first empty field
                // shows its toast and stops the submit.
                if (AppTextHelper.isEmpty(mLLUserProjectExprName.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入项目名称");
                    return;
                }
                if (AppTextHelper.isEmpty(mTvStartTime.getText().toString())) {
                    AppToastHelper.error("请选择开始时间");
                    return;
                }
                if (AppTextHelper.isEmpty(mTvEndTime.getText().toString())) {
                    AppToastHelper.error("请选择结束时间");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserProjectExprIdentity.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入担任职位");
                    return;
                }
                if (AppTextHelper.isEmpty(mLLUserProjectExprIntroduce.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入项目介绍");
                    return;
                }

                //添加简历项目经验
                mViewModel.addResumeInfoProjectExpr(mProjectListBean);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // A missing "position" falls back to 0, which is shown as step 1.
        mPosition = arguments.getInt("position", 0);
        mResumeSn = arguments.getString("resumeSn");
        mAttachResumeId = arguments.getString("attach_Id");
        // The parsed project is required here, because each of its fields seeds the bean below.
        mAttachProjectItem = (ImportAttachResumeInfo.Project) arguments.getSerializable(ARGUMENT_CLASS_ATTACH_RESUME_PROJECT);

        // A fresh bean whose id stays unset until an add succeeds, when the observer copies in the
        // id of the emitted item.
        mProjectListBean = new Resume.ProjectListBean();
        mProjectListBean.setResSn(mResumeSn);
        //赋值给安卓需要的模型
        mProjectListBean.setBeginDate(mAttachProjectItem.getStartDate());
        mProjectListBean.setEndDate(mAttachProjectItem.getEndDate());
        mProjectListBean.setPosition(mAttachProjectItem.getJobName());
        mProjectListBean.setProjectIntro(mAttachProjectItem.getDescription());
        mProjectListBean.setProjectName(mAttachProjectItem.getProjectName());
        // Example: mPosition 2 with a total of 5 gives the label "3/5", with "3" passed as the key
        // word in the primary color.
        String stepString = String.valueOf(mPosition + 1);
        // A direct cast that assumes the host is ResumeAttachAnalyseResultActivity, unlike the
        // instanceof checks used before nextTab.
        mTotalSize = ((ResumeAttachAnalyseResultActivity)getActivity()).getTotalSize();
        tvStep.setText(SpanableHelper.setLightKeyWordFirst(ContextCompat.getColor(getContext(), R.color.app_primary_color), stepString + "/" + mTotalSize, stepString));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        //添加项目经验
        mViewModel.getResumeInfoProjectExprAddStateLiveData().observe(this, new Observer<Resume.ProjectListBean>() {
            @Override
            public void onChanged(Resume.ProjectListBean item) {
                // Runs on each add-state emission: it hides the keyboard and keeps the emitted id
                // on the bean.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                mProjectListBean.setId(item.getId());
                // Example: for the entry at index 0, this records step 1 and then asks for tab 1.
                mViewModel.recordAttachResumeStep(mResumeSn,mAttachResumeId,mPosition+1);
                if(getActivity() instanceof ResumeAttachAnalyseResultActivity){
                    ((ResumeAttachAnalyseResultActivity) getActivity()).nextTab(mPosition+1);
                }


            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //项目名称
        mLLUserProjectExprName.setBlankSpacesValue(mProjectListBean.getProjectName());
        // Opens a single-line editor prefilled with the field's label and current value. The
        // result returns with request code 1.
        mLLUserProjectExprName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces item = new AppBlankSpaces();
                item.setBlankSpacesName(mLLUserProjectExprName.getTvBlankSpacesNameString());
                item.setBlankSpacesValue(mLLUserProjectExprName.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeAttachProjectAddFragment.this, ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME, item);
            }
        });

        // The start time starts as the parsed begin date.
        mTvStartTime.setText(mProjectListBean.getBeginDate());
        //时间选择器(开始时间)
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Start picker: no lower bound, the end time currently shown as the upper bound,
                // and the shown start preselected. A selection updates both the bean and the
                // label.
                AppYMTimeWheelPickerDialog date_dialog = new AppYMTimeWheelPickerDialog(getActivity());
                date_dialog.setMinDateString("");
                date_dialog.setMaxDateString(mTvEndTime.getText().toString());
                date_dialog.setSelectDateString(mTvStartTime.getText().toString());
                date_dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {

                    @Override
                    public void onTimeInfoSelect(String dateInfo) {
                        mProjectListBean.setBeginDate(dateInfo);
                        mTvStartTime.setText(dateInfo);
                    }
                });
                date_dialog.showCustom();
            }
        });
        mTvEndTime.setText(mProjectListBean.getEndDate());
        //时间选择器(结束时间)
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog date_dialog = new AppYMTimeWheelPickerDialog(getActivity());
                // End picker mirrors the start picker: the shown start time is the lower bound,
                // there is no upper bound, and the mode is set to NOW.
                date_dialog.setMinDateString(mTvStartTime.getText().toString());
                date_dialog.setMaxDateString("");
                date_dialog.setSelectDateString(mTvEndTime.getText().toString());
                date_dialog.setMODE(AppTimeWheelPickerMode.NOW);
                date_dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {

                    @Override
                    public void onTimeInfoSelect(String dateInfo) {
                        mProjectListBean.setEndDate(dateInfo);
                        mTvEndTime.setText(dateInfo);
                    }
                });
                date_dialog.showCustom();
            }
        });


        //担任职位
        mLLUserProjectExprIdentity.setBlankSpacesValue(mProjectListBean.getPosition());
        // Same editor flow as the project name, but with request code 2.
        mLLUserProjectExprIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces item = new AppBlankSpaces();
                item.setBlankSpacesName(mLLUserProjectExprIdentity.getTvBlankSpacesNameString());
                item.setBlankSpacesValue(mLLUserProjectExprIdentity.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeAttachProjectAddFragment.this, ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY, item);
            }
        });
        //项目介绍
        mLLUserProjectExprIntroduce.setBlankSpacesValue(mProjectListBean.getProjectIntro());
        mLLUserProjectExprIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Introductions use the large editor with a 1000-character maximum. Its value
                // comes back under "blank_spaces_large_value" rather than "blank_spaces_value".
                AppBlankSpacesLarge item = new AppBlankSpacesLarge();
                item.setBlankSpacesName(mLLUserProjectExprIntroduce.getTvBlankSpacesNameString());
                item.setBlankSpacesValue(mLLUserProjectExprIntroduce.getTvBlankSpacesValueString());
                item.setBlankSpacesValueMaxCount(1000);
                AppBlankSpacesLargeActivity.show(ResumeAttachProjectAddFragment.this, ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE, item);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves both the view and the bean unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        //项目名称
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME) {
            String valueString = data.getStringExtra("blank_spaces_value");
            mLLUserProjectExprName.setBlankSpacesValue(valueString);
            mProjectListBean.setProjectName(valueString);
        }
        //担任职务
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY) {
            String valueString = data.getStringExtra("blank_spaces_value");
            mLLUserProjectExprIdentity.setBlankSpacesValue(valueString);
            mProjectListBean.setPosition(valueString);
        }
        //项目介绍
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE) {
            String valueString = data.getStringExtra("blank_spaces_large_value");
            mLLUserProjectExprIntroduce.setBlankSpacesValue(valueString);
            mProjectListBean.setProjectIntro(valueString);
        }
    }
}
