/*
 * Backs the home screen. It sends HTTP requests for the banner and menu, the paged guess-you-like
 * job list, the paged recommendation feed, the skin theme and coupons, and publishes each result
 * through its own MutableLiveData for observers. Both paged lists share the inherited page
 * counter: each first-page method resets it to 1, and each load-more method asks for page + 1 but
 * only advances the counter when more than 9 items arrive. A first-page call must therefore come
 * before any load-more call. List state goes to the inherited request and footer LiveData, while
 * the banner reports on a separate status LiveData. Search-intention tabs come from an ObjectBox
 * query subscription, which getServerSearchHopeJobs fills from the server the first time an
 * account reaches the home screen, and onCleared cancels it.
 */
package bczp.activity.ui.home.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.dao.SearchHopeJobEntity_;
import bczp.activity.data.bean.AppThemeInfo;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.entdetail.bean.EntVideoItem;
import bczp.activity.ui.home.home.bean.AttractTalentDataRequest;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentMultiItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.ui.home.home.bean.HomeResponse;
import bczp.activity.ui.home.home.fragment.HomeFragment;
import bczp.activity.ui.home.speculateLike.HomeSpeculateLikeCustomization;
import bczp.activity.ui.search.bean.ServerSearchHopeJobInfo;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.SearcherDataProvider;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.baidu.location.BDLocation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinPreference;

/**
 * mPageMutableLiveData, mRequestTypeMutableLiveData and mRequestFootTypeMutableLiveData are not
 * declared here, so they come from BaseListViewModel. The guess-you-like feed and the
 * recommendation feed both write to these same three values, so the two feeds share one page
 * counter and one pair of status values.
 */
public class HomeViewModel extends BaseListViewModel {
    private MutableLiveData<BannerAndMenu> mBannerAndMenuMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Job>> mGuessYouLikeDatasLiveData = new MutableLiveData<>();
    /**
     * Receives only follow-up pages from getMoreGuessYouLikeData, while the first page, with its
     * inserted ad, arrives on mGuessYouLikeDatasLiveData, so observers can tell a refresh from an
     * appended page.
     */
    private MutableLiveData<ArrayList<Job>> mMoreGuessYouLikeDatasLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AttractTalentJobItem>> mHomeJobRecommendsLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AttractTalentEntItem>> mHomeEntRecommendLiveData = new MutableLiveData<>();
    /**
     * Holds the load status of the banner request alone, kept apart from the inherited
     * mRequestTypeMutableLiveData so that banner loading or failure never overwrites the list
     * status.
     */
    protected MutableLiveData<RequestType> mRequestTypeMutableLiveData2 = new MutableLiveData<>();
    /**
     * Holds the query parameters of the latest guess-you-like request, first page or later. They
     * are replaced before the request is sent, not when it answers, so a failed request still
     * leaves its parameters here.
     */
    private Map<String, String> mJobParams = new HashMap<>();
    private MutableLiveData<ArrayList<AttractTalentMultiItem>> mAllAttractTalentLiveData = new MutableLiveData<>();
    /**
     * Receives only follow-up pages of the recommendation feed from getMoreAllAttractTalentData.
     * The first page is posted to mAllAttractTalentLiveData instead.
     */
    private MutableLiveData<ArrayList<AttractTalentMultiItem>> mMoreAllAttractTalentLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<EntVideoItem>> mEntVideoLiveData = new MutableLiveData<>();
    /**
     * Search-intention tabs for the current account or the logged-out key. They are fed by the
     * ObjectBox subscription in bindSearchHopeJobTabs, and getServerSearchHopeJobs sets an empty
     * list directly when the server fails or returns no categories.
     */
    public MutableLiveData<List<SearchHopeJobEntity>> mSearchHopeJobsLiveData = new MutableLiveData<>();
    /**
     * Receives the theme name after a downloaded skin loads successfully. It receives an empty
     * string when the stored skin already matches the server theme, and nothing on any other path
     * of getAppTheme.
     */
    MutableLiveData<String> mThemeLiveData = new MutableLiveData<>();
    public MutableLiveData<CouponListData> mCouponListDataLiveData = new MutableLiveData<>();
    /**
     * Owns every ObjectBox query subscription made by bindSearchHopeJobTabs. It is cancelled and
     * replaced on each call and cancelled again in onCleared, so observers do not outlive this
     * ViewModel.
     */
    private DataSubscriptionList mDataSubscriptionList;
    /**
     * Set to true only when a coupon claim succeeds. A failed claim shows a toast with the server
     * message instead of posting false.
     */
    private MutableLiveData<Boolean> mCouponObtainLiveData = new MutableLiveData<>();

