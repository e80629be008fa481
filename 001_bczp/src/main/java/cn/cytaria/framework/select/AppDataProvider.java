/*
 * Keeps two JSON documents, the site version data and the check version data. Each is seeded from
 * a bundled asset copied into the app's files directory, then refreshed by a background GET whose
 * successful reply overwrites both the in-memory string and the file. A single eager instance
 * holds the two strings. init() should run first, though each getter reloads from the file if its
 * string is still empty. Every getter reparses its string with Gson, so in-place edits made by
 * getCities and getJobCategorys never build up across calls. The remaining methods walk the parsed
 * city and job-category trees to turn comma-separated id strings into entries or names.
 */
package cn.cytaria.framework.select;

import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.select.bean.AppLanguage;
import cn.cytaria.framework.select.bean.CheckVersion;
import cn.cytaria.framework.select.bean.City;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.select.bean.SiteVersion;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class AppDataProvider {
    /**
     * Created when the class loads, and the private constructor allows no other instance, so the
     * two cached strings below are shared by every caller.
     */
    private static final AppDataProvider INSTANCE = new AppDataProvider();
    /**
     * Each constant is used both as the asset name and as the files-directory file name for its
     * document.
     */
    public static final String SITE_VERSION = "siteVersion";
    public static final String CHECK_VERSION = "checkVersion";

    /**
     * Queried by initCheckVersionBean with the local version; the next URL is queried by
     * initSiteVersionBean with the local file version.
     */
    String LOCAL_CACHE = "https://app.recruit.example/ent/checkversion.ashx";//获取地址
    String NEW_SITE = "https://app.recruit.example/Api/NewGetSite.ashx";//获取地址

    /**
     * Last known JSON for each document. It is set from the local file at init and replaced by a
     * successful server reply. An empty value makes the matching getter reload it from the file.
     */
    private String mSiteVersionStr;
    private String mCheckVersionStr;

    private AppDataProvider() {
    }

    public static AppDataProvider getInstance() {
        return INSTANCE;
    }

    public void init() {
        //初始化地址数据
        initSiteVersionBean();
        initCheckVersionBean();
    }

    /**
     * 获取 SiteVersion 数据
     * <p>
     * 初始化本地数据，尝试从服务端获取最新数据
     */
    public void initSiteVersionBean() {
        // The asset is copied before reading so that a first run has a local file; whatever is
        // then on disk becomes the starting JSON.
        AppFileOperateHelper.copyAppFileFromAssets(SITE_VERSION, SITE_VERSION);
        mSiteVersionStr = AppFileOperateHelper.getStringFromFilesDirFile(SITE_VERSION);
        SiteVersion version;
        if (!AppTextHelper.isEmpty(mSiteVersionStr)) {
            version = new Gson().fromJson(mSiteVersionStr, SiteVersion.class);
        } else {
            // With no local JSON, a default-constructed bean supplies the FileVersion that is sent
            // to the server.
            version = new SiteVersion();
        }
        // The request is asynchronous and the method returns before the reply, so getters called
        // right after init still see the local copy.
        OkHttpUtils.get()
                .url(NEW_SITE)
                .addParams("fileversion", String.valueOf(version.FileVersion))
                .build()
                .execute(new AppJsonCallback<AppResponse<SiteVersion>>() {
                    @Override
                    public void onResponse(AppResponse<SiteVersion> response, int id) {
                        // Only a success code with non-null data replaces the cache; any other
                        // reply leaves both the memory string and the file unchanged.
                        if (response.isSuccessCode()) {
                            if (response.getData() != null) {
                                mSiteVersionStr = new Gson().toJson(response.getData());
                                AppFileOperateHelper.writeStringToFilesDirFile(mSiteVersionStr, SITE_VERSION);
                            }
                        }
                    }
                });
    }

    /**
     * 获取 SiteVersion 数据
     *
     * @return SiteVersion
     */
    public SiteVersion getSiteVersionBean() {
        // Fallback for callers that skip init: it follows the same copy-then-read path but makes
        // no server request.
        if (AppTextHelper.isEmpty(mSiteVersionStr)) {
            AppFileOperateHelper.copyAppFileFromAssets(SITE_VERSION, SITE_VERSION);
            mSiteVersionStr = AppFileOperateHelper.getStringFromFilesDirFile(SITE_VERSION);
        }
        // The string is parsed on every call, so the returned object is never shared with another
        // caller.
        return new Gson().fromJson(mSiteVersionStr, SiteVersion.class);
    }

    /**
     * 获取 CheckVersion 数据
     * <p>
     * 初始化本地数据，尝试从服务端获取最新数据
     */
    public void initCheckVersionBean() {
        AppFileOperateHelper.copyAppFileFromAssets(CHECK_VERSION, CHECK_VERSION);
        mCheckVersionStr = AppFileOperateHelper.getStringFromFilesDirFile(CHECK_VERSION);
        CheckVersion version;
        if (!AppTextHelper.isEmpty(mCheckVersionStr)) {
            version = new Gson().fromJson(mCheckVersionStr, CheckVersion.class);
        } else {
            version = new CheckVersion();
            // Without local data, the server is asked with version "1".
            version.setVersion("1");
        }
        OkHttpUtils.get()
                .url(LOCAL_CACHE)
                .addParams("version", version.getVersion())
                .build()
                .execute(new AppJsonCallback<AppResponse<CheckVersion>>() {
                    @Override
                    public void onResponse(AppResponse<CheckVersion> response, int id) {
                        if (response.isSuccessCode()) {
                            if (response.getData() != null) {
                                mCheckVersionStr = new Gson().toJson(response.getData());
                                AppFileOperateHelper.writeStringToFilesDirFile(mCheckVersionStr, CHECK_VERSION);
                            }
                        }
                    }
                });
    }

    /**
     * 获取 CheckVersion 数据
     *
     * @return CheckVersion
     */
    public CheckVersion getCheckVersionBean() {
        if (AppTextHelper.isEmpty(mCheckVersionStr)) {
            AppFileOperateHelper.copyAppFileFromAssets(CHECK_VERSION, CHECK_VERSION);
            mCheckVersionStr = AppFileOperateHelper.getStringFromFilesDirFile(CHECK_VERSION);
        }
        return new Gson().fromJson(mCheckVersionStr, CheckVersion.class);
    }

    /**
     * 获取 CheckVersion 数据 转成 城市列表数据
     *
     * @return 城市列表分类
     */
    public ArrayList<City> getCities() {
        // Each second-level city is appended to the end of its own child list. A city with
        // children [A, B] comes back as [A, B, city], and one with an empty list comes back as
        // [city]. Provinces without children are left alone. The tree is freshly parsed on each
        // call, so the append happens only once per returned list.
        ArrayList<City> cityCategories = getCheckVersionBean().getCities();
        for (City province : cityCategories) {
            if (!AppCollectionHelper.isEmpty(province.getSub())) {
                for (City city : province.getSub()) {
                    if (!AppCollectionHelper.isEmpty(city.getSub())) {
                        city.getSub().add(city);
                    } else {
                        List<City> sub = city.getSub();
                        sub.add(city);
                        city.setSub(sub);
                    }
                }
            }
        }
        return cityCategories;
    }

    /**
     * 获取 CheckVersion 数据 转成 语言列表数据
     *
     * @return 语言列表分类
     */
    public ArrayList<DataInfo> getLanguages() {
        ArrayList<AppLanguage> minorityLanguages = getCheckVersionBean().getMinorityLanguages();
        ArrayList<DataInfo> infoList = new ArrayList<>();
        // The language name fills both fields of each DataInfo, and the order follows the
        // check-version data.
        for (AppLanguage minorityLanguage : minorityLanguages) {
            infoList.add(new DataInfo(minorityLanguage.getName(), minorityLanguage.getName()));
        }
        return infoList;
    }

    /**
     * 获取 CheckVersion 数据 转成 证书列表数据
     *
     * @return 证书列表分类
     */
    public ArrayList<DataInfo> getCertificates(String language) {
        ArrayList<AppLanguage> minorityLanguages = getCheckVersionBean().getMinorityLanguages();
        // The first language whose name equals the argument wins. If none matches, or the list is
        // empty, an empty list is returned.
        for (AppLanguage minorityLanguage : minorityLanguages) {
            if (minorityLanguage.getName().equals(language)) {
                ArrayList<DataInfo> infos = new ArrayList<>();
                for (String certificate : minorityLanguage.getCertificate()) {
                    infos.add(new DataInfo(certificate, certificate));
                }
                return infos;
            }
        }
        return new ArrayList<>();
    }

    /**
     * 获取 CheckVersion 数据 转成 行业列表数据
     *
     * @return 行业列表分类
     */
    public ArrayList<JobCategory> getJobCategorys() {
        ArrayList<JobCategory> jobCategories = getCheckVersionBean().getJobCategories();
        // Each second-level category is inserted at index 0 of its own child list, so S with
        // children [X, Y] becomes [S, X, Y]. Callers that need the untouched tree use
        // getJobCategorys2.
        for (JobCategory category : jobCategories) {
            List<JobCategory> subs = category.getSub();
            for (JobCategory sub : subs) {
                List<JobCategory> jobs = sub.getSub();
                jobs.add(0, sub);
            }
        }
        return jobCategories;
    }

    /**
     * Returns the same tree as getJobCategorys, but without the self-insertion step.
     */
    public ArrayList<JobCategory> getJobCategorys2() {
        return getCheckVersionBean().getJobCategories();
    }

    /**
     * 获取 CheckVersion 数据 转成 兼职行业列表数据
     *
     * @return 兼职行业列表分类
     */
    public ArrayList<JobCategory> getJobPartCategorys() {
        return getCheckVersionBean().getJobPartCategories();
    }

    /**
     * 获取行业列表
     *
     * @param jobCategoryIds 行业ids
     * @return ArrayList<JobCategory>
     */
    public ArrayList<JobCategory> getJobCategorysByIds(String jobCategoryIds) {
        ArrayList<JobCategory> categories = new ArrayList<>();
        // Empty, null or "0" input yields an empty list.
        if (!AppTextHelper.isEmpty(jobCategoryIds) && jobCategoryIds != null && !jobCategoryIds.equals("0")) {
            String[] jobCategoryArray = jobCategoryIds.split(",");
            // This uses the modified tree, so the third level searched below also holds each
            // second-level category at its front, and a second-level id therefore matches as well.
            ArrayList<JobCategory> jobCategories = getJobCategorys();
            for (String s : jobCategoryArray) {
                // The label lets a match end the search for that id. Each id adds at most one
                // entry, and output follows id order: "7,3" puts 7's entry before 3's. A repeated
                // id adds its entry again, and an unknown id adds nothing.
                out:
                for (JobCategory jobCategory : jobCategories) {
                    List<JobCategory> subs = jobCategory.getSub();
                    for (JobCategory category : subs) {
                        List<JobCategory> subs1 = category.getSub();
                        for (JobCategory category1 : subs1) {
                            if (String.valueOf(category1.getUid()).equals(s)) {
                                categories.add(category1);
                                break out;
                            }
                        }
                    }
                }
            }
        }
        return categories;
    }

    public ArrayList<JobCategory> getGeneralWorkerCategorys() {
        ArrayList<JobCategory> categories = new ArrayList<>();
        // Only second-level categories are compared. Because the tree comes from getJobCategorys,
        // each returned entry also holds itself as its first child.
        ArrayList<JobCategory> jobCategories = getJobCategorys();
        for (JobCategory jobCategory : jobCategories) {
            List<JobCategory> subs = jobCategory.getSub();
            for (JobCategory category : subs) {
                if ("103101000".equals(String.valueOf(category.getUid())) || "103103000".equals(String.valueOf(category.getUid()))) {
                    categories.add(category);
                }
            }
        }
        return categories;
    }

    /**
     * 根据行业id获取行业名称
     *
     * @param id uid
     * @return 行业name
     */
    public String getJobCategoryNameById(String id) {
        // Searches the unmodified tree, checking the second level first and then the third level
        // beneath it. Top-level categories are never compared, and a miss returns an empty string.
        ArrayList<JobCategory> jobCategories = getJobCategorys2();
        for (JobCategory jobCategory : jobCategories) {
            List<JobCategory> subs = jobCategory.getSub();
            for (JobCategory category : subs) {
                if (String.valueOf(category.getUid()).equals(id)) {
                    return category.getName();
                }
                List<JobCategory> subs1 = category.getSub();
                for (JobCategory category1 : subs1) {
                    if (String.valueOf(category1.getUid()).equals(id)) {
                        return category1.getName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取行业名称列表
     *
     * @param jobCategoryIds 行业ids
     * @return 行业名称列表
     */
    public String getJobCategoryNamesByIds(String jobCategoryIds) {
        ArrayList<JobCategory> categories = getJobCategorysByIds(jobCategoryIds);
        StringBuilder builder = new StringBuilder();
        // Joins the names with commas, so names A and B give "A,B"; no matches give "".
        for (int i = 0; i < categories.size(); i++) {
            if (i == 0) {
                builder.append(categories.get(i).getName());
            } else {
                builder.append(",");
                builder.append(categories.get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * 获取城市名称
     *
     * @param cities       城市列表
     * @param jobCitiesIds 城市ids
     * @return 职位地址名称
     */
    public String getCityNamesByIds(ArrayList<City> cities, String jobCitiesIds) {
        // Empty, null or "0" input returns "不限", but a non-empty id string that matches nothing
        // returns "".
        if (!AppTextHelper.isEmpty(jobCitiesIds) && jobCitiesIds != null && !jobCitiesIds.equals("0")) {
            String[] jobCitiesIdArray = jobCitiesIds.split(",");
            ArrayList<City> jobCities = new ArrayList<>();
            // Provinces form the outer loop and ids the inner one, so names come out in tree
            // order, not id order. For example, ids "20,10" with province 10 listed first give
            // 10's name first. A province match skips its cities for that id, and a city match
            // skips its children. So with a list from getCities, where each city sits in its own
            // child list, a city is not added twice for one id.
            for (City province : cities) {
                for (String s : jobCitiesIdArray) {
                    if (String.valueOf(province.getClass2()).equals(s)) {
                        jobCities.add(province);
                    } else {
                        for (City city : province.getSub()) {
                            if (String.valueOf(city.getClass2()).equals(s)) {
                                jobCities.add(city);
                            } else {
                                for (City city2 : city.getSub()) {
                                    if (String.valueOf(city2.getClass2()).equals(s)) {
                                        jobCities.add(city2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < jobCities.size(); i++) {
                if (i == 0) {
                    builder.append(jobCities.get(i).getName());
                } else {
                    builder.append(",");
                    builder.append(jobCities.get(i).getName());
                }
            }
            return builder.toString();
        }
        return "不限";
    }


    /**
     * Returns the unmodified tree, the same as getJobCategorys2.
     */
    public ArrayList<JobCategory> getJobSubSubCategorys() {
        return getCheckVersionBean().getJobCategories();
    }
}
