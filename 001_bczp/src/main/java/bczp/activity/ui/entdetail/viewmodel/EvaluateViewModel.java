package bczp.activity.ui.entdetail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.Account;
import bczp.activity.data.bean.EntEvaluateScore;
import bczp.activity.ui.entdetail.bean.EntEvaluateImpression;
import bczp.activity.ui.entdetail.bean.EvaluateEnterprise;
import bczp.activity.ui.entdetail.bean.EvaluateEnterpriseDetail;
import bczp.activity.ui.entdetail.bean.EvaluateInterview;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewDetail;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewJob;
import bczp.activity.ui.entdetail.bean.EvaluatePost;
import bczp.activity.ui.entdetail.bean.EvaluateReply;
import bczp.activity.ui.entdetail.bean.EvaluateUnReadMessage;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.ApiPageIndexRequest;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Extends BaseListViewModel and uses its mPageMutableLiveData, mRequestTypeMutableLiveData,
 * mRequestFootTypeMutableLiveData and mDialogActionMutableLiveData. Every list below reads or
 * writes those shared fields, so two lists served by one instance also share one page number and
 * one footer state.
 */
public class EvaluateViewModel extends BaseListViewModel {
    /**
     * Holds the first page of enterprise evaluations and is replaced as a whole on each first-page
     * load. On a failed response code it receives an empty list, so observers clear the rows they
     * were showing.
     */
    private MutableLiveData<ArrayList<EvaluateEnterprise>> mEvaluateEnterprisesLiveData = new MutableLiveData<>();
    /**
     * Holds only the rows of the most recent extra page, not the accumulated list. Appending them
     * to what is already displayed is left to whoever observes this LiveData.
     */
    private MutableLiveData<ArrayList<EvaluateEnterprise>> mMoreEvaluateEnterprisesLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EvaluateEnterprise>> getEvaluateEnterprisesLiveData() {
        return mEvaluateEnterprisesLiveData;
    }

    public MutableLiveData<ArrayList<EvaluateEnterprise>> getMoreEvaluateEnterprisesLiveData() {
        return mMoreEvaluateEnterprisesLiveData;
    }

