/*
 * Backs a selection screen with LiveData for job categories and for place lists. Job category
 * lists come synchronously from the AppDataProvider singleton and are posted straight to their
 * LiveData. Each address loader sends a GET with a region code and shows the dialog while the call
 * runs. On a success code it sorts the returned places by pinyin, derives the distinct index
 * letters, then publishes the letters and the collection. All three address loaders write the same
 * letter LiveData, so its value follows whichever response arrived last.
 */
package cn.cytaria.framework.select.viewModel;

import androidx.lifecycle.MutableLiveData;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.select.bean.Place;
import cn.cytaria.framework.select.bean.PlaceCollection;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * mDialogActionMutableLiveData is inherited from BaseListViewModel; every address loader drives it
 * with one SHOW followed by one DISMISS.
 */
public class SelectViewModel extends BaseListViewModel {

    /**
     * Host prefix; each address loader appends the city selector path to it.
     */
    public static final String BASE_URL = "https://app.example";

    /**
     * Receives both the full and the alternate job category lists, so getIntentJobDatas and
     * getIntentJobDatas2 overwrite each other here.
     */
    private MutableLiveData<List<JobCategory>> mJobCategoryMutabLiveData = new MutableLiveData<>();
    private MutableLiveData<List<JobCategory>> mJobPartCategoryMutabLiveData = new MutableLiveData<>();
    /**
     * Distinct index letters of the latest successful place response from any of the three address
     * loaders.
     */
    private MutableLiveData<ArrayList<String>> mSiteLetterLiveData = new MutableLiveData<>();

    public MutableLiveData<List<JobCategory>> getJobCategoryMutabLiveData() {
        return mJobCategoryMutabLiveData;
    }

    public MutableLiveData<List<JobCategory>> getJobPartCategoryMutabLiveData() {
        return mJobPartCategoryMutabLiveData;
    }

    /**
     * Publishes whatever list the provider returns, with no copy made here; setValue means this
     * has to be called on the main thread.
     */
    public void getIntentJobDatas() {
        ArrayList<JobCategory> jobCategorys = AppDataProvider.getInstance().getJobCategorys();
        mJobCategoryMutabLiveData.setValue(jobCategorys);
    }

    /**
     * Publishes to the same LiveData as getIntentJobDatas, so an observer cannot tell which source
     * the current value came from.
     */
    public void getIntentJobDatas2() {
        ArrayList<JobCategory> jobCategorys2 = AppDataProvider.getInstance().getJobCategorys2();
        mJobCategoryMutabLiveData.setValue(jobCategorys2);
    }

    /**
     * Uses its own LiveData, so the part list and the full list can be observed side by side.
     */
    public void getIntentJobPartDatas() {
        ArrayList<JobCategory> jobPartCategorys = AppDataProvider.getInstance().getJobPartCategorys();
        mJobPartCategoryMutabLiveData.setValue(jobPartCategorys);
    }

    public MutableLiveData<ArrayList<String>> getSiteLetterLiveData() {
        return mSiteLetterLiveData;
    }

    //-------------------------------------------------------地址--------------

    public MutableLiveData<PlaceCollection> mPlaceListsLiveData = new MutableLiveData<>();

    public MutableLiveData<PlaceCollection> getPlaceListsLiveData() {
        return mPlaceListsLiveData;
    }

