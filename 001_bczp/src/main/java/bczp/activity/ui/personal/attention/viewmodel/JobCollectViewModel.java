/*
 * Drives the job-favourites screens by sending every request to the single UrlHelper.JOB_COLLECT
 * endpoint, picking the operation with an Action (or action) parameter, and reporting outcomes
 * through LiveData that views observe. The favourite list is paged: getJobCollectListData or
 * getJobCollectListData2 resets the shared page counter to 1. getMoreJobCollectListData then asks
 * for the next page and advances that counter only when a full page of 10 comes back. Screen state
 * flows through the inherited request, footer and dialog LiveData, while results land in the list,
 * group and Boolean LiveData declared here. Group edits (add, rename, delete) reload the groups
 * quietly through getJobCollectGroupListData2 after the server reports success.
 */
package bczp.activity.ui.personal.attention.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.personal.attention.data.JobCollect;
import bczp.activity.ui.personal.attention.data.JobCollectGroup;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The page, request-type, footer-type and dialog LiveData written by the callbacks below come from
 * BaseListViewModel. Every write uses setValue, which LiveData allows only on the main thread, so
 * the HTTP callbacks must be delivered there.
 */
public class JobCollectViewModel extends BaseListViewModel {

    /**
     * 职位收藏列表
     */
    private MutableLiveData<ArrayList<JobCollect>> mJobCollectLiveData = new MutableLiveData<>();

    /**
     * 更多职位收藏列表
     */
    private MutableLiveData<ArrayList<JobCollect>> mMoreJobCollectLiveData = new MutableLiveData<>();

    /**
     * 职位收藏分组列表
     */
    private MutableLiveData<ArrayList<JobCollectGroup>> mJobCollectGroupsMutableLiveData = new MutableLiveData<>();

    /**
     * 取消职位收藏请求状态
     */
    private MutableLiveData<Boolean> mCancelJobCollectStateLiveData = new MutableLiveData<>();

    /**
     * 更改职位所属职位分组
     */
    private MutableLiveData<Boolean> mChangJobCollectGroupStateLiveData = new MutableLiveData<>();

    /**
     * 收藏职位
     */
    private MutableLiveData<Boolean> mAddJobCollectMutableLiveData = new MutableLiveData<>();

    /**
     * Receives the first page from either first-page loader. It is left untouched when that page
     * is empty or fails, so observers keep the list they already had.
     */
    public MutableLiveData<ArrayList<JobCollect>> getJobCollectLiveData() {
        return mJobCollectLiveData;
    }

    /**
     * Receives only the extra pages from getMoreJobCollectListData, so observers append rather
     * than replace. A null page is never posted here, but an empty non-null one is.
     */
    public MutableLiveData<ArrayList<JobCollect>> getMoreJobCollectLiveData() {
        return mMoreJobCollectLiveData;
    }

    /**
     * Written by both group loaders, and only ever with a non-empty list.
     */
    public MutableLiveData<ArrayList<JobCollectGroup>> getJobCollectGroupsMutableLiveData() {
        return mJobCollectGroupsMutableLiveData;
    }

    /**
     * Set to true or false from the server's success code after cancelJobCollect; a network
     * failure leaves it unchanged.
     */
    public MutableLiveData<Boolean> getCancelJobCollectStateLiveData() {
        return mCancelJobCollectStateLiveData;
    }

    /**
     * Carries the raw success flag of changeJobCollectGroup and is not set on a network failure.
     */
    public MutableLiveData<Boolean> getChangJobCollectGroupStateLiveData() {
        return mChangJobCollectGroupStateLiveData;
    }

    /**
     * True after addJobCollect succeeds (alongside a toast), false on a server-reported failure,
     * and unset on a network failure.
     */
    public MutableLiveData<Boolean> getAddJobCollectMutableLiveData() {
        return mAddJobCollectMutableLiveData;
    }

    /**
     * Does no setup, so every LiveData declared here holds no value until a request completes.
     */
    public JobCollectViewModel() {
    }

