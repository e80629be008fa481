/*
 * Anonymous circle feed: loads its pages through the view model. Whenever a first page arrives, it
 * fetches recommended jobs and merges them into the list as rows of MsgType 700. It also scrolls
 * to the top and refreshes when its navigation tab is reselected or asked to refresh.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;
import bczp.activity.ui.home.home.bean.AttractTalentJobItem;

import cn.cytaria.framework.view.MainNavigateTabBar;
import cn.cytaria.framework.widget.gson.GsonConvert;

import java.util.ArrayList;

public class CircleAnonymousFragment extends BaseCircleListFragment<CircleViewModel>
        implements MainNavigateTabBar.OnTabReselectListener, MainNavigateTabBar.OnRefreshListener {

    public static CircleAnonymousFragment newInstance() {
        // The arguments bundle is empty, so mSn, mSnType and mSnName stay null in this fragment.
        Bundle args = new Bundle();
        CircleAnonymousFragment fragment = new CircleAnonymousFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Runs alongside the base observer on the same stream, which replaces the rows. Each first
        // page triggers a new job request.
        mViewModel.getCircleMsgListLiveData().observe(this, new Observer<ArrayList<CircleMsg>>() {
            @Override
            public void onChanged(@Nullable ArrayList<CircleMsg> circleMsgs) {
                // 加载招聘职位列表
                mViewModel.getAttractTalentJobData();
            }
        });
        mViewModel.getHomeJobRecommendsLiveData().observe(this, new Observer<ArrayList<AttractTalentJobItem>>() {
            @Override
            public void onChanged(@Nullable ArrayList<AttractTalentJobItem> attractTalentJobItems) {
                // Each job becomes a CircleMsg of type 700 that carries the job as JSON in
                // ExtContent, the form the base click handler parses for job recommendation rows.
                ArrayList<CircleMsg> circleMsgs = new ArrayList<>();
                for (AttractTalentJobItem attractTalentJobItem : attractTalentJobItems) {
                    CircleMsg circleMsg = new CircleMsg();
                    circleMsg.setMsgType(700);
                    circleMsg.setExtContent(GsonConvert.toJson(attractTalentJobItem));
                    circleMsgs.add(circleMsg);
                }
                // With more than four rows, the jobs go in at index 4, after the first four posts;
                // otherwise they are appended. Example: ten posts and three jobs put the jobs at 4
                // to 6 and shift posts 4 to 9 to positions 7 to 12.
                if (mBaseAdapter.getData().size() > 4) {
                    mBaseAdapter.getData().addAll(4, circleMsgs);
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    mBaseAdapter.getData().addAll(circleMsgs);
                    mBaseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        mViewModel.getCircleAnonymousMsgListData();
    }

    @Override
    protected void getMoreContentData() {
        // The next page is keyed by the timestamp of the last message row, passing over the job
        // rows (MsgType 700) appended after the messages.
        CircleMsg circleMsg = lastMessageRow(700);
        mViewModel.getMoreCircleAnonymousMsgListData(circleMsg.getTimestamp());
    }

    @Override
    public void onTabReselect() {
        // Reselect and refresh both jump to the top without animation and then start the refresh
        // layout's automatic refresh.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onTabRefresh() {
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }
}
