/*
 * Issues the three feedback requests with OkHttpUtils and publishes the results as LiveData for
 * the fragments. Each request picks one of two hosts depending on AppConfig.isDebugUrl(). The two
 * fetches report loading, success, empty or error through the inherited request-state LiveData.
 * The submit instead drives the inherited dialog state, showing the dialog before sending and
 * dismissing it on both error and response. A non-success response code shows the server's message
 * as a toast; a failed submit with no response shows the network error string.
 */
package bczp.activity.ui.personal.feedback;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.FeedbackItemData;
import bczp.activity.data.bean.FeedbackTypeData;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class FeedbackViewModel extends BaseListViewModel {

    /**
     * Set once per successful submit. Its value is always the empty string, and only the fact that
     * it fired matters.
     */
    private MutableLiveData<String> mFeedbackLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FeedbackItemData>> mFeedbackListLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FeedbackTypeData>> mFeedbackTypeListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<FeedbackTypeData>> getFeedbackTypeListLiveData() {
        return mFeedbackTypeListLiveData;
    }

    public MutableLiveData<String> getFeedbackLiveData() {
        return mFeedbackLiveData;
    }

    public MutableLiveData<ArrayList<FeedbackItemData>> getFeedbackListLiveData() {
        return mFeedbackListLiveData;
    }

    /**
     * Loads the feedback types. A success code sets TYPE_SUCCESS and then publishes the data as
     * received; a failure code sets TYPE_ERROR and toasts the server message.
     */
    public void getFeedbackTypeList() {
        OkHttpUtils.post()
                .url((AppConfig.isDebugUrl() ? "https://apptest.jobs.example/" : "https://app.jobs.example/") + "WxMini/Handle.ashx?Action=get_feedback_type")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<FeedbackTypeData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Set in onBefore so the screen enters its loading state before the
                        // network call runs.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure leaves no response to read, so it maps to
                        // TYPE_NET_ERROR rather than TYPE_ERROR and shows no toast.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<FeedbackTypeData>> response, int id) {
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mFeedbackTypeListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts the text and the type code as form parameters under the keys Content and CategoryCode.
     */
    public void feedback(String code, String content) {
        OkHttpUtils.post()
                .url((AppConfig.isDebugUrl() ? "https://apptest.jobs.example/" : "https://app.jobs.example/") + "WxMini/Handle.ashx?Action=jw_feedback")
                .addParams("Content", content)
                .addParams("CategoryCode", code)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // Dismissed before the code check, so the dialog closes whether or not the
                        // code signals success.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The bus event makes FeedbackListFragment refetch history, and the
                            // LiveData makes FeedbackFragment switch to the history tab.
                            LiveEventBus.get("feed_back_success").post("");
                            mFeedbackLiveData.setValue("");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the feedback history. With a success code, a list that AppCollectionHelper.isEmpty
     * reports as empty gives TYPE_EMPTY and leaves the list LiveData unchanged. Otherwise
     * TYPE_SUCCESS is set and the list is published.
     */
    public void getFeedbackList() {
        OkHttpUtils.post()
                .url((AppConfig.isDebugUrl() ? "https://apptest.jobs.example/" : "https://app.jobs.example/") + "WxMini/Handle.ashx?Action=get_feedback_list")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<FeedbackItemData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<FeedbackItemData>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mFeedbackListLiveData.setValue(response.getData());
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }
}
