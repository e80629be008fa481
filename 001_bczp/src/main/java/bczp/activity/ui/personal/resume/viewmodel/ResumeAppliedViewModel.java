/*
 * Drives the resume-application screens: each public method fires one asynchronous HTTP request
 * and reports its outcome through its own LiveData, exposed by a matching getter. Progress goes
 * through the inherited request-type LiveData for page-level loading, or the inherited
 * dialog-action LiveData for blocking operations. Most calls are OkHttpUtils GET requests with
 * AppJsonCallback; the auto-reply call is an OkGo JSON POST. The methods share no state beyond
 * these LiveData, and nothing in the class requires them to be called in any order. Results are
 * published with setValue, which LiveData only accepts on the main thread.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.InfoResume;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.ui.personal.resume.bean.ResumeRecommendBean;
import bczp.activity.ui.personal.resume.bean.SendAutoReplyMessage;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * mRequestTypeMutableLiveData, mRequestFootTypeMutableLiveData and mDialogActionMutableLiveData
 * are inherited; none of them is declared here.
 */
public class ResumeAppliedViewModel extends BaseListViewModel {

    /**
     * Holds the resume list from getResumeList; it is only set when that list has at least one
     * entry.
     */
    private MutableLiveData<MyResumeList> mMyResumeMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<InfoResume> mInfoResumeMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<List<ResumeRecommendBean>> mApplyJobRecommendLiveData = new MutableLiveData<>();

    /**
     * Step value returned by getAttachResumeStep, passed through unchanged from the response data.
     */
    private MutableLiveData<Integer> mResumeAttachStepLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mPhoneLiveData = new MutableLiveData<>();

    /**
     * Receives true or false from sendAutoReplyMessageInfo, mirroring the server's Boolean result.
     */
    private MutableLiveData<Boolean> mAutoReplyMessagesLiveData = new MutableLiveData<>();

    /**
     * Apply-on-top count from getApplyOnTopCount; it is set to 0 when the server returns a failure
     * code.
     */
    private MutableLiveData<Integer> mApplyToTopLiveData = new MutableLiveData<>();

    /**
     * Carries the resSn of a successful applyJob call, so the observer learns which resume was
     * sent.
     */
    private MutableLiveData<String> mApplyJobStateLiveData = new MutableLiveData<>();


    public MutableLiveData<MyResumeList> getMyResumeMutableLiveData() {
        return mMyResumeMutableLiveData;
    }

    public MutableLiveData<InfoResume> getInfoResumeMutableLiveData() {
        return mInfoResumeMutableLiveData;
    }

    public MutableLiveData<List<ResumeRecommendBean>> getApplyJobRecommendLiveData() {
        return mApplyJobRecommendLiveData;
    }


    /**
     * Loads the user's resumes for JobSn with Action=Get and reports page state through the
     * inherited request-type LiveData: LOADING before the call, NET_ERROR on transport failure,
     * ERROR on a failure code.
     */
    public void getResumeList(String JobSn) {
        OkHttpUtils.get().url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Get")
                .addParams("JobSn", JobSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<MyResumeList>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<MyResumeList> response, int id) {
                        if (response.isSuccessCode()) {
                            // With at least one resume, the list is published, then SUCCESS, then
                            // a footer state that hides load-more, because the whole list arrives
                            // in one response with no paging. With zero resumes only EMPTY is set,
                            // and the previous list value stays in place.
                            if (response.getData().getDatas().size() > 0) {
                                mMyResumeMutableLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }


    public MutableLiveData<Integer> getResumeAttachStepLiveData() {
        return mResumeAttachStepLiveData;
    }

    /**
     * Asks the server which step an attachment resume is at, showing a blocking dialog during the
     * call; a failure code or network error shows a toast and posts no step.
     */
    public void getAttachResumeStep(int attachId, String jobSn) {
        Map<String, String> params = new HashMap<>();
        // The jobSn argument is sent under the resSn key, and attachId is converted to its decimal
        // string, so 42 becomes "42".
        params.put("resSn", jobSn);
        params.put("attachmentId", String.valueOf(attachId));
        OkHttpUtils.get().url(UrlHelper.GET_JW_ATTACH_RESUME_GET_STE1P)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mResumeAttachStepLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }
                });
    }

