/*
 * Loads, pages and posts questions about a company for list screens, feeding results to observers
 * through LiveData. Two list flows (one company's questions by entsn, and the user's own
 * questions) each have a first-page load and a load-more call, and both drive the same inherited
 * page counter plus shared page-state and footer-state streams. A first load resets the counter to
 * 1. Load-more requests the next index but advances the counter only after a full page comes back.
 * Posting a question wraps the request in a progress dialog and reports success on its own stream.
 */
package bczp.activity.ui.personal.question.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.personal.question.bean.EntQuestionBean;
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
 * The page counter, page state, footer state and dialog streams used below are not declared here,
 * so they come from BaseListViewModel and are shared by every request this class makes.
 */
public class EntQuestionViewModel extends BaseListViewModel {
    /**
     * Holds the first page of the company list; each loadEntQuestion success replaces it.
     */
    private MutableLiveData<ArrayList<EntQuestionBean>> mEntQuestionLveData = new MutableLiveData<>();
    /**
     * Carries only the rows of the latest extra page from loadMoreEntQuestion, never the earlier
     * pages.
     */
    private MutableLiveData<ArrayList<EntQuestionBean>> mMoreEntQuestionLveData = new MutableLiveData<>();
    /**
     * Same roles as the two fields above, but for the user's own questions list.
     */
    private MutableLiveData<ArrayList<EntQuestionBean>> mMyEntQuestionLveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<EntQuestionBean>> mMoreMyEntQuestionLveData = new MutableLiveData<>();

    /**
     * Receives Boolean true only after a successful post; a rejected or failed post never sets it.
     */
    private MutableLiveData<Object> mPostEntQuestionLveData = new MutableLiveData<>();


    public MutableLiveData<ArrayList<EntQuestionBean>> getEntQuestionLiveData() {
        return mEntQuestionLveData;
    }

    public MutableLiveData<ArrayList<EntQuestionBean>> getMoreEntQuestionLiveData() {
        return mMoreEntQuestionLveData;
    }

    public MutableLiveData<ArrayList<EntQuestionBean>> getMyEntQuestionLiveData() {
        return mMyEntQuestionLveData;
    }

    public MutableLiveData<ArrayList<EntQuestionBean>> getMoreMyEntQuestionLiveData() {
        return mMoreMyEntQuestionLveData;
    }

    public MutableLiveData<Object> getPostEntQuestionLveData() {
        return mPostEntQuestionLveData;
    }

    /**
     * 首次请求页面数据
     */
    public void loadEntQuestion(String entsn) {
        Map<String, String> params = new HashMap<>();
        params.put("PageSize", "10");
        params.put("entsn", entsn);
        // Resets the counter before reading it, so a refresh always asks for PageIndex 1 even
        // after load-more moved the counter forward.
        mPageMutableLiveData.setValue(1);
        params.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue()));
        OkHttpUtils
                .get()
                .url(UrlHelper.ENT_QUESTION_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntQuestionBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only first loads set the whole-page loading state; load-more has no
                        // onBefore, so paging leaves the shown list in place.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EntQuestionBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntQuestionBean> list = response.getData().getDatas();
                            // A null or empty list gives TYPE_EMPTY and leaves mEntQuestionLveData
                            // at its old value.
                            if (!AppCollectionHelper.isEmpty(list)) {
                                // More than 9 rows means a full page of 10, so more may follow and
                                // the footer is untouched. For example, 10 rows gives only
                                // SUCCESS, while 7 rows also sets NO_MORE_AND_GONE_VIEW to hide
                                // the footer.
                                if (list.size() > 9) {
                                    mEntQuestionLveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mEntQuestionLveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A reply with a non-success code is TYPE_ERROR, kept apart from the
                            // transport failure in onError, which gives TYPE_NET_ERROR.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error("请检查网络");
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                });
    }

    /**
     * 上拉加载更多
     */
    public void loadMoreEntQuestion(String entsn) {
        Map<String, String> params = new HashMap<>();
        params.put("entsn", entsn);
        params.put("PageSize", "10");
        // Reads the counter plus one without storing it, so a failed or short page leaves the
        // counter where it was.
        params.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));
        OkHttpUtils
                .get()
                .url(UrlHelper.ENT_QUESTION_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntQuestionBean>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EntQuestionBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntQuestionBean> list = response.getData().getDatas();
                            // For example, with the counter at 1 the call asks for PageIndex 2. If
                            // 10 rows come back, the counter becomes 2 and the footer shows
                            // SUCCESS. If 4 rows come back, the counter stays 1, the 4 rows are
                            // still posted and the footer shows NO_MORE.
                            if (list != null && list.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEntQuestionLveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                // A null list is swapped for an empty one, so observers of this
                                // stream get a non-null list.
                                mMoreEntQuestionLveData.setValue(list != null ? list : new ArrayList<EntQuestionBean>());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // Paging failures only change the footer state, so rows already on
                            // screen stay visible.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 首次请求页面数据
     */
    public void loadMyEntQuestion() {
        // Follows the same flow as loadEntQuestion without an entsn parameter and against
        // MY_ENT_QUESTION_LIST. It resets the same counter field that the company flow uses.
        Map<String, String> params = new HashMap<>();
        params.put("PageSize", "10");
        mPageMutableLiveData.setValue(1);
        params.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue()));
        OkHttpUtils
                .get()
                .url(UrlHelper.MY_ENT_QUESTION_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntQuestionBean>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EntQuestionBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntQuestionBean> list = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(list)) {
                                if (list.size() > 9) {
                                    mMyEntQuestionLveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mMyEntQuestionLveData.setValue(list);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error("请检查网络");
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 上拉加载更多
     */
    public void loadMoreMyEntQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("PageSize", "10");
        // Uses the same next-index rule as loadMoreEntQuestion, read from the shared counter.
        params.put("PageIndex", String.valueOf(mPageMutableLiveData.getValue() + 1));
        OkHttpUtils
                .get()
                .url(UrlHelper.MY_ENT_QUESTION_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EntQuestionBean>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EntQuestionBean>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EntQuestionBean> list = response.getData().getDatas();
                            // A full page of more than 9 rows advances the counter and keeps the
                            // footer at SUCCESS. Anything shorter ends paging with NO_MORE.
                            if (list != null && list.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreMyEntQuestionLveData.setValue(list);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreMyEntQuestionLveData.setValue(list != null ? list : new ArrayList<EntQuestionBean>());
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * Sends the question as form parameters entsn and Question in a POST. The result arrives
     * through the post stream or a toast, not as a return value.
     */
    public void postEntQuestion(String entSn, String message) {
        OkHttpUtils.post()
                .url(UrlHelper.ENT_QUESTION)
                .addParams("entsn", entSn)
                .addParams("Question", message)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog opens before sending, and both onResponse and onError close
                        // it, so it cannot stay open after either outcome.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mPostEntQuestionLveData.setValue(true);
                        } else {
                            // When the server rejects the post, its own message is shown as a
                            // toast and the post stream is not changed.
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Transport failures show the app's network_error string resource instead
                        // of a server message.
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }


                });
    }


}
