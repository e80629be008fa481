/*
 * Shows the salary calculator web page, with the account token, app version code and a device
 * marker added to its URL before the base class loads it. A back press steps back through the web
 * history while there is any and the current page is not the start URL. Otherwise it lets the
 * screen close.
 */
package bczp.activity.ui.home.salaryCalculator.fragment;

import android.os.Bundle;

import bczp.activity.AppConfig;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseWebViewFragment;

public class SalaryCalculatorFragment extends BaseWebViewFragment {

    public static SalaryCalculatorFragment newInstance() {
        Bundle args = new Bundle();
        SalaryCalculatorFragment fragment = new SalaryCalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseWebViewFragment.WEBVIEWTYPE getRequestUrl(String requestUrl) {

        // Picks the separator from the URL. If the URL already has a query, such as
        // ".../calc?id=1", the parameters are added with "&token=…"; a URL without one gets
        // "?token=…".
        if (requestUrl.contains("?")) {

            mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken()
                    + "&v=" + AppConfig.VERSION_CODE
                    + "&DEVICE=3";
        } else {

            mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken()
                    + "&v=" + AppConfig.VERSION_CODE
                    + "&DEVICE=3";
        }
        // Delegates to the base class with the extra parameters already stored in
        // mJumpUrlExtraParamsString.
        return super.getRequestUrl(requestUrl);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {

        // If the current URL contains the start URL, the screen closes even when history exists.
        if (mAppWebView.canGoBack() && !mAppWebView.getUrl().contains(mJumpUrlString)) {

            // Marks this navigation as a back step; the flag is reset to false when closing.
            mIsGoBack = true;
            mAppWebView.goBack();

            // Puts the previous page back at its top after going back.
            mAppWebView.scrollTo(0, 0);
            return AppTurnBackHelper.BackPress.CANCEL;

        } else {

            mIsGoBack = false;
            return AppTurnBackHelper.BackPress.CLOSE;
        }
    }

}
