/*
 * Drives a WebView whose start URL, fixed title and description come from the fragment arguments.
 * Both the first load in initData and every in-page link pass through getContentData, where
 * getRequestUrl appends mJumpUrlExtraParamsString and decides whether to load, ignore or close the
 * activity. The WebViewClient callbacks and onTurnBack share the flags mIsFirst, mIsError and
 * mIsGoBack to choose, for each page start and finish, between the full-page states, the loading
 * dialog and an error toast. The toolbar shows the argument title when one is given and otherwise
 * the page's own title.
 */
package cn.cytaria.framework.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppWebView;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog;

/**
 * Loads the URL passed in the arguments. Until the first load succeeds, loading, error (with
 * retry) and content are shown through MultiplePageView. Later page loads use a loading dialog instead.
 */
public class BaseWebViewFragment extends BaseTitleFragment {
    /**
     * Keys read in initArguments; the URL also seeds mFailUrl, so retry works before any error has
     * been recorded.
     */
    public static final String ARGUMENT_WEBVIEW_URL = "webview_url";//加载地址
    public static final String ARGUMENT_WEBVIEW_TITLE = "webview_title";//标题
    public static final String ARGUMENT_WEBVIEW_DESCRIPT = "webview_descript";//描述

    protected AppWebView mAppWebView;
    AppLoadingDialog mAppLoadingDialog;

    protected MultiplePageView mMultiplePageView;
    /**
     * Set by onReceivedError and read then reset in onPageFinished, so it only covers the load
     * that just finished.
     */
    protected boolean mIsError = false;
    /**
     * Stays true until a load finishes without error; after a failed first load it is still true,
     * so the retry shows the full-page loading view again.
     */
    protected boolean mIsFirst = true;
    /**
     * Set when onTurnBack navigates back, so the next page start skips the loading dialog once and
     * clears the flag.
     */
    protected boolean mIsGoBack = false;
    /**
     * Appended verbatim to every requested URL; with "?t=1" a link to page.html is loaded as
     * page.html?t=1.
     */
    protected String mJumpUrlExtraParamsString = "";
    protected String mRequestUrl;
    protected String mFailUrl;
    protected String mTitleString = "";//起始标题
    protected String mDescriptString;
    /**
     * Filled from the page only while no argument title exists, and shown when the page finishes.
     */
    protected String mReceiverTitleString = "";//页面标题
    protected String mJumpUrlString;

    OnWebViewLoadProgress mOnWebViewLoadProgress;

    public enum WEBVIEWTYPE {
        TYPE_REQUEST,
        TYPE_BREAK,
        TYPE_FINISH;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_web_view;
    }

