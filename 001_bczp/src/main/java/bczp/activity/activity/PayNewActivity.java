/*
 * Shows an order-confirmation screen for a product named by the PAYTYPE extra, loads its name,
 * unit and prices from the server, lets the user pick a quantity of 1 to 10, then places the order
 * and hands it to the Alipay or WeChat Pay SDK. Control runs from initData to initDatas
 * (GetOrderInfo), which fills the price fields; the confirm button then calls goToPay (AddOrder),
 * and its response picks weixinPay when it carries an appid and callAlipaySDKPlay otherwise. An
 * Alipay result comes back through mHandler from a worker thread, while a WeChat result arrives as
 * a LiveEventBus value seen in initLifeCycles. Both paths toast, navigate according to payTypeName
 * and finish the activity. The radio, dialog and responses share state through payType, select,
 * mMoney and mOldMoney.
 */
package bczp.activity.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.data.event.MessageEvent;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;
import bczp.activity.utils.TextHelper;
import bczp.activity.utils.UrlHelper;
import bczp.activity.utils.ZhiFuBaoUtil;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppBaseHelperActivity;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.utils.AppToastHelper;

import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.percentlayout.PercentRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付页面
 */
@Deprecated
public class PayNewActivity extends BaseTitleActivity {
    /**
     * These three price rows are hidden when the page is opened with an EntSN, so only the product
     * name and total stay visible.
     */
    PercentRelativeLayout prl_2;
    PercentRelativeLayout prl_3;
    PercentRelativeLayout prl_5;
    private TextView tv_product_name;
    private TextView tv_original_price;
    private TextView tv_uni_price;
    private TextView tv_all;
    private TextView tv_save_money;
    private TextView tv_number;
    private RelativeLayout rl_number;
    private EditText et_explain_info;
    /**
     * A new builder is made each time the quantity dialog opens; the field only keeps the latest
     * one.
     */
    private AlertDialog.Builder ad = null;
    RadioGroup rg_pay;
    private Button bt_confrim_form;
    /**
     * Product sign from the PAYTYPE extra: it is sent as the Sign parameter of both requests and
     * decides which help page and which post-payment screen are shown.
     */
    String payTypeName = "";
    /**
     * Sent as PayType with AddOrder; "1" is the default and matches the Alipay radio button, "2"
     * matches WeChat. The client branch itself is chosen later by whether the response carries an
     * appid.
     */
    String payType = "1";

    protected ImageView mIvLeftBack;
    protected TextView mTitle;
    protected TextView mRightTitle;

    /**
     * Holds the payment fields copied from the latest successful AddOrder response before they go
     * to an SDK.
     */
    ConfirmData signFinish;
    //微信支付api
    IWXAPI api;
    //判断是否加入购物车跳转过来的
    String EntSN;
    //地区编码
    String mSiteCode;

    /**
     * Created lazily by whichever needs it first, the GetOrderInfo response or the dialog's OK
     * button.
     */
    private DecimalFormat mDF = null;

    private String mName;
    private String mUnit;
    private String mOldMoney;
    private String mMoney;

    ImageView iv_number;
    /**
     * Quantity labels for the dialog; null until GetOrderInfo succeeds, then refilled on each
     * success.
     */
    private String[] mNumber = null;

