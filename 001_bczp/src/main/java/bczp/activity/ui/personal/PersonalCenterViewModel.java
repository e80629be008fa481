/*
 * Each load method sends its own OkHttp request and posts the outcome into one LiveData, which the
 * tab observes through the matching getter. The methods differ on failure: banners and the
 * invitation count keep their old value, the ad strip gets an empty list, the coupon claim and the
 * avatar upload show the server's message. The invitation count also follows two LiveEventBus
 * events; bindInvitationListener registers the observer once and onCleared removes it. The avatar
 * upload drives the inherited dialog LiveData, showing the progress dialog before the request and
 * dismissing it on either outcome.
 */
package bczp.activity.ui.personal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.ui.ad.bean.AppAdListResponse;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Data of the 我的 tab: the top banners and the ad strip, the count of new invitations (kept up to
 * date while the tab lives), the new-user coupon and claiming it, and the avatar upload.
 */
public class PersonalCenterViewModel extends BaseViewModel {

    /**
     * Set only by a successful response that has data.
     */
    private MutableLiveData<ArrayList<Banner>> mBannerLiveData = new MutableLiveData<>();
    /**
     * Gets a value after every response or error, an empty list when there is nothing to show.
     */
    private MutableLiveData<List<AdRouterBean>> mAdPersonalsLiveData = new MutableLiveData<>();
    /**
     * 0 while no user is logged in, otherwise the server's count.
     */
    private MutableLiveData<Integer> mInvitationMsgCountLiveData = new MutableLiveData<>();
    /**
     * Set on any success code, even when the data is null.
     */
    private MutableLiveData<CouponListData> mCouponListDataLiveData = new MutableLiveData<>();
    /**
     * Only ever set to true, once for each successful claim.
     */
    private MutableLiveData<Boolean> mCouponObtainLiveData = new MutableLiveData<>();

