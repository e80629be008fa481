/*
 * Hosts the two circle list pages, recommend and same city, in a ViewPager driven by a sliding tab
 * bar. A tab reselect is forwarded to the page the adapter currently shows, if that page
 * implements OnTabReselectListener. onTabRefresh passes a refresh to every page held by the
 * adapter that implements OnRefreshListener. CircleRecommendMsgListFragment implements both
 * interfaces, so it scrolls to the top and refreshes through them.
 */
package bczp.activity.ui.circle.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.cytaria.framework.view.MainNavigateTabBar;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CircleRealNameFragment extends BaseTitleFragment implements MainNavigateTabBar.OnRefreshListener {
    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    @Override
    protected void initView() {
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getContext(),
                getChildFragmentManager(),
                getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        // An offscreen limit of 3 is more than the two pages, so both stay alive while switching
        // tabs and onTabRefresh can reach both once they exist.
        mViewPager.setOffscreenPageLimit(3);

        // setViewPager reads the pager's adapter, so the adapter has to be set first.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                if (mAppViewPagerFragmentAdapter.getCurFragment() != null && mAppViewPagerFragmentAdapter.getCurFragment() instanceof MainNavigateTabBar.OnTabReselectListener) {
                    ((MainNavigateTabBar.OnTabReselectListener) mAppViewPagerFragmentAdapter.getCurFragment()).onTabReselect();
                }
            }
        });
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_realname_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * The list order fixes the tab order: index 0 is the recommend list, index 1 the same-city
     * list; each page is keyed by its class's simple name and gets null arguments.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> pageList = new ArrayList<>();
        pageList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("推荐",
                CircleRecommendMsgListFragment.class.getSimpleName(),
                CircleRecommendMsgListFragment.class, null));
        pageList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("同城",
                CircleSampleCityMsgListFragment.class.getSimpleName(),
                CircleSampleCityMsgListFragment.class, null));
        return pageList;
    }

    @Override
    public void onTabRefresh() {
        // Only fragments already held in the adapter's map are refreshed.
        for (Fragment fragment : mAppViewPagerFragmentAdapter.getFragments().values()) {
            if (fragment != null && fragment instanceof MainNavigateTabBar.OnRefreshListener) {
                ((MainNavigateTabBar.OnRefreshListener) fragment).onTabRefresh();
            }
        }
    }
}
