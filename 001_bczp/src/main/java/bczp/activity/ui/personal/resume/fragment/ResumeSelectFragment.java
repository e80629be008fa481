/*
 * Lets the user pick one resume from a list and merge it through ResumeManageViewModel. initData
 * loads the resumes, and the list observer puts them into ResumeSelectAdapter. Tapping a child
 * view of a row stores that resume as the adapter's choice, while tapping the row itself opens its
 * detail page. The merge button sends the chosen resume's number. When the action LiveData fires,
 * the fragment sets the cached account's resume count to 1, opens the editor for the chosen resume
 * and finishes the host activity. The choice lives only in the adapter, so every handler reads it
 * from there.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.ui.personal.resume.activity.ResumeDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeSelectAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ResumeSelectFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {
    public static ResumeSelectFragment newInstance() {
        Bundle args = new Bundle();
        ResumeSelectFragment fragment = new ResumeSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_action_merge)
    RoundTextView mLLActionMerge;

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored in the adapter, and redrawing the whole list lets the
                // rows show the new choice.
                Resume resume = (Resume) adapter.getData().get(position);
                ((ResumeSelectAdapter) mBaseAdapter).setResume(resume);
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Resume resume = (Resume) adapter.getData().get(position);
                // The detail request combines the logged-in account's getJwSn with the tapped
                // row's getResSn.
                ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                params.setJwSn(AppAccountHelper.getAccount().getJwSn());
                params.setResSn(resume.getResSn());
                ResumeDetailActivity.show(getActivity(), params);
            }
        });
        mLLActionMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resume resume = ((ResumeSelectAdapter) mBaseAdapter).getResume();
                // With nothing chosen, a toast is shown and no request is sent.
                if(resume!=null){
                    mViewModel.merge(resume.getResSn());
                }else{
                    AppToastHelper.error("请先一份简历");
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Fires once the merge action reports back. The Boolean value itself is not read.
        mViewModel.getAction().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                AccountInfo accountInfo = AppAccountHelper.getAccountInfo();
                // Stores a resume count of 1 in the cached account info before this screen is
                // left.
                accountInfo.setResumeCount(1);
                AppAccountHelper.updateAccountInfo(accountInfo);
                Resume resume = ((ResumeSelectAdapter) mBaseAdapter).getResume();
                // Opens the editor for the resume chosen when merge was pressed, then closes this
                // activity so that pressing back does not return here.
                ResumeEditActivity.show(ResumeSelectFragment.this.getActivity(),resume.getResSn());
                ResumeSelectFragment.this.getActivity().finish();
            }
        });
        mViewModel.getResumeListLiveData().observe(this, new Observer<List<Resume>>() {
            @Override
            public void onChanged(List<Resume> resumes) {
                mBaseAdapter.setNewData(resumes);
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // Loads the list once at start; the result arrives in the resume list observer above.
        mViewModel.getResumes();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeSelectAdapter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_select_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
