/*
 * Sends the two form posts behind account deletion: one asks for an SMS code for the signed-in
 * user's mobile, the other submits a reason, mobile and code. Both post to the same URL and differ
 * only in their parameters. Each call shows the shared loading dialog through the inherited dialog
 * LiveData before sending and dismisses it on error or response. On success it toasts and
 * publishes a mobile number to its own LiveData; on a failure code it toasts the server's message
 * and publishes nothing.
 */
package bczp.activity.ui.personal.setting;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.EncryptUtil;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class DeleteAccountViewModel extends BaseViewModel {
    /**
     * Receives the mobile the code was sent to, set only after a successful code request.
     */
    private MutableLiveData<String> mVerifyCodeLiveData = new MutableLiveData<>();
    /**
     * Receives the mobile passed to deleteAccount, set only after the server reports success.
     */
    private MutableLiveData<String> mDeleteAccountLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getVerifyCodeLiveData() {
        return mVerifyCodeLiveData;
    }
    public MutableLiveData<String> getDeleteAccountLiveData() {
        return mDeleteAccountLiveData;
    }

    public void sendSmsCode() {
        // Read once and captured as final so onResponse can publish the same number the request
        // was built with.
        final String mobile = AppAccountHelper.getAccount().getAccouontInfo().getMobile();
        Map<String, String> map = new HashMap<>();
        map.put("Action","GetCode");
        map.put("SiteCode", AppConfig.getSelectCitySiteCode());
        // The mobile travels DES-encrypted, and deleteAccount encrypts it the same way.
        map.put("Mobile",EncryptUtil.encryptDES(mobile));
        PostFormBuilder builder = OkHttpUtils.post().url(UrlHelper.GET_JW_DELETE_ACCOUNT);
        builder.params(map).build().execute(new AppJsonCallback<AppResponse<String>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
                // The error path must dismiss the dialog too, or a failed request would leave it
                // showing.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                // Dismissing before the code check closes the dialog for both success and
                // server-side failure.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success("发送验证码成功");
                    mVerifyCodeLiveData.setValue(mobile);
                } else {
                    AppToastHelper.error(response.Message);
                }
            }
        });
    }

    /**
     * Unlike sendSmsCode it sends no Action or SiteCode; reason and code go as given and only the
     * mobile is encrypted.
     */
    public void deleteAccount(String reason, String mobile, String code){
        Map<String, String> map = new HashMap<>();
        map.put("Reason", reason);
        map.put("Mobile", EncryptUtil.encryptDES(mobile));
        map.put("Code", code);
        PostFormBuilder builder = OkHttpUtils.post().url(UrlHelper.GET_JW_DELETE_ACCOUNT);
        builder.params(map).build().execute(new AppJsonCallback<AppResponse<String>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    AppToastHelper.success("注销成功");
                    // Publishes the mobile argument, not a value from the response.
                    mDeleteAccountLiveData.setValue(mobile);
                } else {
                    AppToastHelper.error(response.Message);
                }
            }
        });
    }
}
