/*
 * Loads the contact list from the server and exposes two streams: the contacts themselves through
 * mContactLiveData and the request state through the inherited mRequestTypeMutableLiveData.
 * loadContactInfo issues a GET, flags loading before sending, then maps the outcome to a success,
 * empty, error or network-error state.
 */
package bczp.activity.ui.personal.employ.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.personal.employ.bean.ContactBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class WannaEmployViewModel extends BaseListViewModel {
    /**
     * Receives a value only when a non-empty list arrives; empty or failed loads leave the last
     * list in place.
     */
    private MutableLiveData<List<ContactBean>> mContactLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ContactBean>> getContactLiveData() {
        return mContactLiveData;
    }

    public void loadContactInfo() {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_ABOUT_CONTACT_LIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ContactBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // setValue is used throughout, so these callbacks have to run on the main
                        // thread.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ContactBean>> response, int id) {
                        // A non-success code yields TYPE_ERROR, while a transport failure goes
                        // through onError as TYPE_NET_ERROR instead.
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                // Either branch publishes the list before the success state,
                                // whatever its size.
                                if (response.getData().size() > 9) {
                                    mContactLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mContactLiveData.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            } else {
                                // An empty data list reports TYPE_EMPTY without touching
                                // mContactLiveData.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // This replaces the loading state set in onBefore.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
