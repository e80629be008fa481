/*
 * Shows the part-time work schedule as an 8-column grid with a line of text, or hides the whole
 * section for jobs that are not part time. setData calls the base class first and then reads
 * mJobDetail. Its return value tells the caller whether the section is visible.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.adapter.SpaceTimeAdapter;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.view.DividerGridItemDecoration;

import butterknife.BindView;

public class JobDetailScheduleViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {


    @BindView(R.id.rv_job_detail_scheduler)
    RecyclerView mRvJobDetailScheduler;
    @BindView(R.id.tv_job_detail_scheduler_text)
    TextView mTvJobDetailSchedulerText;
    /**
     * A new adapter is created on every part-time setData call and replaces the previous one.
     */
    private SpaceTimeAdapter mSpaceTimeAdapter;

    public JobDetailScheduleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_parttime_scheduler_view;
    }

    @Override
    public boolean setData(JobDetailViewModel data) {
        super.setData(data);
        if (mJobDetail.IsPartTime) {
            mTvJobDetailSchedulerText.setText(mJobDetail.PtWorkDetailTime);
            mSpaceTimeAdapter = new SpaceTimeAdapter(mContext);
            // The grid has 8 spans, so schedule cells wrap after every eighth cell.
            mRvJobDetailScheduler.setLayoutManager(new GridLayoutManager(mContext, 8));
            // The divider is added only when no decoration exists yet, because each setData call
            // would otherwise stack another divider.
            if (mRvJobDetailScheduler.getItemDecorationCount() == 0) mRvJobDetailScheduler.addItemDecoration(new DividerGridItemDecoration());
            mRvJobDetailScheduler.setAdapter(mSpaceTimeAdapter);
            // With nested scrolling turned off, the enclosing scroll container handles scrolling
            // for the grid.
            mRvJobDetailScheduler.setNestedScrollingEnabled(false);
            mRvJobDetailScheduler.setFocusableInTouchMode(false);
            mRvJobDetailScheduler.requestFocus();
            // The time data goes to the adapter only after the adapter is attached to the grid.
            mSpaceTimeAdapter.setSpaceTime(mJobDetail.PtWorkTime);
            mView.setVisibility(View.VISIBLE);
            return true;
        } else {
            mView.setVisibility(View.GONE);
            // Returns false when the job is not part time, after hiding the root view.
            return false;
        }
    }
}
