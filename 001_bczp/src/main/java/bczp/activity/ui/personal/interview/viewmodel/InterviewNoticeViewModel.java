/*
 * Loads and acts on interview notices over HTTP and publishes each outcome through LiveData. The
 * notice list is paged: getInterViewNoticeListData resets the shared page counter to 1 and must
 * run before getMoreInterViewNoticeListData, which asks for the next page and advances the counter
 * only on a full page. Whole-screen load state goes through the inherited request-type LiveData
 * and paging state through the footer type. Blocking actions show and dismiss a dialog through the
 * dialog action. Other calls delete notices, fetch a reply list, send a reply, load a date-range
 * schedule, load one notice's detail and refuse an interview.
 */
package bczp.activity.ui.personal.interview.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.data.InterviewReplyData;
import bczp.activity.ui.personal.interview.data.ResumeInterviewSchedule;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class InterviewNoticeViewModel extends BaseListViewModel{

    /**
     * Holds the first page of notices; a later empty or failed load leaves the previous value in
     * place.
     */
    private MutableLiveData<ArrayList<InterViewNotice>> mInterViewNoticeListMutabLiveData =new MutableLiveData<>();

    /**
     * Carries only the newly fetched page, not the accumulated list.
     */
    private MutableLiveData<ArrayList<InterViewNotice>> mMoreInterViewNoticeListLiveData=new MutableLiveData<>();
    /**
     * Set to true only after a delete succeeds; a failed delete posts nothing here.
     */
    private MutableLiveData<Boolean> mDeleteActionMutableLiveData=new MutableLiveData<>();

    private MutableLiveData<ArrayList<InterviewReplyData>> mInterviewReplyListLiveData =new MutableLiveData<>();
    /**
     * Republishes the same notice object passed to replyInterview, with its reply text updated.
     */
    private MutableLiveData<InterViewNotice> mInterviewReplyResultLiveData=new MutableLiveData<>();
    public MutableLiveData<ArrayList<ResumeInterviewSchedule>> mResumeInterviewSchedules=new MutableLiveData<>();

    public MutableLiveData<InterViewNotice> mInterviewDetailLiveData=new MutableLiveData<>();

    public MutableLiveData<ArrayList<InterViewNotice>> getInterViewNoticeListMutabLiveData() {
        return mInterViewNoticeListMutabLiveData;
    }

    public MutableLiveData<ArrayList<InterViewNotice>> getMoreInterViewNoticeListMutabLiveData() {
        return mMoreInterViewNoticeListLiveData;
    }

    public MutableLiveData<Boolean> getDeleteActionMutableLiveData() {
        return mDeleteActionMutableLiveData;
    }

    public MutableLiveData<ArrayList<InterviewReplyData>> getInterviewReplyListLiveData() {
        return mInterviewReplyListLiveData;
    }

    public MutableLiveData<InterViewNotice> getInterviewReplyResultLiveData() {
        return mInterviewReplyResultLiveData;
    }

    public void   getInterViewNoticeListData(String status){
        // Resetting to 1 first makes this a refresh: the value read back on the next line is
        // always 1, and later "more" calls count from here.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // A Pagecount of 10 is why the checks below use size > 9 to tell a full page from the last
        // one.
        params.put("Pagecount", "10");
        params.put("status", status);
        OkHttpUtils.get().url(UrlHelper.INTERVIEW_NOTICE)
                .params(params).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<InterViewNotice>>>() {


                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Loading is shown before the request goes out; the "more" load below
                        // skips this and reports only through the footer.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<InterViewNotice>> response, int id) {
                        if (response.isSuccessCode()) {
                            if(!AppCollectionHelper.isEmpty(response.getData().getDatas())){
                                // A full page of 10 means more may exist, so the footer is left as
                                // it is; 7 items, for example, make a short page, so the footer is
                                // set to no-more after the list and success are published.
                                if(response.getData().getDatas().size()>9) {
                                    mInterViewNoticeListMutabLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }else{
                                    mInterViewNoticeListMutabLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            }else{
                                // An empty first page reports the empty state without touching the
                                // list LiveData.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A reply with a failure code is a server-side error, kept apart from
                            // the network error below.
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

    public void   getMoreInterViewNoticeListData(String status){
        Map<String, String> params = new HashMap<>();
        // Requests the page after the current one without storing it yet; with the counter at 1
        // this asks for page 2.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()+1));
        params.put("Pagecount", "10");
        params.put("status", status);
        OkHttpUtils.get().url(UrlHelper.INTERVIEW_NOTICE)
                .params(params).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<InterViewNotice>>>() {


                    @Override
                    public void onResponse(AppResponse<ListResponse<InterViewNotice>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A null list is taken as the end of the data, and nothing is
                            // published to the list LiveData.
                            if(response.getData().getDatas() == null) {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }else if(response.getData().getDatas().size()>9) {
                                // The counter advances only on a full page, so after 10 items on
                                // page 2 it becomes 2 and the next call asks for page 3; a short
                                // or empty page leaves it unchanged and sets the footer to
                                // no-more.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreInterViewNoticeListLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            }else{
                                mMoreInterViewNoticeListLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures go to the footer state only, leaving the loaded list
                        // and the whole-screen state untouched.
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });

    }

    /**
     * Deletion shares the notice-list URL and is selected by the delid parameter, with ids sent as
     * given. The dialog is dismissed on every reply or failure, and only a success code triggers
     * the delete event.
     */
    public void deleteIds(String ids) {
        OkHttpUtils.get().url(UrlHelper.INTERVIEW_NOTICE)
                .addParams("delid", ids).build()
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
                            mDeleteActionMutableLiveData.setValue(true);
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
     * Fetches the reply list; on a failure it shows the server message or a network-error toast
     * rather than changing any state LiveData.
     */
    public void getReplyList(){
        OkHttpUtils.get().url(UrlHelper.INTERVIEW_NOTICE_REPLY_LIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<InterviewReplyData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<InterviewReplyData>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mInterviewReplyListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * Posts a reply for data's id with the chosen option and text. data must be non-null, since
     * its id is read while the request is built.
     */
    public void replyInterview(InterViewNotice data,String optionId,String replyContent){
        OkHttpUtils
                .post()
                .url(UrlHelper.INTERVIEW_NOTICE_REPLY)
                .addParams("InterviewID", String.valueOf(data.getId()))
                .addParams("OptionID", optionId)
                .addParams("Content", replyContent)
                .build()
                .execute(new AppJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The reply text is written onto the caller's object only after the
                            // server accepts it, so a failed reply leaves the notice unchanged.
                            data.setReply(replyContent);
                            mInterviewReplyResultLiveData.setValue(data);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });

    }

    public MutableLiveData<ArrayList<ResumeInterviewSchedule>> getResumeInterviewSchedules() {
        return mResumeInterviewSchedules;
    }

    /**
     * Loads schedule entries between startTime and endTime, passed through unchanged as query
     * values. It shares the request-type state with the notice-list load, so both loads in one
     * ViewModel write the same state.
     */
    public void getInterviewSchedulDatas(String startTime, String endTime) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Api/Interview/JobInterview.ashx")
                .addParams("action", "jwcalendar")
                .addParams("startTime", startTime)
                .addParams("endTime", endTime)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeInterviewSchedule>>>() {


                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<ResumeInterviewSchedule>> response, int id) {
                        if (response.isSuccessCode()) {
                            if(!AppCollectionHelper.isEmpty(response.getData())){
                                // Both branches publish the list and success alike; unlike the
                                // notice list, no footer state is set here.
                                if(response.getData().size()>9) {
                                    mResumeInterviewSchedules.setValue(response.getData());

                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }else{
                                    mResumeInterviewSchedules.setValue(response.getData());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }
                            }else{
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // Schedule failures also toast the server message, which the
                            // notice-list load does not.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });


    }

    public MutableLiveData<InterViewNotice> getInterviewDetailLiveData() {
        return mInterviewDetailLiveData;
    }

    /**
     * Loads full detail for one notice by its id; the passed notice is used only for that id and
     * is not changed.
     */
    public void getInterviewDetail(InterViewNotice interViewNotice) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/RecwantDetail.ashx")
                .addParams("id", String.valueOf(interViewNotice.getId()))
                .build()
                .execute(new AppJsonCallback<AppResponse<InterViewNotice>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<InterViewNotice> response, int id) {
                        if (response.isSuccessCode()) {
                            // Success is set before the detail is published, so request-type
                            // observers run before detail observers see the new value.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mInterviewDetailLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                            AppToastHelper.error(response.getMessage());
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
     * Refuses the interview identified by mDataBean's id, with s sent as the content parameter.
     */
    public void refuseInterview(InterViewNotice mDataBean, String s) {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Api/Interview/JobInterview.ashx")
                .addParams("action", "refuse")
                .addParams("id", String.valueOf(mDataBean.getId()))
                .addParams("content", s)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success is announced app-wide on the CHANGE_INTERVIEW_STATE key with
                            // true rather than through this ViewModel's LiveData, so any
                            // subscriber to that key is notified.
                            LiveEventBus.get("CHANGE_INTERVIEW_STATE").post(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure only dismisses the dialog, with no toast or event.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
}
