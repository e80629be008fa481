/*
 * Drives the app's ads. getAppPopAdData fetches the pop-up ad list, stores it in AppAdHelper and
 * posts it, and getOpenAd records in AppConfig whether the open-screen ad is on. handleAdDialog
 * picks the ad for a screen tag and checks a per-account, per-tag visit record in ObjectBox so an
 * ad loads at most once a day. It then loads the ad image with Glide into mAdDrawableLiveData.
 * updateAdDialogCount stamps today on that record and sets mIsAdShow. It only updates a record
 * that already exists, so it has to come after handleAdDialog, which creates the record.
 */
package bczp.activity.ui.ad.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.ad.AppAdHelper;
import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.ui.ad.bean.AppAdListResponse;
import bczp.activity.ui.ad.bean.HomeAdBean;
import bczp.activity.ui.circle.fragment.CircleFragment;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.http.okhttp.OkHttpUtils;

import io.objectbox.Box;

import java.util.HashMap;
import java.util.Map;

public class AdViewModel extends BaseViewModel {
    /**
     * Gets one value per loaded image. The tag tells the observer which screen the image belongs
     * to.
     */
    private MutableLiveData<HomeAdBean> mAdDrawableLiveData = new MutableLiveData<>();
    private MutableLiveData<AppAdListResponse> mPopAdLiveData = new MutableLiveData<>();
    /**
     * Set by updateAdDialogCount and never cleared in this class, so once an ad has been counted,
     * handleAdDialog loads no more images in this ViewModel.
     */
    private boolean mIsAdShow = false; // 广告是否在显示

    /**
     * Stays null until visits() opens it on first use.
     */
    private Box<AppVisitEntity> mAppVisitEntityBox;

    public AdViewModel() {
    }

    /**
     * The visit records, opened on first use: the main screen starts even where the store can't.
     */
    private Box<AppVisitEntity> visits() {
        if (mAppVisitEntityBox == null) {
            mAppVisitEntityBox = ObjectBox.get().boxFor(AppVisitEntity.class);
        }
        return mAppVisitEntityBox;
    }

    public MutableLiveData<HomeAdBean> getAdDrawableLiveData() {
        return mAdDrawableLiveData;
    }

    public MutableLiveData<AppAdListResponse> getPopAdLiveData() {
        return mPopAdLiveData;
    }

    /**
     * True once any record is named with CircleFragment's canonical name. Unlike the ad records,
     * this query does not filter by account.
     */
    public boolean isCircleShadeShowed() {
        AppVisitEntity visitEntity = visits()
                .query().equal(AppVisitEntity_.name, CircleFragment.class.getCanonicalName())
                .build().findFirst();
        return visitEntity != null;
    }

    /**
     * 获取启动弹出广告
     */
    public void getAppPopAdData() {
        // "popad" and device "3" are fixed query values, and SiteCode comes from the selected
        // city.
        Map<String, String> params = new HashMap<>();
        params.put("Action", "popad");
        params.put("Device", "3");
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA).params(params).build().execute(new AppJsonCallback<AppResponse<AppAdListResponse>>() {

            @Override
            public void onResponse(AppResponse<AppAdListResponse> response, int id) {
                if (response.isSuccessCode()) {
                    // AppAdHelper is filled before the LiveData is set. setValue notifies
                    // observers at once, so a handleAdDialog call made from an observer already
                    // sees the new list.
                    AppAdHelper.get().setAdListData(response.Data);
                    mPopAdLiveData.setValue(response.Data);
                }
            }
        });
    }

    /**
     * 开屏广告是否开启
     */
    public void getOpenAd() {
        Map params = new HashMap();
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        // The answer is only saved in AppConfig; nothing is posted to LiveData.
        OkHttpUtils.get().url(AppConfig.BASE_URL + "/isrunad.ashx").params(params).build().execute(
                new AppJsonCallback<AppResponse<String>>() {

                    @Override
                    public void onResponse(AppResponse<String> response, int id) {
                        if (response.isSuccessCode()) {
                            String isRunAd = response.getData();
                            // Only the exact string "no" turns the ad off, and any other data,
                            // null included, turns it on. A non-success response leaves the
                            // setting as it was.
                            if ("no".equals(isRunAd)) {
                                AppConfig.setOpenAd(false);
                            } else {
                                AppConfig.setOpenAd(true);
                            }
                        }
                    }
                });
    }

    /**
     * 处理广告大弹窗
     */
    public void handleAdDialog(final String tag) {
        AdRouterBean adData = AppAdHelper.get().getAdData(tag);
        // Returns quietly when no list is loaded yet or no unexpired ad matches the tag.
        if (adData == null) {
            return;
        }
        // Records are keyed by "ad_" plus the tag and by the IM account id, so each account gets
        // its own daily limit on each screen.
        AppVisitEntity visitEntity = visits()
                .query().equal(AppVisitEntity_.name, "ad_" + tag)
                .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                .build().findFirst();
        if (visitEntity == null) {
            // A new record has no date, so the check below treats it as never shown.
            // updateAdDialogCount later updates this record.
            visitEntity = new AppVisitEntity();
            visitEntity.setName("ad_" + tag);
            visitEntity.setAccountId(AppAccountHelper.getIMID());
            visits().put(visitEntity);
        }
        //如果今天展示过，就不展示
        if (AppTextHelper.isEmpty(visitEntity.getDateString())
                || !AppTimeHelper.isToday(AppTimeHelper.string2Date(visitEntity.getDateString()))) {
            if (mIsAdShow) {
                return;
            }
            // Loads through the application context with DiskCacheStrategy.ALL, so Glide caches
            // both the source and the decoded image on disk.
            GlideApp.with(App.getContext())
                    .load(adData.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // Glide calls this on the main thread, which setValue requires.
                            HomeAdBean homeAdBean = new HomeAdBean();
                            homeAdBean.mTag = tag;
                            homeAdBean.mDrawable = drawable;
                            mAdDrawableLiveData.setValue(homeAdBean);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * 更新广告展现次数and日期
     */
    public void updateAdDialogCount(String tag) {
        // Looks up the same record handleAdDialog creates. When none exists, no count is stored,
        // but mIsAdShow is still set.
        AppVisitEntity visitEntity = visits()
                .query().equal(AppVisitEntity_.name, "ad_" + tag)
                .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                .build().findFirst();
        if (visitEntity != null) {
            visitEntity.setCount(visitEntity.getCount() + 1);
            // Written in AppTimeHelper's "now" format, which handleAdDialog parses back with
            // string2Date to test for today.
            visitEntity.setDateString(AppTimeHelper.getNowString());
            visits().put(visitEntity);
        }
        mIsAdShow = true;
    }
}
