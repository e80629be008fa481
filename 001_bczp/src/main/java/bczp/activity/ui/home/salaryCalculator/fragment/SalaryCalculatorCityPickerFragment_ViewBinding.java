/*
 * Connects SalaryCalculatorCityPickerFragment's side bar field to its view, then clears that link
 * again. The constructor finds ll_wave_sidebar in the source view and casts it to WaveSideBarView;
 * a missing view or a wrong type fails right there. unbind nulls the field and drops the target.
 */
package bczp.activity.ui.home.salaryCalculator.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.WaveSideBarView;

public class SalaryCalculatorCityPickerFragment_ViewBinding implements Unbinder {
  private SalaryCalculatorCityPickerFragment target;

  public SalaryCalculatorCityPickerFragment_ViewBinding(
      SalaryCalculatorCityPickerFragment target, View source) {
    this.target = target;

    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.ll_wave_sidebar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    SalaryCalculatorCityPickerFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaveSideBarView = null;
  }
}