    /**
     * Only PAYTYPE is put in the bundle, so the EntSN and zhiding extras read in initData are null
     * when the page is opened through this method.
     */
    public static void show(Context context, String payType) {
        Intent intent = new Intent(context, PayNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PAYTYPE", payType);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_new;
    }

    @Override
    protected void initView() {
        prl_2 = (PercentRelativeLayout) findViewById(R.id.prl_2);
        prl_3 = (PercentRelativeLayout) findViewById(R.id.prl_3);
        prl_5 = (PercentRelativeLayout) findViewById(R.id.prl_5);
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_original_price = (TextView) findViewById(R.id.tv_original_price);
        tv_uni_price = (TextView) findViewById(R.id.tv_uni_price);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_save_money = (TextView) findViewById(R.id.tv_save_money);
        tv_number = (TextView) findViewById(R.id.tv_number);
        rl_number = (RelativeLayout) findViewById(R.id.rl_number);
        et_explain_info = (EditText) findViewById(R.id.et_explain_info);
        rg_pay = (RadioGroup) findViewById(R.id.rg_pay);
        // Each id is checked on its own; any other checked id leaves payType as it was.
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_zhi_fu_bao) {
                    payType = "1";
                }
                if (checkedId == R.id.rb_wei_xin) {
                    payType = "2";
                }
            }
        });
        bt_confrim_form = (Button) findViewById(R.id.bt_confrim_form);
        {
            // For a page without EntSN or zhiding, initData sets an identical listener on this row
            // again; in the other cases the row is hidden.
            rl_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNumberSelectDialog("请选择", mNumber);
                }
            });
        }
        {
            bt_confrim_form.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToPay(payType);
                }
            });
        }
        // The title bar is wired here by hand because initTitle is overridden empty; the help text
        // stays hidden until initData shows it for the three consulting products.
        mIvLeftBack = (ImageView) findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = (TextView) findViewById(R.id.tv_activity_title);
        mTitle.setText("订单支付");
        mRightTitle = (TextView) findViewById(R.id.tv_right_title);
        mRightTitle.setText("帮助");
        mRightTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The observer is bound to this activity's lifecycle, so a WeChat result is handled only
        // while the screen is alive; true counts as a successful payment.
        LiveEventBus.get("WX_PAY_RESULT_EVENT", Boolean.class).observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        if (result) {
                            AppToastHelper.success("支付成功");
                            // Success routes like the Alipay handler minus its cart, zhiding and
                            // web-page steps: buyedu goes to the education list, buymsm stays put,
                            // anything else opens the order list. Failure always opens the order
                            // list.
                            if ("buyedu".equals(payTypeName)) {
                                EduVerifyListActivity.show(mActivity);
                            } else if ("buymsm".equals(payTypeName)) {
                                //不跳转订单页
                            } else {
                                OrderActivity.show(PayNewActivity.this);
                            }
                        } else {
                            AppToastHelper.error("支付失败");
                            OrderActivity.show(PayNewActivity.this);
                        }
                        finish();
                    }
                });
    }

    /**
     * Left empty so the base class builds no common title; initView sets up the title bar instead.
     */
    @Override
    protected void initTitle() {// 重写后，不再进行初始化通用标题
    }

    @Override
    protected void initData() {
        // The API object is made with the configured app id; weixinPay later registers the appid
        // from the server response before sending.
        api = WXAPIFactory.createWXAPI(PayNewActivity.this, AppConfig.getWXAppId());
        mSiteCode = AppConfig.getSelectCitySiteCode();
        payTypeName = getIntent().getStringExtra("PAYTYPE");

        // Only JobConsultation, InterviewCoach and CustomResume show the help text, each opening
        // its own overlay layout; other signs keep it hidden.
        switch (payTypeName) {
            case "JobConsultation":
                mRightTitle.setVisibility(View.VISIBLE);
                mRightTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //岗位咨询
                        AppBaseHelperActivity.show(PayNewActivity.this,
                                R.layout.profession_cosult_shade);
                    }
                });
                break;
            case "InterviewCoach":
                mRightTitle.setVisibility(View.VISIBLE);
                mRightTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //面试培训
                        AppBaseHelperActivity.show(PayNewActivity.this,
                                R.layout.interview_trainer_shade);
                    }
                });
                break;
            case "CustomResume":
                mRightTitle.setVisibility(View.VISIBLE);
                mRightTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //简历定制
                        AppBaseHelperActivity.show(PayNewActivity.this,
                                R.layout.resume_cosult_shade);
                    }
                });
                break;
        }
        // finish() does not return early, so the rest of this method and the GetOrderInfo request
        // still run.
        if (TextHelper.isEmpty(payTypeName)) {
            finish();
        }
        // EntSN is normalised to "" so it can be passed as a request parameter and tested with
        // isBlank.
        EntSN = getIntent().getStringExtra("EntSN");
        if (null == EntSN)
            EntSN = "";

        // Three display modes: with zhiding only the quantity row is hidden; with an EntSN the
        // quantity row and three price rows are hidden; otherwise the quantity row stays
        // clickable.
        if (!TextHelper.isBlank(getIntent().getStringExtra("zhiding"))) {
            //招聘信息置顶
            rl_number.setVisibility(View.GONE);
        } else {
            if (!TextHelper.isBlank(EntSN)) {
                //加入购物车跳转
                rl_number.setVisibility(View.GONE);
                prl_2.setVisibility(View.GONE);
                prl_3.setVisibility(View.GONE);
                prl_5.setVisibility(View.GONE);
            } else {
                rl_number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNumberSelectDialog("请选择", mNumber);
                    }
                });
            }
        }

        // JobPackage hides the quantity row whatever the branch above chose.
        if ("JobPackage".equals(payTypeName)) {
            rl_number.setVisibility(View.GONE);
        }

        initDatas();
    }

    private void initViews() {
    }

    /**
     * Fetches product info for payTypeName and EntSN; the loading view is turned off in the error
     * path and in both response paths.
     */
    private void initDatas() {
        toggleShowLoading(true);
        OkHttpUtils.get().url(UrlHelper.PAY_RELATE)
                .addParams("Action", "GetOrderInfo")
                .addParams("Sign", payTypeName)
                .addParams("EntSN", EntSN)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<ConfirmData>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show(getString(R.string.network_error));
                        toggleShowLoading(false);
                    }

                    @Override
                    public void onResponse(JsonResultBean<ConfirmData> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            mName = response.Data.Name;
                            mUnit = response.Data.Unit;
                            mOldMoney = response.Data.OldMoney;
                            mMoney = response.Data.Money;

                            // Example: Name "A", Unit "U", OldMoney "50", Money "30" show "1 U",
                            // "50/U", "30/U", and setDatas sets the total to "30元".
                            setDatas(
                                    mName,
                                    "1 " + mUnit,
                                    mOldMoney + "/" + mUnit,
                                    mMoney + "/" + mUnit);

                            // The array is allocated once and relabelled on each success; with
                            // unit "U" the items read "1U" to "10U".
                            if (null == mNumber) {
                                mNumber = new String[10];
                            }
                            for (int i = 0; i < 10; i++) {
                                mNumber[i] = String.valueOf(i + 1) + mUnit;
                            }

                            if (null == mDF)
                                mDF = new DecimalFormat("#.00");
                            if (!TextHelper.isBlank(EntSN)) {
                                //如果是加入购物车跳转支付页面，只显示产品名称和总价
                                tv_save_money.setText("");
                                tv_save_money.setVisibility(View.INVISIBLE);
                            } else {
                                // Prices are parsed from the server strings; 50 − 30 gives
                                // "20.00", and with the "#.00" pattern a value below one, such as
                                // 0.5, prints as ".50".
                                tv_save_money.setText(",立省" + mDF.format((Double.valueOf(mOldMoney) - Double.valueOf(mMoney))) + "元");
                            }

                            toggleShowLoading(false);
                        } else {
                            AppToastHelper.show("" + response.Message);
                            toggleShowLoading(false);
                        }
                    }
                });
    }

    /**
     * The total comes from the mMoney field, not from the parameters, so mMoney must be assigned
     * before this call, as initDatas does.
     */
    private void setDatas(String proName, String defaultTime, String OldPrice, String Price) {
        tv_product_name.setText(proName);
        tv_number.setText(defaultTime);
        tv_original_price.setText(OldPrice);
        tv_uni_price.setText(Price);
        tv_all.setText(mMoney + "元");
    }

    /**
     * Dialog choice, read by goToPay as Count = select + 1. The field starts at 0, so Count is "1"
     * when the dialog was never opened; each opening resets it to -1 and each tap stores the
     * tapped index.
     */
    private int select;

    private void showNumberSelectDialog(String title, final String[] items) {
        // Reset so that pressing OK without tapping an item changes nothing.
        select = -1;
        ad = new AlertDialog.Builder(this);
        ad.setTitle(title);
        ad.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                select = i;
            }
        });

        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (select != -1) {
                    if (null == mDF) {
                        mDF = new DecimalFormat("#.00");
                    }

                    // Example: third item tapped (select 2), Money "30", OldMoney "50" shows "3U",
                    // total 3 × 30 = "90.00元" and saving 3 × 20 = "60.00元".
                    tv_number.setText(items[select]);
                    tv_all.setText(mDF.format((Double.valueOf(select + 1) * Double.valueOf(mMoney))) + "元");
                    tv_save_money.setText(",立即节省" + mDF.format((Double.valueOf(select + 1) * (Double.valueOf(mOldMoney) - Double.valueOf(mMoney)))) + "元");
                }
            }
        });
        ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ad.show();
    }

    /**
     * Places the order with quantity, trimmed remark, pay type, site code and channel. A network
     * error toasts; a non-success response is only toasted for JobPackage.
     */
    private void goToPay(String type) {
        OkHttpUtils.get().url(UrlHelper.PAY_RELATE)
                .addParams("Action", "AddOrder")
                .addParams("Sign", payTypeName)
                .addParams("channel", AppConfig.getChannel())
                .addParams("SiteCode", mSiteCode)
                .addParams("Count", String.valueOf(select + 1))
                .addParams("Remark", et_explain_info.getText().toString().trim())
                .addParams("PayType", type)
                .addParams("EntSN", EntSN)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<ConfirmData>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show("网络异常，请重新确定提交");
                        toggleShowLoading(false);
                    }

                    @Override
                    public void onResponse(JsonResultBean<ConfirmData> response, int id) {
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            signFinish = new ConfirmData();
                            signFinish.ProName = response.Data.ProName;
                            // A non-empty appid in the response selects WeChat Pay; otherwise the
                            // Alipay fields are copied, so the server reply, not the radio button,
                            // decides the branch.
                            if (!TextHelper.isEmpty(response.Data.appid)) {
                                signFinish.appid = response.Data.appid;
                                signFinish.partnerid = response.Data.partnerid;
                                signFinish.packagevalue = response.Data.packagevalue;
                                signFinish.noncestr = response.Data.noncestr;
                                signFinish.timestamp = response.Data.timestamp;
                                signFinish.prepayid = response.Data.prepayid;
                                signFinish.sign = response.Data.sign;
                                weixinPay(signFinish);
                            } else {
                                signFinish.PARTNER = response.Data.PARTNER;
                                signFinish.SELLER = response.Data.SELLER;
                                signFinish.RSA_PRIVATE = response.Data.RSA_PRIVATE;
                                signFinish.RETURNCALL_URL = response.Data.RETURNCALL_URL;
                                signFinish.OrderNum = response.Data.OrderNum;
                                signFinish.Pay = response.Data.Pay;
                                callAlipaySDKPlay(signFinish);
                            }
                        } else if ("JobPackage".equals(payTypeName)) {
                            AppToastHelper.show("" + response.Message);
                        }
                    }
                });
    }

    /**
     * The order string is built, signed with the RSA_PRIVATE value from the response and joined
     * with its signature. PayTask.pay blocks while the payment is in progress, so it runs on a new
     * thread and the raw result string is posted to mHandler.
     */
    private void callAlipaySDKPlay(ConfirmData orderInfo) {
        final String oneOrderInfo = ZhiFuBaoUtil.buildOneOrderInfoStr(orderInfo);
        final String sign = ZhiFuBaoUtil.signOneOrderInfoStr(oneOrderInfo, orderInfo.RSA_PRIVATE);
        final String payInfo = ZhiFuBaoUtil.lastPayStr(oneOrderInfo, sign);
        Runnable pay_runnable = new Runnable() {
            @Override
            public void run() {
                PayTask pay = new PayTask(PayNewActivity.this);
                String result = pay.pay(payInfo, true);
                Message msg = new Message();
                // Only buymsm tags the message with 10001; every other sign leaves what at its
                // default.
                switch (payTypeName) {
                    case "buymsm":
                        msg.what = 10001;
                        break;
                    default:
                        break;
                }
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread pay_thread = new Thread(pay_runnable);
        pay_thread.start();
    }

    /**
     * Created when the activity is constructed, so results posted from the pay thread are handled
     * on that thread's looper. Every path ends in finish().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String resultInfo = "";

            ZhiFuBaoUtil.PayResult payResult = new ZhiFuBaoUtil.PayResult((String) msg.obj);
            String resultStatus = payResult.resultStatus;
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // The cart event, the zhiding screen, the web page and the final screen are not
                // exclusive; several can open from one successful payment.
                if (!TextHelper.isBlank(EntSN)) {
                    //加入购物车支付成功，发送消息
                    EventBus.getDefault().post(new MessageEvent(1111));
                }
                //招聘置顶
                if (!TextHelper.isBlank(getIntent().getStringExtra("zhiding"))) {
                    ResumeSearchToTopActivity.show(mActivity);
                }
                // Example: CustomResume opens the success web page with product=CustomResume and
                // then also the order list, because it is neither buyedu nor buymsm.
                if (payTypeName.equals("JobConsultation")
                        || payTypeName.equals("CustomResume")
                        || payTypeName.equals("InterviewCoach")
                ) {
                    String fmt = "http://m.jobsite.example/adv/JwVip/JwVip_PaySuccess.html?product=%s";
                    String link = String.format(fmt, payTypeName);
                    AppWebViewParams params = new AppWebViewParams();
                    params.setTitle("支付成功");
                    params.setJumpUrl(link);
                    params.setDescript("支付成功");
                    params.setNeedShare(false);
                    AppShareWebViewActivity.show(mActivity, params);
                }
                if ("buyedu".equals(payTypeName)) {
                    //跳转至认证页面
                    EduVerifyListActivity.show(mActivity);
                } else {
                    if ("buymsm".equals(payTypeName)) {
                        //不跳转订单页
                    } else {
                        OrderActivity.show(PayNewActivity.this);
                    }
                }
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支付结果还在等待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    resultInfo = "支付结果确认中";
                    AppToastHelper.show(resultInfo);
                } else {
                    // 其他值判断为支付失败
                    resultInfo = "支付失败";
                    AppToastHelper.show(resultInfo);
                }

                //跳转到订单页
                OrderActivity.show(PayNewActivity.this);
            }

            finish();
        }
    };

    /**
     * Copies the seven signed fields into a PayReq and sends it. The method returns at once; the
     * screen stays open until the WX_PAY_RESULT_EVENT observer receives a value.
     */
    private void weixinPay(ConfirmData signFinish) {
        if (!TextHelper.isEmpty(signFinish.appid)) {
            PayReq req = new PayReq();
            req.appId = signFinish.appid;
            req.partnerId = signFinish.partnerid;
            req.prepayId = signFinish.prepayid;
            req.packageValue = signFinish.packagevalue;
            req.nonceStr = signFinish.noncestr;
            req.timeStamp = signFinish.timestamp;
            req.sign = signFinish.sign;
            // 先在微信终端注册 App，再发送支付请求
            api.registerApp(signFinish.appid);
            api.sendReq(req);
        }
    }
}
