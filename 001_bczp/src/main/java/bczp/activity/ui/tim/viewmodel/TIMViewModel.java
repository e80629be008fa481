/*
 * Backs the chat screens with LiveData fed by HTTP requests and Tencent IM SDK calls. Each public
 * loader starts one asynchronous request, and its callback writes the result into a matching
 * MutableLiveData, while the request-state, page and dialog LiveData inherited from
 * BaseListViewModel carry loading, success, empty and error states. Most OkGo requests carry a
 * key1/key2 pair derived by MD5 from the current IM id and the IM server time; the OkHttpUtils
 * requests carry no such keys. Quick messages are mirrored in an ObjectBox box filtered by
 * account; the server calls edit that box, and bindQuickMessages relays later box changes to the
 * UI, so it should be bound before anything writes. Recommendation and interest lists are filtered
 * against the existing IM conversations, the top-card id list is cached as JSON in app config, and
 * the box subscriptions are cancelled in onCleared.
 */
package bczp.activity.ui.tim.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.im.bean.IMAppJsonCallback;
import bczp.activity.ui.im.bean.IMChatAutoReplyMessage;
import bczp.activity.ui.im.dao.IMQuickMessageEntity;
import bczp.activity.ui.im.dao.IMQuickMessageEntity_;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.data.TIMCallPhone;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.ui.tim.data.TIMOther;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.ui.tim.data.TIMRefuseItem;
import bczp.activity.ui.tim.data.TIMSendJobMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.data.TIMTipMsg;
import bczp.activity.ui.tim.data.TIMWhooSeeMe;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.AppConfigHelper;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.IMResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import bczp.activity.utils.EncryptUtil;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The inherited mRequestTypeMutableLiveData, mDialogActionMutableLiveData and mPageMutableLiveData
 * are shared by every loader here. Page loaders write RequestType values to drive a full-screen
 * state, while edit actions show and dismiss a blocking dialog instead, leaving the page state
 * alone.
 */
public class TIMViewModel extends BaseListViewModel {

    /**
     * Holds the auto-reply settings last fetched by getAutoReplyMessageInfo. It is set only on a
     * successful reply, so a failed fetch leaves the earlier value in place.
     */
    private MutableLiveData<IMChatAutoReplyMessage> mAutoReplyMessagesLiveData = new MutableLiveData<>();

    /**
     * Holds the quick-message rows for the current account. Only the ObjectBox observer registered
     * in bindQuickMessages writes it; the network callbacks never do.
     */
    private MutableLiveData<ArrayList<IMQuickMessageEntity>> mIMQuickeMessagesLiveData = new MutableLiveData<>();

    /**
     * Set to true after a quick message is added or pinned and never set to false here. It
     * therefore works as a plain "something changed" signal with no payload.
     */
    private MutableLiveData<Boolean> mQuickMessageModifyStateLiveData = new MutableLiveData<>();

    /**
     * Holds the jobs from getIMSendJobs. It is also set when a success reply carries an empty or
     * null list, so the previous partner's jobs are replaced.
     */
    public MutableLiveData<ArrayList<TIMSendJobMsg>> mIMChatJobsLiveData = new MutableLiveData<>();

    /**
     * Holds the attached-resume list from getIMAttachResume and is written only when the status
     * code reports success.
     */
    private MutableLiveData<List<ResumeAttach>> mResumeAttachListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TIMSendResumeMsg>> mIMChatResumesLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> mTodayScheduleLiveData = new MutableLiveData<>();

    public MutableLiveData<TIMCallPhone> mTIMCallPhoneLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TIMRecommendJobMsg>> mTIMRecommendListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TIMOther>> mTIMOtherLiveData = new MutableLiveData<>();

    /**
     * Fires true whenever the cached top_list JSON has been rewritten by getTopMsgCardList or
     * cancelTopMsgCard. The value carries no list itself; the ids live in AppConfigHelper under
     * top_list.
     */
    public MutableLiveData<Boolean> mTopMsgCardEventLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TIMInterestMsg>> mTIMInterestListLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TIMRefuseItem>> mTIMRefuseListLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> mActionLiveData = new MutableLiveData<>();

    /**
     * Holds the chat partner's IM profile, set by getChatInfo from the first entry the SDK
     * returns.
     */
    public MutableLiveData<V2TIMUserFullInfo> mV2TIMUserFullInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<String> mSupplementMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<TIMTipMsg> mIMTipLiveData = new MutableLiveData<>();

