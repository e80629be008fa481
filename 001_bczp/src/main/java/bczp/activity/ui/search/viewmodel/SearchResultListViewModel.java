/*
 * Backs the search screens with paged lists of jobs, nearby jobs, companies and campus job fairs,
 * plus recommendations, banners, hot spots, résumé data and the user's saved job expectations.
 * Each loader builds its request parameters, sends them through one of two HTTP clients, and posts
 * the results and a loading or footer state into LiveData that the screen observes. First-page
 * loaders reset the page counter inherited from the base class to 1, and the matching next-page
 * loaders request the page after it, advancing the counter only when a full page comes back. Saved
 * expectations live in a local ObjectBox store keyed by the logged-in IM id, or by "-1" for
 * guests. A box subscription opened by bindSearchHopeJobTabs feeds the saved-expectation LiveData
 * until a rebind or onCleared cancels it.
 */
package bczp.activity.ui.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.dao.AppHideJobEntity;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.dao.SearchHopeJobEntity_;
import bczp.activity.data.RSABean;
import bczp.activity.data.bean.HotSpotBean;
import bczp.activity.data.bean.Job;
import bczp.activity.data.bean.SearchEnt;
import bczp.activity.ui.home.home.bean.AttractTalentDataRequest;
import bczp.activity.ui.home.home.bean.AttractTalentEntItem;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;
import bczp.activity.ui.home.home.bean.AttractTalentStatistical;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeTag;
import bczp.activity.ui.search.bean.RequestSchoolJobFairDetail;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;
import bczp.activity.ui.search.bean.SchoolJobFair;
import bczp.activity.ui.search.bean.SchoolJobFairDetail;
import bczp.activity.ui.search.bean.ServerSearchHopeJobInfo;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.ApiResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestFootType;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * First-page and next-page results go to separate LiveData fields, so an observer can tell a fresh
 * list from an extra page by which field fired.
 */
public class SearchResultListViewModel extends BaseListViewModel {
  private MutableLiveData<ArrayList<Job>> mCityJobsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Job>> mMoreCityJobsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Job>> mCityRecommendJobsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Job>> mMoreCityRecommendJobsLiveData = new MutableLiveData<>();

  private MutableLiveData<ArrayList<Job>> mNearbyJobsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<Job>> mMoreNearbyJobsLiveData = new MutableLiveData<>();

  /**
   * Copy of the parameter map sent by the latest job search, first page or next page; the city and
   * nearby loaders overwrite it, while the company loaders leave it untouched.
   */
  private Map<String, String> mJobParams = new HashMap<>();

  private MutableLiveData<ArrayList<AttractTalentJobItem>> mIntelligentJobRecommendsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<AttractTalentEntItem>> mIntelligentEntRecommendsLiveData = new MutableLiveData<>();

  private MutableLiveData<ArrayList<SchoolJobFair>> mSchoolJobFairsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<SchoolJobFair>> mMoreSchoolJobFairsLiveData = new MutableLiveData<>();
  private MutableLiveData<SchoolJobFairDetail> mSchoolJobFairDetailLiveData = new MutableLiveData<>();

  public MutableLiveData<List<SearchHopeJobEntity>> mSearchHopeJobsLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> mAddHopeJobStateLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> mModifyHopeJobStateLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> mRemoveHopeJobStateLiveData = new MutableLiveData<>();
  public MutableLiveData<List<HotSpotBean>> mHotSpotBeansLiveData = new MutableLiveData<>();
  /**
   * City code of the most recent getHotSpot call; replies for any other code are dropped.
   */
  private String mHotSpotCitycode;
  private MutableLiveData<Resume> mResumeOpenLiveData = new MutableLiveData<>();

  public MutableLiveData<ArrayList<ResumeTag>> mResumeTagLiveData = new MutableLiveData<>();

  private MutableLiveData<ArrayList<Job>> mNewJobsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<SearchEnt>> mSearchEntsLiveData = new MutableLiveData<>();
  private MutableLiveData<ArrayList<SearchEnt>> mMoreSearchEntsLiveData = new MutableLiveData<>();

  public MutableLiveData<Banner> mBannerLiveData = new MutableLiveData<>();

  /**
   * Current ObjectBox query subscription for saved expectations; null until bindSearchHopeJobTabs
   * first runs, replaced on each rebind and cancelled in onCleared.
   */
  private DataSubscriptionList mDataSubscriptionList;

  public MutableLiveData<ArrayList<Job>> getCityJobsLiveData() {
    return mCityJobsLiveData;
  }

  public MutableLiveData<ArrayList<Job>> getMoreCityJobsLiveData() {
    return mMoreCityJobsLiveData;
  }

  public MutableLiveData<ArrayList<Job>> getCityRecommendJobsLiveData() {
    return mCityRecommendJobsLiveData;
  }

  public MutableLiveData<ArrayList<Job>> getMoreCityRecommendJobsLiveData() {
    return mMoreCityRecommendJobsLiveData;
  }

  public MutableLiveData<ArrayList<Job>> getNearbyJobsLiveData() {
    return mNearbyJobsLiveData;
  }

  public MutableLiveData<ArrayList<Job>> getMoreNearbyJobsLiveData() {
    return mMoreNearbyJobsLiveData;
  }

  // 最近一次职位搜索所用的参数
  public Map<String, String> getJobParams() {
    return mJobParams;
  }

