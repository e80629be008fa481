/*
 * Order list screen with two tabs, all orders and orders awaiting payment, shown in a ViewPager
 * driven by a SlidingTabLayout. initData builds the fragment list and a new adapter. The adapter
 * reads mFragments and mTitles by the same index, so the two must stay in the same order and
 * length. onNewIntent reruns initData, which rebuilds the fragments and the adapter for the new
 * intent.
 */
package bczp.activity.ui.personal.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.order.fragment.OrderAllFragment;
import bczp.activity.ui.personal.order.fragment.OrderUnPayFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.vp_position)
    ViewPager mViewPager;
    @BindView(R.id.stab_position)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    ReceiverResumePagerAdapter mReceiverResumeAdapter;

    /**
     * Tab titles, matched by position to mFragments: index 0 is the all-orders fragment and index
     * 1 is the unpaid fragment.
     */
    String[] mTitles = {"全部订单","待付款订单"};
    private OrderAllFragment mOrderAllFragment;
    private OrderUnPayFragment mOrderUnPayFragment;
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void show(Context mContext){
        mContext.startActivity(new Intent(mContext,OrderActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back button.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
    }

    @Override
    protected void initData() {
        // Clearing first stops a rerun from onNewIntent from adding a second pair of fragments,
        // which would make getCount return 4 while mTitles has only 2 entries.
        mFragments.clear();
        mOrderAllFragment = OrderAllFragment.newInstance();
        mOrderUnPayFragment = OrderUnPayFragment.newInstance();
        mFragments.add(mOrderAllFragment);
        mFragments.add(mOrderUnPayFragment);
        mReceiverResumeAdapter = new ReceiverResumePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mReceiverResumeAdapter);
        // Keeps up to three pages on each side of the current one alive. With two tabs, both
        // fragments stay loaded.
        mViewPager.setOffscreenPageLimit(3);

        // Always opens on the all-orders tab without a scroll animation, including after
        // onNewIntent.
        mViewPager.setCurrentItem(0,false);

        // The tab strip takes its tabs and titles from the pager's adapter, so this call must come
        // after setAdapter.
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

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity;
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment is not already in the
     * FragmentManager, so this adapter hands back the prebuilt instances from mFragments rather
     * than creating new ones.
     */
    class ReceiverResumePagerAdapter extends FragmentPagerAdapter {

        public ReceiverResumePagerAdapter(FragmentManager fm){
            super(fm);

        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the fixed title array. The count comes from mFragments, so a third fragment
            // without a third title would throw ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
