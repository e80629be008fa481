/*
 * Shows school job fair search results in a list driven by the base list fragment. First-page
 * loads and load-more calls go to SearchResultListViewModel, with filter parameters read from the
 * host SearchSchoolJobFairActivity each time. Two LiveData observers feed the adapter: one
 * replaces the list and the other appends a page. Tapping a row opens the detail screen for that
 * fair's ID.
 */
package bczp.activity.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.search.activity.SearchSchoolJobFairActivity;
import bczp.activity.ui.search.activity.SearchSchoolJobFairDetailActivity;
import bczp.activity.ui.search.adapter.SearchSchoolJobFairAdapter;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;
import bczp.activity.ui.search.bean.SchoolJobFair;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SearchSchoolJobFairFragment extends BaseRvListFragment<SearchResultListViewModel> {
    /**
     * The arguments bundle is left empty; the fragment takes all of its search input from the host
     * activity.
     */
    public static SearchSchoolJobFairFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchSchoolJobFairFragment fragment = new SearchSchoolJobFairFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SearchSchoolJobFairAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_school_jobfair_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The tapped row's item is cast to SchoolJobFair, which matches the
        // ArrayList<SchoolJobFair> data the observers below put into the adapter.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolJobFair schoolJobFair = (SchoolJobFair) adapter.getData().get(position);
                SearchSchoolJobFairDetailActivity.show(getActivity(),schoolJobFair.getID());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // A first-page result replaces every row and scrolls back to the top; load-more results in
        // the second observer are appended without scrolling.
        mViewModel.getSchoolJobFairsLiveData().observe(this, new Observer<ArrayList<SchoolJobFair>>() {
            @Override
            public void onChanged(ArrayList<SchoolJobFair> data) {
                mBaseAdapter.setNewData(data);
                mRecyclerView.scrollToPosition(0);
            }
        });
        mViewModel.getMoreSchoolJobFairsLiveData().observe(this, new Observer<ArrayList<SchoolJobFair>>() {
            @Override
            public void onChanged(ArrayList<SchoolJobFair> data) {
                mBaseAdapter.addData(data);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getSchoolJobFairs(getRequestParams());

    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreSchoolJobFairs(getRequestParams());
    }

    /**
     * Casts the host activity, so this fragment must be attached to a SearchSchoolJobFairActivity.
     * Parameters are read on every load, so filter changes made there apply to the next request.
     */
    public RequestSchoolJobFairs getRequestParams() {
        return ((SearchSchoolJobFairActivity) getActivity()).getRequestParams();
    }

    /**
     * Reloads from the first page with the activity's current parameters.
     */
    public void onRefresh() {
        getContentData();
    }

}
