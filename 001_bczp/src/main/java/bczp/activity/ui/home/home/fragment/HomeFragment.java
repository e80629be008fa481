/*
 * Builds the home screen: a pull-to-refresh header that can open a second-floor theme page, a
 * ViewPager of job tabs rebuilt from the view model's hope-job list, and entries for login, a VIP
 * activity, an unpassed resume and coupons. initView wires the refresh header and click handlers,
 * initLifeCycles subscribes to view-model LiveData and LiveEventBus channels, and getContentData
 * starts the loads whose results those observers render. The tab observer, the "empRequestParams"
 * bus observer and onActivityResult share mFragments and mCurrentTabPosition and use them to reach
 * the selected tab's fragment. Picker activities report back through onActivityResult, matched by
 * the request-code constants.
 */
package bczp.activity.ui.home.home.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.data.bean.CouponListData;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.ui.common.citypicker.activity.CityPickerActivity;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.ui.home.home.viewmodel.HomeViewModel;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.jobutils.activity.CouponListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.search.activity.OnSubTabRefresh;
import bczp.activity.ui.search.activity.SearchHopeJobDistanceActivity;
import bczp.activity.ui.search.activity.SearchHopeJobListActivity;
import bczp.activity.ui.search.activity.SearchHopeJobTabsActivity;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppAdDialog;
import bczp.activity.view.AppCouponTipDialog;
import bczp.activity.view.LinearGradientForegroundSpan;
import bczp.activity.view.RefreshCustomHeader;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.component.CountDownTimerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppRepeatAnimator;
import cn.cytaria.framework.utils.SystemBarHelper;
import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.baidu.mapapi.search.core.PoiInfo;
import com.flyco.roundview.RoundLinearLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * Implements the navigation tab bar's refresh callback, and that callback reruns getContentData to
 * reload login state, coupons, job tabs and theme.
 */