    public MutableLiveData<BannerAndMenu> getBannerAndMenuMutableLiveData() {
        return mBannerAndMenuMutableLiveData;
    }

    public MutableLiveData<ArrayList<Job>> getGuessYouLikeDatasLiveData() {
        return mGuessYouLikeDatasLiveData;
    }

    public MutableLiveData<ArrayList<Job>> getMoreGuessYouLikeDatasLiveData() {
        return mMoreGuessYouLikeDatasLiveData;
    }

    public MutableLiveData<ArrayList<AttractTalentJobItem>> getHomeJobRecommendsLiveData() {
        return mHomeJobRecommendsLiveData;
    }

    public MutableLiveData<ArrayList<AttractTalentEntItem>> getHomeEntRecommendLiveData() {
        return mHomeEntRecommendLiveData;
    }

    public MutableLiveData<RequestType> getRequestTypeMutableLiveData2() {
        return mRequestTypeMutableLiveData2;
    }


    /**
     * 获取首页 banner和 menu 数据
     */
    public void getBannerAndMenu() {
        // One GET with Action=top and the site code of the city selected at call time returns both
        // banner and menu. After the city changes, the data reflects the new city only once this
        // is called again.
        OkHttpUtils.get()
                .url(UrlHelper.GET_HOME_BANNER_DATA)
                .addParams("Action", "top")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<BannerAndMenu>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Loading is reported before the request goes out; onResponse or onError
                        // then replaces it with a final state on mRequestTypeMutableLiveData2
                        // only.
                        mRequestTypeMutableLiveData2.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<BannerAndMenu> bannerAndMenuAppResponse, int id) {
                        // A non-success code leaves the previous banner value in place and only
                        // flags TYPE_ERROR, so observers keep whatever banner they had.
                        if (bannerAndMenuAppResponse.isSuccessCode()) {
                            mBannerAndMenuMutableLiveData.setValue(bannerAndMenuAppResponse.getData());
                            mRequestTypeMutableLiveData2.setValue(RequestType.TYPE_SUCCESS);

                        } else {
                            mRequestTypeMutableLiveData2.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData2.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Returns the field itself, and each guess-you-like call clears and refills that same map, so
     * a caller holding it later sees the parameters of the newest request.
     */
    public Map<String, String> getJobParams() {
        return mJobParams;
    }

    /**
     * 获取  猜你喜欢数据
     */
    public void getGuessYouLikeData(boolean jobHot) {
        // Resetting the inherited page to 1 before it is read into the Page parameter makes every
        // call to this method request the first page of 10, whatever load-more calls came before.
        mPageMutableLiveData.setValue(1);
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Like");
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
        params.put("Pagecount", "10");
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        // JobHot is sent only when requested; with false the key is absent rather than sent as 0.
        if (jobHot) {
            params.put("JobHot", "1");
        }
        //添加职位和薪资偏好
        String homeSpeculateLikeCustomization = AppConfig.getHomeSpeculateLikeCustomization();
        // The saved preference is read from AppConfig as JSON at call time. When nothing is saved,
        // a default HomeSpeculateLikeCustomization is used, so the job-type and salary getters
        // below are called on an object either way.
        HomeSpeculateLikeCustomization homeSpeculateLikeCustomization1;
        if (AppTextHelper.isEmpty(homeSpeculateLikeCustomization)) {
            homeSpeculateLikeCustomization1 = new HomeSpeculateLikeCustomization();
        } else {
            homeSpeculateLikeCustomization1 = GsonConvert.fromJson(homeSpeculateLikeCustomization, HomeSpeculateLikeCustomization.class);
        }
        // JobCategory is added only when job types are saved, so a preference without types sends
        // no category key at all.
        if (!AppTextHelper.isEmpty(homeSpeculateLikeCustomization1.getJobTypes())) {
            params.put("JobCategory", homeSpeculateLikeCustomization1.getJobTypes());
        }
        // When both saved salary bounds equal SearcherDataProvider.getMinSalary(), the low bound
        // is kept but Salary_High is sent as 1000. Any other pair goes out unchanged. For example,
        // low = minimum and high = minimum sends that minimum and 1000, while low = minimum and
        // high = some other value sends both as saved.
        if (homeSpeculateLikeCustomization1.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && homeSpeculateLikeCustomization1.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            params.put("Salary_Low", homeSpeculateLikeCustomization1.getSalaryLow());
            params.put("Salary_High", "1000");
        } else {
            params.put("Salary_Low", homeSpeculateLikeCustomization1.getSalaryLow());
            params.put("Salary_High", homeSpeculateLikeCustomization1.getSalaryHigh());
        }

        // Clearing and then putting all entries keeps the same map instance that getJobParams
        // hands out, now holding exactly this request's parameters, including Page=1.
        mJobParams.clear();
        mJobParams.putAll(params);
        OkHttpUtils.get()
                .url(UrlHelper.GET_HOME_INTEREST_DATA)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<HomeResponse>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onResponse(AppResponse<HomeResponse> response, int id) {
                        if (response.isSuccessCode()) {
                            // This first-page call parses into HomeResponse, which, unlike the
                            // ListResponse used for later pages, carries the additional ad data
                            // next to the job list.
                            ArrayList<Job> datas = response.getData().getDatas();
                            HomeResponse.AdditionDataBean additionData = response.getData().getAdditionData();
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                //插入广告
                                if (datas.size() >= 2 && additionData != null) {
                                    // An ad is mixed in only when the page has at least two jobs
                                    // and the response carries addition data. The ad is an
                                    // ordinary Job flagged with setAd(true) that holds the
                                    // picture, the two links and the image size.
                                    Job job = new Job();
                                    job.setAd(true);
                                    job.setCoverUrl(additionData.getPicUrl());
                                    job.setAppUrl(additionData.getAppUrl());
                                    job.setMobileUrl(additionData.getMobileUrl());
                                    job.setAdHeight(additionData.getImgHeight());
                                    job.setAdWidth(additionData.getImgWidth());
                                    //随机插入  在前五自居
                                    int min = Math.min(datas.size(), 5);
                                    // nextInt(min) draws from 0 to min-1, and a draw of 0 is moved
                                    // to 1, so the ad never lands first. With 10 jobs, min is 5
                                    // and the ad goes to index 1, 2, 3 or 4, with index 1 twice as
                                    // likely. With 2 jobs, min is 2 and both draws give index 1.
                                    int randInsert = new Random().nextInt(min);
                                    datas.add(randInsert != 0 ? randInsert : 1/*避开0这个特殊点*/, job);
                                }

                                // The size is checked after the ad is inserted, so the ad counts.
                                // Nine jobs plus an ad make 10 and pass as a full page, while 8
                                // jobs plus an ad make 9 and set the footer to TYPE_NO_MORE. Both
                                // branches post the list and TYPE_SUCCESS; only the footer
                                // differs.
                                if (datas.size() > 9) {
                                    mGuessYouLikeDatasLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mGuessYouLikeDatasLiveData.setValue(datas);
                                    //加载到了最后一页
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                //为空
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            //服务器报错
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络错误
                        AppToastHelper.error("请检查网络");
                        // On a network failure a toast is shown and an empty list is posted before
                        // TYPE_NET_ERROR, so the list LiveData no longer holds the jobs of an
                        // earlier load.
                        mGuessYouLikeDatasLiveData.setValue(new ArrayList<>());
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 猜你喜欢 更多数据
     */
    public void getMoreGuessYouLikeData(boolean jobHot) {
        // Builds the same parameters as getGuessYouLikeData except Page. Reading the page unboxes
        // an Integer, so it must already hold a value, which getGuessYouLikeData provides by
        // setting it to 1.
        Map<String, String> params = new HashMap<>();
        params.put("Action", "Like");
        // The current page plus one is requested without changing the counter yet. After a first
        // page, this asks for Page=2, and the counter becomes 2 only if that page comes back full.
        params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
        params.put("Pagecount", "10");
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        if (jobHot) {
            params.put("JobHot", "1");
        }
        // The preference is parsed again here, so a preference changed between the first page and
        // this call applies to the later pages, and mJobParams below reflects it.
        String homeSpeculateLikeCustomization = AppConfig.getHomeSpeculateLikeCustomization();
        HomeSpeculateLikeCustomization homeSpeculateLikeCustomization1;
        if (AppTextHelper.isEmpty(homeSpeculateLikeCustomization)) {
            homeSpeculateLikeCustomization1 = new HomeSpeculateLikeCustomization();
        } else {
            homeSpeculateLikeCustomization1 = GsonConvert.fromJson(homeSpeculateLikeCustomization, HomeSpeculateLikeCustomization.class);
        }
        if (!AppTextHelper.isEmpty(homeSpeculateLikeCustomization1.getJobTypes())) {
            params.put("JobCategory", homeSpeculateLikeCustomization1.getJobTypes());
        }
        if (homeSpeculateLikeCustomization1.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && homeSpeculateLikeCustomization1.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
            params.put("Salary_Low", homeSpeculateLikeCustomization1.getSalaryLow());
            params.put("Salary_High", "1000");
        } else {
            params.put("Salary_Low", homeSpeculateLikeCustomization1.getSalaryLow());
            params.put("Salary_High", homeSpeculateLikeCustomization1.getSalaryHigh());
        }

        mJobParams.clear();
        mJobParams.putAll(params);
        OkHttpUtils.get()
                .url(UrlHelper.GET_HOME_INTEREST_DATA)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
                        if (response.isSuccessCode()) {
                            ArrayList<Job> datas = response.getData().getDatas();
                            // Only a page with 10 or more jobs advances the counter. For example,
                            // page 1 loaded and then 10 jobs for page 2 sets the counter to 2, so
                            // the next call asks for 3. A short page leaves it unchanged and sets
                            // TYPE_NO_MORE, so a further call would ask for the same page number
                            // again.
                            if (datas.size() > 9) {
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                mMoreGuessYouLikeDatasLiveData.setValue(datas);
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                            } else {
                                mMoreGuessYouLikeDatasLiveData.setValue(datas);
                                //加载到了最后一页
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            //服务器报错
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure changes only the footer state; the page counter and
                        // the posted lists stay as they were.
                        super.onError(call, e, id);
                        //网络错误
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * 更新用户的地理位置数据
     *
     * @param location
     */
    public void updateUserLocation(BDLocation location) {
        // The coordinates go out as lng and lat query parameters, so location must be non-null.
        // Both callbacks are empty, so neither success nor failure reaches any LiveData.
        OkHttpUtils.get()
                .url(UrlHelper.UPDATE_LOCATION)
                .addParams("lng", String.valueOf(location.getLongitude()))
                .addParams("lat", String.valueOf(location.getLatitude()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });

    }

    /**
     * The statistics object is serialised to JSON with GsonConvert and posted with a UTF-8 JSON
     * media type. The response handler does nothing, so this is fire-and-forget from the
     * observers' point of view.
     */
    public void postHomeRecommendStatistical(AttractTalentStatistical statistical) {
        OkHttpUtils.postString()
                .url(UrlHelper.POST_INTELLIGENTAD_RECOMMEND_STATISTICAL)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(statistical))
                .build()
                .execute(new AppJsonCallback<AppResponse<Object>>() {

                    @Override
                    public void onResponse(AppResponse<Object> objectAppResponse, int id) {

                    }
                });
    }

    public MutableLiveData<ArrayList<AttractTalentMultiItem>> getAllAttractTalentLiveData() {
        return mAllAttractTalentLiveData;
    }

    public MutableLiveData<ArrayList<AttractTalentMultiItem>> getMoreAllAttractTalentLiveData() {
        return mMoreAllAttractTalentLiveData;
    }

    /**
     * Requests the first page of the mixed recommendation feed for one job category tab. It resets
     * the shared page counter to 1, which also resets paging for the guess-you-like list.
     */
    public void getAllAttractTalentData(String jobTabValue) {
        mPageMutableLiveData.setValue(1);
        AttractTalentDataRequest talentDataRequest = new AttractTalentDataRequest();
        talentDataRequest.setResJobCategory(jobTabValue);
        talentDataRequest.setIsApp(true);
        talentDataRequest.setSiteCoe(AppConfig.getSelectCitySiteCode());
        // The device IP is taken from AppNetHelper with the application context at call time and
        // sent inside the JSON body.
        talentDataRequest.setIP(AppNetHelper.getIPAddress(App.getContext()));
        // Location, ShowType and PortType are fixed values that getMoreAllAttractTalentData
        // repeats in its own request builder. A change here needs the same change there, or later
        // pages would be requested under different settings.
        talentDataRequest.setLocation(3);
        // Only a logged-in account adds JwSn, name and sex. A logged-out request leaves these
        // fields unset on the request object.
        if (AppAccountHelper.isLogin()) {
            talentDataRequest.setJwSn(AppAccountHelper.getAccount().getJwSn());
            talentDataRequest.setJwName(AppAccountHelper.getAccountInfo().getJwName());
            talentDataRequest.setSex(AppAccountHelper.getAccountInfo().getResSex());
        }
        talentDataRequest.setShowType(1);
        talentDataRequest.setPortType(3);
        talentDataRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue()));

        OkHttpUtils.postString()
                .url(UrlHelper.GET_MORE_HOME_RECOMMEND)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(talentDataRequest))
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentMultiItem>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Unlike the guess-you-like first page, this feed reports TYPE_LOADING on
                        // the list status before the request is sent.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);

                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AttractTalentMultiItem>> response, int id) {
                        if(response.isSuccessCode()){
                            ArrayList<AttractTalentMultiItem>  datas = response.getData();
                            // When the helper reports the list empty, the list LiveData is not
                            // touched and only TYPE_EMPTY is posted. A list of 10 or more leaves
                            // the footer alone, while fewer items also set TYPE_NO_MORE.
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                if (datas.size() > 9) {
                                    mAllAttractTalentLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                } else {
                                    mAllAttractTalentLiveData.setValue(datas);
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            }
                        } else {
                            //服务器报错
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }

                    // A network failure posts only TYPE_NET_ERROR, so, unlike the guess-you-like
                    // list, the previous feed value stays in the LiveData.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络错误
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Builds the same request as getAllAttractTalentData but with PageIndex set to the current
     * page plus one, so the first-page call must have set the counter.
     */
    public void getMoreAllAttractTalentData(String jobTab) {
        AttractTalentDataRequest talentDataRequest = new AttractTalentDataRequest();
        talentDataRequest.setResJobCategory(jobTab);
        talentDataRequest.setIsApp(true);
        talentDataRequest.setSiteCoe(AppConfig.getSelectCitySiteCode());
        talentDataRequest.setIP(AppNetHelper.getIPAddress(App.getContext()));
        talentDataRequest.setLocation(3);
        if (AppAccountHelper.isLogin()) {
            talentDataRequest.setJwSn(AppAccountHelper.getAccount().getJwSn());
            talentDataRequest.setJwName(AppAccountHelper.getAccountInfo().getJwName());
            talentDataRequest.setSex(AppAccountHelper.getAccountInfo().getResSex());
        }
        talentDataRequest.setShowType(1);
        talentDataRequest.setPortType(3);
        talentDataRequest.setPageIndex(String.valueOf(mPageMutableLiveData.getValue() + 1));

        OkHttpUtils.postString()
                .url(UrlHelper.GET_MORE_HOME_RECOMMEND)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(GsonConvert.toJson(talentDataRequest))
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentMultiItem>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<AttractTalentMultiItem>> response, int id) {
                        if(response.isSuccessCode()){
                            ArrayList<AttractTalentMultiItem>  datas = response.getData();
                            // Unlike the first page, an empty follow-up page does not report
                            // TYPE_EMPTY. It only sets the footer to TYPE_NO_MORE and leaves the
                            // items already posted in place.
                            if (!AppCollectionHelper.isEmpty(datas)) {
                                if (datas.size() > 9) {
                                    // The counter advances only on a full page of 10 or more, so
                                    // the next load-more call asks for the following index. A
                                    // short page keeps the counter and ends the feed with
                                    // TYPE_NO_MORE.
                                    mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                                    mMoreAllAttractTalentLiveData.setValue(datas);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
                                } else {
                                    mMoreAllAttractTalentLiveData.setValue(datas);
                                    mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                                }
                            } else {
                                //加载到了最后一页
                                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                            }
                        } else {
                            //服务器报错
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure changes only the footer state; the page counter and
                        // both feed LiveData keep their values.
                        super.onError(call, e, id);
                        //网络错误
                        mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
                    }
                });
    }

    public MutableLiveData<ArrayList<EntVideoItem>> getEntVideoLiveData() {
        return mEntVideoLiveData;
    }

    public MutableLiveData<List<SearchHopeJobEntity>> getSearchHopeJobsLiveData() {
        return mSearchHopeJobsLiveData;
    }

    /**
     * binBox 上订阅
     */
    public void bindSearchHopeJobTabs() {
        // The previous subscription list is cancelled before a new one is created, so calling this
        // repeatedly does not stack several observers writing to mSearchHopeJobsLiveData.
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
        }
        mDataSubscriptionList = new DataSubscriptionList();
        // A logged-in user's tabs are queried by their IMID. A logged-out user is queried under
        // the fixed account id "-1", so tabs saved without an account stay apart from any
        // account's tabs.
        if (AppAccountHelper.isLogin()) {
            ObjectBox.get().boxFor(SearchHopeJobEntity.class)
                    .query()
                    .equal(SearchHopeJobEntity_.accountId, AppAccountHelper.getIMID())
                    .build()
                    .subscribe(mDataSubscriptionList)
                    .on(AndroidScheduler.mainThread())
                    .observer(new DataObserver<List<SearchHopeJobEntity>>() {
                        // The subscription delivers on the Android main thread, which setValue on
                        // LiveData requires. It fires once now and again whenever the query result
                        // changes after a put to the box.
                        @Override
                        public void onData(List<SearchHopeJobEntity> data) {
                            // An empty result is replaced with a fresh ArrayList before posting.
                            // The logged-out observer below posts the delivered list as it is.
                            if (!AppCollectionHelper.isEmpty(data)) {
                                mSearchHopeJobsLiveData.setValue(data);
                            } else {
                                mSearchHopeJobsLiveData.setValue(new ArrayList<>());
                            }
                        }
                    });
            //首页未访问过时去服务器获取一下
            AppVisitEntity appVisitEntity = ObjectBox.get().boxFor(AppVisitEntity.class)
                    .query()
                    .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                    .equal(AppVisitEntity_.name, HomeFragment.class.getCanonicalName())
                    .build()
                    .findFirst();
            // The visit record is looked up by account id and HomeFragment's canonical name.
            // getServerSearchHopeJobs writes that record on any successful reply, so the server is
            // asked on each bind until one call succeeds for that account, and never after.
            if (appVisitEntity == null) {
              //去获取服务器数据
                getServerSearchHopeJobs();
            }
        } else {
            // The logged-out branch never contacts the server and never checks a visit record; it
            // only mirrors what the box holds under "-1".
            ObjectBox.get().boxFor(SearchHopeJobEntity.class)
                    .query()
                    .equal(SearchHopeJobEntity_.accountId, "-1")
                    .build()
                    .subscribe(mDataSubscriptionList)
                    .on(AndroidScheduler.mainThread())
                    .observer(new DataObserver<List<SearchHopeJobEntity>>() {
                        @Override
                        public void onData(List<SearchHopeJobEntity> data) {
                            mSearchHopeJobsLiveData.setValue(data);
                        }
                    });
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mDataSubscriptionList != null) {
            mDataSubscriptionList.cancel();
            mDataSubscriptionList = null;
        }
    }

    /**
     * 去服务器获取  求职意向数据
     */
    public void getServerSearchHopeJobs() {
        // The request carries only Action=getresumedata. Which account it answers for is not set
        // here; entities are stored under the IMID read when the reply arrives.
        HashMap<String, String> params = new HashMap<>();
        params.put("Action", "getresumedata");
        OkHttpUtils.get()
                .url(UrlHelper.SEARCH_HOPE_JOBS)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ServerSearchHopeJobInfo>>() {

                    @Override
                    public void onResponse(AppResponse<ServerSearchHopeJobInfo> serverSearchHopeJobInfoAppResponse, int id) {
                        Box<SearchHopeJobEntity> searchHopeJobEntityBox = ObjectBox.get().boxFor(SearchHopeJobEntity.class);
                        if (serverSearchHopeJobInfoAppResponse.isSuccessCode()) {
                            // A new AppVisitEntity is put on every successful reply, before the
                            // category list is inspected, so even a reply with no categories
                            // counts as a visit. bindSearchHopeJobTabs only checks that at least
                            // one record exists.
                            Box<AppVisitEntity> appVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
                            AppVisitEntity appVisitEntity = new AppVisitEntity();
                            appVisitEntity.setAccountId(AppAccountHelper.getIMID());
                            appVisitEntity.setName(HomeFragment.class.getCanonicalName());
                            appVisitEntityBox.put(appVisitEntity);
                            ServerSearchHopeJobInfo searchHopeJobInfo = serverSearchHopeJobInfoAppResponse.getData();
                            if (!AppCollectionHelper.isEmpty(searchHopeJobInfo.getListJobCategory())) {
                                // New entities are collected and put in one batch after the loop.
                                // That put changes the box, and the subscription from
                                // bindSearchHopeJobTabs then delivers the updated tabs; this
                                // branch never sets mSearchHopeJobsLiveData itself.
                                ArrayList<SearchHopeJobEntity> searchHopeJobEntities = new ArrayList<>();
                                // Index i walks getListJobCategory and getListJobCategoryCn
                                // together, so the two lists must be parallel, with the name list
                                // at least as long as the code list, or get(i) throws. A category
                                // already stored for this account is skipped: with codes A and B
                                // in the reply and A already stored, only B is created.
                                for (int i = 0; i < searchHopeJobInfo.getListJobCategory().size(); i++) {
                                    SearchHopeJobEntity searchHopeJobEntity = searchHopeJobEntityBox.query()
                                            .equal(SearchHopeJobEntity_.accountId, AppAccountHelper.getIMID())
                                            .equal(SearchHopeJobEntity_.jobCategory, searchHopeJobInfo.getListJobCategory().get(i))
                                            .build()
                                            .findFirst();
                                    if (searchHopeJobEntity == null) {
                                        searchHopeJobEntity = new SearchHopeJobEntity();
                                        searchHopeJobEntity.setJobCategory(searchHopeJobInfo.getListJobCategory().get(i));
                                        searchHopeJobEntity.setJobCategoryName(searchHopeJobInfo.getListJobCategoryCn().get(i));
                                        // Salary text and the money code come from the top level
                                        // of the reply, so every entity created in one reply gets
                                        // the same salary. Existing entities keep their old
                                        // salary.
                                        searchHopeJobEntity.setSalary(searchHopeJobInfo.getSalaryCn());
                                        searchHopeJobEntity.setSalaryCode(String.valueOf(searchHopeJobInfo.getResMoney()));
                                        searchHopeJobEntity.setAccountId(AppAccountHelper.getIMID());
                                        searchHopeJobEntities.add(searchHopeJobEntity);
                                    }
                                }
                                //将数据保存数据库
                                searchHopeJobEntityBox.put(searchHopeJobEntities);
                            } else {
                                // When the reply has no categories, an empty list is posted
                                // directly, because nothing is put into the box and the
                                // subscription would not fire.
                                mSearchHopeJobsLiveData.setValue(new ArrayList<>());
                            }
                        } else {
                            mSearchHopeJobsLiveData.setValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // On a network failure, an empty list is posted and no visit record is
                        // written, so the next bind asks the server again.
                        mSearchHopeJobsLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    public MutableLiveData<String> getThemeLiveData() {
        return mThemeLiveData;
    }

    /**
     * Asks the server for the current theme and either loads a downloaded skin, keeps the current
     * one, or restores the default. Only a successful skin load or an unchanged skin posts to
     * mThemeLiveData.
     */
    public void getAppTheme() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_APP_THEME)
                .build()
                .execute(new AppJsonCallback<AppResponse<AppThemeInfo>>() {
                    @Override
                    public void onResponse(AppResponse<AppThemeInfo> response, int id) {
                        //下载皮肤，切换皮肤
                        try {
                            // The whole handler runs inside one try whose catch ignores the
                            // exception. A failure in parsing the expiry date, for instance,
                            // leaves the skin as it is and posts nothing.
                            if (response.isSuccessCode()) {
                                AppThemeInfo data = response.getData();
                                // A successful reply without theme data restores the default skin
                                // and stops there.
                                if (data == null) {
                                    SkinCompatManager.getInstance().restoreDefaultTheme();
                                    return;
                                }
                                //用日期和当前的日期做对比，如果已经超时了 则 切换到默认的皮肤，否则识别做对比判断
                                long expireDate = AppTimeHelper.date2Millis(AppTimeHelper.string2Date(data.getThemeExpireDate(), AppTimeHelper.SIMPLE_FORMAT));
                                // The expiry string is parsed with AppTimeHelper.SIMPLE_FORMAT
                                // into milliseconds and compared with the current time. Only an
                                // expiry strictly later than now keeps the server theme; an equal
                                // or earlier one takes the restore branch.
                                long now = AppTimeHelper.getNowMills();
                                if (expireDate > now) {
                                    //判断当前的皮肤和返回的名字是否一致，一致则不用下载
                                    if (!SkinPreference.getInstance().getSkinName().equals(data.getThemeName())) {
                                        // A download happens only when the stored skin name
                                        // differs from the server's theme name. The file is
                                        // written into the app files directory, using the theme
                                        // name itself as the file name.
                                        String themeDirPath = AppFileOperateHelper.getAppFilesDirPath();
                                        // A theme name that is null, empty or resolves outside
                                        // that directory, such as one containing ../, ends the
                                        // handler before any download, with no skin change and no
                                        // LiveData update.
                                        if (!isFileInsideDir(themeDirPath, data.getThemeName())) {
                                            return;
                                        }
                                        OkHttpUtils.get()
                                                .url(data.getThemeSkinUrl())
                                                .build()
                                                .execute(new FileCallBack(themeDirPath, data.getThemeName()) {

                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                    }

                                                    @Override
                                                    public void onResponse(File response, int id) {
                                                        // loadSkin receives the theme name, which is also
                                                        // the file name the download used. mThemeLiveData
                                                        // changes only in onSuccess, while download errors
                                                        // and load failures both end silently with the
                                                        // previous skin still active.
                                                        SkinCompatManager.getInstance()
                                                                .loadSkin(data.getThemeName(), new SkinCompatManager.SkinLoaderListener() {
                                                                    @Override
                                                                    public void onStart() {
                                                                    }

                                                                    @Override
                                                                    public void onSuccess() {

                                                                        mThemeLiveData.setValue(data.getThemeName());
                                                                    }

                                                                    @Override
                                                                    public void onFailed(String errMsg) {

                                                                    }
                                                                }, Integer.MAX_VALUE);
                                                    }
                                                });
                                    } else {
                                        // 没有下载  执行的操作
                                        mThemeLiveData.setValue("");
                                    }
                                } else {
                                    // An expired theme restores the default skin only when the
                                    // stored skin name is non-empty; with an empty stored name,
                                    // nothing is called.
                                    if (!SkinPreference.getInstance().getSkinName().equals("")) {
                                        SkinCompatManager.getInstance().restoreDefaultTheme();
                                    }
                                }
                            } else {
                                // A non-success code from the theme endpoint restores the default
                                // skin unconditionally.
                                SkinCompatManager.getInstance().restoreDefaultTheme();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Both paths are resolved canonically, which collapses . and .. segments and follows symbolic
     * links, and the target must then start with the directory path plus a separator. With
     * directory d, the name skin.zip resolves to d/skin.zip and passes, ../x resolves beside d and
     * fails, and . resolves to d itself and fails because the separator is required.
     */
    private static boolean isFileInsideDir(String dirPath, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        try {
            File dir = new File(dirPath).getCanonicalFile();
            File target = new File(dir, fileName).getCanonicalFile();
            return target.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            // If canonical resolution fails with an IOException, the name is rejected in the same
            // way as an empty one.
            return false;
        }
    }

    public MutableLiveData<CouponListData> getCouponListDataLiveData() {
        return mCouponListDataLiveData;
    }

    /**
     * Requests the coupon list with action=get. Only a success code posts the data; a non-success
     * code posts nothing, and no error handler is added beyond the base callback's.
     */
    public void loadJwCoupon() {
        OkHttpUtils.get()
                .url(UrlHelper.GET_JW_COUPON)
                .addParams("action", "get")
                .build()
                .execute(new AppJsonCallback<AppResponse<CouponListData>>() {
                    @Override
                    public void onResponse(AppResponse<CouponListData> response, int id) {
                        if (response.isSuccessCode()) {
                            mCouponListDataLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public MutableLiveData<Boolean> getCouponObtainLiveData() {
        return mCouponObtainLiveData;
    }

    /**
     * Claims one coupon on the same endpoint with action=receive and CouponId. Inside the
     * callback, the parameter named id is the request id and shadows the coupon id, which was
     * already added to the request.
     */
    public void obtainJwCoupon(int id) {
        OkHttpUtils.get()
                .url(UrlHelper.GET_JW_COUPON)
                .addParams("action", "receive")
                .addParams("CouponId", String.valueOf(id))
                .build()
                .execute(new AppJsonCallback<AppResponse<CouponListData>>() {
                    @Override
                    public void onResponse(AppResponse<CouponListData> response, int id) {
                        if (response.isSuccessCode()) {
                            // Only success posts, and it always posts true. A failure shows the
                            // server's message as an error toast and leaves mCouponObtainLiveData
                            // unchanged.
                            mCouponObtainLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }
}
