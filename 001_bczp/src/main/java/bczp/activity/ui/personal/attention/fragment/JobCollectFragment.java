/*
 * Shows a paged list of the user's collected jobs, filtered by a collection group picked from a
 * drop-down list of groups. getContentData requests only the groups, and the groups observer adds
 * a synthetic "all" entry and then asks for the job list of the current group. Moving a job to
 * another group or cancelling a collection both set isChangeJobCollectGroup and re-request the
 * groups on success, so the next groups delivery reloads the list once. mJobCollectGroupId,
 * mGroupPosition, isFirst and isChangeJobCollectGroup are the state shared by the click handlers,
 * the observers and onResume.
 */
package bczp.activity.ui.personal.attention.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.personal.attention.adapter.JobCollectAdapter;
import bczp.activity.ui.personal.attention.adapter.JobCollectGroupAdapter2;
import bczp.activity.ui.personal.attention.data.JobCollect;
import bczp.activity.ui.personal.attention.data.JobCollectGroup;
import bczp.activity.ui.personal.attention.view.JobCollectLoadMoreView;
import bczp.activity.ui.personal.attention.viewmodel.JobCollectViewModel;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppScrollView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class JobCollectFragment extends BaseRvListFragment<JobCollectViewModel> {
    @BindView(R.id.rv_collect_groups)
    RecyclerView mRvJobCollectGroups;
    @BindView(R.id.ll_shadow)
    View mLLShadow;
    @BindView(R.id.ll_title)
    LinearLayout mLLTitle;
    @BindView(R.id.tv_job_collect_group_name)
    TextView mJobCollectGroupName;
    @BindView(R.id.ll_collect_groups_wrapper)
    AppScrollView mLLCollectGroupsWrapper;


    private JobCollectGroupAdapter2 mJobCollectGroupAdapter2;
    /**
     * Index into mJobCollectGroups, which has no synthetic entry; -1 means the "all" group, so the
     * move picker then opens with no preselected entry.
     */
    private int mGroupPosition = -1;
    /**
     * Last group list from the view model, without the "all" entry; it stays null until the first
     * delivery, and the move-to-group picker iterates it.
     */
    ArrayList<JobCollectGroup> mJobCollectGroups;


    public static JobCollectFragment newInstance() {
        Bundle args = new Bundle();
        JobCollectFragment fragment = new JobCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Id of the selected group, passed to list and load-more requests; "-1" matches the id given
     * to the synthetic "all" group.
     */
    String mJobCollectGroupId = "-1";

    /**
     * True until the first groups delivery; it picks the initial-load branch in the groups
     * observer and stops onResume from requesting groups before then.
     */
    boolean isFirst = true;

    /**
     * Raised after a successful move or cancel so the next groups delivery reloads the list for
     * the current group, then cleared; plain refreshes only update counts.
     */
    boolean isChangeJobCollectGroup = false;

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Back first closes an open group drop-down and keeps the page (CANCEL); only when it is
        // closed does back return CLOSE.
        if (mLLCollectGroupsWrapper != null)
            if (mLLCollectGroupsWrapper.getVisibility() == View.VISIBLE) {
                mLLCollectGroupsWrapper.setVisibility(View.GONE);
                return AppTurnBackHelper.BackPress.CANCEL;
            }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new JobCollectAdapter(null);
    }


    @Override
    protected void initView() {
        super.initView();

        // Pull-to-refresh is off; list reloads come from group deliveries instead.
        mRefreshLayout.setEnableRefresh(false);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.show(getActivity(), 0);
            }
        });
        mLLTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title toggles the drop-down and flips the arrow on the group name to match.
                if (mLLCollectGroupsWrapper.getVisibility() == View.VISIBLE) {
                    mJobCollectGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_arrow_down, 0);
                    mLLCollectGroupsWrapper.setVisibility(View.GONE);
                } else {
                    mJobCollectGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_arrow_up, 0);
                    mLLCollectGroupsWrapper.setVisibility(View.VISIBLE);
                }
            }
        });
        mLLShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLCollectGroupsWrapper.setVisibility(View.GONE);
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JobCollect jobCollect = (JobCollect) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        JobDetailActivity.show(getContext(), jobCollect.getJobSn());
                        break;
                    case R.id.ll_basic_company_info:
                        EntDetailActivity.show(getContext(), String.valueOf(jobCollect.getEntSn()));
                        break;
                    case R.id.tv_change_job_collect_group:
                        // Picker entries use the index in mJobCollectGroups as their id, e.g. "0",
                        // "1", "2"; the preselected entry is the one at mGroupPosition and stays
                        // null for -1.
                        ArrayList<DataInfo> dataInfos = new ArrayList<>();
                        DataInfo dataInfo = null;
                        for (int i = 0; i < mJobCollectGroups.size(); i++) {
                            JobCollectGroup jobCollectGroup = mJobCollectGroups.get(i);
                            dataInfos.add(new DataInfo(String.valueOf(i), jobCollectGroup.getFAVName()));
                            if (mGroupPosition == i) {
                                dataInfo = new DataInfo(String.valueOf(i), jobCollectGroup.getFAVName());
                            }
                        }
                        AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                        appWheelPickerDialog.setDataInfo(dataInfo);
                        appWheelPickerDialog.setDataInfos(dataInfos);
                        appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                            @Override
                            public void onDataInfoSelect(DataInfo dataInfo) {
                                // The picked id is parsed back to an index, so it must stay
                                // aligned with mJobCollectGroups; the result of the move arrives
                                // at the change-state observer.
                                int i = Integer.parseInt(dataInfo.getId());
                                mGroupPosition = i;
                                JobCollectGroup jobCollectGroup = mJobCollectGroups.get(i);
                                mViewModel.changeJobCollectGroup(jobCollectGroup.getId(), jobCollect.getId());

                            }
                        });
                        appWheelPickerDialog.showCustom();
                        break;
                    case R.id.tv_send_resume:
                        JobDetailActivity.show(getContext(), jobCollect.getJobSn());
                        break;
                    case R.id.tv_cancel_job_collect:
                        // The first button only dismisses; the second dismisses and sends the
                        // cancel for this collection record's id, whose result arrives at the
                        // cancel-state observer.
                        AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getContext());
                        appBaseConfirmDialog.title("请确认").content("是否取消收藏").showAnim(new Swing()).btnText("取消", "确定");
                        appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseConfirmDialog.dismiss();
                                mViewModel.cancelJobCollect(String.valueOf(jobCollect.getId()));
                            }
                        });
                        appBaseConfirmDialog.show();
                        break;
                    case R.id.load_more_load_end_view:
                        SearchKeyWordActivity.show(getActivity());
                        break;

                }
            }
        });

        JobCollectLoadMoreView jobCollectLoadMoreView = new JobCollectLoadMoreView();
        mBaseAdapter.setLoadMoreView(jobCollectLoadMoreView);


        // Nested scrolling is off so the group list scrolls with its AppScrollView wrapper rather
        // than on its own.
        mRvJobCollectGroups.setNestedScrollingEnabled(false);
        mRvJobCollectGroups.setLayoutManager((new LinearLayoutManager(getContext())));
        mJobCollectGroupAdapter2 = new JobCollectGroupAdapter2(null);
        mRvJobCollectGroups.setAdapter(mJobCollectGroupAdapter2);

        mJobCollectGroupAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCollectGroup jobCollectGroup = (JobCollectGroup) adapter.getData().get(position);
                // the first entry of this list is the synthetic "all" group
                mGroupPosition = position - 1;

                // Adapter positions include the "all" entry, so position 0 gives id "-1" and index
                // -1, and position 3 gives index 2. The id is kept for load-more and for matching
                // after group refreshes.
                mJobCollectGroupId = jobCollectGroup.getId();
                mViewModel.getJobCollectListData(jobCollectGroup.getId());
                mJobCollectGroupAdapter2.changeSelect(position);
                mJobCollectGroupName.setText(String.format("当前分类：%s · %s", jobCollectGroup.getFAVName(), jobCollectGroup.getCount()));
                mLLCollectGroupsWrapper.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobCollectLiveData().observe(this, new Observer<ArrayList<JobCollect>>() {
            @Override
            public void onChanged(ArrayList<JobCollect> jobCollects) {
                // A full list replaces the adapter data, while the load-more stream below appends.
                mBaseAdapter.setNewData(jobCollects);
            }
        });
        mViewModel.getMoreJobCollectLiveData().observe(this, new Observer<ArrayList<JobCollect>>() {
            @Override
            public void onChanged(ArrayList<JobCollect> jobCollects) {
                mBaseAdapter.addData(jobCollects);
            }
        });

        mViewModel.getJobCollectGroupsMutableLiveData().observe(this, new Observer<ArrayList<JobCollectGroup>>() {
            @Override
            public void onChanged(ArrayList<JobCollectGroup> jobCollectGroups) {
                // Fires for every groups request: on initial load, on resume and after each
                // successful move or cancel.
                mJobCollectGroups = jobCollectGroups;
                // The synthetic "all" count is the sum of the group counts, e.g. counts 3 and 5
                // give "全部 · 8".
                int sum = 0;
                for (JobCollectGroup jobCollectGroup : mJobCollectGroups) {
                    sum += jobCollectGroup.getCount();
                }
                JobCollectGroup jobCollectGroup = new JobCollectGroup();
                jobCollectGroup.setId("-1");
                jobCollectGroup.setFAVName("全部");
                jobCollectGroup.setCount(sum);
                ArrayList<JobCollectGroup> jobCollectGroups1 = new ArrayList<>();
                // A copy gets the synthetic entry so mJobCollectGroups keeps indices that match
                // mGroupPosition and the picker ids.
                jobCollectGroups1.addAll(mJobCollectGroups);
                jobCollectGroups1.add(0, jobCollectGroup);

                // First delivery selects "all" and requests its list with mJobCollectGroupId,
                // still "-1" here.
                if (isFirst) {
                    isFirst = false;
                    mJobCollectGroupAdapter2.changeSelect(0);
                    mJobCollectGroupName.setText(String.format("当前分类：%s · %s", "全部", jobCollectGroup.getCount()));
                    mViewModel.getJobCollectListData(mJobCollectGroupId);
                } else {
                    // fall back to the "all" group when the selected group no longer exists
                    boolean isNotJobCollectGroup = true;
                    for (JobCollectGroup jobCollectGroup1 : jobCollectGroups1) {
                        // A match refreshes the header with the group's new count; the list is
                        // reloaded only when a move or cancel triggered this delivery.
                        if (jobCollectGroup1.getId().equals(mJobCollectGroupId)) {
                            isNotJobCollectGroup = false;
                            mJobCollectGroupName.setText(String.format("当前分类：%s · %s", jobCollectGroup1.getFAVName(), jobCollectGroup1.getCount()));
                            if (isChangeJobCollectGroup) {
                                isChangeJobCollectGroup = false;
                                mViewModel.getJobCollectListData2(mJobCollectGroupId);
                            }
                            break;
                        }
                    }
                    // Reset to "all" and load its list, so mGroupPosition and the highlight stay
                    // consistent with the id.
                    if (isNotJobCollectGroup) {
                        mJobCollectGroupId = "-1";
                        mGroupPosition = -1;
                        mJobCollectGroupAdapter2.changeSelect(0);
                        mJobCollectGroupName.setText(String.format("当前分类：%s · %s", "全部", jobCollectGroup.getCount()));
                        mViewModel.getJobCollectListData(mJobCollectGroupId);
                    }
                }
                // The drop-down always shows the "all" entry first, then the groups from the view
                // model.
                mJobCollectGroupAdapter2.setNewData(jobCollectGroups1);


            }
        });
        mViewModel.getCancelJobCollectStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A successful cancel re-requests the groups so counts refresh and the raised flag
                // makes the groups observer reload the list.
                if (aBoolean) {
                    isChangeJobCollectGroup = true;
                    mViewModel.getJobCollectGroupListData2();
                } else
                    AppToastHelper.error("未知错误");
            }
        });
        mViewModel.getChangJobCollectGroupStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A successful move follows the same path as a cancel, so both counts and the list
                // reflect the new group.
                if (aBoolean) {
                    isChangeJobCollectGroup = true;
                    mViewModel.getJobCollectGroupListData2();
                } else
                    AppToastHelper.error("未知错误");
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Before the first groups delivery, getContentData is already requesting groups;
        // afterwards each resume refreshes the groups and their counts.
        if (!isFirst) {
            mViewModel.getJobCollectGroupListData2();
        }
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The chain starts with the groups; the job list is requested only from the groups
        // observer.
        mViewModel.getJobCollectGroupListData2();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Further pages come from the currently selected group, "-1" for "all".
        mViewModel.getMoreJobCollectListData(mJobCollectGroupId);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_collect_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
