/*
 * Hosts a web page in the resume flow and chooses the query string that goes with its URL.
 * getRequestUrl fills mJumpUrlExtraParamsString before handing the unchanged URL to the
 * superclass, so the field is set by the time the superclass handles the request. initView exposes
 * a RunJavascript bridge to the page under the name "myjs", and onDestroy removes it again.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.widget.web.app.RunJavascript;

import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.utils.AppTextHelper;

/**
 * 工作经验的修改
 *
 */
public class ResumeWorkExprHelpFragment3 extends BaseWebViewFragment2 {

    @Override
    protected void initView() {
        super.initView();
        // Page scripts reach native code through the object named "myjs"; onDestroy removes it by
        // the same name.
        mAppWebView.addJavascriptInterface(new RunJavascript(getActivity(),mAppWebView), "myjs");
    }

    @Override
    protected WEBVIEWTYPE getRequestUrl(String requestUrl) {
        // There are four cases. A URL that already has a query gets extras that start with "&",
        // and one without a query gets extras that start with "?". In each case, caller-supplied
        // params take the place of the defaults, which are built from the account token, version
        // code, channel and selected city site code. For example, "…/page" with no extras gets
        // "?token=…&v=…&device=3…".
        if (requestUrl.contains("?")) {//是否有参数
            // A URL that already carries a token gets nothing appended, not even caller extras.
            if (!requestUrl.contains("token")) {
                //判断是否有外来参数传过来
                if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                    // This default list is for URLs that already have a query. Unlike the list in
                    // the "?" branch, it spells the device key DEVICE and also adds appChannel.
                    mJumpUrlExtraParamsString = "&" + "token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&DEVICE=3" + "&channel=" + AppConfig.getChannel() + "&gsitecode=" + AppConfig.getSelectCitySiteCode()+"&sitecode=" + AppConfig.getSelectCitySiteCode() + "&appChannel=" + AppConfig.getAppChannel();
                } else {
                    // Caller-supplied parameters are appended after an "&" separator.
                    mJumpUrlExtraParamsString = "&" + mWebViewParams.getJumpUrlExtraParams();//外来参数
                }
            } else {
                mJumpUrlExtraParamsString = "";//自己加token
            }
        } else {
            // With no query yet, the appended string has to open with "?" so that it starts the
            // query.
            if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams()))
                mJumpUrlExtraParamsString = "?" + "token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&device=3" + "&channel=" + AppConfig.getChannel() + "&gsitecode=" + AppConfig.getSelectCitySiteCode() +"&sitecode=" + AppConfig.getSelectCitySiteCode();
            else
                mJumpUrlExtraParamsString = "?" + mWebViewParams.getJumpUrlExtraParams();
        }
        // The URL passes through unchanged; only the field set above differs between the cases.
        return super.getRequestUrl(requestUrl);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_work_expr_help_fragment3;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // The bridge is removed before super.onDestroy, while this fragment still holds
        // mAppWebView.
        mAppWebView.removeJavascriptInterface("myjs");
        super.onDestroy();
    }

    public static ResumeWorkExprHelpFragment3 newInstance(Bundle arg) {
        ResumeWorkExprHelpFragment3 fragment = new ResumeWorkExprHelpFragment3();
        fragment.setArguments(arg);
        return fragment;
    }
}
