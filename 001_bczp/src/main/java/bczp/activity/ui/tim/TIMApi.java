/*
 * Wraps the app's instant-messaging backend and the Tencent IM SDK behind static methods, with no
 * instance state. Login first reuses the UserSig cached in the account info or fetches one over
 * HTTP, stores it, then signs in through TUILogin. If the SDK reports an expired signature, the
 * cache is cleared and the flow loops back through LoginExpired, bounded by the shared static
 * count. Most other methods send one asynchronous OkHttpUtils request to one of the URL constants,
 * usually carrying the current account's IM id. Their callbacks then toast errors, pin
 * conversations, update AppConfig's IM state or write a local ObjectBox record. checkIMUtilState
 * only reads the flag that updateIMUtilState stores, so it reflects the last successful server
 * answer.
 */
package bczp.activity.ui.tim;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.dao.ObjectBox;
import bczp.activity.data.bean.AcceptInviteNewBean;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.data.bean.ListResultBean;
import bczp.activity.service.TIMServiceHelper;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.helper.NewJobHelper;
import bczp.activity.ui.tim.thirdpush.AppPushHelper;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.BrandUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members; the one mutable field is count, which every login attempt in the process
 * shares.
 */
public class TIMApi {
    /**
     * Each URL is joined once, when the class is initialised, so the base address it holds is the
     * value AppConfig had at that moment and later changes to it do not reach these constants.
     */
    public static final String ARGUMENT_URL_GET_USERSIGN = AppConfig.BASE_URL_IM + "/api/User/GetUserSig";//获取密钥
    public static final String ARGUMENT_URL_GET_FRIEND_NOTIFY_LOG = AppConfig.BASE_URL_IM + "/api/Friend/GetApplyList";//获取好友申请通知列表
    public static final String ARGUMENT_URL_ADD_FRIEND_NOTIFY_LOG = AppConfig.BASE_URL_IM + "/api/Friend/AddApplyLog"; //用户添加申请记录
    public static final String ARGUMENT_URL_GET_USERSTATE = AppConfig.BASE_URL_IM + "/api/User/State";//获取用户在线状态
    public static final String ARGUMENT_URL_GET_TOP_LIST = AppConfig.BASE_URL_IM + "/api/Top/List";//查询置顶列表
    public static final String ARGUMENT_URL_ADD_TOP  = AppConfig.BASE_URL_IM + "/api/Top/Add";//置顶
    public static final String ARGUMENT_URL_CANCEL_TOP = AppConfig.BASE_URL_IM + "/api/Top/Cancel";//取消置顶

    public static final String ARGUMENT_URL_IM_AUTO_REPLY_MESSAGE_INFO = AppConfig.BASE_URL_IM + "/api/AutoReply/GetInfo"; //获取自动回复语
    public static final String ARGUMENT_URL_IM_AUTO_SEND_REPLY_RESUME_MESSAGE_INFO = AppConfig.BASE_URL_IM + "/api/AutoReply/JwToEnt"; // 自动回复简历
    public static final String ARGUMENT_URL_IM_AUTO_REPLY_MESSAGE_INFO_UPDATE = AppConfig.BASE_URL_IM + "/api/AutoReply/Update"; //修改自动回复语
    public static final String ARGUMENT_URL_IM_IS_DISABLE = AppConfig.BASE_URL_IM + "/api/User/IsCanUseIm";//个人禁言用户

    public static final String ARGUMENT_URL_SEND_WEICHAT_REQUEST = AppConfig.BASE_URL_IM + "/api/WeChat/SendRequest";//发送加微信请求
    public static final String ARGUMENT_URL_SEND_WEICHAT_REPLY = AppConfig.BASE_URL_IM + "/api/WeChat/SendReply";//请求回复微信:同意添加微信 （2） 拒绝添加微信（3）
    public static final String ARGUMENT_URL_GET_WEICHAT_NUMBER = AppConfig.BASE_URL_IM + "/api/WeChat/GetWeChatNo";//查询我的微信号

