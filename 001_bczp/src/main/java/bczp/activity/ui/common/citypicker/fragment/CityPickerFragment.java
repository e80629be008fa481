/*
 * Shows the grouped city list, a location header and a search box, and returns whichever city the
 * user picks. initArguments reads the update-location flag, initView wires the list, side bar and
 * search views, and initLifeCycles subscribes to the view model's LiveData and creates the
 * location component. initData calls start on that component, so it depends on initLifeCycles
 * having run first. Every pick, whether from the header, the grouped list or the search results,
 * goes through selectCity. selectCity may save the city to AppConfig, posts a city-change event
 * and finishes the activity with the city as its result.
 */
package bczp.activity.ui.common.citypicker.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.data.bean.SiteInfo;
import bczp.activity.data.event.EventChangeCity;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.common.citypicker.ResultListAdapter;
import bczp.activity.ui.common.citypicker.activity.CityPickerActivity;
import bczp.activity.ui.common.citypicker.holder.CityPickerHeaderViewHolder;
import bczp.activity.ui.common.citypicker.viewmodel.CityPickerViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.search.adapter.SearchCityAdapter;
import bczp.activity.ui.search.bean.RecruitSiteGroup;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.view.WaveSideBarView;

import com.baidu.location.BDLocation;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

/**
 * 城市选择
 */
