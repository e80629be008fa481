/*
 * Shows a paged list of the user's connections under a header with two entries, one opening the
 * colleague-connection screen and one opening the schoolfellow-connection screen. getContentData
 * asks the view model for the first page and getMoreContentData for the next one. The replies come
 * back through two LiveData streams: the first replaces the adapter's data and the second appends
 * to it. Tapping a row opens that person's home page.
 */
package bczp.activity.ui.circle.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.ColleagueConnectionActivity;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.activity.SchoolfellowConnectionActivity;
import bczp.activity.ui.circle.adapter.MyConnectionAdapter;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.circle.bean.MyConnectionData;
import bczp.activity.ui.im.viewmodel.ConnectionViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyConnectionFragment extends BaseRvListFragment<ConnectionViewModel> {


    public static MyConnectionFragment newInstance() {
        Bundle args = new Bundle();
        MyConnectionFragment fragment = new MyConnectionFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MyConnectionAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header is inflated with no parent and is added to the adapter just below, so it
        // scrolls above the rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.my_connection_header, null);
        LinearLayout linearLayoutColleague = headerView.findViewById(R.id.ll_colleague);
        LinearLayout linearLayoutSchoolfellow = headerView.findViewById(R.id.ll_schoolfellow);
        mBaseAdapter.addHeaderView(headerView);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row in the adapter's data is a DatasBean, as delivered by
                // both observers.
                MyConnectionData.DatasBeanX.DatasBean datasBean = (MyConnectionData.DatasBeanX.DatasBean) adapter.getData().get(position);
                // Only sn and snType are copied into the new HomePageInfo. The home page is
                // expected to load everything else itself.
                HomePageInfo homePageInfo = new HomePageInfo();
                homePageInfo.setSn(datasBean.getSn());
                homePageInfo.setSnType(datasBean.getSnType());
                HomePageActivity.show(getContext(), homePageInfo);
            }
        });
        linearLayoutColleague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColleagueConnectionActivity.show(getActivity());
            }
        });
        linearLayoutSchoolfellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolfellowConnectionActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMyConnectionMutableLiveData().observe(this, new Observer<List<MyConnectionData.DatasBeanX.DatasBean>>() {
            @Override
            public void onChanged(List<MyConnectionData.DatasBeanX.DatasBean> datasBeans) {
                // A first-page reply replaces all rows, so a reload does not duplicate entries.
                mBaseAdapter.setNewData(datasBeans);
            }
        });
        mViewModel.getMoreMyConnectionMutableLiveData().observe(this, new Observer<List<MyConnectionData.DatasBeanX.DatasBean>>() {
            @Override
            public void onChanged(List<MyConnectionData.DatasBeanX.DatasBean> datasBeans) {
                // A load-more reply is appended after the rows already shown.
                mBaseAdapter.addData(datasBeans);
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests the first page. Its result arrives through the observer that replaces the data.
        mViewModel.getMyConnectionData();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Requests the next page. Its result arrives through the observer that appends rows.
        mViewModel.getMoreMyConnectionData();
    }
}
