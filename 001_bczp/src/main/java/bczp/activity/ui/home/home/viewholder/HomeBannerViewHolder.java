/*
 * Fills the home page's top card from one BannerAndMenu response: an auto-scrolling banner
 * carousel, a paged row of menu shortcuts, and an optional clickable background image. setData is
 * the single entry point and can run again on each refresh. Each call refills the shared banner
 * list, builds a new layout manager and adapter for the menu row, and replaces every click
 * listener it sets. The page indicator is wired to the layout manager only when there are more
 * than five menu items. Lifecycle hooks pause the carousel's auto-scroll while the host is not
 * resumed.
 */
package bczp.activity.ui.home.home.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.ui.home.home.adapter.HomeColumnAdapter;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.HomeBannerView;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;
import cn.cytaria.framework.widget.indicator.FlycoPageIndicaor;
import cn.cytaria.framework.widget.recycler.PagerGridLayoutManager;
import cn.cytaria.framework.widget.recycler.PagerGridSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class HomeBannerViewHolder extends BaseViewHolder implements LifecycleObserver {
    /**
     * Reused across binds: setData clears it before refilling, so banners from an earlier response
     * never linger.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();
    @BindView(R.id.app_banner)
    HomeBannerView mAppBanner;
    @BindView(R.id.iv_banner_background)
    ImageView mIvBannerBg;
    @BindView(R.id.rv_home_column)
    RecyclerView mRvHomeColumn;
    @BindView(R.id.ll_home_column_indicator)
    FlycoPageIndicaor mLLHomeColumnIndicator;

    private HomeColumnAdapter mHomeColumnAdapter;
    private PagerGridLayoutManager mPagerGridLayoutManager;
    public HomeBannerViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_banner;
    }

    @Override
    protected void initView() {
        // Snap mode on the indicator pairs with the snap helper attached to the same menu list
        // just below.
        mLLHomeColumnIndicator.setIsSnap(true);
        PagerGridSnapHelper mPagerGridSnapHelper = new PagerGridSnapHelper();
        mPagerGridSnapHelper.attachToRecyclerView(mRvHomeColumn);
        mRvHomeColumn.setNestedScrollingEnabled(false);
        mRvHomeColumn.setFocusableInTouchMode(false);
        mRvHomeColumn.requestFocus();

    }

    /**
     * Rebinds the whole card and may be called many times. getLxResult and getFuncMenuV3 are
     * iterated or sized without a null check, so the response must carry both lists.
     */
    public void setData(BannerAndMenu bannerAndMenu) {
        mAppBanners.clear();
        for (BannerAndMenu.LxResultBean lxResultBean : bannerAndMenu.getLxResult()) {
            mAppBanners.add(new AppBanner(lxResultBean.getPicUrl(), lxResultBean.getUrl(), -1));
        }
        // With no banners, one entry with an empty picture and link is added so the carousel still
        // has a page; its empty link makes the click handler below ignore taps on it.
        if (AppCollectionHelper.isEmpty(mAppBanners)) {
            mAppBanners.add(new AppBanner("", "", 0));
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAppBanner.getLayoutParams();
        // Side margins scale with screen width: a 1080 px wide screen gives (int)(1080 ×
        // 0.042592593) = 46 px on each side, and the top margin is that side margin times
        // 0.8695652, about 40 px after truncation.
        layoutParams.leftMargin = (int) (UIHelper.getScreenWidth(mContext)*0.042592593f);
        layoutParams.rightMargin = (int) (UIHelper.getScreenWidth(mContext)*0.042592593f);
        layoutParams.topMargin = (int) (layoutParams.rightMargin*0.8695652f);

        mAppBanner.setSource(mAppBanners)
                .startScroll();

        mAppBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(Object currentItem) {
                AppBanner appBanner = (AppBanner) currentItem;
                // Only banners with a non-empty link open a web page; taps on the others do
                // nothing.
                if (!AppTextHelper.isEmpty(appBanner.getWebUrl())) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(appBanner.getWebUrl());
                    AppShareWebViewActivity.show(mContext, params);
                }
            }
        });

        // Picks the second constructor argument from the menu count: fewer than 4 items give 3,
        // exactly 4 gives 4, and 5 or more give 5; for example, 7 items use 5.
        if (bannerAndMenu.getFuncMenuV3().size()<5){
            if (bannerAndMenu.getFuncMenuV3().size()<4){
                mPagerGridLayoutManager = new PagerGridLayoutManager(
                        1, 3, 1);
            }else{
                mPagerGridLayoutManager = new PagerGridLayoutManager(
                        1, 4, 1);
            }
        }else{
            mPagerGridLayoutManager = new PagerGridLayoutManager(
                    1, 5, 1);
        }
        mRvHomeColumn.setLayoutManager(mPagerGridLayoutManager);

        // Starts empty; its data is set only at the end, after the click and page listeners are in
        // place.
        mHomeColumnAdapter = new HomeColumnAdapter(null);

        mRvHomeColumn.setAdapter(mHomeColumnAdapter);
        mHomeColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerAndMenu.FuncMenuV3Bean menuV3Bean = (BannerAndMenu.FuncMenuV3Bean) adapter.getData().get(position);
                // Only the menu whose title equals this literal asks for login first, and it jumps
                // only when triggerlogin returns true. Calling equals on the literal means a null
                // title falls through to the plain jump.
                if ("建融家园".equals(menuV3Bean.getTitle())){
                    if (AppAccountHelper.triggerlogin((Activity) mContext)) {
                        AppJumpHelper.jumpToActivity((Activity) mContext, menuV3Bean.getCode(), menuV3Bean.getUrl());
                    }
                }else {
                    AppJumpHelper.jumpToActivity((Activity) mContext, menuV3Bean.getCode(), menuV3Bean.getUrl());
                }
            }
        });

        // The indicator is used only for more than five items, for example 6. Otherwise it is
        // INVISIBLE, which still keeps its space in the layout.
        if (bannerAndMenu.getFuncMenuV3().size() > 5) {
            mPagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(final int pageSize) {
                    // setCount is posted to the indicator's message queue instead of being called
                    // inside the layout manager's callback, so it runs on a later turn of the main
                    // thread.
                    mLLHomeColumnIndicator.post(new Runnable() {
                        @Override
                        public void run() {

                            mLLHomeColumnIndicator.setCount(pageSize);

                        }
                    });
                }

                @Override
                public void onPageSelect(int pageIndex) {
                    mLLHomeColumnIndicator.onPageSelected(pageIndex);

                }
            });
            mLLHomeColumnIndicator.setVisibility(View.VISIBLE);
        }else {
            mLLHomeColumnIndicator.setVisibility(View.INVISIBLE);
        }

        mHomeColumnAdapter.setNewData(bannerAndMenu.getFuncMenuV3());


        // Only the first custom theme is used. Tapping the background then opens either an in-app
        // page from its app url or, when isAppPage is false, a web page from its mobile url with
        // sharing off.
        if (!AppCollectionHelper.isEmpty(bannerAndMenu.getCustomThemes())) {
            BannerAndMenu.CustomTheme customTheme = bannerAndMenu.getCustomThemes().get(0);
            mIvBannerBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customTheme.isAppPage()) {
                        AppJumpHelper.jumpToActivity((Activity) mContext, customTheme.getAppUrl());
                    } else {
                        AppWebViewParams params = new AppWebViewParams();
                        params.setJumpUrl(customTheme.getMobileUrl());
                        params.setNeedShare(false);
                        AppShareWebViewActivity.show(mContext, params);
                    }
                }
            });
        } else {
            // Drops any listener left by an earlier bind, so a response with no theme leaves the
            // background unclickable.
            mIvBannerBg.setOnClickListener(null);
        }
    }

    /**
     * These hooks fire only while the holder is registered as an observer on a Lifecycle. They
     * resume and pause the banner's auto-scroll together with the host.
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
