/*
 * Lists the user's resume refresh history as a paged RecyclerView, each row showing a title and a
 * refresh date. getContentData and getMoreContentData ask ResumeRefreshViewModel for the first
 * page or the next page. The two observers in initLifeCycles handle these separately: a first page
 * replaces the adapter data, and a later page is appended. The list background is set in initView.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.RefreshRecord;
import bczp.activity.ui.personal.resume.viewmodel.ResumeRefreshViewModel;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeRefreshRecordFragment extends BaseRvListFragment<ResumeRefreshViewModel> {
    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it here.
     */
    public static ResumeRefreshRecordFragment newInstance() {
        Bundle args = new Bundle();
        ResumeRefreshRecordFragment fragment = new ResumeRefreshRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.bg_color_gg, null));
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RefreshRecordAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
       mViewModel.getRecordMutableLiveData().observe(this, new Observer<List<RefreshRecord>>() {
           @Override
           public void onChanged(List<RefreshRecord> refreshRecords) {
               // A fresh load replaces every row, so reloading does not duplicate pages already
               // shown.
               mBaseAdapter.setNewData(refreshRecords);
           }
       });

        mViewModel.getMoreRecordMutableLiveData().observe(this, new Observer<List<RefreshRecord>>() {
            @Override
            public void onChanged(List<RefreshRecord> refreshRecords) {
                // Later pages are added after the rows already shown, in the order they arrive.
                mBaseAdapter.addData(refreshRecords);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getRefreshRecord();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreRefreshRecord();
    }

    /**
     * Binds each RefreshRecord to resume_refresh_record_item_view, putting getTitle into tvTitle
     * and getRefreshDate into tvDate.
     */
    class RefreshRecordAdapter extends BaseQuickAdapter<RefreshRecord, BaseViewHolder> {

        public RefreshRecordAdapter() {
            super(R.layout.resume_refresh_record_item_view);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefreshRecord item) {
            helper.setText(R.id.tvTitle,item.getTitle());
            helper.setText(R.id.tvDate,item.getRefreshDate());
        }
    }
}
