/*
 * Loads three paged contact lists from the server (the user's connections, colleagues and alumni)
 * and publishes the results through LiveData for a list screen to observe. Each list has a
 * first-page loader and a load-more loader. All six loaders share one page counter,
 * mPageMutableLiveData, and two inherited status streams: mRequestTypeMutableLiveData for the
 * whole-screen state and mRequestFootTypeMutableLiveData for the list footer. A first-page call
 * resets the counter to 1 and must come before any load-more call, which reads it. Pages hold 10
 * rows, so a reply with more than 9 rows means another page may follow.
 */
package bczp.activity.ui.im.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.circle.bean.ColleagueConnection;
import bczp.activity.ui.circle.bean.MyConnectionData;
import bczp.activity.ui.circle.bean.SchoolfellowConnection;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Every LiveData here is written with setValue, which LiveData allows only on the main thread, so
 * the loaders are to be called from it.
 */
public class ConnectionViewModel extends BaseListViewModel {

    /**
     * First-page rows for the connections list. The paired More field below receives only the rows
     * of each later page, not the accumulated list, so appending is left to the observer.
     */
    private MutableLiveData<List<MyConnectionData.DatasBeanX.DatasBean>> mMyConnectionMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MyConnectionData.DatasBeanX.DatasBean>> mMoreMyConnectionMutableLiveData = new MutableLiveData<>();

    /**
     * Colleague rows, split the same way into the first page and later pages.
     */
    private MutableLiveData<List<ColleagueConnection>> mColleagueConnectionsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ColleagueConnection>> mMoreColleagueConnectionsLiveData = new MutableLiveData<>();

    /**
     * Alumni rows, split the same way into the first page and later pages.
     */
    private MutableLiveData<List<SchoolfellowConnection>> mSchoolfellowConnectionsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SchoolfellowConnection>> mMoreSchoolfellowConnectionsLiveData = new MutableLiveData<>();

    /**
     * The getters hand out the MutableLiveData instances themselves, so observers register on
     * these exact objects and can also write to them.
     */
    public MutableLiveData<List<MyConnectionData.DatasBeanX.DatasBean>> getMyConnectionMutableLiveData() {
        return mMyConnectionMutableLiveData;
    }

    public MutableLiveData<List<MyConnectionData.DatasBeanX.DatasBean>> getMoreMyConnectionMutableLiveData() {
        return mMoreMyConnectionMutableLiveData;
    }

    public MutableLiveData<List<ColleagueConnection>> getColleagueConnectionsLiveData() {
        return mColleagueConnectionsLiveData;
    }

    public MutableLiveData<List<ColleagueConnection>> getMoreColleagueConnectionsLiveData() {
        return mMoreColleagueConnectionsLiveData;
    }

    public MutableLiveData<List<SchoolfellowConnection>> getSchoolfellowConnectionsLiveData() {
        return mSchoolfellowConnectionsLiveData;
    }

    public MutableLiveData<List<SchoolfellowConnection>> getMoreSchoolfellowConnectionsLiveData() {
        return mMoreSchoolfellowConnectionsLiveData;
    }

