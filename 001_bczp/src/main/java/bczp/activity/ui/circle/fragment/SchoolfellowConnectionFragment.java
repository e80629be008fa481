/*
 * Lists the user's schoolfellow connections in pages. Each first load first fetches the friend
 * list from the Tencent IM SDK and hands it to the adapter, then asks the view model for
 * connections. The first page replaces the rows and later pages are appended. An empty result
 * shows a custom empty page whose tap opens résumé management, and tapping a row opens that
 * person's home page.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.bean.SchoolfellowConnection;
import bczp.activity.ui.im.adapter.SchoolfellowConnectionAdapter;
import bczp.activity.ui.im.viewmodel.ConnectionViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

public class SchoolfellowConnectionFragment extends BaseRvListFragment<ConnectionViewModel> {

    public static SchoolfellowConnectionFragment newInstance() {
        Bundle args = new Bundle();
        SchoolfellowConnectionFragment fragment = new SchoolfellowConnectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SchoolfellowConnectionAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The custom empty layout replaces the default one, and its click leads to the résumé
        // management screen.
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.app_empty_page_schoolfellow_connection, null);
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeManageActivity1.show(getActivity());
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row is a SchoolfellowConnection, which both observers
                // deliver. Only sn and snType are passed on to the home page.
                SchoolfellowConnection connection = (SchoolfellowConnection) adapter.getData().get(position);
                HomePageInfo homePageInfo = new HomePageInfo();
                homePageInfo.setSn(connection.getSn());
                homePageInfo.setSnType(connection.getSnType());
                HomePageActivity.show(getContext(), homePageInfo);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSchoolfellowConnectionsLiveData().observe(this, new Observer<List<SchoolfellowConnection>>() {
            @Override
            public void onChanged(List<SchoolfellowConnection> schoolfellowConnections) {
                // A first-page reply replaces all rows, including after a reload.
                mBaseAdapter.setNewData(schoolfellowConnections);
            }
        });
        mViewModel.getMoreSchoolfellowConnectionsLiveData().observe(this, new Observer<List<SchoolfellowConnection>>() {
            @Override
            public void onChanged(List<SchoolfellowConnection> schoolfellowConnections) {
                // Load-more replies are appended to the rows already shown.
                mBaseAdapter.addData(schoolfellowConnections);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The adapter needs the IM friend list before the connections are loaded
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                // Without a new friend list the connections are still loaded
                mViewModel.getSchoolfellowConnectionData();
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                ((SchoolfellowConnectionAdapter) mBaseAdapter).setTIMFriends(timFriends);
                // The connections are requested only after setTIMFriends, which places the first
                // page's reply after the friend list is in place.
                mViewModel.getSchoolfellowConnectionData();
            }
        });
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Further pages do not fetch the IM friend list again. They reuse the one set during the
        // last getContentData.
        mViewModel.getMoreSchoolfellowConnectionData();
    }
}
