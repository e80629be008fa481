/*
 * Shows an auto-scrolling image banner built from Banner records and routes taps on it. setData
 * converts each record to an AppBanner and hides the container when the list is null or empty;
 * otherwise it starts scrolling. A tap whose link starts with "http" opens a web view with sharing
 * turned off, and any other non-empty link goes to the in-app jump helper along with its extra
 * intro text. Once registered with a lifecycle, it resumes and pauses scrolling on ON_RESUME and
 * ON_PAUSE.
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

public class AppBannerViewHolder extends BaseViewHolder implements LifecycleObserver {


    @BindView(R.id.app_banner)
    AppBannerView mAppBanner;
    @BindView(R.id.ll_banner)
    ConstraintLayout mLLBanner;
    /**
     * Reused across setData calls and cleared at the start of each one, so banners from an earlier
     * call do not pile up.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();


    /**
     * The non-web tap path casts mContext back to Activity, so an Activity is required here.
     */
    public AppBannerViewHolder(Activity context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_banner;
    }

    @Override
    protected void initView() {

    }


    public void setData(ArrayList<Banner> datas) {
        mAppBanners.clear();

        // A null list and an empty list are treated alike: the whole block is hidden and no
        // scrolling starts.
        if (datas == null || datas.size() <= 0) {
            mLLBanner.setVisibility(View.GONE);
        } else {

            mLLBanner.setVisibility(View.VISIBLE);
            for (Banner homeBanner : datas) {
                // The tap target is the mobile link by default. For app pages it is replaced by
                // the app link, and the extra intro is copied.
                AppBanner banner = new AppBanner(homeBanner.getImgUrl(), homeBanner.getMobileUrl());
                if (homeBanner.isAppPage()) {
                    // These logs run before the replacement, so they show the mobile link, while
                    // the log after the if shows the final one.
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
                    // An empty link makes the tap do nothing.
                    if (!AppTextHelper.isEmpty(webUrl)) {
                        // The prefix test also matches https links, and any link without the
                        // prefix is handed to the jump helper as an in-app target.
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
     * Resumes auto-scroll when the observed lifecycle resumes and pairs with the pause handler
     * below, so the banner does not scroll while hidden.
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
