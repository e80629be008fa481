/*
 * Requests start-up info from the push endpoint and publishes the result through a LiveData. A
 * successful response also stores the server time when one is present, while a failed or errored
 * request publishes an empty AppStartInfo, so observers get a value either way.
 */
package bczp.activity.ui.splash.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.data.bean.AppStartInfo;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppTextHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SplashViewModel extends BaseListViewModel {

  /**
   * Public and also returned by the getter, so both give the same instance.
   */
  public MutableLiveData<AppStartInfo> mAppStartInfoLiveData = new MutableLiveData<>();

  public MutableLiveData<AppStartInfo> getAppStartInfoLiveData() {
    return mAppStartInfoLiveData;
  }

  public void getSplashInfo() {
    // Sends the device token, the fixed action "openapp" and the selected city's site code as
    // query parameters.
    OkHttpUtils.get().url(UrlHelper.XG_PUSH)
        .addParams("UmKey", AppConfig.getAppDeviceToken())
        .addParams("action", "openapp")
        .addParams("sitecode", AppConfig.getSelectCitySiteCode())
        .build()
        .execute(new AppJsonCallback<AppResponse<AppStartInfo>>() {

          @Override
          public void onResponse(AppResponse<AppStartInfo> response, int id) {
            if (response.isSuccessCode()) {
              // The stored server time is only replaced when a non-empty time arrives.
              if (!AppTextHelper.isEmpty(response.getData().getCurrentTime())) {
                AppConfig.setImServerTime(response.getData().getCurrentTime());
              }
              mAppStartInfoLiveData.setValue(response.getData());
            } else {
              // An empty bean stands for failure, so observers see a non-null value.
              mAppStartInfoLiveData.setValue(new AppStartInfo());
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            mAppStartInfoLiveData.setValue(new AppStartInfo());
          }
        });
  }

}
