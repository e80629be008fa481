/*
 * Runs the job detail page's requests and hands each result to the page through its own
 * MutableLiveData, with loading, dialog and list-footer states going through LiveData inherited
 * from BaseListViewModel. getJobDetail needs mJobParams set first; it stores the result in
 * mJobDetailBean and then starts the live-room and online-state requests. getIsDeliver and
 * getIMResume read that same bean, so they fall back to false or an empty job id until a detail
 * has loaded. Two pagers keep separate state: the report list counts pages in
 * mPageMutableLiveData, while the swiped job list advances mJobListParams.mPage, guarded by
 * mIsJobListLoading and mIsJobListEnd, which initJobListParams resets. Successful applications are
 * also announced app-wide on LiveEventBus.
 */
package bczp.activity.ui.job.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.data.bean.Job;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.entdetail.bean.RentingHouseResponce;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.im.bean.IMAppJsonCallback;
import bczp.activity.ui.job.bean.AppReport;
import bczp.activity.ui.job.bean.IMOnLineState;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.ui.job.bean.JobDetailsRequestParams;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.personal.resume.bean.SendAutoReplyMessage;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import bczp.activity.utils.EncryptUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The job detail page and the screens around it: the detail itself (/Jw/Detail/GetJobDetail.ashx)
 * with its live room, the recruiter's online state and the rentals nearby; whether the user has
 * applied (/Jw/HasApplyJob.ashx), applying (normal, to the top, on the pad kiosk) and the chat that
 * follows; un-saving; reports (/Api/Report/CreateReport.ashx) and my reports; the next pages of
 * the list the detail pages are swiped through; a company's jobs by recruiter.
 * <p>
 * Only the detail, the company jobs and the report list drive the page state; the other requests
 * show the loading dialog or nothing, so they never hide a page already shown.
 */
public class JobDetailViewModel extends BaseListViewModel {

    /**
     * My reports, newest first. There is no UrlHelper constant for the list; it sits beside the
     * report-creation handler.
     */
    static final String URL_GET_REPORT_LIST = AppConfig.BASE_URL + "/Api/Report/GetReportList.ashx";
    /**
     * Rentals near a work place.
     */
    static final String URL_GET_RENTING_HOUSE = AppConfig.BASE_URL + "/Api/GetRentHouseList.ashx";
    /**
     * The pad kiosk's handler (ID card projects): applying and the company's phone.
     */
    static final String URL_ID_CARD_PROJECT = AppConfig.BASE_URL + "/Jw/IdCardProject.ashx";

    /**
     * Sent as PageSize and used as the full-page mark: a page of 10 reports leaves the footer open
     * for more, while a page of 7 shows that no more will come.
     */
    static final int REPORT_PAGE_SIZE = 10;

    /**
     * The detail on show, set before getJobDetailLiveData emits; null until the first load.
     */
    public JobDetailBean mJobDetailBean;
    /**
     * What the detail page shows: set by the page from its arguments before the first load.
     */
    public JobDetailRequestParams mJobParams;
    /**
     * The list the detail pages are swiped through, with the request that loads its next page;
     * null when the pages do not come from a list.
     */
    public JobDetailsRequestParams mJobListParams;