    public static final String ARGUMENT_URL_GET_ENT_AUTO_RESPONSE_SEND = AppConfig.BASE_URL_IM + "/api/EntAutoResponse/Send";//发送企业自动回复

    /**
     * The live-room endpoints below are built on AppConfig.BASE_URL_TIM_LIVE instead of the IM
     * base, so they can live on a different host.
     */
    public static final String ARGUMENT_URL_GET_JOB_LIVEROOM = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/GetLiveByJobSn";//获取职位直播间

    public static final String ARGUMENT_URL_GET_LIVEROOM_JOBLIST = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/GetLiveList";//直播间列表
    public static final String ARGUMENT_URL_GET_LIVEROOM_DETAIL = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/GetLiveDetail";//直播间详情
    public static final String ARGUMENT_URL_GET_LIVEROOM_VIEWERCOUNT = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/GetLiveViewCountById";//获取直播间观看人数
    public static final String ASRGUMENT_URL_SEND_LIVEROOM_ENTER_MESSAGE = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/ToLive";       //发送直播间人进入
    public static final String ASRGUMENT_URL_POST_LINK_MIC = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/AddLiveMicConnect";  // 发送连麦
    public static final String ASRGUMENT_URL_PREDETERMINE_LIVE = AppConfig.BASE_URL_TIM_LIVE + "/api/Jw/ReserveLive";
    public static final String ARGUMENT_URL_GET_LIVEROOM_INFO = AppConfig.BASE_URL_TIM_LIVE + "/api/Live/GetLive";//获取直播间
    public static final String ARGUMENT_URL_GET_LIVEROOM_LINK = AppConfig.BASE_URL_TIM_LIVE + "/api/Live/GetListenerList";//获取直播间听众列表
    public static final String ASRGUMENT_URL_SEND_LIVEROOM_MESSAGE = AppConfig.BASE_URL_TIM_LIVE + "/api/Live/SendMsg";//发送直播间信息

    public static final String GET_SERVICE_WELCOME = AppConfig.BASE_URL_IM + "/api/QA/jw/Welcome"; // 客服问候语
    public static final String GET_SERVICE_QUESTION_TYPE_LIST = AppConfig.BASE_URL_IM + "/api/QA/jw/GetQuestionTypeList"; // 客服问题类型列表
    public static final String GET_SERVICE_QUESTION = AppConfig.BASE_URL_IM + "/api/QA/jw/GetQuestion"; // 获取客服问题
    public static final String GET_SERVICE_ANSWER = AppConfig.BASE_URL_IM + "/api/QA/jw/GetAnswer"; // 获取答案
    public static final String GET_SERVICE_GO_CUSTOMER = AppConfig.BASE_URL_IM + "/api/QA/Jw/GoToMyCustomer"; // 获取我的客服
    public static final String GET_REFUSE_REQUEST_RESUME = AppConfig.BASE_URL_IM + "/api/ResumeRequest/SendReply"; // 回复求简历请求

    public static final String SEND_RECOMMEND_RESULT = AppConfig.BASE_URL_IM + "/api/Recommend/JobResult";//发送职位推荐结果

    public static final String GET_IM_COUNT = AppConfig.BASE_URL_IM + "/api/IMCount/JwCheck"; // 获取IM发送的次数
    public static final String GET_IM_FRIENDS = AppConfig.BASE_URL_IM + "/api/User/GetSysUserList"; // 获取系统用户列表
    
    /**
     * Chooses between the cached signature and a fresh one. If no UserSig is stored, it asks the
     * server for one for the current IM id. It continues only on a success code, so a failed
     * fetch, or a network error, leaves the user signed out and nothing here retries.
     */
    public static void Login(){
        if (!AppTextHelper.isEmpty(AppAccountHelper.getAccountInfo().getUserSig())){
            Login(AppAccountHelper.getAccountInfo().getUserSig());
        } else {
            OkHttpUtils.get().url(ARGUMENT_URL_GET_USERSIGN)
                    .addParams("sn", AppAccountHelper.getIMID())
                    .addParams("Device", "3")
                    .build().execute(new AppJsonCallback<AppResponse<String>>() {
                @Override
                public void onResponse(AppResponse<String> response, int id) {
                    if (response.isSuccessCode()) {
                        // The fetched signature goes through the overload, which caches it, so the
                        // next Login() skips this HTTP round trip.
                        Login(response.getData());
                    }
                }
            });
        }
    }

