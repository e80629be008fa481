/*
 * Hosts a three-page tabbed screen. initData builds one HomePadColumnListFragment per title and
 * passes each its title under ARGUMENT_LIST_COLUMN_TITLE. The inner PagerAdapter serves those
 * fragments to the ViewPager, and the SlidingTabLayout mirrors the pager as tabs. mTitles and
 * mFragments are read by the same index, so their order and length must match.
 */
package bczp.activity.ui.home.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomePadColumnViewPagerActivity extends BaseActivity {

    /**
     * Bundle key used both for the title passed to show() and for each page fragment's own title.
     */
    public static final String ARGUMENT_LIST_COLUMN_TITLE = "column_title";
    String[] mTitles = {"十大政策", "扶贫专岗", "贫困人员"};
    /**
     * Filled in initData. PagerAdapter.getCount reads its size while getPageTitle indexes mTitles,
     * so it must never hold more entries than mTitles.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.vp_position)
    ViewPager mViewPager;
    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    /**
     * Starts this screen from the given Context, carrying the title as an extra under
     * ARGUMENT_LIST_COLUMN_TITLE.
     */
    public static void show(Context context,String title){
        Intent intent = new Intent(context, HomePadColumnViewPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_LIST_COLUMN_TITLE,title);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_pad_column_viewpager_activity;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    protected void initView() {

        // The back icon only closes the activity, returning to whatever launched it.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        Bundle bundle1 = new Bundle();
        bundle1.putString(ARGUMENT_LIST_COLUMN_TITLE,"十大政策");
        HomePadColumnListFragment fragment1 = HomePadColumnListFragment.newInstance(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString(ARGUMENT_LIST_COLUMN_TITLE,"扶贫专岗");
        HomePadColumnListFragment fragment2 = HomePadColumnListFragment.newInstance(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putString(ARGUMENT_LIST_COLUMN_TITLE,"贫困人员");
        HomePadColumnListFragment fragment3 = HomePadColumnListFragment.newInstance(bundle3);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With exactly three pages, a limit of 3 keeps every page's fragment alive rather than
        // letting pages two steps away be destroyed.
        mViewPager.setOffscreenPageLimit(3);
        // 默认显示第1页
        int initIndex = 0;
        // Passing false selects the first page immediately, without the scroll animation.
        mViewPager.setCurrentItem(initIndex, false);
        // Must follow setAdapter, because the tab layout builds one tab per page from the
        // adapter's count and page titles.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Hands out the prebuilt fragments by position. FragmentPagerAdapter keeps a page's fragment
     * in the FragmentManager once created, so getItem is consulted only when that fragment is not
     * already there.
     */
    class PagerAdapter extends FragmentPagerAdapter{

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the three entries of mTitles would throw
            // ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
