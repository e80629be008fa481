/*
 * Fetches listed-company data page by page from one endpoint and publishes it through LiveData for
 * a list screen. Two pairs of methods follow the same flow: a first-page load and a load-more for
 * job results (Type 2, 10 per page), and the same for company results (Type 3, 50 per page). Each
 * first-page call resets the inherited page counter to 1 and reports through the whole-screen
 * request state. Each load-more requests the counter plus one, advances the counter only when a
 * full page comes back, and reports through the footer state, so it builds on the counter that the
 * first-page call set.
 */
package bczp.activity.ui.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.data.bean.ListedNewItemBean;
import bczp.activity.ui.search.bean.ListedCompanyJob;
import bczp.activity.ui.search.bean.ListedCompanyParams;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ListedCompanyViewModel extends BaseListViewModel {

    /*上市公司列表数据*/
    private MutableLiveData<ArrayList<ListedCompanyJob>> mListedCompanyJobsLiveData = new MutableLiveData<>();

    /**
     * The first-page job list is published here, while later pages go to the separate load-more
     * LiveData, so the observer must append those instead of replacing its list.
     */
    public MutableLiveData<ArrayList<ListedCompanyJob>> getListedCompanyJobsLiveData() {
        return mListedCompanyJobsLiveData;
    }

    /*加载更多上市公司列表数据*/
    private MutableLiveData<ArrayList<ListedCompanyJob>> mMoreListedCompanyJobsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ListedCompanyJob>> getMoreListedCompanyJobsLiveData() {
        return mMoreListedCompanyJobsLiveData;
    }

    /*获取上市公司列表数据*/
    public void getListedCompanyJobsData(EmpRequestParams params) {
        // Each filter value from params is passed as it stands, so the query depends entirely on
        // what the caller filled into params.
        Map<String, String> map = new HashMap<>();
        map.put("Type", "2");
        map.put("Salary_Range", params.getSalaray());
        map.put("Keyword", params.getKeyWord());
        map.put("Medals", params.getWelFare());
        map.put("City", params.getWorkCity());
        map.put("Deg", params.getLearnExpr());
        map.put("PubDate", params.getPostTime());
        map.put("Sex", params.getSex());
        map.put("Expr", params.getWorkExpr());
        map.put("JobKind", params.getJobKind());
        map.put("JobCategory", params.getJobCategorys());
        // Resetting to 1 before building the query makes every call here a fresh first page and
        // sets the base that the load-more methods add one to.
        mPageMutableLiveData.setValue(1);
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        map.put("Pagecount", "10");
        OkHttpUtils.get().url(UrlHelper.LISTED_COMPANY).params(map).build().execute(new AppJsonCallback<AppResponse<ListResponse<ListedCompanyJob>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Switches the screen to loading before the request is sent; the callbacks below
                // replace it with a success, empty, error or network-error state.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<ListedCompanyJob>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<ListedCompanyJob> datas = response.getData().getDatas();
                    if (!AppCollectionHelper.isEmpty(datas)) {
                        // With 10 per page, only 10 or more items count as possibly having more;
                        // for example, 7 items take the else branch and the footer is set to
                        // no-more right away.
                        if (datas.size() > 9) {//有更多数据
                            mListedCompanyJobsLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mListedCompanyJobsLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        // Here datas is null or empty; it is still published so the observer
                        // clears any earlier list before the empty state shows.
                        mListedCompanyJobsLiveData.setValue(datas);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    // A non-success code posts an empty list rather than leaving the previous
                    // results on screen.
                    mListedCompanyJobsLiveData.setValue(new ArrayList<>());
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure only the request state changes, and the list LiveData
                // keeps whatever it last held.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    public void getMoreListedCompanyJobsData(EmpRequestParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", "2");
        map.put("Salary_Range", params.getSalaray());
        map.put("Keyword", params.getKeyWord());
        map.put("Medals", params.getWelFare());
        map.put("City", params.getWorkCity());
        map.put("Salary_Range", params.getSalaray());
        map.put("Deg", params.getLearnExpr());
        map.put("PubDate", params.getPostTime());
        map.put("Sex", params.getSex());
        map.put("Expr", params.getWorkExpr());

        map.put("JobKind", params.getJobKind());

        map.put("JobCategory", params.getJobCategorys());

        // The counter itself is not changed here; it moves forward only in onResponse once a full
        // page has arrived, so a failed or short page leaves it in place and the next load-more
        // asks for the same page again.
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("Pagecount", "10");
        OkHttpUtils.get().url(UrlHelper.LISTED_COMPANY).params(map).build().execute(new AppJsonCallback<AppResponse<ListResponse<ListedCompanyJob>>>() {

            @Override
            public void onResponse(AppResponse<ListResponse<ListedCompanyJob>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<ListedCompanyJob> datas = response.getData().getDatas() != null
                            ? response.getData().getDatas() : new ArrayList<ListedCompanyJob>();
                    // A null data list is replaced with an empty one above, so size 0 falls into
                    // the no-more branch instead of failing.
                    if (datas.size() > 9) {//有更多数据
                        // Example: after a first page the counter is 1, so this request asked for
                        // page 2; 10 items returned set the counter to 2, and the next load-more
                        // asks for page 3.
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreListedCompanyJobsLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreListedCompanyJobsLiveData.setValue(datas);
                        // A short page is still published so its items are shown, and the footer
                        // then stops further loading.
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    // Unlike the first-page load, a bad code here leaves the already shown items
                    // alone and only flags the footer.
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Load-more failures go to the footer state, so the items already on screen stay
                // visible.
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

    /*获取上市公司列表数据*/
    private MutableLiveData<ArrayList<ListedNewItemBean>> mListedCompanysLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ListedNewItemBean>> getListedCompanysLiveData() {
        return mListedCompanysLiveData;
    }

    /*加载更多上市公司列表数据*/
    private MutableLiveData<ArrayList<ListedNewItemBean>> mMoreListedCompanysLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<ListedNewItemBean>> getMoreListedCompanysLiveData() {
        return mMoreListedCompanysLiveData;
    }

    public void getListedCompanysData(ListedCompanyParams params) {
        Map<String, String> map = new HashMap<>();
        // This company query shares the endpoint used by the job methods; Type 3 together with the
        // Industry, sitecode, Famous and keyword parameters selects company entries instead of
        // jobs.
        map.put("Type", "3");
        map.put("Industry", params.getIndustry());
        map.put("sitecode", params.getSiteCode());
        mPageMutableLiveData.setValue(1);
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        // With 50 per page and the "> 49" check below, only a full page of 50 items counts as
        // having more. Fewer items sets no-more.
        map.put("Pagecount", "50");
        map.put("Famous", params.getType());
        map.put("keyword", params.getKeyWord());
        OkHttpUtils.get().url(UrlHelper.LISTED_COMPANY).params(map).build().execute(new AppJsonCallback<AppResponse<ListResponse<ListedNewItemBean>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ListResponse<ListedNewItemBean>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<ListedNewItemBean> datas = response.getData().getDatas();
                    if (!AppCollectionHelper.isEmpty(datas)) {
                        // Example: 50 items leave the footer open for more, while 23 items set the
                        // footer to no-more together with the success state.
                        if (datas.size() > 49) {//有更多数据
                            mListedCompanysLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        } else {
                            mListedCompanysLiveData.setValue(datas);
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                        }
                    } else {
                        mListedCompanysLiveData.setValue(datas);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    // On a non-success code the company list is cleared and the screen shows the
                    // error state.
                    mListedCompanysLiveData.setValue(new ArrayList<>());
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the request state is set on a network failure, and the company list keeps
                // its last value.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
        });
    }

    public void getMoreListedCompanysData(ListedCompanyParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", "3");
        map.put("Industry", params.getIndustry());
        map.put("sitecode", params.getSiteCode());
        // Like the job load-more, this sends current + 1 and advances the counter only after a
        // full page of 50 items returns.
        map.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        map.put("Pagecount", "50");
        map.put("Famous", params.getType());
        map.put("keyword", params.getKeyWord());
        OkHttpUtils.get().url(UrlHelper.LISTED_COMPANY).params(map).build().execute(new AppJsonCallback<AppResponse<ListResponse<ListedNewItemBean>>>() {

            @Override
            public void onResponse(AppResponse<ListResponse<ListedNewItemBean>> response, int id) {
                if (response.isSuccessCode()) {
                    ArrayList<ListedNewItemBean> datas = response.getData().getDatas() != null
                            ? response.getData().getDatas() : new ArrayList<ListedNewItemBean>();
                    if (datas.size() > 49) {//有更多数据
                        // Example: the counter at 1 sends page 2; 50 items back move the counter
                        // to 2, while fewer items leave it at 1 and close the footer.
                        mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        mMoreListedCompanysLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                    } else {
                        mMoreListedCompanysLiveData.setValue(datas);
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                    }
                } else {
                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The footer shows a network error and the counter stays where it was, so a retry
                // requests the same page.
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
        });
    }

}