    /**
     * 请求我的人脉
     */
    public void getMyConnectionData() {
        // Resets the shared counter, so starting any of the three lists discards the paging
        // progress made on another.
        mPageMutableLiveData.setValue(1);
        Map<String, String> parmas = new HashMap<>();
        // Sent as a string; after the reset above, this is always "1".
        parmas.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // The page size that the size > 9 checks below depend on; changing it means changing those
        // checks too.
        parmas.put("Pagecount", "10");
        // Asynchronous GET; results arrive in the callback methods below, which publish into the
        // LiveData fields.
        OkHttpUtils.get()
                .url(UrlHelper.GET_DEG_FRIENDS)
                .params(parmas)
                .build()
                .execute(new AppJsonCallback<AppResponse<MyConnectionData>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Puts the screen in its loading state before the request goes out; the
                        // load-more calls have no such step, so a footer load never changes the
                        // whole-screen state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<MyConnectionData> response, int i) {

                        // A reply the server marks as failed becomes TYPE_ERROR; a transport
                        // failure goes to onError as TYPE_NET_ERROR instead.
                        if (response.isSuccessCode()) {
                            MyConnectionData myConnectionData = response.getData();
                            List<MyConnectionData.DatasBeanX.DatasBean> list = myConnectionData.getDatas().getDatas();
                            // An empty list gives TYPE_EMPTY and publishes no rows, so the row
                            // LiveData keeps whatever it held before.
                            if (!AppCollectionHelper.isEmpty(list)) {
                                // A full page (10 rows) leaves the footer alone so more can be
                                // loaded; a short page, say 4 rows, also sets the footer to
                                // TYPE_NO_MORE. Both branches publish the rows and TYPE_SUCCESS.
                                if (list.size() > 9) {
                                    mMyConnectionMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mMyConnectionMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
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
                    public void onError(Call call, Exception e, int i) {
                        // A network failure replaces the whole-screen state; the row LiveData is
                        // not touched.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 请求我的人脉更多数据
     */
    public void getMoreMyConnectionData() {
        Map<String, String> parmas = new HashMap<>();
        // Requests the page after the counter without advancing it yet; with the counter at 1,
        // this asks for page 2. It relies on the counter holding a value, which the first-page
        // call sets.
        parmas.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        parmas.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_DEG_FRIENDS)
                .params(parmas)
                .build()
                .execute(new AppJsonCallback<AppResponse<MyConnectionData>>() {

                    @Override
                    public void onResponse(AppResponse<MyConnectionData> response, int i) {
                        if (response.isSuccessCode()) {
                            MyConnectionData myConnectionData = response.getData();
                            List<MyConnectionData.DatasBeanX.DatasBean> list = myConnectionData.getDatas().getDatas();
                            // There is no empty check here: a zero-row reply falls to the else
                            // branch, which publishes an empty list with TYPE_NO_MORE.
                            if (list.size() > 9) {
                                // The counter advances only after a full page arrives, so after a
                                // short or failed reply the next call asks for the same page
                                // number again.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreMyConnectionMutableLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // On a short page the rows still go out, then the footer shows no
                                // more data. Example: counter 2, request Page=3, 4 rows come back,
                                // and the counter stays at 2.
                                mMoreMyConnectionMutableLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A server-side failure changes only the footer; the page counter
                            // stays as it was.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        // The footer shows the network error; the super call runs the base
                        // callback's own error handling first.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 请求同事
     */
    public void getColleagueConnectionData() {
        // Same reset as in the connections loader; because the counter is shared, the colleague
        // and connection lists cannot page independently.
        mPageMutableLiveData.setValue(1);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        parmas.put("Pagecount", "10");
        // Colleague replies wrap rows in a ListResponse, read with a single getDatas, unlike the
        // two-level getDatas chain of the connections reply.
        OkHttpUtils.get()
                .url(UrlHelper.GET_COLLEGUES)
                .params(parmas)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ColleagueConnection>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<ColleagueConnection>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<ColleagueConnection> list = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(list)) {
                                // Same rule as for connections: more than 9 rows keeps paging
                                // open, while 9 or fewer also closes the footer with TYPE_NO_MORE.
                                if (list.size() > 9) {
                                    mColleagueConnectionsLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mColleagueConnectionsLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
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
                    public void onError(Call call, Exception e, int i) {
                        // A network failure sets only the whole-screen state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 请求同事更多数据
     */
    public void getMoreColleagueConnectionData() {
        Map<String, String> parmas = new HashMap<>();
        // Asks for counter + 1, as in the connections load-more call, and depends on an earlier
        // first-page call for the counter value.
        parmas.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        parmas.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_COLLEGUES)
                .params(parmas)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ColleagueConnection>>>() {

                    @Override
                    public void onResponse(AppResponse<ListResponse<ColleagueConnection>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<ColleagueConnection> list = response.getData().getDatas();
                            // A full page advances the shared counter; a short or empty page
                            // leaves the counter unchanged and marks the footer TYPE_NO_MORE.
                            if (list.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreColleagueConnectionsLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreColleagueConnectionsLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A server-side failure is reported on the footer only.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 请求校友
     */
    public void getSchoolfellowConnectionData() {
        // Resets the shared counter again, this time for the alumni list.
        mPageMutableLiveData.setValue(1);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        parmas.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_ALUMNI)
                .params(parmas)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SchoolfellowConnection>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<SchoolfellowConnection>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<SchoolfellowConnection> list = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(list)) {
                                // Same full-page test: a 10-row reply keeps loading enabled, while
                                // a 9-row reply ends it.
                                if (list.size() > 9) {
                                    mSchoolfellowConnectionsLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mSchoolfellowConnectionsLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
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
                    public void onError(Call call, Exception e, int i) {
                        // A network failure on the first alumni page sets the whole-screen state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 请求校友更多数据
     */
    public void getMoreSchoolfellowConnectionData() {
        Map<String, String> parmas = new HashMap<>();
        // The next page number is derived as in the other load-more calls.
        parmas.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        parmas.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_ALUMNI)
                .params(parmas)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<SchoolfellowConnection>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<SchoolfellowConnection>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<SchoolfellowConnection> list = response.getData().getDatas();
                            if (list.size() > 9) {
                                // Only a full page moves the counter forward.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreSchoolfellowConnectionsLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreSchoolfellowConnectionsLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A server failure is reported on the footer.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        super.onError(call, e, i);
                        // A network failure is reported on the footer after the base handler runs.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }
}
