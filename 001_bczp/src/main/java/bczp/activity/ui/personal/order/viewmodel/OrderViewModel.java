/*
 * Fetches the user's order records from the server and exposes them to screens through LiveData.
 * getOrders loads the first page and resets the page counter kept in the inherited
 * mPageMutableLiveData to 1. getMoreOrders asks for the next page and moves the counter forward
 * only when a full page comes back, so it must follow a getOrders call that has set the counter.
 * Each request also reports progress through the inherited request-type, footer-type or dialog
 * LiveData, which the calling screen follows. getLongPayUrl and getOrder serve single orders: a
 * payment URL and a detail record.
 */
package bczp.activity.ui.personal.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.OrderLog;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class OrderViewModel extends BaseListViewModel {

    /**
     * Carries a whole first page; observers replace their list with it.
     */
    private MutableLiveData<List<OrderLog>> mOrdersLiveData = new MutableLiveData<>();
    /**
     * Carries only the rows of one extra page; observers append them.
     */
    private MutableLiveData<List<OrderLog>> mMoreOrdersLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mLongPayUrlLiveData = new MutableLiveData<>();
    private MutableLiveData<OrderLog> mOrderLiveData = new MutableLiveData<>();

    public MutableLiveData<List<OrderLog>> getOrdersLiveData() {
        return mOrdersLiveData;
    }

    public MutableLiveData<List<OrderLog>> getMoreOrdersLiveData() {
        return mMoreOrdersLiveData;
    }

    public MutableLiveData<String> getLongPayUrlLiveData() {
        return mLongPayUrlLiveData;
    }

    /**
     * isPaid maps to the state parameter inverted: true sends "0" and false sends "1".
     */
    public void getOrders(boolean isPaid) {
        // The page is reset before the request is built, so the Page parameter below is always "1"
        // and a later getMoreOrders asks for page 2.
        mPageMutableLiveData.setValue(1);
        OkHttpUtils.get()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "GetPayLog")
                .addParams("state", isPaid ? "0" : "1")
                .addParams("Page", String.valueOf(mPageMutableLiveData.getValue()))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<OrderLog>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Set before the request goes out, so the list shows loading until one of
                        // the callbacks below replaces the state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<OrderLog>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<OrderLog> orderLogs = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(orderLogs)) {
                                // A page of 10 or more rows counts as full, meaning more may
                                // follow, while a shorter page also marks the footer as no more.
                                // For example, 10 rows leave load-more open, but 7 rows end paging
                                // at once.
                                if (orderLogs.size() > 9) {
                                    mOrdersLiveData.setValue(orderLogs);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mOrdersLiveData.setValue(orderLogs);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // On an empty or null list only the request type changes, to
                                // TYPE_EMPTY; mOrdersLiveData keeps its last value.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are reported apart from a server reply with a
                        // non-success code, which gives TYPE_ERROR above.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getLongPayUrl(String orderId) {
        OkHttpUtils.get()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "GetLongPayUrl")
                .addParams("id", orderId)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows a dialog instead of the list loading state, since this call does
                        // not reload the list.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Posting the URL lets the fragment's observer open it. Nothing is
                            // posted on failure, so no page opens.
                            mLongPayUrlLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    public void getMoreOrders(boolean isPaid) {
        // Requests page current+1 without changing the counter; the counter moves only in
        // onResponse. Example: after getOrders the counter is 1 and this asks for page 2. A reply
        // of 10 rows sets the counter to 2, while a reply of 4 rows leaves it at 1 and ends
        // paging.
        OkHttpUtils.get()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "GetPayLog")
                .addParams("state", isPaid ? "0" : "1")
                .addParams("Page", String.valueOf(mPageMutableLiveData.getValue() + 1))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<OrderLog>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<OrderLog>> response, int id) {
                        if (response.isSuccessCode()) {
                            List<OrderLog> orderLogs = response.getData().getDatas();
                            if (orderLogs.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreOrdersLiveData.setValue(orderLogs);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreOrdersLiveData.setValue(orderLogs);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Failures here touch only the footer state, so rows already shown
                            // stay in place.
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

    public MutableLiveData<OrderLog> getOrderLiveData() {
        return mOrderLiveData;
    }

    /**
     * Uses a separate endpoint and action and looks the order up by order number rather than id.
     */
    public void getOrder(String orderNum) {
        OkHttpUtils.get()
                .url(UrlHelper.ORDER_DETAIL)
                .addParams("Action", "getpaydetail")
                .addParams("ordernum", orderNum)
                .build()
                .execute(new AppJsonCallback<AppResponse<OrderLog>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<OrderLog> response, int id) {
                        if (response.isSuccessCode()) {
                            // The request type is set to success before the record is posted, so
                            // observers of the state run first.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mOrderLiveData.setValue(response.getData());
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
}
