/*
 * Shows one circle topic: a collapsing header with title, content, an optional image, join and
 * read counts and an optional vote panel, above a two-tab ViewPager of child fragments.
 * initArguments reads the topic id and builds the pager, and getContentData asks the view model
 * for the topic. The topic LiveData observer fills the header and picks one of three vote adapters
 * from the topic's flags. It then either calls onRefresh on the child pages or hands them the
 * loaded topic through OnRefreshListener. A posted vote, or an OK result from the post screen,
 * calls getRefreshContent again.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicPostActivity;
import bczp.activity.ui.circle.adapter.CircleTopicVoteMultiItemAdapter;
import bczp.activity.ui.circle.adapter.CircleTopicVoteResultItemAdapter;
import bczp.activity.ui.circle.adapter.CircleTopicVoteSingleItemAdapter;
import bczp.activity.ui.circle.bean.CircleTopicMsg;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Screen fragment driven by the inherited mViewModel; initLifeCycles observes two of its LiveData
 * streams, one for the topic and one for the vote post state.
 */
public class CircleTopicDetailFragment extends BaseDetailFragment<CircleViewModel> {

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.tv_circle_topic_title)
    TextView mTvCircleTopicTitle;
    @BindView(R.id.tv_circle_topic_title2)
    TextView mTvCircleTopicTitle2;
    @BindView(R.id.tv_circle_topic_content)
    TextView mTvCircleTopicContent;
    @BindView(R.id.ll_topic_vote)
    LinearLayout mLLTopicVote;
    @BindView(R.id.rv_votelist)
    RecyclerView mRvVoteList;
    @BindView(R.id.tv_topic_join_count)
    TextView mTvTopicJoinCount;
    @BindView(R.id.tv_topic_read_count)
    TextView mTvTopicReadCount;
    @BindView(R.id.ll_tab_layout)
    SlidingTabLayout mLLTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;
    @BindView(R.id.tv_activity_title)
    TextView mTvActivityTitle;
    @BindView(R.id.tv_activity_title_info)
    TextView mTvActivityTitleInfo;
    @BindView(R.id.ll_action_post_circle)
    ImageView mLLActionPostCircle;
    @BindView(R.id.tv_vote_state)
    TextView mTvVoteState;
    @BindView(R.id.ll_action_post_vote)
    TextView mLLActionPostVote;
    @BindView(R.id.iv_single_view)
    ImageView mIvSingleView;
    @BindView(R.id.ll_tab_layout_wrapper)
    LinearLayout mLLTabLayoutWrapper;


    /**
     * Pager pages, created once in initArguments; the index of each page matches mTitles, and
     * refreshFragments and refreshContentLoad walk this list in order.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Request code passed to CircleTopicPostActivity.show; onActivityResult acts only when this
     * code comes back with RESULT_OK.
     */
    public static int ARGUMENT_REQUEST_CODE_JOINTOPIC = 1;

    /**
     * The bundle is kept as the fragment arguments; initArguments reads "topic_id" from it and
     * forwards the same bundle to both child pages.
     */
    public static CircleTopicDetailFragment newInstance(Bundle bundle) {
        CircleTopicDetailFragment topicDetailFragment = new CircleTopicDetailFragment();
        topicDetailFragment.setArguments(bundle);
        return topicDetailFragment;
    }

    /**
     * At most one vote adapter is attached at a time, chosen by the latest topic; the vote button
     * handler reads the selection from the single or multi adapter according to voteType.
     */
    private CircleTopicVoteSingleItemAdapter mCircleTopicVoteSingleItemAdapter;
    private CircleTopicVoteMultiItemAdapter mCircleTopicVoteMultiItemAdapter;
    private CircleTopicVoteResultItemAdapter mCircleTopicVoteResultItemAdapter;
    /**
     * Set in initArguments; getContentData needs it to load the topic, and the post button needs
     * it to open the post screen.
     */
    private String mTopicId;

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        // The base class supplies mRightTitle; this screen has no right-side title action.
        mRightTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                // Exact-collapse check: with an app bar 600 px high and a tab wrapper 100 px high,
                // only an offset of -500 shows the compact title and counts in the bar. Any other
                // offset, including partial collapse, restores the plain activity title.
                if (appBarLayout.getHeight() - mLLTabLayoutWrapper.getHeight() == -verticalOffset) {
                    mTvCircleTopicTitle2.setVisibility(View.VISIBLE);
                    mTvActivityTitleInfo.setVisibility(View.VISIBLE);
                    mTvActivityTitle.setVisibility(View.GONE);
                } else {
                    mTvCircleTopicTitle2.setVisibility(View.GONE);
                    mTvActivityTitleInfo.setVisibility(View.GONE);
                    mTvActivityTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mRvVoteList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turned off so the vote list does not handle nested scrolling while it sits inside the
        // collapsing header.
        mRvVoteList.setNestedScrollingEnabled(false);
        mLLActionPostCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the fragment, not the activity, as the caller routes the result back to
                // this fragment's onActivityResult.
                CircleTopicPostActivity.show(CircleTopicDetailFragment.this, ARGUMENT_REQUEST_CODE_JOINTOPIC, mTopicId);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // The id must be read before getContentData runs, because that method loads the topic with
        // it.
        mTopicId = bundle.getString("topic_id");
        mFragments = new ArrayList<>();
        mFragments.add(CircleTopicSub1Fragment.newInstance(bundle));
        mFragments.add(CircleTopicSub2Fragment.newInstance(bundle));

        // The child fragment manager is used because the pages are nested inside this fragment.
        CircleTopicDetailAdapter circleTopicDetailAdapter = new CircleTopicDetailAdapter(getChildFragmentManager());
        mViewPager.setAdapter(circleTopicDetailAdapter);
        // With two pages, a limit of 2 keeps both page fragments alive once created.
        mViewPager.setOffscreenPageLimit(2);
        // Tab labels come from getPageTitle, so the tab layout is attached after the adapter is
        // set.
        mLLTabLayout.setViewPager(mViewPager);
    }

    /**
     * Titles indexed by getPageTitle; the array needs at least as many entries as mFragments.
     */
    String[] mTitles = new String[]{"最热", "最新"};

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The posted state value is ignored; any emission reloads the topic so the vote panel can
        // switch to the results view.
        mViewModel.getPostVoteStateLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                getRefreshContent();
            }
        });


        mViewModel.getCircleTopicMsgLiveData().observe(this, new Observer<CircleTopicMsg>() {
            @Override
            public void onChanged(final CircleTopicMsg circleTopicMsg) {
                mTvCircleTopicTitle.setText(circleTopicMsg.getUserName());
                mTvCircleTopicTitle2.setText(circleTopicMsg.getUserName());
                mTvCircleTopicContent.setText(circleTopicMsg.getMyContent());

                // The compact bar line combines the join count (getNumRepost) and the read count
                // (getPv), the same values shown separately below.
                mTvActivityTitleInfo.setText(String.format("%s人参加   %s人阅读 ", circleTopicMsg.getNumRepost(), circleTopicMsg.getPv()));
                mTvTopicJoinCount.setText(String.format("%s人参加", circleTopicMsg.getNumRepost()));
                mTvTopicReadCount.setText(String.format("%s人阅读", circleTopicMsg.getPv()));


                // The image is hidden when getPics is empty; otherwise the pics value is appended
                // to a fixed upload path and loaded with Glide.
                if (AppTextHelper.isEmpty(circleTopicMsg.getPics())) {
                    mIvSingleView.setVisibility(View.GONE);
                } else {
                    GlideApp.with(getContext())
                            .load("http://pic.example/uploadfiles/Circle/" + circleTopicMsg.getPics())
                            .into(mIvSingleView);
                    mIvSingleView.setVisibility(View.VISIBLE);
                }

                // Vote panel states: hasVote 1 shows the panel. While isVoteEnd is 0, a user with
                // isVoted 1 sees results and no button. Otherwise voteType 1 gets single choice
                // and voteType 2 gets multi choice. Any other isVoteEnd shows results.
                if (circleTopicMsg.getHasVote() == 1) {
                    mLLTopicVote.setVisibility(View.VISIBLE);
                    if (circleTopicMsg.getIsVoteEnd() == 0) {

                        if (circleTopicMsg.getIsVoted() == 1) {
                            mTvVoteState.setText("您已投票");
                            // A new adapter is built on every topic emission, so any earlier
                            // selection is dropped after a reload.
                            mCircleTopicVoteResultItemAdapter = new CircleTopicVoteResultItemAdapter(null);
                            mRvVoteList.setAdapter(mCircleTopicVoteResultItemAdapter);
                            mCircleTopicVoteResultItemAdapter.setNewData(circleTopicMsg.getVoteItems());
                            mLLActionPostVote.setVisibility(View.GONE);
                        } else {
                            if (circleTopicMsg.getVoteType() == 1) {
                                mTvVoteState.setText("投票正在进行(单选)");
                                mCircleTopicVoteSingleItemAdapter = new CircleTopicVoteSingleItemAdapter(null);
                                mRvVoteList.setAdapter(mCircleTopicVoteSingleItemAdapter);
                                mCircleTopicVoteSingleItemAdapter.setNewData(circleTopicMsg.getVoteItems());
                                mCircleTopicVoteSingleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Single choice: each click replaces the stored selection,
                                        // and a full redraw updates the mark on every row.
                                        CircleTopicMsg.VoteItemBean voteItemBean = (CircleTopicMsg.VoteItemBean) adapter.getData().get(position);
                                        mCircleTopicVoteSingleItemAdapter.setSelectVoteItemsBean(voteItemBean);
                                        mCircleTopicVoteSingleItemAdapter.notifyDataSetChanged();
                                    }
                                });
                                mLLActionPostVote.setVisibility(View.VISIBLE);
                            }

                            if (circleTopicMsg.getVoteType() == 2) {
                                mCircleTopicVoteMultiItemAdapter = new CircleTopicVoteMultiItemAdapter(null);
                                mRvVoteList.setAdapter(mCircleTopicVoteMultiItemAdapter);
                                mCircleTopicVoteMultiItemAdapter.setNewData(circleTopicMsg.getVoteItems());
                                mTvVoteState.setText("投票正在进行(最多可选" + circleTopicMsg.getMaxChooseCount() + "项)");

                                mCircleTopicVoteMultiItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        CircleTopicMsg.VoteItemBean voteItemBean = (CircleTopicMsg.VoteItemBean) adapter.getData().get(position);
                                        // Multi choice only adds while fewer than
                                        // getMaxChooseCount items are held. With a maximum of 3
                                        // and 3 already chosen, the next click shows the limit
                                        // toast and adds nothing.
                                        if (mCircleTopicVoteMultiItemAdapter.getSelectVoteItemBeans().size() < circleTopicMsg.getMaxChooseCount()) {
                                            mCircleTopicVoteMultiItemAdapter.getSelectVoteItemBeans().add(voteItemBean);
                                            mCircleTopicVoteMultiItemAdapter.notifyDataSetChanged();
                                        } else {
                                            AppToastHelper.show("最多可投" + circleTopicMsg.getMaxChooseCount() + "票" );
                                        }
                                    }
                                });
                                mLLActionPostVote.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {

                        //设置投票结果
                        mLLActionPostVote.setVisibility(View.GONE);
                        mTvVoteState.setText("投票已结束");
                        mCircleTopicVoteResultItemAdapter = new CircleTopicVoteResultItemAdapter(null);
                        mRvVoteList.setAdapter(mCircleTopicVoteResultItemAdapter);
                        mCircleTopicVoteResultItemAdapter.setNewData(circleTopicMsg.getVoteItems());
                    }

                    // The listener is set whenever a vote exists, even when the button is hidden.
                    // It reads the selection from the adapter that matches voteType, shows a toast
                    // when the selection id is empty, and otherwise posts the vote by topic id.
                    mLLActionPostVote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (circleTopicMsg.getVoteType() == 1) {
                                if (AppTextHelper.isEmpty(mCircleTopicVoteSingleItemAdapter.getSelectVoteId())) {
                                    AppToastHelper.show("至少选择一项进行投票");
                                } else {
                                    mViewModel.postVoteMsg(circleTopicMsg.getId(), mCircleTopicVoteSingleItemAdapter.getSelectVoteId());
                                }
                            }
                            if (circleTopicMsg.getVoteType() == 2) {
                                if (AppTextHelper.isEmpty(mCircleTopicVoteMultiItemAdapter.getSelectVoteId())) {
                                    AppToastHelper.show("至少选择一项进行投票");
                                } else {
                                    mViewModel.postVoteMsg(circleTopicMsg.getId(), mCircleTopicVoteMultiItemAdapter.getSelectVoteId());

                                }
                            }
                        }
                    });
                } else {
                    mLLTopicVote.setVisibility(View.GONE);
                }

                // mIsRefresh comes from the base class: on a refresh the child pages reload
                // themselves, otherwise they receive the loaded topic.
                if (mIsRefresh) {
                    refreshFragments();
                } else {
                    refreshContentLoad(circleTopicMsg);
                }
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getCircleTopicMsg(mTopicId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_JOINTOPIC) {
            // After a post from the join button, the pager moves to the second page and the topic
            // reloads.
            mViewPager.setCurrentItem(1);
            getRefreshContent();
        }
    }

    /**
     * Returns the instances already built in mFragments rather than creating pages in getItem, so
     * getCount and getItem both depend on that list.
     */
    class CircleTopicDetailAdapter extends FragmentPagerAdapter {

        public CircleTopicDetailAdapter(FragmentManager fm) {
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
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

    /**
     * Only children that implement OnRefreshListener are told to reload; any other page is
     * skipped.
     */
    public void refreshFragments() {
        for (Fragment fragment : mFragments) {
            if (fragment instanceof OnRefreshListener) {
                ((OnRefreshListener) fragment).onRefresh();
            }
        }
    }

    /**
     * Contract for child pages: onRefresh reloads their own data, and onContentLoad receives the
     * topic after a non-refresh load.
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onContentLoad(CircleTopicMsg dynamicInfo);
    }

    /**
     * Delivers the same CircleTopicMsg instance to every listening child, in pager order.
     */
    public void refreshContentLoad(CircleTopicMsg circleTopicMsg) {
        for (Fragment fragment : mFragments) {
            if (fragment instanceof OnRefreshListener) {
                ((OnRefreshListener) fragment).onContentLoad(circleTopicMsg);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        // The layout must contain every view ID that the binding class looks up.
        return R.layout.circle_topic_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        // Returns 0 for the base class title id, since this screen uses its own title views in the
        // layout.
        return 0;
    }


}
