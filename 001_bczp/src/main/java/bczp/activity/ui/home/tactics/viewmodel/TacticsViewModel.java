/*
 * Loads video lesson lists, ad items and search keywords from the server and publishes each result
 * through LiveData for the tactics screens, and also keeps a local history of search keywords.
 * Each list request fills a TacticsRequest, wraps it in an RSABean and turns it into JSON. That
 * JSON is encrypted with RSAHelper and posted as the single "data" form field to a VideoLesson
 * endpoint, and the callback publishes the decoded result. The first-page methods reset the
 * inherited page counter to 1 and drive the inherited request-state LiveData. The "more" methods
 * ask for the page after that counter and drive the footer-state LiveData, so a first-page call
 * must come before any "more" call for the same list. History keywords live in an ObjectBox box,
 * and the history LiveData only changes when getTactisHistoryKeyWordList runs.
 */
package bczp.activity.ui.home.tactics.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.dao.ObjectBox;
import bczp.activity.dao.TactisHistoryKeyWordEntity;
import bczp.activity.dao.TactisHistoryKeyWordEntity_;
import bczp.activity.data.RSABean;
import bczp.activity.ui.home.tactics.bean.TacticsAdCategoryItem;
import bczp.activity.ui.home.tactics.bean.TacticsAdItem;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.home.tactics.bean.TacticsRequest;
import bczp.activity.ui.home.tactics.bean.TacticsSearch;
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
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TacticsViewModel extends BaseListViewModel {

    /**
     * Holds the stored keywords, newest first, as last read by getTactisHistoryKeyWordList.
     * addTactisHistoryKeyWord changes the box without updating this value.
     */
    private MutableLiveData<List<TactisHistoryKeyWordEntity>> mTactisHistoryKeyWordEntityLiveData;
    /**
     * Opened once in the constructor and used by every history method; all keyword reads and
     * writes go through this box.
     */
    private Box<TactisHistoryKeyWordEntity> mTactisHistoryKeyWordEntityBox;

    /**
     * Filled by getHotTactis. It gets an empty list when the server reports failure and keeps its
     * old value on a transport error.
     */
    public MutableLiveData<ArrayList<TacticsItem>> mHotTacticsItemLiveData;
    /**
     * Set by getAdTactis only when the response reports success.
     */
    MutableLiveData<ArrayList<TacticsAdItem>> mTacticsAdLiveData;
    /**
     * Set from the response's advInfo by getNewTactis and getTopTactis on every successful
     * first-page response.
     */
    MutableLiveData<TacticsAdCategoryItem> mTacticsCategoryLiveData;
    /**
     * Replaced by each successful first-page call that returns items. An empty result leaves the
     * previous list in place.
     */
    public MutableLiveData<ArrayList<TacticsItem>> mTacticsItemLiveData;
    /**
     * Each value is only the page just fetched by a "more" call, not the list built up so far.
     */
    public MutableLiveData<ArrayList<TacticsItem>> mMoreTacticsItemLiveData;

    /**
     * Set by getHotTacticsSearchKeyWords on a success code only.
     */
    public MutableLiveData<ArrayList<String>> mHotTacticsSearchKeyWordsLiveData;

    /**
     * Every LiveData field is created here before any request can run, so no callback can find one
     * of them null.
     */
    public TacticsViewModel() {
        mHotTacticsSearchKeyWordsLiveData = new MutableLiveData<>();
        mTactisHistoryKeyWordEntityLiveData = new MutableLiveData<>();
        mHotTacticsItemLiveData = new MutableLiveData<>();
        mTacticsAdLiveData = new MutableLiveData<>();
        mTacticsCategoryLiveData = new MutableLiveData<>();
        mTacticsItemLiveData = new MutableLiveData<>();
        mMoreTacticsItemLiveData = new MutableLiveData<>();
        // The box is fetched once here; the history methods use it without checking it.
        mTactisHistoryKeyWordEntityBox = ObjectBox.get().boxFor(TactisHistoryKeyWordEntity.class);
    }

    public MutableLiveData<List<TactisHistoryKeyWordEntity>> getTactisHistoryKeyWordEntityLiveData() {
        return mTactisHistoryKeyWordEntityLiveData;
    }

    public MutableLiveData<ArrayList<TacticsItem>> getHotTacticsItemLiveData() {
        return mHotTacticsItemLiveData;
    }

    /**
     * @param pageSize 每页记录数
     */
    public void getHotTactis(String pageSize) {
        // Fixes pageIndex "1" and sort "2" with an empty keyword, so only the page size comes from
        // the caller. It leaves the shared page counter and request-state LiveData alone.
        String encrypt = "";
        RSABean rsaBean = new RSABean();
        TacticsRequest tacticsListRequest = new TacticsRequest();
        tacticsListRequest.setPageIndex("1");
        tacticsListRequest.setSort("2");
        tacticsListRequest.setPageSize(pageSize);
        tacticsListRequest.setKeyword("");
        rsaBean.setRequestData(tacticsListRequest);
        String rsaJson = GsonConvert.toJson(rsaBean);
        try {

            // If encryption throws, the stack trace is printed and encrypt keeps its initial
            // value, which is still posted as the data field.
            encrypt = RSAHelper.rsaEmp(rsaJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The List endpoint's response data carries both the videoInfo item list and the advInfo
        // category entry. Only the item list is used here.
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List"))
                .params("data", encrypt)
                .execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
                    @Override
                    public void onSuccess(ApiResponse<TacticsSearch> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            ArrayList<TacticsItem> currentItem = response.getData().getVideoInfo();
                            mHotTacticsItemLiveData.setValue(currentItem);
                        } else {
                            // A failed business result still emits an empty list so observers get
                            // an answer. onError emits nothing, so a transport failure leaves the
                            // old value.
                            mHotTacticsItemLiveData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<TacticsSearch>> response) {
                        super.onError(response);
                    }
                });

    }

    public MutableLiveData<ArrayList<TacticsAdItem>> getTacticsAdLiveData() {
        return mTacticsAdLiveData;
    }

    /**
     * 获取广告资讯
     */
    public void getAdTactis() {
        // Only categoryID "4" is set on this request; page, sort and keyword are not set here.
        String encrypt = "";
        RSABean rsaBean = new RSABean();
        TacticsRequest tacticsListRequest = new TacticsRequest();
        tacticsListRequest.setCategoryID("4");
        rsaBean.setRequestData(tacticsListRequest);
        String rsaJson = GsonConvert.toJson(rsaBean);
        try {
            encrypt = RSAHelper.rsaEmp(rsaJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Adv endpoint answers with a list response whose data is the ad item list itself.
        OkGo.<ApiListResponse<TacticsAdItem>>post(AppConfig.getJwApiUrl("VideoLesson/Adv"))
                .params("data", encrypt)
                .execute(new OkGoJsonCallback<ApiListResponse<TacticsAdItem>>() {
                    @Override
                    public void onStart(Request<ApiListResponse<TacticsAdItem>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<TacticsAdItem> response) {
                        super.onSuccess(response);
                        // A failed result publishes nothing, so observers keep the previous ad
                        // list.
                        if (response.isSuccess()) {
                            mTacticsAdLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<TacticsAdItem>> response) {
                        super.onError(response);
                    }
                });
    }

    public MutableLiveData<TacticsAdCategoryItem> getTacticsCategoryLiveData() {
        return mTacticsCategoryLiveData;
    }

    public MutableLiveData<ArrayList<TacticsItem>> getTacticsItemLiveData() {
        return mTacticsItemLiveData;
    }

    public MutableLiveData<ArrayList<TacticsItem>> getMoreTacticsItemLiveData() {
        return mMoreTacticsItemLiveData;
    }

    public void getNewTactis(String keyword) {
        // The counter is reset to 1 before the request is built, so this call always fetches the
        // first page and a following getMoreNewTactis asks for page 2.
        mPageMutableLiveData.setValue(1);
        String encrypt = "";
        RSABean rsaBean = new RSABean();
        TacticsRequest tacticsListRequest = new TacticsRequest();
        tacticsListRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue()));
        // No sort is set, and that is the only request difference from getTopTactis.
        tacticsListRequest.setKeyword(keyword);
        rsaBean.setRequestData(tacticsListRequest);
        String rsaJson = GsonConvert.toJson(rsaBean);
        try {
            encrypt = RSAHelper.rsaEmp(rsaJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List"))
                .params("data", encrypt)
                .execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
                    @Override
                    public void onStart(Request<ApiResponse<TacticsSearch>, ? extends Request> request) {
                        super.onStart(request);
                        // Loading is published when the request starts, before any result arrives.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<TacticsSearch> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {

                            // advInfo is published before the item check, so the category header
                            // updates even when the item list is empty.
                            mTacticsCategoryLiveData.setValue(response.getData().getAdvInfo());
                            ArrayList<TacticsItem> tacticsItems = response.getData().getVideoInfo();
                            if (!AppCollectionHelper.isEmpty(tacticsItems)) {
                                // More than 9 items, that is 10 or more, counts as a full page
                                // that may have a successor, so the footer is left alone. Nine or
                                // fewer marks this page as the last one. For example, 10 items
                                // sets only success, while 6 items sets success and also sets the
                                // footer to no-more.
                                if (tacticsItems.size() > 9) {
                                    mTacticsItemLiveData.setValue(tacticsItems);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mTacticsItemLiveData.setValue(tacticsItems);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // A null or empty list sets the empty state, and the item LiveData
                                // keeps its previous value.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A server-reported failure shows the same net-error state that
                            // onError uses for a transport failure.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<TacticsSearch>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });

    }

    public void getMoreNewTactis(String keyword) {
        String encrypt = "";
        RSABean rsaBean = new RSABean();
        TacticsRequest tacticsListRequest = new TacticsRequest();
        // Asks for the page after the counter without changing the counter yet. The counter only
        // moves in onSuccess, and only when a full page came back.
        tacticsListRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue() + 1));
        tacticsListRequest.setKeyword(keyword);
        rsaBean.setRequestData(tacticsListRequest);
        String rsaJson = GsonConvert.toJson(rsaBean);
        try {
            encrypt = RSAHelper.rsaEmp(rsaJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List"))
                .params("data", encrypt)
                .execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
                    @Override
                    public void onSuccess(ApiResponse<TacticsSearch> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            ArrayList<TacticsItem> tacticsItems = response.getData().getVideoInfo();
                            // A full page moves the counter forward. With the counter at 1, this
                            // call fetched page 2 and the next call will ask for page 3. With 9 or
                            // fewer items, the counter stays put and the footer turns to no-more,
                            // so calling again would ask for the same page.
                            if (tacticsItems.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreTacticsItemLiveData.setValue(tacticsItems);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreTacticsItemLiveData.setValue(tacticsItems);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A server-reported failure sets the footer's error state, while
                            // onError sets its net-error state, so the two cases stay distinct.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<TacticsSearch>> response) {
                        super.onError(response);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getTopTactis(String keyword) {
        // Same flow as getNewTactis but with sort "2". Both paths share one page counter, and each
        // first-page call resets it.
        mPageMutableLiveData.setValue(1);
        String encrypt = "";
        RSABean rsaBean = new RSABean();
        TacticsRequest tacticsListRequest = new TacticsRequest();
        tacticsListRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue()));
        tacticsListRequest.setSort("2");
        tacticsListRequest.setKeyword(keyword);
        rsaBean.setRequestData(tacticsListRequest);
        String rsaJson = GsonConvert.toJson(rsaBean);
        try {
            encrypt = RSAHelper.rsaEmp(rsaJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List"))
                .params("data", encrypt)
                .execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
                    @Override
                    public void onStart(Request<ApiResponse<TacticsSearch>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<TacticsSearch> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {

                            // advInfo is published before the item list is checked, just as in
                            // getNewTactis.
                            mTacticsCategoryLiveData.setValue(response.getData().getAdvInfo());
                            ArrayList<TacticsItem> tacticsItems = response.getData().getVideoInfo();
                            if (!AppCollectionHelper.isEmpty(tacticsItems)) {
                                // Same full-page rule as getNewTactis: 10 or more items leaves the
                                // footer alone, and 9 or fewer also sets it to no-more.
                                if (tacticsItems.size() > 9) {
                                    mTacticsItemLiveData.setValue(tacticsItems);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mTacticsItemLiveData.setValue(tacticsItems);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // An empty or null list sets the empty state without replacing the
                                // previous items.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<TacticsSearch>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });

    }

    public void getMoreTopTactis(String keyword) {
        String encrypt = "";
        RSABean rsaBean = new RSABean();
        TacticsRequest tacticsListRequest = new TacticsRequest();
        // Mirrors getMoreNewTactis with sort "2". The counter it reads should come from a
        // preceding getTopTactis, because both lists share one counter.
        tacticsListRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue() + 1));
        tacticsListRequest.setSort("2");
        tacticsListRequest.setKeyword(keyword);
        rsaBean.setRequestData(tacticsListRequest);
        String rsaJson = GsonConvert.toJson(rsaBean);
        try {
            encrypt = RSAHelper.rsaEmp(rsaJson.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiResponse<TacticsSearch>>post(AppConfig.getJwApiUrl("VideoLesson/List"))
                .params("data", encrypt)
                .execute(new OkGoJsonCallback<ApiResponse<TacticsSearch>>() {
                    @Override
                    public void onSuccess(ApiResponse<TacticsSearch> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            ArrayList<TacticsItem> tacticsItems = response.getData().getVideoInfo();
                            // Same rule as the other "more" path: only 10 or more items move the
                            // counter forward, and fewer items set the footer to no-more.
                            if (tacticsItems.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreTacticsItemLiveData.setValue(tacticsItems);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreTacticsItemLiveData.setValue(tacticsItems);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<TacticsSearch>> response) {
                        super.onError(response);
                        // A transport failure sets the footer's net-error state. The page counter
                        // is left unchanged, so a retry asks for the same page.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });

    }

    public void getTactisHistoryKeyWordList() {
        // Sorted by descending id. ObjectBox gives a new, higher id to each object put with id 0,
        // so the most recently added keyword comes first.
        List<TactisHistoryKeyWordEntity> dataEntities = mTactisHistoryKeyWordEntityBox.query()
                .orderDesc(TactisHistoryKeyWordEntity_.id)
                .build().find();

        mTactisHistoryKeyWordEntityLiveData.setValue(dataEntities);
    }

    /**
     * Changes only the box and does not refresh the history LiveData. Call
     * getTactisHistoryKeyWordList afterwards to publish the change.
     */
    public void addTactisHistoryKeyWord(String keyWord) {
        //查找是否已经存在这个关键字，存在就移除
        List<TactisHistoryKeyWordEntity> dataEntities = mTactisHistoryKeyWordEntityBox.query().build().find();
        // Every stored entry equal to the new keyword is removed first, so searching a keyword
        // again moves it to the top instead of making a duplicate.
        for (TactisHistoryKeyWordEntity tactisHistoryKeyWordEntity : dataEntities) {
            // The match is an exact, case-sensitive String.equals on each stored entry's keyword.
            if (tactisHistoryKeyWordEntity.getKeyWord().equals(keyWord)) {
                mTactisHistoryKeyWordEntityBox.remove(tactisHistoryKeyWordEntity);
            }
        }
        //加入最新的那个关键字
        mTactisHistoryKeyWordEntityBox.put(new TactisHistoryKeyWordEntity(0L, keyWord));
        //查找是否有那么多个历史关键字，如果有这么多个条目，将最早前的那个关键字删除
        List<TactisHistoryKeyWordEntity> list = mTactisHistoryKeyWordEntityBox.query().build().find();
        // Caps the history at 7. After the put the box can hold 8, and then one entry, the first
        // one the unordered query returns, is removed. For example, 7 stored plus a new keyword
        // makes 8 and one is removed, leaving 7. Adding a keyword that is already stored keeps the
        // count at 7, so nothing is removed.
        if (list.size() > 7) {
            mTactisHistoryKeyWordEntityBox.remove(list.get(0));
        }
    }

    public void removeAllTactisHistoryKeyWords() {
        // Clears the box and then re-reads it, so observers receive an empty list without a
        // separate call.
        mTactisHistoryKeyWordEntityBox.removeAll();
        getTactisHistoryKeyWordList();
    }

    public MutableLiveData<ArrayList<String>> getHotTacticsSearchKeyWordsLiveData() {
        return mHotTacticsSearchKeyWordsLiveData;
    }

    public void getHotTacticsSearchKeyWords() {
        // A plain GET through OkHttpUtils to a fixed URL. Unlike the list requests, it sends no
        // encrypted data field.
        OkHttpUtils.get().url(UrlHelper.GET_TACTIC_SEARCH_HOT_KEYWORD)
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                // Only a success code publishes the keywords. Failures and errors leave the
                // previous list in place.
                if (response.isSuccessCode()) {
                    mHotTacticsSearchKeyWordsLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
