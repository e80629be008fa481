/*
 * Shows one tab's missions and acts on taps in their rows. MissionFragment creates the page, sets
 * a MissionCallback and pushes lists through refreshContent. The list is kept in missionList, so
 * data sent before the view exists is applied in initView. Tapping a row's action claims a reward
 * through the view model or opens the screen for that task id. Completion updates from the view
 * model become a score passed to the callback.
 */
package bczp.activity.ui.mission.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.main.MainActivity;
import bczp.activity.ui.mission.DisplayDialog;
import bczp.activity.ui.mission.LocalMissionHelper;
import bczp.activity.ui.mission.MissionViewModel;
import bczp.activity.ui.mission.adapter.MissionAdapter;
import bczp.activity.ui.mission.data.MissionData;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MissionListFragment extends BaseRvListNoRefreshAndMoreFragment<MissionViewModel> {

    /**
     * Resume serial from the latest refreshContent call. A value of 0 sends the resume tasks to
     * the resume manager instead of the editor.
     */
    private int mResSn;
    private List<MissionData> missionList = new ArrayList<>();

    private MissionFragment.MissionCallback mCallback;

    public static MissionListFragment newInstance() {
        Bundle args = new Bundle();
        MissionListFragment fragment = new MissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(MissionFragment.MissionCallback callback) {
        mCallback = callback;

    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any task status other than 0 or 1 leaves the action tap without effect.
                MissionData missionData = ((MissionAdapter) mBaseAdapter).getItem(position);
                if (view.getId() == R.id.llTodo) {
                    if (missionData.getTaskStatus() == 1) {
                        //可取->去领取
                        mViewModel.getMissionReward(missionData.getTaskId());
                    } else if (missionData.getTaskStatus() == 0) {
                        //去做
                        jumpIntent(missionData.getTaskId());
                    }
                }else if(view.getId() == R.id.tvExample){
                    // 查看范例
                    new DisplayDialog(getContext(), R.layout.mission_example_layout)
                            .show();
                }
            }
        });
        // Shows a list that arrived through refreshContent before the adapter existed; otherwise
        // shows the initial empty list.
        mBaseAdapter.setNewData(missionList);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMissionCompleteLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer taskId) {
                // The adapter marks the task completed and returns its reward, which the parent
                // adds to the displayed total.
                int score = ((MissionAdapter) mBaseAdapter).completeAndGetScore(taskId);
                if (mCallback != null) {
                    mCallback.onMissionComplete(taskId, score);
                }
            }
        });
    }

    /**
     * Task ids not listed do nothing. Ids 30 and 31 ask the parent to switch tab;
     * MissionFragment's callback ignores the 1 and goes to the daily page.
     */
    private void jumpIntent(int task_id) {
        switch (task_id){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                //编辑简历 或者新建简历
                if(mResSn == 0){
                    ResumeManageActivity1.show(getContext());
                }else{
                    // The editor receives the serial as text together with the task id. For
                    // example, serial 57 and task 3 open it with "57" and 3.
                    ResumeEditActivity.show(getContext(), String.valueOf(mResSn), task_id);
                }
                break;
            case 30:
            case 31:
                if(mCallback != null){
                    mCallback.onSwitchTab(1);
                }
                break;
            case 21:
            case 24:
            case 25:
                //搜索相关岗位
                SearchKeyWordActivity.show(this);
                break;
            case 26:
                //去刷新简历
                ResumeAutoRefreshActivity.show(getContext());
                break;
            case 22:
                // 模拟任务完成
                LocalMissionHelper.getHelper().updateTask(task_id);
            case 23:
                //进入首页
                MainActivity.show(getContext(), 4);
                break;
        }
    }

    public void refreshContent(List<MissionData> list, int resSn) {
        missionList = list;
        mResSn = resSn;
        // Before initView the adapter is null, so the list is only stored here and shown later by
        // initView.
        if (mBaseAdapter != null) {
            mBaseAdapter.setNewData(missionList);
        }
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MissionAdapter();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
