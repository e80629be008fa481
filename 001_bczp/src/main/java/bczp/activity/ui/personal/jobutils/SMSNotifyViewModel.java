/*
 * Reads and saves a user's SMS notification settings, covering interview messages and messages
 * sent when a company views the user, through the shared VIP endpoint. Loading is reported with
 * the page-level request type, and saving reports its result only as a toast.
 */
package bczp.activity.ui.personal.jobutils;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.data.bean.SMSNotify;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class SMSNotifyViewModel extends BaseViewModel {

    /**
     * The field is public and the getter returns the same instance, so observers may use either.
     */
    public MutableLiveData<SMSNotify> mSMSNotifyLiveData = new MutableLiveData<>();

    public MutableLiveData<SMSNotify> getSMSNotifyLiveData() {
        return mSMSNotifyLiveData;
    }

    public void getSMSNotifyInfo() {
        String url = UrlHelper.VIP_RELATE;
        // Sends action GetMsmInfo and posts the returned settings on success.
        OkHttpUtils.get()
                .url(url)
                .addParams("Action", "GetMsmInfo")
                .build().execute(new AppJsonCallback<AppResponse<SMSNotify>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The page-level loading state is used here, so the page stays in loading until a
                // response arrives.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure sets the same TYPE_ERROR state as a server failure code, and
                // no toast is shown here.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }

            @Override
            public void onResponse(AppResponse<SMSNotify> response, int id) {
                if (response.isSuccessCode()) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mSMSNotifyLiveData.setValue(response.getData());
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }
        });

    }

    public void saveSMSNotifyInfo(boolean isSendInterviewMSM, boolean isSendLookMSM) {
        String url = UrlHelper.VIP_RELATE;
        // Sends both flags as the literal strings "true" or "false" in a POST. The settings
        // LiveData is not updated afterwards, so the screen keeps its own switch state.
        OkHttpUtils.post()
                .url(url)
                .addParams("Action", "EditMsmInfo")
                .addParams("interviewMsm", isSendInterviewMSM ? "true" : "false")
                .addParams("entlookMsm", isSendLookMSM ? "true" : "false")
                .build().execute(new AppJsonCallback<AppResponse<SMSNotify>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error("保存失败");
            }

            @Override
            public void onResponse(AppResponse<SMSNotify> response, int id) {
                // The server's Message field is shown directly, as a success toast or an error
                // toast depending on the code.
                if (response.isSuccessCode()) {
                    AppToastHelper.success(response.Message);
                } else {
                    AppToastHelper.error(response.Message);
                }
            }
        });

    }


}