    @Override
    protected void initView() {
        mAppLoadingDialog = new AppLoadingDialog(getActivity());
        mMultiplePageView = mRoot.findViewById(R.id.multiplepageview);
        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the stored failing URL directly, not through getContentData, so
                // getRequestUrl is not applied again.
                mAppWebView.loadUrl(mFailUrl);
            }
        });

        mAppWebView = mRoot.findViewById(R.id.app_webview);

        mAppWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mOnWebViewLoadProgress != null) {
                    mOnWebViewLoadProgress.onWebViewLoadProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (AppTextHelper.isEmpty(mTitleString)) {
                    mReceiverTitleString = view.getTitle();
                }
            }
        });
        mAppWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the first load uses the full-page loading view; later loads show the dialog
                // unless the start came from a back navigation, which consumes the flag instead.
                if (mIsFirst) {
                    mMultiplePageView.showLoading();
                } else {
                    if (!mIsGoBack) {
                        if (mAppLoadingDialog != null) {
                            mAppLoadingDialog.show();
                        }
                    } else {
                        mIsGoBack = false;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the failure; which UI to show is decided in onPageFinished.
                mIsError = true;
                mFailUrl = failingUrl;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // First load: success switches to content and leaves first-load mode, failure
                // shows the error page with retry. Later loads refresh the title, close the dialog
                // and toast only on error.
                if (mIsFirst) {
                    if (!mIsError) {
                        mIsFirst = false;
                        if (mTitle != null) {
                            if (AppTextHelper.isEmpty(mTitleString)) {
                                mTitle.setText(mReceiverTitleString);
                            } else {
                                mTitle.setText(getTitleString());
                            }
                        }
                        mMultiplePageView.showContent();
                    } else {
                        AppToastHelper.show("加载失败,请检查网络");
                        mMultiplePageView.showError();
                    }
                } else {
                    if (mTitle != null) {
                        if (AppTextHelper.isEmpty(mTitleString)) {
                            mTitle.setText(mReceiverTitleString);
                        } else {
                            mTitle.setText(getTitleString());
                        }
                    }
                    if (mAppLoadingDialog != null) {
                        mAppLoadingDialog.dismiss();
                    }
                    if (mIsError) {
                        AppToastHelper.show("加载失败,请检查网络");
                    }
                }
                mIsError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the WebView's own navigation; the URL is reissued through
                // getContentData so getRequestUrl can rewrite or block it. The two overloads cover
                // the request-based and the string-based callbacks.
                getContentData(mAppWebView, request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                getContentData(mAppWebView, url);
                return true;
            }
        });
    }


    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        AppTurnBackHelper.BackPress backPress = AppTurnBackHelper.BackPress.CLOSE;
        // With history, go back and return CANCEL so the host stays open; otherwise CLOSE lets it
        // close.
        if (mAppWebView.canGoBack()) {
            backPress = AppTurnBackHelper.BackPress.CANCEL;
            mIsGoBack = true;
            mAppWebView.goBack();
        } else {
            mIsGoBack = false;
        }
        return backPress;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        mFailUrl = mJumpUrlString = arguments.getString(ARGUMENT_WEBVIEW_URL);
        mTitleString = arguments.getString(ARGUMENT_WEBVIEW_TITLE);
        mDescriptString = arguments.getString(ARGUMENT_WEBVIEW_DESCRIPT);
        // mTitle may be null; a placeholder is shown until a page title is known.
        if (mTitle != null) {
            if (AppTextHelper.isEmpty(mTitleString)) {
                mTitle.setText("加载中...");
            } else {
                mTitle.setText(getTitleString());
            }
        }
    }

    @Override
    protected void initData() {
        getContentData(mAppWebView, mJumpUrlString);
    }

    /**
     * The parameter shadows the field, so the load goes to the view passed in.
     */
    public void getContentData(AppWebView mAppWebView, String baseUrl) {
        switch (getRequestUrl(baseUrl)) {
            case TYPE_FINISH:
                getActivity().finish();
                break;
            case TYPE_REQUEST:
                mAppWebView.loadUrl(mRequestUrl);
                break;
            case TYPE_BREAK:
                break;
        }
    }

    /**
     * The default always asks for a load; a subclass can return TYPE_BREAK to ignore a URL or
     * TYPE_FINISH to close the activity.
     */
    protected WEBVIEWTYPE getRequestUrl(String baseUrl) {
        mRequestUrl = baseUrl + mJumpUrlExtraParamsString;
        return WEBVIEWTYPE.TYPE_REQUEST;
    }

    public void setOnWebViewLoadProgress(OnWebViewLoadProgress onWebViewLoadProgress) {
        this.mOnWebViewLoadProgress = onWebViewLoadProgress;
    }

    public void removeOnWebViewLoadProgress() {
        this.mOnWebViewLoadProgress = null;
    }

    public interface OnWebViewLoadProgress {
        void onWebViewLoadProgress(int newProgress);
    }

    @Override
    public void onDestroy() {
        if (mAppLoadingDialog != null) {
            mAppLoadingDialog.dismiss();
            mAppLoadingDialog = null;
        }
        if (mAppWebView != null) {
            mAppWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Used for the toolbar whenever an argument title exists, so overriding it changes that text.
     */
    public String getTitleString() {
        return mTitleString;
    }
}
