/*
 * Connects the eight view fields of SalaryConsultFragment to views in its layout, then clears
 * them. The constructor finds each id in the source view and casts it to the field's type:
 * TextView for the labels and the city, RoundLinearLayout for the job type and salary rows,
 * RoundFrameLayout for the search button. A missing view or a wrong type fails during binding.
 * unbind nulls all eight fields and drops the target, so the fragment holds no views afterward.
 */
package bczp.activity.ui.home.salaryCalculator.fragment;

import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public class SalaryConsultFragment_ViewBinding implements Unbinder {
  private SalaryConsultFragment target;

  public SalaryConsultFragment_ViewBinding(SalaryConsultFragment target, View source) {
    this.target = target;

    target.mTvSalaryConsultName = Utils.findRequiredViewAsType(source, R.id.tv_salary_consult_name, "field 'mTvSalaryConsultName'", TextView.class);
    // ll_city is bound as a TextView because the fragment sets the city name on it directly.
    target.mLLCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mLLCity'", TextView.class);
    target.mLLJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'mLLJobType'", RoundLinearLayout.class);
    target.mTvJobTypeName = Utils.findRequiredViewAsType(source, R.id.tv_job_type_name, "field 'mTvJobTypeName'", TextView.class);
    target.mLLSalary = Utils.findRequiredViewAsType(source, R.id.ll_salary, "field 'mLLSalary'", RoundLinearLayout.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'mTvSalary'", TextView.class);
    target.mLLSalaryConsultSearch = Utils.findRequiredViewAsType(source, R.id.ll_salary_consult_search, "field 'mLLSalaryConsultSearch'", RoundFrameLayout.class);
    target.mTvAvgSalary = Utils.findRequiredViewAsType(source, R.id.tv_avg_salary, "field 'mTvAvgSalary'", TextView.class);
  }

  @Override
  public void unbind() {
    SalaryConsultFragment target = this.target;
    // Calling unbind again finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSalaryConsultName = null;
    target.mLLCity = null;
    target.mLLJobType = null;
    target.mTvJobTypeName = null;
    target.mLLSalary = null;
    target.mTvSalary = null;
    target.mLLSalaryConsultSearch = null;
    target.mTvAvgSalary = null;
  }
}
