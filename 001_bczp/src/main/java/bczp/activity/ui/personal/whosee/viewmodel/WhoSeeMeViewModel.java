/*
 * Loads two paged lists and publishes them through LiveData for a view to observe: WhoSeeMe rows
 * from the RESUME_CHECKED endpoint and MeSeeWho rows from GET_MESEEWHO_LIST. Each list has two
 * loaders. The first-page loader resets the page counter to 1 and drives the whole-screen request
 * state. The load-more loader asks for the counter plus one and drives only the list-footer state.
 * Both lists share the single inherited mPageMutableLiveData counter, so a load-more continues
 * from whichever first-page load ran last. A page of ten rows is taken to mean more may follow,
 * and fewer means the last page.
 */
package bczp.activity.ui.personal.whosee.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.personal.whosee.data.MeSeeWho;
import bczp.activity.ui.personal.whosee.data.WhoSeeMe;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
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

public class WhoSeeMeViewModel extends BaseListViewModel {

    /**
     * Holds the first page of WhoSeeMe rows, which replaces the shown list; the next field carries
     * pages that load-more appends.
     */
    private MutableLiveData<ArrayList<WhoSeeMe>> mWhoSeeMeListLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<WhoSeeMe>> mMoreWhoSeeMeListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<WhoSeeMe>> getWhoSeeMeListLiveData() {
        return mWhoSeeMeListLiveData;
    }

    public MutableLiveData<ArrayList<WhoSeeMe>> getMoreWhoSeeMeListLiveData() {
        return mMoreWhoSeeMeListLiveData;
    }

    /**
     * 获取WhoSeeMe集合数据
     */
    public void getWhoSeeMeListData() {
        // Resetting to 1 first makes every refresh restart paging, and load-more later asks for
        // this value plus one.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // Page size is fixed at 10 in every request here, matching the size > 9 test that decides
        // whether a full page came back.
        params.put("Pagecount", "10");
        OkHttpUtils.get().url(UrlHelper.RESUME_CHECKED).params(params).build().execute(new AppJsonCallback<AppResponse<ListResponse<WhoSeeMe>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<WhoSeeMe>> response, int id) {
                // A non-success code only sets the screen state to TYPE_ERROR and leaves the
                // footer state unchanged.
                if (response.isSuccessCode()) {// 成功
                    if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {// 数据不为空
                        // 服务器返回10条，说明有下一页
                        if (response.getData().getDatas().size() > 9) {
                            // A full page leaves the footer state alone so load-more stays
                            // possible. For example, 10 rows publishes the list and TYPE_SUCCESS
                            // only, while 7 rows also hides the footer with
                            // TYPE_NO_MORE_AND_GONE_VIEW.
                            mWhoSeeMeListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {// 服务器返回小于10条，说明处于最后一页
                            mWhoSeeMeListLiveData.setValue(response.getData().getDatas());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    } else {// 数据为空
                        // An empty or absent list shows the empty state and hides the footer, so
                        // no load-more is offered.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                    }
                } else {// 失败
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport failure, where no response is parsed, becomes TYPE_NET_ERROR,
                // distinct from the TYPE_ERROR set for a non-success code.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    /**
     * 加载更多WhoSeeMe集合数据
     */
    public void getMoreWhoSeeMeListData() {
        // There is no onBefore override here, so the screen state is left as it was; progress and
        // outcome of a load-more appear only in the footer state.
        Map<String, String> params = new HashMap<>();
        // Asks for the page after the last confirmed one without touching the counter; the counter
        // advances only after a full page arrives.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        OkHttpUtils.get().url(UrlHelper.RESUME_CHECKED).params(params).build().execute(new AppJsonCallback<AppResponse<ListResponse<WhoSeeMe>>>() {
            @Override
            public void onResponse(AppResponse<ListResponse<WhoSeeMe>> response, int id) {
                if (response.isSuccessCode()) {// 成功
                    if (response.getData().getDatas().size() > 9) {//服务器返回10条，说明有下一页
                        // Example: the counter is 1, page 2 is requested, and 10 rows come back,
                        // so the counter becomes 2 and the next load-more asks for page 3. With
                        // fewer rows the counter stays put and TYPE_NO_MORE ends paging.
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreWhoSeeMeListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreWhoSeeMeListLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {// 失败
                    // In load-more a non-success code maps to footer TYPE_NET_ERROR, while a
                    // transport failure below maps to footer TYPE_ERROR.
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
            }
        });
    }

    /**
     * These are the same first-page and appended-page LiveData pair for the MeSeeWho list, which
     * shares the page counter with the WhoSeeMe loaders.
     */
    private MutableLiveData<ArrayList<MeSeeWho>> mMeSeeWhoListLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<MeSeeWho>> mMoreMeSeeWhoListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<MeSeeWho>> getMeSeeWhoListLiveData() {
        return mMeSeeWhoListLiveData;
    }

    public MutableLiveData<ArrayList<MeSeeWho>> getMoreMeSeeWhoListLiveData() {
        return mMoreMeSeeWhoListLiveData;
    }

    /**
     * 获取MeSeeWho集合数据
     */
    public void getMeSeeWhoListData() {
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        // This endpoint takes pageIndex/pageSize instead of Page/Pagecount, and its data is the
        // row list itself rather than a ListResponse wrapper.
        params.put("pageIndex", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("pageSize", "10");
        OkHttpUtils.get().url(UrlHelper.GET_MESEEWHO_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ArrayList<MeSeeWho>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<MeSeeWho>> response, int id) {
                if (response.isSuccessCode()) {// 成功
                    if (!AppCollectionHelper.isEmpty(response.getData())) {// 数据不为空
                        // 服务器返回10条，说明有下一页
                        if (response.getData().size() > 9) {
                            // Same full-page rule as the WhoSeeMe loader: 10 rows keeps the footer
                            // available, and fewer rows hides it.
                            mMeSeeWhoListLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {// 服务器返回小于10条，说明处于最后一页
                            mMeSeeWhoListLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    } else {// 数据为空
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                    }
                } else {// 失败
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
     * 加载更多MeSeeWho集合数据
     */
    public void getMoreMeSeeWhoListData() {
        Map<String, String> params = new HashMap<>();
        // Same paging as the WhoSeeMe load-more: request counter + 1, and advance the counter only
        // when a full page returns.
        params.put("pageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("pageSize", "10");
        OkHttpUtils.get().url(UrlHelper.GET_MESEEWHO_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ArrayList<MeSeeWho>>>() {
            @Override
            public void onResponse(AppResponse<ArrayList<MeSeeWho>> response, int id) {
                if (response.isSuccessCode()) {// 成功
                    if (response.getData().size() > 9) {//服务器返回10条，说明有下一页
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreMeSeeWhoListLiveData.setValue(response.getData());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreMeSeeWhoListLiveData.setValue(response.getData());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {// 失败
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
            }
        });
    }
}
