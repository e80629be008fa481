/*
 * Shows a three-column province, city and district picker built from the open-city list, and
 * returns the chosen places to the calling activity. Arguments set the limit, the tip, the codes
 * chosen earlier and a fallback city code. initData restores those codes into mSelectCities and
 * decides which province and city open first. mSelectCities is the one shared selection:
 * notifyLayoutState toggles entries in it, while tags and the reset button remove entries, and
 * each change refreshes the tag row, the count and all three adapters. initView must run before
 * initArguments, which must run before initData, because each uses fields the previous one sets.
 */
package cn.cytaria.framework.select.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.adapter.PickCityAdapter;
import cn.cytaria.framework.select.adapter.PickCityDistrictAdapter;
import cn.cytaria.framework.select.adapter.PickCityProvinceAdapter;
import cn.cytaria.framework.select.bean.City;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 筛简历，地点选择
 */
public class SelectCityFragment extends BaseTitleFragment {

    RecyclerView                       mRvProvince;
    RecyclerView                       mRvCity;
    RecyclerView                       mRvDistrict;
    TextView                           mTvSelectCount;
    FlowLayout                         mFlowLayout;
    TextView                           mBtnSave;
    TextView                           mBtnResetFilter;
    TextView                           mTvTip;
    /**
     * Current selection, in the order entries were restored or picked; it is handed to all three
     * adapters in setEmpRequestParams and read by the save button to build the result.
     */
    private         ArrayList<City>    mSelectCities;
    PickCityProvinceAdapter mResumeSearcherCityProviceAdapter;
    PickCityAdapter         mResumeSearcherCityAdapter;
    PickCityDistrictAdapter mResumeSearcherCityDistrictAdapter;
    /**
     * Upper bound on mSelectCities; the default of 3 is replaced by the argument's city count in
     * initArguments.
     */
    private int                        mMaxCitySize = 3;
    /**
     * Arguments passed in; its city count also switches notifyLayoutState into single-pick
     * replacement and makes save return the highlighted city.
     */
    private PickMultiCityParams mPickMultiCityParams;
    /**
     * 开城城市列表
     */
    private ArrayList<City> mCities;
    /**
     * Comma-separated codes chosen earlier; set to an empty string in initArguments when the
     * argument gives none.
     */
    private String mWorkCity;

    /**
     * The bundle must carry a PickMultiCityParams under
     * SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, since initArguments reads it without a
     * null check.
     */
    public static SelectCityFragment newInstance(Bundle args) {
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_city_fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // Swaps the base back arrow for a close icon.
        mIvLeftBack.setImageResource(R.drawable.ic_app_dialog_left_close);
    }

