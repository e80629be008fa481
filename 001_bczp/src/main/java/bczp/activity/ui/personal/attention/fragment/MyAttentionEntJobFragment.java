/*
 * Lists jobs from followed companies, opening job detail on tap and paging through load-more
 * without pull refresh. getContentData asks for the first page and the latest followed-job time;
 * getMoreContentData asks for the next page, which arrives through getMoreJobListLiveData and is
 * appended. Follow-change events from the bus are recorded in mAttentionChangeList, and onResume
 * reloads the first page and clears that record when it is non-empty, so follow changes made on
 * another screen show when this one comes back.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.AttentionCompanyBean;
import bczp.activity.data.bean.Job;
import bczp.activity.ui.home.home.adapter.HomeJobItemAdapter;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.attention.viewmodel.AttentionViewModel;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionEntJobFragment extends BaseRvListFragment<AttentionViewModel> {

    public static MyAttentionEntJobFragment newInstance() {
        Bundle bundle = new Bundle();
        MyAttentionEntJobFragment fragment = new MyAttentionEntJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Net set of companies whose follow state changed while this screen was away; following and
     * then unfollowing the same company cancels out and skips the reload.
     */
    private List<AttentionCompanyBean.AttentionCompany> mAttentionChangeList = new ArrayList<>();

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new HomeJobItemAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Empty state whose button opens keyword search.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.attention_ent_job_empty_view,null);
        TextView textView = emptyView.findViewById(R.id.tv_search_btn);
        textView.setOnClickListener(new AppOnQuickClickListener() {
                                        @Override
                                        public void onFastClick(View v) {
                                            SearchKeyWordActivity.show(getActivity());
                                        }
                                    }
        );
        mMultiplePageView.setEmptyView(emptyView);
        mRefreshLayout.setEnableRefresh(false);
        // Load-more is suppressed while the items do not fill the screen, so a short first page
        // does not trigger a page request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mBaseAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.addItemDecoration(new RvItemDecoration(false,UIHelper.dpToPx(getContext(), 9),0,UIHelper.dpToPx(getContext(), 9)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped job's JobSn selects the detail screen to open.
                Job job = (Job) adapter.getData().get(position);
                JobDetailActivity.show(getContext(), job.getJobSn());
            }
        });

        mMultiplePageView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefreshContent();
            }
        });
    }

    @Override
    protected void getContentData() {
        mViewModel.getMyAttentionEntJob();
        mViewModel.getLatestAttentionJobTime();
    }

    @Override
    protected void getMoreContentData() {
        // Calls the base first, then requests the next page from the view model.
        super.getMoreContentData();
        mViewModel.getMoreMyAttentionEntJob();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attention_ent_job_fragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobListLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                // A first-page delivery replaces all rows, while the next observer appends pages.
                mBaseAdapter.setNewData(jobs);
            }
        });
        mViewModel.getMoreJobListLiveData().observe(this, new Observer<ArrayList<Job>>() {
            @Override
            public void onChanged(ArrayList<Job> jobs) {
                mBaseAdapter.addData(jobs);
            }
        });

        LiveEventBus.get("ATTENTION_ENT_CHANGE_EVENT", AttentionCompanyBean.AttentionCompany.class).observe(this, new Observer<AttentionCompanyBean.AttentionCompany>() {
            @Override
            public void onChanged(AttentionCompanyBean.AttentionCompany attentionCompany) {
                // Toggles the company in or out of the change record; nothing reloads here,
                // onResume does it later.
                if (mAttentionChangeList.contains(attentionCompany)) {
                    mAttentionChangeList.remove(attentionCompany);
                } else {
                    mAttentionChangeList.add(attentionCompany);
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: following one company elsewhere leaves one entry, so returning here reloads;
        // following and unfollowing it leaves none, and no request is made.
        if (mAttentionChangeList != null && mAttentionChangeList.size() > 0) {
            getContentData();
            // Cleared after the reload request so the same changes do not cause another reload on
            // the next resume.
            mAttentionChangeList.clear();
        }
    }
}
