/*
 * Fetches the user's third-party account binding info over HTTP with OkGo and publishes it through
 * LiveData. A loading dialog is raised through the inherited dialog LiveData before the request,
 * and both the success and the error callback dismiss it.
 */
package bczp.activity.ui.account.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.account.data.ThirdPartyBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class BindindThirdPartyViewModel extends BaseViewModel {
    /**
     * Gets a new value only when the server answers with a success code, so a failed call leaves
     * the last published binding in place.
     */
    private MutableLiveData<ThirdPartyBean> mThirdPartyBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ThirdPartyBean> getThirdPartyBeanMutableLiveData() {
        return mThirdPartyBeanMutableLiveData;
    }

    /**
     * 获取第三方账号绑定信息
     */
    public void getThirdPartyMsg() {
        // Set before the request is sent so the dialog covers the whole call.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
        OkGo.<AppResponse<ThirdPartyBean>>get(UrlHelper.THIRDPARTY_GETBIND)
                .execute(new OkGoJsonCallback<AppResponse<ThirdPartyBean>>() {
                    @Override
                    public void onSuccess(Response<AppResponse<ThirdPartyBean>> response) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // On a non-success code only the dialog is dismissed and no data is
                        // posted.
                        if (response.body().isSuccessCode()) {
                            AppResponse<ThirdPartyBean> json=response.body();
                            mThirdPartyBeanMutableLiveData.setValue(json.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ThirdPartyBean>> response) {
                        // The base callback's error handling runs first, then the dialog is
                        // closed.
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


}
