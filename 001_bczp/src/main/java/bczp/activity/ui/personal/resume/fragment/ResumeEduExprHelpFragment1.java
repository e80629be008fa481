/*
 * Shows a list of education example entries under a fixed title header and copies the content of a
 * tapped entry into the parent edit fragment. The base list fragment supplies the call order:
 * getListAdapter provides the adapter, initView adds the header, initLifeCycles wires the LiveData
 * observers and the item click, and getContentData asks the shared ResumeManageViewModel to load
 * template tags. Loaded data comes back through LiveData and replaces the adapter's list. The
 * fragment expects to sit inside a ResumeInfoEduContentModifyFragment, because the click handler
 * casts its parent to that type.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.adapter.ResumeEduExprHelp1Adapter;
import bczp.activity.ui.personal.resume.bean.ResumeInfoEduTempleteTag;
import bczp.activity.ui.personal.resume.bean.ResumeInfoWorkTempleteTag;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 教育经历和工作经历模板 列表
 */
@SuppressLint("NonConstantResourceId")
public class ResumeEduExprHelpFragment1 extends  BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {


    /**
     * Takes no arguments, so it returns a bare instance with no Bundle attached.
     */
    public static ResumeEduExprHelpFragment1 newInstance() {
        return new ResumeEduExprHelpFragment1();
    }

    @Override
    protected int getTitleId() {
        // Returns 0 as the title layout id, where ResumeFileListFragment returns a real title
        // layout.
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();

        // Inflated with a null root, so the layout_* attributes on the header's root element are
        // not applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.resume_work_expr_help_title, null);
        TextView mTvTitle = inflate.findViewById(R.id.tv_title);
        mTvTitle.setText("提供多种内容构造模板,让写简历更高效");
        // setHeaderView replaces the header at index 0 if one exists instead of adding another, so
        // the list keeps a single header.
        mBaseAdapter.setHeaderView(inflate);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeEduExprHelp1Adapter(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Education templates arrive as one tag object, and only its example list feeds the
        // adapter, replacing whatever was shown before.
        mViewModel.getResumeInfoEduTempleteTagsLiveData().observe(this, new Observer<ResumeInfoEduTempleteTag>() {
            @Override
            public void onChanged(ResumeInfoEduTempleteTag resumeInfoEduTempleteTag) {
                mBaseAdapter.setNewData(resumeInfoEduTempleteTag.getExample());
            }
        });
        // Padding is 5dp on the left and right, 0 on top and 10dp at the bottom, converted to
        // pixels so the spacing stays the same across screen densities.
        mRecyclerView.setPadding(UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 0), UIHelper.dpToPx(getContext(), 5), UIHelper.dpToPx(getContext(), 10));
        // Work template lists also replace the adapter data, so whichever of the two LiveData
        // sources emits last decides what is shown.
        mViewModel.getResumeInfoWorkTempleteTagsLiveData().observe(this, new Observer<ArrayList<ResumeInfoWorkTempleteTag>>() {
            @Override
            public void onChanged(ArrayList<ResumeInfoWorkTempleteTag> resumeInfoWorkTempleteTags) {
                mBaseAdapter.setNewData(resumeInfoWorkTempleteTags);

            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position already excludes the header, so it indexes the adapter data
                // directly, and the tapped entry's content becomes the parent editor's text.
                ResumeInfoEduTempleteTag.ExampleDTO item = (ResumeInfoEduTempleteTag.ExampleDTO) adapter.getData().get(position);
                ResumeInfoEduContentModifyFragment parentFragment = (ResumeInfoEduContentModifyFragment) getParentFragment();
                // getParentFragment is null when this fragment is not nested, and in that case the
                // tap does nothing.
                if(parentFragment != null){
                    parentFragment.setText(item.content);
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the request only; the result arrives through the education LiveData observed in
        // initLifeCycles.
        mViewModel.getResumeInfoEduTempleteTags();
    }
}
