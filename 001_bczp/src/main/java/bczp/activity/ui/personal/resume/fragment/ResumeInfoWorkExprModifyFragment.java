/*
 * Lets the user edit one work-experience entry of a resume, delete it, and block or unblock its
 * company name, all through a view model. The entry arrives as a serialized argument and is edited
 * in place: each picker or child screen writes its result into both the entry and the matching
 * row. Saving or deleting goes to the view model. When its LiveData reports success, the fragment
 * posts a ResumeChangeEvent, returns a result to the calling activity and finishes. A JSON
 * snapshot taken at start lets the back handler ask before discarding unsaved edits, and the block
 * toggle is set only when the blocked-company list is reloaded.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import bczp.activity.R;
import bczp.activity.ui.personal.blockcompany.BlockCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoCompanyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkContentModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.view.ToggleButton;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResumeInfoWorkExprModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * Request codes for the child screens opened from the rows; onActivityResult uses them to
     * choose which field of the entry and which row to update.
     */
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB = 2;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON = 3;
    public static final int ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT = 4;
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
    @BindView(R.id.ll_action_delete_work_expr)
    RoundTextView mLLActionDeleteWorkExpr;
    @BindView(R.id.tv_save)
    RoundTextView mTvSave;
    @BindView(R.id.tb_block_ent)
    ToggleButton mToggleButton;
    /**
     * Latest blocked-company list from the view model; it starts empty and is replaced on each
     * reload, and its size enforces the cap of five before another name is blocked.
     */
    List<String> mBlockList = new ArrayList<>();
    /**
     * The entry being edited; pickers and child screens change it directly, save sends it as it
     * is, and on success it is handed back to the caller.
     */
    Resume.ExperienceListBean mExperienceListBean;
    /**
     * JSON of the entry as received, compared in onTurnBack against a fresh serialization to
     * detect edits.
     */
    private String mOriginDataStr;


    public static ResumeInfoWorkExprModifyFragment newInstance(Bundle bundle) {
        ResumeInfoWorkExprModifyFragment fragment = new ResumeInfoWorkExprModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mExperienceListBean = (Resume.ExperienceListBean) arguments.getSerializable(ResumeInfoWorkExprModifyActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);
        // Taken when the arguments are read, so it reflects the entry as received; later edits
        // change the entry but not this string.
        mOriginDataStr = GsonConvert.toJson(mExperienceListBean);

    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A successful delete returns RESULT_OK with action 2 and no entry; a false value is
        // ignored and the screen stays open.
        mViewModel.getResumeInfoWorkExprDeleteStateLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("action", 2);
                intent.putExtras(bundle);
                // Both success paths post a ResumeChangeEvent on the default bus before setting
                // the result and finishing.
                EventBus.getDefault().post(new ResumeChangeEvent());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // A successful save returns action 1 together with the edited entry, under the same key
        // the entry arrived with.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("action", 1);
                bundle.putSerializable(ResumeInfoWorkExprModifyActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN, mExperienceListBean);
                intent.putExtras(bundle);
                EventBus.getDefault().post(new ResumeChangeEvent());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        // Handles the response to adding or removing a block: on failure only the server message
        // is shown; on success the list is reloaded, and that reload, not this callback, sets the
        // toggle.
        mViewModel.getBlockEntLiveData().observe(this, absApiResponse -> {
            if (!absApiResponse.isSuccessStatusCode()) {
                AppToastHelper.error(absApiResponse.getMessage());
            } else {
                mViewModel.loadBlockEnt();
            }
        });

        // The toggle is on only when the list is non-empty, the company row has text and the list
        // contains that exact name. For example, with the list ["A","B"], company "B" turns it on,
        // while company "C" or an empty name turns it off.
        mViewModel.getBlockEntListLiveData().observe(this, list -> {
            mBlockList = list;
            if (AppCollectionHelper.isEmpty(list)) {
                mToggleButton.setToggleOff();
            } else {
                String companyName = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
                if (AppTextHelper.isEmpty(companyName)) {
                    mToggleButton.setToggleOff();
                } else {
                    if (list.contains(companyName)) {
                        mToggleButton.setToggleOn();
                    } else {
                        mToggleButton.setToggleOff();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mLLUserWorkExperienceCompanyName.setBlankSpacesValue(mExperienceListBean.getCompany());
        // The company row opens its own screen with the current name; the result comes back under
        // request code 1.
        mLLUserWorkExperienceCompanyName.setOnClickListener(v -> ResumeInfoCompanyActivity.show(ResumeInfoWorkExprModifyFragment.this, mExperienceListBean.getCompany(), ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME));

        mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(mExperienceListBean.getJob());
        mLLUserWorkExperienceCompanyJob.setOnClickListener(v -> {
            AppBlankSpaces blankSpaces = new AppBlankSpaces();
            blankSpaces.setBlankSpacesName(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesNameString());
            blankSpaces.setBlankSpacesValue(mExperienceListBean.getJob());
            // The generic single-line editor limits the job text to 20 characters.
            blankSpaces.setLength(20);
            AppBlankSpacesActivity.show(ResumeInfoWorkExprModifyFragment.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB, blankSpaces);
        });


        mTvWorkStartTime.setText(mExperienceListBean.getResHireDateStr());
        // The start picker uses the shown end date as its upper bound, so the start cannot be
        // picked after the current end; the choice is written to both the entry and the view.
        mTvWorkStartTime.setOnClickListener(v -> {
            AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
            dialog.setMinDateString("");
            dialog.setMaxDateString(mTvWorkEndTime.getText().toString());
            dialog.setSelectDateString(mTvWorkStartTime.getText().toString());
            dialog.setOnTimeInfoSelectListener(string -> {
                mExperienceListBean.setResHireDateStr(string);
                mTvWorkStartTime.setText(string);
            });
            dialog.showCustom();
        });

        mTvWorkEndTime.setText(mExperienceListBean.getResDepartureDateStr());
        mTvWorkEndTime.setOnClickListener(v -> {
            AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
            // The end picker takes the shown start date as its lower bound and runs in NOW mode;
            // the choice updates both the entry and the view.
            dialog.setMinDateString(mTvWorkStartTime.getText().toString());
            dialog.setMaxDateString("");
            dialog.setSelectDateString(mTvWorkEndTime.getText().toString());
            dialog.setMODE(AppTimeWheelPickerMode.NOW);
            dialog.setOnTimeInfoSelectListener(string -> {
                mExperienceListBean.setResDepartureDateStr(string);
                mTvWorkEndTime.setText(string);
            });
            dialog.showCustom();
        });

        mLLUserWorkExperienceReason.setBlankSpacesValue(mExperienceListBean.getCause());
        mLLUserWorkExperienceReason.setOnClickListener(v -> {
            AppBlankSpacesLarge blankSpaces = new AppBlankSpacesLarge();
            blankSpaces.setBlankSpacesName(mLLUserWorkExperienceReason.getTvBlankSpacesNameString());
            blankSpaces.setBlankSpacesValue(mLLUserWorkExperienceReason.getTvBlankSpacesValueString());
            // The reason is optional here and capped at 50 characters; save does not check it
            // either.
            blankSpaces.setBlankSpacesRequire(false);
            blankSpaces.setBlankSpacesValueMaxCount(50);
            AppBlankSpacesLargeActivity.show(ResumeInfoWorkExprModifyFragment.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON, blankSpaces);
        });

        mLLUserWorkExperienceWorkContent.setBlankSpacesValue(mExperienceListBean.getContent());
        // The content screen receives the whole entry; its text comes back under the large-value
        // key in onActivityResult.
        mLLUserWorkExperienceWorkContent.setOnClickListener(v -> ResumeInfoWorkContentModifyActivity.show(ResumeInfoWorkExprModifyFragment.this, ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT, mExperienceListBean));

        // A company name is required first. Off means the user wants to block: the name is added
        // unless the cap is reached. On removes the name. This handler never sets the toggle
        // itself; the list observer does so after the reload.
        mToggleButton.setOnClickListener(v -> {
            String value = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
            if (AppTextHelper.isEmpty(value)) {
                AppToastHelper.error("请输入公司名称");
            } else {
                if (!mToggleButton.getToggleState()) {
                    //想要屏蔽
                    if (!AppCollectionHelper.isEmpty(mBlockList) && mBlockList.size() >= 5) {
                        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                        dialog.content("当前屏蔽词已满5个，\n请删除后再编辑")
                                .btnText("取消", "去删除");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        BlockCompanyActivity.show(getContext());
                                    }
                                });
                        dialog.show();
                    } else {
                        mViewModel.addBlockEnt(value);
                    }
                } else {
                    mViewModel.removeBlockEnt(value);
                }


            }
        });

        // Deletion goes through a confirm dialog. Only the confirm button sends the entry id to
        // the view model, and the screen closes later from the delete-state observer.
        mLLActionDeleteWorkExpr.setOnClickListener(v -> {
            AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity())
                    .title("请确认")
                    .content("是否刪除工作经历")
                    .showAnim(new Swing())
                    .btnText("取消", "确定");
            mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mAppBaseConfirmDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    mAppBaseConfirmDialog.dismiss();
                    mViewModel.deleteResumeInfoWorkExpr(mExperienceListBean.getId());
                }
            });
            mAppBaseConfirmDialog.show();
        });

        // Checks company, job, start, end and content in that order and stops at the first empty
        // one with a toast. The values are read from the views, which match the entry because
        // every edit path sets both.
        mTvSave.setOnClickListener(v -> {
            final String compnayName = mLLUserWorkExperienceCompanyName.getTvBlankSpacesValueString();
            if (AppTextHelper.isEmpty(compnayName)) {
                AppToastHelper.error("请输入公司名称");
                return;
            }
            if (AppTextHelper.isEmpty(mLLUserWorkExperienceCompanyJob.getTvBlankSpacesValueString())) {
                AppToastHelper.error("请输入担任职位");
                return;
            }
            final String startTime = mTvWorkStartTime.getText().toString();
            if (AppTextHelper.isEmpty(startTime)) {
                AppToastHelper.error("请选择入职时间");
                return;
            }
            final String endTime = mTvWorkEndTime.getText().toString();
            if (AppTextHelper.isEmpty(endTime)) {
                AppToastHelper.error("请选择离职时间");
                return;
            }
            if (AppTextHelper.isEmpty(mLLUserWorkExperienceWorkContent.getTvBlankSpacesValueString())) {
                AppToastHelper.error("请输入工作内容");
                return;
            }

            // Sends the changed entry; the activity finishes only when the modify-state LiveData
            // reports true.
            mViewModel.modifyResumeInfoWorkExpr(mExperienceListBean);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the toggle after returning from the block list
        // screen or any child editor.
        mViewModel.loadBlockEnt();
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_work_expr_modify_fragment;
    }

    /**
     * Any edit that changes the entry's JSON, such as setting the job from "A" to "B", keeps the
     * screen open and shows a confirm dialog; confirming finishes the activity. Setting a field
     * back to its first value makes the strings equal again, and the back press then closes at
     * once.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {

        //数据发生过更改
        String modifyStr = GsonConvert.toJson(mExperienceListBean);
        if (!mOriginDataStr.equals(modifyStr)) {
            new XPopup.Builder(getContext())
                    .asConfirm("温馨提示", "你所编辑的内容尚未保存，是否退出？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    getActivity().finish();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false).show();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the entry and rows untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_NAME) {
            // Each branch writes the returned value into the entry and its row, keeping the two in
            // step for save validation and the back check.
            String value = data.getStringExtra(ResumeInfoCompanyActivity.ARGUMENT_STRING_COMPANY_NAME);
            mExperienceListBean.setCompany(value);
            mLLUserWorkExperienceCompanyName.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_COMPANY_JOB) {
            String value = data.getStringExtra("blank_spaces_value");
            mExperienceListBean.setJob(value);
            mLLUserWorkExperienceCompanyJob.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_REASON) {
            String value = data.getStringExtra("blank_spaces_large_value");
            mExperienceListBean.setCause(value);
            mLLUserWorkExperienceReason.setBlankSpacesValue(value);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_WORK_EXPR_CONTENT) {
            // Content uses the same extra key as the reason screen.
            String value = data.getStringExtra("blank_spaces_large_value");
            mExperienceListBean.setContent(value);
            mLLUserWorkExperienceWorkContent.setBlankSpacesValue(value);
        }
    }
}
