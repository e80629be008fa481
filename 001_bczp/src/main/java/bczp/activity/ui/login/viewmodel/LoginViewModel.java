/*
 * Runs the account, registration and resume-completion requests behind the login screens: each
 * public method fills a parameter map, sends it asynchronously through OkHttpUtils and reports
 * back only through LiveData fields and toasts, never through a return value. Most requests set
 * the inherited mDialogActionMutableLiveData to SHOW before sending and to DISMISS on reply, while
 * the account list uses the inherited mRequestTypeMutableLiveData. The login paths pass a returned
 * Account to handleLoginSuccess, handleRegister or handleMultiAccount, which turn server states 0,
 * 2 and 3 into the strings posted on mLoginResultLiveData. The resume steps share one RegisterInfo
 * in mRegisterInfoLiveData: getRegisterInfo loads it, uploadResumeUploadAttach merges parsed
 * attachment data into it, and updateResumeInfo or updateResumeInfo2 send it back. Results are set
 * with setValue, which LiveData allows only on the main thread, so every callback here must be
 * delivered there.
 */
package bczp.activity.ui.login.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.App3MLoginComponent;
import bczp.activity.data.BaiduStatistics;
import bczp.activity.data.bean.Account;
import bczp.activity.data.bean.LoginThirdInfo;
import bczp.activity.data.bean.MultiAccount;
import bczp.activity.ui.login.data.ImportAttachResumeInfo;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.data.SelectRegisterChannel;
import bczp.activity.ui.personal.setting.AppSettingNotify;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.EncryptUtil;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 登录 模块接口
 */
public class LoginViewModel extends BaseListViewModel {


