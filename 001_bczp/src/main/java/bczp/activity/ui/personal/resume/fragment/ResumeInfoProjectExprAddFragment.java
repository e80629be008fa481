/*
 * Lets the user enter one new project entry for a resume and save it through the view model.
 * initData builds an empty ProjectListBean tied to the resume's resSn. Each row opens either a
 * text editor activity or a year-month picker. The results come back through onActivityResult or
 * the picker callbacks, which write the same value into both the row and the bean so the two stay
 * in step. Save checks the rows' shown text and then hands the bean to the view model; the
 * add-state observer returns the bean to the caller and finishes. A second observer shows or hides
 * a tip row.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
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
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;

import org.greenrobot.eventbus.EventBus;

public class ResumeInfoProjectExprAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * Request codes for the three text editors: name is 1, identity is 2 and introduce is 3.
     * onActivityResult uses them to route each editor's result back to its row and bean field.
     */
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY = ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME + 1;
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE = ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY + 1;

    @BindView(R.id.ll_user_project_expr_name)
    AppBlankSpacesView mLLUserProjectExprName;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_user_project_expr_identity)
    AppBlankSpacesView mLLUserProjectExprIdentity;
    @BindView(R.id.ll_user_project_expr_introduce)
    AppBlankSpacesView mLLUserProjectExprIntroduce;
    /**
     * Tip row that stays hidden until the tactics observer gets a non-null item.
     */
    @BindView(R.id.rl_tip)
    RelativeLayout mLLJumpTacticDetail;

    /**
     * Resume taken from the fragment arguments; only its resSn is used, to tag the new entry.
     */
    Resume mResume;

    /**
     * Entry being built; it is created fresh in initData, filled field by field as the user edits,
     * and sent both to the view model and back to the caller.
     */
    Resume.ProjectListBean mProjectListBean;

    /**
     * Arguments must carry a serialized Resume, or initData fails when it reads the resSn.
     */
    public static ResumeInfoProjectExprAddFragment newInstance(Bundle args) {
        ResumeInfoProjectExprAddFragment fragment = new ResumeInfoProjectExprAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_project_expr_add_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order the form shows its fields and stop at the first empty
                // one. Only that error is shown, so a form with both name and position empty
                // reports only the missing name. The shown text is checked rather than the bean,
                // which works because every edit writes to both.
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
                // The save does not finish here; the screen only closes when the add-state
                // LiveData below emits.
                mViewModel.addResumeInfoProjectExpr(mProjectListBean);
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Fires after the view model reports the entry as added; the emitted bean supplies the id
        // that the local bean lacked.
        mViewModel.getResumeInfoProjectExprAddStateLiveData().observe(this, new Observer<Resume.ProjectListBean>() {
            @Override
            public void onChanged(Resume.ProjectListBean projectListBean) {
                //隐藏键盘
                AppSystemHelper.hideSoftKeyboard(getActivity());
                // The id is copied onto mProjectListBean rather than returning the emitted object,
                // so the fields collected on this screen are what the caller receives.
                mProjectListBean.setId(projectListBean.getId());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads this extra from the result intent to insert the new entry into
                // its list.
                bundle.putSerializable(ResumeInfoProjectExprAddActivity.ARGUMENT_CLASS_PROJECTLISTBEAN, mProjectListBean);
                intent.putExtras(bundle);
                // Posted before finishing so that other screens listening for resume changes can
                // refresh.
                EventBus.getDefault().post(new ResumeChangeEvent());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });
        // A null item hides the tip row. A non-null item shows the row and sets a click handler
        // that opens the lesson video for that item.
        mViewModel.getTacticsItemLiveData().observe(this, new Observer<TacticsItem>() {
            @Override
            public void onChanged(TacticsItem tacticsItem) {
                if (tacticsItem != null) {
                    mLLJumpTacticDetail.setVisibility(View.VISIBLE);
                    mLLJumpTacticDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LessonVideoDetailActivity.show(getActivity(), tacticsItem);
                        }
                    });
                } else {
                    mLLJumpTacticDetail.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The resume is read under ResumeInfoWorkExprAddActivity's key, so the caller must put it
     * there.
     */
    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResume = (Resume) arguments.getSerializable(ResumeInfoWorkExprAddActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for the tip item; the answer arrives through the tactics observer set up in
        // initLifeCycles.
        mViewModel.getTacticsEnter("1");
        // A new bean has no fields set, so the setText and setBlankSpacesValue calls that follow
        // show the rows in their initial, unfilled state.
        mProjectListBean = new Resume.ProjectListBean();
        mProjectListBean.setResSn(mResume.getResSn());
        //项目名称
        mLLUserProjectExprName.setBlankSpacesValue(mProjectListBean.getProjectName());
        mLLUserProjectExprName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserProjectExprName.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mLLUserProjectExprName.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeInfoProjectExprAddFragment.this, ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME, appBlankSpaces);
            }
        });
        //开始时间
        mTvStartTime.setText(mProjectListBean.getBeginDate());
        // The start picker's upper bound is the end date shown at that moment, so the start date
        // cannot go past the chosen end. Its lower bound is left blank.
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                appYMTimeWheelPickerDialog.setMinDateString("");
                appYMTimeWheelPickerDialog.setMaxDateString(mTvEndTime.getText().toString());
                appYMTimeWheelPickerDialog.setSelectDateString(mTvStartTime.getText().toString());
                appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        // The bean and the label are both updated so that the save check and the
                        // saved data agree.
                        mProjectListBean.setBeginDate(timeInfo);
                        mTvStartTime.setText(timeInfo);
                    }
                });
                appYMTimeWheelPickerDialog.showCustom();

            }
        });
        //结束时间
        mTvEndTime.setText(mProjectListBean.getEndDate());
        // The end picker mirrors the start picker: its lower bound is the shown start date and its
        // upper bound is left blank.
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog appYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                appYMTimeWheelPickerDialog.setMinDateString(mTvStartTime.getText().toString());
                appYMTimeWheelPickerDialog.setMaxDateString("");
                appYMTimeWheelPickerDialog.setSelectDateString(mTvEndTime.getText().toString());
                appYMTimeWheelPickerDialog.setMODE(AppTimeWheelPickerMode.NOW);
                appYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        mProjectListBean.setEndDate(timeInfo);
                        mTvEndTime.setText(timeInfo);
                    }
                });
                appYMTimeWheelPickerDialog.showCustom();
            }
        });
        //担任职位
        mLLUserProjectExprIdentity.setBlankSpacesValue(mProjectListBean.getPosition());
        // The current label and value are passed to the editor so it opens with the existing text;
        // the result returns under request code 2.
        mLLUserProjectExprIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLLUserProjectExprIdentity.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mLLUserProjectExprIdentity.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeInfoProjectExprAddFragment.this, ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY, appBlankSpaces);
            }
        });
        //项目介绍
        mLLUserProjectExprIntroduce.setBlankSpacesValue(mProjectListBean.getProjectIntro());
        // The introduction uses the large editor, which takes a maximum count of 1000. Its result
        // comes back under a different extra key than the two single-line rows.
        mLLUserProjectExprIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                appBlankSpacesLarge.setBlankSpacesName(mLLUserProjectExprIntroduce.getTvBlankSpacesNameString());
                appBlankSpacesLarge.setBlankSpacesValue(mLLUserProjectExprIntroduce.getTvBlankSpacesValueString());
                appBlankSpacesLarge.setBlankSpacesValueMaxCount(1000);
                AppBlankSpacesLargeActivity.show(ResumeInfoProjectExprAddFragment.this, ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE, appBlankSpacesLarge);
            }
        });

    }

    /**
     * Applies an editor's result to the matching row and bean field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits return early, leaving the row and the bean unchanged. On
        // RESULT_OK the data intent is read without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME) {
            // Name and position come from the single-line editor under "blank_spaces_value". The
            // introduction comes from the large editor under "blank_spaces_large_value".
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserProjectExprName.setBlankSpacesValue(blankSpacesValue);
            mProjectListBean.setProjectName(blankSpacesValue);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_value");
            mLLUserProjectExprIdentity.setBlankSpacesValue(blankSpacesValue);
            mProjectListBean.setPosition(blankSpacesValue);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE) {
            String blankSpacesValue = data.getStringExtra("blank_spaces_large_value");
            mLLUserProjectExprIntroduce.setBlankSpacesValue(blankSpacesValue);
            mProjectListBean.setProjectIntro(blankSpacesValue);
        }
    }


}
