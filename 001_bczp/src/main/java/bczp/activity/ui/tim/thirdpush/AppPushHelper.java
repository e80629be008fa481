/*
 * Starts Umeng analytics and sharing, registers the phone with whichever vendor push channel
 * matches the device brand, and turns vendor offline-push payloads into one stored click action.
 * preInit is meant to run first: on Huawei it turns HMS auto-init off, and init later turns it
 * back on through registerDeviceChannel, in the main process only. Vendor tokens reach TIM through
 * ThirdPushTokenMgr. parseAppPushData reads the brand's extra, normalises it to AppPush JSON, and
 * saves a UMPushCustom JSON string through AppConfig.
 */
package bczp.activity.ui.tim.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.ui.im.bean.IMXgParams;

import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.BrandUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.push.HmsMessaging;
import com.tencent.qcloud.tuikit.tuichat.bean.AppPush;
import com.tencent.qcloud.tuikit.tuichat.bean.TIMOfflineParams;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.PlatformConfig;
import com.vivo.push.IPushActionListener;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class AppPushHelper {

    /**
     * 预初始化 尽早初始化
     */
    public static void preInit(Context context) {
        // Uses the same UM_APPKEY and APP_CHANNEL manifest meta-data that init passes again later.
        UMConfigure.preInit(context, AppSystemHelper.getAppMetaData(context, "UM_APPKEY"), AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"));
        if (BrandUtil.isBrandHuawei()) {
            // Turned off here so HMS does not fetch a token on its own before init.
            // registerDeviceChannel turns it back on, and only in the main process.
            HmsMessaging.getInstance(context).setAutoInitEnabled(false);
        }
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Runs in every process of the app. The sharing keys and vendor registration below are
        // limited to the main process, so other processes do not register again.
        UMConfigure.init(context, AppSystemHelper.getAppMetaData(context, "UM_APPKEY"), AppSystemHelper.getAppMetaData(context, "APP_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        if (isMainProcess(context)) {
            PlatformConfig.setFileProvider(AppConfig.APP_FILE_PROVIDER);
            PlatformConfig.setWeixin(AppSystemHelper.getAppMetaData(context, "WINXIN_APP_ID"), AppSystemHelper.getAppMetaData(context, "WINXIN_APP_KEY"));//微信配置
            PlatformConfig.setQQZone(AppSystemHelper.getAppMetaData(context, "QQ_APP_ID"), AppSystemHelper.getAppMetaData(context, "QQ_APP_KEY"));//QQ 空间 appId

            registerDeviceChannel(context);
            Tencent.setIsPermissionGranted(true);
        }
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }


    //注册厂商通道
    public static void registerDeviceChannel(Context context) {

        //华为推送
        if (BrandUtil.isBrandHuawei()) {
            //在这里开启华为推送
            HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        }

        //vivo推送
        if (BrandUtil.isBrandVivo()) {
            // The listener ignores every state change, so this method does nothing with the vivo
            // result.
            AppVivoRegister.register(context, new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                }
            });
        }

        //oppo推送
        if (BrandUtil.isBrandOppo()) {

            //8.0 以上通道需要注册并提交
            createNotificationChannel(context);

            // Keys are read from App.getContext() meta-data rather than from the passed context.
            // On a zero code, AppOppoRegister's wrapper stores and sends the token before calling
            // onRegister here, which then repeats the same two steps. Every other result is
            // ignored.
            AppOppoRegister.register(context, AppSystemHelper.getAppMetaData(App.getContext(), "OPPO_PUSH_APPKEY"), AppSystemHelper.getAppMetaData(App.getContext(), "OPPO_PUSH_APPSECRE"), new ICallBackResultService() {

                @Override
                public void onRegister(int i, String s, String s1, String s2) {
                    if (i == 0) {
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(s);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                }

                @Override
                public void onUnRegister(int i, String s, String s1) {

                }

                @Override
                public void onGetPushStatus(int i, int i1) {

                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {

                }

                @Override
                public void onSetPushTime(int i, String s) {

                }

                @Override
                public void onError(int i, String s, String s1, String s2) {

                }
            });
        }

        // 小米推送
        if (BrandUtil.isBrandXiaoMi()) {
            // The Xiaomi app id and key come from manifest meta-data and are passed on. This
            // method does no token handling for Xiaomi.
            AppMiPushRegister.register(context, AppSystemHelper.getAppMetaData(App.getContext(), "XM_PUSH_APPID"), AppSystemHelper.getAppMetaData(App.getContext(), "XM_PUSH_APPKEY"));
        }

        // 荣耀
        if (BrandUtil.isBrandHonor()) {
            XLog.e("注册荣耀");
            HonorPushClient.getInstance().init(App.getContext(), true);
            // The Honor token is only logged, on success or failure. It is not handed to
            // ThirdPushTokenMgr here.
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    XLog.e("荣耀" + token);
                }

                @Override
                public void onFailure(int i, String s) {
                    XLog.e("荣耀" + i + s);
                }
            });
        }


    }

    /**
     * 解析其他消息数据
     *
     * @param bundle 厂商
     */
    public static void parseAppPushData(Context context, Bundle bundle) {
        // A null bundle leaves the stored push data unchanged.
        if (bundle == null) {
            return;
        }

        // Each brand check below is a separate if, so if several matched, the last one would win.
        // With no match, pushData stays empty and nothing is stored.
        String pushData = "";

        // 华为
        if (BrandUtil.isBrandHuawei()) {
            // Huawei, Honor, Meizu and vivo must carry a complete AppPush JSON string under ext,
            // because it is parsed as AppPush below without rewrapping.
            pushData = (String) bundle.get("ext");
        }

        // 荣耀
        if (BrandUtil.isBrandHonor()) {
            pushData = (String) bundle.get("ext");
        }

        // 魅族
        if (BrandUtil.isBrandMeizu()) {
            pushData = bundle.getString("ext");
        }

        // vivo推送
        if (BrandUtil.isBrandVivo()) {
            pushData = bundle.getString("ext");
        }

        // oppo推送
        if (BrandUtil.isBrandOppo()) {
            String action = bundle.getString("action");
            pushData = bundle.getString("ext");
            // OPPO sends action and ext separately, so the two are wrapped into one AppPush and
            // serialised again. For example, action "open" plus an ext holding TIMOfflineParams
            // JSON becomes a single JSON object with both. The shared parsing below then reads it
            // the same way as the other brands.
            if (!AppTextHelper.isEmpty(pushData)) {
                AppPush appPush = new AppPush();
                appPush.setAction(action);
                appPush.setExt(GsonConvert.fromJson(pushData, TIMOfflineParams.class));
                pushData = GsonConvert.toJson(appPush);
            }
        }

        // 小米推送
        if (BrandUtil.isBrandXiaoMi()) {
            // Xiaomi passes a serialised MiPushMessage, whose extra map holds the AppPush JSON
            // under ext.
            MiPushMessage message = (MiPushMessage) bundle.getSerializable("key_message");
            if (message != null) {
                pushData = message.getExtra().get("ext");
            }
        }

        if (!AppTextHelper.isEmpty(pushData)) {
            // 解析消息
            XLog.e("离线推送" + pushData);
            // The anonymous TypeToken keeps the generic argument, so ext is parsed as
            // TIMOfflineParams rather than a plain map. The casts below rely on this.
            AppPush appPush = GsonConvert.fromJson(pushData, new TypeToken<AppPush<TIMOfflineParams>>() {
            }.getType());
            XLog.e("离线推送" + GsonConvert.toJson(appPush));
            // Payloads without an action are dropped and nothing is stored.
            if (appPush != null && appPush.getAction() != null) {
                UMPushCustom umPushCustom = new UMPushCustom();
                umPushCustom.setAction(appPush.getAction());

                IMXgParams imXgParams = new IMXgParams();
                // Chat id, chat name and url are copied into IMXgParams. That object is stored as
                // a JSON string inside UMPushCustom, and the whole UMPushCustom is serialised
                // again for AppConfig.
                imXgParams.setToUserid(((TIMOfflineParams) appPush.getExt()).getChatId());
                imXgParams.setToUsername(((TIMOfflineParams) appPush.getExt()).getChatName());
                imXgParams.setUrl(((TIMOfflineParams) appPush.getExt()).getUrl());
                umPushCustom.setExtObject(GsonConvert.toJson(imXgParams));
                AppConfig.setAppUMPushData(GsonConvert.toJson(umPushCustom));
            }
        }

    }

    //创建通知通道
    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from Android 8.0 (API 26); on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id "101" is fixed, so creating it again updates the existing channel instead
            // of adding a second one.
            NotificationChannel mChannel = new NotificationChannel("101", "IM推送", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("IM推送");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

    }
}
