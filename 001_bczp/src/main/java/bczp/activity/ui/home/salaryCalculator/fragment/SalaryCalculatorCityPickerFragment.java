/*
 * Shows the cities the salary calculator can use and returns the one the user picks to the
 * activity that opened this screen. When content loading starts, the view model fetches the
 * cities. The observer sorts them by first pinyin value and passes them to the adapter, so cities
 * with the same first letter sit next to each other. Touching a letter on the side bar scrolls to
 * the position the adapter gives for that letter. Tapping a city puts it into a result intent
 * under the picker activity's key and finishes the activity with RESULT_OK.
 */
package bczp.activity.ui.home.salaryCalculator.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.home.salaryCalculator.activity.SalaryCalculatorCityPickerActivity;
import bczp.activity.ui.home.salaryCalculator.adapter.SalaryCalculatoryCityPickerAdapter;
import bczp.activity.ui.home.salaryCalculator.data.SalaryCalculatorCity;
import bczp.activity.ui.home.salaryCalculator.viewmodel.SiteCityViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.view.WaveSideBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SalaryCalculatorCityPickerFragment extends BaseRvListNoRefreshAndMoreFragment<SiteCityViewModel> {
    /**
     * Alphabet bar beside the list, bound to ll_wave_sidebar in the content layout.
     */
    @BindView(R.id.ll_wave_sidebar)
    WaveSideBarView mWaveSideBarView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.salary_calculator_city_fragment;
    }


    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it.
     */
    public static SalaryCalculatorCityPickerFragment newInstance() {
        Bundle bundle = new Bundle();
        SalaryCalculatorCityPickerFragment salaryCalculatorCityPickerFragment = new SalaryCalculatorCityPickerFragment();
        salaryCalculatorCityPickerFragment.setArguments(bundle);
        return salaryCalculatorCityPickerFragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no rows; rows arrive when the city observer calls setNewData.
        return new SalaryCalculatoryCityPickerAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();

        mWaveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = ((SalaryCalculatoryCityPickerAdapter) mBaseAdapter).getLetterPosition(letter);
                // A result of -1 means the adapter has no city for that letter, so the list stays
                // where it is.
                if (position != -1) {
                    // An offset of 0 puts the matching city at the top edge of the list, not just
                    // somewhere on screen.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data, which is the sorted list set by the
                // observer.
                SalaryCalculatorCity salaryCalculatorCity = (SalaryCalculatorCity) adapter.getData().get(position);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(SalaryCalculatorCityPickerActivity.ARGUMENT_CLASS_SALARY_CALCULATOR_CITY, salaryCalculatorCity);
                intent.putExtras(bundle);
                // The result is set before finishing so the caller gets the city in
                // onActivityResult, where SalaryConsultFragment reads it under the same key.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSalaryCalculatorCityListLiveData().observe(this, new Observer<List<SalaryCalculatorCity>>() {
            @Override
            public void onChanged(List<SalaryCalculatorCity> salaryCalculatorCities) {

                // Sorts the delivered list in place, ascending by first pinyin value, before it
                // becomes the adapter data.
                Collections.sort(salaryCalculatorCities, new Comparator<SalaryCalculatorCity>() {
                    @Override
                    public int compare(SalaryCalculatorCity salaryCalculatorCity, SalaryCalculatorCity t1) {
                        return salaryCalculatorCity.getCityFirstPinYin().compareTo(t1.getCityFirstPinYin());
                    }
                });


                mBaseAdapter.setNewData(salaryCalculatorCities);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the fetch; the cities come back through the observer registered in
        // initLifeCycles.
        mViewModel.getSalaryCalculatorCityData();
    }

}
