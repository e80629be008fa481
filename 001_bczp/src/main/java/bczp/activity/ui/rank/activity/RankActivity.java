/*
 * Shows a four-tab ranking screen, one RankFragment per tab, plus a header with the update time, a
 * rules link and a share button. The screen is for the enterprise whose entsn comes in the
 * launching intent. initView reads the intent, builds the fragments and selects the starting tab.
 * initData then asks the view model for rank info using the entsn that initView stored. When that
 * info arrives the header and share icon are shown and wired up, and a null value hides the
 * header. Tabs use a zero-based index on screen but a one-based rank type in fragment arguments
 * and share links.
 */
package bczp.activity.ui.rank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.view.AppShareRankBottomDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：值得去排行榜
 * <p>
 */

public class RankActivity extends BaseViewModelActivity<RankViewModel> {
    public static final String ARGUMENT_STRING_ENTSN = "entsn";
    /**
     * The same key carries a zero-based tab index in the launching intent and a one-based rank
     * type in each fragment's arguments.
     */
    public static final String ARGUMENT_INT_POSTION = "postion";
    String mEntSn;
    int mPosition;
    @BindView(R.id.stab_position)
    AppSlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.iv_activity_right)
    ImageView mIvShare;
    @BindView(R.id.tv_rank_date)
    TextView mTvRankDate;
    @BindView(R.id.tv_rank_rule)
    TextView mTvRankRule;
    @BindView(R.id.ll_rank_info)
    LinearLayout mLLRankInfo;

    private List<Fragment> mFragments;
    /**
     * Titles are looked up by page index, so there must be one title for each of the four
     * fragments built in initView.
     */
    String[] mTitles = {"急招人", "回复快", "最活跃","都想去"};


    /**
     * postion is the zero-based tab to open, e.g. 0 selects the first title; a null entSn is later
     * replaced by an empty string.
     */
    public static void show(Context context, int postion, String entSn) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra(ARGUMENT_INT_POSTION, postion);
        intent.putExtra(ARGUMENT_STRING_ENTSN, entSn);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rank_activity;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFragments = new ArrayList<>();
        mPosition = getIntent().getIntExtra(ARGUMENT_INT_POSTION, 0);
        // A missing extra becomes an empty string, so an empty entsn rather than null reaches the
        // share link and the view-model call.
        mEntSn = getIntent().getStringExtra(ARGUMENT_STRING_ENTSN) == null ? "" : getIntent().getStringExtra(ARGUMENT_STRING_ENTSN);
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            // Fragment i gets rank type i+1: tab 0 gets type 1 and tab 3 gets type 4.
            bundle.putInt(ARGUMENT_INT_POSTION, i+1);
            mFragments.add(RankFragment.newInstance(bundle));
        }

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // rebuild any fragment.
        mViewPager.setOffscreenPageLimit(3);
        // Passing false jumps straight to the requested tab without a scroll animation.
        mViewPager.setCurrentItem(mPosition, false);
        mSlidingTabLayout.setViewPager(mViewPager);
    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The rules and share listeners are attached only inside this callback, so those views do
        // nothing until the view model delivers a non-null value.
        mViewModel.getRankInfoLiveData().observe(this, new Observer<RankInfo>() {
            @Override
            public void onChanged(RankInfo rankInfo) {
                if (rankInfo!=null){
                    mLLRankInfo.setVisibility(View.VISIBLE);
                    mTvRankDate.setText(rankInfo.getLastUpdateTime());
                    mTvRankRule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RankRuleActivity.show(mActivity);
                        }
                    });

                    mIvShare.setVisibility(View.VISIBLE);
                    mIvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String title = "值得去排行榜";
                            String desc = "高薪、急招人、回复快，这些企业值得你一投";
                            String imageUrl = "https://pic.rank-site.example/XCX/discovery/WorthToGo.jpg";
                            // The tab currently displayed decides the shared rank type.
                            // For example, showing tab index 1 shares type=2.
                            int position = mViewPager.getCurrentItem();
                            String url = String.format("https://m.rank-site.example/ent/EntRanking.aspx?type=%s&entsn=%s",position+1,mEntSn);
                            // The dialog gets the same one-based type and entSn as the link, so
                            // what it shares matches the visible tab.
                            new AppShareRankBottomDialog(RankActivity.this).jumpUrl(url).title(title).position(position+1)
                                    .imageUrl(imageUrl).entSn(mEntSn).description(desc).show();
                        }
                    });

                }else {
                    mLLRankInfo.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This depends on initView having already stored mEntSn; called earlier, it would send a
        // null entsn.
        mViewModel.getRankInfo(mEntSn);
    }
}
