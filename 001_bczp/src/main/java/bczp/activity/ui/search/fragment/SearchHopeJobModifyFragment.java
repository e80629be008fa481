/*
 * Edits or deletes one saved job expectation passed in through the arguments. initArguments reads
 * the entity, and initData fills the job-category and salary rows from it. The two pickers then
 * write their choices back into that same entity object. Modify checks both rows and hands the
 * entity to the view model, while delete asks for confirmation and removes the entry by id. When
 * either result LiveData sends true, the fragment sets RESULT_OK and finishes the host activity,
 * so the calling screen learns the change succeeded.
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
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;

public class SearchHopeJobModifyFragment extends BaseViewModelFragment<SearchResultListViewModel> {

  /**
   * Request code for the job-category picker, checked in onActivityResult.
   */
  public static final int ARGUMENT_REQUEST_CODE_INTENT_JOB = 1;
  /**
   * This entity is shared and mutable. initArguments sets it, initData reads it, and the salary
   * picker and the category result change it in place before modify sends it.
   */
  SearchHopeJobEntity mSearchHopeJobEntity;
  @BindView(R.id.ll_user_job_category)
  AppBlankSpacesView mLLUserJobCategory;
  @BindView(R.id.ll_user_intent_salary)
  AppBlankSpacesView mLLUserIntentSalary;
  @BindView(R.id.ll_action_delete_hope_job)
  RoundTextView mLLActionDeleteHopeJob;
  @BindView(R.id.ll_action_modify_hope_job)
  RoundTextView mLLActionModifyHopeJob;

  public static SearchHopeJobModifyFragment newInstance(Bundle bundle) {
    SearchHopeJobModifyFragment search = new SearchHopeJobModifyFragment();
    search.setArguments(bundle);
    return search;
  }

  @Override
  protected void initTitleBar(View view) {
    super.initTitleBar(view);
    mTitle.setText("");
    view.findViewById(R.id.v_title_line).setVisibility(View.GONE);
  }

  @Override
  protected void initView() {
    super.initView();
    mLLActionDeleteHopeJob.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
        appBaseConfirmDialog.content("是否删除求职期望");
        appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            // The first button only closes the dialog, while the second closes it and then removes
            // the entry.
            appBaseConfirmDialog.dismiss();
          }
        }, new OnBtnClickL() {
          @Override
          public void onBtnClick() {
            appBaseConfirmDialog.dismiss();
            // Removal is by id alone, and the outcome comes back through the remove-state LiveData
            // observed in initLifeCycles.
            mViewModel.removeSearchHopeJob(mSearchHopeJobEntity.getId());
          }
        });
        appBaseConfirmDialog.show();
      }
    });
    mLLActionModifyHopeJob.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The check uses the text shown in each row, not the entity's fields. If category or
        // salary is empty, a toast is shown and nothing is sent.
        if (AppTextHelper.isEmpty(mLLUserJobCategory.getTvBlankSpacesValueString())) {
          AppToastHelper.error("期望岗位不能为空");
          return;
        }
        if (AppTextHelper.isEmpty(mLLUserIntentSalary.getTvBlankSpacesValueString())) {
          AppToastHelper.error("期望薪资不能为空");
          return;
        }
        // Sends the entity that the pickers have already changed in place.
        mViewModel.modifySearchHopeJob(mSearchHopeJobEntity);
      }
    });
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    mViewModel.getModifyHopeJobStateLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isSuccess) {
        // Only true closes the screen. False leaves it open so the user can try again.
        if (isSuccess) {
          getActivity().setResult(Activity.RESULT_OK);
          getActivity().finish();
        }
      }
    });

    mViewModel.getRemoveHopeJobStateLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isSuccess) {
        if (isSuccess) {
          getActivity().setResult(Activity.RESULT_OK);
          getActivity().finish();
        }
      }
    });
  }

  @Override
  protected void initArguments(Bundle bundle) {
    super.initArguments(bundle);
    // initData reads this field, so it has to be set before initData runs.
    mSearchHopeJobEntity = (SearchHopeJobEntity) bundle.getSerializable(SearchHopeJobModifyActivity.ARGUMENT_CLASS_SEARCHHOPEJOB);
  }

  @Override
  protected void initData() {
    super.initData();
    mLLUserJobCategory.setBlankSpacesValue(mSearchHopeJobEntity.getJobCategoryName());
    mLLUserJobCategory.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the current category id, and the chosen category comes back in onActivityResult
        // under ARGUMENT_REQUEST_CODE_INTENT_JOB.
        SelectIntentJobActivity.show(SearchHopeJobModifyFragment.this, ARGUMENT_REQUEST_CODE_INTENT_JOB, mSearchHopeJobEntity.getJobCategory());
      }
    });
    mLLUserIntentSalary.setBlankSpacesValue(mSearchHopeJobEntity.getSalary());
    mLLUserIntentSalary.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppWheelPickerDialog wheelPickerDialog = new AppWheelPickerDialog(getActivity());
        // The entity's current salary code and label are passed to the dialog, and the list of
        // salary options is set next.
        wheelPickerDialog.setDataInfo(new DataInfo(mSearchHopeJobEntity.getSalaryCode(), mSearchHopeJobEntity.getSalary()));
        wheelPickerDialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
        wheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
          @Override
          public void onDataInfoSelect(DataInfo dataInfo) {
            // The code and the name change together, so the entity and the row text stay in step.
            mSearchHopeJobEntity.setSalaryCode(dataInfo.getId());
            mSearchHopeJobEntity.setSalary(dataInfo.getName());
            mLLUserIntentSalary.setBlankSpacesValue(dataInfo.getName());
          }
        });
        wheelPickerDialog.showCustom();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A cancelled picker leaves the entity and the row unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == ARGUMENT_REQUEST_CODE_INTENT_JOB) {
      // The id and name from the result extras go into the entity first, and then the row is
      // refreshed from the entity.
      String jobTypeid = intent.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
      String jobTypeName = intent.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);
      mSearchHopeJobEntity.setJobCategory(jobTypeid);
      mSearchHopeJobEntity.setJobCategoryName(jobTypeName);
      mLLUserJobCategory.setBlankSpacesValue(mSearchHopeJobEntity.getJobCategoryName());
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.search_hope_job_modify_fragment;
  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white;
  }

}
