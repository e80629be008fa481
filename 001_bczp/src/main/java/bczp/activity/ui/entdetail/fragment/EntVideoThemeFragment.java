/*
 * Shows an ad banner above a list of theme blocks. getContentData asks the view model for the
 * theme, and the observer set up in initLifeCycles turns the theme's ads into banner entries and
 * hands its blocks to the list adapter. A city-change event that carries a location update runs
 * getContentData again, so the same observer refreshes both the banner and the list. onResume and
 * onPause start and pause the banner's scrolling.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.data.event.EventChangeCity;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.adapter.EntVideoThemeItemAdapter;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.entdetail.bean.EntVideoTheme;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.view.AppBannerView;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 企业视频主题
 */
public class EntVideoThemeFragment extends BaseRvListNoRefreshAndMoreFragment<EntDetailViewModel> {

    @BindView(R.id.app_banner)
    AppBannerView mAppBannerView;

    /**
     * Shared between the theme observer, which refills it, and the banner click listener, which
     * reads it at click time, so a click always sees the entries from the latest emission.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();

    /**
     * The arguments Bundle is empty; the fragment needs nothing passed in.
     */
    public static EntVideoThemeFragment newInstance() {
        Bundle args = new Bundle();
        EntVideoThemeFragment fragment = new EntVideoThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_video_theme_layout;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Bound to this fragment's lifecycle, so emissions stop once it is destroyed; each
        // emission rebuilds the banner and replaces the list.
        mViewModel.getEntVideoThemeLiveData().observe(this, new Observer<EntVideoTheme>() {
            @Override
            public void onChanged(EntVideoTheme entVideoTheme) {
                // Cleared before refilling so a reload, such as after a city change, replaces the
                // old ads instead of appending duplicates.
                mAppBanners.clear();
                List<EntVideoTheme.AdsBean> ads = entVideoTheme.getAds();
                if (!AppCollectionHelper.isEmpty(ads)) {
                    for (EntVideoTheme.AdsBean adsBean : ads) {
                        mAppBanners.add(new AppBanner(adsBean.getPicUrl(), String.valueOf(adsBean.getVideoID())));
                    }
                    mAppBannerView.setSource(mAppBanners).startScroll();
                    // The listener is set again on every emission, but it only reads mAppBanners,
                    // so replacing it has no further effect.
                    mAppBannerView.setOnItemClick(new BaseBanner.OnItemClick() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            AppBanner banner = (AppBanner) o;
                            if (!AppTextHelper.isEmpty(String.valueOf(banner.getWebUrl()))) {
                                ArrayList<EntVideoBaseItem> items = new ArrayList<>();
                                // Builds one item per banner in banner order, so the clicked
                                // position indexes the same entry in the list; with three banners,
                                // tapping the second passes all three items and position 1.
                                for (int i = 0; i < mAppBanners.size(); i++) {
                                    AppBanner appBanner = mAppBanners.get(i);
                                    items.add(new EntVideoBaseItem(appBanner.getWebUrl()));
                                }
                                EntVideoDetailListActivity.show(getContext(), items, position);
                            }
                        }
                    });
                    mAppBannerView.setVisibility(View.VISIBLE);
                } else {
                    mAppBannerView.setVisibility(View.GONE);
                }
                // Blocks are replaced whether or not there were any ads, so an empty ad list hides
                // only the banner.
                mBaseAdapter.setNewData(entVideoTheme.getBlocks());
            }
        });

        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_CITY_CHANGE, EventChangeCity.class).observe(this, new Observer<EventChangeCity>() {
            @Override
            public void onChanged(EventChangeCity eventChangeCity) {
                // Only events flagged as a location update reload; other city-change events are
                // ignored.
                if (eventChangeCity.isUpdateLocation()) {
                    getContentData();
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The result comes back through getEntVideoThemeLiveData to the observer registered in
        // initLifeCycles.
        mViewModel.getEntVideoTheme();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntVideoThemeItemAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the scrolling that onPause halts, including after the first load, where
        // startScroll also runs once data arrives.
        mAppBannerView.startScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAppBannerView.pauseScroll();
    }
}
