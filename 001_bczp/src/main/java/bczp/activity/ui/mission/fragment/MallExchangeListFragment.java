/*
 * Shows mall exchange items in a list with no pull-to-refresh or load-more. getContentData asks
 * the view model to load the list, and the LiveData observer registered in initLifeCycles hands
 * each emitted list to the MallExchangeAdapter rows.
 */
package bczp.activity.ui.mission.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.mission.MissionViewModel;
import bczp.activity.ui.mission.adapter.MallExchangeAdapter;
import bczp.activity.ui.mission.data.MallExchangeData;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MallExchangeListFragment extends BaseRvListNoRefreshAndMoreFragment<MissionViewModel> {

    public static MallExchangeListFragment newInstance() {

        Bundle args = new Bundle();

        MallExchangeListFragment fragment = new MallExchangeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is bound to this fragment, so updates arrive only while it is started. Each
        // emission replaces the whole adapter content rather than appending to it.
        mViewModel.getMallExchangeListLiveData().observe(this, new Observer<List<MallExchangeData>>() {
            @Override
            public void onChanged(List<MallExchangeData> mallExchangeData) {
                mBaseAdapter.setNewData(mallExchangeData);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The loaded list is not returned here; it reaches the adapter only through the observer
        // registered in initLifeCycles.
        mViewModel.loadMallExchangeList();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MallExchangeAdapter();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
