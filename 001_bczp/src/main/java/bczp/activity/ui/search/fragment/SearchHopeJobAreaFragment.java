/*
 * Lets the user pick a search area in two steps: a district in the left list, then a hot spot of
 * that district in the right list. The choice is written into the EmpRequestParams passed in the
 * arguments. initData loads the region tree, and getContentData finds the district matching the
 * params' area code, fills the left list and asks the view model for hot spots. Hot spots arrive
 * through the LiveData observer, which puts a district-wide row first and preselects the spot
 * whose coordinates match the params. Hot-spot taps only edit the params; the confirm button
 * returns them as the activity result.
 */
package bczp.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.HotSpotBean;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.adapter.HotAreaLeftAdapter;
import bczp.activity.ui.search.adapter.HotAreaRightAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.City;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchHopeJobAreaFragment extends BaseViewModelFragment<SearchResultListViewModel> {
    @BindView(R.id.lv_left)
    RecyclerView mRvHotAreaLeft;
    @BindView(R.id.lv_right)
    RecyclerView mRvHotAreaRight;
    @BindView(R.id.ll_action_modify_area)
    RoundTextView mLLActionModifyArea;
    /**
     * Copy from the arguments, changed in place by hot-spot taps and by the observer's default
     * selection, then sent back whole on confirm.
     */
    EmpRequestParams mEmpRequestParams;
    /**
     * Three-level region tree (province, city, district), walked by getContentData.
     */
    private ArrayList<City> mCities;

    private HotAreaLeftAdapter mHotAreaLeftAdapter;
    private HotAreaRightAdapter mHotAreaRightAdapter;
    /**
     * Selected district. The observer reads its name and code to build the leading row, so it must
     * be set before any hot-spot result arrives; getContentData sets it on both the found and the
     * not-found path.
     */
    private City mDistrict;//区

    public static SearchHopeJobAreaFragment newInstance(Bundle bundle) {
        SearchHopeJobAreaFragment fragment = new SearchHopeJobAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }

    @Override
    protected void initView() {
        super.initView();
        mRvHotAreaLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mHotAreaLeftAdapter = new HotAreaLeftAdapter(null);
        mRvHotAreaLeft.setAdapter(mHotAreaLeftAdapter);
        mHotAreaLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changing district only highlights it and requests new hot spots. The params stay
                // as they were until a hot spot is tapped.
                mDistrict = (City) adapter.getData().get(position);
                mHotAreaLeftAdapter.setSelectCity(mDistrict);
                mHotAreaLeftAdapter.notifyDataSetChanged();
                // The answer comes back asynchronously through getHotSpotBeansLiveData and
                // replaces the right list.
                mViewModel.getHotSpot(mDistrict.getClass2());
            }
        });

        mRvHotAreaRight.setLayoutManager(new LinearLayoutManager(getContext()));
        mHotAreaRightAdapter = new HotAreaRightAdapter(null);
        mRvHotAreaRight.setAdapter(mHotAreaRightAdapter);
        mHotAreaRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotSpotBean hotSpotBean = (HotSpotBean) adapter.getData().get(position);
                mHotAreaRightAdapter.setSelectHotSpotBean(hotSpotBean);
                mHotAreaRightAdapter.notifyDataSetChanged();

                // All five location fields are overwritten together, so a tap on the district-wide
                // row copies its fields, including whatever coordinates and radius it holds.
                // Nothing is returned until the confirm button is pressed.
                mEmpRequestParams.setAredLat(hotSpotBean.getLat());
                mEmpRequestParams.setAredLng(hotSpotBean.getLng());
                mEmpRequestParams.setAreaRadius(hotSpotBean.getRadius());
                mEmpRequestParams.setWorkCityAreaCode(String.valueOf(hotSpotBean.getBczpcitycode()));
                mEmpRequestParams.setWorkCityAreaName(hotSpotBean.getName());
            }
        });

        mLLActionModifyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole params object goes back under the same key it arrived with, so the
                // caller can read it the same way.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, mEmpRequestParams);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mEmpRequestParams = (EmpRequestParams) bundle.getSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getHotSpotBeansLiveData().observe(this, new Observer<List<HotSpotBean>>() {
            @Override
            public void onChanged(List<HotSpotBean> hotSpotBeans) {
                if(!AppCollectionHelper.isEmpty(hotSpotBeans)){
                    // Leading row standing for the whole selected district. It gets only a name
                    // and a code here; coordinates and radius are not set.
                    HotSpotBean hotSpotBean = new HotSpotBean();
                    hotSpotBean.setName(mDistrict.getName());
                    hotSpotBean.setBczpcitycode(mDistrict.getClass2());
                    hotSpotBeans.add(0, hotSpotBean);

                    // Default selection: every spot whose latitude and longitude equal the params'
                    // values is marked and copied back into the params. There is no break, so with
                    // several matches the last one wins.
                    for (HotSpotBean spot : hotSpotBeans) {//判断默认选中的区域
                        if (spot.getLat().equals(mEmpRequestParams.getAredLat())
                                &&spot.getLng().equals(mEmpRequestParams.getAredLng())){
                            mHotAreaRightAdapter.setSelectHotSpotBean(spot);
                            mEmpRequestParams.setAredLat(spot.getLat());
                            mEmpRequestParams.setAredLng(spot.getLng());
                            mEmpRequestParams.setAreaRadius(spot.getRadius());
                            mEmpRequestParams.setWorkCityAreaCode(String.valueOf(spot.getBczpcitycode()));
                            mEmpRequestParams.setWorkCityAreaName(spot.getName());
                        }
                    }

                    // Checks whether the RecyclerView field is still set before the list is
                    // replaced.
                    if (mRvHotAreaRight != null) {
                        mHotAreaRightAdapter.setNewData(hotSpotBeans);
                        mRvHotAreaRight.scrollToPosition(0);
                    }
                }else{
                    // With no hot spots, the right list holds only the district-wide row.
                    hotSpotBeans = new ArrayList<>();
                    HotSpotBean hotSpotBean = new HotSpotBean();
                    hotSpotBean.setName(mDistrict.getName());
                    hotSpotBean.setBczpcitycode(mDistrict.getClass2());
                    hotSpotBeans.add(0, hotSpotBean);

                    if (mRvHotAreaRight != null) {
                        mHotAreaRightAdapter.setNewData(hotSpotBeans);
                        mRvHotAreaRight.scrollToPosition(0);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The region tree has to be loaded here, before getContentData walks it.
        mCities = AppDataProvider.getInstance().getCities();
        getContentData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_hotarea_view_holder;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    /**
     * Searches the province, city and district levels for the first district whose code, as a
     * string, equals the params' area code. On a match, the left list shows all districts of that
     * city with the match selected, a district-level row is preselected on the right, and hot
     * spots are requested. For example, if the code matches the third district of some city, the
     * left list shows that city's districts and highlights the third. If nothing matches, a single
     * stand-alone district is built from the params' name and code.
     */
    public void getContentData() {
        //第一级 省
        boolean isHas = false;
        City provinceModel;
        City cityModel;
        City districtModel;
        for (int i = 0; i < mCities.size(); i++) {
            provinceModel = mCities.get(i);
            //第二级 市
            for (int j = 0; j < provinceModel.getSub().size(); j++) {
                cityModel = provinceModel.getSub().get(j);
                //第三级 区
                for (int k = 0; k < cityModel.getSub().size(); k++) {
                    districtModel = cityModel.getSub().get(k);
                    // String.valueOf makes the comparison work on the string form, because the
                    // params keep the area code as a String.
                    if (String.valueOf(districtModel.getClass2()).equals(mEmpRequestParams.getWorkCityAreaCode())) {
                        isHas = true;

                        mDistrict = districtModel;

                        mHotAreaLeftAdapter.setSelectCity(mDistrict);
                        // The left list shows only the districts under the matched city, not the
                        // whole tree.
                        mHotAreaLeftAdapter.setNewData(cityModel.getSub());

                        HotSpotBean hotSpotBean = new HotSpotBean();
                        hotSpotBean.setName(mDistrict.getName());
                        hotSpotBean.setBczpcitycode(mDistrict.getClass2());
                        // This preselected row has the same name and code as the leading row the
                        // observer adds later, but it is a different object.
                        mHotAreaRightAdapter.setSelectHotSpotBean(hotSpotBean);
                        mViewModel.getHotSpot(districtModel.getClass2());
                        break;
                    }
                }

                // The flag carries the match out of the inner loop, so both outer loops stop at
                // the first match too.
                if (isHas) {
                    break;
                }
            }

            if (isHas) {
                break;
            }
        }

        // Fallback when the area code is absent from the tree: the left list gets one district
        // made from the params' own name and code, and hot spots are still requested for that
        // code.
        if(!isHas) {
            mDistrict = new City();
            mDistrict.setName(mEmpRequestParams.getWorkCityAreaName());
            mDistrict.setClass2(mEmpRequestParams.getWorkCityAreaCode());

            List<City> cities = new ArrayList<>();
            cities.add(mDistrict);
            mHotAreaLeftAdapter.setSelectCity(mDistrict);
            mHotAreaLeftAdapter.setNewData(cities);

            HotSpotBean hotSpotBean = new HotSpotBean();
            hotSpotBean.setName(mDistrict.getName());
            hotSpotBean.setBczpcitycode(mDistrict.getClass2());
            mHotAreaRightAdapter.setSelectHotSpotBean(hotSpotBean);
            mViewModel.getHotSpot(mDistrict.getClass2());
        }
    }
}
