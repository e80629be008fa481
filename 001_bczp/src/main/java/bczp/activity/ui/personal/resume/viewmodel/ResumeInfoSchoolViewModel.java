/*
 * Backs the resume school picker with a school list held in memory, which it parses at
 * construction from a JSON file that is first copied from the app's assets into the files
 * directory. The two lookups, by city and by keyword, walk the nested province, area and school
 * beans and publish plain name lists through their own LiveData. getSchoolData is separate: it
 * sends the cached version to the server and, when the server returns data, overwrites the file on
 * disk. The file changes but the loaded mSelectSchool does not, so fresh data is seen only by a
 * later instance.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.ui.personal.resume.bean.ResumeInfoSchool;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResumeInfoSchoolViewModel extends BaseListViewModel {
    /**
     * Parsed school tree shared by every lookup; when it is null, both lookups return without
     * posting anything.
     */
    private ResumeInfoSchool mSelectSchool;
    private MutableLiveData<ArrayList<String>> mSearchSchoolMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<String>> mNearbySchoolMutableLiveData = new MutableLiveData<>();

    public ResumeInfoSchoolViewModel() {
        AppFileOperateHelper.copyAppFileFromAssets("appSchoolData", "appSchoolData");
        String filesDirSchoolStr = AppFileOperateHelper.getStringFromFilesDirFile("appSchoolData");
        mSelectSchool = GsonConvert.fromJson(filesDirSchoolStr, ResumeInfoSchool.class);
    }

    public MutableLiveData<ArrayList<String>> getNearbySchoolMutableLiveData() {
        return mNearbySchoolMutableLiveData;
    }

    /**
     * Replacing the LiveData object means observers still registered on the old one no longer
     * receive results.
     */
    public void setNearbySchoolMutableLiveData(MutableLiveData<ArrayList<String>> nearbySchoolMutableLiveData) {
        mNearbySchoolMutableLiveData = nearbySchoolMutableLiveData;
    }

    public MutableLiveData<ArrayList<String>> getSearchSchoolMutableLiveData() {
        return mSearchSchoolMutableLiveData;
    }

    public void setSearchSchoolMutableLiveData(MutableLiveData<ArrayList<String>> searchSchoolMutableLiveData) {
        mSearchSchoolMutableLiveData = searchSchoolMutableLiveData;
    }

    /**
     * Matches on the city name minus its final character, so "北京市" is tried as "北京" against each
     * area's schoolfromcity. Every school of every matching area is added in file order, and the
     * list is posted even when it is empty.
     */
    public void getSchoolDataByLocation(String cityName) {
        if (mSelectSchool == null || AppTextHelper.isEmpty(cityName))
            return;
        ArrayList<String> nearbySchool = new ArrayList<>();
        for (ResumeInfoSchool.ProvincelistBean provincelistBean : mSelectSchool.getProvincelist()) {
            for (ResumeInfoSchool.ProvincelistBean.ArealistBean arealistBean : provincelistBean.getArealist()) {
                if (arealistBean.getSchoolfromcity().contains(cityName.substring(0, cityName.length() - 1))) {
                    for (ResumeInfoSchool.ProvincelistBean.ArealistBean.SchoolinfoBean schoolinfoBean : arealistBean.getSchoolinfo()) {
                        nearbySchool.add(schoolinfoBean.getSchoolname());
                    }
                }
            }
        }
        // setValue must run on the main thread, so this method must be called from it.
        mNearbySchoolMutableLiveData.setValue(nearbySchool);
    }

    /**
     * The LinkedHashSet keeps the first match of each name and drops later repeats. Earlier passes
     * therefore rank ahead of later ones.
     */
    public void getSearchSchoolData(String keyword) {
        if (mSelectSchool == null || AppTextHelper.isEmpty(keyword))
            return;
        //运用LinkedHashSet保持数据的有序和唯一性
        LinkedHashSet<String> searchSchoolSet = new LinkedHashSet<>();
        Pattern p = Pattern.compile("[a-zA-Z]");//判断输入的关键字是否包含英文
        Matcher m = p.matcher(keyword);
        // A single Latin letter anywhere in the keyword switches to pinyin matching, so mixed
        // input such as "北j" is compared only against pinyin.
        if (m.find()) {
            //包含英文，按拼音搜索
            for (ResumeInfoSchool.ProvincelistBean provincelistBean : mSelectSchool.getProvincelist()) {
                for (ResumeInfoSchool.ProvincelistBean.ArealistBean arealistBean : provincelistBean.getArealist()) {
                    for (ResumeInfoSchool.ProvincelistBean.ArealistBean.SchoolinfoBean schoolinfoBean : arealistBean.getSchoolinfo()) {
                        // Compares against apinyin first, then fpinyin in a second pass, so
                        // schools matching apinyin come first in the results; the keyword is
                        // lowercased for both passes.
                        if (schoolinfoBean.getApinyin().contains(keyword.toLowerCase())) {
                            searchSchoolSet.add(schoolinfoBean.getSchoolname());
                        }
                    }
                }
            }
            for (ResumeInfoSchool.ProvincelistBean provincelistBean : mSelectSchool.getProvincelist()) {
                for (ResumeInfoSchool.ProvincelistBean.ArealistBean arealistBean : provincelistBean.getArealist()) {
                    for (ResumeInfoSchool.ProvincelistBean.ArealistBean.SchoolinfoBean schoolinfoBean : arealistBean.getSchoolinfo()) {
                        if (schoolinfoBean.getFpinyin().contains(keyword.toLowerCase())) {
                            searchSchoolSet.add(schoolinfoBean.getSchoolname());
                        }
                    }
                }
            }
        } else {
            //直接搜索名称
            for (ResumeInfoSchool.ProvincelistBean provincelistBean : mSelectSchool.getProvincelist()) {
                for (ResumeInfoSchool.ProvincelistBean.ArealistBean arealistBean : provincelistBean.getArealist()) {
                    for (ResumeInfoSchool.ProvincelistBean.ArealistBean.SchoolinfoBean schoolinfoBean : arealistBean.getSchoolinfo()) {
                        if (schoolinfoBean.getSchoolname().contains(keyword)) {
                            searchSchoolSet.add(schoolinfoBean.getSchoolname());
                        }
                    }
                }
            }
            // Second, looser pass: a school matches if its name contains every character of the
            // keyword in any order. For example "北大" matches "北京大学". Names already found by the
            // first pass keep their earlier place.
            for (ResumeInfoSchool.ProvincelistBean provincelistBean : mSelectSchool.getProvincelist()) {
                for (ResumeInfoSchool.ProvincelistBean.ArealistBean arealistBean : provincelistBean.getArealist()) {
                    for (ResumeInfoSchool.ProvincelistBean.ArealistBean.SchoolinfoBean schoolinfoBean : arealistBean.getSchoolinfo()) {
                        boolean related = true;
                        for (char ch : keyword.toCharArray()) {
                            if (!schoolinfoBean.getSchoolname().contains(String.valueOf(ch))) {
                                related = false;
                                break;
                            }
                        }
                        if (related) {
                            searchSchoolSet.add(schoolinfoBean.getSchoolname());
                        }
                    }
                }
            }
        }
        // Posts a new list even when no school matched, so observers can clear their display.
        mSearchSchoolMutableLiveData.setValue(new ArrayList(searchSchoolSet));
    }

    /**
     * Sends the version only when a tree was loaded; otherwise the request goes out without it.
     */
    public void getSchoolData() {
        HttpParams httpParams = new HttpParams();
        if (mSelectSchool != null)
            httpParams.put("version", mSelectSchool.getVersion());
        OkGo.<AppResponse<ResumeInfoSchool>>get(UrlHelper.SCHOOL_SELECT).params(httpParams).execute(new OkGoJsonCallback<AppResponse<ResumeInfoSchool>>() {
            @Override
            public void onSuccess(AppResponse<ResumeInfoSchool> appResponse) {
                super.onSuccess(appResponse);
                // Nothing is written on a failure code or when data is empty, so the existing file
                // stays in place.
                if (appResponse.isSuccessCode() && appResponse.getData() != null) {
                    AppFileOperateHelper.writeStringToFilesDirFile(GsonConvert.toJson(appResponse.getData()), "appSchoolData");
                }
            }
        });
    }

}
