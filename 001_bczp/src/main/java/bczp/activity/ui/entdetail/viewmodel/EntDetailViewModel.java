/*
 * Loads the data for a company detail screen: company info, its job list, pictures, paged videos,
 * video themes, a single video's detail, live rooms, live reservations and a paged explore-shop
 * list. Each loader posts its result to its own LiveData. Progress is reported through the
 * inherited mRequestTypeMutableLiveData for whole-screen loads and mRequestFootTypeMutableLiveData
 * for load-more footers. OkGo calls send the request as JSON inside an RSABean, RSA-encrypted into
 * a single "data" parameter. OkHttpUtils calls send plain parameters or a raw JSON body. The
 * inherited page counter is shared by video paging, explore-shop paging and the live list, so a
 * first-page call must come before its matching load-more call.
 */
package bczp.activity.ui.entdetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.entdetail.bean.EntMediasRequest;
import bczp.activity.ui.entdetail.bean.EntVideoDetail;
import bczp.activity.ui.entdetail.bean.EntVideoDetailRequest;
import bczp.activity.ui.entdetail.bean.EntVideoItem;
import bczp.activity.ui.entdetail.bean.EntVideoTheme;
import bczp.activity.ui.entdetail.bean.ExploreShopData;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.ApiResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class EntDetailViewModel extends BaseListViewModel {

    private MutableLiveData<ArrayList<String>> mEntPicLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<EntVideoItem>> mEntVideoLiveData = new MutableLiveData<>();
    /**
     * Receives only the latest extra page of videos, kept apart from mEntVideoLiveData, which
     * holds the first page.
     */
    private MutableLiveData<ArrayList<EntVideoItem>> mMoreEntVideoLiveData = new MutableLiveData<>();
    MutableLiveData<EntVideoDetail> mEntVideoDetailLiveData = new MutableLiveData<>();
    MutableLiveData<EntDetailBean> mEntDetailDataLiveData = new MutableLiveData<>();
    public MutableLiveData<EntVideoTheme> mEntVideoThemeLiveData = new MutableLiveData<>();
    public MutableLiveData<EntJobList> mEntJobListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TIMLiveItem>> mEntLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mPredetermineLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreShopData> mExploreShopLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreShopData> mMoreExploreShopLiveData = new MutableLiveData<>();
    /**
     * Null until initRequest is called; both explore-shop loaders mutate and resend this same
     * object.
     */
    private EntMediasRequest mExploreShopRequest;

    public MutableLiveData<ArrayList<String>> getEntPicLiveData() {
        return mEntPicLiveData;
    }

    public MutableLiveData<ArrayList<EntVideoItem>> getEntVideoLiveData() {
        return mEntVideoLiveData;
    }

    public MutableLiveData<ArrayList<EntVideoItem>> getMoreEntVideoLiveData() {
        return mMoreEntVideoLiveData;
    }

    /**
     * 获取企业视频列表
     */
    public void getEntVideos(String entSn) {
        // Resets the shared counter first, because PageIndex below reads it back, so the first
        // page is always 1.
        mPageMutableLiveData.setValue(1);
        // The request is wrapped in an RSABean, serialized to JSON, then encrypted by
        // RSAHelper.rsaEnt into the "data" form parameter.
        RSABean rsaBean = new RSABean();
        EntMediasRequest request = new EntMediasRequest();
        request.setEntSn(entSn);
        request.SiteCode = AppConfig.getSelectCitySiteCode();
        request.Ip = AppNetHelper.getIPAddress(App.getContext());
        request.PageSize = 10;
        request.IsPage=true;
        request.PageIndex=mPageMutableLiveData.getValue();
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeString = "";
        // If encryption throws, encodeString keeps its initial value and the request is still
        // posted with it.
        try {
            encodeString = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<EntVideoItem>>post(AppConfig.getEntApiUrl("Video/List"))
                .params("data", encodeString)
                .execute(new OkGoJsonCallback<ApiListResponse<EntVideoItem>>() {
                    @Override
                    public void onStart(Request<ApiListResponse<EntVideoItem>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<EntVideoItem> entListResponse) {
                        super.onSuccess(entListResponse);
                        // Outcomes map as follows: success with items gives SUCCESS, success with
                        // an empty list gives EMPTY, a non-success response gives ERROR, and a
                        // transport failure gives NET_ERROR in onError.
                        if (entListResponse.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(entListResponse.getData())) {
                                mEntVideoLiveData.setValue(entListResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // A page shorter than the requested 10 is treated as the last one.
                                // For example, 7 items set NO_MORE, while exactly 10 leave the
                                // footer state unchanged.
                                if (entListResponse.getData().size()<10){
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<EntVideoItem>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取更多企业视频列表
     */
    public void getMoreEntVideos(String entSn) {
        // There is no onStart override, so loading more never switches the whole screen to
        // TYPE_LOADING.
        RSABean rsaBean = new RSABean();
        EntMediasRequest request = new EntMediasRequest();
        request.setEntSn(entSn);
        request.SiteCode = AppConfig.getSelectCitySiteCode();
        request.Ip = AppNetHelper.getIPAddress(App.getContext());
        request.PageSize = 10;
        request.IsPage=true;
        // Asks for the page after the counter without changing it. For example, with the counter
        // at 2, page 3 is requested. The counter advances only when a non-empty page arrives, so a
        // failed or empty request can be retried with the same index.
        request.PageIndex=mPageMutableLiveData.getValue()+1;
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeString = "";
        try {
            encodeString = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<EntVideoItem>>post(AppConfig.getEntApiUrl("Video/List"))
                .params("data", encodeString)
                .execute(new OkGoJsonCallback<ApiListResponse<EntVideoItem>>() {

                    @Override
                    public void onSuccess(ApiListResponse<EntVideoItem> entListResponse) {
                        super.onSuccess(entListResponse);
                        // A non-success response sets no state at all, leaving the footer as it
                        // was.
                        if (entListResponse.isSuccess()) {
                            if (!AppCollectionHelper.isEmpty(entListResponse.getData())) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue()+1);
                                mMoreEntVideoLiveData.setValue(entListResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (entListResponse.getData().size()<10){
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            }else {
                                // An empty page means the list has ended.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<ApiListResponse<EntVideoItem>> response) {
                        super.onError(response);
                        // Network failure is reported on the footer, not the whole screen, so
                        // content already shown stays visible.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * 获取企业图片列表
     */
    public void getEntPics(String entSn) {
        RSABean rsaBean = new RSABean();
        // This request carries only entSn, with no site, IP or paging fields, so all pictures
        // arrive in one response.
        EntMediasRequest request = new EntMediasRequest();
        request.setEntSn(entSn);
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeString = "";
        try {
            encodeString = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<String>>post(AppConfig.getEntApiUrl("Ent/EntPic"))
                .params("data", encodeString)
                .execute(new OkGoJsonCallback<ApiListResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiListResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<String> entListResponse) {
                        super.onSuccess(entListResponse);
                        if (entListResponse.isSuccess()) {
                            // Mapping matches the first video page, but without any footer or
                            // page-count handling.
                            if (!AppCollectionHelper.isEmpty(entListResponse.getData())) {
                                mEntPicLiveData.setValue(entListResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<String>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<EntVideoDetail> getEntVideoDetailLiveData() {
        return mEntVideoDetailLiveData;
    }

    /**
     * 获取视频详情
     */
    public void getVideoDetail(String id) {

        RSABean rsaBean = new RSABean();
        EntVideoDetailRequest request = new EntVideoDetailRequest();
        request.setID(id);
        // Site code, IP and JwSn are added only for a logged-in account. An anonymous request
        // carries just the ID.
        if (AppAccountHelper.isLogin()) {
            request.SiteCode = AppConfig.getSelectCitySiteCode();
            request.Ip = AppNetHelper.getIPAddress(App.getContext());
            request.JwSn = AppAccountHelper.getAccount().getJwSn();
        }
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeString = "";
        try {
            encodeString = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<EntVideoDetail>>post(AppConfig.getEntApiUrl("Video/Info"))
                .params("data", encodeString)
                .execute(new OkGoJsonCallback<ApiResponse<EntVideoDetail>>() {
                    @Override
                    public void onStart(Request<ApiResponse<EntVideoDetail>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<EntVideoDetail> entVideoDetailResponse) {
                        super.onSuccess(entVideoDetailResponse);
                        if (entVideoDetailResponse.isSuccess()) {
                            // SUCCESS is set even when the data is null; in that case the detail
                            // LiveData is not updated, so observers keep any earlier value.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            if (null != entVideoDetailResponse.getData()) {
                                mEntVideoDetailLiveData.setValue(entVideoDetailResponse.getData());
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<EntVideoDetail>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<EntDetailBean> getEntDetailDataLiveData() {
        return mEntDetailDataLiveData;
    }

    /**
     * 获取企业详情
     */
    public void getEntDetail(String entSn) {
        // Uses an OkHttpUtils GET with a plain entsn query parameter instead of the encrypted OkGo
        // form, and judges the result by isSuccessCode.
        OkHttpUtils.get()
                .url(UrlHelper.GETENTDETAIL)
                .addParams("entsn", entSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<EntDetailBean>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EntDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            // The data is posted as received, including null, whenever the code
                            // says success.
                            mEntDetailDataLiveData.setValue(response.getData());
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

    public MutableLiveData<EntVideoTheme> getEntVideoThemeLiveData() {
        return mEntVideoThemeLiveData;
    }

    /**
     * 获取企业视频主题
     */
    public void getEntVideoTheme() {
        RSABean rsaBean = new RSABean();
        // No entSn is set, so themes depend only on the selected city's site code and the device
        // IP.
        EntMediasRequest request = new EntMediasRequest();
        request.SiteCode = AppConfig.getSelectCitySiteCode();
        request.Ip = AppNetHelper.getIPAddress(App.getContext());
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeString = "";
        try {
            encodeString = RSAHelper.rsaEnt(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<EntVideoTheme>>post(AppConfig.getEntApiUrl("Video/GetExplore"))
                .params("data", encodeString)
                .execute(new OkGoJsonCallback<ApiResponse<EntVideoTheme>>() {
                    @Override
                    public void onStart(Request<ApiResponse<EntVideoTheme>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<EntVideoTheme> entVideoThemeResponse) {
                        super.onSuccess(entVideoThemeResponse);
                        if (entVideoThemeResponse.isSuccess()) {
                            // A successful response without data is shown as EMPTY rather than
                            // SUCCESS.
                            if (null != entVideoThemeResponse.getData()) {
                                mEntVideoThemeLiveData.setValue(entVideoThemeResponse.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<EntVideoTheme>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<EntJobList> getEntJobListLiveData() {
        return mEntJobListLiveData;
    }

    /**
     * 获取公司相关职位列表
     */
    public void getEntAccountPostJobs (String entSn, String entAccountId) {

        // Sent as two plain query parameters; the keys differ in case, entsn versus EntAccountId.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("entsn", entSn);
        hashMap.put("EntAccountId", entAccountId);
        OkHttpUtils
                .get()
                .url(UrlHelper.GETENTJOBLIST)
                .params(hashMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<EntJobList>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EntJobList> response, int id) {
                        // A non-success code sets TYPE_ERROR and skips updating the job list.
                        if (response.isSuccessCode()) {
                            mEntJobListLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<List<TIMLiveItem>> getEntLiveData() {
        return mEntLiveData;
    }

    public void getEntLiveList(String entSn) {
        // Built as a raw JSON body rather than an RSABean. pageIndex is the shared counter as a
        // string, so its value depends on the last video or explore-shop paging. For example,
        // after getEntVideos and one non-empty getMoreEntVideos it is "2".
        JsonObject object = new JsonObject();
        object.addProperty("entSn", entSn);
        object.addProperty("isGetReserveStatus", true);
        object.addProperty("isGetJobCount", true);
        object.addProperty("pageSize", 10);
        object.addProperty("pageIndex", String.valueOf(mPageMutableLiveData.getValue()));

        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(object.toString())
                .url(TIMApi.ARGUMENT_URL_GET_LIVEROOM_JOBLIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveItem>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveItem>> response, int id) {
                        // Only a success code updates the list. Failures and network errors set no
                        // request state, so the screen's loading indicator is unaffected by this
                        // call.
                        if (response.isSuccessCode()) {
                            mEntLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public MutableLiveData<Boolean> getPredetermineLiveData() {
        return mPredetermineLiveData;
    }

    /**
     * 预约直播
     *
     * @param liveId live id
     */
    public void predetermineLive(String liveId) {

        // The reservation is a GET whose only parameter is LiveId.
        Map<String, String> params = new HashMap<>();
        params.put("LiveId", liveId);
        OkHttpUtils.get()
                .url(TIMApi.ASRGUMENT_URL_PREDETERMINE_LIVE)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog is shown before the request and dismissed in both onError and
                        // onResponse, so it never stays open after a reply or failure.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog; no toast is shown and
                        // mPredetermineLiveData is left unchanged.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // On success a toast is shown and true is posted. On failure the server's
                        // message is toasted. This method never posts false.
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("预约成功");
                            mPredetermineLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public MutableLiveData<ExploreShopData> getExploreShopLiveData() {
        return mExploreShopLiveData;
    }

    public MutableLiveData<ExploreShopData> getMoreExploreShopLiveData() {
        return mMoreExploreShopLiveData;
    }

    /**
     * Keeps the explore-shop (探店) request; getExploreShopList and getMoreExploreShopList page
     * with it.
     */
    public void initRequest(EntMediasRequest request) {
        // Stores the caller's object itself; since the loaders overwrite IsPage and PageIndex on
        // it, the caller's instance changes too.
        mExploreShopRequest = request;
    }

    /**
     * 获取探店列表
     */
    public void getExploreShopList() {
        // Resets paging to page 1; getMoreExploreShopList asks for this value plus one.
        mPageMutableLiveData.setValue(1);
        // initRequest must have run first, because the stored request is dereferenced here.
        mExploreShopRequest.IsPage = true;
        mExploreShopRequest.PageIndex = mPageMutableLiveData.getValue();
        // Posts to UrlHelper.GET_TAN_DIAN_LIST rather than an entApi path, but uses the same
        // encrypted "data" parameter.
        OkGo.<ApiResponse<ExploreShopData>>post(UrlHelper.GET_TAN_DIAN_LIST)
                .params("data", encodeExploreShopRequest())
                .execute(new OkGoJsonCallback<ApiResponse<ExploreShopData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<ExploreShopData>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ExploreShopData> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // A null body or an empty video list both count as EMPTY.
                            if (response.getData() != null && !AppCollectionHelper.isEmpty(response.getData().getVideos())) {
                                mExploreShopLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // A page shorter than PageSize is the last one.
                                if (response.getData().getVideos().size() < mExploreShopRequest.PageSize) {
                                    // For example, with PageSize 10, a page of 6 videos sets
                                    // NO_MORE, while 10 videos leave the footer ready to load
                                    // more. PageSize comes from the caller's request.
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<ExploreShopData>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取更多探店列表
     */
    public void getMoreExploreShopList() {
        mExploreShopRequest.IsPage = true;
        // For example, with the counter at 1, page 2 is requested. Because the counter moves only
        // on a non-empty reply, a failed attempt resends the same page.
        mExploreShopRequest.PageIndex = mPageMutableLiveData.getValue() + 1;
        OkGo.<ApiResponse<ExploreShopData>>post(UrlHelper.GET_TAN_DIAN_LIST)
                .params("data", encodeExploreShopRequest())
                .execute(new OkGoJsonCallback<ApiResponse<ExploreShopData>>() {
                    @Override
                    public void onSuccess(ApiResponse<ExploreShopData> response) {
                        super.onSuccess(response);
                        // A non-success response sets no footer state.
                        if (response.isSuccess()) {
                            if (response.getData() != null && !AppCollectionHelper.isEmpty(response.getData().getVideos())) {
                                // The counter advances only after a non-empty page arrives.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreExploreShopLiveData.setValue(response.getData());
                                // SUCCESS is set first and then replaced by NO_MORE when the page
                                // is short, so observers may see both values in turn.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                if (response.getData().getVideos().size() < mExploreShopRequest.PageSize) {
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty or missing page ends paging.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<ExploreShopData>> response) {
                        super.onError(response);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * The explore-shop request in the RSA envelope the company API takes; empty if encryption
     * fails.
     */
    private String encodeExploreShopRequest() {
        // Serialized at call time, so the IsPage and PageIndex values set just before the call are
        // included.
        RSABean rsaBean = new RSABean();
        rsaBean.setRequestData(mExploreShopRequest);
        try {
            // The JSON is encoded with the platform default charset, which is UTF-8 on Android,
            // before encryption.
            return RSAHelper.rsaEnt(GsonConvert.toJson(rsaBean).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
