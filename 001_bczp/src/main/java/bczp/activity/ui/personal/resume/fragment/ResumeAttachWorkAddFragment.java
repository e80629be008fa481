/*
 * Shows one work-experience entry parsed from an attached resume as a numbered step inside
 * ResumeAttachAnalyseResultActivity, and lets the user correct it and save it. initArguments
 * copies the parsed item into a Resume.ExperienceListBean. initData fills the views from that bean
 * and wires editor screens and date pickers, whose results are written back into both the bean and
 * the views. Submit validates the views and sends the bean to the view model; the add-success
 * observer, like Cancel, records progress and moves the host to the next tab. A toggle adds or
 * removes the company name from a block list of at most 5 entries, which is reloaded on every
 * onResume.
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
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAttachAnalyseResultActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.model.AbsApiResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class ResumeAttachWorkAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * Request codes tell onActivityResult which editor returned, so each value must stay distinct.
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB = 2;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON = 3;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT = 4;

    /**
     * Bundle key for the parsed Work item that initArguments reads; the item must be present under
     * this key.
     */
    public static final String ARGUMENT_CLASS_ATTACH_RESUME_WORK = "attach_Work";

    @BindView(R.id.ll_user_work_experience_company_name)
    AppBlankSpacesView mLLUserWorkExperienceCompanyName;
    @BindView(R.id.ll_user_work_experience_company_job)
    AppBlankSpacesView mLLUserWorkExperienceCompanyJob;
    @BindView(R.id.tv_start_time)
    TextView mTvWorkStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvWorkEndTime;
    @BindView(R.id.ll_user_work_experience_reason)
    AppBlankSpacesView mLLUserWorkExperienceReason;
    @BindView(R.id.ll_user_work_experience_work_content)
    AppBlankSpacesView mLLUserWorkExperienceWorkContent;
    @BindView(R.id.tb_block_ent)
    ToggleButton mToggleButton;
    @BindView(R.id.tvStep)
    TextView tvStep;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * The record that is submitted. Every edit path writes into it as well as into the matching
     * view, so validating the views and sending the bean describe the same data.
     */
    Resume.ExperienceListBean mExperienceListBean;
    /**
     * Step count taken from the host activity; used only for the "n/total" label.
     */
    int mTotalSize;
    String mResumeSn;
    /**
     * Latest block list from the view model. It starts empty, so the 5-entry cap check allows an
     * add before the first load arrives.
     */
    List<String> mBlockList = new ArrayList<>();
    /**
     * Zero-based index of this page in the host; position+1 is both the displayed step number and
     * the next tab index.
     */
    int mPosition;
    ImportAttachResumeInfo.Work mAttachWorkItem;
    String mAttachResumeId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_attach_work_expr_add_fragment;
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
            public void onClick(View view) {
                // Cancel saves nothing but still records the step as done and advances, so an
                // entry can be skipped.
                mViewModel.recordAttachResumeStep(mResumeSn, mAttachResumeId, mPosition+1);
                // Advancing happens only when the host is the analyse-result activity.
                if (getActivity() instanceof ResumeAttachAnalyseResultActivity){
                    ((ResumeAttachAnalyseResultActivity) getActivity()).nextTab(mPosition+1);
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: company, job, start, end, content. The first empty one
                // shows a toast and stops. The leaving reason is not checked, so it may be empty.
                String company = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(company)) {
                    AppToastHelper.error("请输入公司名称");
                    return;
                }

                String jobName = mLLUserWorkExperienceCompanyJob.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(jobName)) {
                    AppToastHelper.error("请输入担任职位");
                    return;
                }

                String startTime = mTvWorkStartTime.getText().toString();
                if (AppTextHelper.isEmpty(startTime)) {
                    AppToastHelper.error("请选择入职时间");
                    return;
                }

                String endTime = mTvWorkEndTime.getText().toString();
                if (AppTextHelper.isEmpty(endTime)) {
                    AppToastHelper.error("请选择离职时间");
                    return;
                }

                String content = mLLUserWorkExperienceWorkContent.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(content)) {
                    AppToastHelper.error("请输入工作内容");
                    return;
                }

                // Sends the bean rather than the view strings. The outcome arrives through the
                // add-state observer in initLifeCycles.
                mViewModel.addResumeInfoWorkExpr(mExperienceListBean);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Defaults to 0 when no position is passed, which makes this page step 1.
        mPosition = arguments.getInt("position", 0);
        mResumeSn = arguments.getString("resumeSn");
        mAttachResumeId = arguments.getString("attach_Id");
        mAttachWorkItem = (ImportAttachResumeInfo.Work) arguments.getSerializable(ARGUMENT_CLASS_ATTACH_RESUME_WORK);

        // A fresh bean seeded with the parsed values; resSn ties it to the resume being filled.
        mExperienceListBean = new Resume.ExperienceListBean();
        mExperienceListBean.setResSn(mResumeSn);
        mExperienceListBean.setCause(mAttachWorkItem.getLeavingReason());
        mExperienceListBean.setCompany(mAttachWorkItem.getCompanyName());
        mExperienceListBean.setContent(mAttachWorkItem.getDescription());
        mExperienceListBean.setResHireDateStr(mAttachWorkItem.getStartDate());
        mExperienceListBean.setResDepartureDateStr(mAttachWorkItem.getEndDate());
        mExperienceListBean.setJob(mAttachWorkItem.getJobName());

        // Example: position 0 and total 3 give the label "1/3", with "1" highlighted in the
        // primary color.
        String position = String.valueOf(mPosition + 1);
        // Casts the host without a check, so this fragment must be hosted by
        // ResumeAttachAnalyseResultActivity when arguments are read.
        mTotalSize = ((ResumeAttachAnalyseResultActivity) getActivity()).getTotalSize();
        tvStep.setText(SpanableHelper.setLightKeyWordFirst(ContextCompat.getColor(getContext(), R.color.app_primary_color), position + "/" + mTotalSize, position));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // On a successful add, keeps the id returned for the saved entry on the bean, then records
        // the step and advances in the same way as Cancel.
        mViewModel.getResumeInfoWorkExprAddStateLiveData().observe(this, new Observer<Resume.ExperienceListBean>() {
            @Override
            public void onChanged(Resume.ExperienceListBean experienceListBean) {
                // Hides the keyboard before switching tabs so it does not stay open over the next
                // page.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                mExperienceListBean.setId(experienceListBean.getId());
                mViewModel.recordAttachResumeStep(mResumeSn, mAttachResumeId, mPosition+1);
                if (getActivity() instanceof ResumeAttachAnalyseResultActivity){
                    ((ResumeAttachAnalyseResultActivity) getActivity()).nextTab(mPosition+1);
                }
            }
        });
        // Result of adding or removing a block entry. On failure the server message is shown. On
        // success the list is reloaded, and the toggle is updated through the list observer below.
        mViewModel.getBlockEntLiveData().observe(this, new Observer<AbsApiResponse>() {
            @Override
            public void onChanged(AbsApiResponse absApiResponse) {
                if (!absApiResponse.isSuccessStatusCode()) {
                    AppToastHelper.error(absApiResponse.getMessage());
                } else {
                    mViewModel.loadBlockEnt();
                }
            }
        });
        // The toggle is on only when the list is non-empty, the company name is non-empty and the
        // list contains that exact name. Example: list ["A","B"] with company "B" turns it on;
        // company "C" or an empty name turns it off.
        mViewModel.getBlockEntListLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // Kept for the cap check in the toggle click handler.
                mBlockList = list;
                if (AppCollectionHelper.isEmpty(list)) {
                    mToggleButton.setToggleOff();
                } else {
                    String name = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                    if (AppTextHelper.isEmpty(name)) {
                        mToggleButton.setToggleOff();
                    } else {
                        if (list.contains(name)) {
                            mToggleButton.setToggleOn();
                        } else {
                            mToggleButton.setToggleOff();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化默认信息
        mLLUserWorkExperienceCompanyName.setBlankSpacesValue(mExperienceListBean.getCompany());
        mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(mExperienceListBean.getJob());
        mLLUserWorkExperienceReason.setBlankSpacesValue(mExperienceListBean.getCause());
        mLLUserWorkExperienceWorkContent.setBlankSpacesValue(mExperienceListBean.getContent());

        // 初始化入职时间,离职时间
        mTvWorkStartTime.setText(mExperienceListBean.getResHireDateStr());
        mTvWorkEndTime.setText(mExperienceListBean.getResDepartureDateStr());

        // 选择公司页面
        mLLUserWorkExperienceCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the company screen with the current name; its result is handled under
                // request code 1 in onActivityResult.
                ResumeInfoCompanyActivity.show(ResumeAttachWorkAddFragment.this, mExperienceListBean.getCompany(),
                        ResumeAttachWorkAddFragment.ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME);
            }
        });
        // 填写担任职位页面
        mLLUserWorkExperienceCompanyJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The job editor receives the field label and the current job from the bean.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mExperienceListBean.getJob());
                AppBlankSpacesActivity.show(ResumeAttachWorkAddFragment.this,
                        ResumeAttachWorkAddFragment.ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB, appBlankSpaces);
            }
        });
        // 选择入职时间
        mTvWorkStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppYMTimeWheelPickerDialog appTimePickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // The start picker has no lower bound and is capped at the current end time, so a
                // start date later than the end cannot be chosen.
                appTimePickerDialog.setMinDateString("");
                appTimePickerDialog.setMaxDateString(mTvWorkEndTime.getText().toString());
                appTimePickerDialog.setSelectDateString(mTvWorkStartTime.getText().toString());
                appTimePickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String selectTime) {
                        // Updates the bean and the view together so that Submit sees the same date
                        // in both.
                        mExperienceListBean.setResHireDateStr(selectTime);
                        mTvWorkStartTime.setText(selectTime);
                    }
                });
                appTimePickerDialog.showCustom();
            }
        });
        // 选择离职时间
        mTvWorkEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppYMTimeWheelPickerDialog appTimePickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // Mirrors the start picker: the current start time is the lower bound and there is
                // no explicit upper bound.
                appTimePickerDialog.setMinDateString(mTvWorkStartTime.getText().toString());
                appTimePickerDialog.setMaxDateString("");
                appTimePickerDialog.setSelectDateString(mTvWorkEndTime.getText().toString());
                appTimePickerDialog.setMODE(AppTimeWheelPickerMode.NOW);
                appTimePickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String selectTime) {
                        // Updates the bean and the view together, as the start picker does.
                        mExperienceListBean.setResDepartureDateStr(selectTime);
                        mTvWorkEndTime.setText(selectTime);
                    }
                });
                appTimePickerDialog.showCustom();
            }
        });
        // 选择离职原因
        mLLUserWorkExperienceReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason editor is optional and limited to 50 characters. Its prefill comes
                // from the view text, not from the bean.
                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                appBlankSpacesLarge.setBlankSpacesName(mLLUserWorkExperienceReason.getTvBlankSpacesNameString());
                appBlankSpacesLarge.setBlankSpacesValue(mLLUserWorkExperienceReason.getTvBlankSpacesValueString());
                appBlankSpacesLarge.setBlankSpacesRequire(false);
                appBlankSpacesLarge.setBlankSpacesValueMaxCount(50);
                AppBlankSpacesLargeActivity.show(ResumeAttachWorkAddFragment.this,
                        ResumeAttachWorkAddFragment.ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON, appBlankSpacesLarge);
            }
        });
        // 选择工作内容
        mLLUserWorkExperienceWorkContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content editor receives the whole bean rather than just the current text.
                ResumeInfoWorkContentModifyActivity.show(ResumeAttachWorkAddFragment.this,
                        ResumeAttachWorkAddFragment.ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT, mExperienceListBean);
            }
        });
        mToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocking acts on the current company name, so one must be entered first.
                String company = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(company)) {
                    AppToastHelper.error("请输入公司名称");
                    return;
                }
                // This handler does not change the toggle state. The state follows the list reload
                // after the server answers.
                if (mToggleButton.getToggleState()) {
                    //1已设置为开启状态 需要取消拉黑
                    mViewModel.removeBlockEnt(company);
                } else {
                    //2已设置为关闭状态 需要设置拉黑
                    if (AppCollectionHelper.isEmpty(mBlockList) || mBlockList.size() < 5) {
                        mViewModel.addBlockEnt(company);
                    } else {
                        // The first button only closes the dialog. The second closes it and opens
                        // the block-company screen, where entries can be deleted.
                        AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                        appBaseConfirmDialog.content("当前屏蔽词已满5个，\n请删除后再编辑");
                        appBaseConfirmDialog.btnText("取消", "去删除");
                        appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                                                @Override
                                                                public void onBtnClick() {
                                                                    appBaseConfirmDialog.dismiss();
                                                                }
                                                            },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();
                                        BlockCompanyActivity.show(getContext());
                                    }
                                });
                        appBaseConfirmDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that deletions made in the block-company screen are reflected
        // in the toggle when the user returns.
        mViewModel.loadBlockEnt();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves both the bean and the view unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each branch writes the returned value into both the bean and its view. The job is read
        // under "blank_spaces_value"; the reason and the content are read under
        // "blank_spaces_large_value".
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME) {
            String companyName = data.getStringExtra(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME);
            mExperienceListBean.setCompany(companyName);
            mLLUserWorkExperienceCompanyName.setBlankSpacesValue(companyName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB) {
            String jobName = data.getStringExtra("blank_spaces_value");
            mExperienceListBean.setJob(jobName);
            mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(jobName);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON) {
            String resignationReason = data.getStringExtra("blank_spaces_large_value");
            mExperienceListBean.setCause(resignationReason);
            mLLUserWorkExperienceReason.setBlankSpacesValue(resignationReason);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT) {
            String workContent = data.getStringExtra("blank_spaces_large_value");
            mExperienceListBean.setContent(workContent);
            mLLUserWorkExperienceWorkContent.setBlankSpacesValue(workContent);
        }
    }
}
