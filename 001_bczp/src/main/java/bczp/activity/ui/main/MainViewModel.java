package bczp.activity.ui.main;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The main screen's data: the account's profile, the unread counts on the message and "mine"
 * tabs, the resume step a new account has not finished, the resume completion tip, and the check
 * that this is the app's own build.
 */
public class MainViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> mChechApkLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mIMUnReadMsgCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mPersonUnReadMsgCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<AccountInfo> mAccountInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mStepLiveData = new MutableLiveData<>();

    /**
     * The view model whose badges new IM messages refresh; null while none listens. One listener
     * is registered with the IM SDK for the whole process.
     */
    private static MainViewModel sBoundViewModel;
    private static boolean sMsgListenerAdded;

    public MutableLiveData<Boolean> getChechApkLiveData() {
        return mChechApkLiveData;
    }

    public MutableLiveData<Integer> getIMUnReadMsgCountLiveData() {
        return mIMUnReadMsgCountLiveData;
    }

    public MutableLiveData<Integer> getPersonUnReadMsgCountLiveData() {
        return mPersonUnReadMsgCountLiveData;
    }

    public MutableLiveData<AccountInfo> getAccountInfoLiveData() {
        return mAccountInfoLiveData;
    }

    public MutableLiveData<Integer> getStepLiveData() {
        return mStepLiveData;
    }

    /**
     * True when the running app carries the package name the app is built with; a copy repackaged
     * under another name gives false.
     */
    public void checkApk() {
        String builtPackage = bczp.activity.R.class.getPackage().getName();
        mChechApkLiveData.setValue(builtPackage.equals(App.getContext().getPackageName()));
    }

    /**
     * Loads the signed-in account's profile, keeps it (with the IM signature it already had) and
     * posts it.
     */
    public void getAccountInfo() {
        if (!AppAccountHelper.isLogin()) {
            return;
        }
        OkHttpUtils.get().url(UrlHelper.PERSONALINFO)
                .build()
                .execute(new AppJsonCallback<AppResponse<AccountInfo>>() {
                    @Override
                    public void onResponse(AppResponse<AccountInfo> response, int id) {
                        if (response.isSuccessCode() && response.getData() != null) {
                            AccountInfo info = response.getData();
                            AccountInfo old = AppAccountHelper.getAccountInfo();
                            if (AppTextHelper.isEmpty(info.getUserSig()) && old != null) {
                                info.setUserSig(old.getUserSig());
                            }
                            AppAccountHelper.updateAccountInfo(info);
                            mAccountInfoLiveData.setValue(info);
                        }
                    }
                });
    }

    /**
     * Asks which part of the resume a new account has not filled in yet and posts the step that
     * completes it: 0 basic information and job intention, 1 education, 2 work experience.
     * Nothing is posted when all parts are done.
     */
    public void getUnRegUnCompleteStep() {
        if (!AppAccountHelper.isLogin()) {
            return;
        }
        OkHttpUtils.get().url(UrlHelper.GETEDUANDJOBSTATUS)
                .build()
                .execute(new AppJsonCallback<AppResponse<AccountInfo.CompleteStatusBean>>() {
                    @Override
                    public void onResponse(AppResponse<AccountInfo.CompleteStatusBean> response, int id) {
                        if (!response.isSuccessCode() || response.getData() == null) {
                            return;
                        }
                        AccountInfo.CompleteStatusBean status = response.getData();
                        if (!status.isBaseInfoStatus() || !status.isJobStatus()) {
                            mStepLiveData.setValue(0);
                        } else if (!status.isEducationStatus()) {
                            mStepLiveData.setValue(1);
                        } else if (!status.isWorkExprStatus()) {
                            mStepLiveData.setValue(2);
                        }
                    }
                });
    }

    /**
     * Fetches the resume completion tip and hands it to the screens that show it; an empty tip
     * when the server gives none.
     */
    public void getResumePerfectState() {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_COMPLETE_STATE)
                .build()
                .execute(new AppJsonCallback<AppResponse<ResumePrefect>>() {
                    @Override
                    public void onResponse(AppResponse<ResumePrefect> response, int id) {
                        if (response.isSuccessCode()) {
                            LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT).post(response.getData());
                        } else {
                            LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT).post(new ResumePrefect());
                        }
                    }
                });
    }

    /**
     * Starts keeping both badges current: the unread letters of "mine" now, the IM unread count
     * now and on every change of it.
     */
    public void bindMsgCountListener() {
        synchronized (MainViewModel.class) {
            sBoundViewModel = this;
            if (!sMsgListenerAdded) {
                sMsgListenerAdded = true;
                V2TIMManager.getConversationManager().addConversationListener(new UnreadMsgListener());
            }
        }
        getPersonUnReadMsgCount();
        bindIMConversationMsgCount();
    }

    public void unbindMsgCountListener() {
        synchronized (MainViewModel.class) {
            if (sBoundViewModel == this) {
                sBoundViewModel = null;
            }
        }
    }

    /**
     * Posts the sum of the unread messages of all IM conversations.
     */
    public void bindIMConversationMsgCount() {
        V2TIMManager.getConversationManager().getConversationList(0L, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int count = 0;
                if (result != null && result.getConversationList() != null) {
                    for (V2TIMConversation conversation : result.getConversationList()) {
                        count += conversation.getUnreadCount();
                    }
                }
                mIMUnReadMsgCountLiveData.postValue(count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void getPersonUnReadMsgCount() {
        if (!AppAccountHelper.isLogin()) {
            return;
        }
        OkHttpUtils.get().url(UrlHelper.GET_PERSONAL_UNREAD_MSG_COUNT)
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode() && response.getData() != null) {
                            mPersonUnReadMsgCountLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unbindMsgCountListener();
    }

    /**
     * Recounts the IM unread messages of the bound view model whenever the conversations' total
     * changes (a message arrives, a chat is read).
     */
    private static class UnreadMsgListener extends V2TIMConversationListener {

        private void recount() {
            MainViewModel viewModel;
            synchronized (MainViewModel.class) {
                viewModel = sBoundViewModel;
            }
            if (viewModel != null) {
                viewModel.bindIMConversationMsgCount();
            }
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            recount();
        }
    }
}