public class CityPickerFragment extends BaseViewModelFragment<CityPickerViewModel> {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_wave_sidebar)
    WaveSideBarView mWaveSideBarView;
    @BindView(R.id.et_search_city)
    EditText mEtSearchCity;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.listview_search_result)
    ListView mLvSearchResult;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    private SearchCityAdapter mCityPickerAdapter;
    private CityPickerHeaderViewHolder mCityPickerHeaderViewHolder;
    private ResultListAdapter mResultAdapter;
    private AppLocationComponent mLocationComponent;
    /**
     * Read from the arguments in initArguments; when true, selectCity also writes the picked city
     * into AppConfig.
     */
    private boolean mIsUpdateLocation; //是否依据选择城市重新定位

    public static CityPickerFragment newInstance(Bundle bundle) {
        CityPickerFragment fragment = new CityPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.city_picker_activity;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View titleRootView) {
        super.initTitleBar(titleRootView);
        // The back arrow opens MainActivity instead of just finishing; initArguments hides it
        // while no city has ever been chosen.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mCityPickerHeaderViewHolder = new CityPickerHeaderViewHolder(getContext());

        mCityPickerHeaderViewHolder.setSelectedListener(new CityPickerHeaderViewHolder.OnSelectedListener() {
            @Override
            public void onSelected(AppCity city) {
                selectCity(city);
            }
        });

        // Starts with no data; the site-group observer in initLifeCycles fills it through
        // setNewData.
        mCityPickerAdapter = new SearchCityAdapter(null);
        mCityPickerAdapter.setSelectedListener(new SearchCityAdapter.OnSelectedListener() {
            @Override
            public void onSelected(AppCity city) {
                selectCity(city);
            }
        });
        // The header is added before the adapter is attached, so it sits ahead of every city
        // group.
        mCityPickerAdapter.addHeaderView(mCityPickerHeaderViewHolder.getView());
        mRecyclerView.setAdapter(mCityPickerAdapter);

        mWaveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {

            @Override
            public void onLetterChange(String letter) {
                // Letter positions count data items only, so the header count is added to get the
                // adapter position. For example, with one header and a letter at data index 5, the
                // list scrolls to 6 with zero offset, putting that group at the top. A letter with
                // no group (-1) scrolls back to the top instead.
                int position = mCityPickerAdapter.getLetterPosition(letter);
                if (position != -1) {
                    LinearLayoutManager llm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    llm.scrollToPositionWithOffset(position + mCityPickerAdapter.getHeaderLayoutCount(), 0);
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });

        mResultAdapter = new ResultListAdapter(getActivity(), null);
        mLvSearchResult.setAdapter(mResultAdapter);
        mLvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(mResultAdapter.getItem(position));
            }
        });

        // Empty text hides the clear button, the empty hint and the result list, so the grouped
        // list shows again. Any other text shows the result list and starts a search whose results
        // arrive through the search-result observer.
        mEtSearchCity.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyWords = s.toString();
                if (TextUtils.isEmpty(keyWords)) {
                    mIvSearchClear.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    mLvSearchResult.setVisibility(View.GONE);
                } else {
                    mIvSearchClear.setVisibility(View.VISIBLE);
                    mLvSearchResult.setVisibility(View.VISIBLE);
                    mViewModel.getSearchResult(keyWords);
                }
            }
        });

        mIvSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged with an empty string, which hides
                // the same views again.
                mEtSearchCity.setText("");
                mEmptyView.setVisibility(View.GONE);
                mLvSearchResult.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        // All observers use this fragment as lifecycle owner, so they only deliver updates while
        // the fragment is active.
        mViewModel.getSiteGroupsLiveData().observe(this, new Observer<ArrayList<RecruitSiteGroup>>() {
            @Override
            public void onChanged(ArrayList<RecruitSiteGroup> recruitSiteGroups) {
                mCityPickerAdapter.setNewData(recruitSiteGroups);
            }
        });

        mViewModel.getSiteLetterLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> alphabets) {
                mWaveSideBarView.setLetters(alphabets);
            }
        });

        mViewModel.getSiteInfoLiveData().observe(this, new Observer<SiteInfo>() {
            @Override
            public void onChanged(SiteInfo siteInfo) {
                // Only site info carrying a site code becomes the header's located city; otherwise
                // the header keeps showing its previous state text.
                if (siteInfo.sitecode != null) {
                    if (mCityPickerHeaderViewHolder != null) {
                        AppCity city = new AppCity(siteInfo.sitename, siteInfo.sitecode, siteInfo.class2, siteInfo.cityname);
                        mCityPickerHeaderViewHolder.setLocationSite(city);
                    }
                }
            }
        });

        mViewModel.getSearchResultLiveData().observe(this, new Observer<ArrayList<AppCity>>() {
            @Override
            public void onChanged(ArrayList<AppCity> appCitys) {
                // A null or empty result shows the empty hint; the adapter is updated only for
                // non-empty results.
                if (appCitys == null || appCitys.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    mResultAdapter.changeData(appCitys);
                }
            }
        });

        // Registered on the lifecycle and also kept in mLocationComponent, because initData starts
        // it and the header is given it below.
        lifeCycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {
            @Override
            public void onStartLocation() {
            /*定位开始*/
                if (mCityPickerHeaderViewHolder != null) {
                    mCityPickerHeaderViewHolder.updateLocationCityState("正在定位...");
                }
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation bdLocation) {
                /**定位成功接口*/
                String city = bdLocation.getCity();
                String province = bdLocation.getProvince();
                // A successful fix does not update the header directly; the view model resolves
                // city and province to a site, which comes back through the site-info observer.
                mViewModel.getSiteCode(city, province);
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                if (mCityPickerHeaderViewHolder != null) {
                    mCityPickerHeaderViewHolder.updateLocationCityState("定位失败，点击重试");
                }
            }

            // A refused permission shows the same retry text as a failed fix.
            @Override
            public void onPermissionRefuse() {
                super.onPermissionRefuse();
                if (mCityPickerHeaderViewHolder != null) {
                    mCityPickerHeaderViewHolder.updateLocationCityState("定位失败，点击重试");
                }
            }
        }));

        // Gives the header the same component instance that initData starts.
        mCityPickerHeaderViewHolder.bindLocationComponent(mLocationComponent);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // If the flag is missing, it defaults to false and no config is changed on pick.
        mIsUpdateLocation = arguments.getBoolean(CityPickerActivity.ARGUMENTS_BOOLEAN_UPDATE_LOCATION, false);
        //如果之前未选择过城市 隐藏返回按钮 强制选择
        if (!AppConfig.getHasSelectCityState()) {
            // selectCity sets this state to true, so the back arrow stays visible on later visits.
            mIvLeftBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mLocationComponent.start();
        mViewModel.getSiteAdapterData();
    }

    /**
     * 选择城市
     */
    private void selectCity(AppCity city) {

        // Config is overwritten only when the flag is set; the event, the state flag and the
        // result below happen for every pick.
        if (mIsUpdateLocation) {
            //如果选择城市后，需要重新更新城市配置，则更新城市配置。
            AppConfig.setSelectCitySiteCode(city.getSiteCode());
            AppConfig.setSelectCityName(city.getSiteName());
            AppConfig.setSelectCityCode(city.getCityCode());
        }
        // Runs on every pick, before the change event is posted.
        IntelligentHelper.clear();
        /*发送选择城市通知*/
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_CITY_CHANGE).post(new EventChangeCity(mIsUpdateLocation, city));

        // Marks that a city has been chosen, which stops initArguments from hiding the back arrow
        // next time.
        AppConfig.setHasSeleCityState(true);

        // The city is returned as a Serializable under ARGUMENT_CLASS_APPCITY with RESULT_OK, and
        // the activity then finishes. Only callers that used a request-code show overload receive
        // it.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CityPickerActivity.ARGUMENT_CLASS_APPCITY, city);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
