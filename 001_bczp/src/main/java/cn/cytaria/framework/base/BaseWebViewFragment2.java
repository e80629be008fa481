/*
 * Hosts a WebView configured by a serialized AppWebViewParams argument, which supplies the start
 * URL, title and share fields. initData and in-page links both go through getContentData:
 * getRequestUrl builds the final URL, mJumpUrl keeps the base URL, and two URL patterns are loaded
 * with an extra Referer header. Received page titles replace the toolbar text and the params'
 * share title when the params give no title or ask for a refresh. webMetaDescriptionCallback can
 * fill the params' empty description from a page meta tag. Back presses walk WebView history until
 * the current URL contains the start URL.
 */
package cn.cytaria.framework.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.AppWebView;
import cn.cytaria.framework.view.CoolIndicator;

import com.elvishew.xlog.XLog;

import java.util.HashMap;
import java.util.Map;

public class BaseWebViewFragment2 extends BaseTitleFragment {

    /**
     * The key is the params class's canonical name, so sender and receiver agree without a
     * separate literal string.
     */
    public static final String ARGUMENT_CLASS_WEBVIEW_PARAMS = AppWebViewParams.class.getCanonicalName();
    public static int ARGUMENT_REQUEST_CODE_EASY_PHOTO = 1;


    protected AppWebView mAppWebView;

    private CoolIndicator mCoolIndicator;

    protected boolean mIsGoBack = false;
    protected String mJumpUrlExtraParamsString = "";
    protected String mRequestUrl;
    protected AppWebViewParams mWebViewParams;
    protected String mFailUrl;

    OnWebViewLoadProgress mOnWebViewLoadProgress;

    protected String mJumpUrl;

    @Override
    protected int getContentLayoutId() {
        return R.layout.app_base_web_view2;
    }

    @Override
    protected void initView() {
        mAppWebView = mRoot.findViewById(R.id.app_webview);

        mCoolIndicator = mRoot.findViewById(R.id.cool_indicator);
        // 100 matches the 0 to 100 range that WebChromeClient reports progress in.
        mCoolIndicator.setMax(100);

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
                if (null != mTitle) {
                    // mWebViewParams must already be set by initArguments; a fixed title is kept
                    // unless the params ask for the page title to refresh it.
                    if (AppTextHelper.isEmpty(mWebViewParams.getTitle()) || mWebViewParams.getNeedRefreshTitle()) {
                        XLog.e("获取到标题");
                        mTitle.setText(view.getTitle());
                        mWebViewParams.setShareTitle(view.getTitle());
                    }
                }
            }

