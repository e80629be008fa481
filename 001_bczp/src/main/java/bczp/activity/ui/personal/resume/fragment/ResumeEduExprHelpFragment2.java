/*
 * Shows recommended education text templates in a two-column grid below a full-width title header,
 * and copies a tapped template's content into the parent edit fragment. It follows the same
 * ResumeManageViewModel flow as ResumeEduExprHelpFragment1: getContentData requests the education
 * template tags, the observer loads their textTemplate list into the adapter, and a click casts
 * the parent to ResumeInfoEduContentModifyFragment to call setText. Unlike that fragment, it swaps
 * in a grid layout manager in initView and adds its header with addHeaderView.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeEduExprHelp2Adapter;
import bczp.activity.ui.personal.resume.bean.ResumeInfoEduTempleteTag;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 教育经历和工作经历模板 列表
 */
@SuppressLint("NonConstantResourceId")
public class ResumeEduExprHelpFragment2 extends  BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {


    /**
     * Attaches an empty Bundle so that getArguments returns non-null even though no values are
     * passed.
     */
    public static ResumeEduExprHelpFragment2 newInstance() {
        Bundle args = new Bundle();
        ResumeEduExprHelpFragment2 fragment = new ResumeEduExprHelpFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two spans per row, so each ordinary template takes half the width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the header, so it spans both columns. For example, with
                // the header and four templates the rows are: header, templates 1–2, templates
                // 3–4. This holds only while there is exactly one header.
                return position == 0 ? 2 : 1;
            }
        });

        // Replaces any layout manager the base class put on mRecyclerView.
        mRecyclerView.setLayoutManager(gridLayoutManager);

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.resume_work_expr_help_title, null);
        TextView mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvTitle.setText("为你推荐相似求职者的优质简历内容参考,均经过专业HR和招聘业务方认定");
        // addHeaderView appends instead of replacing. A second header would take position 1 and be
        // laid out as a half-width cell.
        mBaseAdapter.addHeaderView(inflate);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeEduExprHelp2Adapter(null);
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeInfoEduTempleteTagsLiveData().observe(this, new Observer<ResumeInfoEduTempleteTag>() {
            @Override
            public void onChanged(ResumeInfoEduTempleteTag resumeInfoEduTempleteTag) {
                // Uses the textTemplate field, not the example list the first fragment shows, and
                // replaces the previous data.
                mBaseAdapter.setNewData(resumeInfoEduTempleteTag.textTemplate);
            }
        });
        mRecyclerView.setPadding(UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 0), UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 10));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click positions exclude the header, so they index the template list directly.
                ResumeInfoEduTempleteTag.TextTemplateDTO item = (ResumeInfoEduTempleteTag.TextTemplateDTO) adapter.getData().get(position);
                ResumeInfoEduContentModifyFragment parentFragment = (ResumeInfoEduContentModifyFragment) getParentFragment();
                if(parentFragment != null){
                    parentFragment.setText(item.content);
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Same request as the first fragment; both observe the same education LiveData on the
        // shared view model.
        mViewModel.getResumeInfoEduTempleteTags();
    }
}
