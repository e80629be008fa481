/*
 * View model for the resume refresh screens. Each public action sends one HTTP request through
 * OkHttpUtils and turns the callback into values on LiveData fields that the UI observes. Loading,
 * dialog, paging and footer state come from LiveData inherited from BaseListViewModel and are
 * shared by every method here. Refresh records are paged: getRefreshRecord resets the stored page
 * to 1 and loads the first page, then getMoreRefreshRecord requests the page after the stored one
 * and advances it only when a full page comes back. Callbacks publish with setValue, which
 * LiveData accepts only on the main thread.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.ResumeAutoRefreshInfo;
import bczp.activity.data.bean.ResumeRefreshInfo;
import bczp.activity.ui.personal.resume.bean.RefreshRecord;
import bczp.activity.ui.personal.resume.bean.ResumeRefreshDataInfo;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Extends BaseListViewModel to reuse its request-type, dialog, page, footer and error-message
 * LiveData, which the methods below drive alongside this class's own fields.
 */
public class ResumeRefreshViewModel extends BaseListViewModel {

    //自动刷新服务信息
    MutableLiveData<ResumeAutoRefreshInfo> mResumeAutoRefreshInfoMutableLiveData = new MutableLiveData<>();
    //手动刷新信息
    MutableLiveData<AppResponse<ResumeRefreshInfo>> mResumeRefreshInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the first page of refresh records; getRefreshRecord replaces it on each reload.
     */
    private MutableLiveData<List<RefreshRecord>> mRecordMutableLiveData = new MutableLiveData<>();
    /**
     * Holds only the newly fetched later page, not the whole list, so the observer must append it.
     */
    private MutableLiveData<List<RefreshRecord>> mMoreRecordMutableLiveData = new MutableLiveData<>();

    //简历指中心刷新信息
    private MutableLiveData<ResumeRefreshDataInfo> mResumeRefreshInfoLiveData = new MutableLiveData<>();

    //简历指中心刷新结果
    private MutableLiveData<Boolean> mResumeRefreshResultLiveData = new MutableLiveData<>();

    //简历刷新 产品数据
    public MutableLiveData<ArrayList<AppProduct>> mAppProductsLiveData = new MutableLiveData<>();


    public MutableLiveData<ResumeAutoRefreshInfo> getResumeAutoRefreshInfoMutableLiveData() {
        return mResumeAutoRefreshInfoMutableLiveData;
    }

    /**
     * Carries the whole AppResponse rather than only its data, because getResumeRefreshInfo
     * publishes it on failure too and observers may need the code or message.
     */
    public MutableLiveData<AppResponse<ResumeRefreshInfo>> getResumeRefreshInfoMutableLiveData() {
        return mResumeRefreshInfoMutableLiveData;
    }

    public MutableLiveData<List<RefreshRecord>> getRecordMutableLiveData() {
        return mRecordMutableLiveData;
    }

    public MutableLiveData<List<RefreshRecord>> getMoreRecordMutableLiveData() {
        return mMoreRecordMutableLiveData;
    }

