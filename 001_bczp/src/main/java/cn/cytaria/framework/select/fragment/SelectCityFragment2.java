/*
 * Lets the user pick up to a configured number of regions from a three-level tree shown as three
 * side-by-side lists, and returns the picks to the hosting activity. Setup reads the pick
 * parameters, loads the tree, restores earlier picks from a comma-separated code string and
 * decides which branch the lists show first. mSelectCities is the shared selection: the list click
 * handlers, the tag views and the reset button all change it and then refresh the three adapters
 * and the tag row. Save joins the selection into code and name strings, returns them as the
 * activity result and finishes the activity.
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

public class SelectCityFragment2 extends BaseTitleFragment {

    /**
     * Read in initArguments and consulted again on save and in notifyLayoutState, where a
     * cityCount of 1 switches to single-pick mode.
     */
    private PickMultiCityParams mPickMultiCityParams;

    /**
     * Replaced by the passed cityCount in initArguments, so the 3 only holds if that never runs.
     */
    private int mMaxCitySize = 3;  // 标签个数

    /**
     * Set to an empty string in initArguments when AppTextHelper reports it empty, before
     * setEmpRequestParams splits it.
     */
    private String mWorkCity;   // 传递过来的一系列code

    RecyclerView mRvProvince;

    RecyclerView mRvCity;

    RecyclerView mRvDistrict;

    TextView mTvSelectCount;

    FlowLayout mFlowLayout;

    TextView mBtnSave;

    TextView mBtnResetFilter;

    TextView mTvTip;


    /**
     * Left list of top-level entries; its highlighted entry decides what the middle list shows.
     */
    PickCityProvinceAdapter mResumeSearcherCityProviceAdapter;

    /**
     * Middle list; in single-pick mode its highlighted entry also supplies the returned city code
     * and name.
     */
    PickCityAdapter mResumeSearcherCityAdapter;

    /**
     * Right list; clicking one of its rows toggles that row in the selection.
     */
    PickCityDistrictAdapter mResumeSearcherCityDistrictAdapter;

    /**
     * Region tree from AppDataProvider; each entry's getSub holds the next level down.
     */
    private ArrayList<City> mCities; // 拿到的城市列表

    /**
     * Kept in pick order, which is also the order of the tags and of the saved codes.
     */
    private ArrayList<City> mSelectCities; //已经选择的城市

    public SelectCityFragment2() {
        // Required empty public constructor
    }


    /**
     * The bundle must carry PickMultiCityParams under
     * SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, because initArguments casts it and
     * reads from it at once.
     */
    public static SelectCityFragment2 newInstance(Bundle bundle) {
        SelectCityFragment2 fragment = new SelectCityFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.select_city_fragment;
    }

    @Override
    protected void initTitleBar(View v) {
        super.initTitleBar(v);
        // Shows a close icon in place of the back arrow.
        mIvLeftBack.setImageResource(R.drawable.ic_app_dialog_left_close);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        // All views are looked up here; initArguments later writes to mTvTip and mTvSelectCount
        // and calls the adapters, so this must have run first.
        mRvProvince = mRoot.findViewById(R.id.rv_province);
        mRvCity = mRoot.findViewById(R.id.rv_city);
        mRvDistrict = mRoot.findViewById(R.id.rv_district);
        mTvSelectCount = mRoot.findViewById(R.id.tv_select_count);
        mFlowLayout = mRoot.findViewById(R.id.flowlayout);
        mBtnSave = mRoot.findViewById(R.id.btn_save);
        mBtnResetFilter = mRoot.findViewById(R.id.btn_reset_filter);
        mTvTip = mRoot.findViewById(R.id.tv_tip);

        mRvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapters start without data; setEmpRequestParams fills them.
        mResumeSearcherCityProviceAdapter = new PickCityProvinceAdapter(null);
        mRvProvince.setAdapter(mResumeSearcherCityProviceAdapter);
        mResumeSearcherCityProviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A top-level entry with no sub-levels is toggled; any other is opened, and when
                // one of its third-level entries is already selected the middle list highlights
                // the entry holding it rather than the first.
                City city = (City) adapter.getData().get(i);

                // 先找到对应的 City
                boolean find = false;
                // This scan only runs while something is selected; with an empty selection control
                // falls to the !find branch below, which does the same toggle or open.
                for (City selectCity : mSelectCities) {
                    // A leaf top-level entry is itself selectable, so it is toggled, and the lower
                    // lists are emptied only if notifyLayoutState added it; a removal returns
                    // false and leaves them as they were.
                    if (AppCollectionHelper.isEmpty(city.getSub())) {
                        find = true;
                        if (notifyLayoutState(city)) {  // 层级1 点击事件
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                        break;
                    }

                    // Only third-level entries are compared with the selection, so a selected
                    // second-level entry does not steer which middle-list row is highlighted.
                    for (City subCity : city.getSub()) {
                        for (City subSubCity : subCity.getSub()) {
                            if (subSubCity.getClass2() == selectCity.getClass2()) {
                                find = true;
                                mResumeSearcherCityProviceAdapter.setSelectCity(city);
                                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                                mResumeSearcherCityAdapter.setSelectCity(subCity);
                                mResumeSearcherCityAdapter.setNewData(city.getSub());
                                mResumeSearcherCityDistrictAdapter.setNewData(subCity.getSub());
                                break;
                            }
                        }

                        if (find) {
                            break;
                        }
                    }

                    if (find) {
                        break;
                    }
                }

                if (!find) {
                    // Nothing in this branch is selected: highlight it, list its children and,
                    // when the first child has children of its own, highlight that child and list
                    // them.
                    if (!AppCollectionHelper.isEmpty(city.getSub())) {
                        mResumeSearcherCityProviceAdapter.setSelectCity(city);
                        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();

                        mResumeSearcherCityAdapter.setNewData(city.getSub()); // 层级2..列表
                        if (!AppCollectionHelper.isEmpty(city.getSub().get(0).getSub())) {
                            mResumeSearcherCityAdapter.setSelectCity(city.getSub().get(0));
                            mResumeSearcherCityDistrictAdapter.setNewData(city.getSub().get(0).getSub());
                        }
                    } else {
                        if (notifyLayoutState(city)) { // 层级1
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                City city = (City) adapter.getData().get(i);

                // Highlights the clicked entry and shows its children on the right; the selection
                // itself does not change.
                mResumeSearcherCityAdapter.setSelectCity(city);
                mResumeSearcherCityAdapter.notifyDataSetChanged();

                // 有可能为 null
                mResumeSearcherCityDistrictAdapter.setNewData(city.getSub());
            }
        });

        mRvDistrict.setLayoutManager(new LinearLayoutManager(getContext()));
        mResumeSearcherCityDistrictAdapter = new PickCityDistrictAdapter(null);
        mRvDistrict.setAdapter(mResumeSearcherCityDistrictAdapter);
        mResumeSearcherCityDistrictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                City city = (City) adapter.getData().get(i);
                // Toggles the clicked entry; the return value is ignored because the lists stay on
                // the same branch.
                notifyLayoutState(city);
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins codes and names in selection order with commas, e.g. entries with codes
                // 101 and 102 give "101,102"; an empty selection gives two empty strings.
                StringBuilder codes = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < mSelectCities.size(); i++) {
                    if (i == 0) {
                        codes.append(mSelectCities.get(i).getClass2());
                        names.append(mSelectCities.get(i).getName());
                    } else {
                        codes.append(",");
                        codes.append(mSelectCities.get(i).getClass2());
                        names.append(",");
                        names.append(mSelectCities.get(i).getName());
                    }
                }

                Intent i = new Intent();

                PickMultiCityParams params = new PickMultiCityParams();
                // 最小选择单位
                params.setAddressCode(codes.toString());
                params.setAddressName(names.toString());

                // 如果是单城市选择，要传递 SiteCode
                if (mPickMultiCityParams.getCityCount() == 1
                        && mResumeSearcherCityAdapter.getSelectCity() != null) {
                    params.setCityCode(mResumeSearcherCityAdapter.getSelectCity().getClass2());
                    params.setCityNames(mResumeSearcherCityAdapter.getSelectCity().getName());
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS, params);
                i.putExtras(bundle);
                // The result goes back through the activity hosting this fragment, and finishing
                // it closes the picker.
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selection is cleared; highlighted rows and the lists shown stay as they
                // are.
                mSelectCities.clear();
                notifySelectLabelsChanged();
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Reads the limit, saved codes, tip settings and site code; mTvTip, mTvSelectCount and
        // both adapters must already exist from initView.
        mPickMultiCityParams = (PickMultiCityParams) arguments.getSerializable(
                SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
        mMaxCitySize = mPickMultiCityParams.getCityCount();
        mWorkCity = mPickMultiCityParams.getAddressCode();

        if (mPickMultiCityParams.isShowTip()) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(mPickMultiCityParams.getTip());
        } else {
            mTvTip.setVisibility(View.GONE);
        }

        // Shows 0 of the limit until setEmpRequestParams restores a selection and rewrites the
        // count.
        mTvSelectCount.setText(String.format("已选择 ( %s/%d )", 0, mMaxCitySize));

        if (AppTextHelper.isEmpty(mWorkCity)) {
            mWorkCity = "";
        }

        // Only the left and middle adapters get the site code; the right adapter receives the
        // whole params in setEmpRequestParams.
        mResumeSearcherCityProviceAdapter.setSiteCode(mPickMultiCityParams.getCityCode());
        mResumeSearcherCityAdapter.setSiteCode(mPickMultiCityParams.getCityCode());
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before restoring, since setEmpRequestParams adds to it and hands it to the
        // adapters.
        mSelectCities = new ArrayList<>();
        mCities = AppDataProvider.getInstance().getCities();

        setEmpRequestParams();
    }

    // 回复 EMP 历史选择的城市
    private void setEmpRequestParams() {

        // Restores saved codes into mSelectCities, then opens the branch of the first restored
        // entry, else the branch holding the site code, else the first top-level entry.
        City defaultProvince = null;
        City defaultCity = null;
        City siteProvince = null;
        City siteCity = null;
        Boolean notFindCheck = true;
        // 设置已选择的城市
        String[] empCities = mWorkCity.split(",");
        // Only leaf top-level entries and third-level entries are matched, so second-level entries
        // are never restored; a code listed twice adds its entry twice, and the restored count is
        // not checked against mMaxCitySize.
        if (!AppTextHelper.isEmpty(mWorkCity)) {
            for (City cities : mCities) {
                if (AppCollectionHelper.isEmpty(cities.getSub())) {
                    for (String code : empCities) {
                        if (String.valueOf(cities.getClass2()).equals(code)) {
                            mSelectCities.add(cities);
                            // The first match in tree order, not code order, fixes the branch
                            // shown; e.g. codes "B,A" where A comes earlier in mCities open A's
                            // branch.
                            if (notFindCheck) {
                                // For a leaf top-level match defaultCity stays null; the display
                                // code below then takes the empty-sub branch and never reads it.
                                defaultProvince = cities; // 地级市
                                notFindCheck = false;
                            }
                        }
                    }
                    continue;
                }
                for (City city : cities.getSub()) {
                    for (City dis : city.getSub()) {
                        for (String code : empCities) {
                            if (String.valueOf(dis.getClass2()).equals(code)) {
                                mSelectCities.add(dis);
                                if (notFindCheck) {
                                    defaultProvince = cities;   // 省或直辖市信息
                                    defaultCity = city; // 地级市
                                    notFindCheck = false;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without saved codes, the site code only positions the lists on the branch holding a
            // matching third-level entry; nothing is selected.
            if (!AppTextHelper.isEmpty(mPickMultiCityParams.getCityCode())) {
                for (City cities : mCities) {
                    for (City city : cities.getSub()) {
                        for (City dis : city.getSub()) {
                            if (dis.getClass2().equals(mPickMultiCityParams.getCityCode())) {
                                if (notFindCheck) {
                                    siteProvince = cities; // 省或直辖市信息
                                    siteCity = city;  // 地级市
                                    notFindCheck = false;
                                }
                            }
                        }
                    }
                }
            }
        }


        notifySelectLabelsChanged();

        // Every adapter gets the same list object; later changes mutate it and then only call
        // notifyDataSetChanged.
        mResumeSearcherCityProviceAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityDistrictAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityDistrictAdapter.setPickMultiCityParams(mPickMultiCityParams);

        // A defaultProvince with sub-levels always has a non-null defaultCity, since both are set
        // together from a third-level match.
        if (defaultProvince != null) { //选中的省级单位
            mResumeSearcherCityProviceAdapter.setSelectCity(defaultProvince);
            mResumeSearcherCityProviceAdapter.setNewData(mCities);

            if (!AppCollectionHelper.isEmpty(defaultProvince.getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(defaultCity);
                mResumeSearcherCityAdapter.setNewData(defaultProvince.getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(defaultCity.getSub());
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        } else if (siteProvince != null) { // 定位到站点城市所在的省、市
            mResumeSearcherCityProviceAdapter.setSelectCity(siteProvince);
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            if (!AppCollectionHelper.isEmpty(siteProvince.getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(siteCity);
                mResumeSearcherCityAdapter.setNewData(siteProvince.getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(siteCity.getSub());
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        } else {
            // Fallback opens the first top-level entry and its first child, so mCities must not be
            // empty here.
            mResumeSearcherCityProviceAdapter.setSelectCity(mCities.get(0));
            mResumeSearcherCityProviceAdapter.setNewData(mCities);

            // 有可能没有下级城市
            if (!AppCollectionHelper.isEmpty(mCities.get(0).getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(mCities.get(0).getSub().get(0));
                mResumeSearcherCityAdapter.setNewData(mCities.get(0).getSub());

                // 有可能没有二级
                if (!AppCollectionHelper.isEmpty(mCities.get(0).getSub().get(0).getSub())) {
                    mResumeSearcherCityDistrictAdapter.setNewData(mCities.get(0).getSub().get(0).getSub());
                }
            } else {
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        }
    }

    // 已选数量是否达到上限
    private boolean isSelectFill() {
        // True once the selection holds as many entries as the limit, e.g. 3 of 3.
        return mSelectCities.size() >= mMaxCitySize;
    }

    /**
     * @param city
     * @return 返回是否更改了数据
     */
    public boolean notifyLayoutState(City city) {
        // Returns true only when city was added; removing it, or refusing it at the limit, returns
        // false even though a removal changed the selection.
        boolean isChanged = false;
        if (mSelectCities.contains(city)) {         // 单取消
            mSelectCities.remove(city);
        } else {        // 全选

            // 删除掉包含当前项的下级
            Iterator<City> iterator = mSelectCities.iterator();
            // Drops selected direct children of the new pick, so picking a second-level entry
            // replaces any of its third-level entries already chosen.
            while (iterator.hasNext()) {
                City next = iterator.next();
                if (city.getSub().contains(next)) {
                    iterator.remove();
                }
            }

            // 删除掉包含当前项的上级
            Iterator<City> iterator1 = mSelectCities.iterator();
            // Drops a selected direct parent, so an entry and its parent are not both selected;
            // grandparents and grandchildren are not checked.
            while (iterator1.hasNext()) {
                City next = iterator1.next();
                if (next.getSub().contains(city)) {
                    iterator1.remove();
                }
            }

            // The limit is checked after the removals, e.g. with a limit of 3 and [D, X, Y]
            // selected, picking D's parent C removes D and yields [X, Y, C].
            if (!isSelectFill()) {
                mSelectCities.add(city);
                isChanged = true;
            } else {
                // 单城市选择
                if (mPickMultiCityParams.getCityCount() == 1) {
                    mSelectCities.clear();
                    mSelectCities.add(city);
                    isChanged = true;
                } else {
                    AppToastHelper.error(String.format("最多选择%d个地点", mMaxCitySize));
                }
            }
        }
        // Tags and all three lists are refreshed even when nothing changed.
        notifySelectLabelsChanged();
        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
        mResumeSearcherCityAdapter.notifyDataSetChanged();
        mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();

        return isChanged;
    }

    public void notifySelectLabelsChanged() {
        // Tags are rebuilt from scratch, so their order always matches mSelectCities.
        mFlowLayout.removeAllViews();

        for (final City city : mSelectCities) {
            mFlowLayout.addView(generateTagView(city, mFlowLayout));
        }

        // Same count format as the initial text in initArguments, now with the real size.
        mTvSelectCount.setText(String.format("已选择 ( %s/%d )", mSelectCities.size(), mMaxCitySize));
    }

    protected View generateTagView(final City city, FlowLayout flowLayout) {

        // attachToRoot is false because notifySelectLabelsChanged adds the view to the flow layout
        // itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pick_city_multi_item_view
                , flowLayout
                , false);

        TextView tvName = view.findViewById(R.id.tv);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this tag's entry, then rebuilds every tag, which discards this view.
                mSelectCities.remove(city);
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        tvName.setText(city.getName());
        return view;
    }
}
