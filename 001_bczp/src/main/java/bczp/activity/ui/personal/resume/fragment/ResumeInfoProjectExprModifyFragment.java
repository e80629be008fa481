/*
 * Edits one project-experience entry of a resume. The entry arrives as a serialized bean in the
 * fragment arguments, and its fields are shown in tappable rows. Edits come back either from a
 * year-month picker dialog or, through onActivityResult, from separate text-entry screens, and
 * each edit is written into both the row and the bean. Save checks that all five fields are
 * non-empty and hands the bean to the view model, while delete asks for confirmation and sends the
 * entry id. Two Boolean live-data streams report success, which sets an "action" result on the
 * host activity, posts a ResumeChangeEvent and finishes; back navigation compares a JSON snapshot
 * taken at load with the current bean to decide whether to warn about unsaved edits.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprModifyActivity;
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
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;
import cn.cytaria.framework.widget.picker.bean.AppTimeWheelPickerMode;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 简历 - 编辑项目经验
 */
public class ResumeInfoProjectExprModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    /**
     * Request codes for the editor screens launched from the rows; onActivityResult tells by these
     * which row's value came back, so they must stay distinct from each other.
     */
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY = 2;
    public static final int ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE = 3;

    public static ResumeInfoProjectExprModifyFragment newInstance(Bundle bundle) {
        ResumeInfoProjectExprModifyFragment fragment = new ResumeInfoProjectExprModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_project_expr_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Delete outcome: only true acts, false is ignored. The result carries "action" 2 and no
        // bean, since the entry was removed.
        mViewModel.getResumeInfoProjectExprDeleteStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 2);
                    intent.putExtras(bundle);
                    // The event is posted before finish, so subscribers hear that the resume
                    // changed even though this screen closes right after.
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        // Modify outcome: the result carries "action" 1 plus the edited bean under the activity's
        // argument key, so the caller receives the saved values.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 1);
                    // The bean sent back is the same instance the pickers and editors mutated, so
                    // it holds every edit made on this screen.
                    bundle.putSerializable(ResumeInfoProjectExprModifyActivity.ARGUMENT_CLASS_PROJECTLISTBEAN, mProjectListBean);
                    intent.putExtras(bundle);
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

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
    @BindView(R.id.ll_action_delete_project_expr)
    RoundTextView mLLActionDeleteProjectExpr;
    @BindView(R.id.tv_save)
    RoundTextView mTvSave;
    /**
     * Working copy of the entry. Pickers and onActivityResult change it in place, and save sends
     * it as it is.
     */
    Resume.ProjectListBean mProjectListBean;
    /**
     * JSON of the bean as received, taken before any edit; onTurnBack compares against it to
     * detect unsaved changes.
     */
    private String mOriginDataStr;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The arguments must hold the bean under this key; if it is absent the field stays null
        // and the first getter in initData fails.
        mProjectListBean = (Resume.ProjectListBean) arguments.getSerializable(ResumeInfoProjectExprModifyActivity.ARGUMENT_CLASS_PROJECTLISTBEAN);
        // The snapshot must be taken right after loading the bean and before initData fills in
        // listeners, or it would no longer reflect the starting state.
        mOriginDataStr = GsonConvert.toJson(mProjectListBean);
    }

    @Override
    protected void initData() {
        super.initData();

        //项目名称
        mLLUserProjectExprName.setBlankSpacesValue(mProjectListBean.getProjectName());
        // The single-line editor gets the row's label and current text, and its result returns
        // under code 1 with the key "blank_spaces_value".
        mLLUserProjectExprName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces projectNameBlankSpaces = new AppBlankSpaces();
                projectNameBlankSpaces.setBlankSpacesName(mLLUserProjectExprName.getTvBlankSpacesNameString());
                projectNameBlankSpaces.setBlankSpacesValue(mLLUserProjectExprName.getTvBlankSpacesValueString());

                AppBlankSpacesActivity.show(ResumeInfoProjectExprModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME,
                        projectNameBlankSpaces);
            }
        });

        //开始时间
        mTvStartTime.setText(mProjectListBean.getBeginDate());
        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog timeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // Start picker: the lower bound is an empty string and the upper bound is whatever
                // end date is currently shown; if no end date is set yet, that bound is empty too.
                timeWheelPickerDialog.setMinDateString("");
                timeWheelPickerDialog.setMaxDateString(mTvEndTime.getText().toString());
                timeWheelPickerDialog.setSelectDateString(mTvStartTime.getText().toString());
                timeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        // Bean and text are updated together: the bean drives save and the
                        // unsaved-changes check, while the shown text drives the save validation
                        // and the other picker's bounds.
                        mProjectListBean.setBeginDate(timeInfo);
                        mTvStartTime.setText(timeInfo);
                    }
                });
                timeWheelPickerDialog.showCustom();
            }
        });

        //结束时间
        mTvEndTime.setText(mProjectListBean.getEndDate());
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog timeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // End picker mirrors the start picker, using the shown start date as its lower
                // bound and an empty upper bound, and it also sets the NOW mode.
                timeWheelPickerDialog.setMinDateString(mTvStartTime.getText().toString());
                timeWheelPickerDialog.setMaxDateString("");
                timeWheelPickerDialog.setSelectDateString(mTvEndTime.getText().toString());
                timeWheelPickerDialog.setMODE(AppTimeWheelPickerMode.NOW);
                timeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        mProjectListBean.setEndDate(timeInfo);
                        mTvEndTime.setText(timeInfo);
                    }
                });
                timeWheelPickerDialog.showCustom();
            }
        });

        //担任职位
        mLLUserProjectExprIdentity.setBlankSpacesValue(mProjectListBean.getPosition());
        mLLUserProjectExprIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces identityBlankSpaces = new AppBlankSpaces();
                identityBlankSpaces.setBlankSpacesName(mLLUserProjectExprIdentity.getTvBlankSpacesNameString());
                identityBlankSpaces.setBlankSpacesValue(mLLUserProjectExprIdentity.getTvBlankSpacesValueString());

                AppBlankSpacesActivity.show(ResumeInfoProjectExprModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY,
                        identityBlankSpaces);
            }
        });

        //项目介绍
        mLLUserProjectExprIntroduce.setBlankSpacesValue(mProjectListBean.getProjectIntro());
        mLLUserProjectExprIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The introduction uses the large editor, capped at 1000 by
                // setBlankSpacesValueMaxCount, and its result returns under
                // "blank_spaces_large_value" rather than the single-line key.
                final AppBlankSpacesLarge blankSpacesLarge = new AppBlankSpacesLarge();
                blankSpacesLarge.setBlankSpacesName(mLLUserProjectExprIntroduce.getTvBlankSpacesNameString());
                blankSpacesLarge.setBlankSpacesValue(mLLUserProjectExprIntroduce.getTvBlankSpacesValueString());
                blankSpacesLarge.setBlankSpacesValueMaxCount(1000);

                AppBlankSpacesLargeActivity.show(ResumeInfoProjectExprModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE,
                        blankSpacesLarge);
            }
        });

        //删除
        mLLActionDeleteProjectExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button cancels and only dismisses, and the second confirms and sends
                // the delete request.
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity()).title("请确认")
                        .content("是否刪除项目经验")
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
                        // Nothing closes here. The screen finishes only when the delete live data
                        // reports true.
                        mViewModel.deleteResumeInfoProjectExpr(mProjectListBean.getId());
                    }
                });
                mAppBaseConfirmDialog.show();
            }
        });

        //完成
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //项目名称
                if (AppTextHelper.isEmpty(mLLUserProjectExprName.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入项目名称");
                    return;
                }

                //开始时间
                if (AppTextHelper.isEmpty(mTvStartTime.getText().toString())) {
                    AppToastHelper.error("请选择开始时间");
                    return;
                }

                //结束时间
                if (AppTextHelper.isEmpty(mTvEndTime.getText().toString())) {
                    AppToastHelper.error("请选择结束时间");
                    return;
                }

                //担任职位
                if (AppTextHelper.isEmpty(mLLUserProjectExprIdentity.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入担任职位");
                    return;
                }

                //项目介绍
                if (AppTextHelper.isEmpty(mLLUserProjectExprIntroduce.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入项目介绍");
                    return;
                }

                // The outcome arrives through the modify live data observed in initLifeCycles.
                mViewModel.modifyResumeInfoProjectExpr(mProjectListBean);
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // The comparison is by serialized content, so picking a new start date and then the
        // original one again counts as unchanged and back closes at once.
        String currentDataStr = GsonConvert.toJson(mProjectListBean);
        if (mOriginDataStr.equals(currentDataStr)) {
            return AppTurnBackHelper.BackPress.CLOSE;
        }

        final AppBaseConfirmDialog exitDialog = new AppBaseConfirmDialog(getActivity())
                .title("温馨提示")
                .content("你所编辑的内容尚未保存，是否确定退出？")
                .btnText("取消", "确定");
        exitDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                exitDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                exitDialog.dismiss();
                getActivity().finish();
            }
        });
        exitDialog.show();
        // CANCEL keeps the screen open while the dialog is shown. Confirming finishes the
        // activity, and this path never calls setResult.
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor changes nothing. Only an OK result is read, and its data intent is
        // then used directly.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        //项目名称
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_NAME) {
            // Single-line editors return their text under "blank_spaces_value", and it is written
            // to both the row and the bean so that save and the back check see it.
            String projectNameString = data.getStringExtra("blank_spaces_value");
            mLLUserProjectExprName.setBlankSpacesValue(projectNameString);
            mProjectListBean.setProjectName(projectNameString);
        }

        //担任职位
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_IDENTITY) {
            String identityString = data.getStringExtra("blank_spaces_value");
            mLLUserProjectExprIdentity.setBlankSpacesValue(identityString);
            mProjectListBean.setPosition(identityString);
        }

        //项目介绍
        if (requestCode == ARGUMENT_REQUEST_CODE_PROJECT_EXPR_INTRODUCE) {
            // The large editor uses its own key, "blank_spaces_large_value".
            String introduceString = data.getStringExtra("blank_spaces_large_value");
            mLLUserProjectExprIntroduce.setBlankSpacesValue(introduceString);
            mProjectListBean.setProjectIntro(introduceString);
        }
    }
}
