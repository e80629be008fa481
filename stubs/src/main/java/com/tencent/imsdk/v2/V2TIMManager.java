// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not in the build: its native
// client and Tencent's cloud can't be had here. This keeps the same names and works in memory, for
// the whole process:
// - login succeeds for a non-empty user id and user sig (error 70003 for an empty sig); logging in as
//   another user than before clears the store;
// - user profiles are known from setSelfInfo and from the senders of delivered messages
//   (V2TIMMessageManager.receiveC2CMessage, the way a test or the backend stand-in delivers an
//   incoming message);
// - conversations (V2TIMConversationManager), messages (V2TIMMessageManager), friends and blacklist
//   (V2TIMFriendshipManager) and the offline push config (V2TIMOfflinePushManager) are kept here.
// Callbacks and listeners run on the main thread: at once when called there, else posted to it.
// Error codes: 6014 not logged in, 6017 invalid parameter, 70003 invalid user sig.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_INVALID_USER_SIG = 70003;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static Handler sMainHandler;

    private final V2TIMConversationManager mConversationManager = new V2TIMConversationManager();
    private final V2TIMMessageManager mMessageManager = new V2TIMMessageManager();
    private final V2TIMFriendshipManager mFriendshipManager = new V2TIMFriendshipManager();
    private final V2TIMOfflinePushManager mOfflinePushManager = new V2TIMOfflinePushManager();
    private final List<V2TIMSimpleMsgListener> mSimpleMsgListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMUserFullInfo> mProfiles = new HashMap<>();

    private String mLoginUser;
    private String mUserSig;
    /** The user whose data the store holds; kept across a logout, replaced by another login. */
    private String mStoreOwner;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.mConversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.mMessageManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.mFriendshipManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.mOfflinePushManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_USER_SIG, "userSig is invalid");
            return;
        }
        synchronized (this) {
            if (mStoreOwner != null && !mStoreOwner.equals(userID)) {
                mConversationManager.clear();
                mMessageManager.clear();
                mFriendshipManager.clear();
                mProfiles.clear();
            }
            mStoreOwner = userID;
            mLoginUser = userID;
            mUserSig = userSig;
            profileFor(userID);
        }
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            mLoginUser = null;
            mUserSig = null;
        }
        succeed(callback);
    }

    /** The logged-in user's id, or null when nobody is logged in. */
    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    public synchronized int getLoginStatus() {
        return mLoginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !mSimpleMsgListeners.contains(listener)) {
            mSimpleMsgListeners.add(listener);
        }
    }

    /**
     * Only "setBuildInfo" is known (the device details are accepted and not used); any other api
     * fails with 6017.
     */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        if ("setBuildInfo".equals(api)) {
            succeed(callback, null);
        } else {
            fail(callback, ERR_INVALID_PARAMETERS, "unsupported api: " + api);
        }
    }

    /** Profiles of the given users; a user never seen gets a profile holding only its id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is null");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String id : userIDList) {
                V2TIMUserFullInfo copy = new V2TIMUserFullInfo();
                V2TIMUserFullInfo known = mProfiles.get(id);
                copy.userID = id;
                if (known != null) {
                    copy.nickName = known.nickName;
                    copy.faceUrl = known.faceUrl;
                }
                result.add(copy);
            }
        }
        succeed(callback, result);
    }

    /** Changes the fields set on info (nickname, face url) in the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (mLoginUser == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info != null) {
                putProfile(mLoginUser, info.nickName, info.faceUrl);
            }
        }
        succeed(callback);
    }

    // ---- shared with the managers of this package ----

    synchronized String userSig() {
        return mUserSig;
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        return userID == null ? null : mProfiles.get(userID);
    }

    private V2TIMUserFullInfo profileFor(String userID) {
        V2TIMUserFullInfo info = mProfiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            mProfiles.put(userID, info);
        }
        return info;
    }

    /** Records what is known of a user; null values leave the field as it was. */
    synchronized V2TIMUserFullInfo putProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = profileFor(userID);
        if (nickName != null) {
            info.nickName = nickName;
        }
        if (faceUrl != null) {
            info.faceUrl = faceUrl;
        }
        return info;
    }

    List<V2TIMSimpleMsgListener> simpleMsgListeners() {
        return mSimpleMsgListeners;
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            synchronized (V2TIMManager.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
            sMainHandler.post(runnable);
        }
    }

    static void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    static <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(value));
        }
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            runOnMain(() -> callback.onError(code, desc));
        }
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            runOnMain(() -> callback.onError(code, desc));
        }
    }
}
