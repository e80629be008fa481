/*
 * Wraps the RichAuth carrier one-tap login SDK behind a lazily created singleton. init stores the
 * context and starts the SDK with an app id chosen by the AppConfig flavor checks; triggerlogin
 * then runs pre-login, builds a custom authorization page and calls login, passing the token pair
 * to LoginViewModel.loginByToken. Failure paths either open the verification-code login screen or
 * show a toast, depending on isNeedJump, and close the authorization page. init must run before
 * triggerlogin because the callbacks start screens with the stored sContext.
 */
package bczp.activity.dao.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.login.activity.PerfectResumeStep1Activity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;

import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;

import org.json.JSONObject;

/**
 * App3MLoginComponent 一键登录
 */
public class App3MLoginComponent {
    /**
     * Private so the only instance is the one held in App3MLoginComponentHolder.
     */
    private App3MLoginComponent() {

    }

    /**
     * The holder class is initialized on the first call, so the instance is created lazily and
     * once by JVM class initialization.
     */
    public static App3MLoginComponent getInstance() {
        return App3MLoginComponent.App3MLoginComponentHolder.holder;
    }

    /**
     * Static and set only by init; the token and custom-view callbacks start activities with it,
     * so it is null if init was never called.
     */
    private static Context sContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public void init(Context ctx) {
        sContext=ctx;
        // The app id depends on the build flavor; if neither check is true the SDK is not
        // initialized here. The init callbacks take no action on success or failure.
        if(AppConfig.isBaiCheng()){
            RichAuth.getInstance().init(sContext, "RICH_AUTH_APP_ID_BAICHENG", new InitCallback() {
                @Override
                public void onInitSuccess() {
                }

                @Override
                public void onInitFailure(String s) {
                }
            }, 10 * 1000L);
        }
        if (AppConfig.isYunNan()){
            RichAuth.getInstance().init(sContext, "RICH_AUTH_APP_ID_YUNNAN", new InitCallback() {
                @Override
                public void onInitSuccess() {

                }

                @Override
                public void onInitFailure(String s) {

                }
            }, 10 * 1000L);
        }
    }

    /**
     * Defaults isNeedJump to true, so failures open the verification-code screen instead of a
     * toast.
     */
    public void triggerlogin(final Activity activity){
        triggerlogin(activity,true);
    }

