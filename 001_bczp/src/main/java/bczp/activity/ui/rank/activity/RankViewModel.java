/*
 * Loads enterprise ranking data over HTTP GET and publishes it through LiveData for the list
 * screen. getRankItems resets the shared page counter to 1 and fetches the first page, posting the
 * list plus a page state. getMoreRankItems asks for the page after the stored one, posts to a
 * separate LiveData plus a footer state, and advances the counter only when the page holds more
 * than 9 items. Both calls use the same endpoint with 20 items per page. getRankInfo fetches
 * summary info for one enterprise on its own.
 */
package bczp.activity.ui.rank.activity;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class RankViewModel extends BaseListViewModel {

    /**
     * Set only on a successful info response; a failed request leaves the previous value in place.
     */
    private MutableLiveData<RankInfo> mRankInfoLiveData;
    private MutableLiveData<ArrayList<RankItem>> mRankItemsLiveData;
    private MutableLiveData<ArrayList<RankItem>> mMoreRankItemsLiveData;

    public RankViewModel() {
        mRankInfoLiveData = new MutableLiveData<>();
        mRankItemsLiveData = new MutableLiveData<>();
        mMoreRankItemsLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<RankInfo> getRankInfoLiveData() {
        return mRankInfoLiveData;
    }

    public void getRankInfo(String entSn) {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/jw/GetEntRankListinfo.ashx")
                .addParams("entSn", entSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<RankInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<RankInfo> response, int id) {
                        if (response.isSuccessCode()) {
                            mRankInfoLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public MutableLiveData<ArrayList<RankItem>> getRankItemsLiveData() {
        return mRankItemsLiveData;
    }

    public void getRankItems(String rankType) {

        // The counter is reset before the params are built, so this request always asks for page 1
        // and the next load-more starts from page 2.
        mPageMutableLiveData.setValue(1);

        Map<String, String> params = new HashMap<>();
        params.put("rankType", rankType);
        params.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("pagecount", "20");

        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/jw/GetEntRankList.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<RankItem>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Moves the page into the loading state just before the request goes out.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An empty list is posted along with the network-error state so the
                        // fragment's setNewData clears rows from an earlier load.
                        mRankItemsLiveData.setValue(new ArrayList<RankItem>());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<RankItem>> response, int id) {

                        if (response.isSuccessCode()) {
                            ArrayList<RankItem> data = response.getData();
                            if (!AppCollectionHelper.isEmpty(data)) {

                                // More than 9 items counts as a page that may have more after it;
                                // 9 or fewer also sets the footer to no-more. E.g. 15 items gives
                                // success only, while 6 items gives success plus no-more.
                                if (data.size() > 9) {
                                    mRankItemsLiveData.setValue(data);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mRankItemsLiveData.setValue(data);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // A success code with null or empty data shows the empty state
                                // rather than an error.
                                mRankItemsLiveData.setValue(new ArrayList<RankItem>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRankItemsLiveData.setValue(new ArrayList<RankItem>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    public MutableLiveData<ArrayList<RankItem>> getMoreRankItemsLiveData() {
        return mMoreRankItemsLiveData;
    }

    public void getMoreRankItems(String rankType) {
        Map<String, String> params = new HashMap<>();
        params.put("rankType", rankType);
        // Requests the page after the stored one without changing the counter yet: with the
        // counter at 1 the request carries page=2.
        params.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("pagecount", "20");

        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/jw/GetEntRankList.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<RankItem>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<RankItem>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A null payload becomes an empty list so the size check below works;
                            // such a response then counts as the last page.
                            ArrayList<RankItem> data = response.getData() != null
                                    ? response.getData() : new ArrayList<RankItem>();
                            // Only this branch advances the counter. E.g. counter 1, page 2
                            // returns 20 items, so the counter becomes 2 and the next call asks
                            // for page 3; if page 2 returns 4 items, they are still appended, the
                            // footer shows no-more and the counter stays 1.
                            if (data.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreRankItemsLiveData.setValue(data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // A short page is still posted so its items are appended before
                                // the footer reports no more.
                                mMoreRankItemsLiveData.setValue(data);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A non-success code changes only the footer state; rows already
                            // loaded stay and the counter is unchanged.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Shows the footer network-error state; the counter is untouched, so a
                        // retry requests the same page.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

}
