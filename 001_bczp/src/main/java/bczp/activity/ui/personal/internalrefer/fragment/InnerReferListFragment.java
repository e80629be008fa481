/*
 * Lists the user's inner-refer records in a recycler view with no pull-to-refresh or load-more,
 * and reloads the whole list each time the fragment resumes. Each emission of the view model's
 * list LiveData replaces the adapter data. Tapping a row opens a card detail screen for that row's
 * number.
 */
package bczp.activity.ui.personal.internalrefer.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.internalrefer.adapter.InnerReferListAdapter;
import bczp.activity.ui.personal.internalrefer.data.InnerReferListData;
import bczp.activity.ui.personal.internalrefer.viewmodel.InnerReferViewModel;
import bczp.activity.ui.personal.introversion.IntroversionCardDetailActivity;
import bczp.activity.view.AppRvSpaceDecorator;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class InnerReferListFragment extends BaseRvListNoRefreshAndMoreFragment<InnerReferViewModel> {

    public static InnerReferListFragment newInstance() {
        Bundle args = new Bundle();
        InnerReferListFragment fragment = new InnerReferListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new InnerReferListAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mMultiplePageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_list_bg));
        // 13dp on each side is converted to pixels for the screen density, for example 39px at
        // density 3, with 0 passed between the two values.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 13), 0,
                UIHelper.dpToPx(getContext(), 13),
                true));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to InnerReferListData, so the adapter must hold only that type.
                // Its number picks the card to open.
                IntroversionCardDetailActivity.show(getActivity(), ((InnerReferListData) mBaseAdapter.getItem(position)).getNo());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getInnerReferListLiveData().observe(this, new Observer<ArrayList<InnerReferListData>>() {
            @Override
            public void onChanged(ArrayList<InnerReferListData> innerReferListData) {
                // setNewData replaces the list instead of appending to it, so each reload shows
                // only the latest records.
                mBaseAdapter.setNewData(innerReferListData);
            }
        });
    }

    @Override
    protected void getContentData() {
        // Nothing is loaded here. The fetch runs in onResume instead, so it also repeats when the
        // user returns from the detail screen.
        super.getContentData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.loadInnerReferList();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