    /**
     * Requests the child places of paCode with Action "get" and publishes to mPlaceListsLiveData;
     * nothing is published unless the response carries a success code.
     */
    public void getAddressList(String paCode) {
        Map<String, String> param = new HashMap<>();
        param.put("Code", paCode);
        param.put("Action", "get");

        // The params map is sent as query parameters of the GET request.
        OkHttpUtils.get().url(BASE_URL + "/CitySelector/CitySelect.ashx")
                .params(param).build()
                .execute(new AppJsonCallback<AppResponse<PlaceCollection>>(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The dialog is shown before the request goes out and dismissed in both
                        // onError and onResponse, so each call closes what it opened.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<PlaceCollection> response, int id) {
                        // Dismissing before the success check means a non-success response still
                        // closes the dialog; such a response leaves both LiveData values
                        // untouched.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // Sorts the response's own list in place, so the PlaceCollection
                            // published below carries the sorted order. String.compareTo orders by
                            // UTF-16 code units, so "bei" comes before "shang". A null pinyin in
                            // the first argument throws NullPointerException inside the callback.
                            Collections.sort(response.getData().getChildrenData(), new Comparator<Place>() {
                                @Override
                                public int compare(Place o1, Place o2) {
                                    return o1.getPinYin().compareTo(o2.getPinYin());
                                }
                            });

                            // Collects each letter once, in first-seen order, with a linear scan:
                            // letters A, A, B, D, D give [A, B, D]. A null letter is added the
                            // first time it appears, and d.equals then throws on the next place.
                            ArrayList<String> letterList = new ArrayList<>();
                            for (Place p : response.getData().getChildrenData()) {
                                boolean isExist=false;
                                for(String d:letterList){
                                    if(d.equals(p.getLetter())){
                                        isExist=true;
                                        break;
                                    }
                                }
                                if(!isExist){
                                    letterList.add(p.getLetter());
                                }
                            }

                            // Letters are set before the collection, so an observer of the places
                            // can already read the matching letter list.
                            mSiteLetterLiveData.setValue(letterList);
                            mPlaceListsLiveData.setValue(response.getData());

                        }
                    }
                });
    }


    //-------------------------------------------------------地址2--------------

    public MutableLiveData<PlaceCollection> mPlaceListsLiveData2 = new MutableLiveData<>();

    public MutableLiveData<PlaceCollection> getPlaceListsLiveData2() {
        return mPlaceListsLiveData2;
    }

    /**
     * Differs from getAddressList only in sending Action "edit" and publishing to
     * mPlaceListsLiveData2; the sort and letter steps are the same.
     */
    public void getAddressList2(String paCode) {
        Map<String, String> param = new HashMap<>();
        param.put("Code", paCode);
        param.put("Action", "edit");

        OkHttpUtils.get().url(BASE_URL + "/CitySelector/CitySelect.ashx")
                .params(param).build()
                .execute(new AppJsonCallback<AppResponse<PlaceCollection>>(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<PlaceCollection> response, int id) {
                        // Same ordering as the other loaders: dismiss first, then publish only on
                        // a success code.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            Collections.sort(response.getData().getChildrenData(), new Comparator<Place>() {
                                @Override
                                public int compare(Place o1, Place o2) {
                                    return o1.getPinYin().compareTo(o2.getPinYin());
                                }
                            });

                            ArrayList<String> letterList = new ArrayList<>();
                            for (Place p : response.getData().getChildrenData()) {
                                boolean isExist=false;
                                for(String d:letterList){
                                    if(d.equals(p.getLetter())){
                                        isExist=true;
                                        break;
                                    }
                                }
                                if(!isExist){
                                    letterList.add(p.getLetter());
                                }
                            }

                            // Overwrites any letters a getAddressList or getAddressList3 response
                            // set earlier.
                            mSiteLetterLiveData.setValue(letterList);
                            mPlaceListsLiveData2.setValue(response.getData());

                        }
                    }
                });
    }


    //-------------------------------------------------------地址3--------------

    public MutableLiveData<PlaceCollection> mPlaceListsLiveData3 = new MutableLiveData<>();

    public MutableLiveData<PlaceCollection> getPlaceListsLiveData3() {
        return mPlaceListsLiveData3;
    }

    /**
     * Same flow with Action "edit" as getAddressList2, but it publishes to mPlaceListsLiveData3. It
     * shares mSiteLetterLiveData with the other loaders.
     */
    public void getAddressList3(String paCode) {
        Map<String, String> param = new HashMap<>();
        param.put("Code", paCode);
        param.put("Action", "edit");

        OkHttpUtils.get().url(BASE_URL + "/CitySelector/CitySelect.ashx")
                .params(param).build()
                .execute(new AppJsonCallback<AppResponse<PlaceCollection>>(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onResponse(AppResponse<PlaceCollection> response, int id) {
                        // Dismisses whether or not the code is a success, matching the other two
                        // loaders.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            Collections.sort(response.getData().getChildrenData(), new Comparator<Place>() {
                                @Override
                                public int compare(Place o1, Place o2) {
                                    return o1.getPinYin().compareTo(o2.getPinYin());
                                }
                            });

                            ArrayList<String> letterList = new ArrayList<>();
                            for (Place p : response.getData().getChildrenData()) {
                                boolean isExist=false;
                                for(String d:letterList){
                                    if(d.equals(p.getLetter())){
                                        isExist=true;
                                        break;
                                    }
                                }
                                if(!isExist){
                                    letterList.add(p.getLetter());
                                }
                            }

                            // Replacing the shared letter list here also changes what observers of
                            // the other two place LiveData read.
                            mSiteLetterLiveData.setValue(letterList);
                            mPlaceListsLiveData3.setValue(response.getData());

                        }
                    }
                });
    }

}
