/*
 * Turns string commands sent from a web page's JavaScript into native actions of the hosting
 * FragmentActivity. runOnAndroidJavaScript receives a command, usually shaped "command:argument".
 * It first checks login, then tests each known command with separate ifs rather than one chain,
 * and opens the matching screen, payment, chat or phone dialog. Both payment branches share one
 * lazily created AppPayManager. On a successful payment they call the page's onPaySuccess().
 * getResultJavaScript opens a share sheet, and popupChoice shows the call/SMS dialog used by the
 * "Tel" command.
 */
package bczp.activity.widget.web.app;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.activity.PayNewActivity;
import bczp.activity.data.bean.ConfirmData;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.im.bean.IMXgParams;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferListActivity;
import bczp.activity.ui.personal.internalrefer.activity.InnerReferPayActivity;
import bczp.activity.ui.personal.order.activity.OrderActivity;
import bczp.activity.ui.personal.order.activity.OrderDetailActivity;
import bczp.activity.ui.search.activity.SearchJobTabActivity;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.utils.AppAccountHelper;
import cn.cytaria.framework.utils.AppExecutor;
import bczp.activity.utils.AppPayManager;
import bczp.activity.view.AppShareBottomDialog;

import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppWebView;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class RunJavascript {

    //Android调用js方法的关键字

    public static final String KEY = "myjs";
    FragmentActivity mActivity;
    AppWebView mWebView;
    /**
     * Both references are kept for the life of this bridge. The activity launches every screen,
     * and the web view is only used to call back into the page after a payment.
     */
    public RunJavascript(FragmentActivity activity, AppWebView webView){
        mActivity=activity;
        mWebView=webView;
    }

    //支付宝等对象
    AppPayManager appPayManager;


    //js调用android的方法,传递参数如:PageClose
    //处理参数;nologin
    @JavascriptInterface
    public void runOnAndroidJavaScript(final String params) {
        XLog.e("回调参数"+params);
//未登陆
        if("nologin".equals(params)){
            AppAccountHelper.triggerlogin(mActivity);
            return;
        }
        // Every other command needs a logged-in account. Otherwise login is triggered and nothing
        // else runs.
        if(!AppAccountHelper.isLogin()){
            AppAccountHelper.triggerlogin(mActivity,false);
            return;
        }

        // The limit of 2 keeps any later colons inside the argument. For example,
        // "im:{"toUserid":"263"}" splits into "im" and the whole JSON text. A string with no colon
        // gives a one-element array, so promptVal[1] does not exist.
        String[] promptVal = params.split(":",2);
        if (AppTextHelper.isEmpty(promptVal[0])){
            return;//格式不正确
        }
        // This compares the whole string, not just the command part. finish() does not stop the
        // method, so the later checks still run against "PageClose".
        if ("PageClose".equals(params)) {
            mActivity.finish();
        }
        if(params.startsWith("AliPay")){
            // Everything after the first colon is passed to aliPay unchanged. For
            // "AliPay:a=1:b=2", the info is "a=1:b=2".
            String[] array=params.split(":",2);
            if(array.length>1){
                final String finalAliPayInfo = array[1];
                // JavaScript interface methods are called off the main thread, so the payment
                // manager is created and started on the UI thread.
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        // The manager and its callback are built once and reused by both the
                        // AliPay and WxPay branches. It is also registered as a lifecycle observer
                        // of the activity only once.
                        if(appPayManager==null){
                            appPayManager=new AppPayManager(new AppPayManager.PayCallback() {
                                @Override
                                public void payResult(boolean result) {
                                    // A success with a live web view refreshes the account balance
                                    // and runs onPaySuccess() in the page. Any failure, or a null
                                    // web view, opens OrderActivity instead.
                                    if(result&&mWebView!=null){
                                        LiveEventBus.get("REFRESH_ACCOUNT").post(new Object());//刷新个人账户余额
                                        String js = "javascript:onPaySuccess();";
                                        mWebView.loadUrl(js);
                                    }else{
                                        OrderActivity.show(mActivity);
                                    }
                                }
                            });
                            mActivity.getLifecycle().addObserver(appPayManager);
                        }
                        appPayManager.aliPay(mActivity, finalAliPayInfo);
                    }
                });
            }
        }
        if(params.startsWith("WxPay")){
            // There is no split limit here, so the seven fields sit at positions 1 to 7. The input
            // must look like "WxPay:appid:noncestr:partnerid:prepayid:timestamp:sign:package", and
            // no field may contain a colon. With fewer than eight parts the command is silently
            // ignored.
            String[] array=params.split(":");
            if(array.length>7){
                final ConfirmData rechargeBean = new ConfirmData();
                rechargeBean.appid = array[1];
                rechargeBean.noncestr = array[2];
                rechargeBean.partnerid = array[3];
                rechargeBean.prepayid = array[4];
                rechargeBean.timestamp = array[5];
                rechargeBean.sign = array[6];
                rechargeBean.packagevalue = array[7];
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        if(appPayManager==null){
                            appPayManager=new AppPayManager(new AppPayManager.PayCallback() {
                                @Override
                                public void payResult(boolean result) {
                                    if(result&&mWebView!=null){
                                        LiveEventBus.get("REFRESH_ACCOUNT").post(new Object());//刷新个人账户余额
                                        String js = "javascript:onPaySuccess();";
                                        mWebView.loadUrl(js);
                                    }else{
                                        OrderActivity.show(mActivity);
                                    }
                                }
                            });
                            mActivity.getLifecycle().addObserver(appPayManager);
                        }
                        appPayManager.wxPay(rechargeBean);
                    }

                });
            }
        }
        if("TitleColor".equals(promptVal[0])){

        }
        if("im".equals(promptVal[0])){
            //{"toUserid":"263","toUsername":"你好啊"}
            try{
                // A missing argument throws an index exception here, and the catch below handles
                // it the same way as a JSON parse failure.
                if(!AppTextHelper.isEmpty(promptVal[1])){
                    IMXgParams params1=GsonConvert.fromJson(promptVal[1],new TypeToken<IMXgParams>(){}.getType());
                    TIMChatInfo info=new TIMChatInfo();
                    info.setId(params1.getToUserid());
                    info.setChatName(params1.getToUsername());
                    IMJumpHelper.jumpTIMChatActivity2(mActivity,info);
                }
            }catch (Exception e){
                // Logs the last element of the split, which is the argument when there is one and
                // the command itself when there is not.
                XLog.e("IM参数解析失败:"+promptVal[promptVal.length-1], e);
            }
        }
        // "VipOrder" is matched case-sensitively. The commands below are matched with
        // equalsIgnoreCase.
        if("VipOrder".equals(promptVal[0])){
            OrderDetailActivity.show(mActivity,promptVal[1]);
        }

        if("EntSn".equalsIgnoreCase(promptVal[0])){
            EntDetailActivity.show(mActivity,promptVal[1]);
        }
        if("entsn_jobs".equalsIgnoreCase(promptVal[0])){
            // Same target as "EntSn", but with the extra true flag passed to show.
            EntDetailActivity.show(mActivity,promptVal[1],true);
        }

        if("JobSn".equalsIgnoreCase(promptVal[0])){
            JobDetailActivity.show(mActivity,promptVal[1]);
        }

        if("Task".equalsIgnoreCase(promptVal[0])){
            MissionActivity.show(mActivity);
        }
        if("InnerRefer".equalsIgnoreCase(promptVal[0])){
            InnerReferPayActivity.show(mActivity);
        }

        if("InnerReferList".equalsIgnoreCase(promptVal[0])){
            InnerReferListActivity.show(mActivity);
        }
        if("JobType".equalsIgnoreCase(promptVal[0])){

            // Opens the job search with the argument as the job category, plus the city code and
            // name currently selected in AppConfig, passed as a Serializable extra.
            Intent intent=new Intent(mActivity, SearchJobTabActivity.class);
            Bundle bundle=new Bundle();

            EmpRequestParams requestParams=new EmpRequestParams();
            requestParams.setJobCategorys(promptVal[1]);
            requestParams.setWorkCity(AppConfig.getSelectCityCode());
            requestParams.setWorkCityName(AppConfig.getSelectCityName());
            bundle.putSerializable(SearchJobTabActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS,requestParams);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
        if("Pay".equalsIgnoreCase(promptVal[0])){
            // The pay screen opens only when triggerlogin returns true. The argument is passed
            // through as the PAYTYPE extra.
            if(AppAccountHelper.triggerlogin(mActivity,false)){
                Intent intent=new Intent(mActivity, PayNewActivity.class);
                intent.putExtra("PAYTYPE",promptVal[1]);
                mActivity.startActivity(intent);
            }
        }
        if ("Tel".equalsIgnoreCase(promptVal[0])){
            // A missing or empty number shows an error toast instead of the dialog.
            if(promptVal.length<2 || AppTextHelper.isEmpty(promptVal[1])){
                AppToastHelper.error("该公司暂未提供电话号码");
            }else{
                // The dialog is built on the UI thread because this method runs on the JavaScript
                // bridge thread.
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        popupChoice(promptVal[1]);
                    }
                });
            }
        }

        String s = null;
        // The prefix "GoJwPay:" is 8 characters long, so s holds the text between it and the last
        // comma. For "GoJwPay:ABC123,EntJudge", s is "ABC123".
        if(params.contains("GoJwPay")){
            s = params.substring(8,params.lastIndexOf(","));
        }
        // Any command without "GoJwPay" leaves s null and ends here. So this return is the normal
        // exit for every earlier command.
        if (AppTextHelper.isEmpty(s)){
            //格式不正确
            return;
        }
        String entSn = s.trim();
        // The pay type is chosen by which keyword appears anywhere in the string. Each match opens
        // PayNewActivity with that type and the trimmed EntSN, then closes the web activity. A
        // string holding several keywords starts several screens.
        if(params.contains("GoJwPay") && params.contains("EntJudge")){
            Intent intent = new Intent(mActivity, PayNewActivity.class);
            intent.putExtra("PAYTYPE", "EntJudge");
            intent.putExtra("EntSN", entSn);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
        if(params.contains("GoJwPay") && params.contains("EntAbnormal")){
            Intent intent = new Intent(mActivity, PayNewActivity.class);
            intent.putExtra("PAYTYPE", "EntAbnormal");
            intent.putExtra("EntSN", entSn);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
        if(params.contains("GoJwPay") && params.contains("EntDiscredit")){
            Intent intent = new Intent(mActivity, PayNewActivity.class);
            intent.putExtra("PAYTYPE", "EntDiscredit");
            intent.putExtra("EntSN", entSn);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
        if(params.contains("GoJwPay") && params.contains("EntAllCredit")){
            Intent intent = new Intent(mActivity, PayNewActivity.class);
            intent.putExtra("PAYTYPE", "EntAllCredit");
            intent.putExtra("PAYTYPE", "EntAllCredit");
            intent.putExtra("EntSN", entSn);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    //分享：参数以#分隔，第二段为标题，链接取自前两个冒号之后的部分
    @JavascriptInterface
    public void getResultJavaScript(String val) {
        XLog.e("1111111111111111");
        // For "a:b:c#T", the URL becomes "b:c#T" and the title becomes "T". The URL keeps any text
        // after '#' and drops anything past a third colon. The full raw string is used as the
        // share description.
        final String[] params = val.split("#");
        final String[] urlVal = val.split(":");
        final String url=urlVal[1]+":"+urlVal[2];
        // The share sheet is a UI component, so it is shown on the UI thread.
        AppExecutor.getInstance().runUI(new Runnable() {
            @Override
            public void run() {
                new AppShareBottomDialog(mActivity).jumpUrl(url).title(params[1]).description(val).show();
            }
        });
    }


    /**
     * Shows a dialog whose text view holds the number. The call and SMS buttons read the number
     * back from that view. Call opens the dialer pre-filled and leaves the dialog open. SMS
     * dismisses the dialog first, then opens a message composer addressed to the number.
     */
    public void popupChoice(final String telNumber) {
        try {
            final Dialog dialog = new Dialog(mActivity, R.style.dialog);
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            window.setContentView(R.layout.promp_telephone_dialog);

            window.setWindowAnimations(R.style.telephonepromp);

            final TextView textView = (TextView) window.findViewById(R.id.tv_dialog_number);
            textView.setText(telNumber);

            Button btn_call = (Button) window.findViewById(R.id.btn_call);
            btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textView.getText().toString()));
                    // The NEW_TASK flag starts the dialer in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
            });

            Button btn_sendmsg = (Button) window.findViewById(R.id.btn_sendmsg);
            btn_sendmsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    Uri uri = Uri.parse("smsto:" + textView.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    mActivity.startActivity(intent);
                }
            });

            Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
        }
    }

}
