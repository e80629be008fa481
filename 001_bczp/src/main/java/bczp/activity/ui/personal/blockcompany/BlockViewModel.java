/*
 * Loads and deletes the user's block keywords through the SHIELDCOMPANY endpoint and hands the
 * results to the fragment through LiveData. getBlockCompanyData moves the inherited request-state
 * LiveData from loading to error or success and publishes the keyword list.
 * removeBlockCompanyByName shows the inherited dialog state before the request and dismisses it
 * after. On success it publishes the removed keyword so the fragment can drop it from its own
 * copy.
 */
package bczp.activity.ui.personal.blockcompany;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.data.bean.ListResultBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 屏蔽企业
 */
public class BlockViewModel extends BaseViewModel{
    /**
     * Holds the full keyword list from the last successful load.
     */
    private MutableLiveData<List<String>> mCompanyBeansLiveData = new MutableLiveData<>();
    /**
     * Holds the keyword from the last successful deletion.
     */
    private MutableLiveData<String> mDeleteCompanyLiveData =  new MutableLiveData<>();

    public BlockViewModel() {
        super();
    }

    public MutableLiveData<List<String>> getCompanyBeansLiveData() {
        return mCompanyBeansLiveData;
    }

    /**
     * 获取已经屏蔽公司
     */
    public void getBlockCompanyData() {
        OkHttpUtils.get().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action", "Get")
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }

            @Override
            public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                // The success state is set for any response that arrives, so loading ends even
                // when the server reports a failure, which then shows only an error toast.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                if (response.isSuccessCode()) {
                    // Publishing replaces the whole list, and the fragment rebuilds all tags from
                    // it.
                    mCompanyBeansLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public MutableLiveData<String> getDeleteCompanyLiveData() {
        return mDeleteCompanyLiveData;
    }

    /**
     * 删除已经屏蔽公司
     */
    public void removeBlockCompanyByName(final String companyBean) {
        OkHttpUtils.get().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action", "Del")
                .addParams("Keyword", companyBean)
                .tag(this)
                .build().execute(new AppJsonCallback<AppResponse<ListResultBean<String>>>() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only dismisses the dialog; nothing is published, so the tag
                // stays.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse<ListResultBean<String>> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);

                if (response.isSuccessCode()) {
                    // Only the keyword is published, not a new list; the fragment applies the
                    // removal to its own copy.
                    mDeleteCompanyLiveData.setValue(companyBean);
                } else {
                    AppToastHelper.error(response.Message);
                }
            }
        });
    }
}
