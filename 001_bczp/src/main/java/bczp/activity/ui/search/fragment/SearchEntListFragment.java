/*
 * Lists enterprises found by a search, each row carrying a job list whose first three entries can
 * be tapped. The fragment keeps no params of its own. getEmpRequestParams fetches them from the
 * parent fragment, or from the activity when there is none, and every load and the adapter keyword
 * read them there. The host triggers reloads through onSubTabRefresh. Results come back on two
 * LiveData streams, one replacing the rows and one appending a page.
 */
package bczp.activity.ui.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.SearchEnt;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.search.activity.OnSubTabRefresh;
import bczp.activity.ui.search.adapter.SearchEntAdapter;
import bczp.activity.ui.search.viewmodel.SearchResultListViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;

public class SearchEntListFragment extends BaseRvListFragment<SearchResultListViewModel> implements OnSubTabRefresh {

    public static SearchEntListFragment newInstance() {
        Bundle args = new Bundle();
        SearchEntListFragment fragment = new SearchEntListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Two of the decoration's values are 9dp, converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        // Child clicks are told apart by view id. The row area opens the enterprise, and the
        // job-list link opens it with the extra flag set to true. The three job slots open jobs 0,
        // 1 and 2 of the row's job list, so a slot may only be clickable when the list reaches
        // that index.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                SearchEnt item = (SearchEnt) adapter.getData().get(i);
                if (view.getId() == R.id.ellpsizeLayout) {
                    EntDetailActivity.show(getActivity(), String.valueOf(item.getEntSn()));
                }
                if (view.getId() == R.id.ll_jump_ent_job_list) {
                    EntDetailActivity.show(getActivity(), String.valueOf(item.getEntSn()), true);
                }
                if (view.getId() == R.id.ll_job_item1) {
                    JobDetailActivity.show(getActivity(), String.valueOf(item.getJobList().get(0).getJobSn()));
                }
                if (view.getId() == R.id.ll_job_item2) {
                    JobDetailActivity.show(getActivity(), String.valueOf(item.getJobList().get(1).getJobSn()));
                }
                if (view.getId() == R.id.ll_job_item3) {
                    JobDetailActivity.show(getActivity(), String.valueOf(item.getJobList().get(2).getJobSn()));
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SearchEntAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getSearchEntsLiveData().observe(this, new Observer<ArrayList<SearchEnt>>() {
            @Override
            public void onChanged(ArrayList<SearchEnt> adsBeans) {
                ((SearchEntAdapter) mBaseAdapter).setKeyWord(getEmpRequestParams().getKeyWord());
                // The keyword reaches the adapter before the rows are set, so they bind with the
                // current search word; the list then returns to the top.
                mBaseAdapter.setNewData(adsBeans);
                mRecyclerView.scrollToPosition(0);
            }
        });
        mViewModel.getMoreSearchEntsLiveData().observe(this, new Observer<ArrayList<SearchEnt>>() {
            @Override
            public void onChanged(ArrayList<SearchEnt> adsBeans) {
                // Further pages are appended without moving the scroll position.
                mBaseAdapter.addData(adsBeans);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getSearchEntList(getEmpRequestParams());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreSearchEntList(getEmpRequestParams());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_result_nearyby_list_fragment2;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected boolean isLazyLoadMode() {
        // Returning true selects the base class's lazy loading mode.
        return true;
    }

    @Override
    public void onSubTabRefresh(EmpRequestParams empRequestParams) {
        getContentData();
    }

    @Override
    public EmpRequestParams getEmpRequestParams() {
        // The host must implement OnSubTabRefresh, or the cast throws ClassCastException. A parent
        // fragment takes precedence over the activity.
        if (getParentFragment() != null) {
            XLog.e("Fragment触发刷新");
            return ((OnSubTabRefresh) getParentFragment()).getEmpRequestParams();
        } else {
            XLog.e("Activity触发刷新" + getActivity());
            return ((OnSubTabRefresh) getActivity()).getEmpRequestParams();
        }
    }
}
