/*
 * A three-column province, city and district picker that lets the user choose up to three work
 * locations and writes them into an EmpRequestParams. setEmpRequestParams turns the params'
 * comma-separated codes into entries of mSelectCities, gives that same list to all three adapters,
 * and decides which province and city columns to show first. Clicks in the columns refill the
 * lower columns, and notifyLayoutState toggles entries in the shared list, then redraws the tags
 * and the three adapters. The save button joins the selected codes and names back into the params
 * and calls the listener. setEmpRequestParams relies on initData for mSelectCities and mCities and
 * on initView for the adapters.
 */
package bczp.activity.ui.filter.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.adapter.SelectCityAdapter;
import cn.cytaria.framework.select.adapter.SelectCityDistrictAdapter;
import cn.cytaria.framework.select.adapter.SelectCityProviceAdapter;
import cn.cytaria.framework.select.bean.City;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectCityViewHolder extends BaseViewHolder {

    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.rv_district)
    RecyclerView mRvDistrict;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;

    /**
     * All three adapters receive the same mSelectCities list, so changing that list and calling
     * notifyDataSetChanged is how their selection marks update.
     */
    SelectCityProviceAdapter mResumeSearcherCityProviceAdapter;
    SelectCityAdapter mResumeSearcherCityAdapter;
    SelectCityDistrictAdapter mResumeSearcherCityDistrictAdapter;

    private ArrayList<City> mCities;
    /**
     * Entries can be districts, or provinces with no sub-levels, and through notifyLayoutState
     * also cities. The limit of three is checked only when notifyLayoutState adds an entry.
     */
    private ArrayList<City> mSelectCities;

    /**
     * Replaced by the object given to setEmpRequestParams, so the save button writes into the
     * caller's params.
     */
    private EmpRequestParams mEmpRequestParams = new EmpRequestParams();
    /**
     * Comma-separated class2 codes read from the params, for example "11,22".
     */
    private String mWorkCity;

    public SelectCityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_city_view_holder;
    }

    @Override
    protected void initView() {
        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherCityProviceAdapter = new SelectCityProviceAdapter(null);
        mRvProvince.setAdapter(mResumeSearcherCityProviceAdapter);
        mResumeSearcherCityProviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks for a selected entry inside the clicked province. If one of its districts
                // matches, that province and city are highlighted and shown. When mSelectCities is
                // empty the loop body never runs, and the block below handles the click.
                City clickCity = (City) adapter.getData().get(position);
                boolean isCurrentProviceSelect = false;

                breakLoop:
                for (City selectCity : mSelectCities) {
                    if (!AppCollectionHelper.isEmpty(clickCity.getSub())) {
                        // 定位到已选区县所在的市
                        for (City city : clickCity.getSub()) {
                            for (City district : city.getSub()) {
                                if (district.getClass2() == selectCity.getClass2()) {
                                    isCurrentProviceSelect = true;
                                    mResumeSearcherCityProviceAdapter.setSelectCity(clickCity);
                                    mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                                    mResumeSearcherCityAdapter.setSelectCity(city);
                                    mResumeSearcherCityAdapter.setNewData(clickCity.getSub());
                                    mResumeSearcherCityDistrictAdapter.setNewData(city.getSub());
                                    break breakLoop;
                                }
                            }
                        }
                    } else {
                        // 点击的是直辖市
                        isCurrentProviceSelect = true;
                        // notifyLayoutState returns true only when it added the province. The
                        // lower columns are then emptied because the province has no sub-levels;
                        // after a removal they keep what they showed.
                        if (notifyLayoutState(clickCity)) {
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                        break;
                    }
                }

                // No selection was found under this province, so it shows the province's cities
                // and the districts of its first city. The isEmpty check guarantees that get(0)
                // exists.
                if (!isCurrentProviceSelect) {
                    if (!AppCollectionHelper.isEmpty(clickCity.getSub())) {
                        mResumeSearcherCityProviceAdapter.setSelectCity(clickCity);
                        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                        mResumeSearcherCityAdapter.setNewData(clickCity.getSub());
                        mResumeSearcherCityDistrictAdapter.setNewData(clickCity.getSub().get(0).getSub());
                    } else {
                        // 点击的是直辖市
                        if (notifyLayoutState(clickCity)) {
                            mResumeSearcherCityAdapter.setNewData(null);
                            mResumeSearcherCityDistrictAdapter.setNewData(null);
                        }
                    }
                }
            }
        });

        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherCityAdapter = new SelectCityAdapter(null);
        mRvCity.setAdapter(mResumeSearcherCityAdapter);
        mResumeSearcherCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A city click only highlights the city and loads its districts; it never changes
                // mSelectCities.
                City clickCity = (City) adapter.getData().get(position);
                mResumeSearcherCityAdapter.setSelectCity(clickCity);
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.setNewData(clickCity.getSub());
            }
        });

        mRvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        mResumeSearcherCityDistrictAdapter = new SelectCityDistrictAdapter(null);
        mRvDistrict.setAdapter(mResumeSearcherCityDistrictAdapter);
        mResumeSearcherCityDistrictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                City clickCity = (City) adapter.getData().get(position);
                // The district is toggled in the selection, and the returned flag is not needed
                // here.
                notifyLayoutState(clickCity);
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins codes and names in list order. For example, entries with codes 11 and 22
                // named A and B give "11,22" and "A,B". An empty selection writes two empty
                // strings.
                StringBuilder sbClass2 = new StringBuilder();
                StringBuilder sbClassName = new StringBuilder();
                for (int i = 0; i < mSelectCities.size(); i++) {
                    if (i == 0) {
                        sbClass2.append(mSelectCities.get(i).getClass2());
                        sbClassName.append(mSelectCities.get(i).getName());
                    } else {
                        sbClass2.append(",").append(mSelectCities.get(i).getClass2());
                        sbClassName.append(",").append(mSelectCities.get(i).getName());
                    }
                }
                mEmpRequestParams.setWorkCity(sbClass2.toString());
                mEmpRequestParams.setWorkCityName(sbClassName.toString());

                if (mSelectedListener != null) {
                    mSelectedListener.onSelected();
                }
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset changes only the on-screen selection; the params change only when save is
                // pressed.
                mSelectCities.clear();
                notifySelectLabelsChanged();
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // setEmpRequestParams appends to this list without clearing it.
        mSelectCities = new ArrayList<>();
        mCities = AppDataProvider.getInstance().getCities();
    }

    public void setEmpRequestParams(EmpRequestParams empRequestParams) {
        mEmpRequestParams = empRequestParams;
        mWorkCity = empRequestParams.getWorkCity();
        City selectCityProvice = null;
        City selectCityCity = null;
        if (!AppTextHelper.isEmpty(mWorkCity)) {
            // Each piece is compared with the string form of an entry's class2.
            String[] workCityClass2 = mWorkCity.split(",");
            // canLinkage lets only the first match decide which province and city are shown. The
            // first match follows the order of mCities, not the order of the codes.
            boolean canLinkage = true;
            for (City provice : mCities) {
                // 当前省没有市级地址
                if (AppCollectionHelper.isEmpty(provice.getSub())) {
                    for (String selectClass2 : workCityClass2) {
                        // For example, code "11" matches an entry whose class2 is 11. A code
                        // repeated in the string adds the entry once for each repeat.
                        if (String.valueOf(provice.getClass2()).equals(selectClass2)) {
                            mSelectCities.add(provice);
                            if (canLinkage) {
                                selectCityProvice = provice;
                                canLinkage = false;
                            }
                        }
                    }
                } else {
                    // For provinces with cities, only district codes are matched, so a code that
                    // names a city or a province adds nothing.
                    for (City city : provice.getSub()) {
                        for (City district : city.getSub()) {
                            for (String selectClass2 : workCityClass2) {
                                if (String.valueOf(district.getClass2()).equals(selectClass2)) {
                                    mSelectCities.add(district);
                                    if (canLinkage) {
                                        selectCityProvice = provice;
                                        selectCityCity = city;
                                        canLinkage = false;
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // Tags are redrawn only when there were codes to parse.
            notifySelectLabelsChanged();
        }

        mResumeSearcherCityProviceAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityAdapter.setSelectCities(mSelectCities);
        mResumeSearcherCityDistrictAdapter.setSelectCities(mSelectCities);

        // A matched province with sub-levels always comes with selectCityCity, because both are
        // set together in the district branch.
        if (selectCityProvice != null) {
            mResumeSearcherCityProviceAdapter.setSelectCity(selectCityProvice);
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            if (!AppCollectionHelper.isEmpty(selectCityProvice.getSub())) {
                mResumeSearcherCityAdapter.setSelectCity(selectCityCity);
                mResumeSearcherCityAdapter.setNewData(selectCityProvice.getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(selectCityCity.getSub());
            } else {
                // 直辖市没有下级地址
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        } else {
            // No code matched, so the first province is shown. This requires mCities to be
            // non-empty.
            mResumeSearcherCityProviceAdapter.setNewData(mCities);
            if (!AppCollectionHelper.isEmpty(mCities.get(0).getSub())) {
                mResumeSearcherCityAdapter.setNewData(mCities.get(0).getSub());
                mResumeSearcherCityDistrictAdapter.setNewData(mCities.get(0).getSub().get(0).getSub());
            } else {
                // 直辖市没有下级地址
                mResumeSearcherCityAdapter.setNewData(null);
                mResumeSearcherCityDistrictAdapter.setNewData(null);
            }
        }
    }

    private boolean isSelectFill() {
        // The selection counts as full at three entries.
        return mSelectCities.size() >= 3;
    }

    /**
     * Toggles clickCity in the selection and returns true only if it was added. An entry that is
     * not yet selected first removes its own direct children and its direct parent from the
     * selection, then is added if fewer than three remain. For example, with [districtA] selected,
     * clicking the city containing districtA removes districtA and adds the city.
     */
    public boolean notifyLayoutState(City clickCity) {
        boolean isSelectClickItem = false;
        if (mSelectCities.contains(clickCity)) {
            mSelectCities.remove(clickCity);
        } else {
            // 是否在clickCity包括的区域内选择过
            Iterator<City> subIterator = mSelectCities.iterator();
            while (subIterator.hasNext()) {
                City selectDistrict = subIterator.next();
                if (clickCity.getSub().contains(selectDistrict)) {
                    subIterator.remove();
                }
            }
            // 是否选择过包括clickCity的地域
            Iterator<City> parentIterator = mSelectCities.iterator();
            while (parentIterator.hasNext()) {
                City city = parentIterator.next();
                if (city.getSub().contains(clickCity)) {
                    parentIterator.remove();
                }
            }

            // This check runs after the removals, so a choice that replaces its own parent or
            // child still fits when three are already selected.
            if (!isSelectFill()) {
                mSelectCities.add(clickCity);
                isSelectClickItem = true;
            } else {
                // Shown instead of adding when the selection is full.
                AppToastHelper.show("最多选择3个地点");
            }
        }
        // Every path refreshes the tags and all three columns, so their marks stay in step with
        // mSelectCities.
        notifySelectLabelsChanged();
        mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
        mResumeSearcherCityAdapter.notifyDataSetChanged();
        mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
        return isSelectClickItem;
    }

    public void notifySelectLabelsChanged() {
        // The tags are rebuilt from scratch so they always match the list's current order and
        // contents.
        mFlowLayout.removeAllViews();
        for (City jobCategory : mSelectCities) {
            mFlowLayout.addView(generateTagView(jobCategory, mFlowLayout));
        }
        // Shows the current count against the limit, for example "( 2/3 )".
        mTvSelectCount.setText(String.format("已选择 ( %s/3 )", mSelectCities.size()));
    }

    /**
     * Builds one tag for a selected entry. Tapping the tag removes that entry and refreshes the
     * same views that notifyLayoutState refreshes.
     */
    protected View generateTagView(City jobCategory, FlowLayout parent) {
        View label = LayoutInflater.from(mContext).inflate(R.layout.intent_job_select_label_item, parent, false);
        TextView jobText = (TextView) label.findViewById(R.id.tv);
        jobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectCities.remove(jobCategory);
                mResumeSearcherCityProviceAdapter.notifyDataSetChanged();
                mResumeSearcherCityAdapter.notifyDataSetChanged();
                mResumeSearcherCityDistrictAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        jobText.setText(jobCategory.getName());
        return label;
    }

    /**
     * Called only by the save button, after the params have been written.
     */
    OnSelectedListener mSelectedListener;

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
