/*
 * Checks for app updates through UpdateAppManager and picks the source by
 * AppConfig.getDebugMode(). Debug builds post the PGY_APP_ID and PGY_ID manifest meta-data and the
 * version name to an external build-check service. Release builds post an app type, the channel
 * and the version code to UrlHelper.CHECKUPDATE, with the Wi-Fi-only option set. Each branch
 * builds a manager with the same top image, package name, download directory and
 * AppUpdateInstallListener, then calls checkNewApp with a callback whose parseJson turns the
 * response into an UpdateAppBean. In release mode isReticent only controls whether a no-update
 * result also shows a toast.
 */
package bczp.activity.component;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.update.AppUpdateInfo;
import cn.cytaria.framework.widget.update.OkGoUpdateHttpUtil;
import cn.cytaria.framework.widget.update.PgyAppUpdateInfo;
import cn.cytaria.framework.widget.update.UpdateAppBean;
import cn.cytaria.framework.widget.update.UpdateAppManager;
import cn.cytaria.framework.widget.update.UpdateCallback;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class AppUpdateCompoent implements LifecycleObserver {

    /**
     * Replaced by a newly built manager on every start call.
     */
    UpdateAppManager mUpdateAppManager;
    Activity mActivity;

    /**
     * The activity is kept for the whole life of this object and serves as context for the
     * meta-data, version lookups and the manager.
     */
    public AppUpdateCompoent(final Activity activity) {
        mActivity = activity;
    }

    /**
     * isReticent true means a silent check; false adds an "already latest" toast when no update is
     * found. It has no effect in debug mode.
     */
    public void start(boolean isReticent) {
        if (AppConfig.getDebugMode()) {
            Map<String, String> params = new HashMap<>();
            // Both keys are read from the app's manifest meta-data and sent as the service's
            // _api_key and appKey.
            String api_key = AppSystemHelper.getAppMetaData(mActivity, "PGY_APP_ID");
            String appKey = AppSystemHelper.getAppMetaData(mActivity, "PGY_ID");
            String versionName = AppSystemHelper.getVersionName(mActivity);
            params.put("_api_key", api_key);
            params.put("appKey", appKey);
            params.put("buildVersion", versionName);
            mUpdateAppManager = new UpdateAppManager.Builder()
                    .setActivity(mActivity)
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    .setUpdateUrl("https://www.pgyer.com/apiv2/app/check")
                    .setTopPic(R.drawable.lib_update_app_top_bg)
                    .setPost(true).setParams(params)
                    .setPacketName(AppSystemHelper.getAppPacketName(mActivity))
                    .setTargetPath(AppFileOperateHelper.getAppMediaDirPath())
                    .setIUpdateInstallListener(new AppUpdateInstallListener())
                    .build();
            mUpdateAppManager.checkNewApp(new UpdateCallback() {
                @Override
                protected UpdateAppBean parseJson(String json) {
                    UpdateAppBean updateAppBean = new UpdateAppBean();
                    // The debug service's reply has its own shape, PgyAppUpdateInfo, so it is
                    // parsed separately from the release format.
                    AppResponse<PgyAppUpdateInfo> response = GsonConvert.fromJson(json, new TypeToken<AppResponse<PgyAppUpdateInfo>>() {
                    }.getType());
                    // If the response or its data is missing, the bean is returned with nothing
                    // set.
                    if (response != null && response.getData() != null) {
                        PgyAppUpdateInfo appUpdateInfo = response.getData();
                        // The update flag is the string "Yes" or "No", taken directly from the
                        // service's own new-version answer.
                        updateAppBean
                                //是否更新Yes,No
                                .setUpdate(appUpdateInfo.isBuildHaveNewVersion() ? "Yes" : "No")
                                //新版本号，
                                .setNewVersion(appUpdateInfo.getBuildVersion())
                                //下载地址
                                .setApkFileUrl(appUpdateInfo.getDownloadURL())
                                //更新内容
                                .setUpdateLog(String.format("%s", appUpdateInfo.getBuildUpdateDescription()));
                    }

                    return updateAppBean;
                }

                @Override
                protected void noNewApp(String error) {

                    super.noNewApp(error);
                }
            });
        } else {
            Map<String, String> params = new HashMap<>();
            // The value "2" is sent as-is.
            params.put("AppType", "2");
            params.put("Channel", AppConfig.getChannel());
            // Sent as the decimal string of the installed version code.
            params.put("VersionCode", String.valueOf(AppSystemHelper.getVersionCode(mActivity)));

            mUpdateAppManager = new UpdateAppManager.Builder()
                    .setActivity(mActivity)
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    .setUpdateUrl(UrlHelper.CHECKUPDATE)
                    .setTopPic(R.drawable.lib_update_app_top_bg)
                    .setPost(true).
                            setOnlyWifi().
                            setParams(params)
                    .setPacketName(AppSystemHelper.getAppPacketName(mActivity))
                    .setTargetPath(AppFileOperateHelper.getAppMediaDirPath())
                    .setIUpdateInstallListener(new AppUpdateInstallListener())
                    .build();
            // Both release branches parse the response in the same way; they differ only in
            // noNewApp.
            if (isReticent) {
                mUpdateAppManager.checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        AppResponse<AppUpdateInfo> response = GsonConvert.fromJson(json, new TypeToken<AppResponse<AppUpdateInfo>>() {
                        }.getType());
                        // Unlike the debug branch, the update decision is made locally by
                        // comparing version numbers, not by a server flag.
                        if (response != null && response.isSuccessCode()) {
                            AppUpdateInfo appUpdateInfo = response.getData();
                            updateAppBean
                                    .setCompulsory(appUpdateInfo.isCompulsory)
                                    //是否更新Yes,No
                                    .setUpdate(
                                            AppSystemHelper.getVersionCode(App.getContext()) < Math.round(appUpdateInfo.getVersion())
                                                    ? "Yes" : "No"
                                    )
                                    //新版本号，
                                    .setNewVersion(String.valueOf(appUpdateInfo.getVersion()))
                                    //下载地址
                                    .setApkFileUrl(appUpdateInfo.getDownloadUrl())
                                    //更新内容
                                    .setUpdateLog(String.format("%s", appUpdateInfo.getDescription()));
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {

                        // Silent check: only the framework's default handling runs.
                        super.noNewApp(error);
                    }
                });
            } else {
                mUpdateAppManager.checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        AppResponse<AppUpdateInfo> response = GsonConvert.fromJson(json, new TypeToken<AppResponse<AppUpdateInfo>>() {
                        }.getType());
                        if (response != null && response.isSuccessCode()) {
                            AppUpdateInfo appUpdateInfo = response.getData();
                            updateAppBean
                                    .setCompulsory(appUpdateInfo.isCompulsory)
                                    //是否更新Yes,No
                                    .setUpdate(
                                            AppSystemHelper.getVersionCode(App.getContext()) < Math.round(appUpdateInfo.getVersion())
                                                    ? "Yes" : "No"
                                    )
                                    //新版本号，
                                    .setNewVersion(String.valueOf(appUpdateInfo.getVersion()))
                                    //下载地址
                                    .setApkFileUrl(appUpdateInfo.getDownloadUrl())
                                    //更新内容
                                    .setUpdateLog(String.format("%s", appUpdateInfo.getDescription()));
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {

                        super.noNewApp(error);
                        // Shown only for a check the user started, to confirm that no update
                        // exists.
                        AppToastHelper.success("当前已是最新版本");
                    }
                });
            }
        }
    }

}
