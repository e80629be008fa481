package bczp.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import bczp.activity.data.OKGOLoggingInterceptor;
import bczp.activity.data.OKHttpUtilLoggingInterceptor;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.tim.thirdpush.AppPushHelper;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseApplication;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppLoggerBorderFormatter;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import skin.support.SkinCompatManager;
import skin.support.load.SkinSDCardLoader;

/**
 * The application. It keeps the static instance the code reads (getContext, getApplication),
 * the list of live activities, and does the start-up work: logging, the account store, both HTTP
 * clients, the skin manager, IM listeners and the push pre-init; the SDKs that collect device
 * data (push, map and location, crash reports) start only once the user has agreed to the
 * privacy terms on the splash screen. The ObjectBox store is not opened here: ObjectBox.get()
 * builds it on first use.
 */
public class App extends BaseApplication {

    private static final String TAG = "App";

    private static App sApp;

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private static final List<Activity> sLiveActivities = new ArrayList<>();

    public static Context getContext() {
        return sApp;
    }

    public static App getApplication() {
        return sApp;
    }

    /**
     * Whether a company detail page for this company is open somewhere in the back stack, so a
     * new request can bring it back instead of stacking a second copy.
     */
    public static boolean isEntCreated(String entSN) {
        if (entSN == null) {
            return false;
        }
        synchronized (sLiveActivities) {
            for (Activity activity : sLiveActivities) {
                if (activity instanceof EntDetailActivity && !activity.isFinishing()
                        && entSN.equals(activity.getIntent().getStringExtra(EntDetailActivity.ARGUMENT_STRING_ENTSN))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        sApp = this;
        super.onCreate();

        initLog();
        AppAccountHelper.init(this);
        initHttp();
        initSkin();
        start("IM", () -> TIMServiceHelper.getInstance().init(this));
        start("push pre-init", () -> AppPushHelper.preInit(this));

        if (AppConfig.getPrivacyAgree()) {
            initAfterPrivacyAgree();
        }
    }

    /**
     * The SDKs that may only start after consent. SplashFragment does the same for push, map and
     * location right when the user agrees on first run.
     */
    private void initAfterPrivacyAgree() {
        start("map privacy", () -> SDKInitializer.setAgreePrivacy(this, true));
        start("location privacy", () -> LocationClient.setAgreePrivacy(true));
        start("push", () -> AppPushHelper.init(this));
        // Crash reports go to the Bugly app the build names; a build without one sends none.
        String buglyAppId = AppSystemHelper.getAppMetaData(this, "BUGLY_APP_ID");
        if (!AppTextHelper.isEmpty(buglyAppId)) {
            start("crash report", () -> CrashReport.initCrashReport(this, buglyAppId, AppConfig.getDebugMode()));
        }
    }

    /**
     * Starts one outside SDK. A failing SDK is logged and the app goes on without it.
     */
    private void start(String name, Runnable init) {
        try {
            init.run();
        } catch (Throwable throwable) {
            Log.w(TAG, "Could not start " + name, throwable);
        }
    }

    private void initLog() {
        LogConfiguration configuration = new LogConfiguration.Builder()
                .logLevel(LogLevel.ALL)
                .tag("bczp")
                .borderFormatter(new AppLoggerBorderFormatter())
                .build();
        XLog.init(configuration);
    }

    /**
     * Both HTTP clients the code calls through: OkGo and OkHttpUtils. Each adds the app's common
     * headers with its own interceptor.
     */
    private void initHttp() {
        OkHttpClient okGoClient = new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor())
                .addInterceptor(new OKGOLoggingInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(okGoClient);

        OkHttpClient okHttpUtilsClient = new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor())
                .addInterceptor(new OKHttpUtilLoggingInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpUtilsClient);
    }

    /**
     * Some addresses in the code name other placeholder hosts ("*.example") than the backend's
     * base URLs. When AppConfig's server setting names a real server, requests to those hosts go
     * to it too, with the path kept and the host they named in the X-Original-Host header.
     */
    private static Interceptor serverInterceptor() {
        HttpUrl server = HttpUrl.parse(AppConfig.SERVER);
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (server != null && !server.host().endsWith(".example")
                    && url.host().endsWith(".example")) {
                HttpUrl.Builder target = url.newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port());
                request = request.newBuilder()
                        .url(target.build())
                        .header("X-Original-Host", url.host())
                        .build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * The skin manager with the loader for downloaded skins: HomeViewModel saves a skin file
     * under its name in the app's files folder and loads it with this loader's type.
     */
    private void initSkin() {
        SkinCompatManager.withoutActivity(this)
                .addStrategy(new AppSkinLoader())
                .loadSkin();
    }

    @Override
    public void pushActivity(Activity activity) {
        super.pushActivity(activity);
        synchronized (sLiveActivities) {
            sLiveActivities.add(activity);
        }
    }

    @Override
    public void popActivity(Activity activity) {
        super.popActivity(activity);
        synchronized (sLiveActivities) {
            sLiveActivities.remove(activity);
        }
    }

    @Override
    protected void back2App(Activity activity) {
        super.back2App(activity);
        TIMServiceHelper.getInstance().back2App();
        LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND).post(false);
    }

    @Override
    protected void leaveApp(Activity activity) {
        super.leaveApp(activity);
        TIMServiceHelper.getInstance().leaveApp();
        LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APP_IS_RUN_IN_BACKGROUND).post(true);
    }

    /**
     * Loads a skin file kept in the app's files folder under the skin's name.
     */
    static class AppSkinLoader extends SkinSDCardLoader {

        @Override
        protected String getSkinPath(Context context, String skinName) {
            return new File(AppFileOperateHelper.getAppFilesDirPath(), skinName).getAbsolutePath();
        }

        @Override
        public int getType() {
            return Integer.MAX_VALUE;
        }
    }
}
