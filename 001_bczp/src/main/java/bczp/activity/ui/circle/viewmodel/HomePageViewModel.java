/*
 * Fetches and updates a person's homepage data (profile info, circle count, mutual friends, friend
 * path and labels) through OkHttpUtils requests to UrlHelper endpoints, and publishes each result
 * into its own LiveData for the UI to observe. Each request's callback writes one or more of these
 * fields, and most also drive the inherited dialog-action and request-type LiveData. Calls that
 * add, like or cancel a label end by calling a label-loading method, so the single label LiveData
 * ends up holding the reloaded list. Where a dialog is shown in onBefore, it is dismissed in
 * onError or in the response handler, sometimes only after that chained reload finishes.
 */
package bczp.activity.ui.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.data.bean.MutualFriend;
import bczp.activity.ui.circle.bean.FriendLabel;
import bczp.activity.ui.circle.bean.FriendPathBean;
import bczp.activity.ui.circle.bean.HomepagePersonInfo;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 首页VM
 */
public class HomePageViewModel extends BaseListViewModel {
    /**
     * Written only when the "get" request comes back with a success code, so a failed load leaves
     * whatever value was there before.
     */
    private MutableLiveData<HomepagePersonInfo> mHomepagePersonInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FriendLabel>> mFriendLabelMutableLiveData = new MutableLiveData<>();
    /**
     * Gets the server count on success and 0 on any other parsed response; a transport error
     * writes nothing.
     */
    private MutableLiveData<Integer> mCircleCountMutableLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, and only after a successful tag removal, so observers react to each
     * emission rather than to a true/false state.
     */
    private MutableLiveData<Boolean> mRemoveFriendLabelMutableLiveData = new MutableLiveData<>();
    /**
     * Receives either the server result or an empty MutualFriend, so every parsed response
     * produces a value for observers.
     */
    private MutableLiveData<MutualFriend> mMutualFriendMutableLiveData = new MutableLiveData<>();
    /**
     * Set straight from the response data with no success-code check.
     */
    private MutableLiveData<FriendPathBean> mFriendPathBeanMutableLiveData = new MutableLiveData<>();

    /**
     * The getters hand out the mutable instances themselves, so observers and anything else
     * holding them share the same LiveData objects.
     */
    public MutableLiveData<HomepagePersonInfo> getHomepagePersonInfoLiveData() {
        return mHomepagePersonInfoMutableLiveData;
    }

    public MutableLiveData<ArrayList<FriendLabel>> getFriendLabelMutableLiveData() {
        return mFriendLabelMutableLiveData;
    }

    public MutableLiveData<Integer> getCircleCountMutableLiveData() {
        return mCircleCountMutableLiveData;
    }

    public MutableLiveData<Boolean> getRemoveFriendLabelMutableLiveData() {
        return mRemoveFriendLabelMutableLiveData;
    }

    public MutableLiveData<MutualFriend> getMutualFriendMutableLiveData() {
        return mMutualFriendMutableLiveData;
    }

    public MutableLiveData<FriendPathBean> getFriendPathBeanMutableLiveData() {
        return mFriendPathBeanMutableLiveData;
    }

