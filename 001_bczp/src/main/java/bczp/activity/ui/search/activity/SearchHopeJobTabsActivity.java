/*
 * Shows the user's desired-job entries as swipeable tabs, each a HomeJobTabFragment given its own
 * EmpRequestParams. initData asks SearchResultListViewModel to load the entries, and the LiveData
 * observer registered in initLifeCycles rebuilds the titles, fragments and pager adapter on every
 * emission; a LOGIN event triggers the same load again. With no entries, one blank tab carrying
 * only the selected city appears along with an animated hint. Playing videos are released before
 * opening the list or keyword screens and whenever another tab is selected.
 */
package bczp.activity.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.SearchHopeJobEntity;
import bczp.activity.ui.home.home.fragment.HomeJobTabFragment;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

//意向工作-标签
public class SearchHopeJobTabsActivity extends BaseViewModelActivity<SearchResultListViewModel> {

    /**
     * Request code used when opening SearchHopeJobListActivity from the edit button.
     */
    public static final int ARGUMENT_REQUEST_CODE_MODIFY_SEARCH_HOPE_JOB_TAGS = 0x01;
    /**
     * Bundle key for an EmpRequestParams, shared with the area and distance screens.
     */
    public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.ll_action_modify_hope_job_tags)
    ImageView mLLActionModifyHopeJobTags;
    @BindView(R.id.ll_action_jump_search_keyword)
    ImageView mLLActionJumpSearchKeyWord;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_search_hope_empty_tip)
    TextView mTvSearchHopeEmptyTip;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mLLTabLayout;

    /**
     * Both lists are replaced together on each emission and stay index-aligned. mTitles also keeps
     * the previous tab count for detecting an added entry.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private SearchHopeJobPagerAdapter mSearchHopeJobPagerAdapter;
    /**
     * Kept so the old listener can be removed before a new one is added; otherwise every emission
     * would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener mReleaseVideoOnPageChange;


    public static void show(Context context) {
        Intent intent = new Intent(context, SearchHopeJobTabsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        //返回
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {

        //跳转意向工作-标签列表界面
        mLLActionModifyHopeJobTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //释放所有视频
                GSYVideoManager.releaseAllVideos();
                SearchHopeJobListActivity.show(mActivity, ARGUMENT_REQUEST_CODE_MODIFY_SEARCH_HOPE_JOB_TAGS);
            }
        });


        //跳转意向工作-关键字输入界面
        mLLActionJumpSearchKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //释放所有视频
                GSYVideoManager.releaseAllVideos();
                SearchKeyWordActivity.show(mActivity);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Called for each new list while the activity is at least started. It never updates the
        // current adapter in place; it always installs a new one.
        mViewModel.getSearchHopeJobsLiveData().observe(this, new Observer<List<SearchHopeJobEntity>>() {
            @Override
            public void onChanged(List<SearchHopeJobEntity> searchHopeJobEntities) {

                //清空动画
                mTvSearchHopeEmptyTip.clearAnimation();
                // The tip is hidden first and shown again only by the empty branch, so a non-empty
                // list always hides it.
                mTvSearchHopeEmptyTip.setVisibility(View.GONE);

                boolean isHopeJobTabsAdd = false;

                if (AppCollectionHelper.isEmpty(searchHopeJobEntities)) {
                    mTvSearchHopeEmptyTip.setVisibility(View.VISIBLE);
                    // Moves the tip from 0 to -7 pixels horizontally and back, 350 ms each way,
                    // endlessly: -1 equals Animation.INFINITE. The overshoot interpolator makes
                    // each leg pass its end before settling.
                    TranslateAnimation mTranslateAnimation = new TranslateAnimation(0f, -7f, 0f, 0f);
                    mTranslateAnimation.setInterpolator(new OvershootInterpolator());
                    mTranslateAnimation.setDuration(350);
                    mTranslateAnimation.setRepeatCount(-1);
                    mTranslateAnimation.setRepeatMode(Animation.REVERSE);//重复方向
                    mTvSearchHopeEmptyTip.startAnimation(mTranslateAnimation);

                    //如果意向工作标签为空则新建一个
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    // One blank title matches the single placeholder fragment, so both lists have
                    // size one.
                    mTitles.add("");
                    Bundle mBundle = new Bundle();
                    EmpRequestParams empRequestParams = new EmpRequestParams();
                    empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                    empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                    mBundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
                    mFragments.add(HomeJobTabFragment.newInstance(mBundle));

                    mSearchHopeJobPagerAdapter = new SearchHopeJobPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                    mViewPager.setAdapter(mSearchHopeJobPagerAdapter);
                    // Keeps up to three pages on each side of the current one created.
                    mViewPager.setOffscreenPageLimit(3);
                    mLLTabLayout.setViewPager(mViewPager);

                } else {

                    //如果新添加了标签则定位到最后一个Tab
                    if (mTitles != null) {
                        // Compares with the previous tab count. After the empty placeholder,
                        // mTitles holds one blank title, so going from no entries to one is not
                        // treated as an addition, while going to two is and selects index 1. On
                        // the first emission mTitles is null and no tab is forced.
                        if (searchHopeJobEntities.size() > mTitles.size()) {
                            isHopeJobTabsAdd = true;
                        }
                    }

                    // New lists are created rather than cleared, because the old adapter still
                    // holds the previous ones.
                    mTitles = new ArrayList<>();
                    mFragments = new ArrayList<>();

                    for (SearchHopeJobEntity searchHopeJobEntity : searchHopeJobEntities) {
                        mTitles.add(searchHopeJobEntity.getJobCategoryName());

                        Bundle mBundle = new Bundle();
                        EmpRequestParams empRequestParams = new EmpRequestParams();
                        empRequestParams.setWorkCity(AppConfig.getSelectCityCode());
                        empRequestParams.setWorkCityName(AppConfig.getSelectCityName());
                        // Tabs share the selected city and differ only in the entry's job category
                        // and salary.
                        empRequestParams.setJobCategorys(searchHopeJobEntity.getJobCategory());
                        empRequestParams.setJobCategoryNames(searchHopeJobEntity.getJobCategoryName());
                        //将15转成0
                        if (searchHopeJobEntity.getSalaryCode().equals("15")) {
                            // getSalaryCode must not be null, since equals is called on it; any
                            // code other than "15" is passed through unchanged.
                            empRequestParams.setSalaray("0");
                        } else {
                            empRequestParams.setSalaray(searchHopeJobEntity.getSalaryCode());
                        }
                        mBundle.putSerializable(SearchHopeJobTabsActivity.ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
                        mFragments.add(HomeJobTabFragment.newInstance(mBundle));
                    }

                    mSearchHopeJobPagerAdapter = new SearchHopeJobPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                    mViewPager.setAdapter(mSearchHopeJobPagerAdapter);
                    mViewPager.setOffscreenPageLimit(3);
                    mLLTabLayout.setViewPager(mViewPager);

                    //切换前结束上一次播放
                    if (mReleaseVideoOnPageChange != null) {
                        mViewPager.removeOnPageChangeListener(mReleaseVideoOnPageChange);
                    }
                    mReleaseVideoOnPageChange = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Releases every player when another tab is selected, so video in the
                            // tab being left stops.
                            GSYVideoManager.releaseAllVideos();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    };
                    mViewPager.addOnPageChangeListener(mReleaseVideoOnPageChange);

                    //如果新添加了标签则定位到最后一个Tab
                    if (isHopeJobTabsAdd) {
                        // Selects the last tab: for example, with three entries where there were
                        // two, index 2.
                        mViewPager.setCurrentItem(searchHopeJobEntities.size() - 1);
                    }
                }

            }
        });

        //登录后重新加载意向工作标签
        LiveEventBus.get("LOGIN", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        mViewModel.bindSearchHopeJobTabs();
                    }
                });


    }

    @Override
    protected void initData() {
        // Only starts the load; the tabs are built when the result reaches the observer set up in
        // initLifeCycles.
        mViewModel.bindSearchHopeJobTabs();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tip's animation repeats endlessly, so it is stopped here; the null check covers a
        // field that is already cleared.
        if (mTvSearchHopeEmptyTip != null) {
            mTvSearchHopeEmptyTip.clearAnimation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_hope_job_tabs_activity;
    }


    /**
     * Wraps the lists it is given. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
     * fragment is resumed and the others stay started; pages outside the offscreen limit are
     * destroyed with their state saved.
     */
    class SearchHopeJobPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private List<String> mTitles;

        public SearchHopeJobPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitles) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mFragments = mFragments;
            this.mTitles = mTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null fragment list counts as zero pages. The title list must be at least as long,
            // because getPageTitle indexes it directly.
            return null == mFragments ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

    }
}
