package cn.cytaria.framework.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.cytaria.framework.base.type.RequestFootType;

/**
 * View model of a paged list: besides the page state it publishes the load-more footer's state and
 * the number of the last page loaded. The page holds no value until the first load sets it.
 */
public class BaseListViewModel extends BaseViewModel {

    protected MutableLiveData<RequestFootType> mRequestFootTypeMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<Integer> mPageMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<RequestFootType> getRequestFootTypeMutableLiveData() {
        return mRequestFootTypeMutableLiveData;
    }

    public void setRequestFootTypeMutableLiveData(RequestFootType requestFootType) {
        mRequestFootTypeMutableLiveData.setValue(requestFootType);
    }

    public MutableLiveData<Integer> getPageMutableLiveData() {
        return mPageMutableLiveData;
    }

    public void setPageMutableLiveData(Integer page) {
        mPageMutableLiveData.setValue(page);
    }
}
