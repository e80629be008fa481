/*
 * Friend-related IM work for the chat screens. It mirrors the IM blacklist into a local ObjectBox
 * box, loads chat settings with a signed request, and loads friend application logs without those
 * still pending. It also answers applications: agreeing goes through the IM SDK first and only
 * then posts a log to the server, while refusing posts the log directly, and both report through
 * mAddFriendNoticeLogAction. Results reach the UI only through LiveData; the blacklist and
 * settings calls also drive the inherited request-state LiveData. Values are set with setValue, so
 * the callbacks must arrive on the main thread.
 */
package bczp.activity.ui.tim.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.bean.IMAppJsonCallback;
import bczp.activity.ui.im.bean.IMFriendNotice;
import bczp.activity.ui.im.bean.IMSetting;
import bczp.activity.ui.im.dao.IMFriendGroupEntity;
import bczp.activity.ui.im.dao.IMMessageBoxEntity;
import bczp.activity.ui.im.dao.IMUnReadMessageEntity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.data.TIMFriendEntity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import bczp.activity.utils.EncryptUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.objectbox.Box;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIMFriendViewModel extends BaseListViewModel {
    MutableLiveData<List<IMFriendNotice>> mIMFriendNoticesLiveData = new MutableLiveData<>();
    MutableLiveData<List<IMFriendNotice>> mMoreIMFriendNoticesLiveData = new MutableLiveData<>();
    /**
     * Set by addIMFriendNoticeLog: true only when the SDK reports result code 0, false for any
     * other code or an SDK error.
     */
    private MutableLiveData<Boolean> mArgeeFriendStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mRefuseFriendStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mApplyFriendStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mDeleteFriendStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mAddBlackFriendStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mDeleteBlackFriendStateLiveData = new MutableLiveData<>();
    public MutableLiveData<IMSetting> mIMSettingLiveData = new MutableLiveData<>();
    /**
     * Outcome of posting an agree or refuse log: true on the server's success code, false on any
     * other code or a network error.
     */
    public MutableLiveData<Boolean> mAddFriendNoticeLogAction = new MutableLiveData<>();

    /**
     * Local copy of the blacklist, wiped and rewritten as a whole by getIMFriends.
     */
    private Box<TIMFriendEntity> mIMFriendEntityBox;
    private Box<IMMessageBoxEntity> mIMMessageBoxEntityBox;
    private Box<IMUnReadMessageEntity> mIMUnReadMessageEntityBox;
    private DataSubscriptionList mSubscriptionList;

    /**
     * Each box is looked up once from the shared ObjectBox store, when the view model is created.
     */
    public TIMFriendViewModel() {
        mIMFriendEntityBox = ObjectBox.get().boxFor(TIMFriendEntity.class);
        mIMMessageBoxEntityBox = ObjectBox.get().boxFor(IMMessageBoxEntity.class);
        mIMUnReadMessageEntityBox = ObjectBox.get().boxFor(IMUnReadMessageEntity.class);
        mSubscriptionList = new DataSubscriptionList();
    }

    public MutableLiveData<List<IMFriendNotice>> getIMFriendNoticesLiveData() {
        return mIMFriendNoticesLiveData;
    }


    public MutableLiveData<List<IMFriendNotice>> getMoreIMFriendNoticesLiveData() {
        return mMoreIMFriendNoticesLiveData;
    }

    public MutableLiveData<Boolean> getArgeeFriendStateLiveData() {
        return mArgeeFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getRefuseFriendStateLiveData() {
        return mRefuseFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getApplyFriendStateLiveData() {
        return mApplyFriendStateLiveData;
    }


    public MutableLiveData<Boolean> getDeleteFriendStateLiveData() {
        return mDeleteFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getAddBlackFriendStateLiveData() {
        return mAddBlackFriendStateLiveData;
    }

    public MutableLiveData<Boolean> getDeleteBlackFriendStateLiveData() {
        return mDeleteBlackFriendStateLiveData;
    }

    //获取IM黑名单列表并存入本地
    public void getIMFriends() {
       // Reads the blacklist from the IM SDK; the callback sets the inherited request state that
       // the list screen observes.
       V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int i, String s) {
                // A failed SDK call is shown as an empty list, not as an error state.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> tencentIMFriendInfos) {
                // Every stored row is removed before writing, so the box holds only the latest
                // server list; an empty or null answer leaves it empty.
                mIMFriendEntityBox.removeAll();
                if (!AppCollectionHelper.isEmpty(tencentIMFriendInfos)) {
                    List<TIMFriendEntity> listFriend = new ArrayList<>();
                    for (V2TIMFriendInfo singleEntrys : tencentIMFriendInfos) {
                        TIMFriendEntity imFriendEntity = new TIMFriendEntity();
                        // Each row is tagged with the current IM account as owner and with the
                        // blacklist group id.
                        imFriendEntity.setAccountId(AppAccountHelper.getIMID());
                        imFriendEntity.setFriendId(singleEntrys.getUserID());
                        imFriendEntity.setUsername(singleEntrys.getUserProfile().getNickName());
                        imFriendEntity.setAvatar(singleEntrys.getUserProfile().getFaceUrl());
                        imFriendEntity.setGroupid(IMFriendGroupEntity.TYPE.BLACK_FRIEND.getId());
                        listFriend.add(imFriendEntity);
                    }
                    // All rows are stored in one batch put rather than one write per entry.
                    mIMFriendEntityBox.put(listFriend);
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                }
            }
        });
    }

    public MutableLiveData<IMSetting> getIMSettingLiveData() {
        return mIMSettingLiveData;
    }

    public void getIMSettingInfo(String imID) {
        // Key1 is characters 8 to 15 (substring 8 to 16, eight characters) of the digest of the
        // CompKey value, the current IM id and the app id joined together. Key2 digests Key1
        // joined with the server time from AppConfig and keeps the same eight characters, so it
        // depends on both.
        String key1 = EncryptUtil.encryptByMD5("YOUR_COMP_KEY" + AppAccountHelper.getIMID() + "YOUR_COMP_APP_ID").substring(8, 16);
        String key2 = EncryptUtil.encryptByMD5(key1 + AppConfig.getIMServerTime()).substring(8, 16);
        HashMap<String, String> map = new HashMap();
        map.put("CompKey", "YOUR_COMP_KEY");
        map.put("UserId", AppAccountHelper.getIMID());
        // imID is sent as To, while UserId is always the signed-in IM id that Key1 was built from.
        map.put("To", imID);
        map.put("Key1", key1);
        map.put("Key2", key2);
        map.put("Device", "3");
        map.put("DeviceId", AppConfig.getAppDeviceToken());
        map.put("Action", "getInfo");

        OkGo.<AppResponse<IMSetting>>get(UrlHelper.IM_SETTING_INFO)
                .params(map)
                .execute(new IMAppJsonCallback<AppResponse<IMSetting>>() {
                    @Override
                    public void onStart(Request<AppResponse<IMSetting>, ? extends Request> request) {
                        super.onStart(request);
                        // The loading state is set as the request starts, before any result
                        // arrives.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(AppResponse<IMSetting> response) {
                        super.onSuccess(response);
                        // Settings are published only when the code is a success and data is
                        // present; otherwise the state becomes TYPE_ERROR and the previous
                        // settings value stays.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mIMSettingLiveData.setValue(response.getData());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<AppResponse<IMSetting>> response) {
                        super.onError(response);
                        // Transport failures get TYPE_NET_ERROR, kept apart from the TYPE_ERROR
                        // used for server-side failures.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<Boolean> getAddFriendNoticeLogAction() {
        return mAddFriendNoticeLogAction;
    }

    /**
     * Fetches the friend application logs of the current user from the IM server and publishes
     * them to mIMFriendNoticesLiveData. Logs of applicants still pending in items are left out,
     * since the pending list already shows them.
     */
    public void getIMFriendNoticeLogs(List<TIMFriendPendencyItem> items) {
        // Identifiers of applicants still waiting for an answer. A null items list leaves the set
        // empty, so no log is filtered out.
        Set<String> pending = new HashSet<>();
        if (items != null) {
            for (TIMFriendPendencyItem item : items) {
                pending.add(item.getIdentifier());
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", AppAccountHelper.getIMID());
        OkGo.<AppResponse<List<IMFriendNotice>>>get(TIMApi.ARGUMENT_URL_GET_FRIEND_NOTIFY_LOG)
                .params(map)
                .execute(new IMAppJsonCallback<AppResponse<List<IMFriendNotice>>>() {
                    @Override
                    public void onSuccess(AppResponse<List<IMFriendNotice>> response) {
                        super.onSuccess(response);
                        // A new list is built on every successful callback and is empty when the
                        // code fails or data is null, so observers get a replacement list rather
                        // than an appended one.
                        List<IMFriendNotice> notices = new ArrayList<>();
                        if (response.isSuccessCode() && response.getData() != null) {
                            for (IMFriendNotice notice : response.getData()) {
                                // Matching is on the log's target id; with pending {"u1"} and logs
                                // for u1 and u2, only the u2 log is published.
                                if (!pending.contains(notice.getToUserId())) {
                                    notices.add(notice);
                                }
                            }
                        }
                        mIMFriendNoticesLiveData.setValue(notices);
                    }
                });
    }

    /**
     * Agrees to toUserId's friend application: adds the applicant as a friend both ways and, once
     * that succeeds, records the agreement on the IM server.
     */
    public void addIMFriendNoticeLog(String toUserId) {
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(toUserId);
        // BOTH requests a two-way friendship, so each side lists the other.
        application.setAddType(V2TIMFriendAddApplication.V2TIM_FRIEND_TYPE_BOTH);
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                // Only result code 0 counts as added; any other code reports false, and no log is
                // written.
                boolean added = result.getResultCode() == 0;
                mArgeeFriendStateLiveData.setValue(added);
                if (added) {
                    // The server log is written only after the SDK add succeeds, so a failed add
                    // never records an agreement.
                    postFriendNoticeLog(toUserId, true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                mArgeeFriendStateLiveData.setValue(false);
            }
        });
    }

    /**
     * Refuses toUserId's friend application by recording the refusal on the IM server.
     */
    public void refuseFriendNoticeLog(String toUserId) {
        // No SDK call is made for a refusal; only the log request goes out, with action false.
        postFriendNoticeLog(toUserId, false);
    }

    /**
     * Records how the current user answered toUserId's application (action true: agreed) and
     * reports the outcome through mAddFriendNoticeLogAction.
     */
    private void postFriendNoticeLog(String toUserId, boolean action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", AppAccountHelper.getIMID());
        map.put("toUserId", toUserId);
        // The boolean goes out as the text "true" or "false".
        map.put("action", String.valueOf(action));
        OkGo.<AppResponse<Object>>post(TIMApi.ARGUMENT_URL_ADD_FRIEND_NOTIFY_LOG)
                .params(map)
                .execute(new IMAppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onSuccess(AppResponse<Object> response) {
                        super.onSuccess(response);
                        // A response with a non-success code reports false, the same as a network
                        // error.
                        mAddFriendNoticeLogAction.setValue(response.isSuccessCode());
                    }

                    @Override
                    public void onError(Response<AppResponse<Object>> response) {
                        super.onError(response);
                        mAddFriendNoticeLogAction.setValue(false);
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any ObjectBox subscriptions held in the list when the view model is discarded.
        if (mSubscriptionList != null) {
            mSubscriptionList.cancel();
        }
    }
}
