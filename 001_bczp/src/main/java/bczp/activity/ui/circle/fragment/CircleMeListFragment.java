package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;

import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

/**
 * The circle posts an account published, newest first; the list and its clicks are those of
 * BaseCircleListFragment. The account comes in as sn, snType and name ("我" or "TA").
 */
public class CircleMeListFragment extends BaseCircleListFragment<CircleViewModel> {

    public static CircleMeListFragment newInstance(Bundle bundle) {
        CircleMeListFragment fragment = new CircleMeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // For example "我的动态".
        mTitle.setText(String.format("%s的动态", getArguments() == null ? "" : getArguments().getString("name", "")));
    }

    @Override
    protected boolean isLazyLoadMode() {
        return false;
    }

    @Override
    protected void getContentData() {
        mViewModel.getMeCircleMsgListData(mSn, mSnType);
    }

    /**
     * The next page follows the timestamp of the last row loaded.
     */
    @Override
    protected void getMoreContentData() {
        CircleMsg circleMsg = (CircleMsg) mBaseAdapter.getData().get(mBaseAdapter.getData().size() - 1);
        mViewModel.getMoreMeCircleMsgListData(circleMsg.getTimestamp(), mSn, mSnType);
    }
}