  /**
   * Loads the first page of 20 jobs. The counter is reset to 1 before the map is built, so Page is
   * always 1 here. Filter values from params go into the map as they come; only the keyword, the
   * job kind and the map coordinates are left out when empty.
   */
  public void getCityJobs(EmpRequestParams params) {
    mPageMutableLiveData.setValue(1);
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("lx", params.getSearchMode().getId());
    searchMap.put("JobCategory", params.getJobCategorys());
    searchMap.put("Job_Publish_Date", params.getPostTime());
    searchMap.put("Ent_Industry", "0");
    searchMap.put("sex", params.getSex());
    searchMap.put("absLearn", params.getAbsLearn());
    searchMap.put("Salary_Range", params.getSalaray());
    searchMap.put("expr", params.getWorkExpr());
    searchMap.put("medals", params.getWelFare());

    // A district code, when present, takes the WorkCity slot instead of the city code, so the two
    // are never sent together.
    if (AppTextHelper.isNoEmpty(params.getWorkCityAreaCode())) {
      searchMap.put("WorkCity", params.getWorkCityAreaCode()); // 工作区域
    } else {
      searchMap.put("WorkCity", params.getWorkCity()); // 工作城市
    }

    searchMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    searchMap.put("pagecount", "20");
    searchMap.put("facetalk", "0");
    searchMap.put("mini", params.getHideBidding());

    if (!AppTextHelper.isEmpty(params.getKeyWord())) {
      searchMap.put("keyword", params.getKeyWord());
    }

    if (!AppTextHelper.isEmpty(params.getJobKind())) {
      searchMap.put("jobkind", params.getJobKind());
    }

    // 地图返回的经纬度
    if (!AppTextHelper.isEmpty(params.getAredLat()) && !AppTextHelper.isEmpty(params.getAredLng())) {
      // Reached only when both the map latitude and the map longitude are non-empty, so lat, lng
      // and the radius m are always sent as a set and a lone latitude is dropped.
      searchMap.put("lat", params.getAredLat());
      searchMap.put("lng", params.getAredLng());
      searchMap.put("m", params.getAreaRadius());
    }

    // Clearing before putAll makes the stored map mirror this request exactly; otherwise keys from
    // an earlier search, such as a keyword that is now empty, would linger.
    mJobParams.clear();
    mJobParams.putAll(searchMap);

    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_JOB)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Posted before the request goes out; each path below replaces it with success, empty,
            // error or network error.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
            if (response.isSuccessCode()) {
              // Set from every successful reply, empty ones included; the same list instance is
              // then posted to mCityJobsLiveData.
              mFirstPageJobs = response.getData().getDatas();

              if (!AppCollectionHelper.isEmpty(mFirstPageJobs)) {
                // The banner is fetched only for logged-in users, and only when this search found
                // jobs.
                if (AppAccountHelper.isLogin()) {
                  getBanner();
                }

                if (mFirstPageJobs.size() > 19) {
                  mCityJobsLiveData.setValue(mFirstPageJobs);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  mCityJobsLiveData.setValue(mFirstPageJobs);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                }

                // The first job's category seeds both recommendation requests: with jobs [A in
                // category 7, B in category 3], both use 7. The list is non-empty in this branch,
                // so get(0) cannot be out of range.
                String jobCategory = mFirstPageJobs.get(0).getJobCategory();

                getHomeEntRecommendData(jobCategory);
                getHomeJobRecommendData(jobCategory);
              } else {
                // An empty or null data list posts a fresh empty list, so observers never receive
                // null from this path.
                mCityJobsLiveData.setValue(new ArrayList<Job>());
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            // A network failure changes only the state and leaves mCityJobsLiveData at its
            // previous value.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * Latest first-page city job list; null before the first successful getCityJobs reply.
   */
  private ArrayList<Job> mFirstPageJobs;

  /**
   * Asks for the page after the stored counter without changing the counter first: with the
   * counter at 3, Page is 4. The counter moves to 4 only if the reply holds more than 19 jobs, so
   * a short last page leaves it at 3 and switches the footer to no-more.
   */
  public void getMoreCityJobs(EmpRequestParams params) {
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("lx", params.getSearchMode().getId());
    searchMap.put("JobCategory", params.getJobCategorys());
    searchMap.put("Job_Publish_Date", params.getPostTime());
    searchMap.put("Ent_Industry", "0");
    searchMap.put("sex", params.getSex());
    searchMap.put("absLearn", params.getAbsLearn());
    searchMap.put("Salary_Range", params.getSalaray());
    searchMap.put("expr", params.getWorkExpr());
    searchMap.put("medals", params.getWelFare());

    if (AppTextHelper.isNoEmpty(params.getWorkCityAreaCode())) {
      searchMap.put("WorkCity", params.getWorkCityAreaCode()); // 工作区域
    } else {
      searchMap.put("WorkCity", params.getWorkCity()); // 工作城市
    }

    searchMap.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
    searchMap.put("Pagecount", "20");
    searchMap.put("facetalk", "0");
    searchMap.put("mini", params.getHideBidding());

    if (!AppTextHelper.isEmpty(params.getKeyWord())) {
      searchMap.put("keyword", params.getKeyWord());
    }

    if (!AppTextHelper.isEmpty(params.getJobKind())) {
      searchMap.put("jobkind", params.getJobKind());
    }

    // 地图返回的经纬度
    if (!AppTextHelper.isEmpty(params.getAredLat()) && !AppTextHelper.isEmpty(params.getAredLng())) {
      searchMap.put("lat", params.getAredLat());
      searchMap.put("lng", params.getAredLng());
      searchMap.put("m", params.getAreaRadius());
    }

    mJobParams.clear();
    mJobParams.putAll(searchMap);

    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_JOB)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
          @Override
          public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
            if (response.isSuccessCode()) {
              // A null data list becomes an empty one, so size() below works and observers get an
              // empty page together with the no-more footer.
              ArrayList<Job> jobs = response.getData().getDatas() != null
                  ? response.getData().getDatas() : new ArrayList<Job>();

              // 20 jobs is a full page and means more may follow; 0 to 19 means the end was
              // reached.
              if (jobs.size() > 19) {
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                mMoreCityJobsLiveData.setValue(jobs);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
              } else {
                mMoreCityJobsLiveData.setValue(jobs);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
              }
            } else {
              // A failure code only sets the footer; the counter and the more-jobs LiveData stay
              // as they were, so retrying requests the same page.
              mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            // The parent callback runs first, then the footer switches to network error; the
            // counter is not advanced.
            super.onError(call, e, id);
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * Nearby variant with pages of 10. WorkCity is always the city code here, the radius m comes
   * from the distance field, and the coordinates come from params or, when those are empty, from
   * the stored location.
   */
  public void getLocationJobs(EmpRequestParams params) {
    mPageMutableLiveData.setValue(1);
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("lx", params.getSearchMode().getId());
    searchMap.put("JobCategory", params.getJobCategorys());
    searchMap.put("Job_Publish_Date", params.getPostTime());
    searchMap.put("Ent_Industry", "0");
    searchMap.put("sex", params.getSex());
    searchMap.put("absLearn", params.getAbsLearn());
    searchMap.put("Salary_Range", params.getSalaray());
    searchMap.put("expr", params.getWorkExpr());
    searchMap.put("medals", params.getWelFare());
    searchMap.put("WorkCity", params.getWorkCity());
    searchMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    searchMap.put("pagecount", "10");
    searchMap.put("facetalk", "0");
    searchMap.put("mini", params.getHideBidding());

    if (!AppTextHelper.isEmpty(params.getKeyWord())) {
      searchMap.put("keyword", params.getKeyWord());
    }

    if (!AppTextHelper.isEmpty(params.getJobKind())) {
      searchMap.put("jobkind", params.getJobKind());
    }

    searchMap.put("m", params.getDistance());

    // 没有传入经纬度时使用当前定位
    if (!AppTextHelper.isEmpty(params.getLat())) {
      // Latitude and longitude fall back independently, so a request can carry the caller's
      // latitude with the stored longitude when only one of them was given.
      searchMap.put("lat", params.getLat());
    } else {
      if (!AppTextHelper.isEmpty(String.valueOf(AppConfig.getLocationLatitude()))) {
        searchMap.put("lat", String.valueOf(AppConfig.getLocationLatitude()));
      }
    }

    if (!AppTextHelper.isEmpty(params.getLng())) {
      searchMap.put("lng", params.getLng());
    } else {
      if (!AppTextHelper.isEmpty(String.valueOf(AppConfig.getLocationLongitude()))) {
        searchMap.put("lng", String.valueOf(AppConfig.getLocationLongitude()));
      }
    }

    // Stored like the city search, so getJobParams reflects this nearby request until the next job
    // search.
    mJobParams.clear();
    mJobParams.putAll(searchMap);

    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_JOB)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
            if (response.isSuccessCode()) {
              // In the empty branch below this list is posted as returned, which can be null when
              // the reply carries no data.
              ArrayList<Job> jobs = response.getData().getDatas();

              ObjectBox.get().boxFor(AppHideJobEntity.class);

              if (!AppCollectionHelper.isEmpty(jobs)) {
                // Fewer than 10 jobs on the first page means there is no second page, so the
                // footer is set to no-more right away; a full page of 10 leaves the footer alone.
                if (jobs.size() > 9) {
                  mNearbyJobsLiveData.setValue(jobs);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  mNearbyJobsLiveData.setValue(jobs);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                mNearbyJobsLiveData.setValue(jobs);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              // Failure codes and network errors post an empty list, clearing any earlier nearby
              // results.
              mNearbyJobsLiveData.setValue(new ArrayList<Job>());
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            mNearbyJobsLiveData.setValue(new ArrayList<Job>());
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * Next-page counterpart of getLocationJobs, with the same parameters and location fallbacks; the
   * counter advances only on a full page of 10. Example: counter 1, reply of 10 jobs gives counter
   * 2 and a success footer; reply of 4 leaves counter 1 and sets no-more.
   */
  public void getMoreLocationJobs(EmpRequestParams params) {
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("lx", params.getSearchMode().getId());
    searchMap.put("JobCategory", params.getJobCategorys());
    searchMap.put("Job_Publish_Date", params.getPostTime());
    searchMap.put("Ent_Industry", "0");
    searchMap.put("sex", params.getSex());
    searchMap.put("absLearn", params.getAbsLearn());
    searchMap.put("Salary_Range", params.getSalaray());
    searchMap.put("expr", params.getWorkExpr());
    searchMap.put("medals", params.getWelFare());
    searchMap.put("WorkCity", params.getWorkCity());
    searchMap.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
    searchMap.put("Pagecount", "10");
    searchMap.put("facetalk", "0");
    searchMap.put("mini", params.getHideBidding());

    if (!AppTextHelper.isEmpty(params.getKeyWord())) {
      searchMap.put("keyword", params.getKeyWord());
    }

    if (!AppTextHelper.isEmpty(params.getJobKind())) {
      searchMap.put("jobkind", params.getJobKind());
    }

    searchMap.put("m", params.getDistance());

    // 没有传入经纬度时使用当前定位
    if (!AppTextHelper.isEmpty(params.getLat())) {
      searchMap.put("lat", params.getLat());
    } else {
      if (!AppTextHelper.isEmpty(String.valueOf(AppConfig.getLocationLatitude()))) {
        searchMap.put("lat", String.valueOf(AppConfig.getLocationLatitude()));
      }
    }

    if (!AppTextHelper.isEmpty(params.getLng())) {
      searchMap.put("lng", params.getLng());
    } else {
      if (!AppTextHelper.isEmpty(String.valueOf(AppConfig.getLocationLongitude()))) {
        searchMap.put("lng", String.valueOf(AppConfig.getLocationLongitude()));
      }
    }

    // Stored like the first-page call, so getJobParams now shows the Page number that was just
    // requested.
    mJobParams.clear();
    mJobParams.putAll(searchMap);

    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_JOB)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
          @Override
          public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
            if (response.isSuccessCode()) {
              ArrayList<Job> jobs = response.getData().getDatas() != null
                  ? response.getData().getDatas() : new ArrayList<Job>();

              // The threshold matches the page size of 10 sent above.
              if (jobs.size() > 9) {
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                mMoreNearbyJobsLiveData.setValue(jobs);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
              } else {
                mMoreNearbyJobsLiveData.setValue(jobs);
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

  public MutableLiveData<ArrayList<AttractTalentJobItem>> getIntelligentJobRecommendsLiveData() {
    return mIntelligentJobRecommendsLiveData;
  }

  /**
   * Posts a JSON body built from the category, the selected city site code, the device IP and,
   * when logged in, account fields. It differs from the company request only in show type 1
   * instead of 2. Replies that fail or carry no items leave the previous recommendations in place.
   */
  public void getHomeJobRecommendData(String jobCategory) {
    AttractTalentDataRequest attractTalentDataRequest = new AttractTalentDataRequest();
    attractTalentDataRequest.setResJobCategory(jobCategory);
    attractTalentDataRequest.setIsApp(true);
    attractTalentDataRequest.setSiteCoe(AppConfig.getSelectCitySiteCode());
    attractTalentDataRequest.setIP(AppNetHelper.getIPAddress(App.getContext()));
    attractTalentDataRequest.setLocation(3);

    // Guests send the request without account number, name or sex; for a logged-in user the
    // account and account info are read at call time.
    if (AppAccountHelper.isLogin()) {
      attractTalentDataRequest.setJwSn(AppAccountHelper.getAccount().getJwSn());
      attractTalentDataRequest.setJwName(AppAccountHelper.getAccountInfo().getJwName());
      attractTalentDataRequest.setSex(AppAccountHelper.getAccountInfo().getResSex());
    }

    attractTalentDataRequest.setShowType(1);
    attractTalentDataRequest.setPortType(3);
    attractTalentDataRequest.setShowCount(1);

    // The body is the request object serialized by GsonConvert and sent with a JSON UTF-8 media
    // type.
    OkHttpUtils.postString()
      .url(UrlHelper.GET_HOME_RECOMMEND)
      .mediaType(MediaType.parse("application/json; charset=utf-8"))
      .content(GsonConvert.toJson(attractTalentDataRequest))
      .build()
      .execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentJobItem>>>() {
        @Override
        public void onResponse(AppResponse<ArrayList<AttractTalentJobItem>> response, int id) {
          if (response.isSuccessCode()) {
            if (!AppCollectionHelper.isEmpty(response.getData())) {
              // Only a successful, non-empty reply reaches observers; an empty list never
              // overwrites earlier recommendations.
              mIntelligentJobRecommendsLiveData.setValue(response.getData());
            }
          }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
          super.onError(call, e, id);
        }
      });
  }

  public MutableLiveData<ArrayList<AttractTalentEntItem>> getIntelligentEntRecommendsLiveData() {
    return mIntelligentEntRecommendsLiveData;
  }

  /**
   * Company recommendations for the same category, built like the job request but with show type
   * 2; posting to mIntelligentEntRecommendsLiveData happens only for a successful, non-empty
   * reply.
   */
  public void getHomeEntRecommendData(String jobCategory) {
    AttractTalentDataRequest attractTalentDataRequest = new AttractTalentDataRequest();
    attractTalentDataRequest.setResJobCategory(jobCategory);
    attractTalentDataRequest.setIsApp(true);
    attractTalentDataRequest.setSiteCoe(AppConfig.getSelectCitySiteCode());
    attractTalentDataRequest.setIP(AppNetHelper.getIPAddress(App.getContext()));
    attractTalentDataRequest.setLocation(3);
    attractTalentDataRequest.setShowCount(1);

    if (AppAccountHelper.isLogin()) {
      attractTalentDataRequest.setJwSn(AppAccountHelper.getAccount().getJwSn());
      attractTalentDataRequest.setJwName(AppAccountHelper.getAccountInfo().getJwName());
      attractTalentDataRequest.setSex(AppAccountHelper.getAccountInfo().getResSex());
    }

    attractTalentDataRequest.setShowType(2);
    attractTalentDataRequest.setPortType(3);

    OkHttpUtils.postString()
      .url(UrlHelper.GET_HOME_RECOMMEND)
      .mediaType(MediaType.parse("application/json; charset=utf-8"))
      .content(GsonConvert.toJson(attractTalentDataRequest))
      .build()
      .execute(new AppJsonCallback<AppResponse<ArrayList<AttractTalentEntItem>>>() {
        @Override
        public void onResponse(AppResponse<ArrayList<AttractTalentEntItem>> response, int id) {
          if (response.isSuccessCode()) {
            if (!AppCollectionHelper.isEmpty(response.getData())) {
              mIntelligentEntRecommendsLiveData.setValue(response.getData());
            }
          }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
          super.onError(call, e, id);
        }
      });
  }

  public MutableLiveData<ArrayList<SchoolJobFair>> getSchoolJobFairsLiveData() {
    return mSchoolJobFairsLiveData;
  }

  public MutableLiveData<ArrayList<SchoolJobFair>> getMoreSchoolJobFairsLiveData() {
    return mMoreSchoolJobFairsLiveData;
  }

  /**
   * Resets the counter to 1 and writes it into the caller's request object, so that object's page
   * index changes as a side effect. The request is wrapped in RSABean, serialized to JSON,
   * encrypted by RSAHelper and sent as the single form field data.
   */
  public void getSchoolJobFairs(RequestSchoolJobFairs schoolJobFairs) {
    mPageMutableLiveData.setValue(1);
    RSABean<RequestSchoolJobFairs> rsaResumeInfo = new RSABean<>();
    schoolJobFairs.setPageIndex(String.valueOf(mPageMutableLiveData.getValue()));
    rsaResumeInfo.setRequestData(schoolJobFairs);
    String pool = GsonConvert.toJson(rsaResumeInfo);
    String emps = "";
    // If encryption throws, the stack trace is printed and the request is still sent with an empty
    // data field.
    try {
      emps = RSAHelper.rsaEmp(pool.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }

    OkGo.<ApiListResponse<SchoolJobFair>>post(AppConfig.getJwApiUrl("Seminar/List"))
        .params("data", emps)
        .execute(new OkGoJsonCallback<ApiListResponse<SchoolJobFair>>(){
          @Override
          public void onStart(com.lzy.okgo.request.base.Request<ApiListResponse<SchoolJobFair>, ? extends com.lzy.okgo.request.base.Request> request) {
            super.onStart(request);
            // OkGo's onStart plays the role that onBefore plays for the OkHttpUtils loaders: it
            // marks the list as loading before the reply arrives.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onSuccess(ApiListResponse<SchoolJobFair> apiListResponse) {
            super.onSuccess(apiListResponse);

            // Success is judged by the API's own status code inside the body, apart from the HTTP
            // outcome that routes the reply to onSuccess or onError.
            if (apiListResponse.isSuccessStatusCode()) {
              ArrayList<SchoolJobFair> schoolJobFairArrayList = apiListResponse.getData();

              if (!AppCollectionHelper.isEmpty(schoolJobFairArrayList)) {
                // Pages hold 10 fairs: fewer than 10 on the first page sets the footer to no-more
                // at once.
                if (schoolJobFairArrayList.size() > 9) {
                  mSchoolJobFairsLiveData.setValue(schoolJobFairArrayList);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  mSchoolJobFairsLiveData.setValue(schoolJobFairArrayList);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                // An empty or null list is posted as received, together with the empty state.
                mSchoolJobFairsLiveData.setValue(schoolJobFairArrayList);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Response<ApiListResponse<SchoolJobFair>> response) {
            super.onError(response);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * Writes counter + 1 into the caller's request before sending, but leaves the stored counter
   * alone until a full page of 10 comes back; after a short page the counter is unchanged, so
   * another call asks for the same page again.
   */
  public void getMoreSchoolJobFairs(RequestSchoolJobFairs schoolJobFairs) {
    RSABean<RequestSchoolJobFairs> rsaResumeInfo = new RSABean<>();
    schoolJobFairs.setPageIndex(String.valueOf(mPageMutableLiveData.getValue() + 1));
    rsaResumeInfo.setRequestData(schoolJobFairs);
    String pool = GsonConvert.toJson(rsaResumeInfo);
    String emps = "";
    try {
      emps = RSAHelper.rsaEmp(pool.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }

    OkGo.<ApiListResponse<SchoolJobFair>>post(AppConfig.getJwApiUrl("Seminar/List"))
        .params("data", emps)
        .execute(new OkGoJsonCallback<ApiListResponse<SchoolJobFair>>(){
          @Override
          public void onSuccess(ApiListResponse<SchoolJobFair> apiListResponse) {
            super.onSuccess(apiListResponse);

            // Data is defaulted to an empty list before the status check; on a failed status it is
            // not used.
            ArrayList<SchoolJobFair> jobs = apiListResponse.getData() != null
                ? apiListResponse.getData() : new ArrayList<SchoolJobFair>();

            if (apiListResponse.isSuccessStatusCode()) {
              if (jobs.size() > 9) {
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                mMoreSchoolJobFairsLiveData.setValue(jobs);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
              } else {
                mMoreSchoolJobFairsLiveData.setValue(jobs);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
              }
            } else {
              mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Response<ApiListResponse<SchoolJobFair>> response) {
            super.onError(response);
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
          }
        });
  }

  public MutableLiveData<SchoolJobFairDetail> getSchoolJobFairDetailLiveData() {
    return mSchoolJobFairDetailLiveData;
  }

  /**
   * Fetches one fair by id through the same wrap, encrypt and post scheme; it is not paged, so the
   * counter is untouched.
   */
  public void getSchoolJobFairDetail(String id) {
    RSABean<RequestSchoolJobFairDetail> rsaResumeInfo = new RSABean<>();
    RequestSchoolJobFairDetail requestSchoolJobFairDetail = new RequestSchoolJobFairDetail();
    requestSchoolJobFairDetail.setID(id);
    rsaResumeInfo.setRequestData(requestSchoolJobFairDetail);
    String pool = GsonConvert.toJson(rsaResumeInfo);
    String emps = "";
    try {
      emps = RSAHelper.rsaEmp(pool.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }
    OkGo.<ApiResponse<SchoolJobFairDetail>>post(AppConfig.getJwApiUrl("Seminar/Info"))
        .params("data", emps)
        .execute(new OkGoJsonCallback<ApiResponse<SchoolJobFairDetail>>(){
          @Override
          public void onStart(com.lzy.okgo.request.base.Request<ApiResponse<SchoolJobFairDetail>, ? extends com.lzy.okgo.request.base.Request> request) {
            super.onStart(request);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onSuccess(ApiResponse<SchoolJobFairDetail> levelApiResponse) {
            super.onSuccess(levelApiResponse);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
            if (levelApiResponse.isSuccessStatusCode()) {
              // The detail object from the reply is posted as is.
              mSchoolJobFairDetailLiveData.setValue(levelApiResponse.getData());
            } else {
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Response<ApiResponse<SchoolJobFairDetail>> response) {
            super.onError(response);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * Sends a recommendation statistic as JSON and ignores the reply; errors fall through to the
   * callback's inherited handling.
   */
  public void postHomeRecommendStatistical(AttractTalentStatistical statistical) {
    OkHttpUtils.postString()
      .url(UrlHelper.POST_INTELLIGENTAD_RECOMMEND_STATISTICAL)
      .mediaType(MediaType.parse("application/json; charset=utf-8"))
      .content(GsonConvert.toJson(statistical))
      .build()
      .execute(new AppJsonCallback<AppResponse<Object>>() {
        @Override
        public void onResponse(AppResponse<Object> response, int id) {

        }
      });
  }

  public MutableLiveData<List<SearchHopeJobEntity>> getSearchHopeJobsLiveData() {
    return mSearchHopeJobsLiveData;
  }

  /**
   * Reads saved expectations synchronously from the local box for the current account, or for "-1"
   * when logged out, and posts the state before the list in both branches.
   */
  public void getSearchHopeJobs() {
    Box<SearchHopeJobEntity> box = ObjectBox.get().boxFor(SearchHopeJobEntity.class);

    QueryBuilder<SearchHopeJobEntity> builder =
        box.query().equal(SearchHopeJobEntity_.accountId, AppAccountHelper.isLogin() ? AppAccountHelper.getIMID() : "-1");

    List<SearchHopeJobEntity> searchHopeJobEntityList =
        builder.build().find();

    if (AppCollectionHelper.isEmpty(searchHopeJobEntityList)) {
      mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
      mSearchHopeJobsLiveData.setValue(searchHopeJobEntityList);
    } else {
      mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
      mSearchHopeJobsLiveData.setValue(searchHopeJobEntityList);
    }
  }

  public MutableLiveData<Boolean> getAddHopeJobStateLiveData() {
    return mAddHopeJobStateLiveData;
  }

  /**
   * Rejects a duplicate, meaning a saved entry with the same job category and salary code for the
   * same account. Example: saving category 7 at salary 5 twice for one account adds the first and
   * rejects the second; the same pair saved while logged out goes under "-1" and is a separate
   * entry.
   */
  public void addSearchHopeJob(SearchHopeJobEntity searchHopeJobEntity) {
    Box<SearchHopeJobEntity> box = ObjectBox.get().boxFor(SearchHopeJobEntity.class);

    SearchHopeJobEntity entity = box.query()
        .equal(SearchHopeJobEntity_.jobCategory, searchHopeJobEntity.getJobCategory())
        .equal(SearchHopeJobEntity_.salaryCode, searchHopeJobEntity.getSalaryCode())
        .equal(SearchHopeJobEntity_.accountId, AppAccountHelper.isLogin() ? AppAccountHelper.getIMID() : "-1")
        .build()
        .findFirst();

    if (entity == null) {
      if (AppAccountHelper.isLogin()) {
        // The account id is written onto the caller's entity, so the put stores it under the
        // current account; ObjectBox's put also assigns a new id to that same object when its id
        // is 0.
        searchHopeJobEntity.setAccountId(AppAccountHelper.getIMID());
      }else {
        searchHopeJobEntity.setAccountId("-1");
      }
      box.put(searchHopeJobEntity);
      AppToastHelper.success("新增求职期望成功");
      mAddHopeJobStateLiveData.setValue(true);
    } else {
      // Nothing is written on a duplicate; observers get false after the error toast.
      AppToastHelper.error("已经存在相同的求职期望!");
      mAddHopeJobStateLiveData.setValue(false);
    }
  }

  public MutableLiveData<Boolean> getModifyHopeJobStateLiveData() {
    return mModifyHopeJobStateLiveData;
  }

  /**
   * Same duplicate check as addSearchHopeJob but excluding the entity's own id, so saving an
   * unchanged entry succeeds while changing it to match another saved entry is refused. A put with
   * an existing id overwrites that row.
   */
  public void modifySearchHopeJob(SearchHopeJobEntity searchHopeJobEntity) {
    Box<SearchHopeJobEntity> box = ObjectBox.get().boxFor(SearchHopeJobEntity.class);

    SearchHopeJobEntity entity = box.query()
        .equal(SearchHopeJobEntity_.jobCategory, searchHopeJobEntity.getJobCategory())
        .equal(SearchHopeJobEntity_.salaryCode, searchHopeJobEntity.getSalaryCode())
        .equal(SearchHopeJobEntity_.accountId, AppAccountHelper.isLogin() ? AppAccountHelper.getIMID() : "-1")
        .notEqual(SearchHopeJobEntity_.id, searchHopeJobEntity.getId())
        .build()
        .findFirst();

    if (entity == null) {
      AppToastHelper.success("修改求职期望成功");
      box.put(searchHopeJobEntity);
      mModifyHopeJobStateLiveData.setValue(true);
    } else {
      AppToastHelper.error("已经存在相同的求职期望!");
      mModifyHopeJobStateLiveData.setValue(false);
    }
  }

  public MutableLiveData<Boolean> getRemoveHopeJobStateLiveData() {
    return mRemoveHopeJobStateLiveData;
  }

  /**
   * Looks the entry up by id first: a missing id posts false without a toast, an existing one is
   * removed and posts true.
   */
  public void removeSearchHopeJob(long id) {
    Box<SearchHopeJobEntity> box = ObjectBox.get().boxFor(SearchHopeJobEntity.class);

    SearchHopeJobEntity searchHopeJobEntity = box.query()
        .equal(SearchHopeJobEntity_.id, id)
        .build()
        .findFirst();

    if (searchHopeJobEntity != null) {
      AppToastHelper.success("删除求职期望成功");
      box.remove(searchHopeJobEntity);
      mRemoveHopeJobStateLiveData.setValue(true);
    }else {
      mRemoveHopeJobStateLiveData.setValue(false);
    }
  }

  public MutableLiveData<List<HotSpotBean>> getHotSpotBeansLiveData() {
    return mHotSpotBeansLiveData;
  }

  /**
   * Only the code asked for last posts: its spots on success, an empty list on a failure code or
   * a network error, so the right list never keeps another district's spots.
   */
  public void getHotSpot(String citycode) {
    // Example: calls for codes A then B leave the field at B, so a late reply for A fails the
    // check below and is ignored, while B's reply is posted.
    mHotSpotCitycode = citycode;
    OkHttpUtils.get()
        .url(UrlHelper.ADMIN_HOTSPOT)
        .addParams("citycodes", String.valueOf(citycode))
        .build()
        .execute(new AppJsonCallback<AppResponse<HotSpotBean>>() {
          @Override
          public void onResponse(AppResponse<HotSpotBean> response, int id) {
            if (citycode.equals(mHotSpotCitycode)) {
              // On a success code the data's list is posted; any other code posts an empty list.
              mHotSpotBeansLiveData.setValue(response.isSuccessCode() ? response.getData().getDatas() : new ArrayList<HotSpotBean>());
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            if (citycode.equals(mHotSpotCitycode)) {
              mHotSpotBeansLiveData.setValue(new ArrayList<HotSpotBean>());
            }
          }
        });
  }

  /**
   * Subscribes to the saved-expectation query for the current account, so each change to the box
   * reaches mSearchHopeJobsLiveData on the main thread. Calling it again cancels the old
   * subscription first, so only one observer stays live, for example after a login switches the
   * account.
   */
  public void bindSearchHopeJobTabs() {
    if (mDataSubscriptionList != null) {
      mDataSubscriptionList.cancel();
    }

    mDataSubscriptionList = new DataSubscriptionList();

    // Logged-in users observe rows under their IM id; guests observe the "-1" rows and get every
    // result, empty or not, posted directly.
    if (AppAccountHelper.isLogin()) {
      ObjectBox.get().boxFor(SearchHopeJobEntity.class)
          .query()
          .equal(SearchHopeJobEntity_.accountId, AppAccountHelper.getIMID())
          .build()
          .subscribe(mDataSubscriptionList)
          .on(AndroidScheduler.mainThread())
          .observer(new DataObserver<List<SearchHopeJobEntity>>() {
            @Override
            public void onData(List<SearchHopeJobEntity> searchHopeJobEntityList) {
              // The observer receives the current result when it subscribes and again after each
              // change, so a server fill from the else branch comes back through here as a
              // non-empty list.
              if (!AppCollectionHelper.isEmpty(searchHopeJobEntityList)) {
                mSearchHopeJobsLiveData.setValue(searchHopeJobEntityList);
              } else {
                // 本地为空时只在首次访问时从服务器拉取
                AppVisitEntity appVisitEntity = ObjectBox.get().boxFor(AppVisitEntity.class)
                    .query()
                    .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                    .equal(AppVisitEntity_.name, SearchHopeJobEntity.class.getName())
                    .build()
                    .findFirst();
                // First empty result for this account: a visit marker named after the entity class
                // is stored before the server fetch, so later empty results, even if that fetch
                // fails, post an empty list instead of fetching again.
                if (appVisitEntity == null) {
                  appVisitEntity = new AppVisitEntity();
                  // Id 0 makes ObjectBox insert a new row and assign its id.
                  appVisitEntity.setId(0L);
                  appVisitEntity.setAccountId(AppAccountHelper.getIMID());
                  appVisitEntity.setName(SearchHopeJobEntity.class.getName());
                  ObjectBox.get().boxFor(AppVisitEntity.class).put(appVisitEntity);
                  getServerSearchHopeJobs();
                }else {
                  mSearchHopeJobsLiveData.setValue(new ArrayList<>());
                }
              }
            }
          });
    } else {
      ObjectBox.get().boxFor(SearchHopeJobEntity.class)
          .query()
          .equal(SearchHopeJobEntity_.accountId, "-1")
          .build()
          .subscribe(mDataSubscriptionList)
          .on(AndroidScheduler.mainThread())
          .observer(new DataObserver<List<SearchHopeJobEntity>>() {
            @Override
            public void onData(List<SearchHopeJobEntity> searchHopeJobEntityList) {
              mSearchHopeJobsLiveData.setValue(searchHopeJobEntityList);
            }
          });
    }
  }

  /**
   * Fetches the résumé's expectations and saves them to the box instead of posting them; the
   * bindSearchHopeJobTabs observer then sees the new rows and posts them. Empty, failed or
   * network-error replies post an empty list directly.
   */
  public void getServerSearchHopeJobs() {
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("Action", "getresumedata");
    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_HOPE_JOBS)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ServerSearchHopeJobInfo>>() {
          @Override
          public void onResponse(AppResponse<ServerSearchHopeJobInfo> response, int id) {
            if (response.isSuccessCode()) {
              ServerSearchHopeJobInfo serverSearchHopeJobInfo = response.getData();
              if (!AppCollectionHelper.isEmpty(serverSearchHopeJobInfo.getListJobCategory())) {
                ArrayList<SearchHopeJobEntity> searchHopeJobEntities = new ArrayList<>();
                // Category codes and names are paired by index, so the name list needs an entry
                // for every code; salary text and salary code come from the résumé and are shared
                // by all entries. Example: codes [A, B] with one salary give two entries with that
                // same salary.
                for (int i = 0; i < serverSearchHopeJobInfo.getListJobCategory().size(); i++) {
                  SearchHopeJobEntity searchHopeJobEntity = new SearchHopeJobEntity();
                  searchHopeJobEntity.setJobCategory(serverSearchHopeJobInfo.getListJobCategory().get(i));
                  searchHopeJobEntity.setJobCategoryName(serverSearchHopeJobInfo.getListJobCategoryCn().get(i));
                  searchHopeJobEntity.setSalary(serverSearchHopeJobInfo.getSalaryCn());
                  searchHopeJobEntity.setSalaryCode(String.valueOf(serverSearchHopeJobInfo.getResMoney()));
                  // Rows are stored under the IM id, the key the logged-in observer in
                  // bindSearchHopeJobTabs queries.
                  searchHopeJobEntity.setAccountId(AppAccountHelper.getIMID());
                  searchHopeJobEntities.add(searchHopeJobEntity);
                }
                // A single put for the whole list, so the observer sees the new rows together.
                ObjectBox.get().boxFor(SearchHopeJobEntity.class).put(searchHopeJobEntities);
              }else {
                mSearchHopeJobsLiveData.setValue(new ArrayList<>());
              }
            }else {
              mSearchHopeJobsLiveData.setValue(new ArrayList<>());
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            mSearchHopeJobsLiveData.setValue(new ArrayList<>());
          }
        });
  }

  public MutableLiveData<Resume> getResumeOpenLiveData() {
    return mResumeOpenLiveData;
  }

  /**
   * Sends an encrypted request with empty request data and posts one résumé picked from the reply;
   * a failed reply posts nothing and there is no error override, so the LiveData keeps its earlier
   * value.
   */
  public void getOpenResume() {
    RSABean<String> jwDesBean = new RSABean<>();
    jwDesBean.setRequestData("");
    String pool = GsonConvert.toJson(jwDesBean);
    String emps = "";
    try {
      emps = RSAHelper.rsaEmp(pool.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }
    OkGo.<ApiListResponse<Resume>>post(AppConfig.getJwApiUrl("Resume/GetResumeInfos"))
        .params("data", emps)
        .execute(new OkGoJsonCallback<ApiListResponse<Resume>>() {
          @Override
          public void onStart(com.lzy.okgo.request.base.Request<ApiListResponse<Resume>, ? extends com.lzy.okgo.request.base.Request> request) {
            super.onStart(request);
          }

          @Override
          public void onSuccess(ApiListResponse<Resume> apiListResponse) {
            super.onSuccess(apiListResponse);

            if (apiListResponse.isSuccess()) {
              // 优先取第一份未隐藏的全职简历，否则取第一份全职简历
              Resume needResume = null;
              List<Resume> fullTimeResumeList = new ArrayList<>();
              // Example: [another kind X, full-time hidden A, full-time visible B] posts B and
              // stops; [full-time hidden A, full-time hidden C] posts A, the first one seen; a
              // reply with no full-time entry posts null.
              for (int i = 0; i < apiListResponse.getData().size(); i++) {
                Resume resume = apiListResponse.getData().get(i);

                // getJobKind is dereferenced directly, so each résumé in the reply needs a
                // non-null job kind.
                if (resume.getJobKind().equals("全职")) {
                  fullTimeResumeList.add(resume);
                  if (resume.isHidden()) {
                    if (needResume == null) {
                      needResume = resume;
                    }
                  } else {
                    needResume = resume;
                    break;
                  }
                }
              }
              mResumeOpenLiveData.setValue(needResume);
            }
          }
        });
  }

  public MutableLiveData<ArrayList<ResumeTag>> getResumeTagLiveData() {
    return mResumeTagLiveData;
  }

  /**
   * Form-posts the category ids; only a success with a non-empty tag list updates
   * mResumeTagLiveData, and failures leave it unchanged.
   */
  public void getResumeTag(String categoryIds) {
    Map<String, String> params = new HashMap<>();
    params.put("CategoryIds", categoryIds);

    OkHttpUtils.post()
        .url(UrlHelper.GET_RESUME_TAG)
        .params(params)
        .build()
        .execute(new AppJsonCallback<AppResponse<ArrayList<ResumeTag>>>() {
          @Override
          public void onResponse(AppResponse<ArrayList<ResumeTag>> response, int id) {
            if (response.isSuccessCode()) {
              if (!AppCollectionHelper.isEmpty(response.getData())) {
                mResumeTagLiveData.setValue(response.getData());
              }
            }
          }
        });
  }

  public MutableLiveData<ArrayList<Job>> getNewJobsLiveData() {
    return mNewJobsLiveData;
  }

  /**
   * Fetches a single unpaged list with no parameters; empty or null data posts an empty list with
   * the empty state, and a failure code keeps the previous list.
   */
  public void getNewJobList() {
    OkHttpUtils.get()
        .url(UrlHelper.GET_NEW_JOB_LIST)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<Job>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<Job>> response, int id) {
            if (response.isSuccessCode()) {
              ArrayList<Job> jobs = response.getData().getDatas();

              if (!AppCollectionHelper.isEmpty(jobs)) {
                mNewJobsLiveData.setValue(jobs);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
              } else {
                mNewJobsLiveData.setValue(new ArrayList<Job>());
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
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

  public MutableLiveData<ArrayList<SearchEnt>> getSearchEntsLiveData() {
    return mSearchEntsLiveData;
  }

  public MutableLiveData<ArrayList<SearchEnt>> getMoreSearchEntsLiveData() {
    return mMoreSearchEntsLiveData;
  }

  /**
   * Company search built from the same filters as the city job search, but sent to the company
   * endpoint with pages of 10; it does not update mJobParams.
   */
  public void getSearchEntList(EmpRequestParams params) {
    mPageMutableLiveData.setValue(1);
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("lx", params.getSearchMode().getId());
    searchMap.put("JobCategory", params.getJobCategorys());
    searchMap.put("Job_Publish_Date", params.getPostTime());
    searchMap.put("Ent_Industry", "0");
    searchMap.put("sex", params.getSex());
    searchMap.put("absLearn", params.getAbsLearn());
    searchMap.put("Salary_Range", params.getSalaray());
    searchMap.put("expr", params.getWorkExpr());
    searchMap.put("medals", params.getWelFare());

    if (AppTextHelper.isNoEmpty(params.getWorkCityAreaCode())) {
      searchMap.put("WorkCity", params.getWorkCityAreaCode()); // 工作区域
    } else {
      searchMap.put("WorkCity", params.getWorkCity()); // 工作城市
    }

    searchMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    searchMap.put("pagecount", "10");
    searchMap.put("facetalk", "0");
    searchMap.put("mini", params.getHideBidding());

    if (!AppTextHelper.isEmpty(params.getKeyWord())) {
      searchMap.put("keyword", params.getKeyWord());
    }

    if (!AppTextHelper.isEmpty(params.getJobKind())) {
      searchMap.put("jobkind", params.getJobKind());
    }

    // 地图返回的经纬度
    if (!AppTextHelper.isEmpty(params.getAredLat()) && !AppTextHelper.isEmpty(params.getAredLng())) {
      searchMap.put("lat", params.getAredLat());
      searchMap.put("lng", params.getAredLng());
      searchMap.put("m", params.getAreaRadius());
    }

    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_ENT)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<SearchEnt>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<SearchEnt>> response, int id) {
            if (response.isSuccessCode()) {
              ArrayList<SearchEnt> searchEnts = response.getData().getDatas();

              ObjectBox.get().boxFor(AppHideJobEntity.class);

              if (!AppCollectionHelper.isEmpty(searchEnts)) {
                // Fewer than 10 companies on page one sets the footer to no-more immediately.
                if (searchEnts.size() > 9) {
                  mSearchEntsLiveData.setValue(searchEnts);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  mSearchEntsLiveData.setValue(searchEnts);
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                // The empty branch posts the list as received, which can be null.
                mSearchEntsLiveData.setValue(searchEnts);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              // Failure codes and network errors clear the list with a fresh empty one.
              mSearchEntsLiveData.setValue(new ArrayList<SearchEnt>());
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            mSearchEntsLiveData.setValue(new ArrayList<SearchEnt>());
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * Next company page: WorkCity here is the city code only, and the counter advances only when the
   * reply holds 10 or more. Example: counter 2, reply of 10 gives counter 3; reply of 6 leaves
   * counter 2 and sets no-more.
   */
  public void getMoreSearchEntList(EmpRequestParams params) {
    Map<String, String> searchMap = new HashMap<>();
    searchMap.put("lx", params.getSearchMode().getId());
    searchMap.put("JobCategory", params.getJobCategorys());
    searchMap.put("Job_Publish_Date", params.getPostTime());
    searchMap.put("Ent_Industry", "0");
    searchMap.put("sex", params.getSex());
    searchMap.put("absLearn", params.getAbsLearn());
    searchMap.put("Salary_Range", params.getSalaray());
    searchMap.put("expr", params.getWorkExpr());
    searchMap.put("medals", params.getWelFare());
    searchMap.put("WorkCity", params.getWorkCity());
    searchMap.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
    searchMap.put("Pagecount", "10");
    searchMap.put("facetalk", "0");
    searchMap.put("mini", params.getHideBidding());

    if (!AppTextHelper.isEmpty(params.getKeyWord())) {
      searchMap.put("keyword", params.getKeyWord());
    }

    if (!AppTextHelper.isEmpty(params.getJobKind())) {
      searchMap.put("jobkind", params.getJobKind());
    }

    // 地图返回的经纬度
    if (!AppTextHelper.isEmpty(params.getAredLat()) && !AppTextHelper.isEmpty(params.getAredLng())) {
      searchMap.put("lat", params.getAredLat());
      searchMap.put("lng", params.getAredLng());
      searchMap.put("m", params.getAreaRadius());
    }

    OkHttpUtils.get()
        .url(UrlHelper.SEARCH_ENT)
        .params(searchMap)
        .build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<SearchEnt>>>() {
          @Override
          public void onResponse(AppResponse<ListResponse<SearchEnt>> response, int id) {
            if (response.isSuccessCode()) {
              ArrayList<SearchEnt> searchEnts = response.getData().getDatas() != null
                  ? response.getData().getDatas() : new ArrayList<SearchEnt>();

              if (searchEnts.size() > 9) {
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                mMoreSearchEntsLiveData.setValue(searchEnts);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
              } else {
                mMoreSearchEntsLiveData.setValue(searchEnts);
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
   * Cancels the box subscription so its observer stops posting once the ViewModel is gone; the
   * field is null when bindSearchHopeJobTabs never ran.
   */
  @Override
  protected void onCleared() {
    super.onCleared();
    if (mDataSubscriptionList != null) {
      mDataSubscriptionList.cancel();
    }
  }

  public MutableLiveData<Banner> getBannerLiveData() {
    return mBannerLiveData;
  }

  /**
   * Fetches banners for the selected city site and posts only the first one; failures and empty
   * lists leave the previous banner.
   */
  public void getBanner() {
    OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA)
        .addParams("Action", "JwSearch")
        .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
        .build().execute(new AppJsonCallback<AppResponse<ArrayList<Banner>>>() {
      @Override
      public void onBefore(Request request, int id) {
        super.onBefore(request, id);
      }

      @Override
      public void onResponse(AppResponse<ArrayList<Banner>> response, int id) {
        if (response.isSuccessCode()) {
          if (!AppCollectionHelper.isEmpty(response.getData())) {
            mBannerLiveData.setValue(response.getData().get(0));
          }
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
      }
    });
  }
}
