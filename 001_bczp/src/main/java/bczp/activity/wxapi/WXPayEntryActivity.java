/*
 * Receives payment results through the opensdk IWXAPI. It posts true or false on the
 * "WX_PAY_RESULT_EVENT" LiveEventBus channel and then closes itself without an exit animation. The
 * layout set by getLayoutId is shown only briefly.
 */
package bczp.activity.wxapi;

import android.content.Intent;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;

import cn.cytaria.framework.base.BaseActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseTitleActivity implements IWXAPIEventHandler{

	
	private IWXAPI api;
	
	@Override
	protected BaseActivity.StatusBarStyle initStatusBar() {
		return BaseActivity.StatusBarStyle.CLOSE;
	}
	@Override
	protected void initTitle() {

	}
	@Override
	protected void initData() {

	}
	@Override
	protected void initView() {
		// The API is created with the app id from AppConfig. handleIntent then parses the
		// launching intent and dispatches it to onReq or onResp on this handler.
		api = WXAPIFactory.createWXAPI(this, AppConfig.getWXAppId());
        api.handleIntent(getIntent(), this);

	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the activity is reused.
        // The new intent is then dispatched as well.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// An errCode of 0 is success. Any other code, including a user cancel, posts false.
		if(resp.errCode==0){
			LiveEventBus.get("WX_PAY_RESULT_EVENT").post(true);
		}else{
			LiveEventBus.get("WX_PAY_RESULT_EVENT").post(false);
		}
		finish();
		// Passing zero for both animations suppresses the exit transition after finish.
		this.overridePendingTransition(0, 0);

	}


	@Override
	protected int getLayoutId() {
		return R.layout.pay_result;
	}
}
