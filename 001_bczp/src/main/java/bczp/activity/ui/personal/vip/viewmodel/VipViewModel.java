/*
 * Each purchaseVip call sends one AddOrder request and reports through LiveData. The base class's
 * dialog LiveData shows a progress dialog before the request and dismisses it whether the request
 * succeeds or fails, and a successful order is posted on getVipOrderLiveData. Failures are shown
 * as toasts and post nothing, so the order LiveData changes only on success.
 */
package bczp.activity.ui.personal.vip.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.utils.AppPayManager;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Orders VIP cards. The order (/Jw/Pay.ashx, AddOrder) comes back through getVipOrderLiveData,
 * with the chosen pay type on it, for AppPayManager to pay; paying is not part of this.
 */
public class VipViewModel extends BaseViewModel {

    /**
     * Holds the latest successful order; each new success replaces it.
     */
    private MutableLiveData<ConfirmData> mVipOrderLiveData = new MutableLiveData<>();

    public MutableLiveData<ConfirmData> getVipOrderLiveData() {
        return mVipOrderLiveData;
    }

    /**
     * Orders count cards of the product with this sign, to be paid by type.
     */
    public void purchaseVip(AppPayManager.PayType type, String sign, int count) {
        // Without a pay type no request is sent; the toast asks the user to pick one.
        if (type == null) {
            AppToastHelper.error("请选择支付方式");
            return;
        }
        // The request carries the channel and the selected city's site code from AppConfig, along
        // with the product sign, the pay type's numeric code and the card count, all sent as text
        // parameters.
        OkHttpUtils.get().url(UrlHelper.PAY_RELATE)
                .addParams("Action", "AddOrder")
                .addParams("Sign", sign)
                .addParams("channel", AppConfig.getChannel())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("PayType", String.valueOf(type.getPayType()))
                .addParams("count", String.valueOf(count))
                .build().execute(new AppJsonCallback<AppResponse<ConfirmData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Any request failure shows the generic network error string.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ConfirmData> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                // A success code without data counts as a failure and shows the server's message.
                if (response.isSuccessCode() && response.getData() != null) {
                    // The server's answer does not carry the pay type, so the one passed to this
                    // call is copied onto the order for whoever pays it.
                    response.getData().mPayType = type;
                    mVipOrderLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }
}
