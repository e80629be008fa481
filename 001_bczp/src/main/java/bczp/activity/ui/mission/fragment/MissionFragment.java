/*
 * Builds the mission screen: a collapsing header with the point total and a sign-in strip, and a
 * ViewPager2 of mission list tabs. Every onResume asks the view model for the mission list and the
 * sign-in list. Two LiveData observers then fill the header, show the sign-in dialog when the data
 * is flagged as a sign-in result, and create or update the MissionListFragment pages. The pages
 * report back through mMissionCallback, which updates the score label or moves the pager. The
 * pager is rebuilt only when the number of tabs changes, so each reload otherwise just refreshes
 * page contents.
 */
package bczp.activity.ui.mission.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import bczp.activity.R;
import bczp.activity.ui.mission.MissionViewModel;
import bczp.activity.ui.mission.SignInDialog;
import bczp.activity.ui.mission.activity.MissionMallActivity;
import bczp.activity.ui.mission.adapter.MissionSignInAdapter;
import bczp.activity.ui.mission.data.MissionListData;
import bczp.activity.ui.mission.data.SignInListData;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.view.RoundGradientLayout;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MissionFragment extends BaseDetailFragment<MissionViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView ivActivityLeftBack;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.rvSignList)
    RecyclerView rvSignList;
    @BindView(R.id.llSignIn)
    RoundGradientLayout llSignIn;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.tabLayout)
    AppSlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    /**
     * Created in initView and filled by the sign-in observer, so initView has to run before the
     * first sign-in emission.
     */
    MissionSignInAdapter mSignInAdapter;

    /**
     * The three pages are created on the first mission emission and reused afterwards; the
     * new-task page exists even when it is not shown as a tab.
     */
    MissionListFragment mMissionNewFragment;
    MissionListFragment mMissionDailyFragment;
    MissionListFragment mMissionAchieveFragment;
    /**
     * Pages currently in the pager, in tab order. ViewPagerAdapter holds this same list object, so
     * the list is cleared and refilled in place before a new adapter is set.
     */
    List<MissionListFragment> mFragmentList = new ArrayList<>();

    /**
     * Last total reported by the sign-in data; the completion callback adds a single reward to it
     * for display.
     */
    private int mTotalScore;


    public static MissionFragment newInstance() {

        Bundle args = new Bundle();

        MissionFragment fragment = new MissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        /*===========================以下用于处理标题栏渐变=========================================*/
        mRvActivityTitle = mRoot.findViewById(R.id.rv_activity_title);
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses,
                // so its absolute value is the scrolled distance. For example, 120 px scrolled on
                // a 600 px bar passes 120 together with 300.
                float alpha = Math.abs(verticalOffset) * 1.0f;
                AppColorHelper.handleTitleBarAlphaEvaluate(mRvActivityTitle, alpha, mAppBarLayout.getHeight() * 0.5f);
            }
        });
        /*===========================以上用于处理标题栏渐变=======================================*/
        tvMyScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MissionMallActivity.show(getContext());
            }
        });

        rvSignList.setAdapter(mSignInAdapter = new MissionSignInAdapter());

        llSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome is not handled here; any update it causes arrives through the
                // sign-in observer in initLifeCycles.
                mViewModel.signInDate();
            }
        });

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner opens the same mall screen as the points label.
                MissionMallActivity.show(getContext());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMissionSignListLiveData().observe(this, new Observer<SignInListData>() {
            @Override
            public void onChanged(SignInListData signListData) {
                // Kept so mMissionCallback can add a completed mission's reward without another
                // request.
                mTotalScore = signListData.getTotalIntegral();
                tvScore.setText(String.valueOf(signListData.getTotalIntegral()));
                mSignInAdapter.setNewData(signListData.getSignData());
                // Loads that leave forSignInAction false update the header and strip without a
                // dialog.
                if (signListData.forSignInAction) {
                    SignInDialog signInDialog = new SignInDialog(requireContext());
                    signInDialog.setSignInListData(signListData);
                    signInDialog.show();
                }
            }
        });

        mViewModel.getMissionLiveData().observe(this, new Observer<MissionListData>() {
            @Override
            public void onChanged(MissionListData missionListData) {
                // Each page gets the callback once, at creation, so it survives later adapter
                // rebuilds.
                if (mMissionNewFragment == null) {
                    mMissionNewFragment = MissionListFragment.newInstance();
                    mMissionNewFragment.setCallback(mMissionCallback);
                }
                if (mMissionDailyFragment == null) {
                    mMissionDailyFragment = MissionListFragment.newInstance();
                    mMissionDailyFragment.setCallback(mMissionCallback);
                }
                if (mMissionAchieveFragment == null) {
                    mMissionAchieveFragment = MissionListFragment.newInstance();
                    mMissionAchieveFragment.setCallback(mMissionCallback);
                }
                //是否需要重新设置
                boolean shouldRefresh = false;
                // The tab set is either new, daily and achievement (three pages) or daily and
                // achievement (two pages), depending on whether the new-task list is empty.
                List<MissionListFragment> tempFragments = new ArrayList<>();
                if (!AppCollectionHelper.isEmpty(missionListData.getNewTask())) {
                    tempFragments.add(mMissionNewFragment);
                }
                tempFragments.add(mMissionDailyFragment);
                tempFragments.add(mMissionAchieveFragment);
                // Only the sizes are compared. On the first emission mFragmentList is empty, so
                // the pager is always built. After that it is rebuilt only when new tasks appear
                // or disappear, for example going from 3 pages to 2.
                if(tempFragments.size() != mFragmentList.size()){
                    shouldRefresh = true;
                    mFragmentList.clear();
                    mFragmentList.addAll(tempFragments);
                }

                if (shouldRefresh) {
                    // A new adapter is set because the page set changed. The offscreen limit of 3
                    // keeps every page attached.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), mFragmentList);
                    viewPager.setAdapter(adapter);
                    viewPager.setOffscreenPageLimit(3);
                    // The titles must match the page count. Repeating the same emptiness test
                    // keeps three titles with three pages and two titles with two.
                    if(!AppCollectionHelper.isEmpty(missionListData.getNewTask())){
                        tabLayout.setViewPager(viewPager, new String[]{"新手任务", "每日福利", "成就奖励"});
                    }else{
                        tabLayout.setViewPager(viewPager, new String[]{"每日福利",  "成就奖励"});
                    }

                }
                // All three pages receive their lists and the resume serial on every emission,
                // including the new-task page when it is not in the pager. refreshContent stores
                // the data, so it shows once that page's view exists.
                mMissionNewFragment.refreshContent(missionListData.getNewTask(), missionListData.getResSn());
                mMissionDailyFragment.refreshContent(missionListData.getDayTask(), missionListData.getResSn());
                mMissionAchieveFragment.refreshContent(missionListData.getAchievementTask(), missionListData.getResSn());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back from the mall or a task screen refreshes
        // the points and the missions.
        mViewModel.loadMissionList();
        mViewModel.loadMissionSignInList();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.mission_activity;
    }

    /**
     * Shared by all three pages.
     */
    MissionCallback mMissionCallback = new MissionCallback() {
        @Override
        public void onMissionComplete(int missionId, int score) {
            // Shows the stored total plus this reward: a total of 100 and a reward of 20 shows
            // 120. mTotalScore is not changed, so a second completion shows the total plus only
            // its own reward until the sign-in data reloads.
            tvScore.setText(String.valueOf(mTotalScore + score));
        }

        @Override
        public void onSwitchTab(int tab) {
            // The tab argument is not used. The pager goes to the second-to-last page, which is
            // the daily page in both layouts: index 1 with three pages, index 0 with two.
            viewPager.setCurrentItem(mFragmentList.size()-2);
        }
    };

    public interface MissionCallback {
        void onMissionComplete(int missionId, int score);
        void onSwitchTab(int tab);
    }

    /**
     * Returns the supplied instances rather than new ones, so the pages keep their callbacks. The
     * item count follows the shared list's current size.
     */
    class ViewPagerAdapter extends FragmentStateAdapter {
        List<MissionListFragment> mFragments;

        public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<MissionListFragment> fragments) {
            super(fragmentManager, lifecycle);
            mFragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
