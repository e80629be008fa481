/*
 * Activity base that creates its ViewModel from the subclass's generic type argument and shows a
 * loading dialog driven by the ViewModel's dialog stream. Any error message opens a blocking
 * confirm dialog whose button finishes the activity. The dialog reference is shared across SHOW,
 * DISMISS and onDestroy so that at most one loading dialog is tracked.
 */
package cn.cytaria.framework.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseViewModelActivity<VM extends BaseViewModel> extends BaseActivity{

    //ViewModel类
    protected VM mViewModel;

    protected AppLoadingDialog2 mAppLoadingDialog2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //初始化mViewModel
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The type is read from the direct generic superclass. This needs the concrete activity to
        // extend this class directly with a concrete VM; an intermediate generic class would yield
        // a type variable and the cast would fail. The ViewModel is created before super.onCreate
        // so it is ready for anything the base onCreate calls.
        mViewModel = new ViewModelProvider(BaseViewModelActivity.this).get((Class<VM>) type);
        super.onCreate(savedInstanceState);
    }

    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        if(mAppLoadingDialog2 != null){
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        super.onDestroy();
    }

    protected void initDialogAction(){
        mViewModel.getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                switch (dialogAction){
                    case SHOW:
                    // SHOW_STICKY differs only in that a touch outside does not cancel the dialog.
                    // That setting is fixed when the dialog is created, so an existing dialog
                    // keeps its first setting.
                    case SHOW_STICKY:
                        if(mAppLoadingDialog2 == null){
                            mAppLoadingDialog2 = new AppLoadingDialog2(BaseViewModelActivity.this);
                            mAppLoadingDialog2.setCanceledOnTouchOutside(dialogAction == BaseViewModel.DialogAction.SHOW);
                        }
                        // show is called on every SHOW, including when the dialog already exists.
                        mAppLoadingDialog2.show();
                        break;
                    case DISMISS:
                        if(mAppLoadingDialog2 != null){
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

    /**
     * 初始化生命周期
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        initDialogAction();
        mViewModel.getErrorMessageLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // Each error message builds a new dialog that cannot be cancelled by touching
                // outside or by the back key.
                final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(BaseViewModelActivity.this)
                        .content(errorMessage)
                        .showAnim(new Swing())
                        .btnNum(1)
                        .btnText("确定");
                appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                appBaseConfirmDialog.setCancelable(false);
                appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Confirming the error closes the whole activity.
                        BaseViewModelActivity.this.finish();
                        appBaseConfirmDialog.dismiss();
                    }
                });
                appBaseConfirmDialog.show();
            }
        });
    }
}
