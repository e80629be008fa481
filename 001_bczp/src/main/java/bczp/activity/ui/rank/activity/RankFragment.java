/*
 * Shows one enterprise ranking as a paged RecyclerView backed by RankViewModel. The int read from
 * the "postion" argument is sent as the rankType string on both the first load and each next-page
 * load. A fresh list replaces the adapter data through one LiveData, while each further page is
 * appended through a second one. Tapping a row opens that enterprise's detail screen using the
 * row's entSn.
 */
package bczp.activity.ui.rank.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class RankFragment extends BaseRvListFragment<RankViewModel> {

    /**
     * Ranking type taken from the arguments; it is 0 when the key is absent, since Bundle.getInt
     * defaults to 0.
     */
    int mPosition;


    public static RankFragment newInstance(Bundle bundle) {
        RankFragment fragment = new RankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RankAdapter();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The key is spelled "postion", so callers must store the value under that exact spelling.
        mPosition = bundle.getInt("postion");
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds spacing around rows; the sizes are given in dp and converted to pixels so they
        // scale with screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 19), 0, UIHelper.dpToPx(getContext(), 3)));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getRankItemsLiveData().observe(this, new Observer<ArrayList<RankItem>>() {
            @Override
            public void onChanged(ArrayList<RankItem> rankItems) {
                // setNewData replaces the whole list, so a reload, or an error that posts an empty
                // list, clears the rows shown before.
                mBaseAdapter.setNewData(rankItems);
            }
        });

        mViewModel.getMoreRankItemsLiveData().observe(this, new Observer<ArrayList<RankItem>>() {
            @Override
            public void onChanged(ArrayList<RankItem> rankItems) {
                // addData appends, so each next page lands after the rows already shown.
                mBaseAdapter.addData(rankItems);
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both LiveData feeds carry RankItem lists, so every element of getData() is a
                // RankItem and the cast holds.
                RankItem item = (RankItem) adapter.getData().get(position);

                EntDetailActivity.show(getActivity(), item.getEntSn());
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankItem item = (RankItem) adapter.getData().get(position);

                EntDetailActivity.show(getActivity(), item.getEntSn());
                EntAccountPostJobActivity.show(getActivity(), item.getEntSn());
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The ranking type goes out as text, e.g. mPosition 2 is sent as rankType "2".
        mViewModel.getRankItems(String.valueOf(mPosition));
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreRankItems(String.valueOf(mPosition));
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
