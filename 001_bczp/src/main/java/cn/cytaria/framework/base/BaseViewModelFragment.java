/*
 * Resolves the fragment's ViewModel from its generic type argument in onCreate, scoped either to
 * the host activity or to the fragment depending on bindContext. The ViewModel's error messages
 * become a blocking one-button dialog that finishes the host activity. Its dialog actions,
 * together with those of every extra ViewModel registered through addViewModel or
 * addViewModelInstance, drive one shared loading dialog held in mAppLoadingDialog2. initData wires
 * those dialog observers, so extra ViewModels have to be added before it runs to be observed;
 * onDestroy dismisses whatever loading dialog is still open.
 */
package cn.cytaria.framework.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends BaseTitleFragment {
    /**
     * Null until onCreate has run; initLifeCycles and initDialogAction dereference it, so they
     * depend on onCreate having come first.
     */
    public VM mViewModel;
    /**
     * Shared by the main and extra ViewModel observers; created lazily on a show action and set
     * back to null on dismiss, so the next show builds a fresh dialog.
     */
    protected AppLoadingDialog2 mAppLoadingDialog2;

    protected MultiplePageView mMultiplePageView;

    /**
     * 产生的另外的ViewModel
     */
    public List<BaseViewModel> mExViewModels = new ArrayList<>();

    public BaseViewModelFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获得ViewModel子类的class对象
        Class<VM> modelClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // With the default bindContext, getClass() is a fragment class, the check is false and the
        // ViewModel lives in the fragment's own store; returning an Activity class instead shares
        // one instance with every fragment of that activity that asks for the same VM class.
        if (Activity.class.isAssignableFrom(bindContext())) {
            mViewModel = new ViewModelProvider(getActivity()).get(modelClass);
        } else {
            //这里的数据在页面销毁后，数据就没了
            mViewModel = new ViewModelProvider(this).get(modelClass);
        }
    }

    public Class<? extends LifecycleOwner> bindContext() {
        return getClass();
    }

    @Override
    protected void initLifeCycles(final Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Bound to the fragment's lifecycle; every message builds its own dialog, which cannot be
        // cancelled by back or outside taps, so its only exit is the button that closes the
        // activity.
        mViewModel.getErrorMessageLiveData().observe(this, new Observer<String>() {
            //普通消息观察者
            @Override
            public void onChanged(String s) {
                final AppBaseConfirmDialog ad = new AppBaseConfirmDialog(getActivity());
                ad.content(s)
                        .showAnim(new Swing())
                        .btnNum(1)
                        .btnText("确定");
                ad.setCanceledOnTouchOutside(false);
                ad.setCancelable(false);
                ad.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        getActivity().finish();
                        ad.dismiss();
                    }
                });
                ad.show();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        initDialogAction();
        initExDialogAction();
    }

    /**
     * Fragment-scoped: the same class returns the same instance for this fragment. Each call
     * appends to mExViewModels even if the instance is already there, and a duplicate entry gets a
     * second dialog observer.
     */
    public <U extends BaseViewModel> U addViewModel(Class<U> modelClass) {
        U result = new ViewModelProvider(this).get(modelClass);
        if (null != mExViewModels) {
            mExViewModels.add(result);
        }
        return result;
    }

    /**
     * Activity-scoped, so the instance is shared with other fragments of the host activity that
     * request the same class.
     */
    public <U extends BaseViewModel> U addViewModelInstance(Class<U> modelClass) {
        U result = new ViewModelProvider(getActivity()).get(modelClass);
        if (null != mExViewModels) {
            mExViewModels.add(result);
        }
        return result;
    }

    protected void initExDialogAction() {
        if (null != mExViewModels && mExViewModels.size() > 0) {
            for (int i = 0; i < mExViewModels.size(); i++) {
                if (null != mExViewModels.get(i)) {
                    mExViewModels.get(i).getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
                        @Override
                        public void onChanged(BaseViewModel.DialogAction action) {
                            switch (action) {
                                case SHOW:
                                case SHOW_STICKY:
                                    if (mAppLoadingDialog2 == null) {
                                        mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                                        // Outside taps may cancel only for SHOW; SHOW_STICKY keeps
                                        // it up. The flag is set only when the dialog is created,
                                        // so a SHOW_STICKY arriving while a SHOW dialog exists
                                        // keeps outside-cancel on.
                                        mAppLoadingDialog2.setCanceledOnTouchOutside(action == BaseViewModel.DialogAction.SHOW);
                                    }
                                    mAppLoadingDialog2.show();
                                    break;
                                case DISMISS:
                                    if (mAppLoadingDialog2 != null) {
                                        mAppLoadingDialog2.dismiss();
                                        // Dropping the reference makes the next show create a new
                                        // dialog with the cancel rule of that action.
                                        mAppLoadingDialog2 = null;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    protected void initDialogAction() {
        mViewModel.getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction action) {
                switch (action) {
                    case SHOW:
                    case SHOW_STICKY:
                        if (mAppLoadingDialog2 == null) {
                            mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                            mAppLoadingDialog2.setCanceledOnTouchOutside(action == BaseViewModel.DialogAction.SHOW);
                        }
                        mAppLoadingDialog2.show();
                        break;
                    case DISMISS:
                        if (mAppLoadingDialog2 != null) {
                            mAppLoadingDialog2.dismiss();
                            mAppLoadingDialog2 = null;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed before super so the dialog is closed while the fragment still has its
        // activity.
        if (mAppLoadingDialog2 != null) {
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        super.onDestroy();
    }
}
