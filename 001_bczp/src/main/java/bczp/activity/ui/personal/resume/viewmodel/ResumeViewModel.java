/*
 * Loads résumé-related data over HTTP and publishes each result to LiveData for the screens that
 * observe it. Each public request method builds a GET or POST with OkHttpUtils and runs it
 * asynchronously. Its AppJsonCallback then writes two things: the outcome into this class's
 * LiveData, and a status into the inherited request-state or dialog-action LiveData. The detail
 * loaders share one detail LiveData and move the request state from LOADING to SUCCESS, EMPTY or
 * NET_ERROR. The link, analysis and step calls instead show and dismiss a progress dialog and
 * toast failures. Requests do not depend on each other, and a later reply overwrites the earlier
 * value.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.ResumeDetailBean;
import bczp.activity.ui.login.data.ImportAttachResumeInfo;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.bean.ResumeLinkBean;
import bczp.activity.ui.personal.resume.bean.ResumeTagsBean;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseCommonViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeViewModel extends BaseCommonViewModel {
    /**
     * Holds the whole response rather than only its data, so observers can still read the message
     * when the code is not a success. Three loaders write it: getResumeDetailData,
     * getResumeDetailData2 and getMyResumeDetail.
     */
    private MutableLiveData<AppResponse<ResumeDetailBean>> mResumeDetailBeanMutableLiveData;
    /**
     * Receives only the inner list of a tags response, and only after a success code.
     */
    private MutableLiveData<ListResponse<ResumeTagsBean>> mResumeTagsMutableLiveData;
    private MutableLiveData<AppResponse<ResumeLinkBean>> mResumeLinkBeanMutableLiveData;
    /**
     * Holds the unwrapped analysis result. On a failure a toast is shown instead and the previous
     * value stays.
     */
    private MutableLiveData<ImportAttachResumeInfo> mResumeAttachAnalyzeLiveData;
    /**
     * Holds the unwrapped step value returned by getAttachResumeStep.
     */
    private MutableLiveData<Integer> mResumeAttachStepLiveData;

    /**
     * Every LiveData is created here, so the getters never return null and a view can observe
     * before any request has been made.
     */
    public ResumeViewModel() {
        mResumeDetailBeanMutableLiveData = new MutableLiveData<>();
        mResumeTagsMutableLiveData = new MutableLiveData<>();
        mResumeLinkBeanMutableLiveData = new MutableLiveData<>();
        mResumeAttachAnalyzeLiveData = new MutableLiveData<>();
        mResumeAttachStepLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<AppResponse<ResumeDetailBean>> getResumeDetailBeanMutableLiveData() {
        return mResumeDetailBeanMutableLiveData;
    }

    /**
     * 简历详情
     */
    public void getResumeDetailData(ResumeDetailRequestParams params) {
        // jwsn and ressn come from params, and NotChangeVData is always sent as "1".
        GetBuilder builder = OkHttpUtils.get()
                .url(UrlHelper.SHOW_RESUME)
                .addParams("jwsn", params.getJwSn())
                .addParams("ressn", params.getResSn())
                .addParams("NotChangeVData", "1");
        builder.build()
                .execute(new AppJsonCallback<AppResponse<ResumeDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeDetailBean> response, int id) {
                        // Both branches publish the response. Only the request state tells
                        // observers whether the code was a success (TYPE_SUCCESS) or not
                        // (TYPE_EMPTY).
                        if (response.isSuccessCode()) {
                            mResumeDetailBeanMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mResumeDetailBeanMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // On a network failure the detail LiveData keeps its previous value and
                        // only the request state changes.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * 简历详情
     */
    public void getResumeDetailData2(ResumeDetailRequestParams params) {
        // Sends the same URL and parameters as getResumeDetailData, drives the same state changes
        // and writes the same detail LiveData.
        GetBuilder builder = OkHttpUtils.get()
                .url(UrlHelper.SHOW_RESUME)
                .addParams("jwsn", params.getJwSn())
                .addParams("ressn", params.getResSn())
                .addParams("NotChangeVData", "1");
        builder.build()
                .execute(new AppJsonCallback<AppResponse<ResumeDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeDetailBeanMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mResumeDetailBeanMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ListResponse<ResumeTagsBean>> getResumeTagsMutableLiveData() {
        return mResumeTagsMutableLiveData;
    }

    /**
     * 获取标签
     */
    public void getTagsData(String sn) {
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(UrlHelper.GET_TAGS_BY_PERSON);
        // SnType is always sent as "0".
        getBuilder.addParams("Sn", sn);
        getBuilder.addParams("SnType", "0");
        // There is no onBefore or onError override here, so no loading state is posted and
        // failures go only to AppJsonCallback's own handling.
        getBuilder.build().execute(new AppJsonCallback<AppResponse<ListResponse<ResumeTagsBean>>>() {
            @Override
            public void onResponse(AppResponse<ListResponse<ResumeTagsBean>> response, int id) {
                if (response.isSuccessCode()) {
                    // Publishes the inner Data field, so the tags LiveData never sees the outer
                    // response or its message.
                    mResumeTagsMutableLiveData.setValue(response.Data);
                }
            }
        });
    }

    public MutableLiveData<AppResponse<ResumeLinkBean>> getResumeLinkBeanMutableLiveData() {
        return mResumeLinkBeanMutableLiveData;
    }

    public void showLinkWays(String jwSn, String resSn) {
        // The dialog is shown synchronously, before the request is built, rather than in onBefore.
        // Every outcome below dismisses it.
        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
        GetBuilder builder = OkHttpUtils.get()
                .url(UrlHelper.SHOW_SUME_LINK)
                .addParams("jwsn", jwSn)
                .addParams("ressn", resSn);
        builder.build().execute(new AppJsonCallback<AppResponse<ResumeLinkBean>>() {
            @Override
            public void onResponse(AppResponse<ResumeLinkBean> response, int id) {
                if (response.isSuccessCode()) {
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    mResumeLinkBeanMutableLiveData.setValue(response);
                } else {
                    // On a failure code the link LiveData is left unchanged and only the server
                    // message is toasted.
                    mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    AppToastHelper.show(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });

    }

    /**
     * 通话统计
     */
    public void postCallStatistical(String jwSn) {
        // The token is read from the current account when the call is made. Device is always sent
        // as "3".
        GetBuilder builder = OkHttpUtils.get()
                .url(UrlHelper.POST_CALL_STATISTICAL)
                .addParams("token", AppAccountHelper.getAccount().getToken())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("JwSn", jwSn)
                .addParams("Device", "3");
        builder.build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onResponse(AppResponse<Object> response, int id) {

            }
        });
    }

    /**
     * 简历详情
     */
    public void getMyResumeDetail(String resSn) {
        // Uses a different endpoint and parameters from getResumeDetailData but writes the same
        // detail LiveData and request state. An observer therefore receives whichever of these
        // replies lands last.
        GetBuilder builder = OkHttpUtils.get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("action", "GetInfo")
                .addParams("ResSn", resSn);
        builder.build()
                .execute(new AppJsonCallback<AppResponse<ResumeDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mResumeDetailBeanMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mResumeDetailBeanMutableLiveData.setValue(response);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ImportAttachResumeInfo> getResumeAttachAnalyzeLiveData() {
        return mResumeAttachAnalyzeLiveData;
    }

    public MutableLiveData<Integer> getResumeAttachStepLiveData() {
        return mResumeAttachStepLiveData;
    }

    /**
     * 简历附件导入解析简历接口
     */
    public void analyseResumeUploadAttach(int attachmentId) {
        // Sends a form POST, with the int id converted to decimal text (42 becomes "42").
        PostFormBuilder builder = OkHttpUtils.post()
                .url(UrlHelper.GET_JW_RESUME_UPLOAD_ANALYZE_ATTACH);
        builder.addParams("attachmentId", String.valueOf(attachmentId));
        builder.build().execute(new AppJsonCallback<AppResponse<ImportAttachResumeInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Uses SHOW_STICKY here, whereas the other dialog-driven calls in this class use
                // SHOW.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW_STICKY);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Does not call super.onError. It only dismisses the dialog and toasts the
                // localized network_error string.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.error(App.getApplication().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ImportAttachResumeInfo> response, int id) {
                // The dialog is dismissed before branching, so it closes on both success and
                // failure codes.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // Publishes the unwrapped data rather than the response, so observers cannot
                    // see the message.
                    mResumeAttachAnalyzeLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    public void getAttachResumeStep(int attachmentId, String resSn) {
        // The parameters are collected in a map and applied with params(map). attachmentId is sent
        // as decimal text.
        Map<String, String> map = new HashMap<>();
        map.put("resSn", resSn);
        map.put("attachmentId", String.valueOf(attachmentId));
        GetBuilder builder = OkHttpUtils.get()
                .url(UrlHelper.GET_JW_ATTACH_RESUME_GET_STE1P)
                .params(map);
        builder.build().execute(new AppJsonCallback<AppResponse<Integer>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<Integer> response, int id) {
                // Uses the same dismiss-first pattern as the analysis call, so the dialog closes
                // on both branches.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    mResumeAttachStepLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the analysis call, this one passes to super.onError before dismissing the
                // dialog and toasting.
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.error(App.getApplication().getString(R.string.network_error));
            }
        });
    }
}
