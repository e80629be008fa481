/*
 * Shows a form for one desired job entry with two fields, job category and salary, and submits
 * that entry through the shared view model. The entity comes from the fragment arguments and is
 * edited in place. The category is picked in a separate activity and comes back through
 * onActivityResult. The salary is picked in a wheel dialog. On submit, both field labels must be
 * non-empty before the entity goes to addSearchHopeJob. When the view model's add-state LiveData
 * reports true, the host activity finishes with RESULT_OK.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.ui.search.activity.SearchHopeJobModifyActivity;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobAddFragment extends BaseViewModelFragment<SearchResultListViewModel>{

    @BindView(R.id.ll_user_job_category)
    AppBlankSpacesView mLLUserJobCategory;//期望职位
    @BindView(R.id.ll_user_intent_salary)
    AppBlankSpacesView mLLUserIntentSalary;//期望薪资
    @BindView(R.id.ll_action_add_hope_job)
    RoundTextView mLLActionAddHopeJob;

    /**
     * Working copy of the entry, read from the arguments. Both pickers write into it and the
     * submit button passes this same object on, so the edits need no separate collection step.
     */
    SearchHopeJobEntity mSearchHopeJobEntity;
    /**
     * Request code given to SelectIntentJobActivity and matched again in onActivityResult to tell
     * the category result apart.
     */
    public static final int ARGUMENT_REQUEST_CODE_INTENT_JOB = 1;

    public static SearchHopeJobAddFragment newInstance(Bundle bundle) {
        SearchHopeJobAddFragment fragment = new SearchHopeJobAddFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mTitle.setText("");
        view.findViewById(R.id.v_title_line).setVisibility(View.GONE);
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Only a true value closes the screen. A false value leaves the form open so the user can
        // retry. The result carries no data, so the caller has to reload whatever it needs.
        mViewModel.getAddHopeJobStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if(s){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionAddHopeJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reads the text shown in each field, not the entity. A value only
                // counts once a picker or initData has put it on screen.
                if(AppTextHelper.isEmpty(mLLUserJobCategory.getTvBlankSpacesValueString())){
                    AppToastHelper.error("期望岗位不能为空");
                    return;
                }
                if(AppTextHelper.isEmpty(mLLUserIntentSalary.getTvBlankSpacesValueString())){
                    AppToastHelper.error("期望薪资不能为空");
                    return;
                }
                // The entity already holds the picked category and salary codes and names, because
                // the picker callbacks update it before the label changes.
                mViewModel.addSearchHopeJob(mSearchHopeJobEntity);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The cast assumes the caller put a SearchHopeJobEntity under this key. initData and every
        // click handler dereference it with no null check.
        mSearchHopeJobEntity = (SearchHopeJobEntity) bundle.getSerializable(SearchHopeJobModifyActivity.ARGUMENT_CLASS_SEARCHHOPEJOB);
    }

    @Override
    protected void initData() {
        super.initData();

        // Fields start with the entity's current names, so editing an existing entry shows its old
        // values and it passes validation without changes.
        mLLUserJobCategory.setBlankSpacesValue(mSearchHopeJobEntity.getJobCategoryName());
        mLLUserJobCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current category code is passed so the selection screen can start from the
                // existing choice.
                SelectIntentJobActivity.show(SearchHopeJobAddFragment.this, ARGUMENT_REQUEST_CODE_INTENT_JOB, mSearchHopeJobEntity.getJobCategory());
            }
        });

        mLLUserIntentSalary.setBlankSpacesValue(mSearchHopeJobEntity.getSalary());
        mLLUserIntentSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog wheelPickerDialog = new AppWheelPickerDialog(getActivity());
                // The dialog is seeded with the current code and name as its initial selection,
                // and the salary options come from ResumeInfoDataProvider.
                wheelPickerDialog.setDataInfo(new DataInfo(mSearchHopeJobEntity.getSalaryCode(), mSearchHopeJobEntity.getSalary()));
                wheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
                wheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo resultInfo) {
                        // The code is stored for submission and the name for display. Both are
                        // copied from the same chosen DataInfo so they stay consistent.
                        mSearchHopeJobEntity.setSalaryCode(resultInfo.getId());
                        mSearchHopeJobEntity.setSalary(resultInfo.getName());
                        mLLUserIntentSalary.setBlankSpacesValue(resultInfo.getName());
                    }
                });
                wheelPickerDialog.showCustom();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the entity and label unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_INTENT_JOB) {//期望职位
            // Both the job type code and its display name are read from the result extras. The
            // code goes to jobCategory and the name to jobCategoryName before the label refreshes.
            String jobType = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            String jobName = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);
            mSearchHopeJobEntity.setJobCategory(jobType);
            mSearchHopeJobEntity.setJobCategoryName(jobName);
            mLLUserJobCategory.setBlankSpacesValue(mSearchHopeJobEntity.getJobCategoryName());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_hope_job_add_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
