/*
 * Shows a four-page image pager as the first-run guide, then hands over to the main screen. The
 * constructor fills the page list before initView passes it to the banner view. A page-change
 * listener reveals the entry button once the last page is selected. A tap on the last page's image
 * clears the guide flag in AppConfig, opens MainActivity and finishes this screen. initTitle,
 * initData and initArguments add nothing of their own.
 */
package bczp.activity.ui.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.data.bean.AppBanner;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.view.AppBannerView;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.widget.banner.widget.Banner.base.BaseBanner;

import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class GuideActivity extends BaseTitleActivity {


    /**
     * Holds the pages in display order. Both the index checked in onPageSelected and the drawable
     * checked in the click handler refer to the last entry, so adding or reordering pages means
     * updating both.
     */
    ArrayList<AppBanner> mAppBanners = new ArrayList<>();

    @BindView(R.id.guide_banner)
    AppBannerView mAppBannerView;

    @BindView(R.id.ll_jump_city_picker)
    RoundTextView mLLJumpCityPicker;

    public GuideActivity() {
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide1));
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide2));
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide3));
        mAppBanners.add(new AppBanner("", "", R.drawable.bg_guide4));
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

    }

    public static void show(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mAppBannerView.setSource(mAppBanners).startScroll();

        mAppBannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // the last guide page reveals the entry button
                if (position == 3) {
                    mLLJumpCityPicker.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAppBannerView.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(Object data) {
                // Only the fourth image ends the guide, and taps on the bg_guide1 to bg_guide3
                // pages have no effect. The flag is cleared before leaving, so SplashFragment
                // takes its non-guide path on the next launch.
                if (((AppBanner) data).getResUrl() == R.drawable.bg_guide4) {
                    AppConfig.setNeedShowGuide(false);
                    MainActivity.show(mActivity);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {


    }
}
