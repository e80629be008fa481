/*
 * Builds one new training-experience entry for a resume and returns it to the screen that opened
 * this one. The name and content are edited in separate editor activities and come back through
 * onActivityResult, while the start and end months come from a wheel picker dialog. Each editor
 * callback writes the same value into both the on-screen view and mTrainItem. Saving checks the
 * four shown values, then asks the view model to add the item. When the view model's LiveData
 * reports success, the observer copies the returned id, posts a ResumeChangeEvent, sets the result
 * and finishes the activity.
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
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加简历 基本信息 培训栏
 */

public class ResumeInfoTrainExprAddFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_train_name)
    AppBlankSpacesView mLlTrainName;
    @BindView(R.id.tv_start_time)
    TextView mTvTrainStart;
    @BindView(R.id.tv_end_time)
    TextView mTvTrainEnd;
    @BindView(R.id.ll_train_content)
    AppBlankSpacesView mLlTrainContent;

    /**
     * The entry being built. initData creates it empty, the editors fill it one field at a time,
     * and the same object is sent to the view model and later returned to the caller.
     */
    Resume.TrainItem mTrainItem;

    /**
     * These codes tell onActivityResult which editor returned, so the two values must stay
     * different.
     */
    public static final int ARGUMENT_REQUEST_CODE_TRAIN_NAME = 1;
    public static final int ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE = 2;

    public static ResumeInfoTrainExprAddFragment newInstance() {
        return new ResumeInfoTrainExprAddFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_train_expr_add_fragment;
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

                // Each check reads what the views show rather than mTrainItem. Because every
                // editor writes the same value to the view and the item, the two agree. The first
                // empty field stops the save with a toast, checked in the order name, start, end,
                // content.
                if (AppTextHelper.isEmpty(mLlTrainName.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请输入培训名称");
                    return;
                }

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

                // Nothing is returned here; success arrives through the LiveData observed in
                // initLifeCycles.
                mViewModel.addResumeInfoTrainExpr(mTrainItem);
            }
        });

    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Fires once the view model reports a finished add. The delivered item carries the id
        // assigned to the new entry.
        mViewModel.getResumeInfoTrainExprAddStateLiveData().observe(this, new Observer<Resume.TrainItem>() {
            @Override
            public void onChanged(Resume.TrainItem trainItem) {

                AppSystemHelper.hideSoftKeyboard(getActivity());

                // Only the id is taken from the response; the name, dates and content keep the
                // values entered on this screen.
                mTrainItem.setId(trainItem.getId());

                //返回
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // This key is shared with ResumeInfoTrainExprModifyActivity, and the list screen
                // reads the new item back with the same key.
                bundle.putSerializable(ResumeInfoTrainExprModifyActivity.ARGUMENT_CLASS_TRAIN_ITEM, mTrainItem);
                intent.putExtras(bundle);

                //EventBus通知简历状态更新
                ResumeChangeEvent resumeChangeEvent = new ResumeChangeEvent();
                EventBus.getDefault().post(resumeChangeEvent);

                // The result must be set before finish so that it reaches the calling activity.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });

    }


    @Override
    protected void initData() {
        super.initData();

        // The item must exist before any listener below can fire, since every callback writes into
        // it.
        mTrainItem = new Resume.TrainItem();

        mLlTrainName.setBlankSpacesValue(mTrainItem.getName());
        mLlTrainName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The editor receives the current label and value so it opens prefilled; its
                // answer returns under ARGUMENT_REQUEST_CODE_TRAIN_NAME.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName(mLlTrainName.getTvBlankSpacesNameString());
                appBlankSpaces.setBlankSpacesValue(mLlTrainName.getTvBlankSpacesValueString());

                AppBlankSpacesActivity.show(ResumeInfoTrainExprAddFragment.this, ARGUMENT_REQUEST_CODE_TRAIN_NAME, appBlankSpaces);
            }
        });


        mTvTrainStart.setText(mTrainItem.getStartdate());
        mTvTrainStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                dialog.setMinDateString("");
                // The start picker's upper bound is the end date currently shown, and the end
                // picker's lower bound is the start date shown. The two pickers therefore
                // constrain each other, and each opens on its own current value.
                dialog.setMaxDateString(mTvTrainEnd.getText().toString());
                dialog.setSelectDateString(mTvTrainStart.getText().toString());
                dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String dateString) {
                        //主动更新选中时间
                        mTrainItem.setStartdate(dateString);
                        // Setting the view as well as the item keeps the save check and the saved
                        // entry in step.
                        mTvTrainStart.setText(dateString);

                    }
                });
                dialog.showCustom();
            }
        });


        mTvTrainEnd.setText(mTrainItem.getEnddate());
        mTvTrainEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                dialog.setMinDateString(mTvTrainStart.getText().toString());
                dialog.setMaxDateString("");
                dialog.setSelectDateString(mTvTrainEnd.getText().toString());
                dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String dateString) {
                        //主动更新选中时间
                        mTrainItem.setEnddate(dateString);
                        mTvTrainEnd.setText(dateString);

                    }
                });
                dialog.showCustom();
            }
        });


        mLlTrainContent.setBlankSpacesValue(mTrainItem.getContent());
        mLlTrainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                appBlankSpacesLarge.setBlankSpacesName(mLlTrainContent.getTvBlankSpacesNameString());
                appBlankSpacesLarge.setBlankSpacesValue(mLlTrainContent.getTvBlankSpacesValueString());
                appBlankSpacesLarge.setBlankSplacesHint("描述您的培训经历\n\n例如：\n1.培训的目的...\n2.培训的内容...\n3.培新的收获...");
                // The large editor gets a multi-line hint and a 1000-character cap, and its result
                // comes back under ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE.
                appBlankSpacesLarge.setBlankSpacesValueMaxCount(1000);

                AppBlankSpacesLargeActivity.show(ResumeInfoTrainExprAddFragment.this, ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE, appBlankSpacesLarge);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor leaves both the view and the item unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_TRAIN_NAME) {
            // The two editors return their text under different extra keys, "blank_spaces_value"
            // here and "blank_spaces_large_value" below.
            String resultStr = data.getStringExtra("blank_spaces_value");

            mLlTrainName.setBlankSpacesValue(resultStr);
            mTrainItem.setName(resultStr);

        }

        if (requestCode == ARGUMENT_REQUEST_CODE_TRAIN_INTRODUCE) {
            String resultStr = data.getStringExtra("blank_spaces_large_value");

            mLlTrainContent.setBlankSpacesValue(resultStr);
            mTrainItem.setContent(resultStr);

        }
    }
}
