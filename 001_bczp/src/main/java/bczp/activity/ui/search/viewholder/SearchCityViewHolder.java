/*
 * Builds the city picker: a RecyclerView of site groups with the header holder on top and a letter
 * sidebar for jumping. initView wires the header, adapter and sidebar. initData loads the sites
 * from AppDataProvider, groups them by letter and feeds both the adapter and the sidebar. A pick
 * from the header or the list writes site code and name into the shared ListedCompanyParams and
 * then calls this holder's listener, so setListedCompanyParams must come before any pick.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.search.adapter.SearchCityAdapter;
import bczp.activity.ui.search.bean.ListedCompanyParams;
import bczp.activity.ui.search.bean.RecruitSiteGroup;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.select.bean.SiteVersion;
import cn.cytaria.framework.view.WaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SearchCityViewHolder extends BaseViewHolder {
    /**
     * RecyclerView, 用于显示城市
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * LinearLayoutManager
     */
    LinearLayoutManager mLayoutManager;
    /**
     * CityLetterView, 右侧城市字母
     */
    @BindView(R.id.ll_wave_sidebar)
    WaveSideBarView mWaveSideBarView;
    /**
     * CityPickerAdapter
     */
    SearchCityAdapter mCityPickerAdapter;
    /**
     * 站点版本
     */
    SiteVersion mSiteVersion;
    /**
     * 选择回调
     */
    OnSelectedListener mSelectedListener;
    /**
     * 企业查询参数
     */
    private ListedCompanyParams mListedCompanyParams;

    public SearchCityViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_city_view_holder;
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The header is held in a final local so the list's listener can update its label.
        final SearchCityHeaderViewHolder searchCityHeaderViewHolder = new SearchCityHeaderViewHolder(mContext);
        searchCityHeaderViewHolder.setSelectedListener(new SearchCityAdapter.OnSelectedListener() {
            @Override
            public void onSelected(AppCity appCity) {
                // Header picks need no label call here, because the header has already set its own
                // text.
                mListedCompanyParams.setSiteCode(appCity.getSiteCode());
                mListedCompanyParams.setSiteName(appCity.getSiteName());
                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
        // The adapter starts with null data; initData supplies the groups later through
        // setNewData.
        mCityPickerAdapter = new SearchCityAdapter(null);
        mCityPickerAdapter.setSelectedListener(new SearchCityAdapter.OnSelectedListener() {
            @Override
            public void onSelected(AppCity appCity) {
                searchCityHeaderViewHolder.setSiteName(appCity.getSiteName());
                mListedCompanyParams.setSiteCode(appCity.getSiteCode());
                mListedCompanyParams.setSiteName(appCity.getSiteName());
                if (mSelectedListener != null)
                    mSelectedListener.onSelected();
            }
        });
        mCityPickerAdapter.addHeaderView(searchCityHeaderViewHolder.getView());
        mRecyclerView.setAdapter(mCityPickerAdapter);
        mWaveSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Adapter letter positions leave out the header, so the header count is added. For
                // example, a letter at position 5 with one header scrolls to 6, and an unknown
                // letter (-1) scrolls to the top.
                int position = mCityPickerAdapter.getLetterPosition(letter);
                if (position != -1) {
                    mRecyclerView.scrollToPosition(position + mCityPickerAdapter.getHeaderLayoutCount());
                } else {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mSiteVersion = AppDataProvider.getInstance().getSiteVersionBean();
        ArrayList<RecruitSiteGroup> data = new ArrayList<>();
        RecruitSiteGroup hotSiteGroup = new RecruitSiteGroup("热门城市");
        // The hot-site group always comes first, ahead of the lettered groups.
        hotSiteGroup.setSubItems(mSiteVersion.getHotSite());
        data.add(hotSiteGroup);
        ArrayList<String> letterList = new ArrayList<>();
        // The sidebar starts with two fixed entries, 当 and 热, placed before any site letter.
        letterList.add("当");
        letterList.add("热");
        //城市字母排序
        Collections.sort(mSiteVersion.getSite(), new Comparator<AppCity>() {
            @Override
            public int compare(AppCity o1, AppCity o2) {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        });
        //City Group
        for (AppCity cityBean : mSiteVersion.getSite()) {
            // A linear search runs over the groups built so far. A city whose letter matches a
            // group joins it; otherwise it opens a new group and adds its letter to the sidebar.
            boolean contain = false;
            for (RecruitSiteGroup cityListBean : data) {
                //存在同样的标题
                if (cityListBean.getLetter()
                        .equals(cityBean.getLetter())) {
                    contain = true;
                    cityListBean.addSubItem(cityBean);
                    break;
                }
            }
            if (!contain) {
                RecruitSiteGroup recruitSiteGroup = new RecruitSiteGroup(cityBean.getLetter());
                recruitSiteGroup.addSubItem(cityBean);
                data.add(recruitSiteGroup);
                letterList.add(cityBean.getLetter());
            }
        }
        // If getSite() is empty, the adapter gets only the hot group and the sidebar only the two
        // fixed entries.
        mCityPickerAdapter.setNewData(data);
        mWaveSideBarView.setLetters(letterList);
    }

    /**
     * 设置参数
     *
     * @param listedCompanyParams
     */
    public void setListedCompanyParams(ListedCompanyParams listedCompanyParams) {
        // Both pick handlers write into this same object, so it must be set before the first pick.
        this.mListedCompanyParams = listedCompanyParams;
    }

    /**
     * 设置选择回调
     *
     * @param selectedListener
     */
    public void setSelectedListener(OnSelectedListener selectedListener) {
        // May stay null; both pick handlers check it before calling.
        this.mSelectedListener = selectedListener;
    }


    /**
     * 选择回调
     */
    public interface OnSelectedListener {
        void onSelected();
    }
}
