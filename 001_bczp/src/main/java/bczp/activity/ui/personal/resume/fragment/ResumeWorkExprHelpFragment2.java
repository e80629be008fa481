/*
 * Shows a two-column grid of sample work-experience texts under a full-width header, and copies a
 * tapped sample into the enclosing editor fragment. getContentData asks ResumeManageViewModel to
 * load the samples, and the observer in initLifeCycles replaces the adapter data with each
 * emission. The click listener passes the chosen item's content to the parent
 * ResumeInfoWorkContentModifyFragment through setText.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeWorkExprHelp2Adapter;
import bczp.activity.ui.personal.resume.bean.ResumeWorkExprhelp2;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ResumeWorkExprHelpFragment2 extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeWorkExprHelp2Adapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Every emission replaces the whole grid contents instead of adding to them.
        mViewModel.getResumeWorkExprHelp2LiveData().observe(this, new Observer<ArrayList<ResumeWorkExprhelp2>>() {
            @Override
            public void onChanged(ArrayList<ResumeWorkExprhelp2> result) {
                mBaseAdapter.setNewData(result);
            }
        });

        // 5dp of space on each side and 10dp at the bottom, converted from dp to pixels for the
        // current screen.
        mRecyclerView.setPadding(UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 0), UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 10));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item at the tapped data position is read as a sample, and its content text
                // is what gets copied.
                ResumeWorkExprhelp2 resumeWorkExprhelp2 = (ResumeWorkExprhelp2) baseQuickAdapter.getData().get(position);
                // When the fragment has no parent, the tap is ignored.
                ResumeInfoWorkContentModifyFragment fragment = (ResumeInfoWorkContentModifyFragment) getParentFragment();
                if (fragment != null) {
                    fragment.setText(resumeWorkExprhelp2.getContent());
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // Two spans per row. Adapter position 0 is the header added below, so it takes both spans
        // and fills its row, and every later position takes one span. For example, positions 1 and
        // 2 share the first row under the header.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return i == 0 ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.resume_work_expr_help_title, null);
        ((TextView) headerView.findViewById(R.id.tv_title)).setText("为你推荐相似求职者的优质简历内容参考,均经过专业HR和招聘业务方认定");
        // addHeaderView places the header ahead of the data, which is the position 0 that the span
        // lookup widens.
        mBaseAdapter.addHeaderView(headerView);
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Only starts the load; the result comes back through the LiveData observed in
        // initLifeCycles.
        mViewModel.getResumeWorkExprHelp2();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    public static ResumeWorkExprHelpFragment2 newInstance() {
        // This fragment reads no arguments, so the Bundle is empty.
        Bundle args = new Bundle();
        ResumeWorkExprHelpFragment2 fragment = new ResumeWorkExprHelpFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