    //接口获取数据
    public void getHomepagePersonInfo(String sn, int snType) {
        // Reads profile info with Action "get"; changeHomepageResumeState hits the same endpoint
        // with Action "update". String.valueOf on a String passes sn through unchanged, and a null
        // sn becomes the text "null".
        OkHttpUtils.get().url(UrlHelper.GetHomepagePersonInfo)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .addParams("Action", "get")
                .build()
                .execute(new AppJsonCallback<AppResponse<HomepagePersonInfo>>() {
                    @Override
                    public void onResponse(AppResponse<HomepagePersonInfo> response, int id) {
                        if (response.isSuccessCode()) {
                            mHomepagePersonInfoMutableLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public void getCircleCount(String sn, int snType) {
        // This endpoint uses the MsgSn/MsgSnType parameter names instead of Sn/SnType, and IsMy is
        // always sent as "0".
        OkHttpUtils.get().url(UrlHelper.GET_CIRCLE_COUNT)
                .addParams("MsgSn", String.valueOf(sn))
                .addParams("MsgSnType", String.valueOf(snType))
                .addParams("IsMy", "0")
                .build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        if (response.isSuccessCode()) {
                            mCircleCountMutableLiveData.setValue(response.getData());
                        } else {
                            // A non-success code resets the count to 0 so the UI doesn't keep a
                            // number from an earlier person; the empty onError below leaves the
                            // old value in place.
                            mCircleCountMutableLiveData.setValue(0);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    /**
     * 获取共同好友
     */
    public void getMutualFriend(String friendSn, int friendSnType) {
        OkHttpUtils.get().url(UrlHelper.GetCommonFriends)
                .addParams("friendSn", String.valueOf(friendSn))
                .addParams("friendSnType", String.valueOf(friendSnType))
                .build()
                .execute(new AppJsonCallback<AppResponse<MutualFriend>>() {
                    @Override
                    public void onResponse(AppResponse<MutualFriend> response, int id) {
                        if (response.isSuccessCode()) {
                            mMutualFriendMutableLiveData.setValue(response.getData());
                        } else {
                            // On failure a fresh MutualFriend is posted instead of nothing, so a
                            // screen waiting on this value still gets one.
                            mMutualFriendMutableLiveData.setValue(new MutualFriend());
                        }
                    }
                });
    }

    /**
     * 获取与好友路径
     */
    public void getFriendPath(int friendSn, int friendSnType) {
        // Unlike the other lookups, friendSn is an int here and goes to the server as its decimal
        // text, for example 42 becomes "42".
        OkHttpUtils.get().url(UrlHelper.GETFRIENDPATH)
                .addParams("friendSn", String.valueOf(friendSn))
                .addParams("friendSnType", String.valueOf(friendSnType))
                .build()
                .execute(new AppJsonCallback<AppResponse<FriendPathBean>>() {
                    @Override
                    public void onResponse(AppResponse<FriendPathBean> response, int id) {
                        // Whatever getData returns is posted, on success or not, so observers must
                        // cope with the data of a failed response.
                        mFriendPathBeanMutableLiveData.setValue(response.getData());
                    }
                });
    }


    /**
     * 根据用户获取标签列表
     */

    public void getFriendLabels(String sn, int snType) {
        // Loads one person's labels with a progress dialog: SHOW in onBefore, then DISMISS in
        // exactly one of onError or onResponse. It is also the reload step for the label changes
        // below that take sn and snType.
        OkHttpUtils.get().url(UrlHelper.GET_TAGS_BY_PERSON)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<FriendLabel>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // A transport failure is reported only by this toast; the label list and
                        // request type keep their earlier values.
                        AppToastHelper.show("请检查网络");
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<FriendLabel>> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // A response without a success code has already dismissed the dialog but
                        // updates neither the list nor the request type.
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mFriendLabelMutableLiveData.setValue(response.getData().getDatas());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                // An empty result is replaced by a new empty ArrayList, so
                                // observers get an empty list rather than the response's own
                                // object, and TYPE_EMPTY lets the screen show its empty state.
                                mFriendLabelMutableLiveData.setValue(new ArrayList<FriendLabel>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        }
                    }
                });
    }


    /**
     * Quiet variant of the person-specific label load: no dialog, no onError override. It sets the
     * request type before the list, the reverse of getFriendLabels(sn, snType).
     */
    public void getFriendLabels2(String sn, int snType) {
        OkHttpUtils.get().url(UrlHelper.GET_TAGS_BY_PERSON)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<FriendLabel>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<FriendLabel>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mFriendLabelMutableLiveData.setValue(response.getData().getDatas());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                // In the empty branch the response's own list is passed on as it
                                // is, not swapped for a new ArrayList.
                                mFriendLabelMutableLiveData.setValue(response.getData().getDatas());
                            }
                        }
                    }
                });
    }


    /**
     * Removes a tag by name alone, with no person parameters. It does not reload labels, so
     * observers of the removal flag decide whether to refresh.
     */
    public void removeFriendLabel(String tag) {
        OkHttpUtils.get().url(UrlHelper.REMOVE_TAG)
                .addParams("Tag", tag)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mRemoveFriendLabelMutableLiveData.setValue(true);
                        }
                    }
                });
    }

    public void addLikeForFriendLabel(String tag, String sn, int snType) {
        // This is the only label change sent as POST. Its response is parsed as JsonResultBean
        // instead of AppResponse.
        OkHttpUtils.post().url(UrlHelper.ADD_TAG)
                .addParams("Tag", tag)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onResponse(JsonResultBean<Object> bean, int id) {
                        // Any parsed response, success or not, triggers a reload of this person's
                        // labels, and that reload shows and dismisses its own dialog.
                        getFriendLabels(sn, snType);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    //仅仅为了得到完整的标签列表
    public void getFriendLabels() {
        // Loads labels with no Sn or SnType, asking for page 1 with a page size of 50, so one call
        // returns at most one page of 50 labels.
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageCount", "50");
        OkHttpUtils.get().params(map).url(UrlHelper.GET_TAGS_BY_PERSON)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<FriendLabel>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        // Transport failures here show a different toast text from the
                        // person-specific load; otherwise the dialog and list handling are the
                        // same.
                        AppToastHelper.show("未知错误");
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<FriendLabel>> response, int id) {
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mFriendLabelMutableLiveData.setValue(response.getData().getDatas());
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mFriendLabelMutableLiveData.setValue(new ArrayList<FriendLabel>());
                            }
                        }
                    }
                });
    }

    /**
     * Adds a tag with no person attached. The dialog opened in onBefore stays up on success,
     * because getFriendLabels() shows it again and dismisses it when the reload answers.
     */
    public void addFriendLabel(String tag) {
        OkHttpUtils.get().url(UrlHelper.ADD_TAG)
                .addParams("Tag", tag)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            getFriendLabels();
                            // The success toast appears right after the reload is started, before
                            // the new list arrives.
                            AppToastHelper.show("添加成功");
                        } else {
                            // On a non-success code the dialog must be dismissed here, since no
                            // reload runs to close it, and the server's message is shown.
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            AppToastHelper.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Removes the link between a tag and a person. Like addLikeForFriendLabel, it reloads that
     * person's labels after any parsed response and ignores transport errors.
     */
    public void cancelForFriendLabel(String tag, String sn, int snType) {
        OkHttpUtils.get().url(UrlHelper.REMOVE_TAG_RELATION)
                .addParams("Tag", tag)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onResponse(JsonResultBean<Object> bean, int id) {
                        getFriendLabels(sn, snType);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Person-specific add. Note the argument order (sn, snType, tag), unlike
     * addLikeForFriendLabel's (tag, sn, snType). It also uses GET and parses an AppResponse.
     */
    public void addFriendLabel(String sn, int snType, String tag) {
        OkHttpUtils.get().url(UrlHelper.ADD_TAG)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .addParams("Tag", tag)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            // On success the dialog stays open until the reload's onResponse or
                            // onError dismisses it.
                            getFriendLabels(sn, snType);
                        } else {
                            mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                            AppToastHelper.show(response.getMessage());
                        }
                    }
                });
    }


    private MutableLiveData<Boolean> mChangeHomePageResumeState = new MutableLiveData<>();

    public MutableLiveData<Boolean> getChangeHomePageResumeState() {
        return mChangeHomePageResumeState;
    }

    /**
     * Sends the update variant of the homepage request with isShow as decimal text. The response
     * body is ignored and only the dialog is shown and dismissed, so no field here reflects the
     * new state.
     */
    public void changeHomepageResumeState(String sn, int snType, int isShow) {
        OkHttpUtils.get().url(UrlHelper.GetHomepagePersonInfo)
                .addParams("Sn", String.valueOf(sn))
                .addParams("SnType", String.valueOf(snType))
                .addParams("IsShow", String.valueOf(isShow))
                .addParams("Action", "update")
                .build().execute(new AppJsonCallback<AppResponse<HomepagePersonInfo>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<HomepagePersonInfo> response, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
            }
        });
    }
}