    /**
     * Set only by getJobDetail's success branch.
     */
    private final MutableLiveData<JobDetailBean> mJobDetailLiveData = new MutableLiveData<>();
    /**
     * Carries the whole response, code and message included, so the page can tell why the job
     * cannot be shown.
     */
    private final MutableLiveData<AppResponse<JobDetailBean>> mJobStopLiveData = new MutableLiveData<>();
    /**
     * Gets the un-save answer whatever its code; the observer checks it.
     */
    private final MutableLiveData<AppResponse> mJobCollectLiveData = new MutableLiveData<>();
    private final MutableLiveData<MyResumeList> mMyResumeMutableLiveData = new MutableLiveData<>();
    /**
     * Both apply results carry the resume id the caller passed in, not anything from the server;
     * which one is set depends on the apply method called.
     */
    private final MutableLiveData<String> mApplyJobStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mApplyJobStateLiveData2 = new MutableLiveData<>();
    private final MutableLiveData<String> mPhoneLiveData = new MutableLiveData<>();
    /**
     * Set only when the resume request succeeds, though its data may still be null.
     */
    private final MutableLiveData<ArrayList<TIMSendResumeMsg>> mIMChatResumesLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Banner>> mBannerLiveData = new MutableLiveData<>();
    /**
     * False is posted without any request when the user is not logged in or no detail has loaded.
     */
    private final MutableLiveData<Boolean> mDeliverLiveData = new MutableLiveData<>();
    /**
     * Remaining apply-to-top count; 0 both on a refusal and when the server sends no number.
     */
    private final MutableLiveData<Integer> mApplyToTopLiveData = new MutableLiveData<>();
    /**
     * Each emission holds only the newly loaded page, not the whole list.
     */
    private final MutableLiveData<ArrayList<Job>> mJobDatasLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mJobReportResultLiveData = new MutableLiveData<>();
    /**
     * The first page of reports; when there are none, an empty list is posted and replaces
     * anything shown.
     */
    private final MutableLiveData<ArrayList<AppReport>> mAppReportsLiveData = new MutableLiveData<>();
    /**
     * Only the further pages, each posted on its own.
     */
    private final MutableLiveData<ArrayList<AppReport>> mMoreAppReportsLiveData = new MutableLiveData<>();
    /**
     * Never set to null by this class: failures post an empty RentingHouseResponce.
     */
    private final MutableLiveData<RentingHouseResponce> mRentingHouseLiveData = new MutableLiveData<>();
    /**
     * Null whenever there is no room or the request fails.
     */
    private final MutableLiveData<TIMLiveItem> mTIMLiveItemLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mPredetermineLiveData = new MutableLiveData<>();
    /**
     * Set only on a successful answer with data; a failure leaves the previous state.
     */
    private final MutableLiveData<IMOnLineState> mIMOnLineStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mProductResumeAutoLiveData = new MutableLiveData<>();
    /**
     * Set together with mJobsLiveData from one answer: the whole EntJobList here, and its job
     * list, never null, there.
     */
    private final MutableLiveData<EntJobList> mEntJobListLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<EntJobItem>> mJobsLiveData = new MutableLiveData<>();

    /**
     * True while the next page of the swiped list is on its way, and once the list has ended.
     */
    private boolean mIsJobListLoading;
    /**
     * Set when a page comes back empty or short. Only initJobListParams clears it, so until then
     * loadJobList returns at once.
     */
    private boolean mIsJobListEnd;

    public MutableLiveData<JobDetailBean> getJobDetailLiveData() {
        return mJobDetailLiveData;
    }

    public MutableLiveData<AppResponse<JobDetailBean>> getJobStopLiveData() {
        return mJobStopLiveData;
    }

    public MutableLiveData<AppResponse> getJobCollectLiveData() {
        return mJobCollectLiveData;
    }

    public MutableLiveData<MyResumeList> getMyResumeMutableLiveData() {
        return mMyResumeMutableLiveData;
    }

    public MutableLiveData<String> getApplyJobStateLiveData() {
        return mApplyJobStateLiveData;
    }

    public MutableLiveData<String> getApplyJobStateLiveData2() {
        return mApplyJobStateLiveData2;
    }

    public MutableLiveData<String> getPhoneLiveData() {
        return mPhoneLiveData;
    }

    public MutableLiveData<ArrayList<TIMSendResumeMsg>> getIMChatResumesLiveData() {
        return mIMChatResumesLiveData;
    }

    public MutableLiveData<ArrayList<Banner>> getBannerLiveData() {
        return mBannerLiveData;
    }

    public MutableLiveData<Boolean> getDeliverLiveData() {
        return mDeliverLiveData;
    }

    public MutableLiveData<Integer> getApplyToTopLiveData() {
        return mApplyToTopLiveData;
    }

    public MutableLiveData<ArrayList<Job>> getJobDatasLiveData() {
        return mJobDatasLiveData;
    }

    public MutableLiveData<String> getJobReportResultLiveData() {
        return mJobReportResultLiveData;
    }

    public MutableLiveData<ArrayList<AppReport>> getAppReportsLiveData() {
        return mAppReportsLiveData;
    }

    public MutableLiveData<ArrayList<AppReport>> getMoreAppReportsLiveData() {
        return mMoreAppReportsLiveData;
    }

    public MutableLiveData<RentingHouseResponce> getRentingHouseLiveData() {
        return mRentingHouseLiveData;
    }

    public MutableLiveData<TIMLiveItem> getTIMLiveItemLiveData() {
        return mTIMLiveItemLiveData;
    }

