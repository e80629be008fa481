/*
 * A bottom-sheet dialog base that creates its ViewModel from its own generic type argument,
 * inflates and binds the subclass layout, and turns the ViewModel's LiveData into a loading dialog
 * and an optional multi-state page. onCreate resolves the ViewModel, onCreateView inflates mRoot,
 * and onViewCreated then runs initView, initLifeCycles, initArguments, the lazy-load check,
 * initData and initDialogAction in that order, so every hook can rely on mRoot and mViewModel
 * being set. One loading dialog field is shared by the dialog-action observer, the refresh branch
 * of the request-state observer and onDestroy; each dismiss also nulls it, so the next show builds
 * a fresh dialog.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cytaria.framework.R;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBottomSheetDialogFragment<VM extends BaseViewModel> extends BottomSheetDialogFragment {


    /**
     * Scoped to the host activity or to this fragment, depending on what bindContext returns.
     */
    protected VM mViewModel;

    protected Bundle mBundle;
    protected MultiplePageView mMultiplePageView;
    protected AppLoadingDialog2 mAppLoadingDialog2;
    protected ViewModelFactory viewModelFactory;
    protected View mRoot;
    protected Unbinder mUnbinder;
    /**
     * Becomes true only at the end of view setup, so visibility changes that arrive earlier cannot
     * trigger lazyLoad.
     */
    protected boolean isInit = false;
    /**
     * Set once lazyLoad has run and not cleared in this class, so lazyLoad runs at most once per
     * instance.
     */
    protected boolean isLoad = false;
    protected boolean mIsRefresh = false;   //是否是刷新

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The direct superclass must carry a concrete type argument, e.g. class X extends
        // BaseBottomSheetDialogFragment<MyViewModel>; otherwise getGenericSuperclass returns a
        // plain Class and this cast throws ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // By default bindContext returns this fragment's class, which is not an Activity, so the
        // ViewModel is fragment-scoped; returning an Activity class shares the instance with the
        // host activity.
        if (Activity.class.isAssignableFrom(bindContext())) {
            mViewModel = new ViewModelProvider(getActivity()).get((Class<VM>) type);
        } else {
            mViewModel = new ViewModelProvider(this).get((Class<VM>) type);
        }
        // Theme 0 keeps the dialog's default theme.
        setStyle(STYLE_NORMAL, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mRoot = inflater.inflate(getLayoutId(), container, false);
        // Binds ButterKnife-annotated fields and listeners against the inflated root.
        mUnbinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May arrive before the view exists; isCanLoadData ignores it until isInit is set.
        isCanLoadData();
    }


    /**
     * Calls lazyLoad on the first visible state after init and stopLoad whenever the fragment
     * turns invisible after having loaded.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
                isLoad = true;
            }
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * Hook for subclasses; runs at most once, on the first visible check after the view is
     * created.
     */
    protected void lazyLoad() {

    }

    /**
     * Hook for subclasses, called each time the fragment becomes invisible after lazyLoad has run.
     */
    protected void stopLoad() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        // Needs mRoot and mViewModel, which onCreateView and onCreate have already set.
        initLifeCycles(getLifecycle());
        mBundle = getArguments();
        if (mBundle != null) {
            initArguments(mBundle);
        }
        // Set before the check so the current visibility hint, true by default, can trigger
        // lazyLoad straight away.
        isInit = true;
        isCanLoadData();
        initData();
        initDialogAction();
    }

    /**
     * 处理对话框相关
     */
    protected void initDialogAction() {
        mViewModel.getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                switch (dialogAction) {
                    case SHOW_STICKY:
                    case SHOW:
                        if (mAppLoadingDialog2 == null) {
                            mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                            // Only SHOW allows tapping outside to cancel; SHOW_STICKY keeps the
                            // dialog. The flag is set only when the dialog is created, so a later
                            // action while it is still showing keeps the earlier setting.
                            mAppLoadingDialog2.setCanceledOnTouchOutside(dialogAction == BaseViewModel.DialogAction.SHOW);
                        }
                        mAppLoadingDialog2.show();
                        break;
                    case DISMISS:
                        if (mAppLoadingDialog2 != null) {
                            mAppLoadingDialog2.dismiss();
                            // Nulled so the next SHOW builds a new dialog with its own cancel
                            // setting.
                            mAppLoadingDialog2 = null;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }


    protected void initArguments(Bundle bundle) {
    }

    /**
     * Decides the ViewModel scope in onCreate: an Activity subclass means activity scope, anything
     * else means fragment scope.
     */
    public Class<? extends LifecycleOwner> bindContext() {
        return getClass();
    }

    protected void initLifeCycles(Lifecycle lifecycle) {
        //获取到布局view,设置主容器属性
        mMultiplePageView = mRoot.findViewById(R.id.multiplepageview);
        if (mMultiplePageView != null) {
            //设置加载失败时重试点击事件
            mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
                @Override
                public void onFastClick(View v) {
                    getContentData();
                }
            });
            //监听请求网络时的数据变化
            mViewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
                @Override
                public void onChanged(RequestType requestType) {
                    switch (requestType) {
                        case TYPE_LOADING:
                            // A normal load drives the full-page states; a refresh keeps the
                            // current page and shows the loading dialog instead, created only if
                            // none exists so repeated loading events do not stack dialogs.
                            if (!mIsRefresh) {
                                mMultiplePageView.showLoading();
                            } else {
                                if (mAppLoadingDialog2 == null) {
                                    mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                                    mAppLoadingDialog2.show();
                                }
                            }

                            break;
                        case TYPE_SUCCESS:
                            if (!mIsRefresh) {
                                mMultiplePageView.showContent();
                            } else {
                                if (mAppLoadingDialog2 != null) {
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2 = null;
                                }
                                // Clearing the flag means the next request goes back to the
                                // full-page states. For example, with mIsRefresh true, LOADING
                                // opens the dialog and SUCCESS closes it and resets the flag.
                                mIsRefresh = false;
                            }
                            break;
                        case TYPE_ERROR:
                            if (!mIsRefresh) {
                                mMultiplePageView.showError();
                            } else {
                                if (mAppLoadingDialog2 != null) {
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2 = null;
                                }
                                mIsRefresh = false;
                            }

                            break;
                        case TYPE_NET_ERROR:
                            if (!mIsRefresh) {
                                mMultiplePageView.showNoNetwork();
                            } else {
                                if (mAppLoadingDialog2 != null) {
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2 = null;
                                }
                                mIsRefresh = false;
                            }

                            break;
                        case TYPE_EMPTY:
                            if (!mIsRefresh) {
                                mMultiplePageView.showEmpty();
                            } else {
                                if (mAppLoadingDialog2 != null) {
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2 = null;
                                }
                                mIsRefresh = false;
                            }

                            break;
                    }
                }
            });
        }
    }

    /**
     * Called by the retry click; subclasses start their request here.
     */
    protected void getContentData() {

    }

    /**
     * A positive value is used as the sheet's height in pixels; the default -1 leaves the sheet's
     * own sizing.
     */
    protected int isFixHeight() {
        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFixHeight() > 0) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Sets the height of the bottom-sheet container that wraps the content view.
                dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = isFixHeight();

            }
            final View view = getView();
            // Posted so the view is already attached when run, since its parent's
            // CoordinatorLayout params hold the BottomSheetBehavior.
            view.post(new Runnable() {
                @Override
                public void run() {
                    View parent = (View) view.getParent();
                    ((BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior()).setPeekHeight(isFixHeight());
                    // Makes the container transparent so only the layout's own background is
                    // visible.
                    parent.setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the fragment.
        if (mAppLoadingDialog2 != null) {
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        super.onDestroy();
    }

}
