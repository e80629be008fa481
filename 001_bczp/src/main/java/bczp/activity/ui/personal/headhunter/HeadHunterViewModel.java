/*
 * Loads data for both head hunter screens over HTTP GET: getHeadHunterList fetches the list of
 * hunters and getEntAccountPostJobs fetches one account's posted jobs. Each request sets the
 * inherited mRequestTypeMutableLiveData to loading before sending and to success or network error
 * afterwards, and publishes the payload on its own LiveData only when the response has a success
 * code. Screens observe the LiveData getters and call the fetch methods to start loads.
 */
package bczp.activity.ui.personal.headhunter;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class HeadHunterViewModel extends BaseListViewModel {

    /**
     * Emits only on a successful response; a failed request leaves the last value in place.
     */
    public MutableLiveData<ArrayList<HeadHunter>> mHeadHunterListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<HeadHunter>> getHeadHunterListLiveData() {
        return mHeadHunterListLiveData;
    }

    public void getHeadHunterList() {
        OkHttpUtils.get().url(UrlHelper.GET_HEADHUNTER_LIST).build().execute(new AppJsonCallback<AppResponse<ArrayList<HeadHunter>>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // LiveData.setValue is only allowed on the main thread, so these callbacks depend
                // on the HTTP library delivering them there.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<HeadHunter>> response, int id) {
                // The state becomes success whenever a response arrives, even when its code is not
                // a success code; that case only shows the server's message as a toast.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                if (response.isSuccessCode()) {
                    mHeadHunterListLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures reported through onError set the network error state and show the
                // generic network_error string.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    public MutableLiveData<EntJobList> mEntJobListLiveData = new MutableLiveData<>();

    public MutableLiveData<EntJobList> getEntJobListLiveData() {
        return mEntJobListLiveData;
    }

    public void getEntAccountPostJobs(String entsn, String EntAccountId) {
        Map<String, String> paramsPost = new HashMap<>();
        // The query keys are entsn and EntAccountId; with a GET builder the map is added to the
        // URL as query parameters.
        paramsPost.put("entsn", entsn);
        paramsPost.put("EntAccountId", EntAccountId);
        OkHttpUtils.get().url(UrlHelper.GETENTJOBLIST).params(paramsPost).build().execute(new AppJsonCallback<AppResponse<EntJobList>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<EntJobList> response, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                if (response.isSuccessCode()) {
                    // The dialog's observer treats a payload with no job data as the empty state.
                    mEntJobListLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

}
