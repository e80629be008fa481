/*
 * Loads mission, sign-in and points-mall data over HTTP and publishes each result through its own
 * LiveData. It also drives the request-state and dialog-action LiveData inherited from
 * BaseListViewModel. Page loads (sign-in list, mall list, exchange history) set
 * mRequestTypeMutableLiveData so the screen can show loading, error, empty or content. Actions
 * (sign in, claim reward, exchange product) show a dialog for the length of the request and toast
 * the server's message. loadMissionList combines the server's task list with the local daily
 * counts that LocalMissionHelper stores before publishing it. Results are published with setValue,
 * which LiveData accepts only on the main thread.
 */
package bczp.activity.ui.mission;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.mission.data.MallExchangeData;
import bczp.activity.ui.mission.data.MallListData;
import bczp.activity.ui.mission.data.MissionData;
import bczp.activity.ui.mission.data.MissionListData;
import bczp.activity.ui.mission.data.MissionLocalData;
import bczp.activity.ui.mission.data.MissionLocalData_;
import bczp.activity.ui.mission.data.SignInListData;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class MissionViewModel extends BaseListViewModel {

    private MutableLiveData<MissionListData> mMissionLiveData = new MutableLiveData<>();
    private MutableLiveData<SignInListData> mMissionSignListLiveData = new MutableLiveData<>();
    /**
     * Emits the task id whose reward was just claimed.
     */
    private MutableLiveData<Integer> mMissionCompleteLiveData = new MutableLiveData<>();
    /**
     * Emits the gift id that was just exchanged.
     */
    private MutableLiveData<Integer> mExchangeCompleteLiveData = new MutableLiveData<>();
    private MutableLiveData<MallListData> mMallListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MallExchangeData>> mMallExchangeListLiveData = new MutableLiveData<>();
    /**
     * Last successful sign-in data. While it is non-null, refreshes of the sign-in list emit no
     * loading or failure state, so the content already shown stays on screen.
     */
    private SignInListData mSignInListData;

    public MutableLiveData<MissionListData> getMissionLiveData() {
        return mMissionLiveData;
    }

    public MutableLiveData<SignInListData> getMissionSignListLiveData() {
        return mMissionSignListLiveData;
    }


    public MutableLiveData<Integer> getMissionCompleteLiveData() {
        return mMissionCompleteLiveData;
    }

    public MutableLiveData<MallListData> getMallListLiveData() {
        return mMallListLiveData;
    }

    public MutableLiveData<Integer> getExchangeCompleteLiveData() {
        return mExchangeCompleteLiveData;
    }

    public MutableLiveData<List<MallExchangeData>> getMallExchangeListLiveData() {
        return mMallExchangeListLiveData;
    }

    /**
     * Sets no request state and overrides no error handler; only a success code publishes
     * anything.
     */
    public void loadMissionList() {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_JW_MISSION_LIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<MissionListData>>() {
                    @Override
                    public void onResponse(AppResponse<MissionListData> response, int id) {
                        if (response.isSuccessCode()) {
                            Box<MissionLocalData> mMissionBox = ObjectBox.get().boxFor(MissionLocalData.class);
                            String dateStr = MissionLocalData.DATE_FORMAT.format(new Date());
                            MissionListData missionListData = response.getData();
                            // The three groups are merged so that a single loop can apply local
                            // progress to them. Each getter must return a non-null list, or addAll
                            // throws.
                            List<MissionData> localList = new ArrayList<>();
                            localList.addAll(missionListData.getNewTask());
                            localList.addAll(missionListData.getDayTask());
                            localList.addAll(missionListData.getAchievementTask());
                            for (int i = 0; i < localList.size(); i++) {
                                MissionData missionData = localList.get(i);
                                // Unlike getLocalTask, this query also matches today's date, so a
                                // record that has not yet rolled over counts as no local progress.
                                MissionLocalData missionLocalData = mMissionBox
                                        .query()
                                        .equal(MissionLocalData_.taskId, missionData.getTaskId()).and()
                                        .equal(MissionLocalData_.dateStr, dateStr).and()
                                        .equal(MissionLocalData_.userId, AppAccountHelper.getIMID())
                                        .build().findFirst();

                                if (missionLocalData != null) {
                                    // The local count replaces whatever finishNum the server sent.
                                    missionData.setFinishNum(missionLocalData.finishNum);
                                    // Status 0 becomes 1 once the local count reaches the total.
                                    // Example: totalNum 3 and a local count of 5 give finishNum 3
                                    // and status 1; a count of 2 leaves status 0. The > 0 check
                                    // keeps a task with total 0 and no progress at status 0.
                                    if (missionData.getTaskStatus() == 0) {
                                        if (missionData.getFinishNum() >= missionData.getTotalNum() && missionData.getFinishNum() > 0) {
                                            missionData.setFinishNum(missionData.getTotalNum());
                                            missionData.setTaskStatus(1);
                                        }
                                    } else if (missionData.getTaskStatus() == 2) {
                                        missionData.setFinishNum(missionData.getTotalNum());
                                    }
                                }
                            }
                            mMissionLiveData.setValue(response.getData());
                        }

                    }
                });
    }

    /**
     * Uses the same endpoint as signInDate but with action "getsignininfo". It shows a loading
     * state only when nothing has loaded yet.
     */
    public void loadMissionSignInList() {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_JW_MISSION_SIGN_IN_LIST)
                .addParams("action", "getsignininfo")
                .build()
                .execute(new AppJsonCallback<AppResponse<SignInListData>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (mSignInListData == null)
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<SignInListData> response, int id) {
                        if (response.isSuccessCode()) {
                            mSignInListData = response.getData();
                            mMissionSignListLiveData.setValue(response.getData());
                            // Success is emitted on refreshes too, which clears any error view.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            // If a later refresh fails on the server side, nothing is emitted and
                            // the earlier data stays.
                            if (mSignInListData == null)
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mSignInListData == null)
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Signs the user in. On success the server returns the updated sign-in info, which is
     * published through the same LiveData as loadMissionSignInList.
     */
    public void signInDate() {
        OkHttpUtils.get().url(UrlHelper.GET_JW_MISSION_SIGN_IN_LIST)
                .addParams("action", "signin")
                .build()
                .execute(new AppJsonCallback<AppResponse<SignInListData>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<SignInListData> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success("打卡成功");
                            // Marks this emission as the result of a sign-in;
                            // loadMissionSignInList publishes through the same LiveData without
                            // setting the flag.
                            response.getData().forSignInAction = true;
                            mMissionSignListLiveData.setValue(response.getData());
                        } else {
                            // On failure only the server message is shown; the sign-in data is
                            // left as it was.
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The dialog is also dismissed here, so it closes whichever way the
                        // request ends.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Claims a finished task's reward. taskId is captured so that a successful call can report
     * which task it was.
     */
    public void getMissionReward(int taskId) {
        OkHttpUtils.get().url(UrlHelper.GET_JW_MISSION_REWARD)
                .addParams("taskId", String.valueOf(taskId))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            AppToastHelper.success(response.getMessage());
                            mMissionCompleteLiveData.setValue(taskId);
                        } else {
                            AppToastHelper.error(response.getMessage());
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
     * Unlike the sign-in list, this shows the loading state on every call.
     */
    public void loadMallProductList() {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_JW_MISSION_PRODUCT_LIST)
                .build()
                .execute(new AppJsonCallback<AppResponse<MallListData>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<MallListData> response, int id) {
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mMallListLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * gifId is sent as the "id" parameter and is emitted through mExchangeCompleteLiveData on
     * success.
     */
    public void getMallProduct(int gifId) {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_JW_MISSION_EXCHANGE_PRODUCT)
                .addParams("id", String.valueOf(gifId))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mExchangeCompleteLiveData.setValue(gifId);
                            AppToastHelper.success(response.getMessage());
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }
                });
    }


    public void loadMallExchangeList() {
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_JW_MISSION_EXCHANGE_PRODUCT_HISTORY)
                .build()
                .execute(new AppJsonCallback<AppResponse<List<MallExchangeData>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<List<MallExchangeData>> response, int id) {
                        if (response.isSuccessCode()) {
                            // An empty history sets TYPE_EMPTY and does not publish the list, so
                            // observers keep whatever value they had before.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mMallExchangeListLiveData.setValue(response.getData());
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }
}