    /**
     * 发送验证码，返回登录手机号码
     */
    private MutableLiveData<String> mLoginVerifyCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> getLoginVerifyCodeLiveData() {
        return mLoginVerifyCodeLiveData;
    }
    /**
     * Asks the server to send a verification code to mobile, which is passed through
     * EncryptUtil.encryptDES while the other parameters go as plain text. On success observers of
     * mLoginVerifyCodeLiveData receive the plain mobile, not the encrypted one. On a failed code
     * only the server message is toasted and the LiveData keeps its previous value.
     */
    public void getLoginVerifyCode(String mobile){
        Map<String, String> params = new HashMap<>();
        params.put("Action", "get_code");
        // The site code is read from AppConfig at call time, so switching the selected city before
        // this call changes what is sent.
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        params.put("Mobile", EncryptUtil.encryptDES(mobile));

        // onBefore calls super first so the base callback's own preparation still runs, then
        // raises the progress dialog; both exit paths below set DISMISS, so one request leaves no
        // dialog open once it has answered or failed.
        OkHttpUtils.post().url(UrlHelper.GET_VERIFY_CODE).params(params).build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // isSuccessCode chooses between the success toast plus the LiveData update
                        // and a toast of the server's Message field; nothing is retried on
                        // failure.
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("发送验证码成功");
                            mLoginVerifyCodeLiveData.setValue(mobile);
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }
                });
    }


    /**
     * 根据验证码登录
     */
    public void loginByCode(String mobile, String code, final LoginThirdInfo thirdInfo) {
        // Logs in or registers with a mobile number and the SMS code obtained through
        // getLoginVerifyCode, posting Action submit to LOGIN_V2. The mobile is encrypted like in
        // getLoginVerifyCode, while the code, the device token (UmKey) and the manufacturer name
        // go as plain values.
        Map<String, String> params = new HashMap<>();
        params.put("Action", "submit");
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        params.put("Mobile", EncryptUtil.encryptDES(mobile));
        params.put("Code", code);
        params.put("UmKey", AppConfig.getAppDeviceToken());
        params.put("PhoneName", AppSystemHelper.getManufacturer());
        // AppConfig.mRegJobSn is a shared static; it is added only when non-empty, so an unset
        // value leaves the RegJobSn key out of the request rather than sending an empty string.
        // loginByToken, loginByAccount and loginbyBind use the same guard.
        if(!AppTextHelper.isEmpty(AppConfig.mRegJobSn)){
            params.put("RegJobSn", AppConfig.mRegJobSn);
        }

        // A non-null thirdInfo adds the third-party identity (nickname, openid, avatar, login way
        // and access token) to the same submission; with null only the phone-based fields are
        // sent.
        if(thirdInfo!=null){
            params.put("NickName",thirdInfo.getNickname());
            params.put("OpenId",thirdInfo.getOpenid());
            params.put("HeadImgurl",thirdInfo.getFace());
            params.put("LoginWay",thirdInfo.getLx());
            params.put("AccessToken",thirdInfo.getToken());
        }

        OkHttpUtils.post().url(UrlHelper.LOGIN_V2).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A null Data is treated as a network failure even though the code was
                        // successful. An empty Token counts as a failed registration and is
                        // recorded through BaiduStatistics, yet state 3 still goes to the
                        // multi-account flow: for example Token "" with State 3 shows the error
                        // toast, records the failure and posts "3" to mLoginResultLiveData.
                        if (response.isSuccessCode()) {
                            if (response.getData() == null) {
                                AppToastHelper.error("网络连接错误，请重试");
                            } else {
                                if(AppTextHelper.isEmpty(response.getData().getToken())){
                                    AppToastHelper.error("账号信息有误，请联系客服");
                                    BaiduStatistics.triggerRegisterFail();
                                    if(response.getData().getState()==3) {
                                        handleMultiAccount(response.getData());
                                    }
                                }else{
                                    // With a token present, state 0 signs in and posts "0", state
                                    // 2 registers and posts "2", state 3 posts "3" for account
                                    // selection, and any other state, such as 1, only shows the
                                    // server message.
                                    if (response.getData().getState() == 0) {
                                        handleLoginSuccess(response.getData());
                                    } else if (response.getData().getState() == 2) {
                                        handleRegister(response.getData());
                                    }else if(response.getData().getState()==3){
                                        handleMultiAccount(response.getData());
                                    }else{
                                        AppToastHelper.error(response.getMessage());
                                    }
                                }
                            }
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    /**
     *其他平台APP登录
     */
    public void loginByToken(String token,String carrier,final App3MLoginComponent.IRunnable iRunnable){
        // Logs in with a token from another sign-in channel, named by carrier, through the same
        // LOGIN_V2 endpoint with Action api_login. Unlike loginByCode it also passes progress to
        // the optional iRunnable: an empty string when the request starts and when it fails at
        // network level, and the Account state as a string once an Account with a token arrives.
        Map<String, String> params = new HashMap<>();
        params.put("Action", "api_login");
        params.put("Token", token);
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        params.put("UmKey", AppConfig.getAppDeviceToken());
        params.put("PhoneName", AppSystemHelper.getManufacturer());
        params.put("carrier", carrier);
        if(!AppTextHelper.isEmpty(AppConfig.mRegJobSn)){
            params.put("RegJobSn", AppConfig.mRegJobSn);
        }

        OkHttpUtils.post().url(UrlHelper.LOGIN_V2).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                        // The runnable hears the empty string before any reply, so a later state
                        // string always follows this first call when the server returns an Account
                        // with a token.
                        if (iRunnable != null) {
                            iRunnable.run("");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        if (iRunnable != null) {
                            iRunnable.run("");
                        }
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (response.getData() == null) {
                                AppToastHelper.error("网络连接错误，请重试");
                            } else {
                                // An empty token shows the generic network toast and records a
                                // failed registration; iRunnable is told only for state 3 here, so
                                // for other states the last value it saw is the empty string from
                                // onBefore.
                                if (AppTextHelper.isEmpty(response.getData().getToken())) {
                                    AppToastHelper.error("网络连接错误，请重试");
                                    BaiduStatistics.triggerRegisterFail();
                                    if (response.getData().getState() == 3) {
                                        if(iRunnable!=null){
                                            iRunnable.run(String.valueOf(response.getData().getState()));
                                        }
                                    }
                                } else {
                                    // Each non-empty-token branch ends by passing the state to
                                    // iRunnable, after handleLoginSuccess or handleRegister has
                                    // run for 0 and 2. Other states, including 3, leave
                                    // mLoginResultLiveData untouched and reach only the runnable;
                                    // for example state 3 gives iRunnable.run("3").
                                    if (response.getData().getState() == 0) {
                                        handleLoginSuccess(response.getData());
                                        if(iRunnable!=null){
                                            iRunnable.run(String.valueOf(response.getData().getState()));
                                        }
                                    } else if (response.getData().getState() == 2) {
                                        handleRegister(response.getData());
                                        if(iRunnable!=null){
                                            iRunnable.run(String.valueOf(response.getData().getState()));
                                        }
                                    } else {
                                        if (iRunnable != null) {
                                            iRunnable.run(String.valueOf(response.getData().getState()));
                                        }
                                    }
                                }
                            }
                        } else {
                            // A failed response code toasts the message without calling iRunnable,
                            // so the runnable's last value stays the empty string from onBefore.
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }


    /**
     * 根据密码登录
     */
    public void loginByAccount(String username, String password) {
        // Username and password login against LOGIN with LoginWay fixed to normal; only the
        // password is passed through EncryptUtil.encryptDES, and the device IMEI and manufacturer
        // are sent with it.
        Map<String, String> params = new HashMap<>();
        params.put("phoneimei", AppSystemHelper.getImeiID(App.getContext()));
        params.put("phonename", AppSystemHelper.getManufacturer());
        params.put("UmKey", AppConfig.getAppDeviceToken());
        params.put("LoginWay", "normal");
        params.put("username", username);
        params.put("password", EncryptUtil.encryptDES(password));
        if(!AppTextHelper.isEmpty(AppConfig.mRegJobSn)){
            params.put("RegJobSn",AppConfig.mRegJobSn);
        }

        OkHttpUtils.post().url(UrlHelper.LOGIN).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors go to AppJsonCallback's own onError through super instead
                        // of the explicit network toast the other login calls show; the dialog is
                        // dismissed afterwards.
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Only states 0 and 2 are acted on; state 3 is not routed to
                        // handleMultiAccount here and falls through to the server message like any
                        // other state.
                        if (response.isSuccessCode()) {
                            if (response.getData() == null) {
                                AppToastHelper.error("网络连接错误，请重试");
                            } else if (response.getData().getState() == 0) {
                                handleLoginSuccess(response.getData());
                            } else if (response.getData().getState() == 2) {
                                handleRegister(response.getData());
                            } else{
                                AppToastHelper.error(response.getMessage());
                            }
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    /**
     * QQ 第三方登录
     */
    public void loginByQQ(final Activity activity) {
        // Fetches the QQ user profile through the Umeng share SDK and then continues with
        // checkIsBind on the app server, so a QQ login reaches mLoginResultLiveData or
        // mBindInfoLiveData only after that second request.
        UMShareConfig config = new UMShareConfig();
        // The config is applied through setShareConfig before getPlatformInfo so that the profile
        // fetch includes the authorization step.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The SDK's result map is copied into a LoginThirdInfo through its accessToken,
                // openid, iconurl, name and gender keys; a key missing from the map leaves that
                // field null. lx is set to QQ and reaches the server as LoginWay in checkIsBind
                // and loginbyBind.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                LoginThirdInfo thirdInfo = new LoginThirdInfo();
                thirdInfo.setToken(map.get("accessToken"));
                thirdInfo.setOpenid(map.get("openid"));
                thirdInfo.setFace(map.get("iconurl"));
                thirdInfo.setLx("QQ");
                thirdInfo.setNickname(map.get("name"));
                thirdInfo.setSex(map.get("gender"));
                checkIsBind(thirdInfo);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Errors and cancellation only close the dialog; no toast is shown and nothing is
                // posted, so the screen stays as it was.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 微信第三方登录
     */
    public void loginByWX(final Activity activity) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("Location", "微信登录");
        // Same flow as loginByQQ but for SHARE_MEDIA.WEIXIN; the LoginThirdInfo built below
        // differs only in lx being wx instead of QQ.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                LoginThirdInfo thirdInfo = new LoginThirdInfo();
                thirdInfo.setToken(map.get("accessToken"));
                thirdInfo.setOpenid(map.get("openid"));
                thirdInfo.setFace(map.get("iconurl"));
                thirdInfo.setLx("wx");
                thirdInfo.setNickname(map.get("name"));
                thirdInfo.setSex(map.get("gender"));
                checkIsBind(thirdInfo);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * 第三方 绑定注册
     */
    public void loginbyBind(String username, String password, final LoginThirdInfo thirdinfo) {
        // Binds a third-party identity, such as the LoginThirdInfo posted to mBindInfoLiveData, to
        // an existing username and password and logs in. thirdinfo must be non-null because its
        // openid and login way are read unconditionally; its token and sex are sent only when
        // non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        params.put("phonename", AppSystemHelper.getManufacturer());
        params.put("UmKey", AppConfig.getAppDeviceToken());
        params.put("username", username);
        params.put("password", EncryptUtil.encryptDES(password));
        params.put("OpenId", thirdinfo.getOpenid());
        params.put("LoginWay", thirdinfo.getLx());
        if(!AppTextHelper.isEmpty(thirdinfo.getToken())){
            params.put("AccessToken", thirdinfo.getToken());
        }
        if(!AppTextHelper.isEmpty(thirdinfo.getSex())){
            params.put("Sex", thirdinfo.getSex());
        }
        if(!AppTextHelper.isEmpty(AppConfig.mRegJobSn)){
            params.put("RegJobSn",AppConfig.mRegJobSn);
        }

        // Unlike the POST submissions to LOGIN, this one is sent as GET, so OkHttpUtils puts every
        // parameter, the encrypted password included, into the query string.
        OkHttpUtils.get().url(UrlHelper.LOGIN).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Any successful code with an Account signs in directly; the Account's
                        // state is not examined here, unlike loginByCode.
                        if (response.isSuccessCode() && response.getData() != null) {
                            handleLoginSuccess(response.getData());
                        } else if (response.isSuccessCode()) {
                            AppToastHelper.error("网络连接错误，请重试");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });

    }


    /**
     * 修改密码
     */
    public void resetPassword(String mobile,String newPassword,String code){
        // Resets the password with a mobile number and SMS code, sending LoginWay mobile and
        // passing both the mobile and the new password through EncryptUtil.encryptDES. The server
        // answers with an Account whose state is dispatched like a login: 0 signs in, 2 registers,
        // 3 goes to account selection and anything else toasts the message.
        Map<String, String> params = new HashMap<>();
        params.put("phoneimei", AppSystemHelper.getImeiID(App.getContext()));
        params.put("phonename", AppSystemHelper.getManufacturer());
        params.put("UmKey", AppConfig.getAppDeviceToken());
        params.put("LoginWay", "mobile");
        params.put("mobile", EncryptUtil.encryptDES(mobile));
        params.put("Code", code);
        params.put("NewPassword", EncryptUtil.encryptDES(newPassword));

        OkHttpUtils.post().url(UrlHelper.LOGIN).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (response.getData() == null) {
                                AppToastHelper.error("网络连接错误，请重试");
                            } else if (response.getData().getState() == 0) {
                                handleLoginSuccess(response.getData());
                            } else if (response.getData().getState() == 2) {
                                handleRegister(response.getData());
                            }else if(response.getData().getState()==3){
                                handleMultiAccount(response.getData());
                            }else{
                                AppToastHelper.error(response.getMessage());
                            }
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    /**
     * 检测是否需要进行绑定注册
     * 在qq wx登录内调用
     */
    private MutableLiveData<LoginThirdInfo> mBindInfoLiveData = new MutableLiveData<>();
    /**
     * Receives a LoginThirdInfo from checkIsBind when the server answers state 4; the value is the
     * same object built by loginByQQ or loginByWX, which is the type loginbyBind accepts.
     */
    public MutableLiveData<LoginThirdInfo> getBindInfoLiveData(){
        return mBindInfoLiveData;
    }
    /**
     * Sends the third-party profile to LOGIN as a GET and picks the next step from the returned
     * state: 0 signs in, 2 registers, 4 posts thirdinfo on mBindInfoLiveData, and any other state
     * shows the server message. Access token and sex are added only when non-empty; device is sent
     * as a fixed string.
     */
    private void checkIsBind(final LoginThirdInfo thirdinfo){
        Map<String, String> params = new HashMap<>();
        params.put("device", "3");
        params.put("phoneimei", AppSystemHelper.getImeiID(App.getContext()));
        params.put("phonename", AppSystemHelper.getManufacturer());
        params.put("UmKey", AppConfig.getAppDeviceToken());

        params.put("NickName", thirdinfo.getNickname());
        params.put("OpenId", thirdinfo.getOpenid());
        params.put("HeadImgurl", thirdinfo.getFace());
        params.put("LoginWay", thirdinfo.getLx());
        if(!AppTextHelper.isEmpty(thirdinfo.getToken())){
            params.put("AccessToken", thirdinfo.getToken());
        }
        if(!AppTextHelper.isEmpty(thirdinfo.getSex())){
            params.put("Sex", thirdinfo.getSex());
        }

        OkHttpUtils.get().url(UrlHelper.LOGIN).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    // A network failure here only closes the dialog, with no toast, unlike
                    // loginbyBind.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A successful code with null Data falls into the else branch and shows
                        // the server message rather than the generic network toast other methods
                        // use.
                        if (response.isSuccessCode() && response.getData()!=null) {
                            if (response.getData().getState() == 0) {
                                handleLoginSuccess(response.getData());
                            } else if (response.getData().getState() == 2) {
                                handleRegister(response.getData());
                            } else if (response.getData().getState() == 4) {
                                mBindInfoLiveData.setValue(thirdinfo);
                            }else{
                                AppToastHelper.error(response.getMessage());
                            }
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }


    /**
     * ************************注册模块************************
     */
    /**
     * 修改密码 返回bool
     */
    public MutableLiveData<Boolean> mModifyPasswordActionLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getModifyPasswordActionLiveData() {
        return mModifyPasswordActionLiveData;
    }
    /**
     * Changes the signed-in account's password through ACCOUNT_SETTING with Action Password, the
     * new password passed through EncryptUtil.encryptDES. No progress dialog is raised. On success
     * true is posted and a toast asks the user to log in again; failures only toast, so this
     * LiveData is never set to false.
     */
    public void modifyPassword(final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", "Password");
        params.put("Password", EncryptUtil.encryptDES(password));
        OkHttpUtils.post().url(UrlHelper.ACCOUNT_SETTING).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response,int id) {
                        if (response.isSuccessCode()) {
                            mModifyPasswordActionLiveData.setValue(true);
                            AppToastHelper.success("密码修改成功，请重新登录");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id){
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 意见反馈 是否完善简历 返回bool
     */
    public MutableLiveData<Boolean> mPerfectResumeActionLiveData1 = new MutableLiveData<>();


    public MutableLiveData<Boolean> getPerfectResumeActionLiveData1() {
        return mPerfectResumeActionLiveData1;
    }

    /**
     * 提交 通过完善 个人信息
     */
    public MutableLiveData<Boolean> mPassWorkInfoLiveData = new MutableLiveData<>();
    /**
     * Set to true by the parameterless passResumeWorkInfo on a successful code; nothing here sets
     * it to false.
     */
    public MutableLiveData<Boolean> getPassWorkInfoLiveData() {
        return mPassWorkInfoLiveData;
    }

    /**
     * 完善个人信息
     */
    public MutableLiveData<RegisterInfo> mRegisterInfoLiveData = new MutableLiveData<>();
    /**
     * Holds the RegisterInfo being completed. getRegisterInfo replaces it with the server copy,
     * and uploadResumeUploadAttach edits that same object in place and posts it again, so the
     * attachment merge needs a value loaded here first.
     */
    public MutableLiveData<RegisterInfo> getRegisterInfoLiveData() {
        return mRegisterInfoLiveData;
    }

    /**
     * 提交完善的简历信息
     */
    public void updateResumeInfo(RegisterInfo registerInfo,String step){
        // Submits the registration form as Action complete_reg to LOGIN_V3 for the given step.
        // Every field is read from registerInfo and put into the map as is; getJwEdu() and
        // getJwWork() are dereferenced directly, so both must be non-null or the call throws
        // before any request is sent.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", "complete_reg");
        params.put("ResSn",registerInfo.getResSn());
        params.put("JwName", registerInfo.getName());
        params.put("Sex", registerInfo.getSex());
        params.put("Birthday", registerInfo.getBirthday());
        params.put("JobCategory", registerInfo.getJobCategory());
        params.put("WorkCity", registerInfo.getWorkCity());
        params.put("Livin", registerInfo.getLivinCity());
        params.put("Town", registerInfo.getTown());
        params.put("FirstWorkTime", registerInfo.getFirstWorkTime());
        params.put("JwType", registerInfo.getJwType());
        params.put("Salary_High", registerInfo.getSalaryHigh());
        params.put("Salary_Low", registerInfo.getSalaryLow());
        // Salary_Discuss is sent only when getResMoney() is exactly the string 15: for example
        // "15" adds Salary_Discuss=1, while "14" or null leaves the key out and only the high and
        // low salary are sent.
        if ("15".equals(registerInfo.getResMoney())) {
            params.put("Salary_Discuss", "1");
        }
        params.put("WorkCity", registerInfo.getWorkCity());
        params.put("Industry", registerInfo.getResIndustryCode());
        params.put("ContactAddress", registerInfo.getAddress());

        params.put("EduId", registerInfo.getJwEdu().getId());
        params.put("Education", registerInfo.getEducation());
        params.put("School", registerInfo.getJwEdu().getSchoolName());
        params.put("Edu", registerInfo.getJwEdu().getEdu());
        params.put("Major", registerInfo.getJwEdu().getMajor());
        params.put("Graduation", registerInfo.getJwEdu().getGraduationDate());
        params.put("SchoolExpr", registerInfo.getJwEdu().getSchoolExpr());
        params.put("AcademicStructure", registerInfo.getJwEdu().getAcademicStructureId());


        params.put("ExprId", registerInfo.getJwWork().getId());
        params.put("WorkExpr", registerInfo.getWorkExpr());
        params.put("Company", registerInfo.getJwWork().getCompany());
        params.put("Job", registerInfo.getJwWork().getPosition());
        params.put("HireDate", registerInfo.getJwWork().getHireDate());
        params.put("QuitDate", registerInfo.getJwWork().getQuitDate());
        params.put("WorkContent", registerInfo.getJwWork().getWorkContent());

        params.put("Step",step);
        params.put("ResSn",registerInfo.getResSn());

        postFormBuilder.params(params);
        // The raw AppResponse type is enough because only the success code and message are read,
        // never the body.
        postFormBuilder.url(UrlHelper.LOGIN_V3).build().execute(new AppJsonCallback<AppResponse>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse response,int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // mActionLiveData is also set by postChannelQuestionaire, so its observers see one
                // Boolean stream from both calls. A network error posts nothing here and only
                // closes the dialog.
                if (response.isSuccessCode()) {
                   mActionLiveData.setValue(true);
                } else {
                    mActionLiveData.setValue(false);
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }


    /**
     * Marks the registration work step as passed without sending any parameters; the overload
     * taking a RegisterInfo sends ResSn and reports through mPerfectResumeActionLiveData4 instead
     * of mPassWorkInfoLiveData. A failed code here is silent: no toast and no false value.
     */
    public void passResumeWorkInfo() {
        OkHttpUtils.post().url(UrlHelper.PASS_REGISTER)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mPassWorkInfoLiveData.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    /**
     * 一键填写
     */
    public void getRegisterInfo(String resSn) {
        // Loads the partly completed resume identified by resSn from GetUnCompleteResume under
        // AppConfig.BASE_URL and replaces whatever mRegisterInfoLiveData held; the Data is posted
        // as received, even when null.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/v2_1/GetUnCompleteResume.ashx")
                .addParams("ResSn", resSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<RegisterInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<RegisterInfo> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mRegisterInfoLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    /**
     * 解析简历附件
     */
    private MutableLiveData<ImportAttachResumeInfo> mResumeAttachAnalyzeLiveData = new MutableLiveData<>();

    public MutableLiveData<ImportAttachResumeInfo> getResumeAttachAnalyzeLiveData() {
        return mResumeAttachAnalyzeLiveData;
    }

    // 解析简历附件 需要请求
    public void uploadResumeUploadAttach(File file) {
        // Uploads a resume file to GET_JW_RESUME_UPLOAD_ANALYZE_ATTACH and merges the fields the
        // server parsed out of it into the RegisterInfo already held in mRegisterInfoLiveData.
        PostFormBuilder builder = OkHttpUtils.post().url(UrlHelper.GET_JW_RESUME_UPLOAD_ANALYZE_ATTACH);

        // If the file does not exist, neither the file part nor the extra headers are added and
        // the request is still sent, carrying no attachment.
        if (file.exists()) {
            Map<String, File> files = new HashMap<>();
            // The file name is the map key and the form field is Files, so each call uploads
            // exactly one file.
            files.put(file.getName(), file);
            builder.files("Files", files);
            //设置文件长传的头部
            builder.addHeader("Connection", "Keep-Alive");
            builder.addHeader("Charset", "UTF-8");
            builder.addHeader("Content-Type", "multipart/form-data;boundary=" + "7d4a6d158c9");
        }
        builder.build()
                .execute(new AppJsonCallback<AppResponse<ImportAttachResumeInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // SHOW_STICKY is used instead of SHOW; this upload is the only request in
                        // this class to raise the dialog in that mode.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<ImportAttachResumeInfo> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            ImportAttachResumeInfo resumeData = response.Data;
                            // The merge edits the RegisterInfo currently held in
                            // mRegisterInfoLiveData; if getRegisterInfo has not filled it yet, or
                            // the server parsed nothing, a successful upload changes nothing and
                            // shows no message.
                            RegisterInfo registerInfo = mRegisterInfoLiveData.getValue();
                            if (registerInfo != null && resumeData != null) {
                                // Each parsed value overwrites the form only when present, so
                                // fields the parser left empty keep what the user or
                                // getRegisterInfo already set. Name and birthday are checked for
                                // empty text, the other single values only for null.
                                if (!TextUtils.isEmpty(resumeData.getName())) {
                                    registerInfo.setName(resumeData.getName());
                                }
                                if (resumeData.getSex() != null) {
                                    registerInfo.setSex(resumeData.getSex().toString());
                                }
                                if (!TextUtils.isEmpty(resumeData.getBirthday())) {
                                    registerInfo.setBirthday(resumeData.getBirthday());
                                }
                                // Numeric codes are stored as strings and their display text
                                // looked up through ResumeInfoDataProvider, so the id sent back
                                // (Education) and the label (EducationStr) are updated together;
                                // for example an Edu of 5 stores "5" and the label from
                                // getEducationById("5").
                                if (resumeData.getEdu() != null) {
                                    registerInfo.setEducation(resumeData.getEdu().toString());
                                    registerInfo.setEducationStr(ResumeInfoDataProvider.getEducationById(resumeData.getEdu().toString()));
                                }
                                if (resumeData.getExpr() != null) {
                                    registerInfo.setWorkExpr(resumeData.getExpr().toString());
                                    registerInfo.setWorkExprStr(ResumeInfoDataProvider.getWorkExprById(resumeData.getExpr().toString()));
                                }
                                // The living city takes its id from getLive() but its label
                                // directly from getLiveName() instead of a lookup.
                                if (resumeData.getLive() != null) {
                                    registerInfo.setLivinCity(resumeData.getLive().toString());
                                    registerInfo.setLivinCityStr(resumeData.getLiveName());
                                }

                                // Only the first entry of the parsed education list is copied;
                                // later schools are not used. It is written into getJwEdu(), which
                                // must be non-null.
                                if (resumeData.getEduExperienceList() != null &&
                                        resumeData.getEduExperienceList().size() > 0) {
                                    registerInfo.getJwEdu().setEdu(String.valueOf(resumeData.getEduExperienceList().get(0).getEdu()));
                                    registerInfo.getJwEdu().setEduName(ResumeInfoDataProvider.getEducationById(String.valueOf(resumeData.getEduExperienceList().get(0).getEdu())));
                                    registerInfo.getJwEdu().setSchoolName(resumeData.getEduExperienceList().get(0).getSchoolName());
                                    registerInfo.getJwEdu().setGraduationDate(resumeData.getEduExperienceList().get(0).getGraduationDate());
                                    registerInfo.getJwEdu().setMajor(resumeData.getEduExperienceList().get(0).getMajor());
                                }
                                // Likewise only the first work experience is copied into
                                // getJwWork(). getCompanyName() goes through String.valueOf, so a
                                // null company name becomes the four-letter text null rather than
                                // staying null.
                                if (resumeData.getWorkExperienceList() != null &&
                                        resumeData.getWorkExperienceList().size() > 0) {
                                    registerInfo.getJwWork().setCompany(String.valueOf(resumeData.getWorkExperienceList().get(0).getCompanyName()));
                                    registerInfo.getJwWork().setHireDate(resumeData.getWorkExperienceList().get(0).getStartDate());
                                    registerInfo.getJwWork().setQuitDate(resumeData.getWorkExperienceList().get(0).getEndDate());
                                    registerInfo.getJwWork().setPosition(resumeData.getWorkExperienceList().get(0).getJobName());
                                    registerInfo.getJwWork().setReason(resumeData.getWorkExperienceList().get(0).getLeavingReason());
                                    registerInfo.getJwWork().setWorkContent(resumeData.getWorkExperienceList().get(0).getDescription());
                                }

                                // Posting the same, mutated object again is what notifies
                                // observers; the in-place edits above do not trigger them.
                                mRegisterInfoLiveData.setValue(registerInfo);
                            }
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }



    /**
     * 通知 获取通知信息
     */
    private MutableLiveData<AppSettingNotify> mNotifyLiveData = new MutableLiveData<>();
    public MutableLiveData<AppSettingNotify> getNotifyLiveData() {
        return mNotifyLiveData;
    }

    /**
     * Fetches the notification settings from SettingInfo/GetData under BASE_URL without a dialog;
     * a failed code and a network error are both silent and leave mNotifyLiveData unchanged.
     */
    public void getNotifyMessageInfo(){
        OkHttpUtils.get().url(AppConfig.BASE_URL+"/jw/SettingInfo/GetData.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<AppSettingNotify>>(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<AppSettingNotify> response,int id) {
                        if (response.isSuccessCode()) {
                            mNotifyLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 完善信息时判断是否能点击下步
     */
    MutableLiveData<Boolean> mCanPass2LiveData = new MutableLiveData<>();
    /**
     * Receives the answer of getCanPass2 on each successful reply.
     */
    public MutableLiveData<Boolean> getCanPass2LiveData() {
        return mCanPass2LiveData;
    }

    /**
     * Asks GetIsCanPass whether the given step may be passed. A successful code always posts a
     * value, because Boolean.TRUE.equals turns a null or false Data into false; a failed code or
     * network error posts nothing.
     */
    public void getCanPass2(String step) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/v3/GetIsCanPass.ashx")
                .addParams("step",step)
                .build().execute(new AppJsonCallback<AppResponse<Boolean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse<Boolean> response, int id) {
                if (response.isSuccessCode()) {
                    if (Boolean.TRUE.equals(response.getData())) {
                        mCanPass2LiveData.setValue(true);
                    } else {
                        mCanPass2LiveData.setValue(false);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 完善信息时判断所选岗位能否跳过后面的步骤; the answer (never null) goes to mCanPostLiveData.
     */
    MutableLiveData<Boolean> mCanPostLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getCanPostLiveData() {
        return mCanPostLiveData;
    }

    /**
     * Queries the same GetIsCanPass endpoint as getCanPass2 but with a JobCategory parameter
     * instead of step; a null category is sent as an empty string so the parameter is always
     * present.
     */
    public void getCanPass(String jobCategory) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/v3/GetIsCanPass.ashx")
                .addParams("JobCategory", jobCategory == null ? "" : jobCategory)
                .build().execute(new AppJsonCallback<AppResponse<Boolean>>() {
            @Override
            public void onResponse(AppResponse<Boolean> response, int id) {
                if (response.isSuccessCode()) {
                    mCanPostLiveData.setValue(Boolean.TRUE.equals(response.getData()));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 先保存，下次再说: set once the entered resume info is saved (updateResumeInfo2).
     */
    public MutableLiveData<Boolean> mPerfectResumeActionLiveData2 = new MutableLiveData<>();
    public MutableLiveData<Boolean> getPerfectResumeActionLiveData2() {
        return mPerfectResumeActionLiveData2;
    }

    /**
     * 跳过工作经历: set once the work step is passed (passResumeWorkInfo(RegisterInfo)).
     */
    public MutableLiveData<Boolean> mPerfectResumeActionLiveData4 = new MutableLiveData<>();
    public MutableLiveData<Boolean> getPerfectResumeActionLiveData4() {
        return mPerfectResumeActionLiveData4;
    }

    /**
     * Saves the resume info entered so far with the same complete_reg submission as
     * updateResumeInfo; success is reported through mPerfectResumeActionLiveData2.
     */
    public void updateResumeInfo2(RegisterInfo registerInfo, String step) {
        // Builds the same complete_reg parameters as updateResumeInfo, with the same need for
        // non-null getJwEdu() and getJwWork(). A failed code only toasts the message;
        // mActionLiveData is not touched, so this call cannot be confused with updateResumeInfo by
        // observers of that field.
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", "complete_reg");
        params.put("ResSn", registerInfo.getResSn());
        params.put("JwName", registerInfo.getName());
        params.put("Sex", registerInfo.getSex());
        params.put("Birthday", registerInfo.getBirthday());
        params.put("JobCategory", registerInfo.getJobCategory());
        params.put("WorkCity", registerInfo.getWorkCity());
        params.put("Livin", registerInfo.getLivinCity());
        params.put("Town", registerInfo.getTown());
        params.put("FirstWorkTime", registerInfo.getFirstWorkTime());
        params.put("JwType", registerInfo.getJwType());
        params.put("Salary_High", registerInfo.getSalaryHigh());
        params.put("Salary_Low", registerInfo.getSalaryLow());
        if ("15".equals(registerInfo.getResMoney())) {
            params.put("Salary_Discuss", "1");
        }
        params.put("Industry", registerInfo.getResIndustryCode());
        params.put("ContactAddress", registerInfo.getAddress());
        params.put("EduId", registerInfo.getJwEdu().getId());
        params.put("Education", registerInfo.getEducation());
        params.put("School", registerInfo.getJwEdu().getSchoolName());
        params.put("Edu", registerInfo.getJwEdu().getEdu());
        params.put("Major", registerInfo.getJwEdu().getMajor());
        params.put("Graduation", registerInfo.getJwEdu().getGraduationDate());
        params.put("SchoolExpr", registerInfo.getJwEdu().getSchoolExpr());
        params.put("AcademicStructure", registerInfo.getJwEdu().getAcademicStructureId());
        params.put("ExprId", registerInfo.getJwWork().getId());
        params.put("WorkExpr", registerInfo.getWorkExpr());
        params.put("Company", registerInfo.getJwWork().getCompany());
        params.put("Job", registerInfo.getJwWork().getPosition());
        params.put("HireDate", registerInfo.getJwWork().getHireDate());
        params.put("QuitDate", registerInfo.getJwWork().getQuitDate());
        params.put("WorkContent", registerInfo.getJwWork().getWorkContent());
        params.put("Step", step);

        OkHttpUtils.post().url(UrlHelper.LOGIN_V3).params(params).build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mPerfectResumeActionLiveData2.setValue(true);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            }
        });
    }

    /**
     * Passes the work step for registerInfo's resume; success is reported through
     * mPerfectResumeActionLiveData4.
     */
    public void passResumeWorkInfo(RegisterInfo registerInfo) {
        // ResSn is read from registerInfo, which must therefore be non-null; unlike the
        // parameterless overload, a failed code here shows the server message.
        OkHttpUtils.post().url(UrlHelper.PASS_REGISTER)
                .addParams("ResSn", registerInfo.getResSn())
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mPerfectResumeActionLiveData4.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Saves whether activity messages should be pushed through SettingInfo/Update, sending the
     * flag as the text true or false. The response body is not read: success and failure both just
     * close the dialog, and mNotifyLiveData is not refreshed.
     */
    public void updateUMNotify(boolean isPush) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/SettingInfo/Update.ashx")
                .addParams("IsPushActivityMessage", isPush ? "true" : "false")
                .build()
                .execute(new AppJsonCallback<AppResponse<AppSettingNotify>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<AppSettingNotify> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });

    }

    /**
     *  多账号登录模块
     */
    private MutableLiveData<List<MultiAccount>> mAccountListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MultiAccount>> getAccountListLiveData(){
        return mAccountListLiveData;
    }
    /**
     * Lists the accounts tied to a phone, identified either by a carrier token or by mobile plus
     * SMS code; the results land in mAccountListLiveData. A non-empty token wins, and the mobile
     * and code are then not sent at all. Progress is reported through mRequestTypeMutableLiveData
     * as loading, success, error or network error instead of the dialog.
     */
    public void loadAccountByMobile(String mobile,String code,String token, String carrier) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("Token", token);
            params.put("carrier", carrier);
        } else {
            params.put("Mobile", mobile);
            params.put("Code", code);
        }
        OkHttpUtils.get().url(UrlHelper.GETACCOUNTBYMOBILE).params(params).build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<MultiAccount>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<MultiAccount>> response,int id) {
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            // The list sits one level down, inside the ApiListResponse carried as
                            // Data, so a successful reply needs Data present for this line to run.
                            mAccountListLiveData.setValue(response.getData().getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure sets TYPE_NET_ERROR, kept apart from the TYPE_ERROR
                        // used for a failed response code.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 一键清除旧账号
     */
    private MutableLiveData<String> mLoginClearAccountLiveData = new MutableLiveData<>();
    /**
     * Receives an empty string from clearMultiAccount once old accounts were cleared.
     */
    public MutableLiveData<String> getLoginClearAccountLiveData(){
        return mLoginClearAccountLiveData;
    }
    /**
     * Sends a clearing request to the same GETACCOUNTBYMOBILE endpoint, with the same
     * token-or-mobile identity rule as loadAccountByMobile. JwSn and isClearMobile are fixed
     * values here; loadAccountByMobile sends neither key, and loginMultiAccount sends the chosen
     * JwSn instead.
     */
    public void clearMultiAccount(String mobile, String code, String token, String carrier) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("Token", token);
            params.put("carrier", carrier);
        } else {
            params.put("Mobile", mobile);
            params.put("Code", code);
        }
        params.put("JwSn", "0");
        params.put("isClearMobile", "999");
        OkHttpUtils.get().url(UrlHelper.GETACCOUNTBYMOBILE).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response,int id) {
                        // On success an empty string is posted as a plain signal and the dialog
                        // action is not changed here; only the failure paths close the dialog.
                        if (response.isSuccessCode()) {
                            mLoginClearAccountLiveData.setValue("");
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 选择一账号登录
     */
    public void loginMultiAccount(String mobile, String code, String token, String carrier, String jwSn,String newPassword){
        // Logs in as the account the user picked, jwSn, with the same token-or-mobile identity
        // rule. A non-empty newPassword is encrypted and sent as NewPassword, so the same call can
        // also set a password; a successful Account signs in directly without checking its state.
        Map<String, String> params = new HashMap<>();
        params.put("JwSn", jwSn);
        if (!TextUtils.isEmpty(token)) {
            params.put("Token", token);
            params.put("carrier", carrier);
        } else {
            params.put("Mobile", mobile);
            params.put("Code", code);
        }
        if(!TextUtils.isEmpty(newPassword)){
            params.put("NewPassword", EncryptUtil.encryptDES(newPassword));
        }

        OkHttpUtils.get().url(UrlHelper.GETACCOUNTBYMOBILE).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Account>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Account> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode() && response.getData() != null) {
                            handleLoginSuccess(response.getData());
                        } else if (response.isSuccessCode()) {
                            AppToastHelper.error("网络连接错误，请重试");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }


    /**
     * Carries the outcome of a login as a state string: "0" after handleLoginSuccess, "2" after
     * handleRegister and "3" after handleMultiAccount, matching the Account state values the
     * callbacks check.
     */
    private MutableLiveData<String> mLoginResultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> getLoginResultLiveData(){
        return mLoginResultLiveData;
    }

    /**
     * Stores the account through AppAccountHelper.signIn before posting, so observers woken by
     * setValue already find the user signed in.
     */
    public void handleLoginSuccess(Account account){
        AppAccountHelper.signIn(account);
        mLoginResultLiveData.setValue("0");
    }
    /**
     * Same order for a new account: AppAccountHelper.register runs first, then "2" is posted.
     */
    public void handleRegister(Account account){
        AppAccountHelper.register(account);
        mLoginResultLiveData.setValue("2");
    }
    /**
     * Unlike the two handlers above, nothing is stored through AppAccountHelper; only "3" is
     * posted, and account selection continues through loadAccountByMobile and loginMultiAccount.
     */
    public void handleMultiAccount(Account account){
        mLoginResultLiveData.setValue("3");
    }


    public MutableLiveData<ArrayList<SelectRegisterChannel>> mSelectRegisterChannelLiveData=new MutableLiveData<>();
    public MutableLiveData<ArrayList<SelectRegisterChannel>> getSelectRegisterChannelLiveData() {
        return mSelectRegisterChannelLiveData;
    }
    /**
     * 获取注册渠道问卷
     */
    public void getChannelQuestionnaire(){
        // Loads the registration channel questionnaire from InvestigationType under BASE_URL
        // without raising a dialog; a failed code is silent, while a network error sets DISMISS
        // and toasts.
        OkHttpUtils.get().url(AppConfig.BASE_URL+"/jw/InvestigationType.ashx").build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<SelectRegisterChannel>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<SelectRegisterChannel>> response,int id) {
                        if (response.isSuccessCode()) {
                            mSelectRegisterChannelLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }
    /**
     * Shared Boolean result: updateResumeInfo posts true or false and postChannelQuestionaire
     * posts true.
     */
    public MutableLiveData<Boolean> mActionLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> getActionLiveData() {
        return mActionLiveData;
    }
    /**
     * 关于注册渠道的问答提交
     */
    public void postChannelQuestionaire(String cid,String intent){
        // Submits the questionnaire answers as icontent (cid) and icontent2 (intent), with the
        // selected city's site code as gSiteCode. Only a successful code posts true and shows the
        // thank-you toast; a failed code does nothing.
        OkHttpUtils.get().addParams("icontent",cid)
                .addParams("icontent2",intent)
                .addParams("gSiteCode", AppConfig.getSelectCitySiteCode())
                .url(AppConfig.BASE_URL+"/jw/jwinvestigation.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse response,int id) {
                        if (response.isSuccessCode()) {
                            mActionLiveData.setValue(true);
                            AppToastHelper.success("已提交,感谢您的反馈!\n您的简历将在搜索结果置顶1天");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 黑名单
     */
    private MutableLiveData<List<String>> mBlockEntListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> getBlockEntListLiveData(){
        return mBlockEntListLiveData;
    }

    /**
     * Loads the blocked company keywords. This call expects an ApiListResponse at the top level
     * and checks isSuccessStatusCode rather than AppResponse.isSuccessCode; without an onError
     * override, network errors are left to AppJsonCallback's default handling and
     * mBlockEntListLiveData keeps its value.
     */
    public void loadBlockEnt(){
        OkHttpUtils.get().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action","Get")
                .build()
                .execute(new AppJsonCallback<ApiListResponse<String>>(){
                    @Override
                    public void onResponse(ApiListResponse<String> response,int id) {
                        if(response.isSuccessStatusCode()){
                            mBlockEntListLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Adds a keyword to the block list with Action Add. The reply only closes the dialog: its
     * status is not checked and mBlockEntListLiveData is not reloaded, so loadBlockEnt has to run
     * again before the change shows through this view model.
     */
    public void addBlockEnt(String keyWord){
        OkHttpUtils.get().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action","Add")
                .addParams("Keyword",keyWord)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<String>>(){

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(ApiListResponse<String> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Removes a keyword with Action Del and, like addBlockEnt, does not read the reply. The
     * request is tagged with this view model, the only tagged request here, so OkHttpUtils can
     * cancel it by that tag.
     */
    public void removeBlockEnt(String keyWord){
        OkHttpUtils.get().url(UrlHelper.SHIELDCOMPANY)
                .addParams("Action","Del")
                .addParams("Keyword",keyWord)
                .tag(this)
                .build()
                .execute(new AppJsonCallback<ApiListResponse<String>>(){

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(ApiListResponse<String> response,int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
}
