/*
 * Looks up places for a map location screen in two ways: a reverse geocode of a coordinate, which
 * yields points of interest within 500 metres, and a keyword search limited to one city. Results
 * reach the UI through the two list LiveData fields, and the keyword search also drives the
 * inherited request-state LiveData through loading, success or empty. Each call replaces the
 * listener on its shared searcher before starting the request, and results arrive later in that
 * listener. Both searchers are destroyed in onCleared, so no search may be started after the view
 * model is cleared.
 */
package bczp.activity.ui.home.map.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

public class MapPositionViewModel extends BaseListViewModel {
    /**
     * Updated only by a successful, non-empty reverse geocode, so on failure observers keep
     * whatever list they had before.
     */
    private MutableLiveData<List<PoiInfo>> mNearByPoiListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PoiInfo>> mKeywordPoiListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<PoiInfo>> getNearByPoiListLiveData() {
        return mNearByPoiListLiveData;
    }

    public MutableLiveData<List<PoiInfo>> getKeywordPoiListLiveData() {
        return mKeywordPoiListLiveData;
    }

    GeoCoder mGeoCoder = GeoCoder.newInstance();

    /**
     * Sets no request state, so callers get no loading or empty signal for this search.
     */
    public void searchNearBy(double lat, double lng) {
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null, failed or empty result is dropped with no signal to the UI.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        mNearByPoiListLiveData.setValue(poiList);
                    }
                }

            }
        });
        // Asks for the first page of up to 30 nearby places within a 500 metre radius of the given
        // point.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(lat, lng))
                .pageSize(30)
                .pageNum(0)
                .newVersion(1)
                .radius(500));
    }


    PoiSearch mPoiSearch = PoiSearch.newInstance();

    public void searchKeyword(String city, String keyword) {
        // Loading is published before the request, and the callback later replaces it with success
        // or empty.
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult != null) {
                    // Success is set before the list, so state observers run before the new list
                    // is delivered.
                    if (!AppCollectionHelper.isEmpty(poiResult.getAllPoi())) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        mKeywordPoiListLiveData.setValue(poiResult.getAllPoi());
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    // A null result is reported as empty, not as an error.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // cityLimit(true) keeps results inside the named city; only the first page of 30 is
        // fetched.
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city)
                .keyword(keyword)
                .cityLimit(true)
                .pageNum(0)
                .pageCapacity(30));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both searchers are released here because they were created with the view model and are
        // never recreated.
        mGeoCoder.destroy();
        mPoiSearch.destroy();
    }
}
