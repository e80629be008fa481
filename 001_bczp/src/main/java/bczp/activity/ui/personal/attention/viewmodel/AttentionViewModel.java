/*
 * Loads, for a job-seeker screen, the jobs posted by companies the user follows and the list of
 * followed companies, checks and toggles whether one company is followed, and stores the newest
 * job time. Every request is an OkHttpUtils GET to UrlHelper.SUBSCRIBEENT whose "Action" parameter
 * picks the operation, and each result is pushed into LiveData that the view observes. First-page
 * loads set the inherited page counter to 1 and report through the request-type LiveData. "More"
 * loads ask for the next page, move the counter forward only on a full page, and report through
 * the footer-type LiveData, so a first-page load must run before any "more" load. Follow-state
 * results from the check and from both toggle calls all arrive on one shared LiveData.
 */
package bczp.activity.ui.personal.attention.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.AttentionCompanyBean;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.personal.attention.data.AttentionNewJobBean;
import bczp.activity.ui.personal.attention.data.AttentionResultBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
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

public class AttentionViewModel extends BaseListViewModel {

    /**
     * Holds the first page of jobs from followed companies; each refresh replaces it rather than
     * adding to it.
     */
    private MutableLiveData<ArrayList<Job>> mJobListLiveData = new MutableLiveData<>();
    /**
     * Holds each later page of jobs on its own, so the view can append it to the rows it already
     * shows.
     */
    private MutableLiveData<ArrayList<Job>> mMoreJobListLiveData = new MutableLiveData<>();
    /**
     * Holds the first page of followed companies; each refresh replaces it.
     */
    private MutableLiveData<ArrayList<AttentionCompanyBean.AttentionCompany>> mEntListLiveData = new MutableLiveData<>();
    /**
     * Holds each later page of followed companies on its own, for the view to append.
     */
    private MutableLiveData<ArrayList<AttentionCompanyBean.AttentionCompany>> mMoreEntListLiveData = new MutableLiveData<>();
    /**
     * Carries follow state for one company. isEntAttended posts a new object that holds only the
     * flag, while attendEnt and unAttendEnt post the caller's own object after changing it in
     * place.
     */
    private MutableLiveData<AttentionCompanyBean.AttentionCompany> mEntAttendedLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Job>> getJobListLiveData() {
        return mJobListLiveData;
    }

    public MutableLiveData<ArrayList<Job>> getMoreJobListLiveData() {
        return mMoreJobListLiveData;
    }

    public MutableLiveData<ArrayList<AttentionCompanyBean.AttentionCompany>> getEntListLiveData() {
        return mEntListLiveData;
    }

    public MutableLiveData<ArrayList<AttentionCompanyBean.AttentionCompany>> getMoreEntListLiveData() {
        return mMoreEntListLiveData;
    }

    public MutableLiveData<AttentionCompanyBean.AttentionCompany> getEntAttendedLiveData() {
        return mEntAttendedLiveData;
    }

