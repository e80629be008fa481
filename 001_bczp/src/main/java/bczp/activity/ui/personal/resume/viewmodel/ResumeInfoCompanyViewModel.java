/*
 * Provides keyword suggestions for company names and majors: each search method sends the keyword
 * as a GET parameter to its own endpoint and publishes the returned string list to its own
 * LiveData. Both methods set the inherited request state to LOADING before the request and to
 * SUCCESS after every outcome. That includes a failure code or network error, where an empty list
 * is published instead, so observers always receive a list and the loading state always ends. The
 * two methods write the same request-state LiveData, so overlapping searches both update it.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeInfoCompanyViewModel extends BaseListViewModel {

    private MutableLiveData<ArrayList<String>> mSearchCompanyMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<ArrayList<String>> mSearchMajorMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<String>> getSearchCompanyMutableLiveData() {
        return mSearchCompanyMutableLiveData;
    }

    public MutableLiveData<ArrayList<String>> getSearchMajorMutableLiveData() {
        return mSearchMajorMutableLiveData;
    }

    /**
     * Searches company names via COMPANY_SELECT; the keyword goes out unchanged under the Keyword
     * key.
     */
    public void getSearchCompanyData(String keyword) {
        OkHttpUtils.get()
                .url(UrlHelper.COMPANY_SELECT)
                .addParams("Keyword", keyword)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }


                    @Override
                    public void onResponse(AppResponse<ArrayList<String>> appResponse, int i) {
                        // SUCCESS is set before the code check, so even a failed search ends the
                        // loading state; a failure code maps to an empty list rather than to an
                        // error state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (appResponse.isSuccessCode()) {
                            mSearchCompanyMutableLiveData.setValue(appResponse.getData());
                        } else {
                            mSearchCompanyMutableLiveData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error is also reported as SUCCESS with an empty list, so the
                        // view shows no suggestions rather than an error page.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        mSearchCompanyMutableLiveData.setValue(new ArrayList<>());
                    }

                });
    }

    /**
     * Follows the same flow as getSearchCompanyData but against MAJOR_SELECT, publishing to
     * mSearchMajorMutableLiveData.
     */
    public void getSearchMajorData(String keyword) {
        OkHttpUtils.get()
                .url(UrlHelper.MAJOR_SELECT)
                .addParams("Keyword", keyword)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<String>> appResponse, int i) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (appResponse.isSuccessCode()) {
                            mSearchMajorMutableLiveData.setValue(appResponse.getData());
                        } else {
                            mSearchMajorMutableLiveData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        mSearchMajorMutableLiveData.setValue(new ArrayList<>());
                    }

                });
    }

}
