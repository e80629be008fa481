/*
 * Supports a search screen with keyword suggestions, a locally stored search history, job-category
 * data, hot school-profession keywords and a banner, each published through its own LiveData. The
 * network calls post data only when the response reports success and otherwise leave their
 * LiveData unchanged. History entries live in an ObjectBox box. Adding a keyword drops its earlier
 * copies and trims the box but does not publish, whereas the clear and single-remove methods
 * re-query so that observers of the history LiveData see the change.
 */
package bczp.activity.ui.search.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.AppConfig;
import bczp.activity.dao.ObjectBox;
import bczp.activity.dao.SearchHistoryKeyWordEntity;
import bczp.activity.dao.SearchHistoryKeyWordEntity_;
import bczp.activity.data.RSABean;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.ui.home.home.bean.HomeSimplifyKeyWordTagsVersion;
import bczp.activity.ui.search.bean.JobSection;
import bczp.activity.ui.search.bean.KeysBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeSearcherKeyWordViewModel extends BaseListViewModel {

    private MutableLiveData<ArrayList<HomeSimplifyKeyWordTagsVersion.DataBean>> mBlurCollarsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<HomeSimplifyKeyWordTagsVersion.DataBean>> getBlurCollarsLiveData() {
        return mBlurCollarsLiveData;
    }

    private MutableLiveData<List<String>> mResumeSeacherKeyWordListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<String>> getResumeSeacherKeyWordListLiveData() {
        return mResumeSeacherKeyWordListLiveData;
    }

    private MutableLiveData<List<SearchHistoryKeyWordEntity>> mResumeSearchHistoryKeyWordEntityLiveData = new MutableLiveData<>();

    public MutableLiveData<List<SearchHistoryKeyWordEntity>> getResumeSearchHistoryKeyWordEntityLiveData() {
        return mResumeSearchHistoryKeyWordEntityLiveData;
    }

    private MutableLiveData<JobSection> mJobSectionCategoryLiveData = new MutableLiveData<>();

    public MutableLiveData<JobSection> getJobSectionCategoryLiveData() {
        return mJobSectionCategoryLiveData;
    }

    /**
     * Requests suggestion keys for the typed text; the request state becomes success on any
     * response, even before the code is checked, and only a success code publishes the keys.
     */
    public void getResumeSeacherKeyWordList(String keyWord) {
        HashMap<String, String> map = new HashMap<>();
        map.put("KeyWord", keyWord);
        OkHttpUtils.get().url(UrlHelper.SERACH_KEYWORD_LIST)
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<KeysBean>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<KeysBean> response, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (response.isSuccessCode()) {
                            mResumeSeacherKeyWordListLiveData.setValue(response.getData().getKeys());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }

    /**
     * The box is opened when the view model is created, which needs ObjectBox to be set up first.
     */
    private Box<SearchHistoryKeyWordEntity> mResumeSearchHistoryKeyWordEntityBox = ObjectBox.get().boxFor(SearchHistoryKeyWordEntity.class);

    public void getResumeSearcherHistoryKeyWordList() {
        // Sorting by id descending lists the most recently stored keywords first, since ObjectBox
        // gives each new entity a higher id on put.
        List<SearchHistoryKeyWordEntity> list = mResumeSearchHistoryKeyWordEntityBox.query().orderDesc(SearchHistoryKeyWordEntity_.id).build().find();
        mResumeSearchHistoryKeyWordEntityLiveData.setValue(list);
    }

    /**
     * Keeps each keyword at most once in the history and caps the box at 7 entries; callers must
     * call getResumeSearcherHistoryKeyWordList afterwards to refresh observers.
     */
    public void addResumeSearcherHistoryKeyWord(String keyWord) {
        List<SearchHistoryKeyWordEntity> list = mResumeSearchHistoryKeyWordEntityBox.query().build().find();
        // Every earlier entry with the same text is removed, so searching a word again moves it to
        // the newest position instead of storing a duplicate.
        for (SearchHistoryKeyWordEntity entity : list) {
            if (entity.getKeyWord().equals(keyWord)) {
                mResumeSearchHistoryKeyWordEntityBox.remove(entity);
            }
        }

        // An id of 0 makes ObjectBox treat the entity as new and assign the next id.
        mResumeSearchHistoryKeyWordEntityBox.put(new SearchHistoryKeyWordEntity(0L, keyWord));
        list = mResumeSearchHistoryKeyWordEntityBox.query().build().find();
        // Example: with 7 stored entries, adding a new word makes 8, so one entry, the first of
        // this unsorted query result, is removed and 7 remain.
        if (list.size() > 7) {
            mResumeSearchHistoryKeyWordEntityBox.remove(list.get(0));
        }
    }

    public void removeAllResumeSearcherHistoryKeyWords() {
        mResumeSearchHistoryKeyWordEntityBox.removeAll();
        // Re-queries right after clearing so observers receive the now empty list.
        getResumeSearcherHistoryKeyWordList();
    }

    public void removeOneResumeSearcherHistoryKeyWord(String keyWord) {
        // Matches on the exact keyword, so every stored copy of it is removed in one call before
        // the list is published again.
        List<SearchHistoryKeyWordEntity> list = mResumeSearchHistoryKeyWordEntityBox.query().equal(SearchHistoryKeyWordEntity_.keyWord, keyWord).build().find();
        mResumeSearchHistoryKeyWordEntityBox.remove(list);
        getResumeSearcherHistoryKeyWordList();
    }


    /**
     * 获取首页职位分类专区数据
     */
    public void getJobSectionCategoryData() {
        // The category data is tied to the currently selected city through its site code.
        OkHttpUtils.get()
                .url(UrlHelper.GET_JOB_SECTION_CATEGORY_DATA)
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .addParams("Type", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<JobSection>>() {
                    @Override
                    public void onResponse(AppResponse<JobSection> response, int id) {
                        if (response.isSuccessCode()) {
                            mJobSectionCategoryLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /*获取高校专业关键词列表数据*/
    private MutableLiveData<ArrayList<String>> mSchoolProfessionKeyWordsLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<String>> getSchoolProfessionKeyWordsLiveData() {
        return mSchoolProfessionKeyWordsLiveData;
    }

    /**
     * 获取学校专业关键词列表数据
     */
    public void getSchoolProfessionKeyWords() {
        // The body is an RSABean serialized to JSON and then encrypted; the encrypted string is
        // sent as the single data parameter.
        String json = GsonConvert.toJson(new RSABean());
        String rsaStr = "";
        try {
            rsaStr = RSAHelper.rsaEmp(json.getBytes());
        } catch (Exception e) {
            // If encryption throws, only the stack trace is printed and the request still goes out
            // with rsaStr left at its initial value.
            e.printStackTrace();
        }
        // The response is cached under a fixed key. With IF_NONE_CACHE_REQUEST a stored copy is
        // used when present and the network is asked only when there is none, so either callback
        // below can supply the keywords.
        OkGo.<ApiListResponse<String>>post(AppConfig.getJwApiUrl("Seminar/GetHotList"))
                .cacheKey("Seminar/GetHotList")
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(60 * 60)
                .params("data", rsaStr)
                .execute(new OkGoJsonCallback<ApiListResponse<String>>() {

                    @Override
                    public void onSuccess(ApiListResponse<String> response) {
                        super.onSuccess(response);
                        if (response.isSuccessStatusCode()) {
                            mSchoolProfessionKeyWordsLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<ApiListResponse<String>> response) {
                        super.onCacheSuccess(response);
                        // A cached copy goes through the same status check before it is published,
                        // so an observer gets data in the same form from the cache or the network.
                        if (response.body().isSuccessStatusCode()) {
                            mSchoolProfessionKeyWordsLiveData.setValue(response.body().getData());
                        }
                    }
                });
    }

    private MutableLiveData<ArrayList<Banner>> mBannerLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Banner>> getBannerLiveData() {
        return mBannerLiveData;
    }

    public void getBanner() {
        // Requests the banner for the SearchBottom slot of the selected city; a failed or
        // non-success response leaves the banner LiveData unchanged.
        OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA)
                .addParams("Action", "SearchBottom")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<Banner>>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<Banner>> response, int id) {
                        if (response.isSuccessCode()) {
                            mBannerLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }
}