            //处理上传图片
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the chooser is handled here; the stored
                // callback is what must later receive the chosen Uris, or null when nothing is
                // picked.
                mFileChooserParams = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        mAppWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                XLog.e(url);
                // URLs with this deep-link marker are handed to the system as a view intent rather
                // than loaded; every other URL is reissued through getContentData. Both paths
                // return true, so the WebView never navigates on its own.
                if (url.contains("weixin://dl")) {
                    XLog.e("打开微信");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    getContentData(mAppWebView, url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("结束加载了");
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // The params argument is required; the next line dereferences it.
        mWebViewParams = (AppWebViewParams) arguments.getSerializable(ARGUMENT_CLASS_WEBVIEW_PARAMS);
        mFailUrl = mWebViewParams.getJumpUrl();
        if (mTitle != null) {
            if (AppTextHelper.isEmpty(mWebViewParams.getTitle())) {
                mTitle.setText("加载中...");
            } else {
                mTitle.setText(mWebViewParams.getTitle());
            }
        }
    }

    @Override
    protected void initData() {
        getContentData(mAppWebView, mWebViewParams.getJumpUrl());
    }

    public void getContentData(WebView webView, String baseUrl) {
        switch (getRequestUrl(baseUrl)) {
            case TYPE_FINISH:
                getActivity().finish();
                break;
            case TYPE_REQUEST:
                // mJumpUrl keeps the URL before the extra params are appended, e.g. page.html
                // rather than page.html?t=1.
                mJumpUrl = baseUrl;
                XLog.e("333:" + mJumpUrl);
                // Matches on the final URL; for these two patterns the page is requested with a
                // Referer header, and all others use plain loadUrl.
                if (mRequestUrl.contains("www.portal.example/recruit") || mRequestUrl.contains("userevaluation.aspx")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://www.portal.example");
                    mAppWebView.loadUrl(mRequestUrl, extraHeaders);
                } else {
                    mAppWebView.loadUrl(mRequestUrl);
                }
                break;
            case TYPE_BREAK:
                break;
        }
    }

    /**
     * Handles two app schemes: the intent is started only when the matching package has a launch
     * intent, but true is returned either way so the caller does not load the URL; any other URL
     * gives false.
     */
    protected boolean shouldInterceptUrl(String url) {
        XLog.e("测试" + url);
        if (url.startsWith("mbspay://")) {
            if (getContext().getPackageManager().getLaunchIntentForPackage("com.chinamworld.main") != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        } else if (url.startsWith("weixin://")) {
            if (getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
            return true;
        }
        return false;
    }


    /**
     * The default appends the extra params and always asks for a load; overriding lets a subclass
     * return TYPE_BREAK or TYPE_FINISH.
     */
    protected WEBVIEWTYPE getRequestUrl(String baseUrl) {
        mRequestUrl = baseUrl + mJumpUrlExtraParamsString;
        XLog.e(mRequestUrl);
        return WEBVIEWTYPE.TYPE_REQUEST;
    }

    public String getJumpUrl() {
        return mJumpUrl;
    }


    public void webMetaDescriptionCallback(WebView view) {
        // First defines webDesCallBack in the page, then calls it; the second call's result
        // arrives JSON-encoded, so a meta content of abc comes back as "abc" and an absent one as
        // two quote characters.
        view.evaluateJavascript("javascript: function webDesCallBack() {\n" +
                "            var meta = document.getElementsByTagName('meta');\n" +
                "            var share_desc = '';\n" +
                "            for (i in meta) {\n" +
                "                if (meta[i].id != undefined && meta[i].id.toLowerCase() == 'ctl00_share') {\n" +
                "                    share_desc = meta[i].content;\n" +
                "                }\n" +
                "            }\n" +
                "            return share_desc\n" +
                "        }", null);
        //执行js方法
        view.evaluateJavascript("javascript:webDesCallBack()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String des) {
                // Only fills an empty description, skips the bare empty-string result, and strips
                // every double quote from the value.
                if (null != mWebViewParams && !TextUtils.isEmpty(des) && TextUtils.isEmpty(mWebViewParams.mDescript) && !"\"\"".equals(des)) {
                    mWebViewParams.setDescript(des.replaceAll("\"", ""));
                }
            }
        });
    }


    protected void onLoadStart(WebView view, String url) {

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

    public enum WEBVIEWTYPE {
        TYPE_REQUEST,
        TYPE_BREAK,
        TYPE_FINISH;
    }

    @Override
    public void onDestroy() {
        if (mAppWebView != null) {
            mAppWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        XLog.e("启动地址" + mAppWebView.getUrl());
        XLog.e("返回地址" + mWebViewParams.getJumpUrl());
        AppTurnBackHelper.BackPress backPress = AppTurnBackHelper.BackPress.CLOSE;
        // Closes as soon as the current URL contains the start URL, even with history left; e.g.
        // start page.html and current page.html#top gives CLOSE.
        if (mAppWebView.canGoBack() && !mAppWebView.getUrl().contains(mWebViewParams.getJumpUrl())) {
            backPress = AppTurnBackHelper.BackPress.CANCEL;
            mIsGoBack = true;
            mAppWebView.goBack();
        } else {
            mIsGoBack = false;
        }
        return backPress;
    }

    public AppWebView getAppWebView() {
        return mAppWebView;
    }


    /**
     * Holds the WebView's file chooser callback from onShowFileChooser so that
     * openImageChooserActivity can answer it.
     */
    protected ValueCallback<Uri[]> mFileChooserParams;

    protected void openImageChooserActivity() {

    }


}
