/*
 * Paged list of colleague connections built on BaseRvListFragment and ConnectionViewModel.
 * getContentData first asks TIMFriendshipManager for the IM friend list and gives it to
 * ColleagueConnectionAdapter on success. Whether that call succeeds or fails, it then asks the
 * view model for the first page. getMoreContentData asks for the following pages. Results come
 * back through two LiveData observed in initLifeCycles: one replaces the adapter data and the
 * other appends to it. Tapping a row opens HomePageActivity, and tapping the empty page opens
 * ResumeManageActivity1.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.ColleagueConnection;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.im.adapter.ColleagueConnectionAdapter;
import bczp.activity.ui.im.viewmodel.ConnectionViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

/**
 * Describe  通讯录
 */
public class ColleagueConnectionFragment extends BaseRvListFragment<ConnectionViewModel> {

    /**
     * The arguments Bundle is empty; the fragment needs no input to build its list.
     */
    public static ColleagueConnectionFragment newInstance() {
        Bundle bundle = new Bundle();
        ColleagueConnectionFragment fragment = new ColleagueConnectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data; rows arrive later through setNewData and addData.
        return new ColleagueConnectionAdapter(null);
    }


    @Override
    protected void initView() {
        super.initView();

        // Custom empty page, inflated without a parent and used in place of the default empty
        // view.
        View contentView = LayoutInflater.from(getContext()).inflate
                (R.layout.app_empty_page_colleague_connection, null);
        mMultiplePageView.setEmptyView(contentView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  跳转到简历管理
                ResumeManageActivity1.show(getActivity());
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转详情
                ColleagueConnection colleagueConnection = (ColleagueConnection) adapter.getData().get(position);
                // Only sn and snType are copied; every other HomePageInfo field stays unset for
                // the detail page.
                HomePageInfo homePageInfo = new HomePageInfo();
                homePageInfo.setSn(colleagueConnection.getSn());
                homePageInfo.setSnType(colleagueConnection.getSnType());
                HomePageActivity.show(getContext(), homePageInfo);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Both observers are bound to this fragment's lifecycle, so updates only arrive while it
        // is active.
        mViewModel.getColleagueConnectionsLiveData().observe(this, new Observer<List<ColleagueConnection>>() {
            @Override
            public void onChanged(List<ColleagueConnection> colleagueConnections) {
                // A first-page result replaces whatever rows the adapter held.
                mBaseAdapter.setNewData(colleagueConnections);
            }
        });
        mViewModel.getMoreColleagueConnectionsLiveData().observe(this, new Observer<List<ColleagueConnection>>() {
            @Override
            public void onChanged(List<ColleagueConnection> colleagueConnections) {
                // A later-page result is appended after the rows already shown.
                mBaseAdapter.addData(colleagueConnections);
            }
        });
    }

    @Override
    protected void getContentData() {
        // The IM friend list is fetched before the colleague page, so the page is requested only
        // after the friends callback has run.
        super.getContentData();
        // 获取IM好友列表
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            // On error the adapter keeps the friend list it has and the colleague data is still
            // requested.
            @Override
            public void onError(int code, String desc) {
                mViewModel.getColleagueConnectionData();
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                ((ColleagueConnectionAdapter) mBaseAdapter).setTIMFriends(timFriends);
                // Requested only after the adapter has the friends, on this path as well as on the
                // error path.
                mViewModel.getColleagueConnectionData();
            }
        });

    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Asks for the next page; its result arrives through the appending observer.
        mViewModel.getMoreColleagueConnectionData();
    }
}
