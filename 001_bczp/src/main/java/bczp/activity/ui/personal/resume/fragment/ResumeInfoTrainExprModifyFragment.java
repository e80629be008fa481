/*
 * Edits one training entry of a resume. The entry arrives as a serialized TrainItem in the
 * fragment arguments, and its fields are shown in four views. Every edit writes straight back into
 * that same object. The name and content are edited in separate screens whose results return
 * through onActivityResult, while the dates come from a year-month wheel picker. Save checks the
 * four shown values and hands the object to the view model, and delete asks for confirmation and
 * then passes the item id. When the view model reports success through LiveData, the fragment
 * posts a ResumeChangeEvent, returns an action code with RESULT_OK and finishes the activity.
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
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprModifyActivity;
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
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * "编辑培训经历" 页面
 */

public class ResumeInfoTrainExprModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * 编辑 培训 字段的请求码
     *
     **/
    public static final int ARGUMENT_REQUEST_CODE_TRAIN_NAME = 1;          //培训名
    /**
     * Request code for the content editor; onActivityResult matches it to read the large-text
     * result.
     */
    public static final int ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE = 2;     //培训描述
    public static final int ARGUMENT_REQUEST_CODE_EDU_EXPR_PROFESSION = 3; //所学专业

    /**
     * 布局设置 "培训"
     *
     **/
    @BindView(R.id.ll_train_name)
    AppBlankSpacesView mLlTrainName;
    /**
     * Start date label: it is shown to the user, serves as the lower bound for the end-date picker
     * and is checked for emptiness on save.
     */
    @BindView(R.id.tv_start_time)
    TextView mTvTrainStart;
    /**
     * End date label: it caps the start-date picker and is checked for emptiness on save.
     */
    @BindView(R.id.tv_end_time)
    TextView mTvTrainEnd;
    @BindView(R.id.ll_train_content)
    AppBlankSpacesView mLlTrainContent;

    @BindView(R.id.tv_delete)
    TextView mTvDelete;     //"删除"
    @BindView(R.id.tv_save)
    TextView mTvSave;       //"保存"

    /**
     * The item being edited. All edits change it in place, and after a successful update it is
     * sent back to the caller as the result.
     */
    Resume.TrainItem mTrainListBean;
    /**
     * JSON snapshot of the item taken before any edit; onTurnBack compares the current JSON with
     * it to detect unsaved changes.
     */
    private String mOriginDataStr;

    /**
     * The arguments must hold the TrainItem under ARGUMENT_CLASS_TRAIN_ITEM, because initArguments
     * reads it from there and initData dereferences it.
     */
    public static ResumeInfoTrainExprModifyFragment newInstance(Bundle args) {
        ResumeInfoTrainExprModifyFragment fragment = new ResumeInfoTrainExprModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        mTrainListBean = (Resume.TrainItem) args.getSerializable(ResumeInfoTrainExprModifyActivity.ARGUMENT_CLASS_TRAIN_ITEM);
        // The snapshot has to be taken here, before initData installs the listeners that change
        // the object; taken later, it could already contain edits.
        mOriginDataStr = GsonConvert.toJson(mTrainListBean);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        /*
         * 删除 "培训经历"
         * */
        mViewModel.getResumeInfoTrainExprDeleteStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts; false leaves the screen open.
                if (aBoolean) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    // The delete result carries action 2 and no item, because the entry no longer
                    // exists.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    //传入一个标识为删除
                    bundle.putInt("action", 2);
                    intent.putExtras(bundle);
                    // 发送通告简历改变
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    // The event is posted before setResult and finish; the result Intent itself
                    // reaches only the activity that started this one.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        /*
         * 更新 "培训经历"
         * */
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    AppSystemHelper.hideSoftKeyboard(getActivity());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Action 1 marks an update; the edited item travels back under the same key it
                    // arrived with.
                    bundle.putInt("action", 1);
                    bundle.putSerializable(ResumeInfoTrainExprModifyActivity.ARGUMENT_CLASS_TRAIN_ITEM, mTrainListBean);
                    intent.putExtras(bundle);
                    // 发送通告简历改变
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        //"培训名称"
        mLlTrainName.setBlankSpacesValue(mTrainListBean.getName());
        // Opens a single-line editor prefilled with the label and the current value; its result
        // comes back with request code 1.
        mLlTrainName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpaces propertyBean = new AppBlankSpaces();
                propertyBean.setBlankSpacesName(mLlTrainName.getTvBlankSpacesNameString());
                propertyBean.setBlankSpacesValue(mLlTrainName.getTvBlankSpacesValueString());
                AppBlankSpacesActivity.show(ResumeInfoTrainExprModifyFragment.this, ARGUMENT_REQUEST_CODE_TRAIN_NAME, propertyBean);
            }
        });

        mTvTrainStart.setText(mTrainListBean.getStartdate());
        mTvTrainStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog AppYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                AppYMTimeWheelPickerDialog.setMinDateString("");
                // Capping the start picker at the end date currently shown keeps the start from
                // being chosen after the end.
                AppYMTimeWheelPickerDialog.setMaxDateString(mTvTrainEnd.getText().toString());
                AppYMTimeWheelPickerDialog.setSelectDateString(mTvTrainStart.getText().toString());
                AppYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        // The picked value updates both the item and the label; the change to the
                        // item is what onTurnBack later detects.
                        mTrainListBean.setStartdate(timeInfo);
                        mTvTrainStart.setText(timeInfo);
                    }
                });
                AppYMTimeWheelPickerDialog.showCustom();
            }
        });

        mTvTrainEnd.setText(mTrainListBean.getEnddate());
        mTvTrainEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppYMTimeWheelPickerDialog AppYMTimeWheelPickerDialog = new AppYMTimeWheelPickerDialog(getActivity());
                // Mirrors the start picker: the start date currently shown is the lower bound for
                // the end.
                AppYMTimeWheelPickerDialog.setMinDateString(mTvTrainStart.getText().toString());
                AppYMTimeWheelPickerDialog.setMaxDateString("");
                AppYMTimeWheelPickerDialog.setSelectDateString(mTvTrainEnd.getText().toString());
                AppYMTimeWheelPickerDialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        mTrainListBean.setEnddate(timeInfo);
                        mTvTrainEnd.setText(timeInfo);
                    }
                });
                AppYMTimeWheelPickerDialog.showCustom();
            }
        });

        //"培训内容"
        mLlTrainContent.setBlankSpacesValue(mTrainListBean.getContent());
        mLlTrainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBlankSpacesLarge propertyBean = new AppBlankSpacesLarge();
                propertyBean.setBlankSpacesName(mLlTrainContent.getTvBlankSpacesNameString());
                propertyBean.setBlankSpacesValue(mLlTrainContent.getTvBlankSpacesValueString());
                propertyBean.setBlankSplacesHint("描述您的培训经历\n\n例如：\n1.培训的目的...\n2.培训的内容...\n3.培新的收获...");
                // Limits the content to 1000 characters in the large editor; the result returns
                // with request code 2.
                propertyBean.setBlankSpacesValueMaxCount(1000);
                AppBlankSpacesLargeActivity.show(ResumeInfoTrainExprModifyFragment.this, ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE, propertyBean);
            }
        });

        //"删除"
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is confirmed first; cancel only dismisses the dialog.
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getActivity())
                        .title("请确认")
                        .content("是否刪除培训经历")
                        .showAnim(new Swing())
                        .btnText("取消", "确定");
                mAppBaseConfirmDialog.setOnBtnClickL(
                        new OnBtnClickL() {//取消
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {//确定
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                                // Deletion goes through the view model by id; the screen closes
                                // only when the delete LiveData later emits true.
                                mViewModel.deleteResumeInfoTrainExpr(mTrainListBean.getId());
                            }
                        });
                mAppBaseConfirmDialog.show();
            }
        });

        //"保存"
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * 基本字段项验证处理
                 * */
                if (AppTextHelper.isEmpty(mLlTrainName.getTvBlankSpacesValueString())) {
                    // The checks run in field order and stop at the first empty value, so at most
                    // one toast appears per tap.
                    AppToastHelper.error("请输入培训名称");
                    return;
                }

                // The values are read from the views, not the item; the two match because every
                // edit sets both.
                if (AppTextHelper.isEmpty(mTvTrainStart.getText().toString())) {
                    AppToastHelper.error("请选择开始时间");
                    return;
                }

                if (AppTextHelper.isEmpty(mTvTrainEnd.getText().toString())) {
                    AppToastHelper.error("请选择结束时间");
                    return;
                }

                if (AppTextHelper.isEmpty(mLlTrainContent.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入培训内容");
                    return;
                }

                //提交
                mViewModel.modifyResumeInfoTrainExpr(mTrainListBean);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        // Layout holding the six views bound by id in the fields above.
        return R.layout.resume_info_train_expr_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    /*
     * 监听后退
     * */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Serializes the current item the same way as the snapshot, so equal strings mean no field
        // changed. For example, picking a new start date changes startdate, the JSON differs, and
        // the warning dialog appears.
        String resumeJson = GsonConvert.toJson(mTrainListBean);
        if (mOriginDataStr.equals(resumeJson)) {
            // Unchanged, so the back press closes the screen normally.
            return AppTurnBackHelper.BackPress.CLOSE;
        } else {

            final AppBaseConfirmDialog mAppBaseConfirmDialog =
                    new AppBaseConfirmDialog(getActivity())
                            .title("温馨提示")
                            .content("你所编辑的内容尚未保存，是否确定退出？")
                            .btnText("取消", "确定");
            mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {//取消
                @Override
                public void onBtnClick() {
                    mAppBaseConfirmDialog.dismiss();
                }
            }, new OnBtnClickL() {//确定
                @Override
                public void onBtnClick() {
                    mAppBaseConfirmDialog.dismiss();
                    // Confirming finishes the activity directly without setting a result, which
                    // discards the edits.
                    getActivity().finish();
                }
            });
            mAppBaseConfirmDialog.show();
        }
        // Reached only in the changed case, after the dialog is shown, so the back press itself
        // does not close the screen; only the dialog's confirm button does.
        return AppTurnBackHelper.BackPress.CANCEL;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves both the item and the labels untouched.
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == ARGUMENT_REQUEST_CODE_TRAIN_NAME) {
            // The single-line editor returns its text under this extra. The label and the item are
            // updated together so that the save check and the back-press check stay in step.
            String trainName = data.getStringExtra("blank_spaces_value");
            mLlTrainName.setBlankSpacesValue(trainName);
            mTrainListBean.setName(trainName);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE) {
            // The large editor returns its text under a different extra key.
            String trainIntroduce = data.getStringExtra("blank_spaces_large_value");
            mLlTrainContent.setBlankSpacesValue(trainIntroduce);
            mTrainListBean.setContent(trainIntroduce);
        }

    }

}
