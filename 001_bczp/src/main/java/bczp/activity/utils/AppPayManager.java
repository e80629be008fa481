/*
 * Starts Alipay and WeChat payments and reports each result to a PayCallback. pay picks a channel
 * from the ConfirmData pay type. Alipay runs on a worker thread because PayTask blocks, and its
 * result is handled back on the UI thread. aliPay(Activity, String) calls the callback directly,
 * while aliPayNew and aliPay2 post to the "WX_PAY_RESULT_EVENT" bus. The manager is both a
 * LifecycleObserver and a LifecycleOwner, so once added to a host lifecycle it mirrors each host
 * event into its own registry. Its ON_CREATE handler subscribes to that bus, shows the success or
 * failure toast and calls the callback, so bus results are seen only while that subscription is
 * active.
 */
package bczp.activity.utils;

import android.app.Activity;
import cn.cytaria.framework.utils.AppExecutor;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.data.bean.ConfirmData;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class AppPayManager implements LifecycleObserver, LifecycleOwner {

    private PayEntrance mEntrance;
    private PayCallback mCallback;
    private IWXAPI mWXApi;
    private LifecycleRegistry mLifecycle;

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public interface PayCallback {
        void payResult(boolean payData);
    }

    /**
     * The WeChat API is created with the configured app id. The registry starts in its initial
     * state until host lifecycle events are mirrored into it.
     */
    public AppPayManager(PayCallback callback) {
        mCallback = callback;
        mWXApi = WXAPIFactory.createWXAPI(App.getContext(), AppConfig.getWXAppId());
        mLifecycle = new LifecycleRegistry(this);
    }

    public enum PayType {
        /**
         * WXPAY and LONG both fall to wxPay in pay, since only ALIPAY and ALIPAY_CREDIT take the
         * Alipay path.
         */
        LONG(4), ALIPAY_CREDIT(3), WXPAY(2), ALIPAY(1);

        private int payType;

        public int getPayType() {
            // ALIPAY_CREDIT (3) reports 1, the same as ALIPAY. getRealPayType keeps 3, so callers
            // choose which code they send.
            return payType == 3 ? 1 : payType;
        }

        public int getRealPayType() {
            return payType;
        }

        PayType(int payType) {
            this.payType = payType;
        }
    }

    public enum PayEntrance {
        VIP_PURCHASE(1), //VIP购买入口
        TO_TOP(2),//职位上顶入口
        ;
        public int entrance;

        PayEntrance(int i) {
            entrance = i;
        }
    }


    /**
     * A null confirmData is ignored, so no payment starts and no callback fires.
     */
    public void pay(Activity activity, ConfirmData confirmData) {
        if (confirmData == null) {
            return;
        }
        if (confirmData.mPayType == PayType.ALIPAY || confirmData.mPayType == PayType.ALIPAY_CREDIT) {
            aliPay(activity, confirmData);
        } else {
            wxPay(confirmData);
        }
    }


    public void aliPay(Activity activity, ConfirmData confirmData) {
        String info = ZhiFuBaoUtil.buildOneOrderInfoStr(confirmData);
        // The order string is signed with the key carried in confirmData, and the signed string
        // goes to aliPayNew. Its result therefore arrives through the event bus, not directly.
        String sign = ZhiFuBaoUtil.signOneOrderInfoStr(info, confirmData.RSA_PRIVATE);
        aliPayNew(activity, ZhiFuBaoUtil.lastPayStr(info, sign));
    }

    public void aliPay(Activity context, String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                String result = alipay.pay(payInfo, true);

                // Toasts and the callback must run on the UI thread, so the parsed result is
                // handed back from the worker.
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        bczp.activity.widget.alipay.PayResult payResult = new bczp.activity.widget.alipay.PayResult(result);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            AppToastHelper.success("支付成功");
                            if (mCallback != null) {
                                mCallback.payResult(true);
                            }
                        } else {
                            // Here a pending result ("8000") still calls the callback with false.
                            // aliPayNew and aliPay2 only toast for it and post nothing.
                            if (TextUtils.equals(resultInfo, "8000")) {
                                AppToastHelper.show("支付结果确认中");
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                AppToastHelper.error("支付失败");
                            }
                            if (mCallback != null) {
                                mCallback.payResult(false);
                            }
                        }
                    }
                });
            }
        };
        AppExecutor.getInstance().runWorker(payRunnable);
    }

    /**
     * Parses the Map returned by payV2. Only the keys resultStatus, result and memo are kept,
     * other keys are ignored, and a null map leaves all three fields null.
     */
    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

    }

    public void wxPay(ConfirmData beans) {
        // An empty appid returns silently, with no toast and no callback.
        if (AppTextHelper.isEmpty(beans.appid)) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = beans.appid;
        request.partnerId = beans.partnerid;
        request.prepayId = beans.prepayid;
        request.packageValue = beans.packagevalue;
        request.nonceStr = beans.noncestr;
        request.timeStamp = beans.timestamp;
        request.sign = beans.sign;

        // Registers the app id taken from the order before sending, so the request is tied to that
        // id. The WeChat result is not handled in this method.
        mWXApi.registerApp(beans.appid);
        mWXApi.sendReq(request);

    }

    public void aliPayNew(Activity context, String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Log.e("Alipay", payInfo);
                String result = alipay.pay(payInfo, true);
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        ZhiFuBaoUtil.PayResult payResult = new ZhiFuBaoUtil.PayResult(result);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.resultStatus;
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            // Success and failure are posted as true or false to the bus that the
                            // ON_CREATE observer listens to. No callback is called here directly.
                            LiveEventBus.get("WX_PAY_RESULT_EVENT").post(true);
                        } else if (TextUtils.equals(resultInfo, "8000")) {
                            AppToastHelper.show("支付结果确认中");
                        } else {
                            LiveEventBus.get("WX_PAY_RESULT_EVENT").post(false);
                        }
                    }
                });
            }
        };
        AppExecutor.getInstance().runWorker(payRunnable);
    }


    public void aliPay2(final Activity context, final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 returns a Map, so this method uses the inner PayResult instead of the
                // string-based parsers of the other two Alipay methods.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签

                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultStatus = payResult.resultStatus;
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            LiveEventBus.get("WX_PAY_RESULT_EVENT").post(true);
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            AppToastHelper.show("支付结果确认中");
                        } else {
                            LiveEventBus.get("WX_PAY_RESULT_EVENT").post(false);
                        }
                    }
                });
            }
        };
        // 必须异步调用
        AppExecutor.getInstance().runWorker(payRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The event is forwarded into this owner's registry first, so the bus subscription below
        // is bound to this owner's own lifecycle. When this owner reaches DESTROYED,
        // LiveData-style observers are removed.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        LiveEventBus.get("WX_PAY_RESULT_EVENT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean payData) {
                // Unboxes payData, so a null value on this event would throw.
                if (payData) {
                    AppToastHelper.success("支付成功");
                } else {
                    AppToastHelper.error("支付失败");
                }
                if (mCallback != null) {
                    mCallback.payResult(payData);
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        // Forwarding ON_DESTROY moves the registry to DESTROYED, which ends the bus subscription
        // made in onCreate.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
