/*
 * Shows an auto-scrolling image banner from the app_banner2 layout, built from Banner records, and
 * decides where each tap leads. setData rebuilds the AppBanner list from scratch, hides the
 * container for a null or empty input, and otherwise starts scrolling. A tap with an "http" link
 * opens a non-sharing web view, any other non-empty link goes to the in-app jump helper with its
 * extra intro, and an empty link is ignored. Scrolling follows ON_RESUME and ON_PAUSE once this
 * observer is added to a lifecycle.
 */
package bczp.activity.ui.home.home.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.ui.home.home.bean.Banner;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppBannerView;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;

public class AppBannerViewHolder2 extends BaseViewHolder implements LifecycleObserver {


    @BindView(R.id.app_banner)
    AppBannerView mAppBanner;
    @BindView(R.id.ll_banner)
    ConstraintLayout mLLBanner;
    /**
     * Cleared on each setData call, so repeated calls replace the banners rather than append to
     * them.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();


    /**
     * The jump-helper branch casts mContext to Activity, so an Activity is required here.
     */
    public AppBannerViewHolder2(Activity context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_banner2;
    }

    @Override
    protected void initView() {

    }


    public void setData(ArrayList<Banner> datas) {
        mAppBanners.clear();

        // A null list and an empty list both hide the block, and nothing is scrolled.
        if (datas == null || datas.size() <= 0) {
            mLLBanner.setVisibility(View.GONE);
        } else {

            mLLBanner.setVisibility(View.VISIBLE);
            for (Banner homeBanner : datas) {
                // App-page records swap the mobile link for their app link and carry their extra
                // intro text along.
                AppBanner banner = new AppBanner(homeBanner.getImgUrl(), homeBanner.getMobileUrl());
                if (homeBanner.isAppPage()) {
                    // Logged before the swap, so this shows the mobile link rather than the final
                    // target.
                    XLog.e("地址" + homeBanner.isAppPage());
                    XLog.e("地址" + banner.getWebUrl());
                    banner.setWebUrl(homeBanner.getAppUrl());
                    banner.setExtIntro(homeBanner.getExtIntro());
                }

                XLog.e("地址" + banner.getWebUrl());
                mAppBanners.add(banner);

            }
            mAppBanner.setSource(mAppBanners).startScroll();

            mAppBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(Object o) {
                    AppBanner appBanner = (AppBanner) o;
                    String webUrl = appBanner.getWebUrl();
                    String extIntro = appBanner.getExtIntro();
                    XLog.e(webUrl);
                    if (!AppTextHelper.isEmpty(webUrl)) {
                        // startsWith("http") also accepts https. A link such as an app page key
                        // without that prefix goes to AppJumpHelper.
                        if (webUrl.startsWith("http")) {
                            AppWebViewParams appWebViewParams = new AppWebViewParams();
                            appWebViewParams.setJumpUrl(webUrl);
                            appWebViewParams.setNeedShare(false);
                            AppShareWebViewActivity.show(mContext, appWebViewParams);
                        } else {
                            AppJumpHelper.jumpToActivity((Activity) mContext, webUrl, extIntro);

                        }
                    }


                }
            });
        }
    }

    /**
     * Restarts scrolling when the observed lifecycle resumes and pairs with the pause handler
     * below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

        mAppBanner.goOnScroll();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void OnPause() {

        mAppBanner.pauseScroll();
    }

}
