/*
 * Shows a resume's project entries in a list and keeps that list in step with the add and modify
 * screens it opens. Tapping an entry remembers its position and opens the modify screen, and the
 * add button opens the add screen with the resume. When either screen returns, onActivityResult
 * uses the remembered position or index 0 to replace, remove or insert in the adapter. Going back
 * always reports RESULT_OK to the host activity.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoProjectExprModifyActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoProjectExprAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoProjectExprListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    /**
     * These are non-final statics, giving 1 for modify and 2 for add; onActivityResult compares
     * incoming request codes against them.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_MODIFY = 1;
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_ADD = ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_MODIFY + 1;

    @BindView(R.id.ll_action_add_edu_expr)
    RoundLinearLayout mLLActionAddEduExpr;

    Resume mResume;

    /**
     * Row last opened for modification; a later modify result is applied at this index.
     */
    int mPosition;

    public static ResumeInfoProjectExprListFragment newInstance(Bundle args) {
        ResumeInfoProjectExprListFragment fragment = new ResumeInfoProjectExprListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_project_expr_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

    }

    /**
     * Setting RESULT_OK on every back press lets the caller reload the resume no matter what
     * changed.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; initData fills it from the resume.
        return new ResumeInfoProjectExprAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before launching, because the modify result carries no
                // index. For example, tapping row 3 and then deleting the entry removes adapter
                // row 3.
                mPosition = position;
                Resume.ProjectListBean projectListBean = (Resume.ProjectListBean) adapter.getData().get(position);
                ResumeInfoProjectExprModifyActivity.show(ResumeInfoProjectExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_MODIFY, projectListBean);
            }
        });
        mLLActionAddEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoProjectExprAddActivity.show(ResumeInfoProjectExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_ADD, mResume);
            }
        });


    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResume = (Resume) arguments.getSerializable(ResumeInfoProjectExprListActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is given the resume's project list directly, so add, set and remove act on
        // that list.
        mBaseAdapter.setNewData(mResume.getProjectList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The modify screen reports what happened through the "action" int in its extras.
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_MODIFY) {
            Bundle bundle = data.getExtras();
            // Action 1 means the entry was edited: the returned bean replaces the row at
            // mPosition.
            if (bundle.getInt("action") == 1) {
                Resume.ProjectListBean modifyProjectListBean = (Resume.ProjectListBean) bundle.getSerializable(ResumeInfoProjectExprModifyActivity.ARGUMENT_CLASS_PROJECTLISTBEAN);
                mBaseAdapter.setData(mPosition, modifyProjectListBean);
            }
            // Action 2 means the entry was deleted: the row at mPosition is removed.
            if (bundle.getInt("action") == 2) {
                mBaseAdapter.remove(mPosition);
            }

        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_PROJECTEXPR_ADD) {
            Resume.ProjectListBean addProjectListBean = (Resume.ProjectListBean) data.getSerializableExtra(ResumeInfoProjectExprModifyActivity.ARGUMENT_CLASS_PROJECTLISTBEAN);
            // New entries are inserted at index 0, so they appear at the top of the list.
            mBaseAdapter.addData(0, addProjectListBean);
        }

    }


}
