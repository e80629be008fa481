/*
 * Shows the user's job-favorite categories in a non-refreshing list and lets the user add, rename
 * or delete them, or pick one to file a job under. initArguments reads mJobId first: a non-empty
 * job id makes a tap on a category row send that job to the category, while an empty id leaves the
 * screen as a category editor. getContentData asks the view model for the list, and the observer
 * set in initLifeCycles stores it in mJobCollectGroups and hands it to the adapter, so the
 * duplicate-name checks in the dialogs only see names after that first delivery. When the add-job
 * result emits, the host activity is finished with RESULT_OK and a boolean extra.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.attention.adapter.JobCollectGroupAdapter;
import bczp.activity.ui.personal.attention.data.JobCollectGroup;
import bczp.activity.ui.personal.attention.viewmodel.JobCollectViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Category list screen on a list base without pull-refresh or load-more; the base class supplies
 * mBaseAdapter, mViewModel and mTitle used below.
 */
public class JobCollectGroupFragment extends BaseRvListNoRefreshAndMoreFragment<JobCollectViewModel> {

    /**
     * Filled by the generated binding class; tapping it opens the add-category dialog.
     */
    @BindView(R.id.ll_add_job_collect)
    FrameLayout mLLAddJobCollect;

    /**
     * Empty string when no job_id argument is given; then row taps are ignored and the title shows
     * the editing text.
     */
    String mJobId;

    /**
     * Latest list from the view model, null until the first delivery, read only by the
     * duplicate-name checks in the dialogs.
     */
    ArrayList<JobCollectGroup> mJobCollectGroups;

    /**
     * The bundle may carry a "job_id" string; without it the screen opens in editing mode.
     */
    public static JobCollectGroupFragment newInstance(Bundle bundle) {
        JobCollectGroupFragment fragment = new JobCollectGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows arrive later through setNewData in the list observer.
        return new JobCollectGroupAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The check flag lives on the data object, so flipping it and calling notifyDataSetChanged
        // redraws every row with the new state.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCollectGroup jobCollectGroup = (JobCollectGroup) adapter.getData().get(position);
                jobCollectGroup.setCheck(!jobCollectGroup.getCheck());
                mBaseAdapter.notifyDataSetChanged();
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JobCollectGroup jobCollectGroup = (JobCollectGroup) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_job_collect_group_item: {
                        // In editing mode there is no job to file, so a tap on the row body does
                        // nothing.
                        if (AppTextHelper.isEmpty(mJobId)) {
                            return;
                        }
                        mViewModel.addJobCollect(jobCollectGroup.getId(), mJobId);
                    }
                    break;
                    case R.id.tv_modify_job_collect_group: {
                        AppBaseEditDialog editDialog = new AppBaseEditDialog(getActivity());
                        // Rename dialog, prefilled with the category's current name so the user
                        // edits it in place.
                        AppBaseEditDialog dialog = editDialog
                                .title("修改分类名称")
                                .hint("请输入分类名称，最多15个字")
                                .content(jobCollectGroup.getFAVName())
                                .btnText("取消", "确定");
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Checks run in order: empty, then longer than 15 characters (the
                                // same limit the hint shows), then an exact match with any listed
                                // name; each failure shows a toast and keeps the dialog open.
                                // Saving the unchanged current name also fails, because the edited
                                // category is itself in the list.
                                if (AppTextHelper.isEmpty(dialog.getContentText())) {
                                    AppToastHelper.show("输入的标签不能为空哦");
                                    return;
                                }
                                if (dialog.getContentText().length() > 15) {
                                    AppToastHelper.show("分类名称长度不能大于15个字");
                                    return;
                                }
                                for (JobCollectGroup collectGroup : mJobCollectGroups) {
                                    if (collectGroup.getFAVName().equals(dialog.getContentText())) {
                                        AppToastHelper.show("已存在该分类");
                                        return;
                                    }
                                }
                                // The dialog closes only after every check passes, and then the
                                // rename request goes out with the category id and the new text.
                                dialog.dismiss();
                                mViewModel.modifyJobCollectGroup(jobCollectGroup.getId(), dialog.getContentText());
                            }
                        });
                        dialog.show();
                    }
                    break;
                    case R.id.tv_delete_job_collect_group: {
                        // Deletion waits for the confirm button; the cancel button only closes the
                        // dialog.
                        AppBaseConfirmDialog confirmDialog = new AppBaseConfirmDialog(getActivity());
                        confirmDialog.title("请确认");
                        confirmDialog.content("是否删除分类");
                        confirmDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                confirmDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                confirmDialog.dismiss();
                                mViewModel.removeJobCollectGroup(jobCollectGroup.getId());
                            }
                        });
                        confirmDialog.show();
                    }
                    break;
                }
            }
        });
        mLLAddJobCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add dialog, same checks as rename but starting with empty content.
                AppBaseEditDialog editDialog = new AppBaseEditDialog(getActivity());
                AppBaseEditDialog dialog = editDialog
                        .title("添加分类")
                        .hint("请输入分类名称，最多15个字")
                        .content("")
                        .btnText("取消", "确定");
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        if (AppTextHelper.isEmpty(dialog.getContentText())) {
                            AppToastHelper.show("输入的标签不能为空哦");
                            return;
                        }
                        if (dialog.getContentText().length() > 15) {
                            AppToastHelper.show("分类名称长度不能大于15个字");
                            return;
                        }
                        // Guards the case where the add button is tapped before the list has been
                        // delivered; then no duplicate check is made.
                        if (mJobCollectGroups != null) {
                            for (JobCollectGroup jobCollectGroup : mJobCollectGroups) {
                                if (jobCollectGroup.getFAVName().equals(dialog.getContentText())) {
                                    AppToastHelper.show("已存在该分类");
                                    return;
                                }
                            }
                        }
                        dialog.dismiss();
                        // The new name goes to the view model; the list on screen changes only
                        // when the list live data emits again.
                        mViewModel.addJobCollectGroup(dialog.getContentText());
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Keeps the field and the adapter on the same list object, so later duplicate checks match
        // what is on screen.
        mViewModel.getJobCollectGroupsMutableLiveData().observe(this, new Observer<ArrayList<JobCollectGroup>>() {
            @Override
            public void onChanged(ArrayList<JobCollectGroup> jobCollectGroups) {
                mJobCollectGroups = jobCollectGroups;
                mBaseAdapter.setNewData(jobCollectGroups);
            }
        });

        mViewModel.getAddJobCollectMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both branches finish with RESULT_OK; the caller must read the
                // "job_collect_add_state" extra to learn whether the add succeeded.
                if (aBoolean) {
                    Intent intent = new Intent();
                    intent.putExtra("job_collect_add_state", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("job_collect_add_state", false);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The "" default makes a missing key behave like an empty id, which selects editing mode
        // and its title.
        mJobId = bundle.getString("job_id", "");
        if (AppTextHelper.isEmpty(mJobId)) {
            mTitle.setText("收藏类目编辑");
        } else {
            mTitle.setText("请选择收藏类目");
        }
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // One request on load; with no refresh or paging in this base, this is the only list fetch
        // shown here.
        mViewModel.getJobCollectGroupListData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_collect_group_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