    /**
     * Only ever set to true, by checkCanExchange when the server allows the request. A refusal
     * shows a toast and leaves the value unchanged.
     */
    public MutableLiveData<Boolean> mCheckCanExchangeLiveData = new MutableLiveData<>();

    private MutableLiveData<ArrayList<Banner>> mBannerLiveData = new MutableLiveData<>();

    /**
     * Collects the ObjectBox query subscriptions made in bindQuickMessages so that onCleared can
     * cancel them all in one call.
     */
    private DataSubscriptionList mIMChatSubscriptionList = new DataSubscriptionList();

    /**
     * 聊天自动回复
     */
    public MutableLiveData<IMChatAutoReplyMessage> getAutoReplyMessagesLiveData() {

        return mAutoReplyMessagesLiveData;
    }

    /**
     * 获取聊天自动回复
     */
    public void getAutoReplyMessageInfo(){
        // key1 is the eight characters at positions 8 to 15 of the MD5 string built from the
        // company key, the own IM id and a fixed suffix. key2 repeats that step on key1 joined
        // with the IM server time, so key2 follows the server clock while key1 stays fixed per
        // account. Both read AppAccountHelper.getIMID() at call time, and substring throws if the
        // digest string is shorter than 16 characters. Every signed request below rebuilds the
        // same pair.
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        // Sends a GET for the auto-reply settings of the own IM id. The signing values, the device
        // flag and the device token all travel as query parameters.
        OkGo.<IMResponse<IMChatAutoReplyMessage>>get(TIMApi.ARGUMENT_URL_IM_AUTO_REPLY_MESSAGE_INFO)
                .params("userId", AppAccountHelper.getIMID())
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .params("deviceid",AppConfig.getAppDeviceToken())
                .execute(new IMAppJsonCallback<IMResponse<IMChatAutoReplyMessage>>(){
                    @Override
                    public void onStart(Request<IMResponse<IMChatAutoReplyMessage>, ? extends Request> request) {
                        super.onStart(request);
                        // Loading is set before the reply arrives and is later replaced by
                        // SUCCESS, ERROR or NET_ERROR below.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(IMResponse<IMChatAutoReplyMessage> response) {
                        super.onSuccess(response);
                        // isSuccess is the IMResponse flag, not the AppResponse code check used
                        // elsewhere. A parsed reply that reports failure maps to TYPE_ERROR.
                        if (response.isSuccess()) {
                            // The data is published before the state flips to SUCCESS. Observers
                            // reacting to the state change therefore already find the new settings
                            // in place.
                            mAutoReplyMessagesLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<IMResponse<IMChatAutoReplyMessage>> response) {
                        super.onError(response);
                        // A transport failure maps to TYPE_NET_ERROR, kept apart from the
                        // TYPE_ERROR used when the server itself reports a failure.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * 修改聊天自动回复状态
     */
    public void modifyAutoReplyMessageState(String state, String selectKey){

        // Builds the same key1/key2 pair as getAutoReplyMessageInfo.
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        // A state of "1" becomes open=true; any other value, null included, becomes open=false.
        // selectKey is passed through unchanged, and unlike the fetch no device token is attached.
        OkGo.<IMResponse<Object>>post(TIMApi.ARGUMENT_URL_IM_AUTO_REPLY_MESSAGE_INFO_UPDATE)
                .params("userId", AppAccountHelper.getIMID())
                .params("open", "1".equals(state) ? "true" : "false")
                .params("selectKey", selectKey)
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .execute(new IMAppJsonCallback<IMResponse<Object>>(){
                    @Override
                    public void onStart(Request<IMResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // Edits use the blocking dialog rather than the page state, so a failed
                        // save does not disturb the loaded page.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(IMResponse<Object> response) {
                        super.onSuccess(response);
                        // The dialog is dismissed on every parsed outcome, before either the
                        // success toast or the server's error text is shown.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if(response.isSuccess()){
                            AppToastHelper.success("设置成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<IMResponse<Object>> response) {
                        super.onError(response);
                        // A network failure only dismisses the dialog; no toast is raised here
                        // beyond whatever super.onError does.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }


    /**
     * 获取常用语列表
     */
    public MutableLiveData<ArrayList<IMQuickMessageEntity>> getIMQuickeMessagesLiveData() {
        return mIMQuickeMessagesLiveData;
    }

    public MutableLiveData<Boolean> getQuickMessageModifyStateLiveData() {
        return mQuickMessageModifyStateLiveData;
    }

    /**
     * Replaces the local quick-message copy for this account with the server list. The UI learns
     * of the new rows through the ObjectBox observer from bindQuickMessages, not through this
     * callback, which only sets the page state.
     */
    public void getQuickMessages(){

        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);

        // Sends edit=1 together with action=get. The reply is an AppResponse, so success is judged
        // by isSuccessCode rather than the IMResponse flag.
        OkGo.<AppResponse<ArrayList<IMQuickMessageEntity>>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "get")
                .params("userId", AppAccountHelper.getIMID())
                .params("edit", "1")
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<IMQuickMessageEntity>>>(){
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<IMQuickMessageEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<IMQuickMessageEntity>> response) {
                        super.onSuccess(response);

                        if (response.isSuccessCode()) {

                            Box<IMQuickMessageEntity> imQuickMessageEntityBox = ObjectBox.get().boxFor(IMQuickMessageEntity.class);

                            // 移除之前保存的数据
                            imQuickMessageEntityBox.query().equal(IMQuickMessageEntity_.accountId, AppAccountHelper.getIMID()).build().remove();

                            // Old rows are deleted first and the new list is stored afterwards, so
                            // a bound observer may see two changes: an empty list, then the new
                            // one. An empty or null server list leaves the box empty for this
                            // account and reports TYPE_EMPTY.
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                // put stores the whole server list in one call. Each put triggers
                                // the query subscription from bindQuickMessages.
                                imQuickMessageEntityBox.put(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<IMQuickMessageEntity>>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Subscribes to the current account's quick-message rows. onlyChanges means there is no
     * initial delivery, so the LiveData stays empty until the box changes; this is meant to run
     * before getQuickMessages or an edit writes. Results arrive on the Android main thread, which
     * setValue requires. The account id is fixed when the query is built, and calling this twice
     * registers two observers.
     */
    public void bindQuickMessages() {
        ObjectBox.get().boxFor(IMQuickMessageEntity.class).query().equal(IMQuickMessageEntity_.accountId, AppAccountHelper.getIMID()).build()
                .subscribe(mIMChatSubscriptionList)
                .onlyChanges()
                .on(AndroidScheduler.mainThread())
                .observer(new DataObserver<List<IMQuickMessageEntity>>() {
                    @Override
                    public void onData(List<IMQuickMessageEntity> data) {
                        // The cast requires the list delivered by ObjectBox to be an ArrayList;
                        // any other List type would throw ClassCastException here.
                        mIMQuickeMessagesLiveData.setValue((ArrayList<IMQuickMessageEntity>) data);
                    }
                });
    }

    /**
     * 添加常用语
     * @param quickMessage
     */
    public void addQuickMessage(final String quickMessage){

        // Signed like the other quick-message calls.
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);

        // Uses GET on the shared quick-message endpoint with action=add and the text in the query
        // string. The endpoint serves every quick-message operation, and the action value alone
        // tells them apart.
        OkGo.<AppResponse<Object>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "add")
                .params("userId", AppAccountHelper.getIMID())
                .params("content", quickMessage)
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .execute(new IMAppJsonCallback<AppResponse<Object>>(){
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // A local row is created only after the server accepts the add, so a
                        // rejected add leaves the box unchanged.
                        if(response.isSuccessCode()){
                            Box<IMQuickMessageEntity> imQuickMessageEntityBox = ObjectBox.get().boxFor(IMQuickMessageEntity.class);
                            IMQuickMessageEntity imQuickMessageEntity = new IMQuickMessageEntity();
                            imQuickMessageEntity.setQuickMessage(quickMessage);
                            // Id 0 tells ObjectBox to treat the object as new and assign the next
                            // id on put, so adding the same text twice creates two rows. The
                            // server-side quickMessageId is not filled in here.
                            imQuickMessageEntity.setId(0L);
                            imQuickMessageEntity.setAccountId(AppAccountHelper.getIMID());
                            // This put fires the bindQuickMessages observer, which republishes all
                            // of the account's rows.
                            imQuickMessageEntityBox.put(imQuickMessageEntity);
                            AppToastHelper.success("常用语添加成功");
                            mQuickMessageModifyStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 修改常用语
     * @param quickMessage
     */
    public void modifyQuickMessage(final IMQuickMessageEntity imQuickMessageEntity, final String quickMessage){

        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);

        // Sends the entity's server id with the new text. The local entity is changed only after
        // success, which keeps the box matching what the server accepted.
        OkGo.<AppResponse<Object>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "update")
                .params("userId", AppAccountHelper.getIMID())
                .params("id", imQuickMessageEntity.getQuickMessageId())
                .params("content", quickMessage)
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .execute(new IMAppJsonCallback<AppResponse<Object>>(){
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if(response.isSuccessCode()){
                            Box<IMQuickMessageEntity> imQuickMessageEntityBox = ObjectBox.get().boxFor(IMQuickMessageEntity.class);
                            // The caller's entity is mutated in place and put back with its
                            // existing local id. ObjectBox therefore overwrites that row instead
                            // of adding one, and the caller's reference shows the new text too.
                            imQuickMessageEntity.setQuickMessage(quickMessage);
                            imQuickMessageEntityBox.put(imQuickMessageEntity);
                            AppToastHelper.success("常用语修改成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 删除常用语
     * @param imQuickMessageEntity
     */
    public void deleteQuickMessage(final IMQuickMessageEntity imQuickMessageEntity){

        // The server id identifies the row remotely, while locally the entity's ObjectBox id is
        // what remove uses.
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);

        OkGo.<AppResponse<Object>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "remove")
                .params("id", imQuickMessageEntity.getQuickMessageId())
                .params("userId", AppAccountHelper.getIMID())
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .execute(new IMAppJsonCallback<AppResponse<Object>>(){
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if(response.isSuccessCode()){
                            Box<IMQuickMessageEntity> imQuickMessageEntityBox = ObjectBox.get().boxFor(IMQuickMessageEntity.class);
                            // remove(entity) deletes by the entity's local id, and the observer
                            // then republishes the list without that row.
                            imQuickMessageEntityBox.remove(imQuickMessageEntity);
                            AppToastHelper.success("常用语删除成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Pins a quick message on the server by its id. Nothing changes in the local box; the only
     * local effect is true on mQuickMessageModifyStateLiveData, so local rows keep their order
     * until getQuickMessages reloads them.
     */
    public void toTopQuickMessage(final String id) {

        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);

        OkGo.<AppResponse<Object>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "top")
                .params("id", id)
                .params("userId", AppAccountHelper.getIMID())
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .execute(new IMAppJsonCallback<AppResponse<Object>>(){
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if(response.isSuccessCode()){
                            mQuickMessageModifyStateLiveData.setValue(true);
                            AppToastHelper.success("常用语置顶成功");
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 设置企业自动回复
     * */
    public void setupEntAutoResponse(String ent,String jw) {

        // Sends a request through OkHttpUtils with ent and jw passed through unchanged. The reply
        // body is ignored and failures only print a stack trace, so the caller gets no result.
        OkHttpUtils.get().url(TIMApi.ARGUMENT_URL_GET_ENT_AUTO_RESPONSE_SEND)
                .addParams("ent", ent)
                .addParams("jw", jw)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                    }
                });
    }

    /**
     * 英雄榜
     * */
    public void staticHeroCard(String id) {
        // Records an agree on the hero card with this id using action=updateagree, and discards
        // the reply. heroCardStatistics uses the same endpoint with action=read.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/HeroCard.ashx")
                .addParams("action", "updateagree")
                .addParams("id", id)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                    }
                });
    }


    /**
     * 获取多声道职位数据
     */
    public MutableLiveData<ArrayList<TIMSendJobMsg>> getIMChatJobsLiveData() {
        return mIMChatJobsLiveData;
    }

    /**
     * 根据对方IMID获取多声到职位
     * @param userId
     */
    public void getIMSendJobs(String userId) {
        // Resets the page counter to 1 because no page parameter is sent and the list comes back
        // whole. userId names the other party, while the keys are still built from the own IM id.
        mPageMutableLiveData.setValue(1);

        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        OkGo.<AppResponse<ArrayList<TIMSendJobMsg>>>get(UrlHelper.IM_JOBS)
                .params("userId", userId)
                .params("compKey", "YOUR_COMP_KEY")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .params("deviceid",AppConfig.getAppDeviceToken())
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMSendJobMsg>>>(){
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<TIMSendJobMsg>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMSendJobMsg>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessCode()) {
                            // A non-empty list publishes with TYPE_SUCCESS. An empty or null list
                            // is still published, replacing the old jobs, and reports TYPE_EMPTY.
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                mIMChatJobsLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mIMChatJobsLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMSendJobMsg>>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取我的简历
     */
    public MutableLiveData<ArrayList<TIMSendResumeMsg>> getIMChatResumesLiveData() {
        return mIMChatResumesLiveData;
    }

    public MutableLiveData<List<ResumeAttach>> getResumeAttachListLiveData() {
        return mResumeAttachListLiveData;
    }

    /**
     * Fetches the own resumes with action=GetMyResume and an empty jobsn. Unlike the other signed
     * calls, no compKey parameter is sent, although the keys are derived from it.
     */
    public void getIMResume() {
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "3bchat").substring(8, 16);
        String  key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        OkGo.<AppResponse<ArrayList<TIMSendResumeMsg>>>get(UrlHelper.IM_RESUME)
                .params("action", "GetMyResume")
                .params("userId", AppAccountHelper.getIMID())
                .params("jobsn","")
                .params("key1",key1)
                .params("key2",key2)
                .params("device","3")
                .params("deviceid",AppConfig.getAppDeviceToken())
                .execute(new IMAppJsonCallback<AppResponse<ArrayList<TIMSendResumeMsg>>>(){
                    @Override
                    public void onStart(Request<AppResponse<ArrayList<TIMSendResumeMsg>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<ArrayList<TIMSendResumeMsg>> response) {
                        super.onSuccess(response);

                        // TYPE_SUCCESS is set before the result is inspected, and the branches
                        // below can only replace it with TYPE_EMPTY. Any other server failure
                        // keeps the success state and shows the server message as a toast.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                        if (response.isSuccessCode()) {
                            mIMChatResumesLiveData.setValue(response.getData());
                        } else {
                            // The reply text is matched for the phrase asking the user to complete
                            // the resume first. Only that case shows the empty state, so the
                            // branch depends on the server's exact wording.
                            if (response.getMessage().contains("请先完善您的简历")) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                AppToastHelper.error(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<ArrayList<TIMSendResumeMsg>>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Loads attached resumes for entSn with status=1 through the plain OkGoJsonCallback. There is
     * no signing and no page state, and failures are silent.
     */
    public void getIMAttachResume(String entSn) {
        OkGo.<ApiListResponse<ResumeAttach>>post(UrlHelper.GET_JW_RESUME_ATTACH_LIST)
                .params("status", "1")
                .params("entSn", entSn)
                .execute(new OkGoJsonCallback<ApiListResponse<ResumeAttach>>() {
                    @Override
                    public void onSuccess(ApiListResponse<ResumeAttach> appResponse) {
                        super.onSuccess(appResponse);
                        if (appResponse.isSuccessStatusCode()) {
                            mResumeAttachListLiveData.setValue(appResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<ResumeAttach>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 投递简历
     */
    public void applyJob(String resSn, String jobSns) {
        // Parameters go in a map under the names ResSn and JobSns. jobSns is sent as a single
        // string in whatever format the caller built.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ResSn", resSn);
        paramsMap.put("JobSns", jobSns);

        OkHttpUtils.get().url(UrlHelper.APPLY_JOB)
                .params(paramsMap)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            // Success is broadcast on the app-wide LiveEventBus key
                            // APPLY_JOB_SUCCESS rather than through a field of this ViewModel, so
                            // subscribers on any screen are notified.
                            LiveEventBus.get("APPLY_JOB_SUCCESS").post(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        AppToastHelper.error("投递失败，请检查网络");
                    }
                });
    }

    public MutableLiveData<Boolean> getTodayScheduleLiveData() {
        return mTodayScheduleLiveData;
    }

    /**
     * 是否有当日面试
     */
    public void getTodaySchedule() {
        // Asks whether an interview falls on today. Only a successful reply updates the LiveData;
        // errors leave the last value.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Api/Interview/JobInterview.ashx")
                .addParams("action", "today")
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        if (response.isSuccessCode()) {
                            mTodayScheduleLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * 获取对应发送者之间的电话
     */
    public MutableLiveData<TIMCallPhone> getTIMCallPhoneLiveData() {
        return mTIMCallPhoneLiveData;
    }

    public void getIMCallPhone(String toUserId) {
        // Fetches phone data for the conversation with toUserId. A failed reply or a network error
        // leaves mTIMCallPhoneLiveData unchanged.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/GetEntMobile.ashx")
                .addParams("toUserId", toUserId)
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMCallPhone>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMCallPhone> response, int id) {
                        if (response.isSuccessCode()) {
                            mTIMCallPhoneLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * 获取推荐列表
     */
    public MutableLiveData<ArrayList<TIMRecommendJobMsg>> getTIMRecommendListLiveData() {
        return mTIMRecommendListLiveData;
    }

    /**
     * Loads recommended jobs, then hides those whose poster already has an IM conversation with
     * the user. The page state covers both the HTTP step and the SDK step.
     */
    public void getTIMRecommendList() {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/GetRecommendJob.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMRecommendJobMsg>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMRecommendJobMsg>> response, int id) {
                        if (response.isSuccessCode()) {
                            // An empty or null list clears the LiveData with a fresh empty list
                            // and sets TYPE_EMPTY, without calling the IM SDK.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mTIMRecommendListLiveData.setValue(new ArrayList<>());
                            } else {
                                ArrayList<TIMRecommendJobMsg> timRecommends = response.getData();
                                // Reads the local conversation list starting at sequence 0 with a
                                // count of Integer.MAX_VALUE, so every conversation is compared.
                                V2TIMManager.getConversationManager().getConversationList(0L, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
                                    @Override
                                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                                        List<V2TIMConversation> v2TIMConversationList = v2TIMConversationResult.getConversationList();
                                        ArrayList<TIMRecommendJobMsg> timRecommendJobMsgs = new ArrayList<>();
                                        // A recommendation is kept only if no conversation's user
                                        // id equals its IMID, and every conversation is scanned
                                        // for each item. For example, recommendations for A, B and
                                        // C with an existing conversation with B publish [A, C].
                                        // If all are dropped, the result is an empty list with
                                        // TYPE_SUCCESS, not TYPE_EMPTY.
                                        if (!AppCollectionHelper.isEmpty(timRecommends)) {
                                            for (TIMRecommendJobMsg tim : timRecommends) {
                                                boolean isExist = false;
                                                for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                                                    if (AppTextHelper.equals(v2TIMConversation.getUserID(), tim.getIMID())) {
                                                        isExist = true;
                                                    }
                                                }
                                                if (!isExist) {
                                                    timRecommendJobMsgs.add(tim);
                                                }
                                            }
                                        }

                                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                                        mTIMRecommendListLiveData.setValue(timRecommendJobMsgs);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        // If the conversation list cannot be read, the page shows
                                        // the empty state and the recommendation LiveData keeps
                                        // its previous value.
                                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                    }
                                });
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

    public MutableLiveData<List<TIMOther>> getTIMOtherLiveData() {
        return mTIMOtherLiveData;
    }

    public void getOtherData() {
        // Loads service entries with type=2. Only a success reply publishes, and errors are
        // ignored.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/BChatApi/GetServices.ashx")
                .addParams("type", "2")
                .build()
                .execute(new AppJsonCallback<AppResponse<List<TIMOther>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<List<TIMOther>> response, int id) {
                        if (response.isSuccessCode()) {
                            mTIMOtherLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * ===================================================================================================
     * <p>
     * 置顶信息的
     */
    public MutableLiveData<Boolean> getTopMsgCardEventLiveData() {
        return mTopMsgCardEventLiveData;
    }

    /**
     * 获取置顶列表
     * 存入缓存
     */
    public void getTopMsgCardList() {
        // Fetches the pinned-card id list with action=getenttoplist and caches only those ids, as
        // JSON under the top_list config key.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/TopMsgCard.ashx")
                .addParams("action", "getenttoplist")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<String> stringArrayList = new ArrayList<>();
                            stringArrayList.addAll(response.getData());
                            // Overwrites any earlier cached list entirely, so ids the server no
                            // longer returns drop out of the cache.
                            AppConfigHelper.setValue("top_list", GsonConvert.toJson(stringArrayList));
                            mTopMsgCardEventLiveData.setValue(true);
                        }
                    }

                    // A network failure is swallowed, and the previously cached list stays in
                    // effect.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 取消置顶移除缓存
     *
     * @param entSn
     */
    public void cancelTopMsgCard(String entSn) {
        // Reports a click on entSn's top card. On success, the id is removed from the cached list.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/TopMsgCard.ashx")
                .addParams("action", "click")
                .addParams("userid", entSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<Boolean>>() {
                    @Override
                    public void onResponse(AppResponse<Boolean> response, int id) {
                        if (response.isSuccessCode()) {
                            String topList = AppConfigHelper.getValue("top_list", "");
                            // When nothing is cached, nothing is rewritten and no event fires.
                            if (!AppTextHelper.isEmpty(topList)) {
                                // Gson builds an ArrayList for a List<String> type, which is what
                                // the assignment to ArrayList relies on.
                                ArrayList<String> stringArrayList = GsonConvert.fromJson(topList, new TypeToken<List<String>>() {
                                }.getType());
                                // Iterator.remove is used because removing through the list during
                                // iteration would throw ConcurrentModificationException. Every
                                // matching entry goes, so [a, b, a] with entSn a becomes [b].
                                Iterator<String> iterator = stringArrayList.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().equals(entSn)) {
                                        iterator.remove();
                                    }
                                }
                                // The cache is rewritten and the event fires even when no entry
                                // matched.
                                AppConfigHelper.setValue("top_list", GsonConvert.toJson(stringArrayList));
                                mTopMsgCardEventLiveData.setValue(true);
                            }
                        }
                    }
                });
    }

    /**
     * 英雄榜统计
     *
     * @param id
     */
    public void heroCardStatistics(String id) {
        // Records a read of the hero card with this id using action=read. The raw callback ignores
        // the reply, and failures go only to the base callback.
        OkHttpUtils.get()
                .addParams("id", id)
                .addParams("action", "read")
                .url(AppConfig.BASE_URL + "/jw/HeroCard.ashx")
                .build()
                .execute(new AppJsonCallback() {
                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });
    }

    public MutableLiveData<ArrayList<TIMInterestMsg>> getTIMInterestListLiveData() {
        return mTIMInterestListLiveData;
    }

    /**
     * Loads interest messages with action=getlist and drops those from users who already have a
     * conversation. It follows the same state handling as getTIMRecommendList.
     */
    public void getTIMInterestList() {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/HeroCard.ashx")
                .addParams("action", "getlist")
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<TIMInterestMsg>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<TIMInterestMsg>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData())) {
                                ArrayList<TIMInterestMsg> data = response.getData();
                                // Reads all local conversations, as getTIMRecommendList does, to
                                // compare their user ids with each entry's IMID.
                                V2TIMManager.getConversationManager().getConversationList(0L, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
                                    @Override
                                    public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                                        List<V2TIMConversation> v2TIMConversationList = v2TIMConversationResult.getConversationList();
                                        ArrayList<TIMInterestMsg> timInterestMsgs = new ArrayList<>();
                                        if (!AppCollectionHelper.isEmpty(data)) {
                                            for (TIMInterestMsg timInterestMsg : data) {
                                                boolean isExist = false;
                                                for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                                                    if (AppTextHelper.equals(v2TIMConversation.getUserID(), timInterestMsg.getIMID())) {
                                                        isExist = true;
                                                    }
                                                }
                                                // For example, interests from X and Y with an
                                                // existing conversation with X publish [Y]. When
                                                // nothing survives, an empty list is still published
                                                // with TYPE_SUCCESS.
                                                if (!isExist)
                                                    timInterestMsgs.add(timInterestMsg);
                                            }
                                        }

                                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);

                                        mTIMInterestListLiveData.setValue(timInterestMsgs);
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        // A failed conversation lookup shows the empty state and
                                        // leaves the previous interest list in place.
                                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);

                                    }
                                });
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mTIMInterestListLiveData.setValue(new ArrayList<>());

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

    public MutableLiveData<ArrayList<TIMRefuseItem>> getTIMRefuseListLiveData() {
        return mTIMRefuseListLiveData;
    }

    public MutableLiveData<Boolean> getActionLiveData() {
        return mActionLiveData;
    }

    /** 获取用户信息 */
    public MutableLiveData<V2TIMUserFullInfo> getV2TIMUserFullInfoLiveData() {
        return mV2TIMUserFullInfoLiveData;
    }

    /**
     * Looks up the IM profile for the single id in mChatInfo. Errors are ignored.
     */
    public void getChatInfo(ChatInfo mChatInfo) {
        List<String> memberList = new ArrayList<>();
        memberList.add(mChatInfo.getId());

        V2TIMManager.getInstance().getUsersInfo(memberList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfoList) {
                // An empty or null result leaves the previous profile in the LiveData; otherwise
                // only the first profile is used.
                if (!AppCollectionHelper.isEmpty(v2TIMUserFullInfoList)) {
                    mV2TIMUserFullInfoLiveData.setValue(v2TIMUserFullInfoList.get(0));
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * 辅助消息
     */
    public MutableLiveData<String> getSupplementMessageLiveData() {
        return mSupplementMessageLiveData;
    }

    /**
     * Reads the supplementary text with action=getquick and no signing keys. response.getData() is
     * published whatever the result code, so a failure reply's data also reaches observers.
     */
    public void getSupplementMessage() {
        OkGo.<AppResponse<String>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "getquick")
                .params("userId", AppAccountHelper.getIMID())
                .execute(new OkGoJsonCallback<AppResponse<String>>() {
                    @Override
                    public void onSuccess(AppResponse<String> response) {
                        super.onSuccess(response);
                        mSupplementMessageLiveData.setValue(response.getData());
                    }
                });
    }

    /**
     * Saves the supplementary text with action=updatequick. Only the dialog reflects progress; the
     * result code is not checked, and mSupplementMessageLiveData is not updated here.
     */
    public void modifySupplementMessage(String content) {

        OkGo.<AppResponse<Object>>get(UrlHelper.IM_QUICK_MESSAGE)
                .params("action", "updatequick")
                .params("userId", AppAccountHelper.getIMID())
                .params("content", content)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onStart(Request<AppResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });

    }

    public MutableLiveData<TIMTipMsg> getIMTipLiveData() {
        return mIMTipLiveData;
    }

    /**
     * Loads the tip status from the VIP prop endpoint and publishes it only on a success code.
     */
    public void getIMTip() {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/jw/GetJwVipPropStatus.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMTipMsg>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMTipMsg> response, int id) {
                        if (response.isSuccessCode()) {
                            mIMTipLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public MutableLiveData<Boolean> getCheckCanExchangeLiveData() {
        return mCheckCanExchangeLiveData;
    }

    /**
     * Asks the IM service, at BASE_URL_IM rather than BASE_URL, whether the own IM id may send a
     * request to hrId.
     */
    public void checkCanExchange(String hrId) {
        OkHttpUtils.get().url(AppConfig.BASE_URL_IM + "/api/WeChat/IsCanRequest")
                .addParams("userId", AppAccountHelper.getIMID())
                .addParams("toUserId", hrId)
                .build()
                .execute(new AppJsonCallback<AppResponse>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse response, int id) {
                        if (response.isSuccessCode()) {
                            mCheckCanExchangeLiveData.setValue(true);
                        } else {
                            // error2 is a separate toast helper from error. No false value is
                            // posted, so observers react only when the request is allowed.
                            AppToastHelper.error2(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    public MutableLiveData<ArrayList<Banner>> getBannerLiveData() {
        return mBannerLiveData;
    }

    /**
     * 获取Banner
     */
    public void getBanner() {
        // Queries banners with Action=IMJwTop for the selected city's site code, read at call
        // time.
        OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA)
                .addParams("Action", "IMJwTop")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<Banner>>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<Banner>> response, int id) {
                        if (response.isSuccessCode()) {
                            mBannerLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * Fetches the new-visitor count and writes it into local IM storage as a text message. Nothing
     * is sent to another user.
     */
    public void getWhoSeeMe() {
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/Jw/ClickedHistoryNewNum.ashx")
                .build()
                .execute(new AppJsonCallback<AppResponse<TIMWhooSeeMe>>() {
                    @Override
                    public void onBefore(okhttp3.Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<TIMWhooSeeMe> response, int id) {
                        if (response.isSuccessCode()) {
                            // The count becomes the message text, so a count of 5 yields the text
                            // "5".
                            TUIMessageBean message = ChatMessageBuilder.buildTextMessage(String.valueOf(response.getData().getNewNum()));
                            // The message is stored locally in the conversation keyed by the own
                            // IM id, with sys_emp_who_see_me as the sender. Both callbacks are
                            // empty, so an insert failure goes unnoticed.
                            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message.getV2TIMMessage(), AppAccountHelper.getIMID(), "sys_emp_who_see_me", new V2TIMValueCallback<V2TIMMessage>() {
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {

                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }


    @Override
    public void onCleared() {
        // super runs first. Cancelling the subscription list then stops the quick-message observer
        // from writing to LiveData after the ViewModel is cleared.
        super.onCleared();
        if (mIMChatSubscriptionList != null) {
            mIMChatSubscriptionList.cancel();
        }
    }
}
