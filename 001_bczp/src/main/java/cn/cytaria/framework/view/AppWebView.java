package cn.cytaria.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView set up for the app's pages: JavaScript, DOM storage, wide viewport and zooming
 * without the zoom buttons. Its {@link OnScrollListener} hears each vertical scroll of the page
 * and may replace the action mode of a text selection.
 */
public class AppWebView extends WebView {

    public interface OnScrollListener {
        /** The page moved back towards its top. */
        void onScrollUp();

        /** The page moved on towards its end. */
        void onScrollDown();

        /** The page's vertical scroll offset in pixels. */
        void scrollHeight(int scrollHeight);

        /** The action mode to use for a text selection; return mode to keep it. */
        ActionMode resolveActionMode(ActionMode mode);
    }

    private OnScrollListener mOnScrollListener;

    public AppWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            if (t > oldt) {
                mOnScrollListener.onScrollDown();
            } else if (t < oldt) {
                mOnScrollListener.onScrollUp();
            }
            mOnScrollListener.scrollHeight(t);
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        ActionMode mode = super.startActionMode(callback);
        return mOnScrollListener != null ? mOnScrollListener.resolveActionMode(mode) : mode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode mode = super.startActionMode(callback, type);
        return mOnScrollListener != null ? mOnScrollListener.resolveActionMode(mode) : mode;
    }
}
