/*
 * Shows a screen with a button that opens a WeChat mini program, passing the signed-in account's
 * token in the launch path, and a back arrow that can close the hosting activity. The two view
 * fields are filled by the companion binding class, and initView attaches the click listeners to
 * them, so the views must be bound before initView runs. The screen loads no data of its own.
 */
package bczp.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppWeixinNotificationFragment extends BaseTitleFragment {
    @BindView(R.id.ll_jump_weixin)
    RoundTextView mLLJumpWeixin;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    public static AppWeixinNotificationFragment newInstance(){
        Bundle bundle = new Bundle();
        AppWeixinNotificationFragment view = new AppWeixinNotificationFragment();
        view.setArguments(bundle);
        return view;
    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onTurnBack decides what the back arrow does; only a CLOSE answer finishes the
                // host activity here, and any other answer finishes nothing in this listener.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        mLLJumpWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wxAppID = AppConfig.getWXAppId();
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wxAppID);
                // A new API object is created on every click with the configured app id; when
                // WeChat is not on the device, the only result is an error toast saying it is not
                // installed.
                if (api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = AppConfig.getWXEmpMiniId();
                    // The token is put into the %s slot of the path, so a token abc gives
                    // /Pages/My/navParam?type=bindwx&app_token=abc.
                    req.path = String.format("/Pages/My/navParam?type=bindwx&app_token=%s",
                            AppAccountHelper.getAccount().getToken());
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    AppToastHelper.error("微信未安装");
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_weixin_notification_activity;
    }

    @Override
    protected int getTitleId() {
        // Zero means no title resource is supplied to the base title fragment.
        return 0;
    }

    @Override
    protected void initData() {

    }
}
