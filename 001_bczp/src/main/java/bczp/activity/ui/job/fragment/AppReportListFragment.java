/*
 * Shows the user's submitted reports in a paged list and opens a web detail page for a tapped
 * entry. The first page arrives through one LiveData and replaces the adapter data. Later pages
 * arrive through another LiveData and are appended, so each load method must feed its matching
 * stream. getContentData and getMoreContentData only forward to the view model after their base
 * calls.
 */
package bczp.activity.ui.job.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.job.adapter.AppReportListItemAdapter;
import bczp.activity.ui.job.bean.AppReport;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class AppReportListFragment extends BaseRvListFragment<JobDetailViewModel> {

    public static AppReportListFragment newInstance() {
        Bundle args = new Bundle();
        AppReportListFragment fragment = new AppReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data, so no items appear until the first-page LiveData delivers.
        return new AppReportListItemAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getContext().getColor(R.color.app_list_bg));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an AppReport. This holds because only
                // AppReport lists are set or added below.
                AppReport item = (AppReport) adapter.getData().get(position);
                AppWebViewParams params = new AppWebViewParams();
                // Sharing is turned off, and the page address is a fixed detail URL with the
                // report id appended as the id query value. For example, id 57 makes the URL end
                // in ?id=57.
                params.setNeedShare(false);
                params.setJumpUrl("https://m.jobsite.example/feedback/jw/JuBaoDetail.aspx?id=" + item.id);
                AppShareWebViewActivity.show(getActivity(), params);
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getAppReportsLiveData().observe(this, new Observer<ArrayList<AppReport>>() {
            @Override
            public void onChanged(ArrayList<AppReport> appReportArrayList) {
                // Replaces all rows, for the first page or a refresh.
                mBaseAdapter.setNewData(appReportArrayList);
            }
        });
        mViewModel.getMoreAppReportsLiveData().observe(this, new Observer<ArrayList<AppReport>>() {
            @Override
            public void onChanged(ArrayList<AppReport> appReportArrayList) {
                // Appends the next page below the existing rows.
                mBaseAdapter.addData(appReportArrayList);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getAppReportList();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreAppReportList();
    }
}
