package cn.cytaria.framework.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.cytaria.framework.base.type.RequestType;

/**
 * Base of the app's view models. It publishes the page state of the last request, the loading
 * dialog's action and fatal error messages; the base fragments and activities observe them.
 */
public class BaseViewModel extends ViewModel {

    /**
     * What the page's loading dialog should do. SHOW lets a touch outside close the dialog,
     * SHOW_STICKY does not.
     */
    public enum DialogAction {
        SHOW, SHOW_STICKY, DISMISS
    }

    protected MutableLiveData<DialogAction> mDialogActionMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<RequestType> mRequestTypeMutableLiveData = new MutableLiveData<>();
    /**
     * A message the page shows in a dialog that closes it.
     */
    protected MutableLiveData<String> mErrorMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<DialogAction> getDialogActionMutableLiveData() {
        return mDialogActionMutableLiveData;
    }

    public MutableLiveData<RequestType> getRequestTypeMutableLiveData() {
        return mRequestTypeMutableLiveData;
    }

    public void setRequestTypeMutableLiveData(RequestType requestType) {
        mRequestTypeMutableLiveData.setValue(requestType);
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return mErrorMessageLiveData;
    }
}
