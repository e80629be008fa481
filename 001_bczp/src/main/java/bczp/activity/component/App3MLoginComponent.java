/*
 * Wraps the RichAuth one-tap login SDK in a lazily created singleton. init must run first: it
 * registers the SDK with one of two app IDs, chosen by AppConfig.isYunNan(), and stores the
 * context that later callbacks use to start screens. triggerlogin calls preLogin, and only on
 * success builds the styling of the authorization page, including the custom view from
 * getContentView, then calls login. The token from login is exchanged through
 * LoginViewModel.loginByToken. Each failure path, and the user choosing another way, closes the
 * authorization page and opens the verification-code login screen, or for the failure paths shows
 * a toast when isNeedJump is false.
 */
package bczp.activity.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.activity.LoginByPwdActivity;
import bczp.activity.ui.login.activity.LoginVerifyCodeActivity;
import bczp.activity.ui.login.activity.PerfectResumeStepActivity;
import bczp.activity.ui.login.viewmodel.LoginViewModel;

import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.elvishew.xlog.XLog;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;

public class App3MLoginComponent {
    private Handler mHandler=new Handler(Looper.getMainLooper());
    /**
     * Set only by init and null until then; the token-result and jump-link callbacks start their
     * screens from this stored context rather than from the activity passed to triggerlogin.
     */
    private static Context sContext;
    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * single instance is created lazily and class-initialization locking makes that thread-safe.
     */
    private static class App3MLoginComponentHolder{
        private static App3MLoginComponent holder=new App3MLoginComponent();
    }
    /**
     * Private so that getInstance is the only way to obtain the component.
     */
    private App3MLoginComponent(){

    }
    public static App3MLoginComponent getInstance(){
        return App3MLoginComponentHolder.holder;
    }
    /**
     * Must be called before triggerlogin, because it both initializes the SDK and sets sContext;
     * calling it again replaces the stored context and initializes the SDK again.
     */
    public void init(Context context) {
        sContext=context;
        if(AppConfig.isYunNan()){
            RichAuth.getInstance().init(sContext, "YOUR_RICHAUTH_APP_ID_YUNNAN");
        }else{
            RichAuth.getInstance().init(sContext, "YOUR_RICHAUTH_APP_ID");
        }

    }
    /**
     * Defaults isNeedJump to true, so failures open the verification-code screen instead of
     * showing a toast.
     */
    public void triggerlogin(Activity activity){
        triggerlogin(activity,true);
    }
    /**
     * isNeedJump chooses the failure behaviour: true opens LoginVerifyCodeActivity, false shows an
     * error toast; the authorization page is closed in both cases.
     */
    public void triggerlogin(final Activity activity,final boolean  isNeedJump) {
        try {
            // login is only reached from inside onPreLoginSuccess, so the page styling below is
            // built fresh on every successful pre-login.
            RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
                @Override
                public void onPreLoginSuccess() {
                    RichLogUtil.e("预登录成功");
                    UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
                    //添加自定义控件
                    builder.setAuthContentView(getContentView(activity, R.layout.oauth_root_view2));
                    //状态栏设置
                    builder.setStatusBar(0x00FFFFFF, true);
                    //Logo图片
                    builder.setOauthLogo(R.mipmap.ic_app_launcher);
                    //标题色值
                    builder.setTitleTextColor(0xff333333);
                    //电话号码色值
                    builder.setNumberColor(Color.parseColor("#333433"));
                    builder.setNumberSize(28, true);
                    builder.setNumberOffsetX(0);
                    builder.setNumFieldOffsetY(210);
                    //状态文本颜色
                    builder.setOuathStateTextColor(Color.parseColor("#A9B3BA"));
                    /**
                     *  按钮设置btn_bg
                     */
                    builder.setLoginBtnBg(R.drawable.shape_app_btn_corner_blue);
                    //按钮Text
                    builder.setLoginBtnText("本机号码一键登录/注册");
                    builder.setLoginBtnHight(49);
                    builder.setLoginBtnWidth(295);
                    builder.setLoginBtnTextColor(Color.WHITE);
                    builder.setLogBtnOffsetY(336);
                    builder.setPrivacyMarginLeft((int) (UIHelper.getScreenWidth(activity) - UIHelper.dpToPx(activity, 295)) / 2);
                    /**
                     * 协议设置
                     */
                    builder.setProtocolSelected(false);
                    builder.setProtocol(App.getContext().getString(R.string.app_login_sdk_privacy_protocol), App.getContext().getString(R.string.app_login_sdk_privacy_protocol_url));
                    //协议颜色
                    builder.setPrivacyColor(App.getContext().getResources().getColor(R.color.app_primary_color), Color.parseColor("#556B7D"));
                    builder.setPrivacyOffsetY_B(35);
                    builder.setPrivacyMarginLeft(30);
                    builder.setPrivacyMarginRight(30);
                    builder.setPrivacyTextSize(13);
                    builder.setClauseBaseColor(Color.parseColor("#556B7D"));
                    builder.setClauseColor(App.getContext().getResources().getColor(R.color.app_primary_color));
                    builder.setIsGravityCenter(false);
                    builder.setCheckBoxLocation(1);

                    // Every builder setter must run before this build call, since the resulting
                    // config is passed as the last argument to login.
                    final UIConfigBuild build = builder.build();
                    RichAuth.getInstance().login(activity, new TokenCallback() {
                        @Override
                        public void onTokenSuccessResult(String token, String operator) {
                            XLog.e("onTokenSuccessResult!!!!" + operator);
                            LoginViewModel loginViewModel = new LoginViewModel();
                            // resultCode "0" only closes the page; "2" first opens
                            // PerfectResumeStepActivity with step 0 through sContext and then
                            // closes it; any other code leaves the authorization page open.
                            loginViewModel.loginByToken(token, operator, new IRunnable() {
                                @Override
                                public void run(String resultCode) {
                                    if ("0".equals(resultCode)) {
                                        //登录成功 关闭运营商页面
                                        RichAuth.getInstance().closeOauthPage();
                                    }
                                    if("2".equals(resultCode)){
                                        PerfectResumeStepActivity.show(sContext,0);
                                        RichAuth.getInstance().closeOauthPage();
                                    }
                                }
                            });

                        }

                        @Override
                        public void onTokenFailureResult(String s) {
                            RichLogUtil.e("onTokenFailureResult" + s);
                            if(isNeedJump){
                                LoginVerifyCodeActivity.show(activity);
                            }else{
                                AppToastHelper.error(s);
                            }

                            RichAuth.getInstance().closeOauthPage();
                        }

                        @Override
                        public void onOtherLoginWayResult() {
                            RichLogUtil.e("使用其他方式登录");
                            LoginVerifyCodeActivity.show(activity);
                            RichAuth.getInstance().closeOauthPage();
                            //不使用一键登录 打开自己的登录页面
                        }

                        @Override
                        public void onBackPressedListener() {
                            RichLogUtil.e("返回监听事件");
                        }

                    }, build);
                }

                @Override
                public void onPreLoginFailure(String errorMsg) {
                    RichLogUtil.e("预登录失败:" + errorMsg);
                    if(isNeedJump){
                        LoginVerifyCodeActivity.show(activity);
                    }else{
                        AppToastHelper.error("当前环境不支持一键登录，请检查移动网络");
                    }
                    RichAuth.getInstance().closeOauthPage();
                }

            });

        }catch (Exception e){
            if(isNeedJump){
                LoginVerifyCodeActivity.show(activity);
            }else{
                AppToastHelper.error("当前环境不支持一键登录，请检查移动网络");
            }
            RichAuth.getInstance().closeOauthPage();
        }
    }

    /**
     * Non-static inner class with an empty run, so each instance keeps a reference to this
     * component; callers override run to receive the result code passed back by loginByToken.
     */
    public class IRunnable {
        public void run(String resultCode) {
        }
    }

    //自定义一个布局
    private View getContentView(Context context, int resId){
        RelativeLayout contentView = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        contentView.setLayoutParams(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout pageLayout = (RelativeLayout) inflater.inflate(resId, contentView, false);
        ImageView back = (ImageView) pageLayout.findViewById(R.id.cmcc_ouath_navi_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichAuth.getInstance().closeOauthPage();
            }
        });
        TextView textView = (TextView) pageLayout.findViewById(R.id.cmcc_ouath_state_text);
        // Operator types "1", "2" and "3" each select a fixed attribution text; any other value
        // leaves whatever text the layout defines.
        String operatorType = RichAuth.getInstance().getOperatorType(context);
        switch (operatorType) {
            case "1":
                textView.setText("中国移动提供认证服务");
                break;
            case "2":
                textView.setText("中国联通提供认证服务");
                break;
            case "3":
                textView.setText("中国电信提供认证服务");
                break;
            default:
                break;
        }

        // Both jump links close the authorization page first, then start their screen from
        // sContext rather than from the passed context.
        pageLayout.findViewById(R.id.ll_jump_login_pwd).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                RichAuth.getInstance().closeOauthPage();
                LoginByPwdActivity.show(sContext);
            }
        });
        pageLayout.findViewById(R.id.ll_jump_login_smscode).setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                RichAuth.getInstance().closeOauthPage();
                LoginVerifyCodeActivity.show(sContext);
            }
        });
        return pageLayout;
    }


}
