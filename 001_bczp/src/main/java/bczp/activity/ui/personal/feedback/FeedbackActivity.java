/*
 * Hosts a two-page feedback screen: a ViewPager with a sliding tab strip, where page 0 submits
 * feedback and page 1 lists past feedback. show starts the activity with an empty extras bundle.
 * initData creates both pages, attaches the adapter to the pager and then the pager to the tab
 * strip. setCurrentIndex lets a page switch tabs; FeedbackFragment calls it after a successful
 * submit.
 */
package bczp.activity.ui.personal.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseViewModelActivity<BaseViewModel> {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_position)
    ViewPager mVpPosition;
    @BindView(R.id.iv_activity_left_back)
    ImageView mLeftBack;

    private PageAdapter mPageAdapter;
    /**
     * Tab titles by page index; getPageTitle reads this array directly, so it needs at least as
     * many entries as mFragments.
     */
    String[] mTitles = {"提交反馈", "历史反馈"};
    /**
     * Filled once in initData with FeedbackFragment at index 0 and FeedbackListFragment at index
     * 1, the order that setCurrentIndex(1) relies on to reach the history list.
     */
    List<Fragment> mFragments = new ArrayList<>();

    public static void show(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setCurrentIndex(int index) {
        mVpPosition.setCurrentItem(index);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mFragments.add(FeedbackFragment.newInstance());
        mFragments.add(FeedbackListFragment.newInstance());

        // The adapter must be on the pager before setViewPager, because the tab strip builds its
        // tabs from the pager's adapter.
        mPageAdapter = new PageAdapter(getSupportFragmentManager());
        mVpPosition.setAdapter(mPageAdapter);
        mSlidingTabLayout.setViewPager(mVpPosition);
        mVpPosition.setOffscreenPageLimit(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_activity;
    }

    /**
     * Returns the fixed fragment instances held in mFragments rather than creating a new fragment
     * for each position.
     */
    class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
