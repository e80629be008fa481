/*
 * Lists a resume's education entries and keeps that list in step with the add and modify screens
 * it opens. The Resume arrives as a serializable argument, and its education list is placed into
 * the adapter in initData. Tapping an item saves its position and opens the modify screen. On
 * return, the entry at that position is replaced or removed depending on the "action" extra. A
 * newly added entry is inserted at the top. Going back always sets RESULT_OK, so the opening
 * screen is told the list may have changed.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprModifyActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoEduExprAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoEduExprListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_action_add_edu_expr)
    RoundLinearLayout mLLActionAddEduExpr;
    @BindView(R.id.ll_jump_edu_identity_verify)
    LinearLayout mLLJumpEduIdentityVerify;

    /**
     * Set from the arguments in initArguments and read in initData, so the bundle has to carry a
     * Resume under ResumeInfoEduExprListActivity.ARGUMENT_CLASS_RESUME.
     */
    Resume mResume;


    public static ResumeInfoEduExprListFragment newInstance(Bundle bundle) {
        ResumeInfoEduExprListFragment intendRefreshToppingFragment = new ResumeInfoEduExprListFragment();
        intendRefreshToppingFragment.setArguments(bundle);
        return intendRefreshToppingFragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // RESULT_OK is set on every back press, even when nothing was edited, so the caller always
        // gets a chance to refresh.
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; entries are supplied later in initData from mResume.
        return new ResumeInfoEduExprAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_edu_expr_list_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored here because the modify result does not carry it;
                // onActivityResult replaces or removes the item at this index.
                mPosition = position;
                Resume.EducationListBean educationListBean = (Resume.EducationListBean) adapter.getData().get(position);
                ResumeInfoEduExprModifyActivity.show(ResumeInfoEduExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_EDUEXPR_MODIFY, educationListBean);
            }
        });

        mLLActionAddEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumeInfoEduExprAddActivity.show(ResumeInfoEduExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_EDUEXPR_ADD);
            }
        });

        mLLJumpEduIdentityVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EduVerifyListActivity.show(getActivity());
            }
        });
        // The education verification link is hidden when AppConfig.isYunNan() is true and shown
        // otherwise.
        mLLJumpEduIdentityVerify.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mResume = (Resume) bundle.getSerializable(ResumeInfoEduExprListActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initData() {
        super.initData();
        // Gives the adapter the resume's own education list, so adapter edits below act on that
        // list.
        mBaseAdapter.setNewData(mResume.getEducationList());
    }

    /**
     * Index of the last tapped item; only meaningful for a result from the modify request.
     */
    int mPosition;

    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_EDUEXPR_MODIFY = 1;
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_EDUEXPR_ADD = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_EDUEXPR_MODIFY) {
                Bundle bundle = data.getExtras();
                // Action 1 means the entry was edited: the returned bean replaces the one at
                // mPosition. Action 2 means it was deleted: that row is removed. Any other value
                // leaves the list unchanged.
                if (bundle.getInt("action") == 1) {
                    Resume.EducationListBean educationListBean = (Resume.EducationListBean) bundle.getSerializable(ResumeInfoEduExprModifyActivity.ARGUMENT_CLASS_EDUCATIONLISTBEAN);
                    mBaseAdapter.setData(mPosition, educationListBean);
                }
                if (bundle.getInt("action") == 2) {
                    mBaseAdapter.remove(mPosition);
                }
            }
            if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_EDUEXPR_ADD) {
                Resume.EducationListBean educationListBean = (Resume.EducationListBean) data.getSerializableExtra(ResumeInfoEduExprAddActivity.ARGUMENT_CLASS_EDUCATIONLISTBEAN);
                // New entries go in at index 0, so the latest addition shows first and existing
                // items move down by one.
                mBaseAdapter.addData(0, educationListBean);
            }
        }
    }

}