    @Override
    protected void initView() {
        mRvProvince =  mRoot.findViewById(R.id.rv_province);
        mRvCity =  mRoot.findViewById(R.id.rv_city);
        mRvDistrict =  mRoot.findViewById(R.id.rv_district);
        mTvSelectCount =  mRoot.findViewById(R.id.tv_select_count);
        mFlowLayout =  mRoot.findViewById(R.id.flowlayout);
        mBtnSave =  mRoot.findViewById(R.id.btn_save);
        mBtnResetFilter =  mRoot.findViewById(R.id.btn_reset_filter);
        mTvTip =  mRoot.findViewById(R.id.tv_tip);

        mRvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        mResumeSearcherCityProviceAdapter = new PickCityProvinceAdapter(null);
        mRvProvince.setAdapter(mResumeSearcherCityProviceAdapter);
        // Clicking a province opens the columns at a selected district inside it if there is one,
        // otherwise at its first city; a province with no cities is itself a pickable place and is
        // toggled instead.
        mResumeSearcherCityProviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                City selectProvince = (City) adapter.getData().get(position);
                boolean isSelectProvinceMixed = false;
                boolean isSelectedCityMixed = false;
                // Each selected entry is checked in turn; the first district of this province
                // whose code matches it highlights the province and that district's city and fills
                // both lower columns, then the two flags break out of all three loops.
                for (City selected : mSelectCities) {
                    if (!AppCollectionHelper.isEmpty(selectProvince.getSub())) {
                        for (City city : selectProvince.getSub()) {
                            for (City district : city.getSub()) {
                                if (district.getClass2() == selected.getClass2()) {
                                    isSelectProvinceMixed = true;
                                    isSelectedCityMixed = true;
                                    mResumeSearcherCityProviceAdapter.setSelectCity(selectProvince);
                                    mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                                    mResumeSearcherCityAdapter.setSelectCity(city);
                                    mResumeSearcherCityAdapter.setNewData(selectProvince.getSub());
                                    mResumeSearcherCityDistrictAdapter.setNewData(city.getSub());
                                    break;
                                }

                            }
                            if (isSelectedCityMixed) {
                                break;
                            }
                        }
                        if (isSelectedCityMixed) {
                            break;
                        }
                    } else {
                        // A province without cities is toggled on the first pass of this loop;
                        // this branch only runs when something is already selected, and the empty
                        // case is handled after the loop.
                        isSelectProvinceMixed = true;
                        // notifyLayoutState returns true only when the province was added, so the
                        // lower columns are cleared only then; removing it leaves them as they
                        // were.
                        if (notifyLayoutState(selectProvince)) {
                            //当前省没有二级，清空二级和三级列表
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                        break;
                    }
                }
                //已选列表为空，或当前省下没有已选区域
                if (!isSelectProvinceMixed) {
                    // Highlights the province and lists its cities; only when its first city has
                    // districts is that city highlighted and the district column refilled,
                    // otherwise the district column keeps its old data.
                    if (!AppCollectionHelper.isEmpty(selectProvince.getSub())) {
                        mResumeSearcherCityProviceAdapter.setSelectCity(selectProvince);
                        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                        mResumeSearcherCityAdapter.setNewData(selectProvince.getSub());
                        if(!AppCollectionHelper.isEmpty(selectProvince.getSub().get(0).getSub())) {
                            mResumeSearcherCityAdapter.setSelectCity(selectProvince.getSub().get(0));
                            mResumeSearcherCityDistrictAdapter.setNewData(selectProvince.getSub().get(0).getSub());
                        }
                    } else {
                        // Same toggle as above, reached when nothing is selected yet or no
                        // selected district lies in this province.
                        boolean mixed = notifyLayoutState(selectProvince);
                        //去除二三级contain
                        if (mixed) {
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                    }
                }
            }
        });
        mRvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        mResumeSearcherCityAdapter = new PickCityAdapter(null);
        mRvCity.setAdapter(mResumeSearcherCityAdapter);
        mResumeSearcherCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a city only moves the highlight and swaps the district column; the
                // selection is untouched.
                City city = (City) adapter.getData().get(position);
                mResumeSearcherCityAdapter.setSelectCity(city);
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.setNewData(city.getSub());
            }
        });
        mRvDistrict.setLayoutManager(new LinearLayoutManager(getContext()));
        mResumeSearcherCityDistrictAdapter = new PickCityDistrictAdapter(null);
        mRvDistrict.setAdapter(mResumeSearcherCityDistrictAdapter);
        mResumeSearcherCityDistrictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each district click toggles that district through notifyLayoutState, which also
                // enforces the limit.
                final City city = (City) adapter.getData().get(position);
                notifyLayoutState(city);
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes and names are joined with commas in selection order, e.g. codes 101 and
                // 205 named A and B give "101,205" and "A,B"; an empty selection gives two empty
                // strings.
                StringBuilder cItys = new StringBuilder();
                StringBuilder nameItys = new StringBuilder();

                for (int i = 0; i < mSelectCities.size(); i++) {
                    if (i == 0) {
                        cItys.append(mSelectCities.get(i).getClass2());
                        nameItys.append(mSelectCities.get(i).getName());
                    } else {
                        cItys.append(",");
                        cItys.append(mSelectCities.get(i).getClass2());
                        nameItys.append(",");
                        nameItys.append(mSelectCities.get(i).getName());
                    }
                }
                Intent data = new Intent();
                PickMultiCityParams pickMultiCityParams = new PickMultiCityParams();
                pickMultiCityParams.setAddressCode(cItys.toString());
                pickMultiCityParams.setAddressName(nameItys.toString());
                // In single-pick mode the city highlighted in the middle column is also returned;
                // that highlight follows city clicks, not the selection.
                if (mPickMultiCityParams.getCityCount() == 1) {
                    if (mResumeSearcherCityAdapter.getSelectCity() != null) {
                        pickMultiCityParams.setCityCode(mResumeSearcherCityAdapter.getSelectCity().getClass2());
                        pickMultiCityParams.setCityNames(mResumeSearcherCityAdapter.getSelectCity().getName());
                    }
                }
                Bundle bundle = new Bundle();
                // The result is stored under the same key the arguments used.
                bundle.putSerializable(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, pickMultiCityParams);
                data.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the selection; the open columns keep their data and highlights
                // and are just redrawn.
                mSelectCities.clear();
                notifySelectLabelsChanged();
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // A missing entry leaves this null, so the next line fails; the tip and count views used
        // below come from initView.
        mPickMultiCityParams = (PickMultiCityParams) args.getSerializable(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
        mMaxCitySize = mPickMultiCityParams.getCityCount();
        mWorkCity = mPickMultiCityParams.getAddressCode();

        if (mPickMultiCityParams.isShowTip()) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(mPickMultiCityParams.getTip());
        } else {
            mTvTip.setVisibility(View.GONE);
        }

        // Normalised so setEmpRequestParams can split it without a null check.
        if (AppTextHelper.isEmpty(mWorkCity)) {
            mWorkCity = "";
        }
        // mSelectCities is not created until initData, so the count starts at a literal 0; with a
        // limit of 3 this reads "已选择 ( 0/3 )".
        mTvSelectCount.setText(String.format("已选择 ( %s/%d )", 0, mMaxCitySize));

        // Both the province and the city column receive the fallback city code from the arguments.
        mResumeSearcherCityProviceAdapter.setSiteCode(mPickMultiCityParams.getCityCode());
        mResumeSearcherCityAdapter.setSiteCode(mPickMultiCityParams.getCityCode());

    }

    @Override
    protected void initData() {
        super.initData();


        // Created here, after initArguments has set mWorkCity, so setEmpRequestParams can fill it.
        mSelectCities = new ArrayList<>();
        mCities = AppDataProvider.getInstance().getCities();
        setEmpRequestParams();
    }

    /**
     * Restores the earlier selection and chooses which province and city to open. Walks the whole
     * province, city, district tree: a district whose code, as text, equals one of the earlier
     * codes is added, and a province with no cities is matched on its own code.
     */
    private void setEmpRequestParams() {

        // E.g. "11,12" gives the two codes "11" and "12".
        String[] workCity = mWorkCity.split(",");
        City currentProvice = null;
        City currentCityS = null;
        City currentProviceS = null;
        City currentCity = null;
        // Only the first match decides the opening position; later matches are still selected.
        boolean needSetSelectPostition = true;
        if (!AppTextHelper.isEmpty(mWorkCity)) {
            for (City province : mCities) {
                if (!AppCollectionHelper.isEmpty(province.getSub())) {
                    for (City city : province.getSub()) {
                        for (City district : city.getSub()) {
                            // Entries are added in tree order, not in the order of the codes, and
                            // a code listed twice adds the same district twice.
                            for (String selectCity : workCity) {
                                if (String.valueOf(district.getClass2()).equals(selectCity)) {
                                    mSelectCities.add(district);
                                    if (needSetSelectPostition) {
                                        needSetSelectPostition = false;
                                        currentProviceS = province;
                                        currentCityS = city;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (String selectCity : workCity) {
                        if (String.valueOf(province.getClass2()).equals(selectCity)) {
                            mSelectCities.add(province);
                            if (needSetSelectPostition) {
                                needSetSelectPostition = false;
                                currentProviceS = province;
                            }
                        }
                    }
                }
            }
        } else if (!AppTextHelper.isEmpty(mPickMultiCityParams.getCityCode())) {
            // With no earlier codes, the fallback code is looked up among districts only to pick
            // the opening province and city; nothing is selected.
            for (City province : mCities) {
                for (City city : province.getSub()) {
                    for (City district : city.getSub()) {
                        if (district.getClass2().equals(mPickMultiCityParams.getCityCode())) {
                            if (needSetSelectPostition) {
                                needSetSelectPostition = false;
                                currentProvice = province;
                                currentCity = city;
                            }
                        }
                    }
                }
            }
        }
        // The tag row is rebuilt and the shared list and arguments are handed to the adapters
        // before any column data is set.
        notifySelectLabelsChanged();
        mResumeSearcherCityProviceAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityDistrictAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityDistrictAdapter.setPickMultiCityParams(mPickMultiCityParams);
        // Opening priority: the first restored selection, then the fallback code's location, then
        // the first province of mCities, which must therefore be non-empty.
        if (currentProviceS != null) {
            mResumeSearcherCityProviceAdapter.setSelectCity(currentProviceS);
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            if (!AppCollectionHelper.isEmpty(currentProviceS.getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(currentCityS);
                mResumeSearcherCityAdapter.setNewData(currentProviceS.getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(currentCityS.getSub());
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        } else if (currentProvice != null) {
            mResumeSearcherCityProviceAdapter.setSelectCity(currentProvice);
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            if (!AppCollectionHelper.isEmpty(currentProvice.getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(currentCity);
                mResumeSearcherCityAdapter.setNewData(currentProvice.getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(currentCity.getSub());
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        } else {//默认第一个城市
            mResumeSearcherCityProviceAdapter.setSelectCity(mCities.get(0));
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            // With no cities under the first province both lower columns are emptied; if its first
            // city has no districts, the district column is simply not filled.
            if (!AppCollectionHelper.isEmpty(mCities.get(0).getSub())){
                mResumeSearcherCityAdapter.setSelectCity(mCities.get(0).getSub().get(0));
                mResumeSearcherCityAdapter.setNewData(mCities.get(0).getSub());
                if(!AppCollectionHelper.isEmpty(mCities.get(0).getSub().get(0).getSub())) {
                    mResumeSearcherCityDistrictAdapter.setNewData(mCities.get(0).getSub().get(0).getSub());
                }
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        }
    }


    /**
     * Full once the count reaches the limit, e.g. 3 of 3; with a limit of 0 it is full from the
     * start.
     */
    private boolean isSelectFill() {
        return mSelectCities.size() >= mMaxCitySize;
    }

    /**
     * Toggles one place and returns true only when it ends up added. A place already present is
     * removed. Otherwise any selected entry in its sub-list, and any selected entry whose sub-list
     * contains it, are removed first, so a place and its direct parent or child never stay
     * selected together; these removals happen before the limit check and can free a slot.
     */
    public boolean notifyLayoutState(City city) {
        boolean updateLabelAndPosition = false;
        //上一次的选择取消掉 ~
        if (mSelectCities.contains(city)) {
            mSelectCities.remove(city);
        } else {
            for (Iterator<City> iterator = mSelectCities.iterator(); iterator.hasNext(); ) {
                City selected = iterator.next();
                if (city.getSub().contains(selected)) {
                    iterator.remove();
                }
            }
            for (Iterator<City> iterator = mSelectCities.iterator(); iterator.hasNext(); ) {
                City selected = iterator.next();
                if (selected.getSub().contains(city)) {
                    iterator.remove();
                }
            }
            // E.g. with a limit of 3 and three places chosen, a fourth is refused with a toast,
            // unless the limit is 1.
            if (!isSelectFill()) {
                mSelectCities.add(city);
                updateLabelAndPosition = true;
            } else {
                // Single-pick mode: a new pick replaces the one entry instead of being refused.
                if (mPickMultiCityParams.getCityCount() == 1) {
                    mSelectCities.clear();
                    mSelectCities.add(city);
                    updateLabelAndPosition = true;
                } else {
                    AppToastHelper.error(String.format("最多选择%d个地点", mMaxCitySize));
                }
            }
        }
        // Every view is refreshed even when nothing changed, as after a refused pick.
        notifySelectLabelsChanged();
        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
        mResumeSearcherCityAdapter.notifyDataSetChanged();
        mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
        return updateLabelAndPosition;
    }

    /**
     * 刷新已选标签和已选数量
     */
    public void notifySelectLabelsChanged() {
        // Rebuilt from scratch with one tag per entry in list order; e.g. two entries with a limit
        // of 3 show "已选择 ( 2/3 )".
        mFlowLayout.removeAllViews();
        for (City city : mSelectCities) {
            mFlowLayout.addView(generateTagView(city, mFlowLayout));
        }
        mTvSelectCount.setText(String.format("已选择 ( %s/%d )", mSelectCities.size(), mMaxCitySize));

    }

    protected View generateTagView(final City city, FlowLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, because notifySelectLabelsChanged adds the view to the row
        // itself.
        View rootView = inflater.inflate(R.layout.pick_city_multi_item_view, parent, false);
        TextView tv = (TextView) rootView.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the entry and then calling notifySelectLabelsChanged rebuilds the row,
                // so this tag disappears as well.
                mSelectCities.remove(city);
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        tv.setText(city.getName());
        return rootView;
    }

    @Override
    protected boolean titleThemeDark() {
        // Returns true for the base class's dark-title check.
        return true;
    }
}
