/*
 * The view model loads the binding state into a LiveData. The observer set in initLifeCycles
 * renders both rows from it through showBinding each time it changes. Tapping an unbound row runs
 * authorize, then bind once UShare reports success; a successful bind calls getThirdPartyMsg
 * again, and the new value reaches the same observer and redraws the rows. onActivityResult must
 * pass results on to UShare, or the authorization never completes.
 */
package bczp.activity.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.account.data.BindingThirdPartyBean;
import bczp.activity.ui.account.data.ThirdPartyBean;
import bczp.activity.ui.account.viewmodel.BindindThirdPartyViewModel;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 第三方账号绑定: shows whether the account is bound to WeChat and QQ (/Jw/JwBind/GetBind.ashx)
 * and binds an unbound one: the platform's authorization (UShare) gives the openid, which is sent
 * to /Jw/JwBind/NewBind.ashx; the state is then loaded again.
 */
public class BindingThirdPartyActivity extends BaseViewModelActivity<BindindThirdPartyViewModel> {

    /**
     * Needs no extras, since all data is loaded from the server after the screen opens.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, BindingThirdPartyActivity.class);
        context.startActivity(intent);
    }

    /**
     * Found in initView and rewritten by showBinding on every state update.
     */
    private TextView mTvWxState;
    private TextView mTvQQState;

    @Override
    protected int getLayoutId() {
        return R.layout.account_binding_third_party_activity;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("第三方账号绑定");
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mTvWxState = findViewById(R.id.tv_binding_wx_state);
        mTvQQState = findViewById(R.id.tv_binding_qq_state);
    }

    @Override
    protected void initData() {
        // Starts the load; the result arrives through the observer registered in initLifeCycles,
        // not as a return value.
        mViewModel.getThirdPartyMsg();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with this activity as owner ties delivery to its lifecycle, so no update
        // reaches the views after the screen is destroyed.
        mViewModel.getThirdPartyBeanMutableLiveData().observe(this, new Observer<ThirdPartyBean>() {
            @Override
            public void onChanged(ThirdPartyBean thirdPartyBean) {
                // A null value is replaced by a fresh bean so that toBindings can still be called,
                // and the rows render from that bean's defaults.
                if (thirdPartyBean == null) {
                    thirdPartyBean = new ThirdPartyBean();
                }
                // Index 0 is used for WeChat and index 1 for QQ, so the array must hold at least
                // two entries.
                BindingThirdPartyBean[] bindings = thirdPartyBean.toBindings();
                showBinding(bindings[0], mTvWxState, findViewById(R.id.ll_binding_wx), SHARE_MEDIA.WEIXIN);
                showBinding(bindings[1], mTvQQState, findViewById(R.id.ll_binding_qq), SHARE_MEDIA.QQ);
            }
        });
    }

    /**
     * A bound platform shows its name and takes no tap; an unbound one offers binding.
     */
    private void showBinding(BindingThirdPartyBean binding, TextView state, View row, SHARE_MEDIA media) {
        if (binding.isSuccessStatus) {
            state.setText(AppTextHelper.isEmpty(binding.mBindName) ? "已绑定" : binding.mBindName);
            // Rows are redrawn after every load, so a row that just became bound must drop the
            // bind listener it was given while it was unbound.
            row.setOnClickListener(null);
        } else {
            state.setText("未绑定");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The binding's platform string is sent to the server as LoginWay.
                    authorize(media, binding.mPlatform);
                }
            });
        }
    }

    private void authorize(SHARE_MEDIA media, String loginWay) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set on the shared UMShareAPI before getPlatformInfo, so this request uses
        // it.
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The map from UShare supplies openid, name and accessToken, which bind reads.
                bind(loginWay, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Failure and cancel only show a message; the row keeps its listener, so the user
                // can tap again.
                AppToastHelper.error("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                AppToastHelper.error("授权已取消");
            }
        });
    }

    private void bind(String loginWay, Map<String, String> authInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("LoginWay", loginWay);
        params.put("OpenId", authInfo.get("openid"));
        params.put("NickName", authInfo.get("name"));
        // AccessToken is added only when the platform returned a non-empty one. OpenId and
        // NickName are always added.
        if (!AppTextHelper.isEmpty(authInfo.get("accessToken"))) {
            params.put("AccessToken", authInfo.get("accessToken"));
        }
        OkHttpUtils.get().url(UrlHelper.THIRDPARTY_BIND).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog opened here is closed in both onError and onResponse, so
                        // every outcome dismisses it.
                        toggleLoading(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toggleLoading(false);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        toggleLoading(false);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("绑定成功");
                            // Reloads the state. The observer then redraws the row as bound and
                            // removes its tap handler.
                            mViewModel.getThirdPartyMsg();
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The dialog is driven through the view model's LiveData. setValue must run on the main
     * thread, which is where these OkHttpUtils callbacks call it.
     */
    private void toggleLoading(boolean show) {
        mViewModel.getDialogActionMutableLiveData().setValue(show
                ? BaseViewModel.DialogAction.SHOW
                : BaseViewModel.DialogAction.DISMISS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UShare receives the platform's result through this call. Without it, the UMAuthListener
        // in authorize would get no completion.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
