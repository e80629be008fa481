/*
 * Fills a variant of the home top card that follows the same flow as HomeBannerViewHolder. setData
 * refills the banner carousel, builds a fresh five-wide paged menu row with its adapter and
 * listeners, and shows or hides an announcement strip. Unlike that holder, three menu titles open
 * dedicated column screens, and the indicator count is set directly. The carousel's auto-scroll is
 * paused and resumed through the same lifecycle hooks.
 */
package bczp.activity.ui.home.home.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.ui.home.home.adapter.HomePadColumnAdapter;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.ui.home.home.fragment.HomePadColumnListActivity;
import bczp.activity.ui.home.home.fragment.HomePadColumnViewPagerActivity;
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

public class HomePadBannerViewHolder extends BaseViewHolder implements LifecycleObserver {
    /**
     * Cleared at the start of each setData and refilled, so only the latest response's banners are
     * shown.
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
    @BindView(R.id.tv_home_pad_announcement)
    TextView mTvHomePadAnnouncement;
    @BindView(R.id.ll_home_pad_announcement)
    FrameLayout mLLHomePadAnnouncement;

    private HomePadColumnAdapter mHomePadColumnAdapter;
    private PagerGridLayoutManager mPagerGridLayoutManager;
    public HomePadBannerViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_pad_fragment_banner;
    }

    @Override
    protected void initView() {
        mLLHomeColumnIndicator.setIsSnap(true);
        PagerGridSnapHelper mPagerGridSnapHelper = new PagerGridSnapHelper();
        mPagerGridSnapHelper.attachToRecyclerView(mRvHomeColumn);
        mRvHomeColumn.setNestedScrollingEnabled(false);
        mRvHomeColumn.setFocusableInTouchMode(false);
        mRvHomeColumn.requestFocus();

    }

    /**
     * May run on every refresh; each call creates a new layout manager and adapter and replaces
     * the click listeners. getLxResult and getFuncMenuV3 are used without a null check, so the
     * response must carry both.
     */
    public void setData(BannerAndMenu bannerAndMenu) {
        mAppBanners.clear();
        for (BannerAndMenu.LxResultBean lxResultBean : bannerAndMenu.getLxResult()) {
            mAppBanners.add(new AppBanner(lxResultBean.getPicUrl(), lxResultBean.getUrl(), -1));
        }
        // An empty banner list gets one entry with an empty picture and link, here with -1 as its
        // third value like real banners, so the carousel always has a page and taps on it are
        // ignored.
        if (AppCollectionHelper.isEmpty(mAppBanners)) {
            mAppBanners.add(new AppBanner("", "", -1));
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mAppBanner.getLayoutParams();
        // A 720 px wide screen gives (int)(720 × 0.042592593) = 30 px side margins, and (int)(30 ×
        // 0.8695652) = 26 px on top.
        layoutParams.leftMargin = (int) (UIHelper.getScreenWidth(mContext)*0.042592593f);
        layoutParams.rightMargin = (int) (UIHelper.getScreenWidth(mContext)*0.042592593f);
        layoutParams.topMargin = (int) (layoutParams.rightMargin*0.8695652f);

        mAppBanner.setSource(mAppBanners)
                .startScroll();

        mAppBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(Object currentItem) {
                AppBanner appBanner = (AppBanner) currentItem;
                if (!AppTextHelper.isEmpty(appBanner.getWebUrl())) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(appBanner.getWebUrl());
                    AppShareWebViewActivity.show(mContext, params);
                }
            }
        });

        // Always the 5 form, whatever the number of menu items.
        mPagerGridLayoutManager = new PagerGridLayoutManager(
                1, 5, 1);

        mRvHomeColumn.setLayoutManager(mPagerGridLayoutManager);

        mHomePadColumnAdapter = new HomePadColumnAdapter(null);

        mRvHomeColumn.setAdapter(mHomePadColumnAdapter);
        mHomePadColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerAndMenu.FuncMenuV3Bean menuV3Bean = (BannerAndMenu.FuncMenuV3Bean) adapter.getData().get(position);
                // getTitle is dereferenced here, so every tapped item needs a non-null title. Two
                // titles open the column list screen with that title, the third opens the
                // view-pager screen with the same literal, and all others jump by code and url.
                if (menuV3Bean.getTitle().equals("就业政策")){
                    HomePadColumnListActivity.show(mContext, menuV3Bean.getTitle());
                }else if (menuV3Bean.getTitle().equals("社保卡应用")){
                    HomePadColumnListActivity.show(mContext, menuV3Bean.getTitle());
                }else if (menuV3Bean.getTitle().equals("就业扶贫")){
                    HomePadColumnViewPagerActivity.show(mContext, "就业扶贫");
                }
                else {
                    AppJumpHelper.jumpToActivity((Activity) mContext, menuV3Bean.getCode(), menuV3Bean.getUrl());
                }
            }
        });

        // The page listener and a visible indicator are set up only for more than five items.
        // Otherwise the indicator is GONE and gives up its space, unlike the INVISIBLE choice in
        // the other banner holder.
        if (bannerAndMenu.getFuncMenuV3().size() > 5) {
            mPagerGridLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(final int pageSize) {

                        // setCount runs directly inside the callback rather than being posted to
                        // the indicator's queue.
                        mLLHomeColumnIndicator.setCount(pageSize);


                }

                @Override
                public void onPageSelect(int pageIndex) {
                    mLLHomeColumnIndicator.onPageSelected(pageIndex);

                }
            });
            mLLHomeColumnIndicator.setVisibility(View.VISIBLE);
        }else {
            mLLHomeColumnIndicator.setVisibility(View.GONE);
        }

        mHomePadColumnAdapter.setNewData(bannerAndMenu.getFuncMenuV3());

        // The strip shows only when a notice is present. The click handler calls getNotice again
        // at tap time on the captured response, then opens that notice's url in a web page with
        // sharing off.
        if (bannerAndMenu.getNotice() != null) {
            mTvHomePadAnnouncement.setText(bannerAndMenu.getNotice().getTitle());
            mTvHomePadAnnouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(bannerAndMenu.getNotice().getUrl());
                    params.setNeedShare(false);
                    AppShareWebViewActivity.show(mContext, params);
                }
            });
            mLLHomePadAnnouncement.setVisibility(View.VISIBLE);
        } else {
            mLLHomePadAnnouncement.setVisibility(View.GONE);
        }
    }

    /**
     * These hooks run only once the holder is registered as a Lifecycle observer. They keep the
     * carousel scrolling only while the host is resumed.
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
