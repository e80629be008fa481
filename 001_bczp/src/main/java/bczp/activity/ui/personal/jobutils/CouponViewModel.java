/*
 * Fetches the coupon list from the server with a GET request and publishes the outcome through two
 * LiveData streams: the list itself and the request state held by the base class. Calling
 * getCouponList starts the request, and the callback moves the state to loading and then to
 * network error, error, empty or success.
 */
package bczp.activity.ui.personal.jobutils;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.ui.personal.jobutils.data.AppCoupon;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class CouponViewModel extends BaseListViewModel {
    public MutableLiveData<List<AppCoupon>> mAppCounponsLiveData = new MutableLiveData<>();

    public MutableLiveData<List<AppCoupon>> getCounponsLiveData() {
        return mAppCounponsLiveData;
    }

    public void getCouponList() {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/jw/GetJwCoupon.ashx")
                .addParams("action", "getlist")
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<AppCoupon>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<AppCoupon>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A successful reply with an empty inner list counts as empty, and the
                            // method returns before the list LiveData is touched, so observers
                            // keep the last list they received.
                            if (AppCollectionHelper.isEmpty(response.getData().getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                return;
                            }

                            // The list is set before the state turns to success, so an observer
                            // reacting to TYPE_SUCCESS can already read the new list.
                            mAppCounponsLiveData.setValue(response.getData().getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            // A non-success code from the server gives TYPE_ERROR, which is kept
                            // apart from TYPE_NET_ERROR set in onError when the request itself
                            // fails.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }
}