    /**
     * Reloads the invitation count when the account info is refreshed or a user logs in.
     */
    private final Observer<Object> mInvitationRefreshObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object o) {
            loadInvitationMsgCount();
        }
    };
    /**
     * Guards against registering the observer twice and tells onCleared whether there is anything
     * to remove.
     */
    private boolean mIsInvitationListenerBound;

    public MutableLiveData<ArrayList<Banner>> getBannerLiveData() {
        return mBannerLiveData;
    }

    public MutableLiveData<List<AdRouterBean>> getAdPersonalsLiveData() {
        return mAdPersonalsLiveData;
    }

    public MutableLiveData<Integer> getInvitationMsgCountLiveData() {
        return mInvitationMsgCountLiveData;
    }

    public MutableLiveData<CouponListData> getCouponListDataLiveData() {
        return mCouponListDataLiveData;
    }

    public MutableLiveData<Boolean> getCouponObtainLiveData() {
        return mCouponObtainLiveData;
    }

    /**
     * 个人中心顶部轮播图. Failures leave the banners as they were.
     */
    public void getBanner() {
        // The banners come from the same address as the ad strip; the Action parameter picks
        // JwCenter, for the selected city's site code.
        OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA)
                .addParams("Action", "JwCenter")
                .addParams("SiteCode", AppConfig.getSelectCitySiteCode())
                .build().execute(new AppJsonCallback<AppResponse<ArrayList<Banner>>>() {
            @Override
            public void onResponse(AppResponse<ArrayList<Banner>> response, int id) {
                // A failure code or missing data leaves the previous banners, and onError does
                // nothing.
                if (response.isSuccessCode() && response.getData() != null) {
                    mBannerLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 个人中心广告位. A failed request posts an empty list, which hides the strip.
     */
    public void getAppPersonalAdData() {
        Map<String, String> params = new HashMap<>();
        params.put("Action", "personalad");
        params.put("Device", "3");
        params.put("SiteCode", AppConfig.getSelectCitySiteCode());
        OkHttpUtils.get().url(UrlHelper.GET_HOME_BANNER_DATA).params(params).build()
                .execute(new AppJsonCallback<AppResponse<AppAdListResponse>>() {
                    @Override
                    public void onResponse(AppResponse<AppAdListResponse> response, int id) {
                        // Any of the three missing falls to the empty list, so the observer always
                        // hears back.
                        if (response.isSuccessCode() && response.getData() != null && response.getData().getDatas() != null) {
                            mAdPersonalsLiveData.setValue(response.getData().getDatas());
                        } else {
                            mAdPersonalsLiveData.setValue(new ArrayList<AdRouterBean>());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mAdPersonalsLiveData.setValue(new ArrayList<AdRouterBean>());
                    }
                });
    }

    /**
     * Loads the count of new invitations now and again whenever the account is refreshed or a
     * user logs in, until this view model is cleared. Binding twice binds once.
     */
    public void bindInvitationListener() {
        if (!mIsInvitationListenerBound) {
            mIsInvitationListenerBound = true;
            // observeForever is not tied to any lifecycle, so these registrations last until
            // onCleared removes them; the same observer serves both events.
            LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_REFRESH_ACCOUNTINFO, Object.class).observeForever(mInvitationRefreshObserver);
            LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_USER_LOGIN, Object.class).observeForever(mInvitationRefreshObserver);
        }
        // Loads at once on every call, even when the listener was already bound.
        loadInvitationMsgCount();
    }

    /**
     * The number of invitations not yet read (/Jw/GetNewRecinvCount.ashx); 0 when not logged in.
     */
    private void loadInvitationMsgCount() {
        // With no user logged in, 0 is posted without a request, which clears the count at once,
        // for example after logout.
        if (!AppAccountHelper.isLogin()) {
            mInvitationMsgCountLiveData.setValue(0);
            return;
        }
        OkHttpUtils.get().url(UrlHelper.GET_PERSONAL_UNREAD_MSG_COUNT).build()
                .execute(new AppJsonCallback<AppResponse<Integer>>() {
                    @Override
                    public void onResponse(AppResponse<Integer> response, int id) {
                        // A failure code, null data or an error keeps the last count.
                        if (response.isSuccessCode() && response.getData() != null) {
                            mInvitationMsgCountLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * The user's coupons (/jw/GetJwCoupon.ashx, get). A failure code keeps the previous value.
     */
    public void loadJwCoupon() {
        OkHttpUtils.get().url(UrlHelper.GET_JW_COUPON)
                .addParams("action", "get")
                .build()
                .execute(new AppJsonCallback<AppResponse<CouponListData>>() {
                    @Override
                    public void onResponse(AppResponse<CouponListData> response, int id) {
                        // There is no onError here, so a failed request leaves the previous
                        // coupons.
                        if (response.isSuccessCode()) {
                            mCouponListDataLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Claims a coupon; true is posted on success, otherwise the server's message is shown.
     */
    public void obtainJwCoupon(int couponId) {
        // The coupon id goes as a decimal string: 12 becomes "12".
        OkHttpUtils.get().url(UrlHelper.GET_JW_COUPON)
                .addParams("action", "receive")
                .addParams("CouponId", String.valueOf(couponId))
                .build()
                .execute(new AppJsonCallback<AppResponse<CouponListData>>() {
                    @Override
                    public void onResponse(AppResponse<CouponListData> response, int id) {
                        if (response.isSuccessCode()) {
                            mCouponObtainLiveData.setValue(true);
                        } else {
                            AppToastHelper.error(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads an avatar (/Jw/UpLogo.ashx, UpPic): with a source, the default picture it names
     * (Defpic); otherwise the picture file at path. The new picture goes into the account and
     * "update_user_avatar" tells the screens.
     */
    public void postPic(String path, String source) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addParams("Action", "UpPic")
                .url(UrlHelper.CHECK_PICTURE);
        // A non-empty source wins: the default picture is sent by name and path is not read.
        if (!AppTextHelper.isEmpty(source)) {
            postFormBuilder.addParams("Defpic", source);
        } else {
            File file = new File(path);
            // When the file does not exist, no file part is added and the request still goes out,
            // carrying only Action.
            if (file.exists()) {
                Map<String, File> fileMap = new HashMap<>();
                // The file is keyed by its own path inside the "Files" part.
                fileMap.put(path, file);
                postFormBuilder.files("Files", fileMap);
            }
        }
        postFormBuilder.build().execute(new AppJsonCallback<AppResponse<String>>() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                super.onBefore(request, id);
                // The dialog is shown before the request, and both onError and onResponse dismiss
                // it.
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error("上传失败，请重新选择照片！");
            }

            @Override
            public void onResponse(AppResponse<String> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // The returned data is stored as the cached account's picture before the event
                    // tells the screens to redraw.
                    AppAccountHelper.getAccountInfo().setPic(response.getData());
                    LiveEventBus.get("update_user_avatar").post(new Object());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the observer only if bindInvitationListener registered it.
        if (mIsInvitationListenerBound) {
            LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_REFRESH_ACCOUNTINFO, Object.class).removeObserver(mInvitationRefreshObserver);
            LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_USER_LOGIN, Object.class).removeObserver(mInvitationRefreshObserver);
        }
    }
}
