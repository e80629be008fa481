/*
 * Switches one container between a content view and state views for loading, empty, server error,
 * no network and location error. Layout resource IDs come from XML attributes. Each state view is
 * inflated on the first call to its show method, or supplied through a setter, and added at index
 * 0 with full-size params. Every show method records the new status and calls showViewByStatus,
 * which makes the matching view visible and sets every other existing one to GONE. onFinishInflate
 * creates the inflater and shows content, so the show methods depend on it having run first.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.cytaria.framework.R;

public class MultiplePageView extends RelativeLayout {
    /**
     * Default for missing layout attributes; showContent checks it to choose between inflating a
     * layout and adopting the first child.
     */
    private static final int NULL_RESOURCE_ID = -1;

    /**
     * One shared params instance that makes every added state view fill the container.
     */
    private final ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

    private LayoutInflater mInflater;

    private View mContentView;

    private View mLoadingView;

    private View mErrorView;

    private View mEmptyView;

    private View mNoNetworkView;

    private View mLocationErrorView;

    private View.OnClickListener mOnRetryClickListener;

    private int mEmptyViewResId;

    private int mErrorViewResId;

    private int mLoadingViewResId;

    private int mNoNetworkViewResId;

    private int mLocationErrorViewResId;


    private int mContentViewResId;

    /**
     * Status codes held in mViewStatus and returned by getViewStatus; the field starts at
     * STATUS_CONTENT.
     */
    public final static int STATUS_CONTENT = 0x00;

    public final static int STATUS_LOADING = 0x01;

    public final static int STATUS_EMPTY = 0x02;

    public final static int STATUS_ERROR = 0x03;

    public final static int STATUS_NO_NETWORK = 0x04;

    public final static int STATUS_LOCATION_ERROR = 0x05;


    private int mViewStatus;

    /**
     * Read at click time by the listeners that showEmpty installs, so it can be set before or
     * after the empty view appears.
     */
    private View.OnClickListener mEmptyViewClickListener;

    public MultiplePageView(Context context) {
        this(context, null);
    }

    public MultiplePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiplePageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each missing layout attribute falls back to NULL_RESOURCE_ID.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiplePageView,
                defStyle, 0);

        mEmptyViewResId = a.getResourceId(R.styleable.MultiplePageView_emptyView, NULL_RESOURCE_ID);
        mErrorViewResId = a.getResourceId(R.styleable.MultiplePageView_errorView, NULL_RESOURCE_ID);
        mLoadingViewResId = a.getResourceId(R.styleable.MultiplePageView_loadingView, NULL_RESOURCE_ID);
        mNoNetworkViewResId = a.getResourceId(R.styleable.MultiplePageView_networkView, NULL_RESOURCE_ID);
        mContentViewResId = a.getResourceId(R.styleable.MultiplePageView_contentView, NULL_RESOURCE_ID);
        mLocationErrorViewResId = a.getResourceId(R.styleable.MultiplePageView_locationerrorView, NULL_RESOURCE_ID);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflater is created here and not in the constructor, so a show call made before this
        // point has no inflater.
        mInflater = LayoutInflater.from(getContext());
        showContent();
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    /**
     * Applied only when the error, no-network or location-error views are inflated, so it must be
     * set before their first show call to reach them.
     */
    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    /**
     * Replaces any earlier empty view; the new view keeps its own visibility until the next show
     * call updates it.
     */
    public void setEmptyView(View view) {
        if (mEmptyView == null) {
            mEmptyView = view;
            addView(view, 0, mLayoutParams);
        } else {
            removeView(mEmptyView);
            mEmptyView = view;
            addView(view, 0, mLayoutParams);
        }
    }

    public final void showEmpty() {
        mViewStatus = STATUS_EMPTY;
        if (mEmptyView == null) {
            mEmptyView = mInflater.inflate(mEmptyViewResId, null);
            addView(mEmptyView, 0, mLayoutParams);
        }

        // A child with id empty_view is preferred as the click target, falling back to the whole
        // view; the listener is installed again on every call.
        if (mEmptyView != null) {
            View findEmptyView = mEmptyView.findViewById(R.id.empty_view);
            if (findEmptyView != null) {
                findEmptyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEmptyViewClickListener != null) {
                            mEmptyViewClickListener.onClick(v);
                        }
                    }
                });
            } else {
                mEmptyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEmptyViewClickListener != null) {
                            mEmptyViewClickListener.onClick(v);
                        }
                    }
                });
            }
        }
        showViewByStatus(mViewStatus);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyViewClickListener(View.OnClickListener onClickListener) {
        this.mEmptyViewClickListener = onClickListener;
    }

    /**
     * Takes effect only if the error view has not yet been inflated or set.
     */
    public void setErrorViewLayout(int layoutResId) {
        mErrorViewResId = layoutResId;
    }

    /**
     * A view passed here gets no retry listener; only the inflation in showError attaches one.
     */
    public void setErrorView(View view) {
        if (mErrorView == null) {
            mErrorView = view;
            addView(view, 0, mLayoutParams);
        } else {
            removeView(mErrorView);
            mErrorView = view;
            addView(view, 0, mLayoutParams);
        }
    }

    public final void showError() {
        mViewStatus = STATUS_ERROR;
        if (mErrorView == null) {
            // The retry click goes to the child with id server_error_view when the layout has one,
            // otherwise to the whole error view.
            mErrorView = mInflater.inflate(mErrorViewResId, null);
            if (mOnRetryClickListener != null) {
                if (mErrorView != null) {
                    View retryView = mErrorView.findViewById(R.id.server_error_view);
                    if(retryView != null){
                        retryView.setOnClickListener(mOnRetryClickListener);
                    }else{
                        mErrorView.setOnClickListener(mOnRetryClickListener);
                    }
                }
            }
            addView(mErrorView, 0, mLayoutParams);
        }
        showViewByStatus(mViewStatus);
    }

    public final void showLocationError() {
        mViewStatus = STATUS_LOCATION_ERROR;
        if (mLocationErrorView == null) {
            // Same retry wiring as showError, keyed on location_error_view.
            mLocationErrorView = mInflater.inflate(mLocationErrorViewResId, null);
            if (mOnRetryClickListener != null) {
                if (mLocationErrorView != null) {
                    View retryView = mLocationErrorView.findViewById(R.id.location_error_view);
                    if(retryView != null){
                        retryView.setOnClickListener(mOnRetryClickListener);
                    }else{
                        mLocationErrorView.setOnClickListener(mOnRetryClickListener);
                    }
                }
            }
            addView(mLocationErrorView, 0, mLayoutParams);
        }
        showViewByStatus(mViewStatus);
    }

    public final void showLoading() {
        mViewStatus = STATUS_LOADING;
        if (mLoadingView == null) {
            mLoadingView = mInflater.inflate(mLoadingViewResId, null);
            addView(mLoadingView, 0, mLayoutParams);
        }
        showViewByStatus(mViewStatus);
    }

    public final void showNoNetwork() {
        mViewStatus = STATUS_NO_NETWORK;
        if (mNoNetworkView == null) {
            // Same retry wiring as showError, keyed on network_error_view.
            mNoNetworkView = mInflater.inflate(mNoNetworkViewResId, null);
            if (mOnRetryClickListener != null) {
                if (mNoNetworkView != null) {
                    View retryView = mNoNetworkView.findViewById(R.id.network_error_view);
                    if(retryView != null){
                        retryView.setOnClickListener(mOnRetryClickListener);
                    }else{
                        mNoNetworkView.setOnClickListener(mOnRetryClickListener);
                    }
                }
            }
            addView(mNoNetworkView, 0, mLayoutParams);
        }
        showViewByStatus(mViewStatus);
    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        // Without a contentView attribute, the child at index 0 at this moment is adopted; when
        // called from onFinishInflate, that is the first XML child, since no state view has been
        // added yet.
        if (mContentView == null) {
            if (mContentViewResId != NULL_RESOURCE_ID) {
                mContentView = mInflater.inflate(mContentViewResId, null);
                addView(mContentView, 0, mLayoutParams);
            } else {
                mContentView = getChildAt(0);
            }
        }

        showViewByStatus(mViewStatus);
    }

    /**
     * Views that were never created are skipped. Among the six tracked views only the one matching
     * status becomes VISIBLE, and other children of the container are not touched.
     */
    private void showViewByStatus(int status) {

        if (mLoadingView != null) {
            mLoadingView.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(status == STATUS_EMPTY ? View.VISIBLE : View.GONE);
        }

        if (mErrorView != null) {
            mErrorView.setVisibility(status == STATUS_ERROR ? View.VISIBLE : View.GONE);
        }       
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(status == STATUS_NO_NETWORK ? View.VISIBLE : View.GONE);
        }
        if (mLocationErrorView != null) {
            mLocationErrorView.setVisibility(status == STATUS_LOCATION_ERROR ? View.VISIBLE : View.GONE);
        }


        if (mContentView != null) {
            if (status == STATUS_CONTENT) {
                mContentView.setVisibility(View.VISIBLE);
            } else {
                mContentView.setVisibility(View.GONE);
            }
        }

    }
}
