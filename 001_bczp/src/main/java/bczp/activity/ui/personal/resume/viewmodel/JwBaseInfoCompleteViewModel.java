/*
 * Submits the user's birthday and education level to the complete-info endpoint as a GET request
 * and reports the outcome. The inherited dialog-action LiveData shows a progress dialog in
 * onBefore and dismisses it on both a response and a network error. Only a success code posts true
 * to the result LiveData; a failure code or network error shows a toast and posts nothing, so
 * observers never receive false.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 完善基本信息
 */
public class JwBaseInfoCompleteViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> mCompleteResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCompleteResultLiveData() {
        return mCompleteResultLiveData;
    }

    /**
     * The age argument is sent under the birthday key and degree under the education key, both
     * passed through as given, with action fixed to submit.
     */
    public void completeBaseInfo(String age, String degree) {
        OkHttpUtils.get().url(UrlHelper.GET_JW_COMPLETE_INFO)
                .addParams("action", "submit")
                .addParams("birthday", age)
                .addParams("education", degree)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A non-success code leaves mCompleteResultLiveData untouched and shows
                        // the server's own message instead of the generic network-error text.
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("保存成功");
                            mCompleteResultLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

}
