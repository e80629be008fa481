/*
 * Queries a job-map backend over HTTP GET and publishes the results as LiveData for a map screen
 * to observe: marker positions inside the visible bounds, job lists within the bounds or around
 * one point, video job lists, the smart-category list, and an upload of the user's location. Each
 * fetch method builds a query map from the map bounds or a point, the zoom and the URL-encoded
 * keyword, then sends it through OkHttpUtils. Its callback sets a data LiveData plus a status
 * LiveData: mRequestTypeMutableLiveData for a first load, mRequestFootTypeMutableLiveData for a
 * load-more. The page counter mPageMutableLiveData is shared by the list methods. The first-page
 * methods reset it to 1, and the load-more methods read it, so a load-more call relies on an
 * earlier first-page call of the same kind.
 */
package bczp.activity.ui.home.map.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.ui.home.map.bean.MapWork;
import bczp.activity.ui.home.map.bean.MapWorkLatLng;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class MapWorkViewModel extends BaseListViewModel {
    /**
     * Marker points returned by the "getpois" request and replaced on each successful response.
     */
    private MutableLiveData<List<MapWorkLatLng>> mMapWorkLatLngsMutableLiveData = new MutableLiveData<>();
    /**
     * Job list for a first-page load, replaced as a whole. On an error or empty response it is set
     * to an empty list, so observers can clear what they show.
     */
    private MutableLiveData<List<MapWork>> mMapWorksMutableLiveData = new MutableLiveData<>();
    /**
     * Holds only the jobs from the latest load-more page, kept apart from the first-page list so
     * an observer can append them instead of replacing the list.
     */
    private MutableLiveData<List<MapWork>> mMoreMapWorksMutableLiveData = new MutableLiveData<>();
    /**
     * Total count reported by the server for a first-page list request. It is set even when the
     * returned page is empty.
     */
    private MutableLiveData<Integer> mMapWorkCountsMutableLiveData = new MutableLiveData<>();
    /**
     * Job categories resolved from the id string that getIntelligentCategory receives.
     */
    private MutableLiveData<ArrayList<JobCategory>> mJobCategorysLiveData = new MutableLiveData<>();

    public MutableLiveData<List<MapWorkLatLng>> getMapWorkLatLngsMutableLiveData() {
        return mMapWorkLatLngsMutableLiveData;
    }

    public MutableLiveData<List<MapWork>> getMapWorksMutableLiveData() {
        return mMapWorksMutableLiveData;
    }

    public MutableLiveData<List<MapWork>> getMoreMapWorksMutableLiveData() {
        return mMoreMapWorksMutableLiveData;
    }

    public MutableLiveData<Integer> getMapWorkCountsMutableLiveData() {
        return mMapWorkCountsMutableLiveData;
    }

    public MutableLiveData<ArrayList<JobCategory>> getJobCategorysLiveData() {
        return mJobCategorysLiveData;
    }


    /**
     * 获取地图标记位置信息
     *
     * @param sw
     * @param ne
     */
    public void getMapWorkMarksData(LatLng sw, LatLng ne, float zoom, String keyword) {
        // Builds the "getpois" query for markers inside the rectangle from the south-west corner
        // sw to the north-east corner ne. Unlike the list methods, it sends no page number.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getpois");
        paramMap.put("SiteCode", AppConfig.getSelectCitySiteCode());
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            // If the encoding is refused, the exception is only printed and the request still goes
            // out without a keyword parameter.
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The corner keys are sent exactly as written here, including "nslat" and "nsLng" for the
        // north-east corner, so they must match what the server reads.
        paramMap.put("swlat", String.valueOf(sw.latitude));
        paramMap.put("swlng", String.valueOf(sw.longitude));
        paramMap.put("nslat", String.valueOf(ne.latitude));
        paramMap.put("nsLng", String.valueOf(ne.longitude));

        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORK_MARKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWorkLatLng>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the marker request reports a loading state before it is sent. The
                        // list requests go straight to success, empty or error.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWorkLatLng>> response, int id) {
                        // A non-success code from the server is shown as TYPE_ERROR, while a
                        // failed transport goes to onError as TYPE_NET_ERROR, so the view can tell
                        // the two apart.
                        if (response.isSuccessCode()) {
                            mMapWorkLatLngsMutableLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 边界内兼职地图列表 进入地图
     *
     * @param sw
     * @param ne
     * @param zoom
     * @param keyword
     */
    public void getMapWorkListBoundsData(LatLng sw, LatLng ne, float zoom, String keyword, ArrayList<MapWork> mapWorks) {
        // Resets the shared page counter, so the request below always asks for page "1" and later
        // load-more calls count from here.
        mPageMutableLiveData.setValue(1);
        Map<String, String> paramMap = new HashMap<>();
        // Bounds-based list request with action "getpoisjob". Its load-more partner,
        // getMoreMapWorkListBoundsData, sends the same action with the next page.
        paramMap.put("action", "getpoisjob");
        paramMap.put("SiteCode", AppConfig.getSelectCitySiteCode());
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramMap.put("swlat", String.valueOf(sw.latitude));
        paramMap.put("swlng", String.valueOf(sw.longitude));
        paramMap.put("nslat", String.valueOf(ne.latitude));
        paramMap.put("nsLng", String.valueOf(ne.longitude));
        paramMap.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWork>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWork>> response, int id) {
                        if (response.isSuccessCode()) {
                            // The count is published before the list is checked, so a response
                            // with zero items still updates the total.
                            mMapWorkCountsMutableLiveData.setValue(response.getData().getCount());
                            ArrayList<MapWork> responseMapWorks = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(responseMapWorks)) {
                                // A page with 10 or more items is treated as possibly followed by
                                // another page, and the footer state is left alone. With 9 or
                                // fewer items, for example 7, the footer is set to TYPE_NO_MORE so
                                // no load-more follows.
                                if (responseMapWorks.size() > 9) {
                                    // The published list is not the raw response. It is
                                    // AppCollectionHelper.diff computed from the caller's current
                                    // list and the response.
                                    ArrayList<MapWork> list = AppCollectionHelper.diff(mapWorks, responseMapWorks);
                                    mMapWorksMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    ArrayList<MapWork> list = AppCollectionHelper.diff(mapWorks, responseMapWorks);
                                    mMapWorksMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // Success with no items is reported as TYPE_EMPTY, not TYPE_ERROR,
                                // and the list is cleared.
                                mMapWorksMutableLiveData.setValue(new ArrayList<>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }

                        } else {
                            mMapWorksMutableLiveData.setValue(new ArrayList<>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 边界内兼职地图列表 更多数据
     *
     * @param sw
     * @param ne
     * @param zoom
     * @param keyword
     */
    public void getMoreMapWorkListBoundsData(LatLng sw, LatLng ne, float zoom, String keyword, ArrayList<MapWork> mapWorks) {
        // Load-more for the bounds list. It does not touch the page counter until a full page
        // arrives, and it reports only through the footer state, so the first-page status stays as
        // it was.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getpoisjob");
        paramMap.put("SiteCode", AppConfig.getSelectCitySiteCode());
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramMap.put("swlat", String.valueOf(sw.latitude));
        paramMap.put("swlng", String.valueOf(sw.longitude));
        paramMap.put("nslat", String.valueOf(ne.latitude));
        paramMap.put("nsLng", String.valueOf(ne.longitude));
        // Asks for the page after the current one without storing it yet. If the counter is 1,
        // "page" is sent as "2".
        paramMap.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWork>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWork>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<MapWork> responseMapWorks = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(responseMapWorks)) {
                                if (responseMapWorks.size() > 9) {
                                    // Uses AppCollectionHelper.differenceSet with the caller's
                                    // list, rather than diff as the first-page methods do.
                                    ArrayList<MapWork> list = AppCollectionHelper.differenceSet(mapWorks, responseMapWorks);
                                    // The counter advances only when a full page arrives. In the
                                    // example, 10 items move it to 2 so the next call asks for
                                    // page 3, while 6 items leave it at 1 and end paging with
                                    // TYPE_NO_MORE.
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    mMoreMapWorksMutableLiveData.setValue(list);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    ArrayList<MapWork> list = AppCollectionHelper.differenceSet(mapWorks, responseMapWorks);
                                    mMoreMapWorksMutableLiveData.setValue(list);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty next page ends paging and sets no data, so
                                // mMoreMapWorksMutableLiveData keeps its last value.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Server error codes and network failures go to the footer state only,
                            // so a failed load-more leaves the list already shown in place.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 根据经纬度获取兼职地图列表 进入地图
     *
     * @param latLng
     * @param zoom
     * @param keyword
     * @param mapWorks
     */
    public void getMapWorkListData(LatLng latLng, float zoom, String keyword, ArrayList<MapWork> mapWorks) {
        // Point-based variant with action "getapoi". It sends lat and lng instead of bounds and no
        // SiteCode, and its first-page handling follows the bounds version.
        mPageMutableLiveData.setValue(1);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getapoi");
        paramMap.put("lat", String.valueOf(latLng.latitude));
        paramMap.put("lng", String.valueOf(latLng.longitude));
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is always "1" because the counter was reset above.
        paramMap.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWork>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWork>> response, int id) {
                        if (response.isSuccessCode()) {
                            // As with bounds, the count is published before the emptiness check.
                            mMapWorkCountsMutableLiveData.setValue(response.getData().getCount());
                            ArrayList<MapWork> responseMapWorks = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(responseMapWorks)) {
                                // Same threshold as the bounds list: 10 or more items keep paging
                                // open, and fewer set TYPE_NO_MORE.
                                if (responseMapWorks.size() > 9) {
                                    ArrayList<MapWork> list = AppCollectionHelper.diff(mapWorks, responseMapWorks);
                                    mMapWorksMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    ArrayList<MapWork> list = AppCollectionHelper.diff(mapWorks, responseMapWorks);
                                    mMapWorksMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mMapWorksMutableLiveData.setValue(new ArrayList<>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }

                        } else {
                            mMapWorksMutableLiveData.setValue(new ArrayList<>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 根据经纬度获取兼职地图列表 更多数据
     *
     * @param latLng
     * @param zoom
     * @param keyword
     * @param mapWorks
     */
    public void getMoreMapWorkListData(LatLng latLng, float zoom, String keyword, ArrayList<MapWork> mapWorks) {
        // Load-more for the point-based list. It must follow getMapWorkListData so that the
        // counter holds that list's page.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getapoi");
        paramMap.put("lat", String.valueOf(latLng.latitude));
        paramMap.put("lng", String.valueOf(latLng.longitude));
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Requests the next page from the counter, for example counter 3 sends "4".
        paramMap.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWork>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWork>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<MapWork> responseMapWorks = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(responseMapWorks)) {
                                if (responseMapWorks.size() > 9) {
                                    ArrayList<MapWork> list = AppCollectionHelper.differenceSet(mapWorks, responseMapWorks);
                                    // Advances the counter only on a full page of 10 or more
                                    // items, as in the bounds load-more.
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    mMoreMapWorksMutableLiveData.setValue(list);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    ArrayList<MapWork> list = AppCollectionHelper.differenceSet(mapWorks, responseMapWorks);
                                    mMoreMapWorksMutableLiveData.setValue(list);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Video job list shared by both video requests. The most recent successful response replaces
     * it, whichever method sent it.
     */
    public MutableLiveData<ArrayList<MapWork>> mMapWorkVideoLiveData = new MutableLiveData();

    public MutableLiveData<ArrayList<MapWork>> getMapWorkVideoLiveData() {
        return mMapWorkVideoLiveData;
    }

    /**
     * 边界内兼职地图视频列表数据
     *
     * @param sw
     * @param ne
     * @param zoom
     * @param keyword
     */
    public void getMapWorkVideoListBoundsData(LatLng sw, LatLng ne, float zoom, String keyword) {
        // The video requests send no page number and touch neither the page counter nor any
        // request-state LiveData.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getpoisvideojob");
        paramMap.put("SiteCode", AppConfig.getSelectCitySiteCode());
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramMap.put("swlat", String.valueOf(sw.latitude));
        paramMap.put("swlng", String.valueOf(sw.longitude));
        paramMap.put("nslat", String.valueOf(ne.latitude));
        paramMap.put("nsLng", String.valueOf(ne.longitude));

        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWork>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWork>> response, int id) {
                        // On a non-success code there is no else branch, so the LiveData keeps its
                        // previous list and no status is reported.
                        if (response.isSuccessCode()) {
                            ArrayList<MapWork> responseMapWorks = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(responseMapWorks)) {
                                // A non-empty response is published as the list object received.
                                // An empty one is replaced by a new empty list.
                                mMapWorkVideoLiveData.setValue(responseMapWorks);
                            } else {
                                mMapWorkVideoLiveData.setValue(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only runs the base callback. Nothing is published, so
                        // observers see no change.
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * 根据经纬度获取兼职地图视频列表数据
     *
     * @param latLng
     * @param zoom
     * @param keyword
     */
    public void getMapWorkVideoListData(LatLng latLng, float zoom, String keyword) {
        // Point-based video request with action "getapoivideojob". Like "getapoi", it carries lat
        // and lng but no SiteCode.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("action", "getapoivideojob");
        paramMap.put("lat", String.valueOf(latLng.latitude));
        paramMap.put("lng", String.valueOf(latLng.longitude));
        paramMap.put("zoom", String.valueOf(zoom));
        try {
            paramMap.put("keyword", URLEncoder.encode(keyword, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OkHttpUtils.get()
                .url(UrlHelper.GET_MAPWORKS)
                .params(paramMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<MapWork>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<MapWork>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<MapWork> responseMapWorks = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(responseMapWorks)) {
                                mMapWorkVideoLiveData.setValue(responseMapWorks);
                            } else {
                                mMapWorkVideoLiveData.setValue(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public void getIntelligentCategory() {
        // Category lookup goes through IntelligentHelper, and start() does nothing, so no loading
        // state is shown for it.
        IntelligentHelper.getIntelligentCategory(new IntelligentHelper.CallBack() {
            @Override
            public void start() {
            }

            @Override
            public void call(String s) {
                // The callback string s is handed to AppDataProvider.getJobCategorysByIds, and the
                // resulting categories are published.
                ArrayList<JobCategory> jobCategorys = AppDataProvider.getInstance().getJobCategorysByIds(s);
                mJobCategorysLiveData.setValue(jobCategorys);
            }
        });
    }

    /**
     * 上传用户当前位置
     */
    public void updateUserLocation(BDLocation bdLocation) {
        // Sends the current coordinates as strings built by concatenation, for example a longitude
        // of 116.4 becomes "116.4".
        OkHttpUtils.get()
                .url(UrlHelper.UPDATE_LOCATION)
                .addParams("lng", "" + bdLocation.getLongitude())
                .addParams("lat", "" + bdLocation.getLatitude())
                .build()
                .execute(new StringCallback() {
                    // Both callbacks are empty, so the upload's result, success or failure, has no
                    // effect on any state here.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }


}
