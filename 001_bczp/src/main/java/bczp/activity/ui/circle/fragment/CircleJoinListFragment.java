package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.View;

import bczp.activity.ui.circle.bean.CircleMsg;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;

/**
 * The circle posts an account took part in (commented on or liked), newest first; the list and its
 * clicks are those of BaseCircleListFragment. The account comes in as sn, snType and name.
 */
public class CircleJoinListFragment extends BaseCircleListFragment<CircleViewModel> {

    public static CircleJoinListFragment newInstance(Bundle bundle) {
        CircleJoinListFragment fragment = new CircleJoinListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // For example "我参与的".
        mTitle.setText(String.format("%s参与的", getArguments() == null ? "" : getArguments().getString("name", "")));
    }

    @Override
    protected boolean isLazyLoadMode() {
        return false;
    }

    @Override
    protected void getContentData() {
        mViewModel.getJoinCircleMsgListData(mSn, mSnType);
    }

    /**
     * The next page follows the timestamp of the last row loaded.
     */
    @Override
    protected void getMoreContentData() {
        CircleMsg circleMsg = (CircleMsg) mBaseAdapter.getData().get(mBaseAdapter.getData().size() - 1);
        mViewModel.getMoreJoinCircleMsgListData(circleMsg.getTimestamp(), mSn, mSnType);
    }
}
