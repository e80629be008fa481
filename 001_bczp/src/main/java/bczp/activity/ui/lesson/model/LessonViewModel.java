/*
 * Drives a lesson video screen through LiveData, covering paged lesson lists, one video's detail,
 * category ads, an open-log report and an account's job list. Each POST call wraps its request
 * bean in an RSABean, turns it into JSON, encrypts it with RSAHelper.rsaEmp and sends the result
 * as the single form field "data" through OkGo. The job-list calls instead send plain query
 * parameters through OkHttpUtils. Paging state is the inherited page LiveData plus the shared
 * mRequest, so initRequest must run before getLessonList or getMoreLessonList. Observers read
 * outcomes from the inherited request, footer and dialog LiveData and from the lesson, ad, detail
 * and job LiveData declared here.
 */
package bczp.activity.ui.lesson.model;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.home.tactics.bean.CategoryAdBean;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.home.tactics.bean.TacticsSearch;
import bczp.activity.ui.lesson.LessonLogRequest;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNumberHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LessonViewModel extends BaseListViewModel {

    /**
     * Filter shared by both list loaders; each loader overwrites its page index before sending,
     * and since initRequest stores the caller's object, the caller sees that change too.
     */
    TacticsRequest mRequest;
    /**
     * Receives only the first page, so observers can tell a refresh from a load-more.
     */
    public MutableLiveData<ArrayList<TacticsItem>> mLessonListLiveData = new MutableLiveData<>();
    /**
     * Receives only the items of each following page, kept apart from the first-page list.
     */
    public MutableLiveData<ArrayList<TacticsItem>> mLessonListMoreLiveData = new MutableLiveData<>();


    public MutableLiveData<ArrayList<TacticsItem>> getLessonListLiveData() {
        return mLessonListLiveData;
    }

    public MutableLiveData<ArrayList<TacticsItem>> getLessonListMoreLiveData() {
        return mLessonListMoreLiveData;
    }

    /**
     * Seeds the page counter from the request's page index when it is non-empty and
     * AppNumberHelper accepts it as a number, e.g. "3" gives 3; otherwise, such as for an empty
     * index, paging starts at 1.
     */
    public void initRequest(TacticsRequest request) {
        mRequest = request;
        if (!AppTextHelper.isEmpty(request.mPageIndex) && AppNumberHelper.isNumberDecimal(request.mPageIndex)) {
            mPageMutableLiveData.setValue(Integer.parseInt(request.mPageIndex));
        } else {
            mPageMutableLiveData.setValue(1);
        }
    }

    public TacticsRequest getRequest() {
        return mRequest;
    }

    /**
     * Reloads from the start, resetting the counter to 1 before building the request so the sent
     * page and the later load-more step both count from page 1.
     */
    public void getLessonList() {
        mPageMutableLiveData.setValue(1);
        RSABean<TacticsRequest> rsaBean = new RSABean<>();
        mRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue()));
        rsaBean.setRequestData(mRequest);
        String json = GsonConvert.toJson(rsaBean);
        // If encryption throws, the exception is only printed and this empty string is posted as
        // the data field.
        String encodeJson = "";
        //对json进行加密
        try {
            encodeJson = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list, detail and load-more calls all post to the same VideoLesson/List endpoint and
        // differ only in the request fields they set.
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List")).params("data", encodeJson).execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
            @Override
            public void onStart(Request<ApiResponse<TacticsSearch>, ? extends Request> request) {
                super.onStart(request);
                // Only this first-page call switches the whole page to loading; load-more reports
                // through the footer state instead.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onSuccess(ApiResponse<TacticsSearch> response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getVideoInfo())) {
                        // A full page, meaning at least the requested page size, leaves load-more
                        // open, while a shorter page marks the footer as no more. For example,
                        // with page size "10", 10 items keep the footer loadable, but 7 items end
                        // paging.
                        if (response.getData().getVideoInfo().size() >= Integer.parseInt(mRequest.getPageSize())) {
                            mLessonListLiveData.setValue(response.getData().getVideoInfo());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        } else {
                            mLessonListLiveData.setValue(response.getData().getVideoInfo());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        // An empty result leaves mLessonListLiveData unchanged and only reports
                        // the empty state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    // A server-reported failure is kept distinct from the network error set in
                    // onError.
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Response<ApiResponse<TacticsSearch>> response) {
                super.onError(response);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });

    }

    /**
     * Stops getMoreLessonList from starting while a previous load-more call is running; it is set
     * in onStart and cleared in both onSuccess and onError.
     */
    boolean mIsLoadingData = false;

    public void getMoreLessonList() {
        // A call made while this flag is set is dropped rather than queued.
        if (mIsLoadingData) return;
        RSABean<TacticsRequest> rsaBean = new RSABean<>();
        // Requests the page after the current one without advancing the counter yet; e.g. a
        // counter of 2 sends "3".
        mRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue() + 1));
        rsaBean.setRequestData(mRequest);
        String json = GsonConvert.toJson(rsaBean);
        String encodeJson = "";
        //对json进行加密
        try {
            encodeJson = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List")).params("data", encodeJson).execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {

            @Override
            public void onStart(Request<ApiResponse<TacticsSearch>, ? extends Request> request) {
                super.onStart(request);
                mIsLoadingData = true;
            }

            @Override
            public void onSuccess(ApiResponse<TacticsSearch> response) {
                super.onSuccess(response);
                mIsLoadingData = false;
                if (response.isSuccess()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getVideoInfo())) {
                        // The counter advances only when a page actually brought items, so after a
                        // failed or empty load the next attempt asks for the same page again.
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        if (response.getData().getVideoInfo().size() >= Integer.parseInt(mRequest.getPageSize())) {
                            mLessonListMoreLiveData.setValue(response.getData().getVideoInfo());
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        } else {
                            mLessonListMoreLiveData.setValue(response.getData().getVideoInfo());
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }

                    } else {
                        // An empty page ends paging without touching mLessonListMoreLiveData.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Response<ApiResponse<TacticsSearch>> response) {
                super.onError(response);
                mIsLoadingData = false;
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    private MutableLiveData<Boolean> mVideoPlayComplete = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVideoPlayComplete() {
        return mVideoPlayComplete;
    }

    /**
     * Holds the single item chosen by getVideoDetail.
     */
    public MutableLiveData<TacticsItem> mLessonVideoDetailLiveData = new MutableLiveData<>();


    public MutableLiveData<TacticsItem> getLessonVideoDetailLiveData() {
        return mLessonVideoDetailLiveData;
    }

    private MutableLiveData<ArrayList<CategoryAdBean>> mVideoAdListMutable = new MutableLiveData<>();

    public MutableLiveData<ArrayList<CategoryAdBean>> getVideoAdListMutable() {
        return mVideoAdListMutable;
    }

    /**
     * Builds a fresh request that carries only page "1" and the category ID, independent of
     * mRequest, and posts it to the VideoLesson/Adv endpoint. Every completed outcome publishes a
     * list, whether it is a server failure, an empty result or a network error. In all three cases
     * an empty list is published, so an observer can clear the ad area instead of waiting.
     */
    public void loadCategoryAd(String categoryID) {
        TacticsRequest request = new TacticsRequest();
        RSABean<TacticsRequest> rsaBean = new RSABean<>();
        request.setPageIndex("1");
        request.setCategoryID(categoryID);
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeJson = "";
        //对json进行加密
        try {
            encodeJson = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<AppResponse<ArrayList<CategoryAdBean>>>post(AppConfig.getJwApiUrl("VideoLesson/Adv")).params("data", encodeJson).execute(new OkGoJsonCallback<AppResponse<ArrayList<CategoryAdBean>>>() {
            @Override
            public void onSuccess(AppResponse<ArrayList<CategoryAdBean>> response) {
                super.onSuccess(response);
                if (response.isSuccessCode()) {
                    if (AppCollectionHelper.isEmpty(response.getData())) {
                        mVideoAdListMutable.setValue(new ArrayList<CategoryAdBean>());
                    } else {
                        mVideoAdListMutable.setValue(response.getData());
                    }
                } else {
                    mVideoAdListMutable.setValue(new ArrayList<CategoryAdBean>());
                }
            }

            @Override
            public void onError(Response<AppResponse<ArrayList<CategoryAdBean>>> response) {
                super.onError(response);
                mVideoAdListMutable.setValue(new ArrayList<CategoryAdBean>());
            }
        });
    }

    /**
     * Looks up one video through the list endpoint, using a fresh request filtered by video ID. A
     * progress dialog is shown in onStart and dismissed on both success and error, so it cannot
     * stay open after the call ends.
     */
    public void getVideoDetail(String videoId) {
        RSABean<TacticsRequest> rsaBean = new RSABean<>();
        TacticsRequest request = new TacticsRequest();
        request.setVideoID(videoId);
        request.setPageIndex("1");
        rsaBean.setRequestData(request);
        String json = GsonConvert.toJson(rsaBean);
        String encodeJson = "";
        //对json进行加密
        try {
            encodeJson = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List")).params("data", encodeJson).execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
            @Override
            public void onStart(Request<ApiResponse<TacticsSearch>, ? extends Request> request) {
                super.onStart(request);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onSuccess(ApiResponse<TacticsSearch> response) {
                super.onSuccess(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccess()) {
                    if (!AppCollectionHelper.isEmpty(response.getData().getVideoInfo())) {
                        // Only the first returned item is used as the detail, even when more come
                        // back.
                        mLessonVideoDetailLiveData.setValue(response.getData().getVideoInfo().get(0));
                    } else {
                        // An empty result is reported with the generic network error text, while a
                        // server failure shows the server's own message.
                        AppToastHelper.show(App.getContext().getString(R.string.network_error));
                    }
                } else {
                    AppToastHelper.show(response.getMessage());
                }
            }

            @Override
            public void onError(Response<ApiResponse<TacticsSearch>> response) {
                super.onError(response);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.show(App.getContext().getString(R.string.network_error));

            }
        });


    }

    /**
     * Reports that a video was opened, sending the video ID, a fixed device value and the current
     * account's JwSn from AppAccountHelper. The callbacks only call their super methods, so no
     * outcome reaches any LiveData or the user.
     */
    public void addLessonPlayLog(String videoID) {
        RSABean<LessonLogRequest> rsaBean = new RSABean<>();
        LessonLogRequest lessonLogRequest = new LessonLogRequest();
        lessonLogRequest.setVideoID(videoID);
        lessonLogRequest.setDevice("3");
        lessonLogRequest.setJwSn(AppAccountHelper.getAccount().getJwSn());
        rsaBean.setRequestData(lessonLogRequest);
        String json = GsonConvert.toJson(rsaBean);
        String encodeJson = "";
        //对json进行加密
        try {
            encodeJson = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<Object>>post(AppConfig.getJwApiUrl("VideoLesson/AddOpenLog")).params("data", encodeJson).execute(new OkGoJsonCallback<ApiResponse<Object>>() {
            @Override
            public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(ApiResponse<Object> response) {
                super.onSuccess(response);

            }

            @Override
            public void onError(Response<ApiResponse<Object>> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Updated only by the two-argument getEntAccountPostJobs, and only on a success code.
     */
    public MutableLiveData<EntJobList> mEntJobListLiveData = new MutableLiveData<>();

    public MutableLiveData<EntJobList> getEntJobListLiveData() {
        return mEntJobListLiveData;
    }


    /**
     * Fetches the job list with a plain GET, putting "entsn" and "EntAccountId" into a map of
     * query parameters that is not encrypted. A failure code or a transport error leaves the
     * previous LiveData value in place.
     */
    public void getEntAccountPostJobs(String EntSn,String EntAccountId) {
        Map<String, String> map = new HashMap<>();
        map.put("entsn", EntSn);
        map.put("EntAccountId", EntAccountId);
        OkHttpUtils.get()
                .url(UrlHelper.GETENTJOBLIST)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<EntJobList>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }
                    @Override
                    public void onResponse(AppResponse<EntJobList> response, int id) {
                        if (response.isSuccessCode()) {
                            mEntJobListLiveData.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Queries the job list with "entsn" alone. Unlike the two-argument overload, it publishes
     * nothing to mEntJobListLiveData and does not override the error callback.
     */
    public void getEntAccountPostJobs(String EntSn) {
        OkHttpUtils.get()
                .url(UrlHelper.GETENTJOBLIST)
                .addParams("entsn", EntSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<EntJobList>>() {
                    @Override
                    public void onResponse(AppResponse<EntJobList> response, int id) {
                        if (response.isSuccessCode()) {
                            AppCollectionHelper.isEmpty(response.Data.JobData);
                        }
                    }
                });
    }
}
