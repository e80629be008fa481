/*
 * Checks for a newer app build and hands the result to an UpdateAppManager, which saves downloads
 * in the app cache directory and installs them through AppUpdateInstallListener. start chooses
 * between two setups. In debug mode it posts manifest app keys and the version name to a fixed
 * check service. Otherwise it posts app type, channel and version code to the app's own check URL,
 * with setOnlyWifi added. Each setup passes an UpdateCallback whose parseJson turns the JSON reply
 * into the UpdateAppBean that the manager acts on.
 */
package bczp.activity.dao.component;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.model.AppResponse;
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity it was built with. start may be called more than once, and each call replaces
 * mUpdateAppManager with a freshly built manager.
 */
public class AppUpdateCompoent implements LifecycleObserver {
    /**
     * Manager built by the most recent start call; it stays null until start has run once.
     */
    UpdateAppManager mUpdateAppManager;
    Activity mActivity;

    public AppUpdateCompoent(Activity activity) {
        mActivity = activity;
    }

    /**
     * isSilent only matters outside debug mode. When it is false, a reply with no newer build also
     * shows a toast. The debug branch ignores the flag.
     */
    public void start(boolean isSilent) {
        if (AppConfig.getDebugMode()) {
            Map<String, String> params = new HashMap<>();
            // Both keys are read from the manifest meta-data of mActivity. buildVersion sends the
            // version name, while the release branch sends the integer version code instead.
            params.put("_api_key", AppSystemHelper.getAppMetaData(mActivity, "PGY_APP_ID"));
            params.put("appKey", AppSystemHelper.getAppMetaData(mActivity, "PGY_ID"));
            String appVersionName = AppSystemHelper.getVersionName(mActivity);
            params.put("buildVersion", appVersionName);

            mUpdateAppManager = new UpdateAppManager.Builder()
                    .setActivity(mActivity)
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    .setUpdateUrl("https://www.pgyer.com/apiv2/app/check")
                    .setTopPic(R.drawable.lib_update_app_top_bg)
                    .setPost(true)
                    .setParams(params)
                    .setPacketName(AppSystemHelper.getAppPacketName(mActivity))
                    .setTargetPath(getAppMediaDirPath())
                    .setIUpdateInstallListener(new AppUpdateInstallListener())
                    .build();
            // The debug callback takes the update decision from the reply itself. It copies
            // isBuildHaveNewVersion into "Yes" or "No" instead of comparing versions locally, and
            // it checks no success code.
            mUpdateAppManager.checkNewApp(new UpdateCallback() {
                @Override
                protected UpdateAppBean parseJson(String json) {
                    UpdateAppBean updateAppBean = new UpdateAppBean();

                    // If the JSON cannot be parsed or has no data, the bean comes back with none
                    // of its fields set. Formatting with %s turns a null description into the text
                    // "null" rather than failing.
                    AppResponse<PgyAppUpdateInfo> updateInfo = GsonConvert.fromJson(json, new TypeToken<AppResponse<PgyAppUpdateInfo>>() {
                    }.getType());
                    //解析json,返回UpdateAppBean
                    if (updateInfo != null && updateInfo.getData() != null) {
                        PgyAppUpdateInfo data = updateInfo.getData();
                        updateAppBean
                                //是否更新Yes,No
                                .setUpdate(data.isBuildHaveNewVersion() ? "Yes" : "No")
                                //新版本号，
                                .setNewVersion(data.getBuildVersion())
                                //下载地址
                                .setApkFileUrl(data.getDownloadURL())
                                //更新内容
                                .setUpdateLog(String.format("%s", data.getBuildUpdateDescription()));
                    }

                    return updateAppBean;
                }

                @Override
                protected void noNewApp(String error) {
                    super.noNewApp(error);
                }
            });
        } else {
            // All three values go in as strings, so the numeric version code is converted with
            // String.valueOf before it is sent.
            Map<String, String> params = new HashMap<>();
            params.put("AppType", "2");
            params.put("Channel", AppConfig.getChannel());
            params.put("VersionCode", String.valueOf(AppSystemHelper.getVersionCode(mActivity)));
            // Same builder chain as the debug branch apart from the URL, the params and
            // setOnlyWifi, which only this branch adds.
            mUpdateAppManager = new UpdateAppManager.Builder()
                    .setActivity(mActivity)
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    .setUpdateUrl(UrlHelper.CHECKUPDATE)
                    .setTopPic(R.drawable.lib_update_app_top_bg)
                    .setPost(true)
                    .setOnlyWifi()
                    .setParams(params)
                    .setPacketName(AppSystemHelper.getAppPacketName(mActivity))
                    .setTargetPath(getAppMediaDirPath())
                    .setIUpdateInstallListener(new AppUpdateInstallListener())
                    .build();

            // Both branches parse the reply in exactly the same way; they differ only in what
            // noNewApp does.
            if (isSilent) {
                mUpdateAppManager.checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        AppResponse<AppUpdateInfo> appVersionInfo = GsonConvert.fromJson(json, new TypeToken<AppResponse<AppUpdateInfo>>() {
                        }.getType());
                        // Unlike the debug branch, the reply must also report a success code
                        // before any field is copied. Otherwise an empty bean is returned.
                        if (appVersionInfo != null && appVersionInfo.isSuccessCode() && appVersionInfo.getData() != null) {
                            AppUpdateInfo data = appVersionInfo.getData();
                            // The update flag compares the installed version code with the server
                            // version rounded to the nearest whole number. Installed 12 against
                            // 13.0 gives "Yes". Installed 12 against 12.4 gives "No", because 12.4
                            // rounds down to 12.
                            updateAppBean
                                    //是否强制更新
                                    .setCompulsory(data.isCompulsory)
                                    //是否更新Yes,No
                                    .setUpdate(AppSystemHelper.getVersionCode(App.getContext()) < Math.round(data.getVersion()) ? "Yes" : "No")
                                    //新版本号，
                                    .setNewVersion(String.valueOf(data.getVersion()))
                                    //下载地址
                                    .setApkFileUrl(data.getDownloadUrl())
                                    .setMd5(data.getMd5())
                                    //更新内容
                                    .setUpdateLog(String.format("%s", data.getDescription()));
                        }
                        //解析json,返回UpdateAppBean

                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {
                        super.noNewApp(error);
                    }
                });
            } else {
                mUpdateAppManager.checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        AppResponse<AppUpdateInfo> appVersionInfo = GsonConvert.fromJson(json, new TypeToken<AppResponse<AppUpdateInfo>>() {
                        }.getType());
                        if (appVersionInfo != null && appVersionInfo.isSuccessCode() && appVersionInfo.getData() != null) {
                            AppUpdateInfo data = appVersionInfo.getData();
                            updateAppBean
                                    //是否强制更新
                                    .setCompulsory(data.isCompulsory)
                                    //是否更新Yes,No
                                    .setUpdate(AppSystemHelper.getVersionCode(App.getContext()) < Math.round(data.getVersion()) ? "Yes" : "No")
                                    //新版本号，
                                    .setNewVersion(String.valueOf(data.getVersion()))
                                    //下载地址
                                    .setApkFileUrl(data.getDownloadUrl())
                                    .setMd5(data.getMd5())
                                    //更新内容
                                    .setUpdateLog(String.format("%s", data.getDescription()));
                        }
                        //解析json,返回UpdateAppBean

                        return updateAppBean;
                    }

                    @Override
                    protected void noNewApp(String error) {
                        super.noNewApp(error);
                        // Only this non-silent branch tells the user, through a success toast,
                        // that the installed build is already the newest. The silent branch stays
                        // quiet.
                        AppToastHelper.success("当前已是最新版本");
                    }
                });
            }
        }

    }

    /**
     * Download target for both setups: the app's private cache directory with a trailing
     * separator, so a file name can be appended directly. It is static, so callers need no
     * instance.
     */
    public static String getAppMediaDirPath() {
        return App.getContext().getCacheDir().getAbsolutePath() + File.separator;
    }
}