    //获得服务信息
    public void getResumeRefreshInfo() {
        // GET with Action=GetInfo loads the manual-refresh details that
        // refreshResume(ResumeRefreshInfo) later sends back.
        OkHttpUtils.get()
                .url(UrlHelper.RESUME_REFRESH)
                .addParams("Action", "GetInfo")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeRefreshInfo>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the loading state before the request goes out; onResponse or
                        // onError then replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeRefreshInfo> response, int id) {
                        // The response is published on both branches. Only a success with
                        // ShowMgtSn equal to 2 counts as SUCCESS; a value of 1, say, shows the
                        // empty state even though the data was delivered.
                        if (response.isSuccessCode()) {
                            mResumeRefreshInfoMutableLiveData.setValue(response);
                            if (response.getData().getShowMgtSn() == 2) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mResumeRefreshInfoMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure sets only the error state and leaves the previously
                        // published info unchanged.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Does not override onBefore or onError, so this request shows no loading state, and a network
     * failure leaves everything as it was.
     */
    public void getResumeAutoRefreshInfo() {
        OkHttpUtils.get()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "GetRefreshInfo")
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeAutoRefreshInfo>>() {

                    @Override
                    public void onResponse(AppResponse<ResumeAutoRefreshInfo> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeAutoRefreshInfoMutableLiveData.setValue(response.getData());
                        } else {
                            // Every non-success code is treated as the user lacking the
                            // auto-refresh service, whatever message the server sent.
                            AppToastHelper.show("您还未购买自动刷新服务");
                        }
                    }
                });
    }

    //修改自动刷新时间
    public void modifyResumeAutoRefreshInfo(String time1, String time2, String time3) {
        // Sends the three times unchecked, unlike modifyResumeRefreshInfo, which validates them
        // first.
        OkHttpUtils.post()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "EditRefreshInfo")
                .addParams("time1", time1)
                .addParams("time2", time2)
                .addParams("time3", time3)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The blocking dialog stays up until a response or an error arrives; both
                        // callbacks dismiss it.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // Dismisses first, so the dialog closes whether or not the save succeeded.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("自动刷新简历时间保存成功");
                            // Reloads the auto-refresh info after saving so observers of the
                            // auto-refresh LiveData get the schedule the server now holds.
                            getResumeAutoRefreshInfo();
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network error only closes the dialog; no toast or state tells the user
                        // the save failed.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //手动刷新简历
    public void refreshResume(ResumeRefreshInfo resumeRefreshInfo) {
        // Posts the contact fields taken from the info that getResumeRefreshInfo loaded. No dialog
        // or loading state is shown, and the outcome is reported only by toast.
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_REFRESH)
                .addParams("Action", "Refresh")
                .addParams("Mobile", resumeRefreshInfo.getMobile())
                .addParams("Phone", resumeRefreshInfo.getPhone())
                .addParams("Email", resumeRefreshInfo.getEmail())
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("简历刷新成功！经常刷新简历可以大大提高您的简历被招聘单位查看的几率");
                        } else {
                            // Reads the public Message field directly; the other methods call
                            // getMessage().
                            AppToastHelper.show(response.Message);
                        }
                    }
                });
    }

    public MutableLiveData<ResumeRefreshDataInfo> getResumeRefreshInfoLiveData() {
        return mResumeRefreshInfoLiveData;
    }

    public MutableLiveData<Boolean> getResumeRefreshResultLiveData() {
        return mResumeRefreshResultLiveData;
    }

    /**
     * 加载简历指中心刷新信息
     */
    public void loadResumeRefreshData() {
        // The GET carries no parameters. The result goes to mResumeRefreshInfoLiveData, not to the
        // AppResponse-typed LiveData used by getResumeRefreshInfo.
        OkHttpUtils.get()
                .url(UrlHelper.GET_JW_REFRESH_INFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumeRefreshDataInfo>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeRefreshDataInfo> response, int id) {
                        if (response.isSuccessCode()) {
                            // The SUCCESS state is published before the data, so an observer
                            // reacting to SUCCESS still sees the previous info value at that
                            // moment.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mResumeRefreshInfoLiveData.setValue(response.getData());
                        } else {
                            // The message is set before the ERROR state so that an observer
                            // reacting to ERROR can already read it.
                            mErrorMessageLiveData.setValue(response.getMessage());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A transport failure uses NET_ERROR, which keeps it apart from the ERROR
                        // that a server-rejected response produces.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 简历指中心--简历刷新
     */
    public void refreshResume() {

        // Same Refresh action as the other overload, but without Mobile, Phone or Email, and with
        // a blocking dialog instead of silent toasts.
        OkHttpUtils.post()
                .url(UrlHelper.RESUME_REFRESH)
                .addParams("Action", "Refresh")
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Only success publishes a result; a failure shows a toast and never
                            // sets false, so observers see no change.
                            mResumeRefreshResultLiveData.setValue(true);
                            AppToastHelper.success("简历刷新成功！经常刷新简历可以大大提高您的简历被招聘单位查看的几率");
                        } else {
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 修改简历自动刷新信息 ：/任意一个刷新时间不能为空，且三个刷新时间不能重复
     */
    public void modifyResumeRefreshInfo(String time1, String time2, String time3) {
        // The three checks run in order and the first failing one stops the method. For example,
        // time1 "08:00" with an empty time2 shows the time-2 message, and no request is sent.
        if (AppTextHelper.isEmpty(time1)) {
            AppToastHelper.error("刷新时间1不能为空");
            return;
        }
        if (AppTextHelper.isEmpty(time2)) {
            AppToastHelper.error("刷新时间2不能为空");
            return;
        }

        if (AppTextHelper.isEmpty(time3)) {
            AppToastHelper.error("刷新时间3不能为空");
            return;
        }
        //判断时间重复
        if (time1.equals(time2) || time1.equals(time3) || time2.equals(time3)) {
            AppToastHelper.error("存在重复的刷新时间");
            return;
        }

        // Same EditRefreshInfo request as modifyResumeAutoRefreshInfo, but it does not reload the
        // auto-refresh info after saving.
        OkHttpUtils.post()
                .url(UrlHelper.VIP_RELATE)
                .addParams("Action", "EditRefreshInfo")
                .addParams("time1", time1)
                .addParams("time2", time2)
                .addParams("time3", time3)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("自动刷新简历时间保存成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Unlike modifyResumeAutoRefreshInfo, a network error also shows a toast
                        // before the dialog closes.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 获取简历刷新记录
     */
    public void getRefreshRecord() {
        // Resets the page before building the parameters so that Page is always "1" here, and so
        // the later getMoreRefreshRecord calls count from this first page.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // Pagecount 10 is the page size that the size > 9 checks below depend on.
        params.put("Pagecount", "10");
        params.put("Action", "getlog");

        OkHttpUtils.post()
                .url(UrlHelper.RESUME_REFRESH)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<RefreshRecord>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<RefreshRecord>> response, int id) {
                        if (response.isSuccessCode()) {
                            // The outer data is the list wrapper, and its own data is the record
                            // list.
                            List<RefreshRecord> list = response.getData().getData();
                            if (!AppCollectionHelper.isEmpty(list)) {
                                // A list of 10 or more records means a full page, so more may
                                // exist and the footer is left alone. Seven records, say, show
                                // SUCCESS with the NO_MORE footer.
                                if (list.size() > 9) {
                                    mRecordMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mRecordMutableLiveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // A successful but empty result shows the empty state rather than
                                // an error.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取简历刷新记录更多数据
     */
    public void getMoreRefreshRecord() {
        Map<String, String> params = new HashMap<>();
        // Requests the stored page plus one without storing it yet. The stored page advances only
        // in onResponse when a full page arrives, so a failed or short load leaves it where it
        // was.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        params.put("Action", "getlog");

        OkHttpUtils.post()
                .url(UrlHelper.RESUME_REFRESH)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ApiListResponse<RefreshRecord>>>() {

                    @Override
                    public void onResponse(AppResponse<ApiListResponse<RefreshRecord>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A missing list is replaced with an empty one so the size check below
                            // yields NO_MORE instead of dereferencing null.
                            List<RefreshRecord> list = response.getData().getData() != null
                                    ? response.getData().getData() : new ArrayList<RefreshRecord>();
                            // With the stored page at 1, page 2 returning 10 records moves the
                            // stored page to 2. Returning 4 records keeps it at 1 and marks
                            // NO_MORE.
                            if (list.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreRecordMutableLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreRecordMutableLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Load-more problems are reported only through the footer state, so
                            // the records already shown stay visible.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                    }
                });
    }

    public MutableLiveData<ArrayList<AppProduct>> getAppProductsLiveData() {
        return mAppProductsLiveData;
    }

    /**
     * 简历刷新  获取某个产品线的产品列表
     */
    public void getProductList(String product) {
        // Tags the request with this view model so that it can be cancelled by tag through
        // OkHttpUtils.
        OkHttpUtils.get()
                .url(UrlHelper.GET_PRODUCT_PRICE_LIST)
                .addParams("product", product)
                .tag(this)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AppProduct>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        // Only delegates to the base callback; no loading or dialog state is set
                        // for this request.
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AppProduct>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Publishes the product list for the given product line only on a
                            // success code; failures show the server message instead.
                            mAppProductsLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    // Network errors here produce no state change and no toast, so observers keep
                    // the previous product list.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