    public void triggerlogin(final Activity activity, final boolean isNeedJump) {
        // The catch covers exceptions thrown synchronously while starting pre-login; failures
        // reported later arrive through onPreLoginFailure.
        try {
            RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
                @Override
                public void onPreLoginSuccess() {
                    RichLogUtil.e("预登录成功");
                    // The page config and custom content view are built inside the success
                    // callback, so they exist only once pre-login succeeded.
                    UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
                    builder.setAuthContentView(getContentView(activity,R.layout.oauth_root_view2));
                    builder.setStatusBar(0xffffff, true);
                    builder.setNumberColor(Color.parseColor("#333433"));
                    builder.setNumberSize(28, true);
                    builder.setNumberOffsetX(0);
                    builder.setNumFieldOffsetY(210);
                    builder.setOuathStateTextColor(Color.parseColor("#A9B3BA"));
                    builder.setLoginBtnBg(R.drawable.shape_app_btn_corner_blue);
                    builder.setLoginBtnText("本机号码一键登录/注册");
                    builder.setLoginBtnHight(49);
                    builder.setLoginBtnWidth(360);
                    builder.setLogBtnMarginLeft(65);
                    // Replaces the 65 set just above: the screen width is converted from px to dp
                    // and (width - 300) / 2 becomes the left margin, so a 360 dp wide screen gives
                    // (360 - 300) / 2 = 30.
                    builder.setLogBtnMarginLeft(  (UIHelper.px2dp(App.getContext(), UIHelper.getScreenWidth(App.getContext()))-300)/2 );
                    builder.setLoginBtnTextColor(0xffffffff);
                    builder.setLogBtnOffsetY(336);
                    // The appended parameters start with &, so both link resources are expected to
                    // already carry a query part.
                    builder.setProtocol("隐私政策", App.getContext().getString(R.string.app_link2)+"&channel="+ AppConfig.getChannel()+"&appChannel="+ AppConfig.getAppChannel());
                    builder.setSecondProtocol("用户协议",App.getContext().getString(R.string.app_link1)+"&channel="+ AppConfig.getChannel()+"&appChannel="+ AppConfig.getAppChannel() );
                    builder.setPrivacyContentText("我已阅读并同意$$运营商条款$$、"+ App.getContext().getString(R.string.app_flavor_name)+"隐私政策及用户协议");
                    // The agreement checkbox starts unchecked.
                    builder.setProtocolSelected(false);
                    builder.setPrivacyColor(App.getContext().getResources().getColor(R.color.app_primary_color), Color.parseColor("#556B7D"));
                    builder.setPrivacyOffsetY_B(35);
                    builder.setPrivacyMarginLeft(30);
                    builder.setPrivacyMarginRight(30);
                    builder.setPrivacyTextSize(13);
                    builder.setClauseBaseColor(Color.parseColor("#556B7D"));
                    builder.setClauseColor(App.getContext().getResources().getColor(R.color.app_primary_color));
                    builder.setIsGravityCenter(false);
                    builder.setCheckBoxLocation(1);
                    final UIConfigBuild configBuild = builder.build();
                    RichAuth.getInstance().login(activity, new TokenCallback() {
                        @Override
                        public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        }

                        @Override
                        public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        }

                        @Override
                        public void onTokenSuccessResult(final String token, final String opToken) {
                            // A new view model is created per token result; the string passed back
                            // to run selects the next step.
                            LoginViewModel loginViewModel=new LoginViewModel();
                            loginViewModel.loginByToken(token,opToken, new App3MLoginComponent.IRunnable() {
                                @Override
                                public void run(String value) {
                                    // "0" only closes the page, "2" opens resume step 1 with
                                    // argument 0, "3" shows an error and opens verification-code
                                    // login; any other value leaves the authorization page open.
                                    if ("0".equals(value)){
                                        RichAuth.getInstance().closeOauthPage();
                                    }
                                    if ("2".equals(value)){
                                        // Screens here start from sContext stored by init, not
                                        // from the calling activity.
                                        PerfectResumeStep1Activity.show(sContext, 0);
                                        RichAuth.getInstance().closeOauthPage();
                                    }
                                    if ("3".equals(value)){
                                        AppToastHelper.error("当前环境异常，请使用验证码登录");
                                        LoginVerifyCodeActivity.show(sContext);
                                        RichAuth.getInstance().closeOauthPage();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onTokenFailureResult(String obj) {
                            RichLogUtil.e("onTokenFailureResult"+obj);
                                // With isNeedJump the user is sent to verification-code login;
                                // otherwise the SDK's failure text is shown as a toast.
                                if (isNeedJump) {
                                    LoginVerifyCodeActivity.show(activity);
                                }else {
                                    AppToastHelper.error(obj);
                                }
                                RichAuth.getInstance().closeOauthPage();
                        }

                        @Override
                        public void onOtherLoginWayResult() {
                            RichLogUtil.e("使用其他方式登录");
                            // Opens verification-code login whatever isNeedJump is.
                            LoginVerifyCodeActivity.show(activity);
                            RichAuth.getInstance().closeOauthPage();

                        }

                        @Override
                        public void onBackPressedListener() {
                            RichLogUtil.e("返回监听事件");
                        }

                        @Override
                        public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                            // Logs the JSON payload and shows the protocol agreement tip.
                            XLog.e(GsonConvert.toJson(jsonObject));
                            AppToastHelper.errorMargin(App.getContext().getString(R.string.app_login_protocol_tip1));
                        }

                    }, configBuild);

                }

                @Override
                public void onPreLoginFailure(final String fail) {
                    // closeOauthPage is still called on this path even though login was never
                    // started.
                    RichLogUtil.e("预登录失败:" + fail);
                    if (isNeedJump) {
                        LoginVerifyCodeActivity.show(activity);
                    }else{
                        AppToastHelper.error("当前环境不支持一键登录，请检查移动网络");
                    }
                    RichAuth.getInstance().closeOauthPage();
                }
            });
        } catch (Exception e) {
            // Same fallback as onPreLoginFailure, for exceptions thrown while starting pre-login.
            if (isNeedJump) {
                LoginVerifyCodeActivity.show(activity);
            }else{
                AppToastHelper.error("当前环境不支持一键登录，请检查移动网络");
            }
            RichAuth.getInstance().closeOauthPage();
        }

    }
    /**
     * Non-static inner class with an empty run; callers override run to receive the login result
     * string, and each instance needs an enclosing App3MLoginComponent, which the anonymous
     * subclass above gets from this.
     */
    public class IRunnable {
        public void run(String value) {
        }
    }
    /**
     * 自定义授权页面控件
     */
    private View getContentView(Context context, int layoutRid) {
        // The wrapper only supplies LayoutParams for inflation; inflate is called with
        // attachToRoot false, and the inflated rootView, not contentView, is returned.
        RelativeLayout contentView = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);

        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(layoutRid, contentView, false);
        // The layout must contain this id and the others looked up below; findViewById returns
        // null otherwise and setting a listener would throw.
        ImageView navLeft = rootView.findViewById(R.id.cmcc_ouath_navi_return);
        navLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichAuth.getInstance().closeOauthPage();
            }
        });

        TextView stateTextView = rootView.findViewById(R.id.cmcc_ouath_state_text);
        String operatorType = RichAuth.getInstance().getOperatorType(context);
        // Types "1", "2" and "3" select the provider text; any other value keeps the layout's own
        // text, and a null type would throw NullPointerException in the String switch.
        switch (operatorType) {
            case "1":
                stateTextView.setText("中国移动提供认证服务");
                break;
            case "2":
                stateTextView.setText("中国联通提供认证服务");
                break;
            case "3":
                stateTextView.setText("中国电信提供认证服务");
                break;
        }
        rootView.findViewById(R.id.ll_jump_login_pwd).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Both jump buttons close the authorization page before opening another login
                // screen with sContext.
                RichAuth.getInstance().closeOauthPage();
                LoginByPwdActivity.show(sContext);
            }
        });
        //短信
        rootView.findViewById(R.id.ll_jump_login_smscode).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                RichAuth.getInstance().closeOauthPage();
                LoginVerifyCodeActivity.show(sContext);
            }
        });
        return rootView;
    }
    private static class App3MLoginComponentHolder {
        private static App3MLoginComponent holder = new App3MLoginComponent();
    }
}