    /**
     * Fetches resume info with Action=GetInfo and jwapply=true. Only a success code with non-null
     * Data publishes to mInfoResumeMutableLiveData. A failure code or network error only dismisses
     * the dialog, with no toast and no value posted.
     */
    public void verifyApplyJob(String ResSn) {
        OkHttpUtils.get().url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "GetInfo")
                .addParams("ResSn", ResSn)
                .addParams("jwapply", "true")
                .build()
                .execute(new AppJsonCallback<AppResponse<InfoResume>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<InfoResume> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode() && response.Data != null) {
                            mInfoResumeMutableLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public MutableLiveData<String> getApplyJobStateLiveData() {
        return mApplyJobStateLiveData;
    }

    /**
     * 投递简历: applies for jobSn with the resume resSn. Success publishes resSn to
     * mApplyJobStateLiveData; a failure shows the server message.
     */
    public void applyJob(final String resSn, String jobSn) {
        Map<String, String> params = new HashMap<>();
        params.put("ResSn", resSn);
        // The single jobSn value is sent under the plural key JobSns exactly as passed.
        params.put("JobSns", jobSn);
        OkHttpUtils.get().url(UrlHelper.APPLY_JOB)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows the generic network-error toast and leaves
                        // mApplyJobStateLiveData unchanged.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mApplyJobStateLiveData.setValue(resSn);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads jobs recommended for jobSn, always requesting page 1 with 15 items, so later pages are
     * never fetched here.
     */
    public void applyRecommendJobs(String jobSn) {
        Map<String, String> params = new HashMap<>();
        params.put("JobSn", jobSn);
        params.put("page", "1");
        params.put("pagecount", "15");
        OkHttpUtils.get().url(UrlHelper.APPLY_RECOMMEND_JOB)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ResumeRecommendBean>>>() {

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
                    public void onResponse(AppResponse<ListResponse<ResumeRecommendBean>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The list is posted before the emptiness check, so observers receive
                            // it even when it is null or empty. The request state then becomes
                            // SUCCESS for one or more items and EMPTY otherwise; for example, 0
                            // items posts an empty list plus EMPTY.
                            mApplyJobRecommendLiveData.setValue(response.getData().getDatas());
                            if (response.getData().getDatas() != null && response.getData().getDatas().size() != 0) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                });
    }

    public MutableLiveData<String> getPhoneLiveData() {
        return mPhoneLiveData;
    }

    /**
     * Fetches an enterprise's mobile number with Action=getMobile and entSn, using a URL built
     * from AppConfig.BASE_URL plus a fixed path rather than one from UrlHelper. Success posts the
     * returned string to mPhoneLiveData; a failure code shows the server message, and a network
     * error shows the generic toast.
     */
    public void getPhoneForJIUJIANG(String EntSn) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getMobile");
        params.put("entSn", EntSn);
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/IdCardProject.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mPhoneLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public MutableLiveData<Boolean> getAutoReplyMessagesLiveData() {
        return mAutoReplyMessagesLiveData;
    }

    /**
     * Serializes the message object to JSON with GsonConvert and posts it with OkGo. Only
     * onSuccess is overridden here, so this class publishes a value only when a Boolean result
     * arrives.
     */
    public void sendAutoReplyMessageInfo(SendAutoReplyMessage sendAutoReplyMessage) {
        OkGo.<Boolean>post(TIMApi.ARGUMENT_URL_IM_AUTO_SEND_REPLY_RESUME_MESSAGE_INFO).upJson(GsonConvert.toJson(sendAutoReplyMessage)).execute(new OkGoJsonCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                if (aBoolean) {
                    mAutoReplyMessagesLiveData.setValue(true);
                } else {
                    mAutoReplyMessagesLiveData.setValue(false);
                }
            }
        });
    }

    public MutableLiveData<Integer> getApplyToTopLiveData() {
        return mApplyToTopLiveData;
    }

    /**
     * Requests the apply-on-top count with Action=get_apply_on_top_count. No loading or dialog
     * state is set, and the empty onError means a network failure neither publishes nor shows
     * anything.
     */
    public void getApplyOnTopCount() {
        OkHttpUtils.get().url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "get_apply_on_top_count")
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            mApplyToTopLiveData.setValue(response.getData());
                        } else {
                            // A failure code still posts 0, so observers get a definite count, and
                            // then a toast shows the Message field read directly from the
                            // response.
                            mApplyToTopLiveData.setValue(0);
                            AppToastHelper.error(response.Message);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


}