    /**
     * Saves the signature into the account info before signing in, so later calls to Login() reuse
     * it until LoginExpired blanks it. The SDK result arrives later in the callback; this method
     * itself returns as soon as the calls are made.
     */
    public static void Login(String usersig){

        AccountInfo info = AppAccountHelper.getAccountInfo();
        info.setUserSig(usersig);
        // The account info is written back before TUILogin.login runs, so even a sign-in that
        // fails with a non-expiry error keeps this signature cached for the next attempt.
        AppAccountHelper.updateAccountInfo(info);

        // 1400324885: Tencent IM SDKAppID
        TUILogin.login(App.getContext(), 1400324885, AppAccountHelper.getIMID(), usersig, new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                // 6206: UserSig expired, fetch a new one (at most 5 retries)
                if (code == 6206) {
                    // The count is shared across every login attempt because it is a static field.
                    // It is reset after a successful login, so the five refreshes are counted
                    // between successful logins.
                    if (count < 5) {
                        count++;
                        // Only the expired-signature code reaches here; other error codes end the
                        // attempt without a retry. Example: after five 6206 errors in a row, count
                        // is 5, so the sixth skips this call until an onSuccess sets count back to
                        // 0.
                        LoginExpired();
                    }
                }
            }

            @Override
            public void onSuccess() {
                count = 0;
                // Push registration is set up only after the SDK sign-in has succeeded, never on
                // the error path.
                AppPushHelper.init(App.getApplication());
                XLog.e("触发重新登录");
                // Tells observers of the tim_signin event that the SDK session is ready; the
                // payload is an empty Object, so only the event itself carries meaning.
                LiveEventBus.get("tim_signin").post(new Object());
            }
        });

        // Runs right after TUILogin.login is called and does not wait for its callback, so the
        // device details are sent whether or not that login later succeeds.
        initBuildInformation();
    }

    /**
     * Number of expired-signature refreshes since the last successful login; starts at 0 and stays
     * between 0 and 5 through the code shown here.
     */
    public static int count=0;
    /**
     * Replaces the cached UserSig with an empty string and then calls Login(), which tests that
     * cached value to decide between reusing it and requesting a new one from the server.
     */
    public static void LoginExpired(){
        AccountInfo info =  AppAccountHelper.getAccountInfo();
        info.setUserSig("");
        AppAccountHelper.updateAccountInfo(info);
        Login();
    }

    /**
     * Starts the SDK logout and ignores its result. It then cancels all notifications and clears
     * NewJobHelper at once, so the local cleanup runs even if the SDK later reports a logout
     * error.
     */
    public static void LogOut(){
        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {

            }
        });
        TIMServiceHelper.getInstance().cancelAllNotification();
        NewJobHelper.clear();
    }

    /**
     * Copies the server's pin list into the SDK: each user id in the returned list is pinned. It
     * only adds pins; conversations absent from the list keep whatever pin state they already
     * have.
     */
    public static void getTopicList(){
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        OkHttpUtils.get().url(ARGUMENT_URL_GET_TOP_LIST).params(params).build().execute(new AppJsonCallback<AppResponse<ArrayList<String>>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                // Any exception while pinning is swallowed here, including the one a null data
                // list would raise in the loop. The per-conversation results are ignored as well,
                // so a partial sync leaves no trace.
                try {
                    V2TIMConversationManager manager = V2TIMManager.getConversationManager();
                    for (String toUserId : response.getData()) {
                        manager.pinConversation(toUserId, true, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {

                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    }
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Records the pin on the server only and does not pin in the SDK itself. getTopicList is the
     * method here that turns server pins into SDK pins.
     */
    public static void addTop(String toUserId){
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        params.put("toUserId", toUserId);
        OkHttpUtils.get().url(ARGUMENT_URL_ADD_TOP).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                // Only success shows a toast; a failed code and a network error both stay silent,
                // unlike the WeiChat calls below, which show the server's message on a failed
                // code.
                if (response.isSuccessCode())
                {
                    AppToastHelper.success("置顶成功");
                }
            }
        });
    }
    /**
     * Removes the pin on the server only. getTopicList never unpins, so running it again will not
     * undo a pin that already exists in the SDK.
     */
    public static void cancelTop(String toUserId){
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        params.put("toUserId", toUserId);
        OkHttpUtils.get().url(ARGUMENT_URL_CANCEL_TOP).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (response.isSuccessCode())
                {
                    AppToastHelper.success("取消置顶成功");
                }
            }
        });
    }

    /**
     * Sends a request to toId with my own number in no, using action 1 on the request endpoint;
     * the reply endpoint below takes 2 or 3 instead. A failed code shows the server's message,
     * while a network error is silent.
     */
    public static void sendRequestWeiChat(String toId,String weicharId){
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        params.put("userName", AppAccountHelper.getIMSendUserName());
        params.put("toUserId", toId);
        params.put("action", "1");
        params.put("no", weicharId);
        OkHttpUtils.get().url(ARGUMENT_URL_SEND_WEICHAT_REQUEST).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (!response.isSuccessCode())
                {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }


    /**
     * Callback for getWeiChat; it receives the data string from a successful response.
     */
    public interface TIMWeiChatRunnable {
        void run(String wechat);
    }
    /**
     * Unlike most calls here, it also sends the account token. The runnable runs only on a success
     * code. On a failed code the user sees an error toast instead, and on a network error nothing
     * happens, so the runnable may never be called.
     */
    public static void getWeiChat(TIMWeiChatRunnable runnable){
        Map<String, String> params = new HashMap<>();
        params.put("token", AppAccountHelper.getAccount().getToken());
        params.put("userId", AppAccountHelper.getIMID());
        OkHttpUtils.get().url(ARGUMENT_URL_GET_WEICHAT_NUMBER).params(params).build().execute(new AppJsonCallback<AppResponse<String>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                if (response.isSuccessCode())
                {
                    runnable.run(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * Answers the request identified by requestId with action 2 and includes my number in no. The
     * refuse variant below uses the same endpoint with action 3 and sends no number.
     */
    public static void sendAgreeRequestWeiChat(String requestId,String weiCharId){
        Map<String, String> params = new HashMap<>();
        params.put("requestId", requestId);
        params.put("userId", AppAccountHelper.getIMID());
        params.put("userName", AppAccountHelper.getIMSendUserName());
        params.put("action", "2");
        params.put("no", weiCharId);
        OkHttpUtils.get().url(ARGUMENT_URL_SEND_WEICHAT_REPLY).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (!response.isSuccessCode())
                {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * Same reply endpoint and parameters as the agree call, except for the action value and the
     * missing no field.
     */
    public static void sendRefuseRequestWeiChat(String requestId){
        Map<String, String> params = new HashMap<>();
        params.put("requestId", requestId);
        params.put("userId", AppAccountHelper.getIMID());
        params.put("userName", AppAccountHelper.getIMSendUserName());
        params.put("action", "3");
        OkHttpUtils.get().url(ARGUMENT_URL_SEND_WEICHAT_REPLY).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (!response.isSuccessCode())
                {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * The caller chooses the reply code, which is sent as text through String.valueOf, so this one
     * method can send any resume reply. Example: action 3 goes out as the string "3".
     */
    public static void sendRefuseRequestResume(String requestId, int action) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppAccountHelper.getIMID());
        params.put("userName", AppAccountHelper.getIMSendUserName());
        params.put("requestId", requestId);
        params.put("action", String.valueOf(action));
        OkHttpUtils.get().url(GET_REFUSE_REQUEST_RESUME).params(params).build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                if (!response.isSuccessCode())
                {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when no account is logged in. On a success code it stores both the boolean and
     * the server's message in AppConfig, so checkIMUtilState can show that message later. A failed
     * code or a network error keeps the previous values.
     */
    public static void updateIMUtilState(){
        if (!AppAccountHelper.isLogin()) return;
        OkHttpUtils.get().url(ARGUMENT_URL_IM_IS_DISABLE)
                .addParams("userId", AppAccountHelper.getIMID())
                .build().execute(new AppJsonCallback<AppResponse<Boolean>>(){
            @Override
            public void onResponse(AppResponse<Boolean> response, int id) {
                if (response.isSuccessCode()){
                    AppConfig.setIMState(response.getData());
                    AppConfig.setIMStateStr(response.getMessage());
                }
            }
        });
    }

    /**
     * Answers from the stored flag without any request, so it is only as fresh as the last
     * successful updateIMUtilState. When the flag is false it shows the stored message as an error
     * toast and returns false, so the caller can stop the IM action.
     */
    public static boolean checkIMUtilState(){
        if (!AppConfig.getIMState()){
            AppToastHelper.error(AppConfig.getIMStateStr());
            return false;
        }
        return true;
    }

    /**
     * Fire-and-forget: the parsed list in the response is not used, and errors go only to the base
     * callback's handling. The from=im parameter is sent the same way as in refuseInvitation.
     */
    public static void agreeInvitation(String inviteIds,String resSn,String jobSns){
        OkHttpUtils.get().url(UrlHelper.APPLY_INVITATION)
                .addParams("InviteIds", inviteIds)//邀请中的inviteSn,多个逗号分隔
                .addParams("ResSn", resSn)//简历编号
                .addParams("JobSns", jobSns)//职位编号，多个逗号分隔,有几个InviteIds就有几个JobSns
                .addParams("from", "im")//im表示在IM中使用
                .build().execute(new AppJsonCallback<AppResponse<ListResultBean<AcceptInviteNewBean>>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(AppResponse<ListResultBean<AcceptInviteNewBean>> response, int id) {

            }
        });
    }


    /**
     * Also fire-and-forget; the response body is parsed as a single bean and then dropped.
     */
    public static void refuseInvitation(String ids, String content){
        OkHttpUtils.get().url(UrlHelper.REFUSE_INVITATION)
                .addParams("Ids", ids)//InviteId，多个逗号分隔
                .addParams("content", content)//拒绝理由
                .addParams("from", "im")//im表示在IM中使用
                .build().execute(new AppJsonCallback<AppResponse<AcceptInviteNewBean>>(){
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(AppResponse<AcceptInviteNewBean> response, int id) {

            }
        });
    }
    /**
     * Sends the token, the selected city's site code and EntSn to the statistics URL; the response
     * is ignored and errors fall to the callback's default handling.
     */
    public static void postCallStatistical(String EntSn){
        OkHttpUtils.get().url(UrlHelper.POST_CALL_STATISTICAL)
                .addParams("token",AppAccountHelper.getAccount().getToken())
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("EntSn", EntSn)
                .addParams("Device", "3")
                .build().execute(new AppJsonCallback<AppResponse<Object>>(){
            @Override
            public void onResponse(AppResponse<Object> response, int id) {

            }
        });
    }

    /**
     * Sends a JSON body rather than query parameters: the Gson JsonObject is serialised by
     * GsonConvert and posted as UTF-8 JSON. Apart from IsAgree, it differs from refuseRecommend
     * only in taking ResSn from the message instead of from the account.
     */
    public static void agreeRecommend(TIMRecommendJobMsg msg) {
        JsonObject data = new JsonObject();
        data.addProperty("IsAgree", true);
        data.addProperty("RecommendId", msg.getID());
        data.addProperty("JwUserId", AppAccountHelper.getIMID());
        data.addProperty("JwName", AppAccountHelper.getAccount().getJwName());
        data.addProperty("ResSn", msg.getResSn());
        // EntUserId is the message's own IM id, while JwUserId above is the current user's IM id,
        // so the body names both sides of the recommendation.
        data.addProperty("EntUserId", msg.getIMID());
        data.addProperty("EntName", msg.getEntName());
        data.addProperty("JobSn", msg.getJobSn());
        data.addProperty("JobName", msg.getJobName());
        OkHttpUtils.postString().url(SEND_RECOMMEND_RESULT)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(data))
                .build().execute(new AppJsonCallback<AppResponse<ListResultBean<AcceptInviteNewBean>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(AppResponse<ListResultBean<AcceptInviteNewBean>> response, int id) {
            }
        });
    }

    /**
     * Posts the same JSON shape to the same URL with IsAgree false. ResSn comes from the logged-in
     * account here, not from msg.
     */
    public static void refuseRecommend(TIMRecommendJobMsg msg) {
        JsonObject data = new JsonObject();
        data.addProperty("IsAgree", false);
        data.addProperty("RecommendId", msg.getID());
        data.addProperty("JwUserId", AppAccountHelper.getIMID());
        data.addProperty("JwName", AppAccountHelper.getAccount().getJwName());
        data.addProperty("ResSn", AppAccountHelper.getAccount().getResSn());
        data.addProperty("EntUserId", msg.getIMID());
        data.addProperty("EntName", msg.getEntName());
        data.addProperty("JobSn", msg.getJobSn());
        data.addProperty("JobName", msg.getJobName());
        OkHttpUtils.postString().url(SEND_RECOMMEND_RESULT)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(data))
                .build().execute(new AppJsonCallback<AppResponse<AcceptInviteNewBean>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(AppResponse<AcceptInviteNewBean> response, int id) {

            }
        });
    }

    /**
     * Sets status 1 through the main site's HeroCard handler on AppConfig.BASE_URL rather than the
     * IM host. Query parameters are added before url(), which the builder accepts in either order.
     */
    public static void agreeInterest(TIMInterestMsg timInterestMsg) {
        OkHttpUtils.get()
                .addParams("status", "1")
                .addParams("action", "setstatus")
                .addParams("id", String.valueOf(timInterestMsg.getID()))
                .addParams("resSn", timInterestMsg.getResSn())
                .url(AppConfig.BASE_URL + "/jw/HeroCard.ashx")
                .build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                // The local record is written only after a success code, so a failed or lost
                // request leaves no entry in the box.
                if (response.isSuccessCode()) {
                    Box<IMMessageVisitEntity> box = ObjectBox.get().boxFor(IMMessageVisitEntity.class);
                    IMMessageVisitEntity entity = new IMMessageVisitEntity();
                    // The record's name is the message ID as text, for example ID 42 becomes "42".
                    // Together with the account id, it ties the record to this message for the
                    // current user, with a count of 1.
                    entity.setName(String.valueOf(timInterestMsg.getID()));
                    entity.setAccountId(AppAccountHelper.getIMID());
                    entity.setCount(1);
                    box.put(entity);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Passes the device's brand, manufacturer, model, release and SDK level to the IM SDK as one
     * JSON string through the experimental setBuildInfo call. Results are ignored, and a JSON
     * error only prints a stack trace, so Login(String) is never interrupted by it.
     */
    private static void initBuildInformation() {
        try {
            JSONObject param = new JSONObject();
            param.put("buildBrand", BrandUtil.getBuildBrand());
            param.put("buildManufacturer", BrandUtil.getBuildManufacturer());
            param.put("buildModel", BrandUtil.getBuildModel());
            param.put("buildVersionRelease", BrandUtil.getBuildVersionRelease());
            param.put("buildVersionSDKInt", BrandUtil.getBuildVersionSDKInt());
            V2TIMManager.getInstance().callExperimentalAPI("setBuildInfo", param.toString(), new V2TIMValueCallback<Object>() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