    /**
     * Loads page 1 of the current user's own enterprise evaluations (Mine=1, Type=1). The
     * isMessage flag only switches the endpoint between GETPAIDLIST and GET_EVALUATE_LIST; both
     * receive the same parameters.
     */
    public void getEvaluateEnterprises(boolean isMessage) {
        Map<String, String> params = new HashMap<>();
        params.put("Mine", "1");
        params.put("Type", "1");
        // The counter is reset before the Page parameter is built, so this request always sends
        // Page=1 and a later getMoreEvaluateEnterprises starts from 2. Reversing these two steps
        // would send whatever page the previous list left behind.
        mPageMutableLiveData.setValue(1);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // Pagecount 10 pairs with the size() > 9 checks in the callbacks. A full page of 10 rows
        // means more may follow, and anything shorter means the list has ended.
        params.put("Pagecount", "10");
        String url = isMessage ? UrlHelper.GETPAIDLIST : UrlHelper.GET_EVALUATE_LIST;
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateEnterprise>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only first-page loads switch the main area to loading. The load-more
                        // variant has no onBefore, so the rows stay visible while the footer
                        // works.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateEnterprise>> response, int id) {
                        // There are three outcomes. A non-empty list gives SUCCESS, an empty list
                        // gives EMPTY, and a non-success code gives ERROR with an empty list
                        // posted to clear old rows.
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateEnterprise> datas = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                // For example, 10 rows means the page was full, so the footer is
                                // left as it was for a possible next page. With 6 rows this single
                                // page is the whole list, and the footer switches to NO_MORE right
                                // away.
                                if (datas.size() > 9) {
                                    mEvaluateEnterprisesLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mEvaluateEnterprisesLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                // The list posted here is exactly what the server returned, which
                                // the helper reported as empty, so observers receive it as-is
                                // rather than a fresh list.
                                mEvaluateEnterprisesLiveData.setValue(datas);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mEvaluateEnterprisesLiveData.setValue(new ArrayList<EvaluateEnterprise>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure changes only the request state. The list LiveData
                        // keeps its previous value, so old rows are not cleared in this path.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Fetches the page after the stored counter with the same Mine and Type filters as
     * getEvaluateEnterprises. That method must have run first so that mPageMutableLiveData holds a
     * number, and isMessage should match the value used there so both pages come from one
     * endpoint.
     */
    public void getMoreEvaluateEnterprises(boolean isMessage) {
        Map<String, String> params = new HashMap<>();
        params.put("Mine", "1");
        params.put("Type", "1");
        // The counter is only read here. It advances in onResponse when a full page arrives, so a
        // short, failed or lost request leaves it in place and a retry asks for the same page
        // again. For example, counter 1 sends Page=2.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        String url = isMessage ? UrlHelper.GETPAIDLIST : UrlHelper.GET_EVALUATE_LIST;
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateEnterprise>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateEnterprise>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateEnterprise> datas = response.getData().getDatas();
                            // An empty list is not handled separately here. It falls into the else
                            // branch, posts the empty rows and ends paging with NO_MORE.
                            if (response.getData().getDatas().size() > 9) {
                                // For example, if the counter is 1 and 10 rows come back, the
                                // counter becomes 2 and the next call sends Page=3. With 4 rows
                                // the counter stays at 1 and the footer reports NO_MORE.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEvaluateEnterprisesLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreEvaluateEnterprisesLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A non-success code marks only the footer as an error. The rows
                            // already shown and the counter are left untouched.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base callback's error handling runs first, which the first-page
                        // variant does not call. The footer is then flagged, and because the
                        // counter did not move, a retry requests the same page.
                        super.onError(call, e, id);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Loads the first page of evaluations for one enterprise (EntSN) filtered by a Score value,
     * without the Mine flag. It publishes into the same LiveData as getEvaluateEnterprises, so one
     * screen should drive this list through only one of the two.
     */
    public void getEntEvaluateEnterprises(String entSn, String score) {
        // As in the own-list load, the counter is reset before the Page parameter reads it, so
        // this request always asks for page 1.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("EntSN", entSn);
        params.put("Score", score);
        params.put("Type", "1");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateEnterprise>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateEnterprise>> response, int id) {
                        // The outcomes match getEvaluateEnterprises. Fewer than 10 rows gives
                        // SUCCESS plus NO_MORE, no rows gives EMPTY, and a failed code gives ERROR
                        // with a cleared list.
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateEnterprise> datas = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                if (datas.size() > 9) {
                                    mEvaluateEnterprisesLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mEvaluateEnterprisesLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mEvaluateEnterprisesLiveData.setValue(datas);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mEvaluateEnterprisesLiveData.setValue(new ArrayList<EvaluateEnterprise>());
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
     * This is the load-more for one enterprise's evaluations. entSn and score must equal those of
     * the last getEntEvaluateEnterprises call; otherwise the next page would come from a different
     * filter while the counter continues from the old one.
     */
    public void getMoreEntEvaluateEnterprises(String entSn, String score) {
        Map<String, String> params = new HashMap<>();
        params.put("EntSN", entSn);
        params.put("Score", score);
        params.put("Type", "1");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateEnterprise>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateEnterprise>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateEnterprise> datas = response.getData().getDatas();
                            if (response.getData().getDatas().size() > 9) {
                                // Advances the shared counter only after a full page (more than 9
                                // rows). For example, 2 becomes 3 after the third page arrives
                                // with 10 rows.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEvaluateEnterprisesLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreEvaluateEnterprisesLiveData.setValue(datas);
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

    //企业印象
    public MutableLiveData<ArrayList<EntEvaluateImpression>> mEntEvaluateImpressionsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EntEvaluateImpression>> getEntEvaluateImpressionsLiveData() {
        return mEntEvaluateImpressionsLiveData;
    }

    /**
     * Requests the impression entries of one enterprise with Type 1 and publishes them only on a
     * success code. Failed codes and network errors leave the LiveData unchanged and touch no
     * request or footer state.
     */
    public void getEntEvaluateImpressions(String entSn) {
        Map<String, String> params = new HashMap<>();
        params.put("EntSN", entSn);
        params.put("Type", "1");
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_IMPRESSIONS)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<EntEvaluateImpression>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<EntEvaluateImpression>> response, int id) {
                        if (response.isSuccessCode()) {
                            mEntEvaluateImpressionsLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public MutableLiveData<EntEvaluateScore> mEntEvaluateScoreLiveData = new MutableLiveData<>();

    public MutableLiveData<EntEvaluateScore> getEntEvaluateScoreLiveData() {
        return mEntEvaluateScoreLiveData;
    }

    /**
     * Fetches the score summary for one enterprise, passing the type argument through unchanged.
     * The parameter key here is EntSn, while the list calls send EntSN, so each key's spelling
     * belongs to its own endpoint.
     */
    public void getEntEvaluateScore(String entSn, String type) {
        OkHttpUtils.get()
                .url(UrlHelper.GETENTRATE)
                .addParams("EntSn", entSn)
                .addParams("Type", type)
                .build()
                .execute(new AppJsonCallback<AppResponse<EntEvaluateScore>>() {
                    @Override
                    public void onResponse(AppResponse<EntEvaluateScore> response, int id) {
                        if (response.isSuccessCode()) {
                            mEntEvaluateScoreLiveData.setValue(response.getData());
                        }

                    }

                    // The empty handler means a network failure leaves the score LiveData at its
                    // previous value, with no loading, error or toast shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    //面评
    private MutableLiveData<ArrayList<EvaluateInterview>> mEvaluateInterviewsLiveData = new MutableLiveData<>();
    /**
     * As with the enterprise pair, this holds only the latest additional page of interview
     * reviews, not the combined list.
     */
    private MutableLiveData<ArrayList<EvaluateInterview>> mMoreEvaluateInterviewsLiveData = new MutableLiveData<>();
    /**
     * Holds the job filter list for interview reviews. getEntEvaluateInterviewJobs inserts an
     * extra default entry at index 0 before setting it.
     */
    public MutableLiveData<ArrayList<EvaluateInterviewJob>> mEvaluateInterviewJobsLiveData = new MutableLiveData<>();
    /**
     * Holds the total review count from the server. Only getEntEvaluateInterviews sets it, and
     * only when the returned page has rows.
     */
    private MutableLiveData<Integer> mEvaluateCountLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EvaluateInterview>> getEvaluateInterviewsLiveData() {
        return mEvaluateInterviewsLiveData;
    }

    public MutableLiveData<ArrayList<EvaluateInterview>> getMoreEvaluateInterviewsLiveData() {
        return mMoreEvaluateInterviewsLiveData;
    }

    /**
     * Returns mEvaluateInterviewJobsLiveData, which is also public, so callers can reach the same
     * instance through either route.
     */
    public MutableLiveData<ArrayList<EvaluateInterviewJob>> getEntEvaluateInterviewJobsLiveData() {
        return mEvaluateInterviewJobsLiveData;
    }

    public MutableLiveData<Integer> getEvaluateCountLiveData() {
        return mEvaluateCountLiveData;
    }

    /**
     * Loads the first page of the current user's own interview reviews (Mine=1, Type=2). Type 2
     * rather than 1 is what separates these from enterprise evaluations on the same
     * GET_EVALUATE_LIST endpoint.
     */
    public void getEvaluateInterviews() {
        Map<String, String> params = new HashMap<>();
        params.put("Mine", "1");
        params.put("Type", "2");
        mPageMutableLiveData.setValue(1);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateInterview>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateInterview>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateInterview> datas = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                // The same 10-row rule applies. Ten rows leave the footer open for
                                // paging, and 1 to 9 rows set NO_MORE immediately.
                                if (datas.size() > 9) {
                                    mEvaluateInterviewsLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mEvaluateInterviewsLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mEvaluateInterviewsLiveData.setValue(datas);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mEvaluateInterviewsLiveData.setValue(new ArrayList<EvaluateInterview>());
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
     * Load-more for the user's own interview reviews. It depends on getEvaluateInterviews having
     * reset the counter, and it advances the counter only when a full page of 10 returns.
     */
    public void getMoreEvaluateInterviews() {
        Map<String, String> params = new HashMap<>();
        params.put("Mine", "1");
        params.put("Type", "2");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateInterview>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateInterview>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateInterview> datas = response.getData().getDatas();
                            if (response.getData().getDatas().size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEvaluateInterviewsLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreEvaluateInterviewsLiveData.setValue(datas);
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

    /**
     * Loads the first page of interview reviews for one enterprise, narrowed by the Position value
     * passed in. Besides the list, it also refreshes the stored account's resume flag and the
     * total review count.
     */
    public void getEntEvaluateInterviews(String entSn, String position) {
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("EntSN", entSn);
        params.put("Type", "2");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");
        params.put("Position", position);
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateInterview>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateInterview>> response, int id) {
                        if (response.isSuccessCode()) {
                            // 更新Resume完善状态
                            Account localAccount = AppAccountHelper.getAccount();
                            localAccount.setHavePerfectResume(response.getData().isComplete());
                            AppAccountHelper.updateAccount(localAccount);
                            ArrayList<EvaluateInterview> datas = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                // The count is published only inside the non-empty branch. For an
                                // empty result, mEvaluateCountLiveData keeps whatever value an
                                // earlier load gave it.
                                mEvaluateCountLiveData.setValue(response.getData().getCount());
                                if (datas.size() > 9) {
                                    mEvaluateInterviewsLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mEvaluateInterviewsLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mEvaluateInterviewsLiveData.setValue(datas);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mEvaluateInterviewsLiveData.setValue(new ArrayList<EvaluateInterview>());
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
     * Load-more for one enterprise's interview reviews. entSn and position must match the last
     * getEntEvaluateInterviews call so the next page continues the same filter. It updates neither
     * the account flag nor the count.
     */
    public void getMoreEntEvaluateInterviews(String entSn, String position) {
        Map<String, String> params = new HashMap<>();
        params.put("EntSN", entSn);
        params.put("Type", "2");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        params.put("Position", position);
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_LIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateInterview>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateInterview>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateInterview> datas = response.getData().getDatas();
                            if (response.getData().getDatas().size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEvaluateInterviewsLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreEvaluateInterviewsLiveData.setValue(datas);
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

    /**
     * Loads the jobs linked to interview reviews for one enterprise and publishes them with a
     * leading default entry. Failures publish nothing.
     */
    public void getEntEvaluateInterviewJobs(String entSn) {
        Map<String, String> params = new HashMap<>();
        params.put("EntSN", entSn);
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_INTERVIEW_JOBS)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<EvaluateInterviewJob>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<EvaluateInterviewJob>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateInterviewJob> data = response.getData();
                            // Inserting a default-constructed EvaluateInterviewJob at position 0
                            // shifts the server's jobs to start at index 1. Any code that maps a
                            // selected index back to a job must allow for that offset; for
                            // example, index 3 is the server's third job.
                            data.add(0, new EvaluateInterviewJob());
                            mEvaluateInterviewJobsLiveData.setValue(data);
                        }
                    }
                });
    }

    //面评详情
    private MutableLiveData<EvaluateInterviewDetail> mEvaluateInterviewDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<EvaluateInterviewDetail> getEvaluateInterviewDetailLiveData() {
        return mEvaluateInterviewDetailLiveData;
    }

    /**
     * Loads one interview review by RateID, sending Mine=1 when mine is true and Mine=0 otherwise.
     * It shares GET_EVALUATE_DETAIL and its parameters with getEvaluateEnterpriseDetail; the two
     * differ only in the type the response is parsed into.
     */
    public void getEvaluateInterviewDetail(String rateID, boolean mine) {
        HashMap<String, String> params = new HashMap<>();
        if (mine) {
            params.put("Mine", "1");
        } else {
            params.put("Mine", "0");
        }
        params.put("RateID", rateID);
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_DETAIL)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<EvaluateInterviewDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EvaluateInterviewDetail> response, int id) {
                        // The dialog dismissal comes first, before the response code is checked,
                        // so it happens on both the success and the failure path.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The state is set to SUCCESS before the detail is published. A failed
                            // code maps to EMPTY rather than ERROR, so the screen falls back to
                            // its empty view.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mEvaluateInterviewDetailLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    //企业评价详情
    private MutableLiveData<EvaluateEnterpriseDetail> mEvaluateEnterpriseDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<EvaluateEnterpriseDetail> getEvaluateEnterpriseDetailLiveData() {
        return mEvaluateEnterpriseDetailLiveData;
    }

    /**
     * Loads enterprise evaluation detail by RateID with the same Mine rule as the interview
     * detail. The response is parsed into EvaluateEnterpriseDetail, and this method leaves the
     * dialog state alone.
     */
    public void getEvaluateEnterpriseDetail(String rateID, boolean mine) {
        HashMap<String, String> params = new HashMap<>();
        if (mine) {
            params.put("Mine", "1");
        } else {
            params.put("Mine", "0");
        }
        params.put("RateID", rateID);
        OkHttpUtils.get()
                .url(UrlHelper.GET_EVALUATE_DETAIL)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<EvaluateEnterpriseDetail>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<EvaluateEnterpriseDetail> response, int id) {
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mEvaluateEnterpriseDetailLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    //评价点赞
    public MutableLiveData<Boolean> mChangeEvaluateLikeStateLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getChangeEvaluateLikeStateLiveData() {
        return mChangeEvaluateLikeStateLiveData;
    }

    /**
     * Sends a like action (Type 1) for one evaluation to RATEOP and shows the dialog while the
     * request is in flight.
     */
    public void changeEvaluateLike(String rateID) {
        OkHttpUtils.get()
                .url(UrlHelper.RATEOP)
                .addParams("RateID", rateID)
                .addParams("Type", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only hides the dialog.
                        // mChangeEvaluateLikeStateLiveData is not set, so its observers are not
                        // told about the failure.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // This class only ever posts true. No new like count or state comes
                            // back, so the screen must update its own display or reload it.
                            mChangeEvaluateLikeStateLiveData.setValue(true);
                        }
                    }
                });
    }

    //评论列表
    private MutableLiveData<ArrayList<EvaluateReply>> mEvaluateReplysLiveData = new MutableLiveData<>();
    /**
     * Holds the reply total that getEvaluateReplies takes from the response's count field. It is
     * independent of how many rows actually came back.
     */
    private MutableLiveData<Integer> mEvaluateReplysCountLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EvaluateReply>> getEvaluateReplysLiveData() {
        return mEvaluateReplysLiveData;
    }

    public MutableLiveData<Integer> getEvaluateReplysCountLiveData() {
        return mEvaluateReplysCountLiveData;
    }

    /**
     * Loads the top-level replies (isReply=1) of one evaluation in a single request for up to 1000
     * rows, so there is no load-more. The footer goes straight to NO_MORE whenever any row
     * arrives.
     */
    public void getEvaluateReplies(String rateID) {
        // Resetting the shared page counter here also sets page 1 for any other paged list this
        // instance serves, so a later load-more on that list would ask for page 2 again.
        mPageMutableLiveData.setValue(1);
        HashMap<String, String> params = new HashMap<>();
        params.put("RateID", rateID);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // This endpoint receives the key spelled PageCount, while the evaluation lists send
        // Pagecount. Each spelling must stay with its own endpoint.
        params.put("PageCount", "1000");
        params.put("isReply", "1");
        OkHttpUtils.get()
                .url(UrlHelper.GETCOMMENTLIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateReply>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateReply>> response, int id) {
                        if (response.isSuccessCode()) {
                            ListResponse<EvaluateReply> data = response.getData();
                            mEvaluateReplysCountLiveData.setValue(data.getCount());
                            ArrayList<EvaluateReply> replies = data.getDatas();
                            if (!AppCollectionHelper.isEmpty(replies)) {
                                mEvaluateReplysLiveData.setValue(replies);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            } else {
                                mEvaluateReplysLiveData.setValue(replies);
                            }
                        } else {
                            // A failed code is shown as a toast with the server message, and the
                            // request state and lists stay as they were. This callback has no
                            // onError override, so a network failure produces no visible change
                            // here.
                            AppToastHelper.show(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the replies to one reply (isReply=2 with OriginReplyId) under the same evaluation,
     * also capped at 1000 rows. The results go into the same mEvaluateReplysLiveData as
     * getEvaluateReplies. Unlike that method, this one drives the main request state instead of
     * showing a toast.
     */
    public void getEvaluateReplyReplys(String rateID, String originReplyId) {
        mPageMutableLiveData.setValue(1);
        HashMap<String, String> params = new HashMap<>();
        params.put("RateID", rateID);
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("PageCount", "1000");
        params.put("isReply", "2");
        params.put("OriginReplyId", originReplyId);
        OkHttpUtils.get()
                .url(UrlHelper.GETCOMMENTLIST)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<EvaluateReply>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<EvaluateReply>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<EvaluateReply> replies = response.getData().getDatas();
                            if (!AppCollectionHelper.isEmpty(replies)) {
                                mEvaluateReplysLiveData.setValue(replies);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            } else {
                                mEvaluateReplysLiveData.setValue(replies);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            mEvaluateReplysLiveData.setValue(new ArrayList<EvaluateReply>());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    //发布评论
    public MutableLiveData<Boolean> mPostEvaluateReplyStateLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getPostEvaluateReplyStateLiveData() {
        return mPostEvaluateReplyStateLiveData;
    }

    /**
     * Publishes a reply by passing the six caller values as query parameters of a GET request to
     * COMMENTOP, with the dialog shown while it runs. The key here is IsReply with a capital I,
     * unlike the isReply sent by the list calls.
     */
    public void postEvaluteReply(String rateID, String contentStr, String isReply, String replySn, String replySnType, String originReplyId) {
        OkHttpUtils.get()
                .url(UrlHelper.COMMENTOP)
                .addParams("RateID", rateID)
                .addParams("IsReply", isReply)
                .addParams("ReplySn", replySn)
                .addParams("ReplySnType", replySnType)
                .addParams("Content", contentStr)
                .addParams("OriginReplyId", originReplyId)
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure dismisses the dialog only. No toast is shown and the
                        // reply state is not set.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<Object> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Success posts true and shows a fixed toast text. A failed code shows
                            // the server message instead and leaves the state untouched, so
                            // observers only ever see successes.
                            mPostEvaluateReplyStateLiveData.setValue(true);
                            AppToastHelper.show("回复成功");
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }
                });
    }

    //评价标签
    private MutableLiveData<ArrayList<String>> mEvaluateTagsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<String>> getEvaluateTagsLiveData() {
        return mEvaluateTagsLiveData;
    }

    /**
     * Loads the tag list with replace=1. getInterviewEvaluateTags sends replace=2 but writes to
     * the same LiveData, so if both run, the response that arrives last is the one shown.
     */
    public void getEvaluateTags() {
        Map<String, String> params = new HashMap<>();
        params.put("replace", "1");
        OkHttpUtils.get()
                .params(params)
                .url(UrlHelper.GET_EVALUATE_TAG)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                        if (response.isSuccessCode()) {
                            mEvaluateTagsLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Sends the same request as getEvaluateTags but with replace=2, and publishes only on a
     * success code.
     */
    public void getInterviewEvaluateTags() {
        Map<String, String> params = new HashMap<>();
        params.put("replace", "2");
        OkHttpUtils.get()
                .params(params)
                .url(UrlHelper.GET_EVALUATE_TAG)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<String>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<String>> response, int id) {
                        if (response.isSuccessCode()) {
                            mEvaluateTagsLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    //发布评价
    public MutableLiveData<Boolean> mPostEvaluateStateLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getPostEvaluateStateLiveData() {
        return mPostEvaluateStateLiveData;
    }

    /**
     * Builds a form POST to PUBRATE from an EvaluatePost. Type "1" sends the enterprise score
     * fields, the other branch sends the interview fields, and both send EntSN and Content.
     */
    public void postEvaluate(EvaluatePost post) {
        HashMap<String, String> params = new HashMap<>();
        params.put("EntSN", post.getEntSN());
        // post.getType() must not be null, because equals is called on it. Any value other than
        // "1", not just "2", takes the interview branch and goes out as Type 2.
        if (post.getType().equals("1")) {
            params.put("Type", "1");
            // The int cast drops any fractional part before String.valueOf. For example, a rating
            // of 3.5 would go out as "3".
            params.put("Overall", String.valueOf((int) post.getOverall()));
            params.put("Salary", String.valueOf((int) post.getSalary()));
            params.put("Env", String.valueOf((int) post.getEnv()));
            params.put("Traffic", String.valueOf((int) post.getTraffic()));
            params.put("Pos", post.getPos());
            params.put("Period", post.getPeriod());
            params.put("Tag", post.getTag());
            params.put("Free", post.getFree());
            params.put("Anonymous", post.getAnonymous());
        } else {
            params.put("Type", "2");
            params.put("Pos", post.getPos());
            params.put("Difficulty", String.valueOf((int) post.getDifficulty()));
            params.put("Interviewer", String.valueOf((int) post.getInterviewer()));
            params.put("JobMatch", String.valueOf((int) post.getJobMatch()));
            params.put("EnvInterview", String.valueOf((int) post.getEnvInterview()));
            params.put("InterviewDate", post.getInterviewDate());
            params.put("InterviewResult", post.getInterviewResult());
            params.put("Anonymous", post.getAnonymous());
            params.put("Tag", post.getTag());
            params.put("JobSn", post.getJobSn());
        }
        // Content is added after the branch so both evaluation types carry it.
        params.put("Content", post.getContent());
        OkHttpUtils.post()
                .url(UrlHelper.PUBRATE)
                .params(params)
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
                        // Success posts true. A failed code shows the server message as a toast
                        // and posts nothing, so the state LiveData only ever reports successes.
                        if (response.isSuccessCode()) {
                            mPostEvaluateStateLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure dismisses the dialog only, with no toast and no state
                        // change.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    //未读消息

    private MutableLiveData<ArrayList<EvaluateUnReadMessage>> mEvaluateUnReadMessageLiveData = new MutableLiveData<>();
    /**
     * Holds the rows of the latest additional page of unread messages, separate from the
     * first-page list.
     */
    private MutableLiveData<ArrayList<EvaluateUnReadMessage>> mMoreEvaluateUnReadMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<EvaluateUnReadMessage>> getEvaluateUnReadMessageLiveData() {
        return mEvaluateUnReadMessageLiveData;
    }

    public MutableLiveData<ArrayList<EvaluateUnReadMessage>> getMoreEvaluateUnReadMessageLiveData() {
        return mMoreEvaluateUnReadMessageLiveData;
    }

    /**
     * Loads the first page of unread messages. Unlike the other lists, it wraps the page index in
     * an RSABean, converts that to JSON, passes the bytes through RSAHelper.rsaApi and sends the
     * output via OkGo as the single data form field.
     */
    public void getEvaluateUnReadMessage() {
        mPageMutableLiveData.setValue(1);
        RSABean rsaBean = new RSABean<>();
        ApiPageIndexRequest request = new ApiPageIndexRequest();
        rsaBean.setRequestData(request);
        // The page index is set before GsonConvert.toJson runs two lines later, so the JSON that
        // gets encrypted carries the page the counter was just reset to.
        request.setPageIndex(String.valueOf(mPageMutableLiveData.getValue()));
        String requestData = GsonConvert.toJson(rsaBean);
        String encryptResult;
        try {
            // String.getBytes() with no argument encodes using the platform default charset.
            encryptResult = RSAHelper.rsaApi(requestData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            // If rsaApi throws, the stack trace is printed and the request is still sent, with an
            // empty data field.
            encryptResult = "";
        }

        // The URL comes from AppConfig.getGeneralUrl with the Message/GetList path rather than
        // from a UrlHelper constant. OkGo delivers the results through onStart, onSuccess and
        // onError instead of the OkHttpUtils callback methods.
        OkGo.<ApiListResponse<EvaluateUnReadMessage>>post(AppConfig.getGeneralUrl("Message/GetList"))
                .params("data", encryptResult)
                .execute(new OkGoJsonCallback<ApiListResponse<EvaluateUnReadMessage>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiListResponse<EvaluateUnReadMessage>, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<EvaluateUnReadMessage> response) {
                        super.onSuccess(response);
                        // Success is judged by isSuccessStatusCode on the ApiListResponse wrapper.
                        // The rows come straight from getData(), with no ListResponse layer in
                        // between.
                        if (response.isSuccessStatusCode()) {
                            ArrayList<EvaluateUnReadMessage> datas = response.getData();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                if (datas.size() > 9) {
                                    mEvaluateUnReadMessageLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mEvaluateUnReadMessageLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mEvaluateUnReadMessageLiveData.setValue(datas);
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            // A failed status sets ERROR but, unlike the evaluation lists, leaves
                            // the message list as it was instead of clearing it.
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<EvaluateUnReadMessage>> response) {
                        super.onError(response);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Load-more for unread messages. It encrypts the counter plus one in the same way; for
     * example, counter 1 produces page index "2". getEvaluateUnReadMessage must have reset the
     * counter before this runs.
     */
    public void getMoreEvaluateUnReadMessage() {
        RSABean rsaBean = new RSABean<>();
        ApiPageIndexRequest request = new ApiPageIndexRequest();
        rsaBean.setRequestData(request);
        request.setPageIndex(String.valueOf(mPageMutableLiveData.getValue() + 1));
        String requestData = GsonConvert.toJson(rsaBean);
        String encryptResult;
        try {
            encryptResult = RSAHelper.rsaApi(requestData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            encryptResult = "";
        }

        OkGo.<ApiListResponse<EvaluateUnReadMessage>>post(AppConfig.getGeneralUrl("Message/GetList"))
                .params("data", encryptResult)
                .execute(new OkGoJsonCallback<ApiListResponse<EvaluateUnReadMessage>>() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<ApiListResponse<EvaluateUnReadMessage>, ? extends com.lzy.okgo.request.base.Request> request) {
                        // onStart only calls the base callback, so the main loading state is not
                        // disturbed during a load-more.
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<EvaluateUnReadMessage> response) {
                        super.onSuccess(response);
                        if (response.isSuccessStatusCode()) {
                            ArrayList<EvaluateUnReadMessage> datas = response.getData();
                            // There is no empty check before size(). An empty successful page
                            // falls to NO_MORE, while 10 or more rows advance the counter, for
                            // example from 1 to 2.
                            if (datas.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreEvaluateUnReadMessageLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreEvaluateUnReadMessageLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            // A failed status marks only the footer, so the user can retry; the
                            // counter did not move, so the retry requests the same page.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Response<ApiListResponse<EvaluateUnReadMessage>> response) {
                        super.onError(response);
                        // The base error handling runs first, and then only the footer shows the
                        // network error. The rows already listed are left alone.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }
}
