/*
 * Supplies the city picker screen through four LiveData holders: grouped sites, index letters, a
 * located site and search results. getSiteAdapterData and getSearchResult work synchronously on
 * the site data held by AppDataProvider. getSiteCode asks the server for the site that matches a
 * city and province. It stores a matching site in AppConfig before publishing it. Every update
 * uses setValue, so callers must be on the main thread.
 */
package bczp.activity.ui.common.citypicker.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.data.bean.SiteInfo;
import bczp.activity.ui.search.bean.RecruitSiteGroup;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.AppCity;
import cn.cytaria.framework.select.bean.SiteVersion;
import cn.cytaria.framework.utils.AppTextHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.Call;

public class CityPickerViewModel extends BaseViewModel {
    private MutableLiveData<ArrayList<RecruitSiteGroup>> mSiteGroupsLiveData = new MutableLiveData<>();//站点列表
    private MutableLiveData<SiteInfo> mSiteInfoLiveData = new MutableLiveData<>();//站点信息
    private MutableLiveData<ArrayList<AppCity>> mSearchResultLiveData = new MutableLiveData<>();//搜索结果
    private MutableLiveData<ArrayList<String>> mSiteLetterLiveData = new MutableLiveData<>();//站点列表Letter

    public MutableLiveData<ArrayList<RecruitSiteGroup>> getSiteGroupsLiveData() {
        return mSiteGroupsLiveData;
    }

    public MutableLiveData<ArrayList<String>> getSiteLetterLiveData() {
        return mSiteLetterLiveData;
    }

    public MutableLiveData<SiteInfo> getSiteInfoLiveData() {
        return mSiteInfoLiveData;
    }

    public MutableLiveData<ArrayList<AppCity>> getSearchResultLiveData() {
        return mSearchResultLiveData;
    }

    /**
     * Builds the hot-city group first, then one group per distinct letter in sorted order. It
     * publishes the groups and the index letters together.
     */
    public void getSiteAdapterData() {
        final SiteVersion result = AppDataProvider.getInstance().getSiteVersionBean();
        ArrayList<RecruitSiteGroup> siteGroups = new ArrayList<>();
        RecruitSiteGroup hotSite = new RecruitSiteGroup("热门城市");
        hotSite.setSubItems(result.getHotSite());
        siteGroups.add(hotSite);
        ArrayList<String> mSiteLetters = new ArrayList<>();
        // The letter list starts with two entries while the group list starts with one (hot). An
        // index letter therefore sits one position ahead of its group.
        mSiteLetters.add("当");
        mSiteLetters.add("热");

        // Sorts the provider's own site list in place, so the order persists for later readers of
        // it. Example: letters B, A, B become A, B, B. That gives groups [hot, A(1), B(2)] and
        // letters [当, 热, A, B].
        Collections.sort(result.getSite(), new Comparator<AppCity>() {
            @Override
            public int compare(AppCity o1, AppCity o2) {
                return o1.getLetter().compareTo(o2.getLetter());
            }
        });
        for (AppCity site : result.getSite()) {
            boolean isHasGroup = false;
            // A linear scan over the groups built so far means duplicates join an existing group
            // even without the sort. The sort only fixes the group order.
            for (RecruitSiteGroup group : siteGroups) {
                if (group.getLetter().equals(site.getLetter())) {
                    isHasGroup = true;
                    group.addSubItem(site);
                    break;
                }
            }
            if (!isHasGroup) {
                RecruitSiteGroup siteGroup = new RecruitSiteGroup(site.getLetter());
                siteGroup.addSubItem(site);
                siteGroups.add(siteGroup);
                mSiteLetters.add(site.getLetter());
            }
        }
        mSiteGroupsLiveData.setValue(siteGroups);
        mSiteLetterLiveData.setValue(mSiteLetters);
    }

    /**
     * Network errors are ignored. A reply is used only when it is non-null with a non-empty
     * sitecode, otherwise observers get nothing.
     */
    public void getSiteCode(String city, String province) {
        OkHttpUtils.get()
                .url(UrlHelper.GET_SITE_CODE)
                .addParams("city", city)
                .addParams("province", province)
                .build()
                .execute(new AppJsonCallback<SiteInfo>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(SiteInfo response, int id) {
                        if (response != null && !AppTextHelper.isEmpty(response.sitecode)) {
                            AppConfig.setLocationCityName(response.sitename);
                            // class2 from the reply is what gets stored as the location city code.
                            AppConfig.setLocationCityCode(response.class2);
                            AppConfig.setLocationCitySiteCode(response.sitecode);
                            mSiteInfoLiveData.setValue(response);
                        }
                    }
                });
    }

    /**
     * Scans every site, letting AppCity.contains decide a match. An empty list is still published,
     * so observers can clear old results.
     */
    public void getSearchResult(String keyword) {
        ArrayList<AppCity> result = new ArrayList<>();
        for (AppCity site : AppDataProvider.getInstance().getSiteVersionBean().Site) {
            if (site.contains(keyword)) {
                result.add(site);
            }
        }
        mSearchResultLiveData.setValue(result);
    }
}