    public MutableLiveData<Boolean> getPredetermineLiveData() {
        return mPredetermineLiveData;
    }

    public MutableLiveData<IMOnLineState> getIMOnLineStateLiveData() {
        return mIMOnLineStateLiveData;
    }

    /**
     * Whether the user has the auto-deliver service: true opens its settings, false its guide.
     */
    public MutableLiveData<Boolean> getProductResumeAutoLiveData() {
        return mProductResumeAutoLiveData;
    }

    public MutableLiveData<EntJobList> getEntJobListLiveData() {
        return mEntJobListLiveData;
    }

    public MutableLiveData<ArrayList<EntJobItem>> getJobsLiveData() {
        return mJobsLiveData;
    }

    /**
     * 获取职位详情. The job named by mJobParams, with the search keyword, the campus-recruitment id
     * and the invitation it was opened from. A job that can no longer be seen (stopped, taken
     * down) comes back with a failure code and goes to getJobStopLiveData, its ExtId naming the
     * company whose other jobs can be shown. After the detail, its live room and the recruiter's
     * online state are loaded.
     */
    public void getJobDetail() {
        // Without parameters nothing is requested and the page state is left as it was.
        if (mJobParams == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("JobSn", mJobParams.mJobSn);
        // The optional ids and keyword are added only when non-empty, so the request carries no
        // blank values under those keys.
        if (!AppTextHelper.isEmpty(mJobParams.mCompeteId)) {
            params.put("CompeteId", mJobParams.mCompeteId);
        }
        if (!AppTextHelper.isEmpty(mJobParams.mInviteId)) {
            params.put("InviteId", mJobParams.mInviteId);
        }
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            params.put("KeyWord", mJobParams.mKeyWord);
        }
        OkHttpUtils.get().url(UrlHelper.GET_JOB_DETAIL).params(params).build()
                .execute(new AppJsonCallback<AppResponse<JobDetailBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The page shows its loading view until onError or a successful answer
                        // replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure switches to the net-error state and leaves
                        // mJobDetailBean as it was.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<JobDetailBean> response, int id) {
                        // A success code with no data is handled like a job that can no longer be
                        // seen.
                        if (response.isSuccessCode() && response.getData() != null) {
                            // The bean is in place before observers run: they read it from here.
                            mJobDetailBean = response.getData();
                            mJobDetailLiveData.setValue(mJobDetailBean);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            // Both follow-up requests start together once the bean is stored;
                            // their answers can arrive in either order, and each touches only its
                            // own LiveData.
                            getJobLiveRoom(mJobDetailBean.getJobSn());
                            getIMOnLineState(contactIMId(mJobDetailBean));
                        } else {
                            // The page state stays at loading here; what to show in its place is
                            // left to the observer of getJobStopLiveData.
                            mJobStopLiveData.setValue(response);
                        }
                    }
                });
    }

    /**
     * The IM id of whom a chat about the job goes to: the company's sub-account that posted it, or
     * the company itself when there is none ("0").
     */
    static String contactIMId(JobDetailBean bean) {
        // With no sub-account, or "0", the chat goes to the company: EntAccountId "0" with EntSn
        // "123" gives "ent123", while EntAccountId "45" gives "sent45".
        if (AppTextHelper.isEmpty(bean.getEntAccountId()) || "0".equals(bean.getEntAccountId())) {
            return "ent" + bean.getEntSn();
        }
        return "sent" + bean.getEntAccountId();
    }

    /**
     * The live room the job is shown in, or null (which hides the live card).
     */
    private void getJobLiveRoom(String jobSn) {
        OkHttpUtils.get().url(TIMApi.ARGUMENT_URL_GET_JOB_LIVEROOM)
                .addParams("jobSn", jobSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveItem>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors and refusals post null as well, so a live card from an earlier
                        // emission is replaced rather than left showing.
                        mTIMLiveItemLiveData.setValue(null);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveItem> response, int id) {
                        mTIMLiveItemLiveData.setValue(response.isSuccessCode() ? response.getData() : null);
                    }
                });
    }

    /**
     * Whether the recruiter is online, and when last seen. Nothing is posted on failure.
     */
    private void getIMOnLineState(String userId) {
        OkHttpUtils.get().url(TIMApi.ARGUMENT_URL_GET_USERSTATE)
                .addParams("userId", userId)
                .build()
                .execute(new AppJsonCallback<AppResponse<IMOnLineState>>() {
                    // An error leaves mIMOnLineStateLiveData unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AppResponse<IMOnLineState> response, int id) {
                        if (response.isSuccessCode() && response.getData() != null) {
                            mIMOnLineStateLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 获取完善简历提示. The state goes out on LiveEventBus (sticky), as the resume screens send it:
     * the server's state, or an empty one when the request is refused.
     */
    public void getResumePerfectState() {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_COMPLETE_STATE).build()
                .execute(new AppJsonCallback<AppResponse<ResumePrefect>>() {
                    @Override
                    public void onResponse(AppResponse<ResumePrefect> response, int id) {
                        if (response.isSuccessCode()) {
                            // A success posts the server's data as it is, which may be null.
                            LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT).post(response.getData());
                        } else {
                            // A refusal still posts, with a new empty ResumePrefect instead of
                            // null.
                            LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT).post(new ResumePrefect());
                        }
                    }
                });
    }

    /**
     * 是否投递过该职位. Not logged in counts as not delivered.
     */
    public void getIsDeliver() {
        // Needs a loaded detail for its JobSn, so it must follow a successful getJobDetail; before
        // that it answers false.
        if (!AppAccountHelper.isLogin() || mJobDetailBean == null) {
            mDeliverLiveData.setValue(false);
            return;
        }
        OkHttpUtils.get().url(UrlHelper.GET_JOB_DETAIL_HAD_DELIVED)
                .addParams("JobSn", mJobDetailBean.getJobSn())
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        if (response.isSuccessCode()) {
                            // Null data counts as not delivered; errors and refusals post nothing
                            // and keep the last answer.
                            mDeliverLiveData.setValue(response.getData() != null && response.getData());
                        }
                    }
                });
    }

    /**
     * 投递简历, then chat: a normal application with the resume; success goes to
     * getApplyJobStateLiveData with the resume's id.
     */
    public void applyJob(String resSn, String jobSn) {
        applyJob(resSn, jobSn, false);
    }

    /**
     * 投递简历, then chat; isTop spends one apply-to-top to put the application at the top of the
     * company's list.
     */
    public void applyJob(String resSn, String jobSn, boolean isTop) {
        // Both applyJob overloads and applyJob2 share postApply; only the LiveData that receives
        // the result differs.
        postApply(resSn, jobSn, isTop, mApplyJobStateLiveData);
    }

    /**
     * 投递简历, then the result screen: success goes to getApplyJobStateLiveData2.
     */
    public void applyJob2(String resSn, String jobSn, boolean isTop) {
        postApply(resSn, jobSn, isTop, mApplyJobStateLiveData2);
    }

    /**
     * Builds the apply request; for example, resSn "r1", jobSn "j9" and isTop true send ResSn=r1,
     * JobSns=j9, IsTop=1. The single job id goes under the plural JobSns key.
     */
    private void postApply(final String resSn, String jobSn, boolean isTop, final MutableLiveData<String> result) {
        Map<String, String> params = new HashMap<>();
        params.put("ResSn", resSn);
        params.put("JobSns", jobSn);
        params.put("IsTop", isTop ? "1" : "0");
        OkHttpUtils.get().url(UrlHelper.APPLY_JOB).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Every ending path dismisses the dialog shown here, before any toast or
                        // result.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The resume id goes to the caller's LiveData, and true is posted on
                            // the app-wide apply-success event.
                            result.setValue(resSn);
                            LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APPLY_JOB_SUCCESS).post(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Applying on the pad kiosk, with the resume made from the ID card; success goes to
     * getApplyJobStateLiveData.
     */
    public void applyJobForJIUJIANG(final String resumeId, String jobSn) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "applyJob");
        // A null resume id is sent as an empty string, but the LiveData below still receives the
        // null itself.
        params.put("resSn", resumeId == null ? "" : resumeId);
        params.put("jobSn", jobSn);
        OkHttpUtils.get().url(URL_ID_CARD_PROJECT).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mApplyJobStateLiveData.setValue(resumeId);
                            LiveEventBus.get(LiveEventConfig.EVENT_BOOLEAN_APPLY_JOB_SUCCESS).post(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The company's phone for the pad kiosk, as the server keeps it (encrypted).
     */
    public void getPhoneForJIUJIANG(String entSn) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "getMobile");
        params.put("entSn", entSn);
        OkHttpUtils.get().url(URL_ID_CARD_PROJECT).params(params).build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The phone is posted as the server returns it; nothing here decrypts
                            // it.
                            mPhoneLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 剩余置顶投递次数. A refusal counts as none left.
     */
    public void getApplyOnTopCount() {
        OkHttpUtils.get().url(UrlHelper.RESUMEGOTOP)
                .addParams("Action", "get_apply_on_top_count")
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast and posts no count.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            // A success without a number counts as 0, the same as a refusal.
                            mApplyToTopLiveData.setValue(response.getData() == null ? 0 : response.getData());
                        } else {
                            mApplyToTopLiveData.setValue(0);
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the company the automatic greeting with the resume that was just applied with.
     */
    public void sendAutoReplyMessageInfo(SendAutoReplyMessage sendAutoReplyMessage) {
        // Sent without a dialog or a result: the callback only calls its super method, so the page
        // sees neither success nor failure.
        OkGo.<Boolean>post(TIMApi.ARGUMENT_URL_IM_AUTO_SEND_REPLY_RESUME_MESSAGE_INFO)
                .upJson(GsonConvert.toJson(sendAutoReplyMessage))
                .execute(new OkGoJsonCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                    }
                });
    }

    /**
     * 获取我的简历 for a chat about the job: the resumes that can be sent (/BChatApi/Resume.ashx).
     * A user without a complete resume is told so by the server's message.
     */
    public void getIMResume() {
        // key1 is characters 8 to 15 of the MD5 string of a fixed prefix, the user's IM id and a
        // fixed suffix. key2 is characters 8 to 15 of the MD5 string of key1 followed by the IM
        // server time, so key2 changes with that time while key1 stays the same for a user.
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        // Without a loaded detail, the job id is sent as an empty string.
        OkGo.<AppResponse<ArrayList<TIMSendResumeMsg>>>get(UrlHelper.IM_RESUME)
                .params("action", "GetMyResume")
                .params("userId", AppAccountHelper.getIMID())
                .params("jobsn", mJobDetailBean == null ? "" : mJobDetailBean.getJobSn())
                .params("key1", key1)
                .params("key2", key2)
                .params("device", "3")
                .params("deviceid", AppConfig.getAppDeviceToken())
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMSendResumeMsg>>>() {
                    // These are OkGo callbacks (onStart, onSuccess, onError) rather than the
                    // OkHttpUtils ones used elsewhere, with the same show-and-dismiss dialog
                    // pairing.
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<ArrayList<TIMSendResumeMsg>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMSendResumeMsg>> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mIMChatResumesLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMSendResumeMsg>>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * The banners under the job detail; failures keep whatever was shown.
     */
    public void getBanner() {
        OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA)
                .addParams("Action", "JwJobDetail")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<Banner>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<Banner>> response, int id) {
                        // Null data is ignored like an error, so the previous banners stay.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mBannerLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * 取消收藏 of the job from every favourites group. The server's answer goes to
     * getJobCollectLiveData; a network failure only shows a toast.
     */
    public void unCollect(String jobSn) {
        OkHttpUtils.get().url(UrlHelper.JOB_COLLECT)
                .addParams("Action", "DelJobs")
                .addParams("JobSns", jobSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The answer is posted whatever its code; only a network failure stays out
                        // of getJobCollectLiveData.
                        mJobCollectLiveData.setValue(response);
                    }
                });
    }

    /**
     * Rentals near the job's work place. Anything but a readable answer posts an empty one,
     * which hides the rentals.
     */
    public void getRentingHouseData(int workPlaceCode, double lat, double lng) {
        // The code and coordinates are sent as decimal strings; for example, lat 29.7 becomes
        // "29.7".
        OkHttpUtils.get().url(URL_GET_RENTING_HOUSE)
                .addParams("WorkPlace", String.valueOf(workPlaceCode))
                .addParams("Lat", String.valueOf(lat))
                .addParams("Lng", String.valueOf(lng))
                .build()
                .execute(new AppJsonCallback<RentingHouseResponce>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both paths post a non-null object, so this LiveData gets no null from
                        // this request.
                        mRentingHouseLiveData.setValue(new RentingHouseResponce());
                    }

                    @Override
                    public void onResponse(RentingHouseResponce response, int id) {
                        mRentingHouseLiveData.setValue(response == null ? new RentingHouseResponce() : response);
                    }
                });
    }

    /**
     * 预约直播. Only a successful reservation posts true.
     */
    public void predetermineLive(String liveId) {
        OkHttpUtils.get().url(TIMApi.ASRGUMENT_URL_PREDETERMINE_LIVE)
                .addParams("LiveId", liveId)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error dismisses the dialog without a toast and leaves
                        // mPredetermineLiveData unset.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("预约成功");
                            // No path of this request posts false.
                            mPredetermineLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 举报 a job's company: the reason chosen, what the user wrote, the pictures (none from the
     * form) and the company. The server's message goes to getJobReportResultLiveData.
     */
    public void toReportData(String reportType, String content, String pics, String entSn) {
        Map<String, String> params = new HashMap<>();
        // Type, Pics and EntSn turn null into an empty string; Content is passed as given.
        params.put("Type", reportType == null ? "" : reportType);
        params.put("Content", content);
        params.put("Pics", pics == null ? "" : pics);
        params.put("EntSn", entSn == null ? "" : entSn);
        // Sent as a POST form, while the other requests here are GETs or a JSON post.
        OkHttpUtils.post().url(UrlHelper.POST_REPORT_JOB_ENT).params(params).build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The result is the server's message, or an empty string when it has
                            // none; a refusal only shows a toast.
                            mJobReportResultLiveData.setValue(response.getMessage() == null ? "" : response.getMessage());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 我的举报, first page. A short page ends the list.
     */
    public void getAppReportList() {
        // The page counter is reset before the request, so the next getMoreAppReportList asks for
        // page 2 even if this request fails.
        mPageMutableLiveData.setValue(1);
        OkHttpUtils.get().url(URL_GET_REPORT_LIST)
                .addParams("Page", "1")
                .addParams("PageSize", String.valueOf(REPORT_PAGE_SIZE))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<AppReport>>>() {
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
                    public void onResponse(AppResponse<ListResponse<AppReport>> response, int id) {
                        if (!response.isSuccessCode()) {
                            // A refusal gives TYPE_ERROR, kept apart from the TYPE_NET_ERROR of an
                            // unreachable server.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            return;
                        }
                        ArrayList<AppReport> reports = response.getData() == null ? null : response.getData().getDatas();
                        if (AppCollectionHelper.isEmpty(reports)) {
                            // An empty list is posted, not null, so earlier reports are cleared
                            // along with the switch to the empty state.
                            mAppReportsLiveData.setValue(new ArrayList<AppReport>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            return;
                        }
                        mAppReportsLiveData.setValue(reports);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        // Ten reports leave more to load (TYPE_SUCCESS); fewer, such as 7, mark
                        // this as the last page (TYPE_NO_MORE).
                        mRequestFootTypeMutableLiveData.setValue(reports.size() < REPORT_PAGE_SIZE
                                ? RequestFootType.TYPE_NO_MORE : RequestFootType.TYPE_SUCCESS);
                    }
                });
    }

    /**
     * 我的举报, the page after the last one loaded; the page counts on only when it came.
     */
    public void getMoreAppReportList() {
        // Asks for one page past the stored page, or page 2 when none is stored; after page 3 has
        // loaded, this asks for 4.
        final int page = (mPageMutableLiveData.getValue() == null ? 1 : mPageMutableLiveData.getValue()) + 1;
        OkHttpUtils.get().url(URL_GET_REPORT_LIST)
                .addParams("Page", String.valueOf(page))
                .addParams("PageSize", String.valueOf(REPORT_PAGE_SIZE))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<AppReport>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure leaves the stored page alone, so trying again asks for the
                        // same page.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<AppReport>> response, int id) {
                        if (!response.isSuccessCode()) {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                            return;
                        }
                        ArrayList<AppReport> reports = response.getData() == null ? null : response.getData().getDatas();
                        if (AppCollectionHelper.isEmpty(reports)) {
                            // An empty page ends the list without moving the page counter.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            return;
                        }
                        // The page is committed only once its reports have arrived.
                        mPageMutableLiveData.setValue(page);
                        mMoreAppReportsLiveData.setValue(reports);
                        mRequestFootTypeMutableLiveData.setValue(reports.size() < REPORT_PAGE_SIZE
                                ? RequestFootType.TYPE_NO_MORE : RequestFootType.TYPE_SUCCESS);
                    }
                });
    }

    /**
     * The list the detail pages come from, or null; the next page follows its current page.
     */
    public void initJobListParams(JobDetailsRequestParams params) {
        // Resetting both flags lets a new list load even after the previous one has ended.
        mJobListParams = params;
        mIsJobListLoading = false;
        mIsJobListEnd = false;
    }

    /**
     * The next page of the list the detail pages are swiped through, asked with the same request
     * as the list itself. Pages arrive one at a time; a short or empty page ends the list.
     */
    public void loadJobList() {
        // Returns at once when there is no list, no request URL, a page already on its way or a
        // list that has ended; such calls are dropped, not queued.
        if (mJobListParams == null || AppTextHelper.isEmpty(mJobListParams.mRequestUrl)
                || mIsJobListLoading || mIsJobListEnd) {
            return;
        }
        final Map<String, String> params = nextJobListPageParams(mJobListParams);
        // Set before the request goes out, so a second call made while it is pending returns at
        // the guard.
        mIsJobListLoading = true;
        OkHttpUtils.get().url(mJobListParams.mRequestUrl).params(params).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error only clears the in-flight flag; the page stays, so the next
                        // call asks for it again.
                        mIsJobListLoading = false;
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        mIsJobListLoading = false;
                        // A refusal does not end the list; the next call asks for the same page
                        // again.
                        if (!response.isSuccessCode()) {
                            return;
                        }
                        ArrayList<Job> jobs = response.getData() == null ? null : response.getData().getDatas();
                        if (AppCollectionHelper.isEmpty(jobs)) {
                            mIsJobListEnd = true;
                            return;
                        }
                        // mPage moves on only for a non-empty page, and nextJobListPageParams
                        // sends mPage + 1 in the following request.
                        mJobListParams.mPage = mJobListParams.mPage + 1;
                        // With mPageCount 20, a page of 12 ends the list and a page of 20 does
                        // not; when mPageCount is 0 or less, only an empty page ends it.
                        if (mJobListParams.mPageCount > 0 && jobs.size() < mJobListParams.mPageCount) {
                            mIsJobListEnd = true;
                        }
                        mJobDatasLiveData.setValue(jobs);
                    }
                });
    }

    /**
     * The list's request with the page after mPage: "Page" is set, and the page size replaces
     * whichever spelling of it ("Pagecount" or "pagecount") the list sent.
     */
    static Map<String, String> nextJobListPageParams(JobDetailsRequestParams listParams) {
        // A fresh map, so the list's own mRequestParams is copied, not changed.
        Map<String, String> params = new HashMap<>();
        if (listParams.mRequestParams != null) {
            params.putAll(listParams.mRequestParams);
        }
        // For example, mPage 2 gives Page=3; any "Page" the list already sent is overwritten.
        params.put("Page", String.valueOf(listParams.mPage + 1));
        if (listParams.mPageCount > 0) {
            // The lowercase key is kept when the list used it; otherwise "Pagecount" is written,
            // even when neither key was there. With no positive mPageCount, the list's own value,
            // if any, is left as sent.
            String key = params.containsKey("pagecount") ? "pagecount" : "Pagecount";
            params.put(key, String.valueOf(listParams.mPageCount));
        }
        return params;
    }

    /**
     * 获取公司相关职位列表: a company's jobs, all or those of one recruiter (sub-account). Both the
     * whole list and its jobs are posted.
     */
    public void getEntAccountPostJobs(String entSn, String entAccountId) {
        Map<String, String> params = new HashMap<>();
        params.put("entsn", entSn);
        // A null recruiter id is sent as an empty string.
        params.put("EntAccountId", entAccountId == null ? "" : entAccountId);
        OkHttpUtils.get().url(UrlHelper.GETENTJOBLIST).params(params).build()
                .execute(new AppJsonCallback<AppResponse<EntJobList>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Like getJobDetail, this request drives the page's loading, error and
                        // success states.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<EntJobList> response, int id) {
                        if (!response.isSuccessCode() || response.getData() == null) {
                            // A refusal or missing data gives TYPE_ERROR and posts neither list.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            return;
                        }
                        EntJobList entJobList = response.getData();
                        mEntJobListLiveData.setValue(entJobList);
                        // A missing job list becomes an empty one, so mJobsLiveData is not set to
                        // null here.
                        ArrayList<EntJobItem> jobs = entJobList.getJobData() == null ? new ArrayList<EntJobItem>() : entJobList.getJobData();
                        mJobsLiveData.setValue(jobs);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    }
                });
    }
}
