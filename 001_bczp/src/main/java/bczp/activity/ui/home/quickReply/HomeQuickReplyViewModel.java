/*
 * Loads quick-reply job lists page by page and publishes the results and request states as
 * LiveData. getQuickReplysData first asks IntelligentHelper for a job category, publishes it, sets
 * the inherited page value to 1 and fetches that page. getMoreQuickReplysData fetches the page
 * after the current one, for a category the caller passes in. The first page reports through the
 * request state and later pages through the footer state. The page number moves on only when a
 * later page brings items.
 */
package bczp.activity.ui.home.quickReply;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.dao.IntelligentHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class HomeQuickReplyViewModel extends BaseListViewModel {

    /**
     * Items of the first page, replaced on each refresh.
     */
    private MutableLiveData<List<QuickReply>> mQuickReplysLiveData = new MutableLiveData<>();
    /**
     * Holds only the most recently fetched extra page, not every page so far.
     */
    private MutableLiveData<List<QuickReply>> mMoreQuickReplysLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getJobCategoryLiveData() {
        return mJobCategoryLiveData;
    }

    /**
     * Published by getQuickReplysData before its request is sent.
     */
    private MutableLiveData<String> mJobCategoryLiveData = new MutableLiveData<>();

    public MutableLiveData<List<QuickReply>> getQuickReplysLiveData() {
        return mQuickReplysLiveData;
    }

    public MutableLiveData<List<QuickReply>> getMoreQuickReplysLiveData() {
        return mMoreQuickReplysLiveData;
    }

    public void getQuickReplysData() {
        IntelligentHelper.getIntelligentCategory(new IntelligentHelper.CallBack() {
            @Override
            public void start() {

            }

            @Override
            public void call(String jobCategory) {
                mJobCategoryLiveData.setValue(jobCategory);
                // Setting the page back to 1 makes a refresh start paging over.
                mPageMutableLiveData.setValue(1);
                HashMap<String, String> params = new HashMap<>();
                params.put("JobCategory", jobCategory);
                params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
                OkHttpUtils.get().url(UrlHelper.GET_QUICKREPLYS).params(params)
                        .build().execute(new AppJsonCallback<AppResponse<ListResponse<QuickReply>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first-page request sets the loading state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<QuickReply>> response, int id) {
                        // 加载成功
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            List<QuickReply> quickReplies = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(quickReplies)) {
                                mQuickReplysLiveData.setValue(response.getData().getDatas());
                            } else {
                                // A success with no items sends TYPE_SUCCESS and then TYPE_EMPTY,
                                // and the list LiveData keeps its old value.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the later-page handler, this one does not call super.onError.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
            }
        });
    }

    public void getMoreQuickReplysData(String jobCategory) {
        HashMap<String, String> params = new HashMap<>();
        params.put("JobCategory", jobCategory);
        // Unboxes the page value, so it must already be set, as getQuickReplysData does. With page
        // 1 this asks for "2" but does not store the new page yet.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        OkHttpUtils.get().url(UrlHelper.GET_QUICKREPLYS).params(params)
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<QuickReply>>>() {

            @Override
            public void onResponse(AppResponse<ListResponse<QuickReply>> response, int id) {
                // The request type is set to SUCCESS only for a success code. Otherwise the foot
                // state reports the error.
                // 加载成功
                if (response.isSuccessCode()) {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    List<QuickReply> quickReplies = response.getData().getDatas();
                    if (!AppCollectionHelper.isEmpty(quickReplies)) {
                        // The page advances only after items arrive, so an error or empty reply
                        // leads the next call to ask for the same page again. For example, from
                        // page 1, items for page 2 set the page to 2 and the next call asks for 3.
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreQuickReplysLiveData.setValue(response.getData().getDatas());
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        // An empty successful page ends paging in the footer and leaves the page
                        // number unchanged.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }
}
