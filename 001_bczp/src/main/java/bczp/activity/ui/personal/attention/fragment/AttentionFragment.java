/*
 * Shows two swipeable tabs, saved jobs and followed companies, in a ViewPager with a
 * SlidingTabLayout, and keeps a right-hand title button in step with the visible tab. initData
 * builds parallel title and fragment lists, hands them to the inner PagerAdapter, then wires the
 * listener, adapter and tab strip, so the bound views must already be set. On tab 0 the button
 * opens JobCollectGroupActivity; on any other tab it opens MyAttentionEntActivity.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.home.home.viewmodel.HomeViewModel;
import bczp.activity.ui.personal.attention.activity.JobCollectGroupActivity;
import bczp.activity.ui.personal.attention.activity.MyAttentionEntActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseDetailFragment<HomeViewModel> {
    @BindView(R.id.ll_tab_layout)
    SlidingTabLayout mLLTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    /**
     * Index of the selected page; onPageSelected updates it, and initData reads it once, while it
     * is still 0, to set the starting button.
     */
    int mCurrentTabPosition = 0;
    PagerAdapter mPagerAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attention_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Titles and fragments must stay index-aligned: position 0 is the saved jobs tab and 1 the
        // followed companies tab, which the position checks below rely on.
        mTitles.add("职位收藏");
        mTitles.add("企业关注");

        mFragments.add(JobCollectFragment.newInstance());
        mFragments.add(MyAttentionEntJobFragment.newInstance());

        //ViewPager (swipe)
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection replaces the button's click listener, so only the listener for
                // the current tab stays active.
                mCurrentTabPosition = position;
                if(mCurrentTabPosition  == 0){
                    mRightTitle.setVisibility(View.VISIBLE);
                    mRightTitle.setText("管理分类");
                    mRightTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //JobCollectGroup
                            JobCollectGroupActivity.show(getActivity());
                        }
                    });
                }else{
                    mRightTitle.setVisibility(View.VISIBLE);
                    mRightTitle.setText("管理关注");
                    mRightTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyAttentionEntActivity.show(getContext());
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // The listener only reacts when a page is selected, so the block after setViewPager sets
        // the button for the starting page itself.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 exceeds the two pages, so both stay attached once created; any value of 1
        // or more would do the same here.
        mViewPager.setOffscreenPageLimit(4);
        // Called after setAdapter so the tab strip can read both page titles from the adapter.
        mLLTabLayout.setViewPager(mViewPager);
        if(mCurrentTabPosition  == 0){
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setText("管理分类");
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //JobCollectGroup
                    JobCollectGroupActivity.show(getActivity());
                }
            });
        }else{
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setText("管理关注");
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyAttentionEntActivity.show(getContext());
                }
            });
        }
    }

    /**
     * Serves the prebuilt fragments by index; as a non-static inner class it keeps a reference to
     * this AttentionFragment.
     */
    class PagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;
        private List<String> mTitles;
        private Fragment mCurFragment;

        public PagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            // With this behavior only the primary page is resumed; the other page is held at
            // STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mFragments = fragments;
            this.mTitles = titles;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the page the pager reports as primary so getCurFragment can return it; the
            // value is null until the first call.
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                mCurFragment = (Fragment) object;
            }
        }

        public Fragment getCurFragment() {
            return mCurFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the same instance from the list each time rather than creating a new
            // fragment.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes mTitles is at least as long as mFragments; a shorter list throws
            // IndexOutOfBoundsException here.
            return mTitles.get(position);
        }
    }

}
