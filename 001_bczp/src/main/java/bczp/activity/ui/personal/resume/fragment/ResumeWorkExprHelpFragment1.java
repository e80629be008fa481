/*
 * Shows a header and a list of work-description templates for the job name passed in the
 * arguments, and copies a tapped template into the enclosing editor fragment. initArguments reads
 * "work_name", getContentData asks the shared ResumeManageViewModel to load templates for that
 * name, and the observers registered in initLifeCycles push each LiveData emission into the list
 * adapter as a full replacement. Tapping an item hands its template text to the parent
 * ResumeInfoWorkContentModifyFragment through setText.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeWorkExprHelp1Adapter;
import bczp.activity.ui.personal.resume.bean.ResumeInfoWorkTempleteTag;
import bczp.activity.ui.personal.resume.bean.ResumeWorkExprhelp2;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ResumeWorkExprHelpFragment1 extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {
    /**
     * Job name used as the template query; read by getContentData, and left empty when the
     * arguments carry no "work_name" value.
     */
    private String mWorkName = "";

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeWorkExprHelp1Adapter(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The "" default keeps mWorkName non-null when the key is missing or maps to null.
        mWorkName = bundle.getString("work_name", "");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getResumeWorkExprHelp2LiveData().observe(this, new Observer<ArrayList<ResumeWorkExprhelp2>>() {
            @Override
            public void onChanged(ArrayList<ResumeWorkExprhelp2> result) {
                mBaseAdapter.setNewData(result);
            }
        });
        // Gives the list 5dp of space on each side and 10dp at the bottom; UIHelper.dpToPx
        // converts these density-independent values to pixels for the current screen.
        mRecyclerView.setPadding(UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 0), UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 10));

        // Each emission replaces the adapter's whole data set rather than appending to it, so the
        // list shows the latest result only.
        mViewModel.getResumeInfoWorkTempleteTagsLiveData().observe(this, new Observer<ArrayList<ResumeInfoWorkTempleteTag>>() {
            @Override
            public void onChanged(ArrayList<ResumeInfoWorkTempleteTag> list) {
                mBaseAdapter.setNewData(list);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's data list, and the item is read as a template tag
                // whose description text is copied.
                ResumeInfoWorkTempleteTag resumeInfoWorkTempleteTag = (ResumeInfoWorkTempleteTag) baseQuickAdapter.getData().get(position);
                // The helper is hosted as a child of the editing fragment; when there is no parent
                // fragment, the tap does nothing.
                ResumeInfoWorkContentModifyFragment fragment = (ResumeInfoWorkContentModifyFragment) getParentFragment();
                if (fragment != null) {
                    fragment.setText(resumeInfoWorkTempleteTag.getJobDescriptionTemplate());
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // Inflated with no parent view; setHeaderView puts this title above the template items.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.resume_work_expr_help_title, null);
        ((TextView) headerView.findViewById(R.id.tv_title)).setText("提供多种内容构造模板,让写简历更高效");
        mBaseAdapter.setHeaderView(headerView);
    }

    @Override
    protected void getContentData() {
        super.getContentData();

        // Only starts the load; the results arrive through the template-tag observer registered in
        // initLifeCycles.
        mViewModel.getResumeInfoWorkTempleteTags(mWorkName);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Callers pass the Bundle holding "work_name", which initArguments reads back.
     */
    public static ResumeWorkExprHelpFragment1 newInstance(Bundle arg) {
        ResumeWorkExprHelpFragment1 fragment = new ResumeWorkExprHelpFragment1();
        fragment.setArguments(arg);
        return fragment;
    }
}
