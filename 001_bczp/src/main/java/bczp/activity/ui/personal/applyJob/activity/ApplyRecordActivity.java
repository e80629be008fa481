package bczp.activity.ui.personal.applyJob.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.personal.applyJob.fragment.ApplyRecordAllFragment;
import bczp.activity.ui.personal.applyJob.fragment.ApplyRecordAlreadyReadFragment;
import bczp.activity.ui.personal.applyJob.fragment.ApplyRecordInterviewFragment;
import bczp.activity.ui.personal.applyJob.fragment.ApplyRecordNoAllowFragment;
import bczp.activity.ui.personal.applyJob.fragment.ApplyRecordUnCommunicateFragment;
import bczp.activity.ui.personal.applyJob.fragment.IApplyJobManagerCheckMod;

import cn.cytaria.framework.base.BaseActivity;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的应聘: the applications by state, one tab each (all, viewed, to talk, interview, not
 * suitable). "管理" switches every tab to selection mode for deleting; a delete on one tab reloads
 * the others quietly, since the same application shows on several tabs.
 */
public class ApplyRecordActivity extends BaseActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, ApplyRecordActivity.class));
    }

    /**
     * Titles by pager position, in the order the pages are added.
     */
    private final String[] mTitles = {"全部", "被查看", "待沟通", "面试", "不合适"};
    private final List<Fragment> mFragments = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mTvManage;
    private boolean mIsCheckMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.apply_record_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("我的应聘");
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvManage = findViewById(R.id.tv_right_title);
        mTvManage.setText("管理");
        mTvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckMode(!mIsCheckMode);
            }
        });
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_apply_record);
    }

    @Override
    protected void initData() {
        mFragments.add(ApplyRecordAllFragment.newInstance());
        mFragments.add(ApplyRecordAlreadyReadFragment.newInstance());
        mFragments.add(ApplyRecordUnCommunicateFragment.newInstance());
        mFragments.add(ApplyRecordInterviewFragment.newInstance());
        mFragments.add(ApplyRecordNoAllowFragment.newInstance());

        mViewPager.setAdapter(new ApplyRecordPagerAdapter(getSupportFragmentManager()));
        // All five pages stay alive, so each can be told about deletes and the check mode.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        SlidingTabLayout tabLayout = findViewById(R.id.stab_apply_record);
        tabLayout.setViewPager(mViewPager);
    }

    /**
     * Selection mode on or off on every page, with the title button as its label.
     */
    private void setCheckMode(boolean checkMode) {
        mIsCheckMode = checkMode;
        mTvManage.setText(checkMode ? "完成" : "管理");
        for (Fragment fragment : mFragments) {
            if (fragment instanceof IApplyJobManagerCheckMod && fragment.isAdded()) {
                ((IApplyJobManagerCheckMod) fragment).changeCheckMod(checkMode);
            }
        }
    }

    /**
     * After a delete on the "all" page, which reloads itself: the other pages reload quietly and
     * selection mode ends.
     */
    public void updateAllPage() {
        refreshOtherPages();
        setCheckMode(false);
    }

    /**
     * After a delete on one state's page, which reloads itself: the other pages, "all" among them,
     * reload quietly and selection mode ends.
     */
    public void deleteApplyJobNotice() {
        refreshOtherPages();
        setCheckMode(false);
    }

    private void refreshOtherPages() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i != current && fragment instanceof IApplyJobManagerCheckMod && fragment.isAdded()) {
                ((IApplyJobManagerCheckMod) fragment).refresh2();
            }
        }
    }

    /**
     * Hands out the pages built in initData.
     */
    class ApplyRecordPagerAdapter extends FragmentPagerAdapter {

        ApplyRecordPagerAdapter(FragmentManager fm) {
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

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
