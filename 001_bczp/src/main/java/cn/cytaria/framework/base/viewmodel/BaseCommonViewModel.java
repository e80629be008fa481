/*
 * Turns list responses into LiveData updates for a paged screen. The callbacks and helpers publish
 * the list, a page-level RequestType, a footer RequestFootType and the page number through
 * LiveData fields inherited from BaseListViewModel. A page of more than 9 items counts as full, so
 * more may follow, and 9 or fewer ends paging. The first-load helpers mainly set the page state,
 * while the load-more helpers set the footer and advance the page. All of them use setValue, so
 * they must run on the main thread.
 */
package cn.cytaria.framework.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@Deprecated
public class BaseCommonViewModel extends BaseListViewModel {

    /**
     * First-page callback: it shows the loading state on start and the error state on failure, and
     * hands the parsed body to the subclass's onSuccessBean.
     */
    protected abstract class LoadListCallback<T> extends OkGoJsonCallback<T> {

        @Override
        public void onStart(Request<T, ? extends Request> request) {
            super.onStart(request);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
        }

        @Override
        public void onSuccess(Response<T> response) {
            // super.onSuccess is not called, so every state change on success is left to
            // onSuccessBean.
            onSuccessBean(response.body());
        }

        @Override
        public void onError(Response<T> response) {
            super.onError(response);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
        }

        protected abstract void onSuccessBean(T bean);
    }

    /**
     * Load-more callback: it sets no loading state on start, and a failure changes only the
     * footer, so the list already shown stays as it is.
     */
    protected abstract class LoadMoreListCallback<T> extends OkGoJsonCallback<T> {

        @Override
        public void onSuccess(Response<T> response) {
            onSuccessBean(response.body());
        }

        @Override
        public void onError(Response<T> response) {
            super.onError(response);
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
        }

        protected abstract void onSuccessBean(T bean);
    }

    public <T> void setOldListData(AppResponse<ListResponse<T>> body,
        MutableLiveData<ListResponse<T>> listData) {
        // A non-success code leaves listData untouched and shows the page error.
        if (body.isSuccessCode()) {
            // An empty list is still published, so observers get the result, and then the empty
            // state is shown.
            if (AppCollectionHelper.isEmpty(body.Data.getDatas())) {
                listData.setValue(body.Data);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
            } else {
                // Example: 10 items is a full page, so the footer is left as it is; 9 items also
                // sets TYPE_NO_MORE.
                if (body.Data.getDatas().size() > 9) {
                    listData.setValue(body.Data);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                    listData.setValue(body.Data);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
            }
        } else {
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
        }
    }

    public <T> void setLoadData(AppResponse<ListResponse<T>> body,
        MutableLiveData<ListResponse<T>> listData) {
        if (body.isSuccessCode()) {
            // Unlike setOldListData, a short or empty page hides the footer, and a failure sets
            // both states to TYPE_NET_ERROR.
            if (!AppCollectionHelper.isEmpty(body.Data.getDatas())) {
                if (body.Data.getDatas().size() > 9) {
                    listData.setValue(body.Data);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                    listData.setValue(body.Data);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    mRequestFootTypeMutableLiveData
                        .setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                }

            } else {
                listData.setValue(body.Data);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                mRequestFootTypeMutableLiveData
                    .setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
            }
        } else {
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
        }

    }

    public <T> void setMoreLoadData(AppResponse<ListResponse<T>> body,
        MutableLiveData<ListResponse<T>> listData) {
        if (body.isSuccessCode()) {
            // body.Data and its list must be non-null here, because size() is called without an
            // empty check.
            if (body.Data.getDatas().size() > 9) {
                // Only a full page advances the page, for example from 2 to 3; unboxing requires
                // mPageMutableLiveData to already hold a value.
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                listData.setValue(body.Data);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
            } else {
                // A short last page is still published, and the footer then switches to
                // TYPE_NO_MORE.
                listData.setValue(body.Data);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
            }
        } else {
            // On failure, both the footer and the page show TYPE_NET_ERROR.
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
        }

    }

    public <T> void setOldMoreListData(AppResponse<ListResponse<T>> body,
        MutableLiveData<ListResponse<T>> listData) {
        if (body.isSuccessCode()) {
            if (body.Data.getDatas().size() > 9) {
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                listData.setValue(body.Data);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
            } else {
                listData.setValue(body.Data);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
            }
        } else {
            // Unlike setMoreLoadData, a failure here changes only the footer and leaves the page
            // state as it was.
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
        }
    }
}
