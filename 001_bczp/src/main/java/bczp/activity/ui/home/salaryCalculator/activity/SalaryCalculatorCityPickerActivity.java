/*
 * Opens a city picker screen for a result and supplies the fragment that fills it. The calling
 * fragment gets the outcome in its own onActivityResult under the request code it passed.
 */
package bczp.activity.ui.home.salaryCalculator.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import bczp.activity.ui.home.salaryCalculator.fragment.SalaryCalculatorCityPickerFragment;

/**
 * 城市选择界面
 *
 */
public class SalaryCalculatorCityPickerActivity extends BaseDetailActivity {
    /**
     * Key string made from the canonical class name of SalaryCalculatorCity.
     */
    public static String ARGUMENT_CLASS_SALARY_CALCULATOR_CITY = SalaryCalculatorCity.class.getCanonicalName();
    public static void show(Fragment fragment, int code) {
        Intent intent = new Intent(fragment.getContext(), SalaryCalculatorCityPickerActivity.class);
        fragment.startActivityForResult(intent, code);
    }
    @Override
    public Fragment getFragment() {
        return SalaryCalculatorCityPickerFragment.newInstance();
    }
}
