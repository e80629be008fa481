/*
 * Loads the discovery list and the discovery menu over HTTP and publishes each result through its
 * own LiveData for the UI to observe. Each call starts a new request. Only a response with a
 * success code replaces the published list. Failed or unsuccessful responses leave the previous
 * value in place and go to the base callback's handling.
 */
package bczp.activity.ui.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.ui.discovery.bean.Discovery;
import bczp.activity.ui.discovery.bean.Polymerization;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;

import com.elvishew.xlog.XLog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class DiscoveryViewModel extends BaseListViewModel {
    /**
     * Holds the latest successfully fetched discovery list and stays null until the first success.
     */
    private MutableLiveData<ArrayList<Discovery>> mDiscoverysLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Discovery>> getDiscoverysLiveData() {
        return mDiscoverysLiveData;
    }

    /**
     * Sends the account token, a fixed device value, the selected city's site code and the app
     * version as query parameters to the discovery endpoint.
     */
    public void getDiscovers() {
        HashMap params = new HashMap<>();
        params.put("token", AppAccountHelper.getAccount().getToken());
        params.put("Device", "3");
        params.put("gsitecode", AppConfig.getSelectCitySiteCode());
        params.put("v", AppConfig.VERSION_CODE);
        OkHttpUtils.get().params(params)
                .url(UrlHelper.GET_DISCOVERYS)
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<Discovery>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }


            @Override
            public void onResponse(AppResponse<ArrayList<Discovery>> response, int id) {
                // A non-success code is dropped here, so observers keep the last good list.
                if (response.isSuccessCode()) {
                    mDiscoverysLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Public and also exposed through its getter. Observers see the menu list from the most recent
     * successful getPolymerization call.
     */
    public MutableLiveData<ArrayList<Polymerization>> mPolymerizationState = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Polymerization>> getPolymerizationState() {
        return mPolymerizationState;
    }

    /**
     * Requests the discovery menu with no query parameters and logs each attempt.
     */
    public void getPolymerization() {
        XLog.e("加载数据");
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Api/GetDiscoverMenu.ashx")
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<Polymerization>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<Polymerization>> response, int id) {
                if (response.isSuccessCode()) {
                    mPolymerizationState.setValue(response.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }
        });
    }
}