    /***
     * 获取关注企业最新职位的发布时间并保存到本地配置
     */
    public void getLatestAttentionJobTime() {
        // Only a success code with non-null data writes mReleasTime into AppConfig. Any other
        // response leaves the stored time unchanged.
        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "ishavejob")
                .build().execute(new AppJsonCallback<AppResponse<AttentionNewJobBean>>(){
            @Override
            public void onResponse(AppResponse<AttentionNewJobBean> response, int id) {
                if(response.isSuccessCode() && response.getData() != null){
                    AppConfig.setAttentionJobTime(response.getData().mReleasTime);
                }
            }
        });
    }

    public void getMyAttentionEntJob() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Action", "newjoblist");
        paramsMap.put("pagecount", "10");
        // Resets the counter to 1 before the page parameter is read, so a refresh always asks for
        // page 1. The job and company lists share this one counter, so refreshing either list
        // restarts paging for both.
        mPageMutableLiveData.setValue(1);
        paramsMap.put("page", String.valueOf(mPageMutableLiveData.getValue()));

        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .params(paramsMap).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Runs before the request is sent and puts the screen into its loading
                        // state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A missing data object and an empty list both fall to the else branch
                            // and show the empty state rather than an empty list.
                            if (response.getData() != null && !AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                ArrayList<Job> listData = response.getData().getDatas();
                                //返回的listData满一页代表服务器还有更多的数据,否则服务器无更多数据
                                if (listData.size() > 9) {
                                    // With pagecount 10, a page is full only at 10 or more items.
                                    // Such a page leaves the footer state untouched, so the view
                                    // can still ask for page 2.
                                    mJobListLiveData.setValue(listData);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    // A short page, for example 7 jobs, is the last one. The list
                                    // is still shown, but the footer is also set to
                                    // no-more-and-hidden, so no load-more row appears.
                                    mJobListLiveData.setValue(listData);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                //第一页数据为空
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            //请求成功后台响应错误
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed network call shows a toast and a network-error state in place
                        // of the list.
                        AppToastHelper.error("请检查网络");
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getMoreMyAttentionEntJob() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Action", "newjoblist");
        paramsMap.put("pagecount", "10");
        // Asks for the current page plus one without changing the counter, so this call needs a
        // page set first by getMyAttentionEntJob. Example: after a refresh the counter is 1, so
        // this asks for page 2. If page 2 returns 10 jobs the counter becomes 2 and the next call
        // asks for page 3. If it returns 4 jobs the counter stays at 1.
        paramsMap.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));

        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .params(paramsMap).build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Unlike the first-page check, this accepts an empty but non-null
                            // list. Such a list has size 0, so it takes the short-page branch and
                            // is posted together with TYPE_NO_MORE.
                            if (response.getData() != null && response.getData().getDatas() != null) {
                                ArrayList<Job> listData = response.getData().getDatas();
                                //返回的listData满一页代表服务器还有更多的数据,否则服务器无更多数据
                                if (listData.size() > 9) {
                                    // The counter moves only after a full page arrives, so a
                                    // failed request is retried later with the same page number.
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    mMoreJobListLiveData.setValue(listData);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    mMoreJobListLiveData.setValue(listData);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // A missing data object or a null list ends paging without posting
                                // anything to the more-list LiveData.
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            //请求成功后台响应错误
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure here only changes the footer to a network error, with no
                        // toast. The rows already shown stay in place.
                        e.printStackTrace();
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }


    public void getMyAttentionEnt() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Action", "myattention");
        paramsMap.put("pagecount", "10");
        // Resets the same shared counter as the job list, for the same reason: the first page is
        // always page 1.
        mPageMutableLiveData.setValue(1);
        paramsMap.put("page", String.valueOf(mPageMutableLiveData.getValue()));

        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .params(paramsMap).build()
                .execute(new AppJsonCallback<AppResponse<AttentionCompanyBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Puts the screen into its loading state before the company request is
                        // sent.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<AttentionCompanyBean> response, int id) {
                        if (response.isSuccessCode()) {
                            // Reads the public Datas field directly. A missing data object gives a
                            // null list, which is then treated like an empty one.
                            ArrayList<AttentionCompanyBean.AttentionCompany> listData = response.getData() != null ? response.getData().Datas : null;
                            if(!AppCollectionHelper.isEmpty(listData)){
                                //返回的listData满一页代表服务器还有更多的数据,否则服务器无更多数据
                                if(listData.size() > 9){
                                    // A full page of 10 or more companies leaves the footer state
                                    // untouched, so more companies can still be requested.
                                    mEntListLiveData.setValue(listData);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                }else {
                                    mEntListLiveData.setValue(listData);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    // A short page is the last one, so the footer is hidden as
                                    // well as success being reported.
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            }else {
                                //第一页数据为空
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            //请求成功后台响应错误
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed network call shows a toast and a network-error state in place
                        // of the company list.
                        AppToastHelper.error("请检查网络");
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    public void getMoreMyAttentionEnt() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Action", "myattention");
        paramsMap.put("pagecount", "10");
        // Needs a page set earlier by getMyAttentionEnt, because it adds one to the shared
        // counter.
        paramsMap.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));

        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .params(paramsMap).build()
                .execute(new AppJsonCallback<AppResponse<AttentionCompanyBean>>() {
                    @Override
                    public void onResponse(AppResponse<AttentionCompanyBean> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<AttentionCompanyBean.AttentionCompany> listData = response.getData() != null ? response.getData().Datas : null;
                            //返回的listData满一页代表服务器还有更多的数据,否则服务器无更多数据
                            if(listData == null){
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }else if(listData.size() > 9){
                                // The counter advances only on a full page. Example: the counter
                                // is 1 and page 2 returns 10 companies, so the counter becomes 2.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEntListLiveData.setValue(listData);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            }else {
                                mMoreEntListLiveData.setValue(listData);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            //请求成功后台响应错误
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure changes only the footer to a network error. The rows
                        // already shown stay in place.
                        e.printStackTrace();
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    public void isEntAttended(String entSn) {
        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "isfollow")
                .addParams("EntSn", entSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<AttentionResultBean>>() {
                    @Override
                    public void onResponse(AppResponse<AttentionResultBean> response, int id) {
                        // Reads mIsFollow only when the success code is set. Any other response
                        // counts as not followed.
                        boolean isAttended = response.isSuccessCode() ? response.Data.mIsFollow : false;
                        // Builds a new company object whose only meaningful value is the attention
                        // flag. Its other fields keep their defaults, so observers should read
                        // only that flag from it.
                        AttentionCompanyBean.AttentionCompany data = new AttentionCompanyBean.AttentionCompany();
                        data.attention = isAttended;
                        mEntAttendedLiveData.setValue(data);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error is reported as not followed, in the same shape as a
                        // non-success response.
                        AttentionCompanyBean.AttentionCompany data = new AttentionCompanyBean.AttentionCompany();
                        data.attention = false;
                        mEntAttendedLiveData.setValue(data);
                    }
                });
    }

    /**
     * Changes the caller's ent object in place and posts that same object, so the view's own row
     * reflects the outcome. A progress dialog covers the request from send until the response or
     * the error handler runs.
     */
    public void attendEnt(AttentionCompanyBean.AttentionCompany ent) {
        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "attention")
                .addParams("EntSn", String.valueOf(ent.EntSn))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the blocking dialog before the request goes out. Every outcome
                        // below dismisses it again.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        // Set whenever the server answers, whether or not the follow succeeded.
                        // The network-error path leaves it unchanged.
                        ent.isManual = true;
                        if (response.isSuccessCode()) {
                            ent.attention = true;
                            mEntAttendedLiveData.setValue(ent);
                        } else {
                            // A rejected follow puts the flag back to not followed and shows the
                            // server's message as a toast.
                            ent.attention = false;
                            mEntAttendedLiveData.setValue(ent);
                            AppToastHelper.error(response.getMessage());
                        }
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the flag is reverted to not followed. The dialog is
                        // closed before the toast shows the network-error text from resources.
                        ent.attention = false;
                        mEntAttendedLiveData.setValue(ent);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    /**
     * Mirrors attendEnt with the values swapped. Success leaves the company not followed, while
     * any failure sets it back to followed.
     */
    public void unAttendEnt(AttentionCompanyBean.AttentionCompany ent) {
        OkHttpUtils.get().url(UrlHelper.SUBSCRIBEENT)
                .addParams("Action", "unsubscribe")
                .addParams("EntSn", String.valueOf(ent.EntSn))
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        // Set whenever the server answers, as in attendEnt. The network-error path
                        // does not touch it.
                        ent.isManual = true;
                        if (response.isSuccessCode()) {
                            ent.attention = false;
                            mEntAttendedLiveData.setValue(ent);
                        } else {
                            // A rejected unfollow keeps the company marked as followed and shows
                            // the server's message as a toast.
                            ent.attention = true;
                            mEntAttendedLiveData.setValue(ent);
                            AppToastHelper.error(response.getMessage());
                        }
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the company stays marked as followed. The dialog is
                        // dismissed before the network-error toast appears.
                        ent.attention = true;
                        mEntAttendedLiveData.setValue(ent);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

}
