/*
 * View model for the live-room screens. Each non-getter method sends one asynchronous HTTP
 * request, mostly through OkHttpUtils and in a few cases through OkGo, and most of their callbacks
 * publish the parsed result into a MutableLiveData that the UI observes through the matching
 * getter. Loading, dialog and list-footer states go into the request-type, dialog-action and
 * footer-type LiveData inherited from BaseListViewModel. The paged lists (live rooms and playback
 * chat) share the inherited page counter. A first-page call resets that counter to 1, and the
 * matching "more" call asks for counter + 1, advancing the counter only after data arrives, so the
 * first-page call must run before any "more" call.
 */
package bczp.activity.ui.live.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.Job;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.data.TIMLiveMsgRoomEnter;
import bczp.activity.ui.live.data.TIMLiveRoomChatMsg;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class TIMLiveViewModel extends BaseListViewModel {

    /**
     * Filled by getTIMLiveHot only when the server reports a success code; a failed request leaves
     * the previous value in place.
     */
    public MutableLiveData<TIMLiveRoomDetail> mTIMLiveHotLiveData = new MutableLiveData<>();
    /**
     * Filled by getTIMLiveRoomDetail, which never posts null here.
     */
    public MutableLiveData<TIMLiveRoomDetail> mTIMLiveItemLiveData = new MutableLiveData<>();
    /**
     * Filled by getTIMLiveRoomJobList with a list that is never null; an empty list stands for
     * both "no jobs" and a failed request.
     */
    private MutableLiveData<List<TIMLiveRoomJobData>> mLiveJobLiveData = new MutableLiveData<>();
    /**
     * Set to true by addLiveRoomEnterMsg whenever any response arrives, successful or not.
     */
    public MutableLiveData<Boolean> mAddLiveRoomEnterMsgLiveData = new MutableLiveData<>();
    /**
     * First page of live rooms, posted by either getTIMLiveList (fixed 4 items) or getTIMLiveList2
     * (paged by 10).
     */
    private MutableLiveData<List<TIMLiveItem>> mTIMLiveItemsLiveData = new MutableLiveData<>();
    /**
     * Pages after the first, posted by getMoreTIMLiveList so the UI can append rather than
     * replace.
     */
    private MutableLiveData<List<TIMLiveItem>> mMoreTIMLiveItemsLiveData = new MutableLiveData<>();
    public MutableLiveData<MyResumeList> mMyResumeListLiveData = new MutableLiveData<>();
    /**
     * Carries the resume id of the last successful job application, not a status code.
     */
    private MutableLiveData<String> mApplyJobStateLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> mPredetermineLiveData = new MutableLiveData<>();
    /**
     * Shared by attendEnt (posts true) and unAttendEnt (posts false), so its latest value is the
     * follow state after the last successful call.
     */
    private MutableLiveData<Boolean> mAttenEntLiveData = new MutableLiveData<>();
    /**
     * First page of playback chat messages; may receive null if the server succeeds without data.
     */
    private MutableLiveData<List<TIMLiveRoomChatMsg>> mChatMsgListLiveData = new MutableLiveData<>();
    /**
     * Later pages of playback chat messages, posted only when the page is non-empty.
     */
    private MutableLiveData<List<TIMLiveRoomChatMsg>> mMoreChatMsgListLiveData = new MutableLiveData<>();


    public MutableLiveData<TIMLiveRoomDetail> getTIMLiveHotLiveData() {
        return mTIMLiveHotLiveData;
    }

    /**
     * 获取直播间热度
     */
    public void getTIMLiveHot(String liveId, String entsn) {
        // GET with the room and enterprise ids as query parameters; the enterprise key is spelled
        // entsn here, while the detail and job-list calls send entSn.
        OkHttpUtils
                .get()
                .url(TIMApi.ARGUMENT_URL_GET_LIVEROOM_VIEWERCOUNT)
                .addParams("liveId", liveId)
                .addParams("entsn", entsn)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {

                    // Only delegates to the base callback; this request drives no loading state,
                    // so the screen is not blanked while the count refreshes.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int id) {
                        // Posts the data without a null check, so an observer can receive null
                        // when the server returns success with no body data.
                        if (response.isSuccessCode())
                            mTIMLiveHotLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public MutableLiveData<TIMLiveRoomDetail> getTIMLiveItemLiveData() {
        return mTIMLiveItemLiveData;
    }

    /**
     * 获取直播间详情
     */
    public void getTIMLiveRoomDetail(String liveId, String entsn) {
        OkHttpUtils
                .get()
                .url(TIMApi.ARGUMENT_URL_GET_LIVEROOM_DETAIL)
                .addParams("liveId", liveId)
                .addParams("entSn", entsn)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMLiveRoomDetail>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMLiveRoomDetail> response, int id) {
                        // The null check means observers only ever see a real room detail; a
                        // failure or an empty success leaves the old value.
                        if (response.isSuccessCode() && response.getData() != null)
                            mTIMLiveItemLiveData.setValue(response.getData());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }


    public MutableLiveData<List<TIMLiveRoomJobData>> getTIMLiveRoomJobLiveData() {
        return mLiveJobLiveData;
    }


    /**
     * 获取直播间职位列表
     */
    public void getTIMLiveRoomJobList(String liveId, String entsn) {

        // Query parameters are collected in a map and passed with params(map), which has the same
        // effect as chained addParams calls.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("entSn", entsn);

        OkHttpUtils
                .get()
                .url(UrlHelper.GET_TIM_LIVE_JOB_LIST)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveRoomJobData>>>() {

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveRoomJobData>> response, int id) {
                        // Failure codes and empty results both become a new empty list, so the
                        // observer always gets a non-null list and can clear its job view in
                        // either case.
                        if (response.isSuccessCode() && !AppCollectionHelper.isEmpty(response.getData()))
                            mLiveJobLiveData.setValue(response.getData());
                        else
                            mLiveJobLiveData.setValue(new ArrayList<>());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network failures are only logged; the job LiveData is not touched, so
                        // the UI keeps whatever list it last showed.
                        e.printStackTrace();
                    }
                });
    }

    public MutableLiveData<Boolean> getAddLiveRoomEnterMsgLiveData() {
        return mAddLiveRoomEnterMsgLiveData;
    }

    /**
     * 新增直播间进入消息
     */
    public void addLiveRoomEnterMsg(String room, String userId) {
        // The room argument is sent as liveId and userId as entSn; the same URL is also used by
        // deleteLiveRoomEnterMsg, but with a JSON POST.
        OkHttpUtils
                .get()
                .url(TIMApi.ASRGUMENT_URL_SEND_LIVEROOM_ENTER_MESSAGE)
                .addParams("liveId", room)
                .addParams("entSn", userId)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        // Posts true on any parsed response without checking the success code;
                        // only a transport error in onError leaves the LiveData unchanged.
                        mAddLiveRoomEnterMsgLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }
                });
    }


    /**
     * 删除直播间进入消息
     */
    public void deleteLiveRoomEnterMsg(String room, String userId) {
        // Builds a JSON body with room, userId and action set to 1, and POSTs it to the
        // enter-message URL; the POST body with its action field is what separates this call from
        // the GET in addLiveRoomEnterMsg.
        TIMLiveMsgRoomEnter timLiveMsgRoomEnter = new TIMLiveMsgRoomEnter();
        timLiveMsgRoomEnter.setRoom(room);
        timLiveMsgRoomEnter.setUserId(userId);
        timLiveMsgRoomEnter.setAction(1);
        String json = GsonConvert.toJson(timLiveMsgRoomEnter);

        OkHttpUtils
                .postString()
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(TIMApi.ASRGUMENT_URL_SEND_LIVEROOM_ENTER_MESSAGE)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }

                    // The response is ignored: this is a one-way notification, and callers get no
                    // LiveData signal either way.
                    @Override
                    public void onResponse(AppResponse response, int id) {
                    }
                });
    }

    public MutableLiveData<List<TIMLiveItem>> getTIMLiveItemsLiveData() {
        return mTIMLiveItemsLiveData;
    }

    /**
     * Loads a fixed first page of 4 rooms without touching the page counter or the footer, so
     * getMoreTIMLiveList does not page from this list.
     */
    public void getTIMLiveList() {

        JsonObject jsonObject = new JsonObject();
        // The entSn key is always present here, even as an empty value, whereas getTIMLiveList2
        // leaves it out when empty. Numbers go into the JSON as numbers here, while
        // getTIMLiveList2 sends pageIndex as a string.
        jsonObject.addProperty("entSn", "");
        jsonObject.addProperty("isGetJobCount", true);
        jsonObject.addProperty("pageSize", 4);
        jsonObject.addProperty("pageIndex", 1);

        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonObject.toString())
                .url(TIMApi.ARGUMENT_URL_GET_LIVEROOM_JOBLIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveItem>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveItem>> response, int id) {
                        // A failure code publishes nothing and sets no request state; only a
                        // transport error reaches the shared request state, through onError.
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData()))
                                mTIMLiveItemsLiveData.setValue(response.getData());
                            else
                                mTIMLiveItemsLiveData.setValue(new ArrayList<>());
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getTIMLiveList2(String entsn) {
        // Resetting the page to 1 first makes pageIndex "1" in this request and makes the next
        // getMoreTIMLiveList ask for page 2.
        mPageMutableLiveData.setValue(1);

        JsonObject jsonObject = new JsonObject();
        // When entsn is null or empty the key is left out of the body entirely, rather than sent
        // as an empty value.
        if (!AppTextHelper.isEmpty(entsn))
            jsonObject.addProperty("entSn", entsn);

        jsonObject.addProperty("isGetReserveStatus", true);
        jsonObject.addProperty("isGetJobCount", true);
        jsonObject.addProperty("pageSize", 10);
        // pageIndex is sent as a JSON string built from the counter, for example "1", while
        // pageSize stays a number.
        jsonObject.addProperty("pageIndex", String.valueOf(mPageMutableLiveData.getValue()));

        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonObject.toString())
                .url(TIMApi.ARGUMENT_URL_GET_LIVEROOM_JOBLIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveItem>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Puts the screen into its loading state before the request goes out; each
                        // branch of onResponse or onError then replaces it.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveItem>> response, int id) {
                        if (response.isSuccessCode()
                                && !AppCollectionHelper.isEmpty(response.getData())) {
                            // A page with more than 9 items, meaning a full page of 10, may have a
                            // successor, so the footer allows loading more. For example, 10 items
                            // give footer SUCCESS and 7 items give NO_MORE. Change this limit
                            // together with pageSize.
                            if (response.getData().size() > 9) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mTIMLiveItemsLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mTIMLiveItemsLiveData.setValue(response.getData());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A success code with no data posts an empty list and the EMPTY state.
                            // A failure code sets ERROR and leaves the list LiveData unchanged.
                            if (response.isSuccessCode()) {
                                mTIMLiveItemsLiveData.setValue(new ArrayList<>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else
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

    public MutableLiveData<List<TIMLiveItem>> getMoreTIMLiveItemsLiveData() {
        return mMoreTIMLiveItemsLiveData;
    }

    /**
     * Requests the page after the current counter but does not advance the counter until the
     * response shows a full page. For example, with the counter at 1 it asks for "2", and if 10
     * items arrive the counter becomes 2, so the next call asks for "3".
     */
    public void getMoreTIMLiveList(String entsn) {

        JsonObject jsonObject = new JsonObject();
        if (!AppTextHelper.isEmpty(entsn))
            jsonObject.addProperty("entSn", entsn);

        jsonObject.addProperty("isGetReserveStatus", true);
        jsonObject.addProperty("isGetJobCount", true);
        jsonObject.addProperty("pageSize", 10);
        // Reads the counter set by getTIMLiveList2, which is why that method must have run first.
        jsonObject.addProperty("pageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));

        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonObject.toString())
                .url(TIMApi.ARGUMENT_URL_GET_LIVEROOM_JOBLIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMLiveItem>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMLiveItem>> response, int id) {
                        // Failure codes affect only the footer, and only as ERROR; the main
                        // request state keeps showing the already loaded list.
                        if (response.isSuccessCode()) {
                            ArrayList<TIMLiveItem> list = response.getData();
                            // Null data is treated as an empty list, so the observer still
                            // receives a list and the footer switches to NO_MORE.
                            if (list == null)
                                list = new ArrayList<>();
                            // Only a full page advances the counter. After a short page the
                            // counter stays put, so a repeated call asks for the same page again.
                            if (list.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreTIMLiveItemsLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreTIMLiveItemsLiveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<MyResumeList> getMyResumeListLiveData() {
        return mMyResumeListLiveData;
    }

    /**
     * Fetches the user's resumes for the given job through the resume-management endpoint, with
     * Action=Get.
     */
    public void getResumeList(String jobSn) {

        OkHttpUtils
                .get()
                .url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Get")
                .addParams("JobSn", jobSn)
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
                            // Resumes come back as one block, so the footer is set to
                            // NO_MORE_AND_GONE_VIEW to hide paging. An empty list sets EMPTY and
                            // leaves the resume LiveData unchanged.
                            if (response.getData().getDatas().size() > 0) {
                                mMyResumeListLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            } else
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        } else
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    public MutableLiveData<String> getApplyJobStateLiveData() {
        return mApplyJobStateLiveData;
    }

    /**
     * Submits one application. The map keys JobSns, ResSn and LiveId are the server's query names,
     * and the blocking dialog is shown for the duration of the request.
     */
    public void applyJob(String resumeId,String JobSns,String liveId){

        Map<String, String> map = new HashMap<>();
        map.put("JobSns", JobSns);
        map.put("ResSn", resumeId);
        map.put("LiveId", liveId);

        OkHttpUtils
                .get()
                .url(UrlHelper.APPLY_JOB)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike most handlers here, this one does not call the base onError. It
                        // shows a network-error toast and dismisses the dialog itself.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // The dialog is dismissed before the outcome is handled, so it closes on
                        // both success and failure.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Publishes the resume id that was used, so the UI can mark which
                            // resume was applied with. The server's message is shown as the toast
                            // in both branches.
                            mApplyJobStateLiveData.setValue(resumeId);
                            AppToastHelper.success(response.getMessage());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });

    }

    /**
     * 申请连麦记录
     * */
    public void linkMicSuccess(String liveId,String jobSn,String entSn,String jobName){
        // Builds a JSON body for the link-mic record. liveId, jobSn and entSn are parsed to
        // integers, so a non-numeric argument throws NumberFormatException, which the
        // JSONException catch below does not handle.
        JSONObject params = new JSONObject();

        try {
            params.put("liveId", Integer.parseInt(liveId));
            params.put("jobSn", Integer.parseInt(jobSn));
            // The jwSn value is read from the signed-in account held by AppAccountHelper at the
            // time of the call.
            params.put("jwSn", AppAccountHelper.getAccount().getJwSn());
            params.put("entSn", Integer.parseInt(entSn));
            params.put("jobName", jobName);
            // roomId is the letter R followed by the raw liveId; for example, liveId "25" gives
            // "R25".
            params.put("roomId", String.format("R%s",liveId));
        } catch (JSONException e) {
            // A JSONException is only logged, and the request is still sent with whichever fields
            // were added before it.
            e.printStackTrace();
        }

        // Sent through OkGo as a JSON POST. The response is passed to the base callback only, so
        // callers get no LiveData result.
        OkGo.<ApiResponse<Object>>post(TIMApi.ASRGUMENT_URL_POST_LINK_MIC)
                .upJson(params.toString())
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                    }
                });
    }

    public MutableLiveData<Boolean> getPredetermineLiveData() {
        return mPredetermineLiveData;
    }

    /**
     * Books a reminder for an upcoming live, sending the room id as LiveId and showing the
     * blocking dialog while the request runs.
     */
    public void predetermineLive(String liveId) {

        Map<String, String> map = new HashMap<>();
        map.put("LiveId", liveId);

        OkHttpUtils
                .get()
                .url(TIMApi.ASRGUMENT_URL_PREDETERMINE_LIVE)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error only closes the dialog: no toast is shown and
                        // mPredetermineLiveData is not posted.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success shows a fixed local toast text rather than the server
                            // message, then posts true; a failure code shows the server's message
                            // instead.
                            AppToastHelper.success("预约成功");
                            mPredetermineLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    public MutableLiveData<Boolean> getAttenEntLiveData() {
        return mAttenEntLiveData;
    }

    /**
     * 关注企业
     */
    public void attendEnt(String entsn) {

        // Follows the enterprise through the subscription endpoint with Action=attention. The
        // response is typed as a job list, but only its success code is read.
        OkHttpUtils
                .get()
                .url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "attention")
                .addParams("EntSn", entsn)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Only a success code changes the follow state; on failure the server
                        // message is toasted and the LiveData keeps its old value.
                        if (response.isSuccessCode()) {
                            mAttenEntLiveData.setValue(true);
                        } else
                            AppToastHelper.error(response.getMessage());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * 取消关注企业
     */
    public void unAttendEnt(String entsn) {

        // Uses the same endpoint as attendEnt with Action=unsubscribe, and posts false into the
        // shared follow LiveData on success.
        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "unsubscribe")
                .addParams("EntSn", entsn)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {

                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);

                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mAttenEntLiveData.setValue(false);
                        } else
                            AppToastHelper.error(response.getMessage());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Like attendEnt, a transport error dismisses the dialog and toasts a
                        // network error without changing the follow state.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    public MutableLiveData<List<TIMLiveRoomChatMsg>> getChatMsgListLiveData() {
        return mChatMsgListLiveData;
    }

    public MutableLiveData<List<TIMLiveRoomChatMsg>> getMoreChatMsgListLiveData() {
        return mMoreChatMsgListLiveData;
    }

    /**
     * Loads the first page of playback chat messages through OkGo. It resets the shared page
     * counter to 1, the same counter that getTIMLiveList2 and getMoreTIMLiveList use.
     */
    public void getLivePlayBackIMList(String liveId) {
        mPageMutableLiveData.setValue(1);
        OkGo.<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>get(AppConfig.BASE_URL_TIM_LIVE + "/api/GroupMsg/GetLsit")
                .params("pageIndex", String.valueOf(mPageMutableLiveData.getValue()))
                .params("liveId", liveId)
                .execute(new OkGoJsonCallback<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<ArrayList<TIMLiveRoomChatMsg>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMLiveRoomChatMsg>> response) {
                        super.onSuccess(response);
                        // Posts the data as returned when the code is successful, even if it is
                        // null. It sets no request or footer state, and a failure code posts
                        // nothing.
                        if (response.isSuccessCode()) {
                            mChatMsgListLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMLiveRoomChatMsg>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Asks for counter + 1 and advances the counter on any non-empty page, unlike the live-room
     * list, which advances only on a full page.
     */
    public void getMoreLivePlayBackIMList(String liveId) {
        OkGo.<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>get(AppConfig.BASE_URL_TIM_LIVE + "/api/GroupMsg/GetLsit")
                .params("pageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1))
                .params("liveId", liveId)
                .execute(new OkGoJsonCallback<AppResponse<ArrayList<TIMLiveRoomChatMsg>>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<AppResponse<ArrayList<TIMLiveRoomChatMsg>>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMLiveRoomChatMsg>> response) {
                        super.onSuccess(response);
                        // This method does not check the success code: a failure response with no
                        // data reads as the end of the list and hides the footer.
                        if (!AppCollectionHelper.isEmpty(response.getData())) {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            mMoreChatMsgListLiveData.setValue(response.getData());
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMLiveRoomChatMsg>>> response) {
                        super.onError(response);
                        // A transport error leaves the counter unchanged, so retrying asks for the
                        // same page again.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }
}