public class HomeFragment extends BaseDetailFragment<HomeViewModel> implements MainNavigateTabBar.OnRefreshListener {
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.tv_home_location)
    TextView mTvCity;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mLLTabLayout;
    @BindView(R.id.ll_action_unpass)
    RoundLinearLayout mLLUnPass;
    @BindView(R.id.ll_jump_login)
    ConstraintLayout mLLJumpLogin;
    @BindView(R.id.ll_jump_vip_page)
    ConstraintLayout mLLJumpVipPage;
    @BindView(R.id.iv_vip_discount)
    ImageView mIvVipDisCount;
    @BindView(R.id.iv_vip_discount_close)
    ImageView mIvVipDisCountClose;
    @BindView(R.id.ll_jump_coupon_page)
    ConstraintLayout llJumpCouponPage;
    @BindView(R.id.iv_coupon_tip)
    ImageView ivCouponTip;
    @BindView(R.id.tv_coupon_expire)
    TextView tvCouponExpire;
    @BindView(R.id.ll_action_modify_hope_job_tags)
    ImageView mLLActionModifyHopeJobTags;
    @BindView(R.id.iv_unpass_close)
    ImageView mIvUnPassClose;
    @BindView(R.id.ll_search)
    RelativeLayout mLLJumpSearch;
    @BindView(R.id.refresh_header)
    RefreshCustomHeader mCustomHeader;
    @BindView(R.id.refresh_two_level_header)
    TwoLevelHeader mTwoLevelHeader;
    @BindView(R.id.ll_activity_title)
    LinearLayout mActivityTitle;
    @BindView(R.id.ll_tab_layout_container)
    View mLlTabLayoutContainer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.second_floor)
    View mHeaderContent;

    /**
     * Request codes passed to the picker activities started from this fragment; onActivityResult
     * compares the returned code against them to pick a branch.
     */
    public static final int ARGUMENT_REQUEST_CODE_MODIFY_SEARCH_HOPE_JOB_TAGS = 0x01;
    public static final int ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE = 0x03;
    public static final int ARGUMENT_REQUEST_CODE_CITY_PICKER = 0x04;
    private AppHomeViewPagerAdapter mAppHomeViewPagerAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * Index of the selected tab, written in onPageSelected. It survives tab-list rebuilds so the
     * tab observer can reselect the same tab or clamp it when the new list is shorter.
     */
    int mCurrentTabPosition = 0;
    /**
     * Set to the first custom theme of the latest two-level theme event, and read when the header
     * reaches the TwoLevel state to decide what to open.
     */
    BannerAndMenu.CustomTheme mCustomTheme;
    /**
     * Countdown for the coupon expiry label. It is cancelled and unregistered before a replacement
     * is created, so only one timer writes to tvCouponExpire.
     */
    private CountDownTimerComponent mDownTimerComponent;
    /**
     * Created on the first theme event that has an activity menu; later events leave it in place
     * and do not build a second animator.
     */
    private AppRepeatAnimator mObjectAnimator;
    /**
     * Remembers the page listener added by the last tab rebuild, so the next rebuild can remove it
     * before adding its own and onPageSelected is not dispatched once per rebuild.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // The second floor starts disabled and is only switched on by the
        // "home_two_level_theme_data" event when it carries custom themes.
        mTwoLevelHeader.setEnableTwoLevel(false);//禁用二楼
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // Fades the title and tab bar over the first 100 px of pull. For example, offset
                // 50 gives percent 0.5 and alpha 0.5, and any offset of 100 or more gives alpha 0.
                int distance = 100;
                float percentF = Math.min(offset * 1f / distance, 1);
                float targetAlpha = 1 - percentF;
                mActivityTitle.setAlpha(targetAlpha);
                mLlTabLayoutContainer.setAlpha(targetAlpha);
                // Slides the second-floor content down with the pull so its bottom sits at offset
                // plus title height, capped at layout height minus content height. With content
                // 800, title 100 and offset 300, the uncapped value is -400.
                mHeaderContent.setTranslationY(Math.min(offset - mHeaderContent.getHeight() + mActivityTitle.getHeight(), (mRefreshLayout.getLayout().getHeight() - mHeaderContent.getHeight())));
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Released and Finish only report the second-floor state to MainActivity. Reaching
                // TwoLevel opens the current theme's target and then closes the second floor.
                if (newState == RefreshState.TwoLevelReleased) {
                    ((MainActivity) getActivity()).onTwoLevelStatusChange(true);
                } else if (newState == RefreshState.TwoLevelFinish) {
                    ((MainActivity) getActivity()).onTwoLevelStatusChange(false);
                } else if (newState == RefreshState.TwoLevel) {
                    // An app-page theme goes through AppJumpHelper with its app URL; any other
                    // theme opens its mobile URL in the web view with sharing turned off.
                    if (mCustomTheme.isAppPage()){
                        AppJumpHelper.jumpToActivity(getActivity(),mCustomTheme.getAppUrl());
                    }else {
                        AppWebViewParams params = new AppWebViewParams();
                        params.setJumpUrl(mCustomTheme.getMobileUrl());
                        params.setNeedShare(false);
                        AppShareWebViewActivity.show(getContext(), params);
                    }
                    // The header is told to finish two-level mode 500 ms after the target screen
                    // is launched, not in the same callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTwoLevelHeader.finishTwoLevel();
                        }
                    }, 500);
                }
            }
        });
        mLLJumpSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKeyWordActivity.show(getActivity());
            }
        });

        mLLJumpLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAccountHelper.triggerlogin(getActivity(), false);
            }
        });

        mLLActionModifyHopeJobTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the hope-job list screen for a result with the tag-modification request
                // code.
                SearchHopeJobListActivity.show(getActivity(), ARGUMENT_REQUEST_CODE_MODIFY_SEARCH_HOPE_JOB_TAGS);
            }
        });
        mIvVipDisCountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the VIP entry lasts only until the next theme event with a non-empty
                // activity menu, which makes it visible again.
                mLLJumpVipPage.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Rebuilds every tab, adapter and page listener whenever the hope-job list changes, then
        // restores the selected tab as far as the new list allows.
        mViewModel.getSearchHopeJobsLiveData().observe(this, new Observer<List<SearchHopeJobEntity>>() {
            @Override
            public void onChanged(List<SearchHopeJobEntity> searchHopeJobs) {
                // Both branches begin with the same first tab, a HomeSubLikeFragment tied to
                // mRefreshLayout. An empty or missing list leaves it as the only tab.
                if (AppCollectionHelper.isEmpty(searchHopeJobs)) {
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    mTitles.add("最新");
                    HomeSubLikeFragment fragment = HomeSubLikeFragment.newInstance();
                    fragment.setRefreshLayout(mRefreshLayout);
                    mFragments.add(fragment);
                } else {
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    mTitles.add("最新");
                    HomeSubLikeFragment fragment = HomeSubLikeFragment.newInstance();
                    fragment.setRefreshLayout(mRefreshLayout);
                    mFragments.add(fragment);
                    for (int i = 0; i < searchHopeJobs.size(); i++) {
                        Bundle bundle = new Bundle();
                        EmpRequestParams empRequestParams = new EmpRequestParams();
                        SearchHopeJobEntity searchHopeJobEntity = searchHopeJobs.get(i);
                        // The saved address JSON is parsed again for each job. Coordinates,
                        // location name and address are copied only when it has a location; the
                        // remaining fields are set either way.
                        PoiInfo locationInfo = GsonConvert.fromJson(AppConfig.getAddress(), PoiInfo.class);
                        if (locationInfo.getLocation() != null) {
                            empRequestParams.setLng(String.valueOf(locationInfo.getLocation().longitude));
                            empRequestParams.setLat(String.valueOf(locationInfo.getLocation().latitude));
                            empRequestParams.setLocationName(locationInfo.getName());
                            empRequestParams.setLocationAddress(locationInfo.getAddress());
                        }
                        // The selected city code and name fill both the work-city fields and the
                        // work-city-area fields.
                        empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                        empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                        empRequestParams.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                        empRequestParams.setWorkCityAreaName(AppConfig.getSelectCityName());
                        empRequestParams.setJobCategorys(searchHopeJobEntity.getJobCategory());
                        empRequestParams.setJobCategoryNames(searchHopeJobEntity.getJobCategoryName());
                        empRequestParams.setCanChangeCity(false);
                        // Salary code "15" is sent as "0", and every other code is passed through
                        // unchanged.
                        if (searchHopeJobEntity.getSalaryCode().equals("15")) {
                            empRequestParams.setSalaray("0");
                        } else {
                            empRequestParams.setSalaray(searchHopeJobEntity.getSalaryCode());
                        }
                        // Each job tab receives its own request parameters in its arguments
                        // bundle, and its title is the job category name, so titles and fragments
                        // stay index-aligned.
                        bundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
                        mTitles.add(searchHopeJobEntity.getJobCategoryName());
                        mFragments.add(HomeJobTabFragment.newInstance(bundle));
                    }
                }
                // A new adapter on the child fragment manager replaces the old one on each
                // rebuild.
                mAppHomeViewPagerAdapter = new AppHomeViewPagerAdapter(getChildFragmentManager(),
                        mFragments, mTitles);
                mViewPager.setAdapter(mAppHomeViewPagerAdapter);
                // Keeps up to four pages on each side of the current one attached instead of
                // destroying them while swiping.
                mViewPager.setOffscreenPageLimit(4);
                mLLTabLayout.setViewPager(mViewPager);
                ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Records the new index, stops all playing videos, and allows
                        // pull-to-refresh only on the first tab. It then posts request parameters
                        // on the "empRequestParams" channel so the location label follows the tab.
                        mCurrentTabPosition = position;
                        GSYVideoManager.releaseAllVideos();
                        mRefreshLayout.setEnableRefresh(position == 0);
                        // A tab that implements OnSubTabRefresh supplies its own parameters. Any
                        // other tab gets fresh parameters holding only the selected city code and
                        // name.
                        if (mFragments.get(mCurrentTabPosition) instanceof OnSubTabRefresh){
                            LiveEventBus.get("empRequestParams").post(((OnSubTabRefresh) mFragments.get(mCurrentTabPosition)).getEmpRequestParams());
                        }else {
                            EmpRequestParams empRequestParams = new EmpRequestParams();
                            empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                            empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                            LiveEventBus.get("empRequestParams").post(empRequestParams);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                if (mPageChangeListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                mPageChangeListener = mOnPageChangeListener;
                mViewPager.addOnPageChangeListener(mOnPageChangeListener);
                // When the list shrank below the old index and only one tab remains, tab 0 is
                // selected and onPageSelected is called directly, which resets the refresh flag
                // and label. Otherwise the last tab is chosen. Example: index 4 and 3 tabs gives 3
                // < 5, so item 2 is selected.
                if (mFragments.size() < mCurrentTabPosition + 1) {
                    if (mFragments.size() == 1) {
                        mLLTabLayout.setCurrentTab(0);
                        mLLTabLayout.notifyDataSetChanged();
                        mOnPageChangeListener.onPageSelected(0);
                    } else {
                        mViewPager.setCurrentItem(mFragments.size() - 1);
                    }
                } else {
                    // When the old index still exists in the new list, that same tab is selected
                    // again.
                    mViewPager.setCurrentItem(mCurrentTabPosition);
                }
            }
        });
        mViewModel.getThemeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Sets the status bar mode from the skin's tab-bar background color. Luminance
                // below 0.5 calls setStatusBarLightMode and anything else calls
                // setStatusBarDarkMode; a black background (luminance 0) takes the light-mode
                // call.
                double luminance = ColorUtils.calculateLuminance(SkinCompatResources.getColor(getActivity(), R.color.skin_home_tab_layout_bg_color));
                boolean lightColor = luminance < 0.5;
                if (lightColor) {
                    SystemBarHelper.setStatusBarLightMode(getActivity());
                } else {
                    SystemBarHelper.setStatusBarDarkMode(getActivity());
                }
            }
        });

        LiveEventBus.get("home_refresh_enable", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Enable requests are applied only while the first tab is selected, the same rule
                // onPageSelected uses.
                if (mCurrentTabPosition == 0)
                    mRefreshLayout.setEnableRefresh(aBoolean);
            }
        });

        LiveEventBus.get("home_two_level_theme_data", BannerAndMenu.class).observe(this, new Observer<BannerAndMenu>() {
            @Override
            public void onChanged(BannerAndMenu bannerAndMenu) {
                // An empty theme list turns two-level off on both headers. Otherwise both are
                // enabled and only the first theme is kept.
                if (AppCollectionHelper.isEmpty(bannerAndMenu.getCustomThemes())) {//禁用二楼
                    mTwoLevelHeader.setEnableTwoLevel(false);
                    mCustomHeader.setEnableTwoLevel(false);
                } else {
                    mTwoLevelHeader.setEnableTwoLevel(true);
                    mCustomHeader.setEnableTwoLevel(true);
                    mCustomTheme = bannerAndMenu.getCustomThemes().get(0);
                }
                // A non-empty activity menu shows the VIP entry with the first item's picture, a
                // -10° to 10° rotation wobble lasting 300 ms, and a click that opens the first
                // item's URL with sharing on.
                if (!AppCollectionHelper.isEmpty(bannerAndMenu.getActivityMenu())) {
                    mLLJumpVipPage.setVisibility(View.VISIBLE);
                    GlideApp.with(getContext())
                            .load(bannerAndMenu.getActivityMenu().get(0).getPicUrl())
                            .into(mIvVipDisCount);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mIvVipDisCount, "rotation", -10f, 0f, 10f, 0f);
                    animator.setDuration(300);
                    if (mObjectAnimator == null) {
                        // The wobble is wrapped in AppRepeatAnimator with a 3000 ms delay, a
                        // repeat count of 3 and the fragment lifecycle.
                        mObjectAnimator = new AppRepeatAnimator(animator).delay(3000).repeat(3).lifecycle(getLifecycle()).start();
                    }
                    mLLJumpVipPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppWebViewParams params = new AppWebViewParams();
                            params.setTitle("");
                            params.setJumpUrl(bannerAndMenu.getActivityMenu().get(0).getUrl());
                            params.setDescript("");
                            params.setNeedShare(true);
                            AppShareWebViewActivity.show(getActivity(), params);
                        }
                    });
                } else {
                    mLLJumpVipPage.setVisibility(View.GONE);
                }
            }
        });
        // Observed as sticky, so a resume status posted before this subscription is still
        // delivered. This observer only ever shows the banner; it disappears only through its
        // close button.
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT, ResumePrefect.class).observeSticky(this, new Observer<ResumePrefect>() {
            @Override
            public void onChanged(ResumePrefect resumePrefect) {
                if (resumePrefect.isUnPass()) {
                    mLLUnPass.setVisibility(View.VISIBLE);
                    mLLUnPass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResumeManageActivity1.show(getActivity());
                        }
                    });
                    mIvUnPassClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLLUnPass.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        // Default click for the location label. The "empRequestParams" observer below replaces it
        // according to the tab's mode.
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPickerActivity.show(HomeFragment.this, ARGUMENT_REQUEST_CODE_CITY_PICKER, true);
            }
        });
        // Redraws the location label for each posted parameter set. Near mode shows the current
        // tab's distance name with a trailing arrow and opens the distance picker. Any other mode
        // shows the city with a leading icon and opens the city picker.
        LiveEventBus.get("empRequestParams",EmpRequestParams.class).observe(this, new Observer<EmpRequestParams>() {
            @Override
            public void onChanged(EmpRequestParams empRequestParams) {
                // Any exception thrown while reading the current tab's parameters is caught and
                // dropped, leaving the label as it was.
                try {
                    if (empRequestParams.isNearMode){
                        mTvCity.setText(((OnSubTabRefresh)mFragments.get(mCurrentTabPosition)).getEmpRequestParams().getDistanceName());
                        mTvCity.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_down_gray,0);
                        mTvCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchHopeJobDistanceActivity.show(HomeFragment.this, ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE,((OnSubTabRefresh)mFragments.get(mCurrentTabPosition)).getEmpRequestParams());
                            }
                        });
                    }else {
                        mTvCity.setText(empRequestParams.getWorkCityName());
                        mTvCity.setCompoundDrawablesWithIntrinsicBounds(R.drawable.skin_ic_home_change_city,0,0,0);
                        mTvCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CityPickerActivity.show(HomeFragment.this, ARGUMENT_REQUEST_CODE_CITY_PICKER, true);
                            }
                        });
                    }
                }catch (Exception e){

                }
            }
        });
        mViewModel.getCouponListDataLiveData().observe(this, new Observer<CouponListData>() {
            @Override
            public void onChanged(CouponListData couponListData) {
                // Items are scanned in order, and only the first whose coupon id is 2 or 1 is
                // handled before returning. Items with other ids are skipped, and a null list or
                // null data list does nothing.
                if (couponListData == null || couponListData.getDatas() == null) return;
                for (int i = 0; i < couponListData.getDatas().size(); i++) {
                    CouponListData.CouponData couponData = couponListData.getDatas().get(i);
                    if (couponData.getCouponId() == 2) {
                        long currentTime = System.currentTimeMillis();
                        // The expiry timestamp is multiplied by 1000 to turn it into milliseconds
                        // for comparison with System.currentTimeMillis.
                        long expireTime = couponData.getExpireTimeStamp() * 1000L;
                        if (expireTime < currentTime) {//已过期
                            llJumpCouponPage.setVisibility(View.GONE);
                            return;
                        }
                        // Tapping the coupon entry hides it and asks the view model to obtain this
                        // coupon. A true result arrives in the coupon-obtain observer, which opens
                        // the coupon list.
                        llJumpCouponPage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llJumpCouponPage.setVisibility(View.GONE);
                                mViewModel.obtainJwCoupon(couponData.getCouponId());
                            }
                        });
                        // A coupon that is neither received nor used queues an ad dialog with the
                        // coupon background. This happens only when the host activity is
                        // MainActivity, through its dialog queue.
                        if (!couponData.isIsReceive() && !couponData.isIsUsed()) {
                            AppAdDialog appAdDialog = new AppAdDialog(getContext());
                            appAdDialog.setData(new AdRouterBean(), getResources().getDrawable(R.drawable.bg_coupon_dialog));
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).mDialogQueue.showDialog(appAdDialog);
                            }
                        }
                        if (!couponData.isIsUsed()) {//未使用
                            llJumpCouponPage.setVisibility(View.VISIBLE);
                            ivCouponTip.setVisibility(View.VISIBLE);
                            // The previous timer is cancelled and removed from the lifecycle
                            // before replacement, so an older countdown cannot overwrite the label
                            // or hide the entry.
                            if (mDownTimerComponent != null) {
                                mDownTimerComponent.cancel();
                                getLifecycle().removeObserver(mDownTimerComponent);
                            }
                            // Counts down the remaining milliseconds with one-minute ticks.
                            // Example: expiry 90 minutes away gives 5400000 ms and a first label
                            // of "01:30".
                            mDownTimerComponent = new CountDownTimerComponent(expireTime - currentTime, 1000 * 60);
                            mDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
                                @Override
                                public void onStart() {
                                    tvCouponExpire.setText(getCouponExpireStr(expireTime - currentTime));
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvCouponExpire.setText(getCouponExpireStr(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    llJumpCouponPage.setVisibility(View.GONE);
                                }
                            });
                            getLifecycle().addObserver(mDownTimerComponent);
                            mDownTimerComponent.start();
                            // The tip image is hidden 5 seconds after the countdown starts, while
                            // the entry itself stays visible.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ivCouponTip.setVisibility(View.GONE);
                                }
                            }, 5000);
                        }
                        return;
                    } else if (couponData.getCouponId() == 1) {
                        // A coupon with id 1 that is not yet received shows an XPopup tip dialog.
                        // Its confirm button obtains the coupon and then dismisses the dialog.
                        if (!couponData.isIsReceive()) {
                            AppCouponTipDialog couponTipDialog = new AppCouponTipDialog(getActivity());
                            couponTipDialog.setOnConfirmListener(new AppCouponTipDialog.OnConfirmListener() {
                                @Override
                                public void confirm() {
                                    mViewModel.obtainJwCoupon(couponData.getCouponId());
                                    couponTipDialog.dismiss();
                                }
                            });
                            new XPopup.Builder(getContext())
                                    .asCustom(couponTipDialog)
                                    .show();
                        }
                        return;
                    }
                }
            }
        });
        mViewModel.getCouponObtainLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the coupon list only when the view model reports that obtaining the coupon
                // succeeded.
                if (aBoolean) {
                    CouponListActivity.show(getActivity());
                }
            }
        });
    }

    /**
     * Formats remaining time for the coupon label. Anything over 24 hours shows whole days rounded
     * down (2.5 days gives 2). Otherwise it shows zero-padded hours and minutes; exactly 24 hours
     * gives "24:00" and 5400000 ms gives "01:30".
     */
    private SpannableString getCouponExpireStr(long timestamp) {
        if (timestamp > 24 * 60 * 60 * 1000L) {
            //大于一天
            long day = timestamp / (24 * 60 * 60 * 1000L);
            SpannableString spannableString = new SpannableString(day + "天后过期");
            // The gradient span width is estimated as text size times character count, covering
            // the whole string.
            LinearGradientForegroundSpan shader = new LinearGradientForegroundSpan(Color.parseColor("#fde480"), Color.parseColor("#fffcdc"), (int) (tvCouponExpire.getPaint().getTextSize() * spannableString.length()));
            spannableString.setSpan(shader, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            int hour = (int) (timestamp / (1000 * 60 * 60));
            int min = (int) (timestamp % (1000 * 60 * 60) / (1000 * 60));
            SpannableString spannableString = new SpannableString(getFull0(hour) + ":" + getFull0(min));
            LinearGradientForegroundSpan shader = new LinearGradientForegroundSpan(Color.parseColor("#fde480"), Color.parseColor("#fffcdc"), (int) (tvCouponExpire.getPaint().getTextSize() * spannableString.length()));
            spannableString.setSpan(shader, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    public static String getFull0(int num) {
        // Pads a single digit with a leading zero: 7 becomes "07" and 12 stays "12".
        return num > 9 ? num + "" : ("0" + num);
    }

    /**
     * Shows the saved city, then branches on login. A logged-in user has the login bar hidden and
     * coupons loaded; a logged-out user sees the login bar and the coupon entry is hidden. It then
     * requests job tabs and theme, whose results reach the observers in initLifeCycles.
     */
    @Override
    protected void getContentData() {
        mTvCity.setText(AppConfig.getSelectCityName());
        if (AppAccountHelper.isLogin()) {
            mLLJumpLogin.setVisibility(View.GONE);
            mViewModel.loadJwCoupon();
        } else {
            mLLJumpLogin.setVisibility(View.VISIBLE);
            llJumpCouponPage.setVisibility(View.GONE);
        }
        mViewModel.bindSearchHopeJobTabs();
        mViewModel.getAppTheme();
    }

    /**
     * Pager adapter over the fragment and title lists handed to it, which are index-aligned. The
     * resume-only-current behavior keeps every page except the visible one below the resumed
     * state.
     */
    class AppHomeViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private List<String> mTitles;
        private Fragment mCurFragment;

        public AppHomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mFragments = fragments;
            this.mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages when no fragment list was given.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    public void onTabRefresh() {
        getContentData();
    }

    /**
     * Forwards a refresh to each tab fragment that implements the tab bar's refresh callback. It
     * is used after a city change so every tab reloads with the new city.
     */
    public void refreshFragments(){
        for (Fragment item : mFragments) {
            if (item != null && item instanceof MainNavigateTabBar.OnRefreshListener) {
                ((MainNavigateTabBar.OnRefreshListener) item).onTabRefresh();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Results other than RESULT_OK are ignored. A distance result updates the label and pushes the
     * returned parameters into the current tab. A city result relabels from AppConfig, reloads the
     * theme and refreshes every tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_HOPE_JOB_DISTANCE) {
            EmpRequestParams empRequestParams = (EmpRequestParams) data.getSerializableExtra(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS);
            mTvCity.setText(empRequestParams.getDistanceName());
            ((OnSubTabRefresh)mFragments.get(mCurrentTabPosition)).onSubTabRefresh(empRequestParams);
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_CITY_PICKER) {
            mTvCity.setText(AppConfig.getSelectCityName());
            mViewModel.getAppTheme();
            refreshFragments();
        }
    }
}
