/*
 * Loads job application records page by page from the JOB_APPLY endpoint and deletes selected
 * ones, publishing results through LiveData that a view observes. Three first-page loaders each
 * reset the shared page counter to 1, and they differ only in how they signal progress: a loading
 * state, a dialog, or nothing. The more-loader then asks for the next page, posts it to its own
 * LiveData and advances the counter only on a full page. List and footer states go to the base
 * class's request-type and foot-type LiveData, and a successful delete posts true.
 */
package bczp.activity.ui.personal.applyJob.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.personal.applyJob.data.ApplyJobItemBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ApplyJobManageViewModel extends BaseListViewModel {
    /**
     * Holds the first page of the latest load; every first-page loader replaces it.
     */
    private MutableLiveData<ArrayList<ApplyJobItemBean>> mApplyJobListLiveData = new MutableLiveData<>();
    /**
     * Carries only the newest extra page, not the accumulated list.
     */
    private MutableLiveData<ArrayList<ApplyJobItemBean>> mApplyJobMoreListLiveData = new MutableLiveData<>();
    /**
     * Set to true only after a successful delete; nothing here ever sets it to false.
     */
    private MutableLiveData<Boolean> mDeleteActionMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ApplyJobItemBean>> getApplyJobListLiveData() {
        return mApplyJobListLiveData;
    }

    public MutableLiveData<ArrayList<ApplyJobItemBean>> getMoreApplyJobListLiveData() {
        return mApplyJobMoreListLiveData;
    }


    public MutableLiveData<Boolean> getDeleteActionMutableLiveData() {
        return mDeleteActionMutableLiveData;
    }

    /**
     * Loads page 1 for the given state and reports through the request-type LiveData: loading
     * before the call, then success, empty, server error or network error.
     */
    public void getApplyJobListByType(String state) {
        // Resets the counter so that a later load-more asks for page 2.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetList");
        params.put("State", state);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // Pages hold 10 items, and the size > 9 checks below depend on this, so change both
        // together.
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.JOB_APPLY)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ApplyJobItemBean>>>() {
                    // Posted before the request goes out, so the view shows loading until one of
                    // the outcomes below replaces it.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<ApplyJobItemBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                // A full page of 10 items means more may follow, so the footer is
                                // left unchanged; a short page, say 7 items, also sets the footer
                                // to no-more and hides it.
                                if (response.getData().getDatas().size() > 9) {
                                    mApplyJobListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mApplyJobListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                // A missing or empty list shows the empty state and hides the
                                // footer.
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            }
                        } else {
                            // A non-success code is reported as TYPE_ERROR, distinct from
                            // TYPE_NET_ERROR for a failed call.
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
    /**
     * Sends the same request and handles results the same way as getApplyJobListByType, but shows
     * a dialog instead of the loading state and dismisses it on both response and error; on error
     * no request type is posted.
     */
    public void getApplyJobListByType2(String state) {
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetList");
        params.put("State", state);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.JOB_APPLY)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ApplyJobItemBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<ApplyJobItemBean>> response, int id) {
                        // Dismissed first, so the dialog closes whatever the checks below decide.
                        mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                if (response.getData().getDatas().size() > 9) {
                                    mApplyJobListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mApplyJobListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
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
     * Sends the same request and handles results the same way again, but overrides neither
     * onBefore nor onError, so this code posts no loading state and nothing on a failed call.
     */
    public void getApplyJobListByType3(String state) {
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetList");
        params.put("State", state);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.JOB_APPLY)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ApplyJobItemBean>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<ApplyJobItemBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                                if (response.getData().getDatas().size() > 9) {
                                    mApplyJobListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mApplyJobListLiveData.setValue(response.getData().getDatas());
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });

    }

    /**
     * Fetches the page after the current counter for the given state; it unboxes the counter,
     * which the first-page loaders set to 1.
     */
    public void getMoreApplyJobListByType(String state) {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetList");
        params.put("State", state);
        // With the counter at 1 this asks for page 2; the counter itself changes only when a
        // response arrives.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.JOB_APPLY)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<ApplyJobItemBean>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<ApplyJobItemBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A missing list only ends paging. An empty page takes the else
                            // branch, posting an empty list and TYPE_NO_MORE.
                            if (response.getData().getDatas() == null) {
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            } else if (response.getData().getDatas().size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mApplyJobMoreListLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mApplyJobMoreListLiveData.setValue(response.getData().getDatas());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A non-success code sets the footer to TYPE_NET_ERROR, while a failed
                            // call (onError below) sets TYPE_ERROR.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                    }
                });
    }

    /**
     * Deletes the records whose ids are passed in one string, sent as-is in the ids parameter;
     * only a success code posts true, and a failure posts nothing.
     */
    public void deleteApplyJob(String ids) {
        OkHttpUtils.get()
                .url(UrlHelper.JOB_APPLY)
                .addParams("Action", "Del")
                .addParams("ids", ids)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        if (response.isSuccessCode()) {
                            mDeleteActionMutableLiveData.setValue(true);
                        }
                    }
                });
    }
}
