/*
 * Lists the training entries of the resume passed in the arguments and opens screens to add or
 * edit them. Tapping a row records its position and opens the modify activity. The add button
 * opens the add activity. onActivityResult then changes the adapter in place: it replaces or
 * removes the recorded row for a modify, or inserts a new entry at the top for an add. Going back
 * always reports RESULT_OK to the caller.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoTrainExprModifyActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoTrainExprAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

public class ResumeInfoTrainExprListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_action_add_train_expr)
    RoundLinearLayout mLLActionAddEduExpr;

    /**
     * The resume read in initArguments. Its training list becomes the adapter's data in initData,
     * so initArguments has to run first.
     */
    Resume mResume;

    /**
     * These codes tell onActivityResult whether a modify or an add returned.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_TRAINEXPR_MODIFY = 1;
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_TRAINEXPR_ADD = 2;

    public static ResumeInfoTrainExprListFragment newInstance(Bundle args) {
        ResumeInfoTrainExprListFragment fragment = new ResumeInfoTrainExprListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_train_expr_list_fragment;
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
        // The result is set before the base back handling runs, so the caller gets RESULT_OK
        // whether or not anything changed.
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data and is filled in initData.
        return new ResumeInfoTrainExprAdapter(null);
    }


    @Override
    protected void initView() {
        super.initView();

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row is saved here because onActivityResult only gets the edited item
                // back and needs to know which row to replace or remove.
                mPosition = position;
                Resume.TrainItem trainItem = (Resume.TrainItem) adapter.getData().get(position);
                ResumeInfoTrainExprModifyActivity.show(ResumeInfoTrainExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_TRAINEXPR_MODIFY, trainItem);
            }
        });

        mLLActionAddEduExpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoTrainExprAddActivity.show(ResumeInfoTrainExprListFragment.this, ARGUMENT_REQUEST_CODE_RESUMEINFO_TRAINEXPR_ADD);
            }
        });
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);

        // The resume is read under the key defined by ResumeInfoEduExprListActivity.
        mResume = (Resume) args.getSerializable(ResumeInfoEduExprListActivity.ARGUMENT_CLASS_RESUME);

    }


    @Override
    protected void initData() {
        super.initData();
        mBaseAdapter.setNewData(mResume.getTrainList());
    }

    /**
     * The row most recently opened for modification. It is only meaningful for the next modify
     * result.
     */
    int mPosition;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_TRAINEXPR_MODIFY) {

            Bundle bundle = data.getExtras();

            // The modify screen reports what it did with the "action" int: 1 replaces the row at
            // mPosition with the returned item, and 2 removes that row.
            if (bundle.getInt("action") == 1) { //1 编辑

                Resume.TrainItem trainItem = (Resume.TrainItem) bundle.getSerializable(ResumeInfoTrainExprModifyActivity.ARGUMENT_CLASS_TRAIN_ITEM);
                mBaseAdapter.setData(mPosition, trainItem);

            }

            if (bundle.getInt("action") == 2) { //2 删除

                mBaseAdapter.remove(mPosition);
            }
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_RESUMEINFO_TRAINEXPR_ADD) {

            Resume.TrainItem trainItem = (Resume.TrainItem) data.getSerializableExtra(ResumeInfoTrainExprModifyActivity.ARGUMENT_CLASS_TRAIN_ITEM);
            // The item comes from the add screen under ARGUMENT_CLASS_TRAIN_ITEM and is inserted
            // at index 0, so new entries appear first.
            mBaseAdapter.addData(0, trainItem);

        }

    }
}
