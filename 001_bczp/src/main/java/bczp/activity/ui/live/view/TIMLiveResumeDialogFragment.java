/*
 * Bottom sheet fragment that lets the user pick one of their resumes and apply with it to a job in
 * a live room. showDialog packs the job and live ids into arguments, which initArguments reads
 * back. initData asks the view model for the resume list, whose LiveData fills the adapter. A
 * check-mark tap selects a resume, and the apply button sends it through the view model. When the
 * apply-state LiveData emits, the listener is told and the sheet closes.
 */
package bczp.activity.ui.live.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.ui.live.adapter.TIMLiveResumeAdapter;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseBottomSheetDialogFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundFrameLayout;

import me.jessyan.autosize.internal.CancelAdapt;

public class TIMLiveResumeDialogFragment extends BaseBottomSheetDialogFragment<TIMLiveViewModel> implements CancelAdapt {
    /**
     * Argument keys; showDialog writes and initArguments reads values under these names.
     */
    public static String ARGUMENT_STRING_JOBSN = "job_id";
    public static String ARGUMENT_STRING_LIVEID = "room_id";

    /**
     * The resume the apply button uses; null until a row's child view is tapped.
     */
    MyResumeItem mMyResumeItem;
    @BindView(R.id.iv_tim_live_close)
    View mIvObjectClose;
    @BindView(R.id.rv_tim_live_resume)
    RecyclerView mRvList;
    @BindView(R.id.ll_action_applyjob)
    RoundFrameLayout mLLActionApplyJob;

    private TIMLiveResumeAdapter mTimLiveResumeAdapter;
    String mJobSn;
    String mLiveId;
    OnApplyJobListener mOnApplyJobListener;

    public interface OnApplyJobListener {
        void onApplyJob();
    }

    public void setOnApplyJobListener(OnApplyJobListener onApplyJobListener) {
        this.mOnApplyJobListener = onApplyJobListener;
    }

    /**
     * The listener is set on the instance directly, while the ids travel in arguments.
     */
    public static void showDialog(FragmentManager fragmentManager, String jobSn, String liveId, OnApplyJobListener onApplyJobListener) {
        TIMLiveResumeDialogFragment fragment = new TIMLiveResumeDialogFragment();
        fragment.setOnApplyJobListener(onApplyJobListener);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_JOBSN, jobSn);
        bundle.putString(ARGUMENT_STRING_LIVEID, liveId);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "TIMLiveResumeDialogFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tim_live_resume_list_dialog;
    }

    @Override
    protected int isFixHeight() {
        // The sheet is fixed at three quarters of the screen height: 2400px gives 1800px.
        return (int) (UIHelper.getScreenHeight(getContext()) * 3.f / 4);
    }

    @Override
    public void initView() {
        super.initView();
        mIvObjectClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTimLiveResumeAdapter = new TIMLiveResumeAdapter(null);
        mRvList.setAdapter(mTimLiveResumeAdapter);
        mTimLiveResumeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a row sets the chosen resume, but only the iv_check view
                // updates the adapter's highlighted selection and redraws the list.
                mMyResumeItem = (MyResumeItem) adapter.getData().get(position);
                if (view.getId() == R.id.iv_check) {
                    ((TIMLiveResumeAdapter) adapter).setSelectMyResumeItem(mMyResumeItem);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mLLActionApplyJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying requires a chosen resume; otherwise an error toast is shown and nothing
                // is sent.
                if (mMyResumeItem == null) {
                    AppToastHelper.error("请选择简历");
                    return;
                }
                // Sends the resume number as a string along with the job and live ids; the result
                // arrives through getApplyJobStateLiveData.
                mViewModel.applyJob(String.valueOf(mMyResumeItem.getResSn()), mJobSn, mLiveId);
            }
        });

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mJobSn = arguments.getString(ARGUMENT_STRING_JOBSN);
        mLiveId = arguments.getString(ARGUMENT_STRING_LIVEID);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Any emitted value counts as success: the applyId is not read, the listener is notified,
        // then the sheet closes.
        mViewModel.getApplyJobStateLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String applyId) {
                if (mOnApplyJobListener != null) {
                    mOnApplyJobListener.onApplyJob();
                }
                dismiss();
            }
        });

        mViewModel.getMyResumeListLiveData().observe(this, new Observer<MyResumeList>() {
            @Override
            public void onChanged(MyResumeList myResumeList) {
                // Replaces the adapter's rows with the fetched resumes; a previous selection stays
                // in mMyResumeItem.
                mTimLiveResumeAdapter.setNewData(myResumeList.getDatas());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The list request uses the job id, so initArguments must have run first.
        mViewModel.getResumeList(mJobSn);
    }
}
