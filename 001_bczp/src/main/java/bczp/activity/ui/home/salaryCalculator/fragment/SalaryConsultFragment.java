/*
 * Salary consult screen. It shows the average salary for a city and lets the user choose the city,
 * a job category and their current monthly salary, then opens a result web page built from these.
 * Each choice opens another screen with its own request code, and onActivityResult dispatches on
 * that code after RESULT_OK. A picked city is not shown directly. It triggers a new average-salary
 * fetch, and that observer updates the labels and stores the site code in AppConfig, where the
 * search reads it. The job category comes from the view model's default or the picker result, and
 * search refuses to run without one.
 */
package bczp.activity.ui.home.salaryCalculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.home.salaryCalculator.activity.SalaryCalculatorCityPickerActivity;
import bczp.activity.ui.home.salaryCalculator.activity.SalaryConsultWebViewActivity;
import bczp.activity.ui.home.salaryCalculator.data.CityAverageSalary;
import bczp.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import bczp.activity.ui.home.salaryCalculator.viewmodel.SalaryConsultViewModel;
import bczp.activity.utils.TextHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpaces;
import cn.cytaria.framework.base.AppBlankSpacesActivity;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.select.activity.SelectIntentJobActivity;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public class SalaryConsultFragment extends BaseViewModelFragment<SalaryConsultViewModel> {
    @BindView(R.id.tv_salary_consult_name)
    TextView mTvSalaryConsultName;
    @BindView(R.id.ll_city)
    TextView mLLCity;
    @BindView(R.id.ll_job_type)
    RoundLinearLayout mLLJobType;
    @BindView(R.id.tv_job_type_name)
    TextView mTvJobTypeName;
    @BindView(R.id.ll_salary)
    RoundLinearLayout mLLSalary;
    @BindView(R.id.tv_salary)
    TextView mTvSalary;
    @BindView(R.id.ll_salary_consult_search)
    RoundFrameLayout mLLSalaryConsultSearch;
    @BindView(R.id.tv_avg_salary)
    TextView mTvAvgSalary;

    /**
     * Job category id as text. It is filled from the view model's JobCategory uid or from the
     * picker result. While it is empty, search is blocked.
     */
    public String mJobType;

    /**
     * The three request codes tell the pickers apart in onActivityResult, so their values must
     * differ.
     */
    public static int ARGUMENT_REQUEST_CODE_SALARY_CONSULT_CITY = 1;
    public static int ARGUMENT_REQUEST_CODE_INTENT_JOB = 2;
    public static int ARGUMENT_REQUEST_CODE_SALARY_CONSULT_SALARY = 3;


    @Override
    protected int getContentLayoutId() {
        return R.layout.salary_consult_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    public static SalaryConsultFragment newInstance() {
        Bundle bundle = new Bundle();
        SalaryConsultFragment salaryConsultFragment = new SalaryConsultFragment();
        salaryConsultFragment.setArguments(bundle);
        return salaryConsultFragment;
    }

    @Override
    protected void initView() {
        // The city label itself is the click target for choosing a city.
        mLLCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SalaryCalculatorCityPickerActivity.show(SalaryConsultFragment.this, ARGUMENT_REQUEST_CODE_SALARY_CONSULT_CITY);
            }
        });
        mLLJobType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectIntentJobActivity.show(SalaryConsultFragment.this, ARGUMENT_REQUEST_CODE_INTENT_JOB, mJobType);
            }
        });
        mLLSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Describes the input for the blank-space editor: a fixed label, the current
                // salary text as the starting value, and not required.
                AppBlankSpaces appBlankSpaces = new AppBlankSpaces();
                appBlankSpaces.setBlankSpacesName("当前月薪");
                appBlankSpaces.setBlankSpacesValue(mTvSalary.getText().toString());
                appBlankSpaces.setBlankSpacesRequire(false);

                AppBlankSpacesActivity.show(SalaryConsultFragment.this, ARGUMENT_REQUEST_CODE_SALARY_CONSULT_SALARY, appBlankSpaces);
            }
        });
        mLLSalaryConsultSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search needs a job category. Without one it shows a toast and stops.
                if (TextHelper.isEmpty(mJobType)) {
                    AppToastHelper.show("请选择职位分类");
                    return;
                }

                // The URL combines the web base, the consult site code from AppConfig (the last
                // city whose average loaded), the category id and the salary text as typed.
                String url = AppConfig.BASE_URL_WEB_URL + "/Vane/Job.aspx?&SiteCode=" +
                        AppConfig.getSelectSalaryConsultCitySiteCode() +
                        "&JobCategory=" + mJobType +
                        "&Salary=" + mTvSalary.getText().toString();

                // The title joins the city label and job name, so city "X" and job "Y" give
                // "在XY到底应该拿多少钱". The last argument is a fixed subtitle.
                SalaryConsultWebViewActivity.show(getActivity(), url,
                        String.format("在%s%s到底应该拿多少钱", mLLCity.getText().toString(), mTvJobTypeName.getText().toString()),
                        "你身边的求职指南");

            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCityAverageSalaryMutableLiveData().observe(this, new Observer<CityAverageSalary>() {
            @Override
            public void onChanged(CityAverageSalary cityAverageSalary) {
                // Fills the heading and the average with a ¥ prefix, and sets the city label.
                // Storing the site code keeps search in step with the city on screen.
                mTvSalaryConsultName.setText(String.format("%s平均工资", cityAverageSalary.getCity()));
                mTvAvgSalary.setText(String.format("¥%s", cityAverageSalary.getAverage()));
                mLLCity.setText(cityAverageSalary.getCity());

                AppConfig.setSelectSalaryConsultCitySiteCode(cityAverageSalary.getSiteCode());
            }
        });

        mViewModel.getJobCategoryLiveData().observe(this, new Observer<JobCategory>() {
            @Override
            public void onChanged(JobCategory jobCategory) {
                // The uid is stored as text, the same form the picker returns.
                mJobType = String.valueOf(jobCategory.getUid());
                mTvJobTypeName.setText(jobCategory.getName());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Each time data is initialized, the consult city is reset to the app-wide selected city.
        // Then the average and the default category are loaded.
        AppConfig.setSelectSalaryConsultCitySiteCode(AppConfig.getSelectCitySiteCode());
        mViewModel.getCityAverageSalaryData(AppConfig.getSelectSalaryConsultCitySiteCode());
        mViewModel.getIntelligentCategory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancel, returns before data is read.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_INTENT_JOB) {
            // The picker's category id and name replace the current ones.
            String jobType = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            String jobName = data.getExtras().getString(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);

            mJobType = jobType;
            mTvJobTypeName.setText(jobName);
        }

        // 当前月薪
        if (requestCode == ARGUMENT_REQUEST_CODE_SALARY_CONSULT_SALARY) {
            // The salary comes back under "blank_spaces_value". It is shown as typed and is later
            // put into the search URL unchanged.
            String salary = data.getStringExtra("blank_spaces_value");
            mTvSalary.setText(salary);
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_SALARY_CONSULT_CITY) {
            SalaryCalculatorCity salaryCalculatorCity = (SalaryCalculatorCity) data.getSerializableExtra(SalaryCalculatorCityPickerActivity.ARGUMENT_CLASS_SALARY_CALCULATOR_CITY);

            // Only the site code is used here. The label and the stored site code change once the
            // new average arrives through the observer.
            mViewModel.getCityAverageSalaryData(salaryCalculatorCity.getSiteCode());
        }
    }
}