    /**
     * 获取职位收藏列表
     */
    public void getJobCollectListData(String sn) {
        // Resetting to 1 first makes this value the page parameter sent below, and makes the next
        // getMoreJobCollectListData ask for page 2.
        mPageMutableLiveData.setValue(1);
        Map<String, String> map = new HashMap<>();
        map.put("Action", "GetJobs");
        map.put("id", sn);
        map.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        // The page size of 10 is tied to the size > 9 checks in the callbacks: a page holding 10
        // items is treated as possibly followed by more.
        map.put("pageCount", String.valueOf(10));
        // onBefore runs before sending, then onResponse for a parsed reply or onError for a
        // failure.
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<JobCollect>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        //发起网络请求，显示加载中布局
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<JobCollect>> response, int id) {
                        // The success code is checked before getData() is read. With items, the
                        // list is posted before the request type turns SUCCESS, so a state
                        // observer already finds data. For example, 10 items set footer SUCCESS
                        // (load-more allowed), while 7 items set footer NO_MORE.
                        if (response.isSuccessCode()) {
                            // When AppCollectionHelper.isEmpty reports the list empty, only
                            // TYPE_EMPTY is set, and neither the list LiveData nor the footer
                            // changes.
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                //有10条及以上数据
                                if (response.getData().getDatas().size() > 9) {
                                    mJobCollectLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    mJobCollectLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                //没有数据
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            //请求失败
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    // Reported as TYPE_NET_ERROR, separate from the TYPE_ERROR set when the server
                    // answers without a success code.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        //网络异常
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取更多职位收藏列表
     */
    public void getMoreJobCollectListData(String sn) {
        Map<String, String> map = new HashMap<>();
        map.put("Action", "GetJobs");
        map.put("id", sn);
        // Precondition: the page counter must already hold a value, set by a first-page loader,
        // because unboxing a null Integer here would throw. The +1 applies only to the parameter,
        // so the stored counter does not move yet. For example, counter 1 requests page 2.
        map.put("page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("pageCount", String.valueOf(10));
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<JobCollect>>>() {

                    // There is no onBefore override, so neither the loading layout nor the dialog
                    // appears and progress shows only through the footer type.
                    @Override
                    public void onResponse(AppResponse<ListResponse<JobCollect>> response, int id) {
                        // A server failure or a network failure changes only the footer, leaving
                        // the list on screen and the main request type as they are.
                        if (response.isSuccessCode()) {
                            // A null list ends paging without posting anything to the more-list
                            // LiveData.
                            if (response.getData().getDatas() == null) {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            } else if (response.getData().getDatas().size() > 9) {
                                //有10条及以上数据
                                int page = mPageMutableLiveData.getValue();
                                // Only a full page advances the counter. For example, with counter
                                // 2, page 3 returning 10 items makes the counter 3 and the next
                                // call asks for page 4. Had page 3 returned 4 items, the counter
                                // would stay 2 and the footer would turn NO_MORE.
                                mPageMutableLiveData.setValue(++page);
                                mMoreJobCollectLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // A short or empty non-null page is still posted so its items are
                                // appended, then paging stops.
                                mMoreJobCollectLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            //请求失败
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        //网络异常
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取职位收藏列表
     */
    public void getJobCollectListData2(String sn) {
        // Sends the same first-page request as getJobCollectListData, but progress is shown with
        // the dialog instead of replacing the content with the loading layout.
        mPageMutableLiveData.setValue(1);
        Map<String, String> map = new HashMap<>();
        map.put("Action", "GetJobs");
        map.put("id", sn);
        map.put("page", String.valueOf(mPageMutableLiveData.getValue()));
        map.put("pageCount", String.valueOf(10));
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<JobCollect>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        //发起网络请求，显示加载对话框
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<JobCollect>> response, int id) {
                        // Dismissed first so that every response, whatever its code, closes the
                        // dialog opened in onBefore.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                //有10条及以上数据
                                if (response.getData().getDatas().size() > 9) {
                                    // With 10 or more items the footer is not written here, so it
                                    // keeps whatever value it held before this reload. With fewer
                                    // items it is set to NO_MORE.
                                    mJobCollectLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mJobCollectLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                //没有数据
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            //请求失败
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        //网络异常
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Both steps are needed here: the dialog shown in onBefore would otherwise
                        // stay open, and the content switches to the network-error state.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 获取职位收藏分组列表
     */
    public void getJobCollectGroupListData() {
        // Fetches groups in one call with page 0 and pageCount 100, and no further page is ever
        // requested, so only what that single response holds is shown.
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .addParams("Action", "GetList")
                .addParams("page", "0")
                .addParams("pageCount", "100")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<JobCollectGroup>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the full loading layout while the groups are fetched, unlike the
                        // quiet variant below.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<JobCollectGroup>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // Groups are posted before TYPE_SUCCESS. An empty result sets
                                // TYPE_EMPTY and leaves the previous group list in place.
                                mJobCollectGroupsMutableLiveData.setValue(response.getData().getDatas());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure is reported as TYPE_ERROR here, the same state as a
                        // server failure, whereas the job-list loaders use TYPE_NET_ERROR.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                    }
                });
    }

    /**
     * 获取职位收藏分组列表
     */
    public void getJobCollectGroupListData2() {
        // Quiet reload of the same group query, run after a group is added, renamed or deleted. It
        // sets no loading state, and on a failed or empty reply the group LiveData is left alone.
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .addParams("Action", "GetList")
                .addParams("page", "0")
                .addParams("pageCount", "100")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<JobCollectGroup>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<JobCollectGroup>> response, int id) {
                        if (response.isSuccessCode()) {
                            // Only a non-empty successful result is posted. If the server returns
                            // no groups, observers keep the previous list.
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                mJobCollectGroupsMutableLiveData.setValue(response.getData().getDatas());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        //网络异常
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 取消职位收藏
     *
     * @param ids 要取消收藏的id
     */
    public void cancelJobCollect(String ids) {
        // The ids string is sent unchanged as delids; it is not built or checked here.
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .addParams("Action", "DelJobs")
                .addParams("delids", ids)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog stays up for the request, and every path of onResponse and
                        // onError below closes it.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This callback skips super.onError and leaves the state LiveData unset,
                        // so on a network failure observers see only the dialog close.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The result goes to the Boolean LiveData instead of reloading the list,
                        // so the caller decides how to refresh the rows.
                        if (response.isSuccessCode()) {
                            mCancelJobCollectStateLiveData.setValue(true);
                        } else {
                            mCancelJobCollectStateLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * 新建职位收藏分组
     *
     * @param name 分组名称
     */
    public void addJobCollectGroup(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "add");
        map.put("name", name);
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // On success the dialog closes and getJobCollectGroupListData2 reloads the
                        // groups, so the new group reaches observers through the group LiveData
                        // rather than a separate flag. On failure a toast reports it.
                        if (response.isSuccessCode()) {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            getJobCollectGroupListData2();
                        } else {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.show("添加失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog, with no toast.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 编辑职位收藏分组
     *
     * @param id   分组id
     * @param name 分组名称
     */
    public void modifyJobCollectGroup(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("Action", "Edit");
        map.put("Id", id);
        map.put("Name", name);
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // The dialog closes on every response, and only success triggers the quiet
                        // group reload, so a failed rename produces no other signal.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getJobCollectGroupListData2();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 删除职位收藏分组
     *
     * @param ids 分组id
     */
    public void removeJobCollectGroup(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("Action", "Del");
        map.put("Ids", ids);
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        // Follows the rename pattern: the dialog closes on every response and only
                        // success reloads the groups.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            getJobCollectGroupListData2();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 将职位收藏到特定分组
     *
     * @param groupSn 收藏的工作组id
     * @param jobSns  收藏的职位sn数组
     */
    public void changeJobCollectGroup(String groupSn, String jobSns) {
        // Sends groupSn as Id and jobSns as JobSns exactly as given, with no local parsing.
        Map<String, String> map = new HashMap<>();
        map.put("Action", "MoveJobs");
        map.put("Id", groupSn);
        map.put("JobSns", jobSns);
        OkHttpUtils
                .get()
                .url(UrlHelper.JOB_COLLECT)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // The success code is posted directly, so false means the server did not
                        // report success, while a network failure posts nothing.
                        mChangJobCollectGroupStateLiveData.setValue(response.isSuccessCode());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * 添加职位收藏
     *
     * @param groupSn 工作组
     * @param jobSns  职位
     */
    public void addJobCollect(String groupSn, String jobSns) {
        // This is the only request built with post(); the others use get(). Its three values are
        // added with addParams.
        OkHttpUtils
                .post()
                .url(UrlHelper.JOB_COLLECT)
                .addParams("Action", "AddJobs")
                .addParams("Id", groupSn)
                .addParams("JobSns", jobSns)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Success both shows a toast and posts true. A server failure posts false
                        // without a message, and a network failure only closes the dialog.
                        if (response.isSuccessCode()) {
                            AppToastHelper.show("收藏成功");
                            mAddJobCollectMutableLiveData.setValue(true);
                        } else {
                            mAddJobCollectMutableLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

}
