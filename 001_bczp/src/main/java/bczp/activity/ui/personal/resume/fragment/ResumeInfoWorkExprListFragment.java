/*
 * Shows a resume's work-experience entries in a list and keeps that list in step with the add and
 * modify screens it opens. The resume comes in through the fragment arguments, and its experience
 * list fills the adapter. Tapping an entry remembers its position and opens the modify screen. The
 * add button opens the add screen. onActivityResult then changes the adapter in place, using the
 * remembered position for an edit or a delete and inserting new entries at the top.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprModifyActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoWorkExperListAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoWorkExprListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {
    /**
     * Request codes that onActivityResult uses to tell a modify result from an add result; the two
     * values must stay different.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_WORKEXPR_MODIFY = 1;
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_WORKEXPR_ADD = 2;
    /**
     * Index of the last tapped entry; an edit or delete result is applied to this row, so it must
     * still point at the entry that was opened.
     */
    int mPosition;
    Resume mResume;

    @BindView(R.id.ll_action_add_work_expr)
    RoundLinearLayout mLLActionAddWorkExpr;

    public static ResumeInfoWorkExprListFragment newInstance(Bundle bundle) {
        ResumeInfoWorkExprListFragment fragment = new ResumeInfoWorkExprListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Going back always reports RESULT_OK to the host activity, whether or not anything
        // changed.
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; initData fills it from the resume.
        return new ResumeInfoWorkExperListAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before opening the modify screen because the result comes back with no
                // index of its own.
                mPosition = position;
                Resume.ExperienceListBean mData = (Resume.ExperienceListBean) adapter.getData().get(position);
                // Passing this fragment and a request code lets the result come back to
                // onActivityResult below.
                ResumeInfoWorkExprModifyActivity.show(ResumeInfoWorkExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_WORKEXPR_MODIFY, mData);
            }
        });
        mLLActionAddWorkExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumeInfoWorkExprAddActivity.show(ResumeInfoWorkExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_WORKEXPR_ADD, mResume);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The add button and initData both read the resume set here.
        mResume = (Resume) bundle.getSerializable(ResumeInfoWorkExprListActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initData() {
        super.initData();
        mBaseAdapter.setNewData(mResume.getExperienceList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed screen changes nothing, which also keeps the code below from
        // reading result data that was not set.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_WORKEXPR_MODIFY) {
            Bundle bundle = data.getExtras();
            // action 1: item modified, action 2: item deleted
            if (bundle.getInt("action") == 1) {
                Resume.ExperienceListBean mBean = (Resume.ExperienceListBean) bundle.getSerializable(ResumeInfoWorkExprModifyActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);
                mBaseAdapter.setData(mPosition, mBean);
            }
            if (bundle.getInt("action") == 2) {
                mBaseAdapter.remove(mPosition);
            }
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_WORKEXPR_ADD) {
            Resume.ExperienceListBean mBean = (Resume.ExperienceListBean) data.getSerializableExtra(ResumeInfoWorkExprModifyActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN);
            // New entries go in at index 0, so they appear at the top of the list.
            mBaseAdapter.addData(0,mBean);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_work_expr_list_fragment;
    }
}
