/*
 * Process-wide holder of the current Account, restored from and saved to the app config as JSON
 * under the key "Account". init must run before any static method, because each one reads the
 * single instance directly. register, signIn, sinInAccountInfo, updateAccount and
 * updateAccountInfo each replace part of the account and save the whole object again. Login and
 * logout are announced on LiveEventBus as "LOGIN" and "LOGOUT".
 */
package bczp.activity.utils;

import android.app.Activity;
import android.content.Context;

import bczp.activity.AppConfig;
import bczp.activity.dao.IntelligentHelper;
import bczp.activity.dao.component.App3MLoginComponent;
import bczp.activity.data.bean.Account;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.ui.tim.TIMApi;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AppAccountHelper {

    private static AppAccountHelper sAccountHelper;        //单例模式
    private Account mAccount = null;                       //当前用户
    private Context applicationContext;

    /**
     * A null context throws. Only the first call creates the instance, and later calls are
     * ignored.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null!!!");
        }
        if (sAccountHelper == null) {
            sAccountHelper = new AppAccountHelper(context);
        }
    }

    /**
     * 私有的构造函数，单例模式
     */
    private AppAccountHelper(Context context) {
        applicationContext = context;
        // An empty stored value, for example after signOut, gives a fresh Account instead of a
        // parsed one.
        String jsonAcount = AppConfigHelper.getValue("Account", "");
        if (!AppTextHelper.isEmpty(jsonAcount)) {  //以前保存过用户信息
            mAccount = new Gson().fromJson(jsonAcount, Account.class);
        } else {
            mAccount = new Account();
        }
    }


    public static Account getAccount() {
        return sAccountHelper.mAccount;
    }

    public static AccountInfo getAccountInfo() {
        return sAccountHelper.mAccount.getAccouontInfo();
    }

    public static boolean isLogin() {
        // Logged in means the account's token is not empty. The stored account's other fields are
        // not checked.
        return !AppTextHelper.isEmpty(sAccountHelper.mAccount.getToken());
    }

    /**
     * 获取IM id
     */
    public static String getIMID() {
        // Prefixes the account serial with "jw": a serial "123" gives "jw123".
        return "jw" + sAccountHelper.mAccount.getJwSn();
    }

    /**
     * @return 发送人昵称
     */
    public static String getIMSendUserName() {
        return sAccountHelper.mAccount.getAccouontInfo().getJwName();
    }

    /**
     * @return 发送人头像
     */
    public static String getIMSendUserAvatar() {
        return sAccountHelper.mAccount.getAccouontInfo().getPic();
    }


    /**
     * 注册
     */
    public static void register(Account account) {                     //注册完成执行的动作
        sAccountHelper.mAccount = account;
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
    }

    /**
     * 登录动作
     */
    public static void signIn(Account account) {                     //登录完成执行的动作
        // Unlike register, signIn also resets the account info to a new AccountInfo and, through
        // sinInAccountInfo, saves twice and posts "LOGIN".
        sAccountHelper.mAccount = account;
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
        sinInAccountInfo(new AccountInfo());
    }

    public static void sinInAccountInfo(AccountInfo info) {                     //登录完成执行的动作
        sAccountHelper.mAccount.setAccouontInfo(info);
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
        LiveEventBus.get("LOGIN").post(new Object());
    }

    public static boolean triggerlogin(Activity activity) {
        return triggerlogin(activity, false);
    }

    /**
     * Returns true when logged in. Otherwise it can show a toast, opens the login flow, and
     * returns false, so callers should stop the action on false.
     */
    public static boolean triggerlogin(Activity activity, boolean isTips) {

        if (!isLogin()) {
            if (isTips) {
                AppToastHelper.error("请先登录，再执行操作！");
            }
            //显示登录界面
            App3MLoginComponent.getInstance().triggerlogin(activity);
            return false;
        }
        return true;
    }
    /**
     * 登出动作
     */
    public static void signOut() {                  //登出，清空用户数据
        // Push unbinding, TIM logout and IntelligentHelper sign-out run before the account is
        // reset. The empty "Account" value makes the next constructor start a blank Account.
        unBindXGPushRecruit();
        TIMApi.LogOut();
        IntelligentHelper.singOut();
        sAccountHelper.mAccount = new Account();
        AppConfigHelper.setValue("Account", "");
        LiveEventBus.get("LOGOUT").post("");
    }

    public static void updateAccount(Account account) {
        sAccountHelper.mAccount = account;
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
    }

    /**
     * 更新用户数据
     */
    public static void updateAccountInfo(AccountInfo account) {
        sAccountHelper.mAccount.setAccouontInfo(account);
        AppConfigHelper.setValue("Account", new Gson().toJson(sAccountHelper.mAccount));
        // Besides saving, this tags crash reports with the account's serial.
        CrashReport.setUserId(sAccountHelper.mAccount.getJwSn());
    }

    /**
     * 解绑推送
     */
    public static void unBindXGPushRecruit() {
        String sitecode = AppConfig.getSelectCitySiteCode();
        // Sends a fire-and-forget unbind request for this device token and city site code. Both
        // callbacks are empty, so failures are ignored.
        OkHttpUtils.get().url(UrlHelper.XG_PUSH)
                .addParams("UmKey", AppConfig.getAppDeviceToken())
                .addParams("action", "unbind")
                .addParams("sitecode", sitecode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }
}
