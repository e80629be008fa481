/*
 * Loads the offline job list over HTTP and publishes it through LiveData, together with a request
 * status. getOffLineData sets the status inherited from BaseListViewModel to loading, then to
 * success once the list has been published, to error for a failed result code, or to network error
 * when the transport fails. postOffLineStatistical sends one entry's company and job serials as
 * query parameters and ignores the reply.
 */
package bczp.activity.ui.home.offline.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.home.offline.bean.OffLine;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class OffLineViewModel extends BaseListViewModel {

    /**
     * Holds the latest full list. It is set before the SUCCESS status, so an observer that reacts
     * to the status can already read the new list.
     */
    private MutableLiveData<ArrayList<OffLine>> mOffLinesLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<OffLine>> mMoreOffLinesLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<OffLine>> getOffLinesLiveData() {
        return mOffLinesLiveData;
    }

    public MutableLiveData<ArrayList<OffLine>> getMoreOffLinesLiveData() {
        return mMoreOffLinesLiveData;
    }

    public void getOffLineData() {
        OkHttpUtils.get().
                url(UrlHelper.GET_OFFLINE_DATA).
                build().
                execute(new AppJsonCallback<AppResponse<ArrayList<OffLine>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // LiveData.setValue is only allowed on the main thread, so this update and
                        // the ones below depend on the callbacks arriving there.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<OffLine>> response, int id) {
                        // With a success code, the list is published whether it is empty, null or
                        // filled, and SUCCESS follows. Observers of the list must therefore handle
                        // an empty or null list.
                        if (response.isSuccessCode()) {
                            ArrayList<OffLine> data = response.getData();
                            if (!AppCollectionHelper.isEmpty(data)) {
                                mOffLinesLiveData.setValue(data);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mOffLinesLiveData.setValue(data);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                        } else {
                            // A failed result code changes only the status; the previously
                            // published list stays in place.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Transport failures report NET_ERROR rather than ERROR, so the screen can
                        // tell a network failure from a failure code returned by the server.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Sent as a GET with EntSn and JobSn as query parameters. The callback ignores the reply and
     * does not override onError, so the caller gets no result either way.
     */
    public void postOffLineStatistical(String entSn, String jobSn) {
        OkHttpUtils.get().
                addParams("EntSn", entSn).
                addParams("JobSn", jobSn).
                url(UrlHelper.POST_OFFLINE_STATISTICAL).
                build().
                execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {

                    }
                });
    }
}
